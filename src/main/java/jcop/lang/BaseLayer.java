/*
 * Supplies the layer that Composition falls back on: firstLayer returns it when no layer is in
 * force, and next returns it after the last one. Composition holds a single static instance, so
 * every chain that runs past its layers finishes in these overrides. Each override drops the
 * composition, forwards the remaining arguments to the target and returns any result unchanged. A
 * member with no layer adapting it therefore behaves as its base variant alone.
 */
package jcop.lang;

import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.programming.OutlineModel;
import hpi.cjedit.settings.EditorSettings;
import hpi.cjedit.ui.EditorActions;
import hpi.cjedit.ui.toolbars.FormatToolbar;

/**
 * Ends every chain of c.next(this) calls: each member runs the target's base variant, its
 * wrapped$$$ member, and passes nothing on.
 */
public class BaseLayer extends ConcreteLayer {

  /**
   * The name passed up is what toString prints for this layer.
   */
  public BaseLayer() {
    super("BaseLayer");
  }

  @Override
  public void hpi_cjedit_ui_TextEditor_showWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$showWidgets();}
  @Override
  public void hpi_cjedit_ui_TextEditor_showOutline(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$showOutline();}
  /**
   * The outline widget built by the target's base variant goes back unchanged to whichever layer
   * passed the call on.
   */
  @Override
  public QWidget hpi_cjedit_ui_TextEditor_createOutline(hpi.cjedit.ui.TextEditor _target, Composition c, OutlineModel model) {return _target.wrapped$$$createOutline(model);}
  @Override
  public void hpi_cjedit_ui_TextEditor_hideWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$hideWidgets();}
  @Override
  public void hpi_cjedit_ui_TextEditor_showMenuAndToolBars(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$showMenuAndToolBars();}
  @Override
  public void hpi_cjedit_ui_TextEditor_execute(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$execute();}
  @Override
  public void hpi_cjedit_ui_TextEditor_enterContext(hpi.cjedit.ui.TextEditor _target, Composition c) {_target.wrapped$$$enterContext();}
  @Override
  public void hpi_cjedit_ui_TextEditor_showToolbars(hpi.cjedit.ui.TextEditor _target, Composition c, EditorActions actions) {_target.wrapped$$$showToolbars(actions);}
  /**
   * Accessors of layered fields hand back the LayeredState that the target's wrapped$$$ getter
   * returns; this one serves the outline widget.
   */
  @Override
  public LayeredState<QWidget> hpi_cjedit_ui_TextEditor_outline(hpi.cjedit.ui.TextEditor _target, Composition c) {return _target.wrapped$$$outline();}
  @Override
  public LayeredState<OutlineModel> hpi_cjedit_ui_TextEditor_outlineModel(hpi.cjedit.ui.TextEditor _target, Composition c) {return _target.wrapped$$$outlineModel();}
  @Override
  public LayeredState<QToolBar> hpi_cjedit_ui_TextEditor_codeToolbar(hpi.cjedit.ui.TextEditor _target, Composition c) {return _target.wrapped$$$codeToolbar();}
  @Override
  public void hpi_cjedit_ui_TextEditor_showMenus(hpi.cjedit.ui.TextEditor _target, Composition c, EditorActions actions) {_target.wrapped$$$showMenus(actions);}
  @Override
  public LayeredState<QMenu> hpi_cjedit_ui_TextEditor_formatMenu(hpi.cjedit.ui.TextEditor _target, Composition c) {return _target.wrapped$$$formatMenu();}
  @Override
  public LayeredState<FormatToolbar> hpi_cjedit_ui_TextEditor_formatToolbar(hpi.cjedit.ui.TextEditor _target, Composition c) {return _target.wrapped$$$formatToolbar();}
  /**
   * FileHandler's wrapped$$$saveCode has an empty body, so a saveCode call that reaches this layer
   * writes no file.
   */
  @Override
  public void hpi_cjedit_file_FileHandler_saveCode(hpi.cjedit.file.FileHandler _target, Composition c) {_target.wrapped$$$saveCode();}
  /**
   * FileExecutor's wrapped$$$execute is empty too: with no layer handling execute, nothing is
   * compiled or run, whatever the file name and settings.
   */
  @Override
  public void hpi_cjedit_file_FileExecutor_execute(hpi.cjedit.file.FileExecutor _target, Composition c, String filename, EditorSettings settings) {_target.wrapped$$$execute(filename, settings);}
  @Override
  public String hpi_cjedit_ui_CJEditTextEdit_getSourceCode(hpi.cjedit.ui.CJEditTextEdit _target, Composition c) {return _target.wrapped$$$getSourceCode();}
  @Override
  public String[] hpi_cjedit_ui_SyntaxHighlighter_getKeywords(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c) {return _target.wrapped$$$getKeywords();}
  @Override
  public LayeredState<String[]> hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c) {return _target.wrapped$$$javaKeywords();}
  /**
   * The block text the highlighter passed in is forwarded as it is.
   */
  @Override
  public void hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c, String blockText) {_target.wrapped$$$highlightCurrentBlock(blockText);}
}
