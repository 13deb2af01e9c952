/*
 * Initializes Qt with the command-line arguments, shows a TextEditor and blocks in its event loop.
 */
package hpi.cjedit;

import com.trolltech.qt.gui.QApplication;

import hpi.cjedit.ui.TextEditor;

public class Main {

	public static void main(String[] args) {
		QApplication.initialize(args);
		TextEditor editor = new TextEditor();
		editor.show();
		QApplication.exec();
	}
}
