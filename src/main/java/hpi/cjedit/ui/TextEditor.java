/*
 * Builds the main editor window around a rich-text edit widget, and swaps its menus, toolbars and
 * outline view as the cursor moves between blocks whose kind differs from the current mode.
 * initialize, onFileExecute and changeBlock each activate a block's layer composition, run a
 * layered operation, and restore the earlier composition in a finally block. Layered operations
 * such as showWidgets, hideWidgets or execute hand off to the first layer of the current
 * composition. The CodeWidgets and RTFWidgets variants here add their own widgets and pass on with
 * c.next(layer). Widgets those variants own are kept in LayeredState holders reached through the
 * composition, so each is created once and later only shown, hidden, enabled or disabled. The
 * checked state of the format-code action is the mode each block is compared against to decide
 * when widgets must be swapped.
 */
package hpi.cjedit.ui;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QMainWindow;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QTreeView;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.BlockContext;
import hpi.cjedit.context.ContextProvider;
import hpi.cjedit.context.programming.OutlineModel;
import hpi.cjedit.file.FileExecutor;
import hpi.cjedit.file.FileHandler;
import hpi.cjedit.file.FileLoader;
import hpi.cjedit.settings.EditorSettings;
import hpi.cjedit.settings.SettingsDialog;
import hpi.cjedit.ui.menus.EditMenu;
import hpi.cjedit.ui.menus.FileMenu;
import hpi.cjedit.ui.menus.FormatMenu;
import hpi.cjedit.ui.toolbars.FormatToolbar;

import jcop.lang.CodeWidgets;
import jcop.lang.Composition;
import jcop.lang.JCopAspect;
import jcop.lang.LayeredState;
import jcop.lang.RTFWidgets;

import org.aspectj.runtime.internal.AroundClosure;

public class TextEditor extends QMainWindow {
	
	/**
	 * The six LayeredState holders must be assigned before initialize runs, since initialize
	 * reaches the outline and code-toolbar holders through showWidgets. The format-menu and
	 * format-toolbar holders further down get theirs from field initializers, which Java runs
	 * before this body.
	 */
	public TextEditor() {
		this.field_outline_forLayerCodeWidgets = new LayeredState();
		this.wrapped$$$outline = new LayeredState();
		this.field_outlineModel_forLayerCodeWidgets = new LayeredState();
		this.wrapped$$$outlineModel = new LayeredState();
		this.field_codeToolbar_forLayerCodeWidgets = new LayeredState();
		this.wrapped$$$codeToolbar = new LayeredState();
		this.initialize();
	}

	/**
	 * The same path is used to load settings in initialize and is passed to SettingsDialog.
	 */
	static final String SETTINGS_PATH = "settings.ini";
	private CJEditTextEdit textWidget;
	private EditorSettings editorSettings;
	private EditorActions editorActions;
	private ErrorNotifier errorNotifier;
	private FileHandler fileHandler;
	private FileLoader fileLoader;
	private FileExecutor fileExecutor;
	
	/**
	 * Order matters. The central widget must exist before showTextWidget parents the text edit to
	 * it. The error notifier must exist before the file handler and settings loader that are given
	 * it. The file handler must exist before EditorActions, which receives it. Only then is the
	 * current block's composition activated for the first showWidgets and enterContext.
	 */
	private final void initialize() {
		this.setWindowStandards();
		this.setCentralWidget(new QWidget(this));
		this.textWidget = showTextWidget();
		this.errorNotifier = new ErrorNotifier(this);
		this.fileHandler = new FileHandler(this, this.textWidget, this.errorNotifier);
		this.editorSettings = EditorSettings.fromFile(SETTINGS_PATH, this.errorNotifier);
		this.fileExecutor = new FileExecutor();
		this.editorActions = new EditorActions(this, fileHandler);

		// run with the layers of the current block, then restore the previous composition
		Composition c = Composition.current()
				.activateLayer(this.textWidget.getCompositionOfCurrentBlock());	
		try {
			this.showWidgets();
			this.enterContext();
		} finally {
			Composition.setComposition(c);
		}
	}
	
	private final void setWindowStandards() {
		this.setWindowTitle("CJEdit - CJESyntaxHighlighter.cj");
		this.resize(800, 600);
	}
	
	/**
	 * Hands the call to the first layer of whichever composition is active, so what appears
	 * depends on the activation the caller did beforehand. showMenuAndToolBars, showMenus,
	 * showToolbars, enterContext, showOutline, createOutline, hideWidgets and execute follow the
	 * same pattern.
	 */
	private final void showWidgets() {
       Composition c = Composition.current();
       c.firstLayer().hpi_cjedit_ui_TextEditor_showWidgets(this, c);
	}
	
	private final void showMenuAndToolBars() {
       Composition c = Composition.current();
       c.firstLayer().hpi_cjedit_ui_TextEditor_showMenuAndToolBars(this, c);
	}
		
