/*
 * Layer named InactiveJavaSyntaxHighlighting that adapts the same single method as the active
 * highlighting layer, SyntaxHighlighter.highlightCurrentBlock; its override sends the call to the
 * target's variant with this layer first.
 */
package jcop.lang;

public class InactiveJavaSyntaxHighlighting extends ConcreteLayer {
  public static final InactiveJavaSyntaxHighlighting InactiveJavaSyntaxHighlighting = new InactiveJavaSyntaxHighlighting(); 
  
  public InactiveJavaSyntaxHighlighting() {
    super("InactiveJavaSyntaxHighlighting");
    // The signature key and dispatch name match the active layer's entry exactly, so both layers
    // register the same method.
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.SyntaxHighlighter.highlightCurrentBlock(java.lang.String)", new PartialMethod(this, "highlightCurrentBlock", "hpi.cjedit.ui.SyntaxHighlighter", 2, "@primitive.void", new String[] {"java.lang.String"} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock"));
  }
  
  public InactiveJavaSyntaxHighlighting newInstance() {
    return new InactiveJavaSyntaxHighlighting();
  }
  
  @Override
  public void hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c, String blockText) {_target.highlightCurrentBlock(this, c, blockText);}
}
