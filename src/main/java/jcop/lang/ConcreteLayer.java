/*
 * Base for layers that take part in calls to TextEditor, FileHandler, FileExecutor, CJEditTextEdit
 * and SyntaxHighlighter. Every method here takes the target object and a Composition, and by
 * default passes the call unchanged to the layer the composition returns from next(this),
 * returning its result. A subclass overrides only the methods it adapts, so the rest pass on
 * through layers that do not adapt them.
 */
package jcop.lang;

import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.programming.OutlineModel;
import hpi.cjedit.settings.EditorSettings;
import hpi.cjedit.ui.EditorActions;
import hpi.cjedit.ui.toolbars.FormatToolbar;

public class ConcreteLayer extends Layer {
  
  /**
   * Takes the layer's name; each subclass here passes its own class name.
   */
  public ConcreteLayer(String name) {
    super(name);
  }
  
  /**
   * Without a name, the layer is named ConcreteLayer.
   */
  public ConcreteLayer() {
    super("ConcreteLayer");
  }
  
  /**
   * Passing this to next lets the composition find the layer after this one; the same target and
   * composition go along so later layers act on the same call.
   */
  public void hpi_cjedit_ui_TextEditor_showWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_showWidgets(_target, c);
  }
  
  public void hpi_cjedit_ui_TextEditor_showOutline(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_showOutline(_target, c);
  }
  
  public QWidget hpi_cjedit_ui_TextEditor_createOutline(hpi.cjedit.ui.TextEditor _target, Composition c, OutlineModel model) {
    return c.next(this).hpi_cjedit_ui_TextEditor_createOutline(_target, c, model);
  }
  
  public void hpi_cjedit_ui_TextEditor_hideWidgets(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_hideWidgets(_target, c);
  }
  
  public void hpi_cjedit_ui_TextEditor_showMenuAndToolBars(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_showMenuAndToolBars(_target, c);
  }
  
  public void hpi_cjedit_ui_TextEditor_execute(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_execute(_target, c);
  }
  
  public void hpi_cjedit_ui_TextEditor_enterContext(hpi.cjedit.ui.TextEditor _target, Composition c) {
    c.next(this).hpi_cjedit_ui_TextEditor_enterContext(_target, c);
  }
  
  public void hpi_cjedit_ui_TextEditor_showToolbars(hpi.cjedit.ui.TextEditor _target, Composition c, EditorActions actions) {
    c.next(this).hpi_cjedit_ui_TextEditor_showToolbars(_target, c, actions);
  }
  
  /**
   * Field accessors forward the same way: a layer supplies its own LayeredState only if it
   * overrides the method, as CodeWidgets does for outline, outlineModel and codeToolbar.
   */
  public LayeredState<QWidget> hpi_cjedit_ui_TextEditor_outline(hpi.cjedit.ui.TextEditor _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_TextEditor_outline(_target, c);
  }
  
  public LayeredState<OutlineModel> hpi_cjedit_ui_TextEditor_outlineModel(hpi.cjedit.ui.TextEditor _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_TextEditor_outlineModel(_target, c);
  }
  
  public LayeredState<QToolBar> hpi_cjedit_ui_TextEditor_codeToolbar(hpi.cjedit.ui.TextEditor _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_TextEditor_codeToolbar(_target, c);
  }
  
  /**
   * showMenus, formatMenu and formatToolbar forward like the rest; without an override the lookup
   * goes to the next layer.
   */
  public void hpi_cjedit_ui_TextEditor_showMenus(hpi.cjedit.ui.TextEditor _target, Composition c, EditorActions actions) {
    c.next(this).hpi_cjedit_ui_TextEditor_showMenus(_target, c, actions);
  }
  
  public LayeredState<QMenu> hpi_cjedit_ui_TextEditor_formatMenu(hpi.cjedit.ui.TextEditor _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_TextEditor_formatMenu(_target, c);
  }
  
  public LayeredState<FormatToolbar> hpi_cjedit_ui_TextEditor_formatToolbar(hpi.cjedit.ui.TextEditor _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_TextEditor_formatToolbar(_target, c);
  }
  
  public void hpi_cjedit_file_FileHandler_saveCode(hpi.cjedit.file.FileHandler _target, Composition c) {
    c.next(this).hpi_cjedit_file_FileHandler_saveCode(_target, c);
  }
  
  /**
   * Arguments beyond target and composition are passed on in their original order, here filename
   * then settings.
   */
  public void hpi_cjedit_file_FileExecutor_execute(hpi.cjedit.file.FileExecutor _target, Composition c, String filename, EditorSettings settings) {
    c.next(this).hpi_cjedit_file_FileExecutor_execute(_target, c, filename, settings);
  }
  
  /**
   * Value-returning methods return the next layer's result without change.
   */
  public String hpi_cjedit_ui_CJEditTextEdit_getSourceCode(hpi.cjedit.ui.CJEditTextEdit _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_CJEditTextEdit_getSourceCode(_target, c);
  }
  
  /**
   * getKeywords and javaKeywords forward the same way; highlightCurrentBlock below is the method
   * both syntax highlighting layers adapt.
   */
  public String[] hpi_cjedit_ui_SyntaxHighlighter_getKeywords(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_SyntaxHighlighter_getKeywords(_target, c);
  }
  
  public LayeredState<String[]> hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c) {
    return c.next(this).hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(_target, c);
  }
  
  public void hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(hpi.cjedit.ui.SyntaxHighlighter _target, Composition c, String blockText) {
    c.next(this).hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(_target, c, blockText);
  }
}
