// Plain stand-in for Qt Jambi 4: a line edit keeps its text; as in Qt, null sets it empty.
package com.trolltech.qt.gui;

public class QLineEdit extends QWidget {
	private String text = "";

	public QLineEdit(QWidget parent) {
		super(parent);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public String text() {
		return text;
	}
}
