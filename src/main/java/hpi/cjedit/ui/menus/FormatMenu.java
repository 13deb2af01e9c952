/*
 * Builds the Format menu from caller-supplied actions: bold, italic and underline, then a
 * separator, then the four alignment actions.
 */
package hpi.cjedit.ui.menus;

import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QWidget;

public class FormatMenu extends QMenu {

	public FormatMenu(QWidget parent, QAction formatBoldAction, QAction formatItalicAction,
			QAction formatUnderlineAction, QAction formatAlignLeftAction,
			QAction formatAlignRightAction,
			QAction formatAlignCenterAction,
			QAction formatAlignJustify) {
		super("Format", parent);
		
		addAction(formatBoldAction);
		addAction(formatItalicAction);
		addAction(formatUnderlineAction);
		addSeparator();
		// Here right alignment comes before center, while FormatToolbar adds center before right.
		addAction(formatAlignLeftAction);
		addAction(formatAlignRightAction);
		addAction(formatAlignCenterAction);
		addAction(formatAlignJustify);
	}

}