	/**
	 * 
	 * @param editorActions The actions shown in the menus
	 */
	private final void showMenus(final EditorActions editorActions) {
       Composition c = Composition.current();
       c.firstLayer().hpi_cjedit_ui_TextEditor_showMenus(this, c, editorActions);
	}
	
	/**
	 * 
	 * @param editorActions The actions shown in the toolbars
	 */
	private final void showToolbars(final EditorActions editorActions) {
       Composition c = Composition.current();
       c.firstLayer().hpi_cjedit_ui_TextEditor_showToolbars(this, c, editorActions);
	}
	
	/**
	 * Called only from wrapped$$$showMenus, which keeps the result in fileMenu so the menu bar
	 * receives it once.
	 */
	private final QMenu createFileMenu(){
		FileMenu menu = new FileMenu(this, 
				this.editorActions.getFileNewAction(),
				this.editorActions.getFileOpenAction(),    
				this.editorActions.getFileSaveAction(),
				this.editorActions.getFileSaveAsAction(),
				this.editorActions.getFileExportAsPDFAction(),
				this.editorActions.getFileExecuteAction(),
				this.editorActions.getSettingsDialogAction(),
				this.editorActions.getFileQuitAction());
		return menu;
	}
	

	
	private final QMenu createEditMenu(){
		EditMenu menu = new EditMenu(this, 
				this.editorActions.getEditUndoAction(),
				this.editorActions.getEditRedoAction(),
				this.editorActions.getEditCopyAction(),
				this.editorActions.getEditCutAction(),
				this.editorActions.getEditPasteAction());
		return menu;
	}
	

	
	/**
	 * Besides the clipboard actions, this toolbar carries the format-code toggle, whose checked
	 * state is what getCurrentBlockContextMode reports.
	 */
	private final QToolBar createEditToolbar(){
		QToolBar editToolbar = new QToolBar(this);
		editToolbar.addAction(this.editorActions.getEditCopyAction());
		editToolbar.addAction(this.editorActions.getEditCutAction());
		editToolbar.addAction(this.editorActions.getEditPasteAction());
		editToolbar.addAction(this.editorActions.getFormatCodeAction());
		return editToolbar;
	}
	
	private final QToolBar createFileToolbar(){
		QToolBar fileToolbar = new QToolBar(this);
		fileToolbar.addAction(this.editorActions.getFileNewAction());
		fileToolbar.addAction(this.editorActions.getFileOpenAction());
		fileToolbar.addAction(this.editorActions.getFileSaveAction());
		fileToolbar.addAction(this.editorActions.getFileExportAsPDFAction());
		return fileToolbar;
	}
	
	/**
	 * The two handlers are connected by method name given as strings, so renaming onTextChanged or
	 * onCursorPositionChanged needs these strings changed too. The edit is parented to
	 * centralWidget(), which initialize sets before calling this.
	 */
	private final CJEditTextEdit showTextWidget() {
		CJEditTextEdit textEdit = new CJEditTextEdit(this.centralWidget());
		textEdit.textChanged.connect(this, "onTextChanged()");
		textEdit.cursorPositionChanged.connect(this, "onCursorPositionChanged()");
		textEdit.show();
		return textEdit;
	}
	
	/**
	 * Only the text widget is cleared; fileHandler is not touched here.
	 */
	void onFileNew() {
		this.textWidget.clear();
	}
	
	void onFileSave() {
		this.fileHandler.save();
	}
	
	void onFileSaveAs() {
		this.fileHandler.save();
	}
	
	/**
	 * The composition comes from ContextProvider for the block under the text cursor, not from the
	 * text widget as in changeBlock. Which execute variant runs therefore depends on the layers
	 * that block maps to. The earlier composition is restored in finally even if execution throws.
	 */
	void onFileExecute() {
		Composition c = Composition.current()
				.activateLayer(ContextProvider.getInstance().getCompositionFor(this.textWidget.textCursor().block()));
		try {
			this.execute();
		} finally {
			Composition.setComposition(c);
		}
	}
	
	/**
	 * A new dialog is created on each call and given the same settings path, settings object and
	 * error notifier the editor itself holds.
	 */
	void onSettingsDialog() {
		SettingsDialog settingsDialog = new SettingsDialog(this, SETTINGS_PATH, this.editorSettings, this.errorNotifier);
		settingsDialog.show();
	}
	
	void onQuit() {
		QApplication.quit();
	}
	
	void onEditUndo() {
		this.textWidget.undo();
	}
	
	void onEditRedo() {
		this.textWidget.redo();
	}
	
	void onEditCut() {
		this.textWidget.cut();
	}
	
	void onEditCopy() {
		this.textWidget.copy();
	}
	
	void onEditPaste() {
		this.textWidget.paste();
	}
	
