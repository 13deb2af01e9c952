/*
 * Builds every menu and toolbar action of the editor once, in the constructor, and hands them out
 * through getters that return the same instances each time. Each action is parented to the editor
 * widget. Its triggered signal is connected by method name to a slot on a target object: the
 * editor for most actions, the file handler's loader for Open, and the file handler itself for PDF
 * export. Four creation overloads form a chain in which each one adds one property on top of the
 * previous: icon, then shortcut, then checkable. The fields stay null until the create methods
 * run.
 */
package hpi.cjedit.ui;

import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QKeySequence;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.file.FileHandler;

public class EditorActions {
	
	/**
	 * Package-private and assigned only by the create methods that the constructor calls.
	 */
	QAction fileNewAction;
	QAction fileOpenAction;
	QAction fileSaveAction;
	QAction fileSaveAsAction;
	QAction fileExportAsPDFAction;
	QAction fileExecuteAction;
	QAction settingsDialogAction;
	QAction quitAction;
	QAction editUndoAction;
	QAction editRedoAction;
	QAction editCutAction;
	QAction editCopyAction;
	QAction editPasteAction;
	QAction formatCodeAction;
	QAction executeCodeAction;
	QAction formatBoldAction;
	QAction formatItalicAction;
	QAction formatUnderlineAction;
	QAction formatAlignLeftAction;
	QAction formatAlignRightAction;
	QAction formatAlignCenterAction;
	QAction formatAlignJustifyAction;

	public QAction getFileNewAction() {
		return fileNewAction;
	}

	public QAction getFileOpenAction() {
		return fileOpenAction;
	}

	public QAction getFileSaveAction() {
		return fileSaveAction;
	}

	public QAction getFileSaveAsAction() {
		return fileSaveAsAction;
	}

	public QAction getFileExportAsPDFAction() {
		return fileExportAsPDFAction;
	}
	
	public QAction getFileExecuteAction() {
		return fileExecuteAction;
	}

	public QAction getSettingsDialogAction() {
		return settingsDialogAction;
	}

	public QAction getFileQuitAction() {
		return quitAction;
	}

	public QAction getEditUndoAction() {
		return editUndoAction;
	}

	public QAction getEditRedoAction() {
		return editRedoAction;
	}

	public QAction getEditCutAction() {
		return editCutAction;
	}

	public QAction getEditCopyAction() {
		return editCopyAction;
	}

	public QAction getEditPasteAction() {
		return editPasteAction;
	}

	public QAction getFormatCodeAction() {
		// Replaces the "CODE" text given at creation with "code" on every call, so the label
		// depends on whether this getter has been used.
		formatCodeAction.setText("code");
		formatCodeAction.setIconText("code");		
		return formatCodeAction;
	}

	public QAction getExecuteCodeAction() {
		return executeCodeAction;
	}

	public QAction getFormatBoldAction() {
		return formatBoldAction;
	}

	public QAction getFormatItalicAction() {
		return formatItalicAction;
	}

	public QAction getFormatUnderlineAction() {
		return formatUnderlineAction;
	}

	public QAction getFormatAlignLeftAction() {
		return formatAlignLeftAction;
	}

	public QAction getFormatAlignRightAction() {
		return formatAlignRightAction;
	}

	public QAction getFormatAlignCenterAction() {
		return formatAlignCenterAction;
	}

	public QAction getFormatAlignJustifyAction() {
		return formatAlignJustifyAction;
	}
	
	/**
	 * fileSaver supplies the targets for Open and PDF export; every other action targets the
	 * editor.
	 */
	public EditorActions(TextEditor editor, FileHandler fileSaver) {
		
		createFileActions(editor, fileSaver);
		
		createEditActions(editor);
		
		createFormatActions(editor);
		
		createCodeActions(editor);
	}

	void createFileActions(TextEditor editor, FileHandler fileSaver) {
		this.fileNewAction = this.createAction(editor, "New", "icons/file_new.png", editor,
				"onFileNew()");

		// The loader is fetched once here, and the Open connection stays with that object.
		this.fileOpenAction = this.createAction(editor, "Open...", "icons/file_open.png", fileSaver.getFileLoader(),
				"onFileOpen()");

		this.fileSaveAction = this.createAction(editor, "Save", "icons/file_save.png", QKeySequence.StandardKey.Save, editor,
				"onFileSave()");

		this.fileSaveAsAction = this.createAction(editor, "Save as...", "icons/file_saveas.png", editor,
				"onFileSaveAs()");

		this.fileExportAsPDFAction = this.createAction(editor, "Export as PDF...", "icons/file_exportpdf.png", fileSaver,
				"savePDF()");

		this.fileExecuteAction = this.createAction(editor, "Execute program", "icons/file_execute.png", editor,
				"onFileExecute()");
		
		// Settings and Quit use the plain overload, so they have neither an icon nor a shortcut.
		this.settingsDialogAction = this.createAction(editor, "Settings...",
				editor, "onSettingsDialog()");

		this.quitAction = this.createAction(editor, "Quit", editor, "onQuit()");
	}

