/*
 * Layer named ActiveJavaSyntaxHighlighting that adapts the private
 * SyntaxHighlighter.highlightCurrentBlock: the constructor registers that signature, and the
 * override sends the call back to the target's variant with this layer and the composition.
 */
package jcop.lang;

public class ActiveJavaSyntaxHighlighting extends ConcreteLayer {
  public static final ActiveJavaSyntaxHighlighting ActiveJavaSyntaxHighlighting = new ActiveJavaSyntaxHighlighting(); 
  
  public ActiveJavaSyntaxHighlighting() {
    super("ActiveJavaSyntaxHighlighting");
    // The 2 goes with private, as in the other layers' private entries; the last argument names
    // the dispatch method below.
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.SyntaxHighlighter.highlightCurrentBlock(java.lang.String)", new PartialMethod(this, "highlightCurrentBlock", "hpi.cjedit.ui.SyntaxHighlighter", 2, "@primitive.void", new String[] {"java.lang.String"} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock"));
  }
  
  public ActiveJavaSyntaxHighlighting newInstance() {
    return new ActiveJavaSyntaxHighlighting();
  }
  
  @Override
  public void hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c, String blockText) {_target.highlightCurrentBlock(this, c, blockText);}
}