	/**
	 * Writes the mode just chosen with the toggle onto the text widget's current block, then swaps
	 * widgets so the layers of that block take over.
	 */
	void onFormatCode() {
		this.textWidget.setBlockContext(this.getCurrentBlockContextMode());
		this.changeBlock();
	}
	
	void onFormatBold() {
		// The action's state picks the weight. Checked gives QFont.Weight.Bold and unchecked gives
		// Normal, passed to setFontWeight as the enum's int value.
		int boldState = !this.editorActions.getFormatBoldAction().isChecked() ? QFont.Weight.Normal.value() : QFont.Weight.Bold.value();
		this.textWidget.setFontWeight(boldState);
	}
	
	void onFormatItalic() {
		this.textWidget.setFontItalic(this.editorActions.getFormatItalicAction().isChecked());
	}
	
	void onFormatUnderline() {
		this.textWidget.setFontUnderline(this.editorActions.getFormatUnderlineAction().isChecked());
	}
	
	void onFormatAlignLeft() {
		this.textWidget.setAlignment(Qt.AlignmentFlag.AlignLeft);
	}
	
	void onFormatAlignRight() {
		this.textWidget.setAlignment(Qt.AlignmentFlag.AlignRight);
	}
	
	void onFormatAlignCenter() {
		this.textWidget.setAlignment(Qt.AlignmentFlag.AlignCenter);
	}
	
	void onFormatAlignJustify() {
		this.textWidget.setAlignment(Qt.AlignmentFlag.AlignJustify);
	}
	
	/**
	 * 
	 * @param newFont The selected font family
	 */
	public void onFormatChangedFont(final String newFont) {
		this.textWidget.setFontFamily(newFont);
	}
	
	/**
	 * 
	 * @param newSize The selected font size
	 */
	public void onFormatChangedFontSize(int newSize) {
		this.textWidget.setFontPointSize(newSize);
	}
	
	/**
	 * 
	 * @param newColor The selected font color
	 */
	public void onFormatChangedFontColor(QColor newColor) {
		this.textWidget.setTextColor(newColor);
	}
	
	/**
	 * Each text change passes the toggle's current mode on to the text widget's own handler.
	 */
	void onTextChanged() {
		this.textWidget.onTextChanged(this.getCurrentBlockContextMode());
	}
	
	/**
	 * Maps the toggle to a new BlockContext: unchecked gives NodeType.Text and checked gives
	 * NodeType.Code. A fresh object is made each call, so the comparison in
	 * onCursorPositionChanged relies on BlockContext.equals rather than identity.
	 */
	private final BlockContext getCurrentBlockContextMode() {
       if(!this.editorActions.getFormatCodeAction().isChecked()) {
              return new BlockContext(BlockContext.NodeType.Text);
       } else {
              return new BlockContext(BlockContext.NodeType.Code);
       }
 	}
	
	/**
	 * Widgets are swapped only when the cursor's block has a context and it differs from the
	 * toggle's mode. For example, with the toggle unchecked (Text) and the cursor entering a block
	 * whose context is Code, changeBlock runs. If that block's composition reaches the CodeWidgets
	 * enterContext, the toggle becomes checked, and the next move inside the block compares Code
	 * with Code and does nothing. A null context never triggers a swap.
	 */
	void onCursorPositionChanged() {
		BlockContext currentBlockContext = this.textWidget.getCurrentBlockContext();
		if(currentBlockContext != null && !currentBlockContext.equals(this.getCurrentBlockContextMode())) {
			this.changeBlock();

			this.textWidget.onCursorPositionChanged();
		}
		
	}
	
	/**
	 * Runs in two phases with separate activations. First, widgets of the previous block's layers
	 * are hidden while that block's composition is active. Then the current block's composition is
	 * active while widgets are shown and the toggle is set. The composition is restored after the
	 * first phase, so hiding never runs under the new block's layers.
	 */
	void changeBlock() {		
		Composition cBlock = Composition.current()
				.activateLayer(this.textWidget.getCompositionOfPreviousBlock());
		try {
			this.hideWidgets();
		} finally {
			Composition.setComposition(cBlock);
		}
		
		cBlock = Composition.current()
				.activateLayer(this.textWidget.getCompositionOfCurrentBlock());
		// activate the composition of the current block
		try {
			this.showWidgets();
			this.enterContext();
		} finally {
			Composition.setComposition(cBlock);
		}
	}
	
	void enterContext() {
	       Composition c = Composition.current();
	       c.firstLayer().hpi_cjedit_ui_TextEditor_enterContext(this, c);
	}
	
	  private final void showOutline() {
	     Composition c = Composition.current();
	     c.firstLayer().hpi_cjedit_ui_TextEditor_showOutline(this, c);
	    }
	   
	  private final QWidget createOutline(OutlineModel model) {
	     Composition c = Composition.current();
	     return c.firstLayer().hpi_cjedit_ui_TextEditor_createOutline(this, c, model);
	    }
	
