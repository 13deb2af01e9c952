// Plain stand-in for Qt Jambi 4: a message box has no screen, so exec() prints its title and
// text to stderr.
package com.trolltech.qt.gui;

public class QMessageBox extends QDialog {
	private String text = "";

	public QMessageBox(QWidget parent) {
		super(parent);
	}

	public void setText(String text) {
		this.text = text;
	}

	public int exec() {
		System.err.println(windowTitle() + ": " + text);
		return 0;
	}
}
