/*
 * Layer named CodeWidgets that adapts TextEditor's widget handling (showing and hiding widgets,
 * outline creation, menus and toolbars, execute, enterContext) plus FileHandler.saveCode. The
 * constructor registers nine partial methods by signature, and each matching override returns the
 * call to its target with this layer and the composition. Three further overrides, for outline,
 * outlineModel and codeToolbar, are not registered as partial methods: instead of asking the next
 * layer in the composition, they hand back the field state the TextEditor keeps for CodeWidgets.
 */
package jcop.lang;

import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.programming.OutlineModel;
import hpi.cjedit.ui.EditorActions;
import hpi.cjedit.ui.TextEditor;

public class CodeWidgets extends ConcreteLayer {
  /**
   * Shared instance under the layer's own name; newInstance creates separate ones.
   */
  public static final CodeWidgets CodeWidgets = new CodeWidgets();
  
  public CodeWidgets() {
    super("CodeWidgets");
    // In these entries the integer follows the modifier: 2 for private, 1 for public and 0 where
    // there is none.
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showWidgets()", new PartialMethod(this, "showWidgets", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_showWidgets"));
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showOutline()", new PartialMethod(this, "showOutline", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_showOutline"));
    // createOutline is the only registered entry here with a non-void result, so its override
    // passes the returned QWidget back unchanged.
    this.partialMethodSignatures.put("private com.trolltech.qt.gui.QWidget hpi.cjedit.ui.TextEditor.createOutline(hpi.cjedit.context.programming.OutlineModel)", new PartialMethod(this, "createOutline", "hpi.cjedit.ui.TextEditor", 2, "com.trolltech.qt.gui.QWidget", new String[] {"hpi.cjedit.context.programming.OutlineModel"} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_createOutline"));
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.hideWidgets()", new PartialMethod(this, "hideWidgets", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_hideWidgets"));
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showMenuAndToolBars()", new PartialMethod(this, "showMenuAndToolBars", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_showMenuAndToolBars"));
    // Keys must match the signature text exactly, including the leading space left by the absent
    // modifier.
    this.partialMethodSignatures.put(" @primitive.void hpi.cjedit.ui.TextEditor.execute()", new PartialMethod(this, "execute", "hpi.cjedit.ui.TextEditor", 0, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_execute"));
    this.partialMethodSignatures.put(" @primitive.void hpi.cjedit.ui.TextEditor.enterContext()", new PartialMethod(this, "enterContext", "hpi.cjedit.ui.TextEditor", 0, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_enterContext"));
    this.partialMethodSignatures.put("private @primitive.void hpi.cjedit.ui.TextEditor.showToolbars(hpi.cjedit.ui.EditorActions)", new PartialMethod(this, "showToolbars", "hpi.cjedit.ui.TextEditor", 2, "@primitive.void", new String[] {"hpi.cjedit.ui.EditorActions"} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_ui_TextEditor_showToolbars"));
    // saveCode belongs to FileHandler rather than TextEditor, so this layer also takes part in
    // saving; its override targets a FileHandler.
    this.partialMethodSignatures.put("public @primitive.void hpi.cjedit.file.FileHandler.saveCode()", new PartialMethod(this, "saveCode", "hpi.cjedit.file.FileHandler", 1, "@primitive.void", new String[] {} /* parameterTypeNames */, new String[] {} /* exceptionNames */, "hpi_cjedit_file_FileHandler_saveCode"));
  }
  
  /**
   * Unlike ConcreteLayer's default, this does not forward to c.next; the composition argument is
   * unused and the result is the target's outline state for this layer.
   */
  @Override
  public LayeredState<QWidget> hpi_cjedit_ui_TextEditor_outline(TextEditor _target, Composition c) {
    return _target.field_outline_forLayerCodeWidgets(this);
  }
  
  /**
   * Same pattern for the outline model: returns the state the TextEditor holds for CodeWidgets.
   */
  @Override
  public LayeredState<OutlineModel> hpi_cjedit_ui_TextEditor_outlineModel(TextEditor _target, Composition c) {
    return _target.field_outlineModel_forLayerCodeWidgets(this);
  }
  
  /**
   * Same for the code toolbar; without these three overrides the lookups would fall through to the
   * next layer.
   */
  @Override
  public LayeredState<QToolBar> hpi_cjedit_ui_TextEditor_codeToolbar(TextEditor _target, Composition c) {
    return _target.field_codeToolbar_forLayerCodeWidgets(this);
  }
  
  public CodeWidgets newInstance() {
    return new CodeWidgets();
  }
  
  /**
   * Each override below calls the target's variant that takes this layer and the composition,
   * passing any remaining arguments through in order.
   */
  @Override
  public void hpi_cjedit_ui_TextEditor_showWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.showWidgets(this, c);}
  @Override
  public void hpi_cjedit_ui_TextEditor_showOutline(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.showOutline(this, c);}
  @Override
  public QWidget hpi_cjedit_ui_TextEditor_createOutline(hpi.cjedit.ui.TextEditor _target, Composition c, OutlineModel model) {return _target.createOutline(this, c, model);}
  @Override
  public void hpi_cjedit_ui_TextEditor_hideWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.hideWidgets(this, c);}
  @Override
  public void hpi_cjedit_ui_TextEditor_showMenuAndToolBars(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.showMenuAndToolBars(this, c);}
  @Override
  public void hpi_cjedit_ui_TextEditor_execute(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.execute(this, c);}
  @Override
  public void hpi_cjedit_ui_TextEditor_enterContext(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.enterContext(this, c);}
  @Override
  public void hpi_cjedit_ui_TextEditor_showToolbars(hpi.cjedit.ui.TextEditor _target, Composition c, EditorActions actions) {_target.showToolbars(this, c, actions);}
  @Override
  public void hpi_cjedit_file_FileHandler_saveCode(hpi.cjedit.file.FileHandler _target, Composition c) {_target.saveCode(this, c);}
}
