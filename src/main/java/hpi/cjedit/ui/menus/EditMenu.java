/*
 * Builds the Edit menu from caller-supplied actions: undo and redo, then a separator, then paste,
 * copy and cut in that order.
 */
package hpi.cjedit.ui.menus;

import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QWidget;

public class EditMenu extends QMenu {

	public EditMenu(QWidget parent, QAction editUndo, QAction editRedo, QAction editCopyAction,
			QAction editCutAction, QAction editPasteAction) {
		super("Edit", parent);

		addAction(editUndo);
		addAction(editRedo);
		addSeparator();
		addAction(editPasteAction);
		addAction(editCopyAction);
		addAction(editCutAction);
	}

}