	void createEditActions(TextEditor editor) {
		this.editUndoAction = this.createAction(editor,
				"Undo", "icons/edit_undo.png", QKeySequence.StandardKey.Undo, editor,
				"onEditUndo()");

		this.editRedoAction = this.createAction(editor,
				"Redo", "icons/edit_redo.png", QKeySequence.StandardKey.Redo, editor,
				"onEditRedo()");

		this.editCutAction = this.createAction(editor,
				"Cut", "icons/edit_cut.png", QKeySequence.StandardKey.Cut, editor,
				"onEditCut()");

		this.editCopyAction = this.createAction(editor,
				"Copy", "icons/edit_copy.png", QKeySequence.StandardKey.Copy, editor,
				"onEditCopy()");

		this.editPasteAction = this.createAction(editor,
				"Paste", "icons/edit_paste.png", QKeySequence.StandardKey.Paste, editor,
				"onEditPaste()");
	}

	void createCodeActions(TextEditor editor) {
		// Both code actions are checkable, carry the text "CODE" and use the ZoomIn standard
		// shortcut; executeCodeAction calls the same onFileExecute slot as the file menu's Execute
		// action.
		this.formatCodeAction = this.createCheckableAction(editor,
				"CODE", "icons/code_code.png", QKeySequence.StandardKey.ZoomIn, editor,
				"onFormatCode()");

		this.executeCodeAction = this.createCheckableAction(editor,
				"CODE", "icons/format_code.png", QKeySequence.StandardKey.ZoomIn, editor,
				"onFileExecute()");
	}

	/**
	 * Bold, Italic and Underline are checkable toggles with standard shortcuts; the four alignment
	 * actions are plain, with icons but no shortcuts.
	 */
	void createFormatActions(TextEditor editor) {
		this.formatBoldAction = this.createCheckableAction(editor,
				"Bold", "icons/format_bold.png", QKeySequence.StandardKey.Bold, editor,
				"onFormatBold()");

		this.formatItalicAction = this.createCheckableAction(editor,
				"Italic", "icons/format_italic.png", QKeySequence.StandardKey.Italic,
				editor, "onFormatItalic()");

		this.formatUnderlineAction = this.createCheckableAction(
				editor, "Underline", "icons/format_underline.png",
				QKeySequence.StandardKey.Underline, editor, "onFormatUnderline()");

		this.formatAlignLeftAction = this.createAction(editor,
				"Align Left", "icons/format_alignleft.png", editor,
				"onFormatAlignLeft()");

		this.formatAlignRightAction = this.createAction(editor,
				"Align Right", "icons/format_alignright.png", editor,
				"onFormatAlignRight()");

		this.formatAlignCenterAction = this.createAction(editor,
				"Align Center", "icons/format_aligncenter.png", editor,
				"onFormatAlignCenter()");

		this.formatAlignJustifyAction = this.createAction(editor,
				"Justify", "icons/format_alignjustify.png", editor,
				"onFormatAlignJustify()");
	}

	/**
	 * Base of the chain. The widget parent puts the action in Qt's object tree, which deletes it
	 * together with the editor. The message is a Qt Jambi signature string such as "onFileNew()",
	 * looked up on the target by name.
	 */
	QAction createAction(QWidget parent, String name, Object triggerTarget,
			String triggerMessage) {
		QAction newAction = new QAction(name, parent);
		newAction.triggered.connect(triggerTarget, triggerMessage);
		return newAction;
	}

	/**
	 * Adds an icon loaded from a path relative to the working directory; Qt yields an empty icon,
	 * not an error, when the file is missing.
	 */
	QAction createAction(QWidget parent, String name, String iconPath,
			Object triggerTarget, String triggerMessage) {
		QAction newAction = createAction(parent, name, triggerTarget,
				triggerMessage);
		newAction.setIcon(new QIcon(iconPath));
		return newAction;
	}

	/**
	 * Adds a platform standard key binding, such as Save, on top of the icon variant.
	 */
	QAction createAction(QWidget parent, String name, String iconPath,
			QKeySequence.StandardKey shortcut, Object triggerTarget, String triggerMessage) {
		QAction newAction = createAction(parent, name, iconPath, triggerTarget,
				triggerMessage);
		newAction.setShortcut(shortcut);
		return newAction;
	}

	/**
	 * Top of the chain: each checkable action therefore also has an icon and a shortcut, because
	 * no shorter checkable overload exists.
	 */
	QAction createCheckableAction(QWidget parent, String name, String iconPath,
			QKeySequence.StandardKey shortcut, Object triggerTarget, String triggerMessage) {
		QAction newAction = createAction(parent, name, iconPath, shortcut,
				triggerTarget, triggerMessage);
		newAction.setCheckable(true);
		return newAction;
	}
}
