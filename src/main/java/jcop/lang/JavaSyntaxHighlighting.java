/*
 * Declares the layer that refines SyntaxHighlighter. It registers getKeywords as a partial method
 * and forwards keyword lookups to the highlighter's layer-specific overload. While it is a
 * composition's first layer, it also supplies the javaKeywords state used by JCopAspect.
 */
package jcop.lang;

import hpi.cjedit.ui.SyntaxHighlighter;

public class JavaSyntaxHighlighting extends ConcreteLayer {
    public static final JavaSyntaxHighlighting JavaSyntaxHighlighting = new JavaSyntaxHighlighting();

    /**
     * Registers getKeywords under its full signature string, naming the dispatch method below as
     * the entry to call.
     */
    public JavaSyntaxHighlighting(){
        super("JavaSyntaxHighlighting");
        
        // signatures of all partial methods

        partialMethodSignatures.put("protected java.lang.String[] hpi.cjedit.ui.SyntaxHighlighter.getKeywords()", new PartialMethod(this, "getKeywords", "hpi.cjedit.ui.SyntaxHighlighter", 4, "java.lang.String[]", new String[]{}, new String[]{}, "hpi_cjedit_ui_SyntaxHighlighter_getKeywords"));
    }

    /* template method */
    public JavaSyntaxHighlighting newInstance() {
        // Returns a new layer rather than the shared static instance.
        return new JavaSyntaxHighlighting();
    }
    
    // dispatch methods for refining methods

    @Override
    public String[] hpi_cjedit_ui_SyntaxHighlighter_getKeywords(SyntaxHighlighter _target, Composition composition){
        // Passes itself and the composition so the highlighter runs this layer's version of
        // getKeywords.
        return _target.getKeywords(this, composition);
    }

    // accessor methods for refining fields

	@Override
	public LayeredState<String[]> hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(SyntaxHighlighter _target, Composition composition) {
		// Returns this layer's javaKeywords state on the highlighter, which JCopAspect reads and
		// writes instead of the plain field.
		return _target.field_javaKeywords_forLayerJavaSyntaxHighlighting(this);
	}
}
