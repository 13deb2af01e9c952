/*
 * Formatting toolbar for a TextEditor that shows the style and alignment actions, a font-family
 * box, a font-size box and a color action. Each user choice is forwarded to the editor's
 * onFormatChanged handlers. Signals are connected by method-name strings, so renaming a handler
 * breaks its connection at run time rather than at compile time. Font and size values are checked
 * against the font database before they are passed on, and the color action's icon tracks the last
 * chosen color.
 */
package hpi.cjedit.ui.toolbars;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QColorDialog;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QCompleter;
import com.trolltech.qt.gui.QFontDatabase;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.ui.TextEditor;

import java.util.List;

public class FormatToolbar extends QToolBar {
	/**
	 * The size box preselects this size when it is among the standard sizes, and otherwise its
	 * first entry.
	 */
	static final int STANDARD_FONT_SIZE = 12;

	TextEditor parent;
	QFontDatabase fontDatabase;
	QComboBox fontBox;
	QComboBox fontSizeBox;
	QAction formatPickColorAction;

	/**
	 * Starts null and changes only after a valid pick from the color dialog.
	 */
	QColor previousColor;

	public FormatToolbar(TextEditor parent, QAction formatBoldAction, QAction formatItalicAction,
			QAction formatUnderlineAction, QAction formatAlignLeftAction,
			QAction formatAlignRightAction, QAction formatAlignCenterAction, QAction formatAlignJustifyAction) {
		super(parent);
		this.parent = parent;
		// The toolbar can be docked only at the top or the bottom of the window.
		setAllowedAreas(new Qt.ToolBarArea[]{Qt.ToolBarArea.TopToolBarArea,Qt.ToolBarArea.BottomToolBarArea});
		addAction(formatBoldAction);
		addAction(formatItalicAction);
		addAction(formatUnderlineAction);
		addAction(formatAlignLeftAction);
		addAction(formatAlignCenterAction);
		addAction(formatAlignRightAction);
		addAction(formatAlignJustifyAction);
		
		// Created before the font box, because createFontComboBox and later onChangedFont both
		// read the families from it.
		fontDatabase = new QFontDatabase();
		
		fontBox = createFontComboBox(fontDatabase);
		addWidget(fontBox);
        
        fontSizeBox = createSizeComboBox();
		addWidget(fontSizeBox);
        
		formatPickColorAction = createPickColorAction(parent);
		addAction(formatPickColorAction);
	}
	
	/**
	 * The box is editable, so activated can deliver any typed text. The completer suggests known
	 * families, and onChangedFont filters out the rest.
	 */
	QComboBox createFontComboBox(QFontDatabase fontDatabase) {
        QComboBox fontBox = new QComboBox();
        fontBox.addItems(fontDatabase.families());
        fontBox.setEditable(true);
        fontBox.activated.connect(this, "onChangedFont(String)");
        QCompleter completer = new QCompleter(fontDatabase.families());
        fontBox.setCompleter(completer);
        return fontBox;
	}
	
	QComboBox createSizeComboBox() {
		QComboBox sizeBox = new QComboBox();
		addFontSizesToComboBox(sizeBox,STANDARD_FONT_SIZE);
		// Connecting after the box is filled keeps the initial selection from being sent to the
		// editor.
		sizeBox.currentIndexChanged.connect(this, "onChangedFontSize(int)");
		return sizeBox;
	}
	
	/**
	 * If 12 is the seventh standard size, index 6 becomes current. If selectedSize is absent,
	 * index 0 stays selected.
	 */
	void addFontSizesToComboBox(QComboBox comboBox, int selectedSize) {
		int currentIndex = 0;
		List<Integer> sizes = QFontDatabase.standardSizes();
        for (int i = 0; i < sizes.size(); ++i) {
            comboBox.addItem(Integer.toString(sizes.get(i)));
            if (sizes.get(i) == selectedSize) {
                currentIndex = i; // index von selected font size
            }
        }
		comboBox.setCurrentIndex(currentIndex);
	}
	
	QAction createPickColorAction(QWidget parent) {
		QAction pickColorAction = new QAction(parent);
		// The icon starts black, to match the initial color.
		setActionIconToColor(pickColorAction, QColor.black);
		pickColorAction.setText("Pick color");
        pickColorAction.triggered.connect(this, "onClickedColor()");
        return pickColorAction;
	}
	
	// Events
	
	public void onChangedFont(String newFontFamily) {
		// Only exact, case-sensitive matches of a database family name are forwarded, and anything
		// else typed is ignored.
		if (fontDatabase.families().contains(newFontFamily)) {
			parent.onFormatChangedFont(newFontFamily);
		}
	}
	
	public void onChangedFontSize(int newIndex) {
		// The item text is parsed back to an int, because the box stores sizes as strings.
		String sizeAsString = fontSizeBox.itemText(newIndex);
		int newSize = Integer.valueOf(sizeAsString);
		List<Integer> standardSizes = QFontDatabase.standardSizes();
		if (standardSizes.contains(newSize)) {
			parent.onFormatChangedFontSize(newSize);
		}
	}
	
	void onClickedColor() {
		// previousColor is the color the dialog opens with, and parent is the dialog's parent
		// widget.
		QColor color = QColorDialog.getColor(previousColor,parent);
        // The icon, previousColor and the editor all get the chosen color, so the next dialog
        // opens on it. A cancelled dialog answers an invalid color and changes nothing.
        if (color.isValid()) {
            setActionIconToColor(formatPickColorAction,color);
            previousColor = color;
            parent.onFormatChangedFontColor(color);
        }
	}
	
	void setActionIconToColor(QAction action, QColor color) {
		// A solid 32×32 pixmap in the given color becomes the action's icon.
		QPixmap pixmap = new QPixmap(32,32);
		pixmap.fill(color);
		action.setIcon(new QIcon(pixmap));
	}

}
