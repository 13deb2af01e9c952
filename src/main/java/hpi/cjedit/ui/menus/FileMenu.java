/*
 * Builds the File menu from caller-supplied actions grouped by separators: new; then open, save,
 * save as and PDF export; then execute; then settings; then quit. The menu only lays the actions
 * out, and their triggers stay with the caller.
 */
package hpi.cjedit.ui.menus;

import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QWidget;

public class FileMenu extends QMenu {

	public FileMenu(QWidget parent, QAction fileNewAction, QAction fileOpenAction, QAction fileSaveAction,
			QAction fileSaveAsAction, QAction fileExportAsPDFAction,QAction fileExecuteAction,
			QAction settingsDialogAction, QAction quitAction) {
		super("File", parent);

		addAction(fileNewAction);
		addSeparator();
		addAction(fileOpenAction);
		addAction(fileSaveAction);
		addAction(fileSaveAsAction);
		addAction(fileExportAsPDFAction);
		addSeparator();
		addAction(fileExecuteAction);
		addSeparator();
		addAction(settingsDialogAction);
		addSeparator();
		addAction(quitAction);
		
	}

}