	private final void hideWidgets() {
       Composition c = Composition.current();
       c.firstLayer().hpi_cjedit_ui_TextEditor_hideWidgets(this, c);
	}

	void execute() {
	       Composition c = Composition.current();
	       c.firstLayer().hpi_cjedit_ui_TextEditor_execute(this, c);
	}

	/**
	 * Each of these accessors returns the one holder stored on this editor; the layer argument
	 * plays no part in choosing it.
	 */
	public LayeredState<QWidget> field_outline_forLayerCodeWidgets(CodeWidgets layer) {
		return this.field_outline_forLayerCodeWidgets;
	}
	public LayeredState<QWidget> wrapped$$$outline() {
		return this.wrapped$$$outline;
	}
	public LayeredState<OutlineModel> field_outlineModel_forLayerCodeWidgets(CodeWidgets layer) {
		return this.field_outlineModel_forLayerCodeWidgets;
	}
	public LayeredState<OutlineModel> wrapped$$$outlineModel() {
		return this.wrapped$$$outlineModel;
	}
	/**
	 * Each layered widget has a plain public field, touched only by the Plain helpers below, plus
	 * LayeredState holders. The Advice helpers the layer methods use go through the holders, not
	 * these fields.
	 */
	public QWidget outline;
	public LayeredState<QWidget> field_outline_forLayerCodeWidgets;
	public LayeredState<QWidget> wrapped$$$outline;
	public OutlineModel outlineModel;
	public LayeredState<OutlineModel> field_outlineModel_forLayerCodeWidgets;
	public LayeredState<OutlineModel> wrapped$$$outlineModel;
	
	/**
	 * Puts the text widget into a new horizontal layout on the central widget, then shows menus
	 * and toolbars. createOutline later adds its tree view to this same layout and casts it to
	 * QHBoxLayout, so it depends on this layout having been set.
	 */
	public void wrapped$$$showWidgets() {
	    QHBoxLayout hboxLayout = new QHBoxLayout();
	    hboxLayout.addWidget(this.textWidget);
	
	    this.centralWidget().setLayout(hboxLayout);
	    showMenuAndToolBars();		
	}

	/**
	 * Shows the outline first, then passes on with c.next(layer). The finally makes the rest of
	 * the chain run even if the outline step throws.
	 */
	public void showWidgets(CodeWidgets layer, Composition c) {
		try {
			showOutline();
		} finally {
			c.next(layer).hpi_cjedit_ui_TextEditor_showWidgets(this, c);
		}
	}

	public void wrapped$$$showOutline() {
	}

	/**
	 * The null test reads the outline through the current composition. When it is null, the model
	 * is stored first and read back, so createOutline receives the stored model; then the new
	 * widget is stored. On every call the stored widget is shown, so later calls only show it.
	 */
	public void showOutline(CodeWidgets layer, Composition c) {
		// create the outline only once per layer
		if(getOutlineAdvice(this, this, JCopAspect.aspectOf(), this, null) == null) {
		  OutlineModel oModel = new OutlineModel();
		  setOutlineModelAdvice(this, this, oModel, JCopAspect.aspectOf(), oModel, this, null);
		  QWidget owidget = createOutline((OutlineModel) getOutlineModelAdvice(this, this, JCopAspect.aspectOf(), this, null));
		  setOutlineAdvice(this, this, owidget, JCopAspect.aspectOf(), owidget, this, null);
		}
		((QWidget) getOutlineAdviceCopy(this, this, JCopAspect.aspectOf(), this, null)).show();
	}
	
	public QWidget wrapped$$$createOutline(OutlineModel model)  {
		return null;
	}
	
	/**
	 * Adds the tree view on the right of the central widget's layout, which must already be a
	 * QHBoxLayout or the cast throws. The view starts hidden; showOutline shows it after storing
	 * it.
	 */
	public QWidget createOutline(CodeWidgets layer, Composition c, OutlineModel model) {
		QTreeView oview = new QTreeView(this.centralWidget()); 
		oview.setModel(model);

		QHBoxLayout hboxLayout = (QHBoxLayout) this.centralWidget().layout();
		hboxLayout.addWidget(oview, 0, Qt.AlignmentFlag.AlignRight);
		
		
		oview.hide();
		return oview;
	}
	
	
	public void wrapped$$$hideWidgets() {
	}

	/**
	 * Passes on first, then hides the outline and code toolbar, but only if the holders reached
	 * under this composition contain them. The null tests cover leaving a block before this
	 * layer's widgets were ever created.
	 */
	public void hideWidgets(CodeWidgets layer, Composition c) {
	    c.next(layer).hpi_cjedit_ui_TextEditor_hideWidgets(this, c);

	    if(getOutlineAdviceCopy2(this, this, JCopAspect.aspectOf(), this, null) != null) {
	      ((QWidget) getOutlineAdviceCopy3(this, this, JCopAspect.aspectOf(), this, null)).setVisible(false);
	    }
	    if(getCodeToolbarAdvice(this, this, JCopAspect.aspectOf(), this, null) != null) {
	      ((QToolBar) getCodeToolbarAdviceCopy(this, this, JCopAspect.aspectOf(), this, null)).hide();
	    }
	}

