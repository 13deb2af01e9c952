/*
 * Layer named CodeEnvironment that adapts two public methods, FileExecutor.execute and
 * CJEditTextEdit.getSourceCode: the constructor records each signature in partialMethodSignatures,
 * and each override hands the call back to its target together with this layer and the
 * composition.
 */
package jcop.lang;

import hpi.cjedit.settings.EditorSettings;

public class CodeEnvironment extends ConcreteLayer {
  public static final CodeEnvironment CodeEnvironment = new CodeEnvironment();
  
  public CodeEnvironment() {
    super("CodeEnvironment");
    // Public entries carry 1; parameter type names are listed in declaration order and match the
    // override's parameters after target and composition.
    this.partialMethodSignatures.put("public @primitive.void hpi.cjedit.file.FileExecutor.execute(java.lang.String, hpi.cjedit.settings.EditorSettings)", new PartialMethod(this, "execute", "hpi.cjedit.file.FileExecutor", 1, "@primitive.void", new String[] {"java.lang.String","hpi.cjedit.settings.EditorSettings"} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_file_FileExecutor_execute"));
    this.partialMethodSignatures.put("public java.lang.String hpi.cjedit.ui.CJEditTextEdit.getSourceCode()", new PartialMethod(this, "getSourceCode", "hpi.cjedit.ui.CJEditTextEdit", 1, "java.lang.String", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_CJEditTextEdit_getSourceCode"));
  }
  
  public CodeEnvironment newInstance() {
    return new CodeEnvironment();
  }
  
  @Override
  public void hpi_cjedit_file_FileExecutor_execute(hpi.cjedit.file.FileExecutor _target, Composition c, String filename, EditorSettings settings) {_target.execute(this, c, filename, settings);}
  /**
   * Returns whatever the target's layered getSourceCode yields, unchanged.
   */
  @Override
  public String hpi_cjedit_ui_CJEditTextEdit_getSourceCode(hpi.cjedit.ui.CJEditTextEdit _target, Composition c) {return _target.getSourceCode(this, c);}
}