	/**
	 * Menus are shown before toolbars, and both receive the same EditorActions instance.
	 */
	public void wrapped$$$showMenuAndToolBars() {
		this.showMenus(this.editorActions);
		this.showToolbars(this.editorActions);
	}
	
	/**
	 * Runs after the rest of the chain has shown menus and toolbars. It rebuilds the outline model
	 * from the file handler's source-code file name and shows the outline. Both values are cast
	 * and used without a null test, so showOutline must already have stored them in the holders
	 * this composition reaches.
	 */
	public void showMenuAndToolBars(CodeWidgets layer, Composition c) {
		c.next(layer).hpi_cjedit_ui_TextEditor_showMenuAndToolBars(this, c);
		((OutlineModel) getOutlineModelAdviceCopy(this, this, JCopAspect.aspectOf(), this, null))
				.build(this.fileHandler.getSourceCodeFileName());
		((QWidget) getOutlineAdviceCopy4(this, this, JCopAspect.aspectOf(), this, null)).show();
	}

	public void wrapped$$$execute() {
	}


	/**
	 * saveCode runs before the executor is started with the handler's file name and the editor
	 * settings.
	 */
	public void execute(CodeWidgets layer, Composition c) {
		
		this.fileHandler.saveCode();
		this.fileExecutor.execute(this.fileHandler.getFileName(), this.editorSettings);

	}

	/**
	 * This variant unchecks the toggle and the CodeWidgets variant checks it. After changeBlock
	 * the toggle therefore records which of the two the active composition reached, and
	 * onCursorPositionChanged compares the next block against that.
	 */
	public void wrapped$$$enterContext() {
		this.editorActions.getFormatCodeAction().setChecked(false);
	}
	
	public void enterContext(CodeWidgets layer, Composition c) {
		this.editorActions.getFormatCodeAction().setChecked(true);
	}
	/**
	 * Like the outline accessors, this returns the single holder on this editor whatever layer is
	 * passed.
	 */
	public LayeredState<QToolBar> field_codeToolbar_forLayerCodeWidgets(CodeWidgets layer) {
		return this.field_codeToolbar_forLayerCodeWidgets;
	}
	public LayeredState<QToolBar> wrapped$$$codeToolbar() {
		return this.wrapped$$$codeToolbar;
	}

	public QToolBar codeToolbar;
	public LayeredState<QToolBar> field_codeToolbar_forLayerCodeWidgets;
	public LayeredState<QToolBar> wrapped$$$codeToolbar;


	/**
	 * Both toolbars are built and added to the window on the first call only. Later calls just
	 * show them again, so repeated block changes never add duplicates.
	 */
	public void wrapped$$$showToolbars(EditorActions editorActions) {
		if(this.fileToolbar == null) {
			this.fileToolbar = createFileToolbar();
			this.addToolBar(this.fileToolbar);
		}
		if(this.editToolbar == null) {
			this.editToolbar = createEditToolbar();
			this.addToolBar(this.editToolbar);
		}
		this.fileToolbar.show();
		this.editToolbar.show();

	}
	
	/**
	 * Passes on first, so the file and edit toolbars are added before the code toolbar. The code
	 * toolbar holds only the execute action. It is created and added once per holder reached, then
	 * shown on every call.
	 */
	public void showToolbars(CodeWidgets layer, Composition c, EditorActions editorActions) {
		c.next(layer).hpi_cjedit_ui_TextEditor_showToolbars(this, c, editorActions);
		if(getCodeToolbarAdviceCopy2(this, this, JCopAspect.aspectOf(), this, null) == null) {
				QToolBar bar = new QToolBar(this);
				setCodeToolbarAdvice(this, this, bar, JCopAspect.aspectOf(), bar, this, null);
				((QToolBar) getCodeToolbarAdviceCopy3(this, this, JCopAspect.aspectOf(), this, null))
						.addAction(editorActions.getFileExecuteAction());
				this.addToolBar((QToolBar) getCodeToolbarAdviceCopy4(this, this, JCopAspect.aspectOf(), this, null));
			}
			((QToolBar) getCodeToolbarAdviceCopy5(this, this, JCopAspect.aspectOf(), this, null)).show();

	}

	/**
	 * Initialised inline rather than in the constructor, so these holders exist before the
	 * constructor body calls initialize.
	 */
	public LayeredState<QMenu> field_formatMenu_forLayerRTFWidgets = new LayeredState();
	public LayeredState<QMenu> field_formatMenu_forLayerRTFWidgets(RTFWidgets layer) {
		return field_formatMenu_forLayerRTFWidgets;
	}
	public LayeredState<QMenu> wrapped$$$formatMenu = new LayeredState();
	public LayeredState<QMenu> wrapped$$$formatMenu() {
		return wrapped$$$formatMenu;
	}

	public QMenu formatMenu;

	public LayeredState<FormatToolbar> field_formatToolbar_forLayerRTFWidgets = new LayeredState();
	public LayeredState<FormatToolbar> field_formatToolbar_forLayerRTFWidgets(RTFWidgets layer) {
		return field_formatToolbar_forLayerRTFWidgets;
	}
	public LayeredState<FormatToolbar> wrapped$$$formatToolbar = new LayeredState();
	public LayeredState<FormatToolbar> wrapped$$$formatToolbar() {
		return wrapped$$$formatToolbar;
	}

	public FormatToolbar formatToolbar;

	/**
	 * These stay null until wrapped$$$showMenus or wrapped$$$showToolbars first builds them. The
	 * null tests there are what keep them from being added twice.
	 */
	private QMenu fileMenu;
	private QMenu editMenu;

	private QToolBar fileToolbar;
	private QToolBar editToolbar;
	
	/**
	 * Each menu is added to the menu bar once; later calls only set it enabled again.
	 */
	public void wrapped$$$showMenus(EditorActions editorActions) {
		if(this.fileMenu == null) {
			this.fileMenu = createFileMenu();
			this.menuBar().addMenu(this.fileMenu);
		}
		if(this.editMenu == null) {
			this.editMenu = createEditMenu();
			this.menuBar().addMenu(this.editMenu);
					
		}
		this.fileMenu.setEnabled(true);
		this.editMenu.setEnabled(true);
		
	}
	
	/**
	 * After the rest of the chain runs, the first call builds a format menu from the seven bold,
	 * italic, underline and alignment actions and adds it to the menu bar. Every call re-enables
	 * it. The RTFWidgets hideWidgets only disables it, so the menu bar keeps a single format
	 * entry.
	 */
	public void showMenus(RTFWidgets layer, Composition c, EditorActions editorActions) {
		c.next(layer).hpi_cjedit_ui_TextEditor_showMenus(this, c, editorActions);
		
		if(getFormatMenuAdvice(this, this, JCopAspect.aspectOf(), this, null) == null) {
			FormatMenu menu = new FormatMenu(this
					, editorActions.getFormatBoldAction()
					, editorActions.getFormatItalicAction()
					, editorActions.getFormatUnderlineAction()
					, editorActions.getFormatAlignLeftAction()
					, editorActions.getFormatAlignRightAction()
					, editorActions.getFormatAlignCenterAction()
					, editorActions.getFormatAlignJustifyAction());
			setFormatMenuAdvice(this, this, menu, JCopAspect.aspectOf(), menu, this, null);
			this.menuBar().addMenu((QMenu) getFormatMenuAdviceCopy(this, this, JCopAspect.aspectOf(), this, null));
		}
		((QMenu) getFormatMenuAdviceCopy2(this, this, JCopAspect.aspectOf(), this, null)).setEnabled(true);
	}
	
	/**
	 * Same build-once-then-show pattern as the format menu, using the same seven actions in a
	 * FormatToolbar that is added to the window once and shown on every call.
	 */
	public void showToolbars(RTFWidgets layer, Composition c, EditorActions editorActions) {
		c.next(layer).hpi_cjedit_ui_TextEditor_showToolbars(this, c, editorActions);
		if(getFormatToolbarAdvice(this, this, JCopAspect.aspectOf(), this, null) == null) {
			FormatToolbar toolbar = new FormatToolbar(this
					, editorActions.getFormatBoldAction()
					, editorActions.getFormatItalicAction()
					, editorActions.getFormatUnderlineAction()
					, editorActions.getFormatAlignLeftAction()
					, editorActions.getFormatAlignRightAction()
					, editorActions.getFormatAlignCenterAction()
					, editorActions.getFormatAlignJustifyAction());
			setFormatToolbarAdvice(this, this, toolbar, JCopAspect.aspectOf(), toolbar, this, null);
			this.addToolBar((FormatToolbar) getFormatToolbarAdviceCopy(this, this, JCopAspect.aspectOf(), this, null));
		}
		((FormatToolbar) getFormatToolbarAdviceCopy2(this, this, JCopAspect.aspectOf(), this, null)).show();
	}
	
	/**
	 * Passes on first, then disables the format menu and hides the format toolbar only when they
	 * exist in the holders reached. Leaving a block can happen before this layer's widgets were
	 * ever built.
	 */
	public void hideWidgets(RTFWidgets layer, Composition c) {
		c.next(layer).hpi_cjedit_ui_TextEditor_hideWidgets(this, c);

		if(getFormatMenuAdviceCopy3(this, this, JCopAspect.aspectOf(), this, null) != null) {
			((QMenu) getFormatMenuAdviceCopy4(this, this, JCopAspect.aspectOf(), this, null)).setEnabled(false);
		}
		if(getFormatToolbarAdviceCopy3(this, this, JCopAspect.aspectOf(), this, null) != null) {
			((FormatToolbar) getFormatToolbarAdviceCopy4(this, this, JCopAspect.aspectOf(), this, null)).hide();
		}
	}

	// Layer-aware access to the layered fields: the "Plain" variants touch the field directly,
	// the "Advice" variants go through the layered state of the current composition.

	private static final QWidget getOutlinePlain(TextEditor target, TextEditor parentJoinpointState2) {
		return parentJoinpointState2.outline; }
	
	/**
	 * Of the Advice helpers' parameters, only parentJoinpointState is used. The holder comes from
	 * the first layer of Composition.current(), so the value read depends on the composition
	 * active at the call. The return type is Object, which is why every caller casts the result.
	 */
	private static final Object getOutlineAdvice(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).get(); }
	
	private static final void setOutlineModelPlain(TextEditor target, TextEditor parentJoinpointState2, OutlineModel outlineModel) {
		parentJoinpointState2.outlineModel = outlineModel; }
	
	private static final void setOutlineModelAdvice(TextEditor target, TextEditor parentJoinpointState2, OutlineModel outlineModel, JCopAspect aspect, OutlineModel value, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
			// Stores into whichever holder the active composition's first layer returns. A value
			// set under one composition is found again only by reads that resolve to the same
			// holder.
			Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outlineModel(parentJoinpointState, Composition.current()).set(value); }
	
	private static final OutlineModel getOutlineModelPlain(TextEditor target, TextEditor parentJoinpointState2) {
		return parentJoinpointState2.outlineModel; }
	
	private static final Object getOutlineModelAdvice(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		// Read back right after the model is stored, so createOutline receives the value from the
		// holder rather than the local variable.
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outlineModel(parentJoinpointState, Composition.current()).get(); }
	
	private static final void setOutlinePlain(TextEditor target, TextEditor parentJoinpointState2, QWidget outline) {
		parentJoinpointState2.outline = outline; }
	
	private static final void setOutlineAdvice(TextEditor target, TextEditor parentJoinpointState2, QWidget outline, JCopAspect aspect, QWidget value, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
			Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).set(value); }
	
	private static final QWidget getOutlinePlainCopy(TextEditor target, TextEditor parentJoinpointState2) {
		return parentJoinpointState2.outline; }
	
	/**
	 * Each Copy helper has the same body as its base helper, and each call site uses a different
	 * one. Changing how a field is reached means changing every copy alike.
	 */
	private static final Object getOutlineAdviceCopy(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).get(); }
	
	private static final QWidget getOutlinePlainCopy2(TextEditor target, TextEditor parentJoinpointState2) {
		return parentJoinpointState2.outline; }
	
	private static final Object getOutlineAdviceCopy2(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		// Used by the CodeWidgets hideWidgets for its null test; Copy3 performs the hide itself.
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).get(); }
	
	private static final QWidget getOutlinePlainCopy3(TextEditor target, TextEditor parentJoinpointState2) {
		return parentJoinpointState2.outline; }
	
	private static final Object getOutlineAdviceCopy3(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).get(); }

	private static final QToolBar getCodeToolbarPlain(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	/**
	 * The code toolbar is reached through its own first-layer accessor. It is hidden under one
	 * composition only if that composition resolves to the holder it was stored in when shown.
	 */
	private static final Object getCodeToolbarAdvice(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final QToolBar getCodeToolbarPlainCopy(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	private static final Object getCodeToolbarAdviceCopy(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final OutlineModel getOutlineModelPlainCopy(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.outlineModel; }
	
	/**
	 * Read by the CodeWidgets showMenuAndToolBars to rebuild the model from the source-code file
	 * name.
	 */
	private static final Object getOutlineModelAdviceCopy(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outlineModel(parentJoinpointState, Composition.current()).get(); }
	
	private static final QWidget getOutlinePlainCopy4(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.outline; }
	
	private static final Object getOutlineAdviceCopy4(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		// Read by the same method right after the model is built, to show the outline widget.
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_outline(parentJoinpointState, Composition.current()).get(); }
	
	private static final QToolBar getCodeToolbarPlainCopy2(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	private static final Object getCodeToolbarAdviceCopy2(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final void setCodeToolbarPlain(TextEditor target, TextEditor parentJoinpointState2, QToolBar codeToolbar) {	
		parentJoinpointState2.codeToolbar = codeToolbar; }
	
	/**
	 * Stores the freshly created code toolbar. showToolbars then reads it back through three more
	 * getters instead of using the local variable, so all of them must resolve to the same holder
	 * within that call.
	 */
	private static final void setCodeToolbarAdvice(TextEditor target, TextEditor parentJoinpointState2, QToolBar codeToolbar, JCopAspect aspect, QToolBar value, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
			Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).set(value); }
	
	private static final QToolBar getCodeToolbarPlainCopy3(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	private static final Object getCodeToolbarAdviceCopy3(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final QToolBar getCodeToolbarPlainCopy4(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	private static final Object getCodeToolbarAdviceCopy4(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final QToolBar getCodeToolbarPlainCopy5(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.codeToolbar; }
	
	private static final Object getCodeToolbarAdviceCopy5(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_codeToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final QMenu getFormatMenuPlain(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.formatMenu; }
	
	/**
	 * Used by the RTFWidgets showMenus for its create-once test. setFormatMenuAdvice and the next
	 * two copies serve the same call for storing, adding and enabling.
	 */
	private static final Object getFormatMenuAdvice(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).get(); }
	
	private static final void setFormatMenuPlain(TextEditor target, TextEditor parentJoinpointState2, QMenu formatMenu) {	
		parentJoinpointState2.formatMenu = formatMenu; }
	
	private static final void setFormatMenuAdvice(TextEditor target, TextEditor parentJoinpointState2, QMenu formatMenu, JCopAspect aspect, QMenu value, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
			Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).set(value); }
	
	private static final QMenu getFormatMenuPlainCopy(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.formatMenu; }
	
	private static final Object getFormatMenuAdviceCopy(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).get(); }
	
	private static final QMenu getFormatMenuPlainCopy2(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.formatMenu; }
	
	private static final Object getFormatMenuAdviceCopy2(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).get(); }
	
	private static final FormatToolbar getFormatToolbarPlain(TextEditor target, TextEditor parentJoinpointState0) {	
		return parentJoinpointState0.formatToolbar; }
	
	/**
	 * Same lookup as the format menu, through the formatToolbar accessor instead. The RTFWidgets
	 * showToolbars uses it for its create-once test.
	 */
	private static final Object getFormatToolbarAdvice(TextEditor target, TextEditor parentJoinpointState0, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final void setFormatToolbarPlain(TextEditor target, TextEditor parentJoinpointState0, FormatToolbar formatToolbar) {	
		parentJoinpointState0.formatToolbar = formatToolbar; }
	
	private static final void setFormatToolbarAdvice(TextEditor target, TextEditor parentJoinpointState0, FormatToolbar formatToolbar, JCopAspect aspect, FormatToolbar value, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
			// Called once per holder, from the RTFWidgets showToolbars, when no format toolbar has
			// been stored yet.
			Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).set(value); }
	
	private static final FormatToolbar getFormatToolbarPlainCopy(TextEditor target, TextEditor parentJoinpointState0) {	
		return parentJoinpointState0.formatToolbar; }
	
	private static final Object getFormatToolbarAdviceCopy(TextEditor target, TextEditor parentJoinpointState0, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final FormatToolbar getFormatToolbarPlainCopy2(TextEditor target, TextEditor parentJoinpointState0) {	
		return parentJoinpointState0.formatToolbar; }
	
	private static final Object getFormatToolbarAdviceCopy2(TextEditor target, TextEditor parentJoinpointState0, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final QMenu getFormatMenuPlainCopy3(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.formatMenu; }
	
	/**
	 * Used by the RTFWidgets hideWidgets for the null test before disabling; Copy4 returns the
	 * menu that is disabled.
	 */
	private static final Object getFormatMenuAdviceCopy3(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).get(); }
	
	private static final QMenu getFormatMenuPlainCopy4(TextEditor target, TextEditor parentJoinpointState2) {	
		return parentJoinpointState2.formatMenu; }
	
	private static final Object getFormatMenuAdviceCopy4(TextEditor target, TextEditor parentJoinpointState2, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatMenu(parentJoinpointState, Composition.current()).get(); }
	
	private static final FormatToolbar getFormatToolbarPlainCopy3(TextEditor target, TextEditor parentJoinpointState0) {	
		return parentJoinpointState0.formatToolbar; }
	
	private static final Object getFormatToolbarAdviceCopy3(TextEditor target, TextEditor parentJoinpointState0, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).get(); }
	
	private static final FormatToolbar getFormatToolbarPlainCopy4(TextEditor target, TextEditor parentJoinpointState0) {	
		return parentJoinpointState0.formatToolbar; }
	
	/**
	 * Returns the toolbar the RTFWidgets hideWidgets hides after Copy3's null test has passed.
	 */
	private static final Object getFormatToolbarAdviceCopy4(TextEditor target, TextEditor parentJoinpointState0, JCopAspect aspect, TextEditor parentJoinpointState, AroundClosure thisClosure) {
	
		return Composition.current().firstLayer().hpi_cjedit_ui_TextEditor_formatToolbar(parentJoinpointState, Composition.current()).get(); }
	
}
