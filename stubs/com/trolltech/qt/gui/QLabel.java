// Plain stand-in for Qt Jambi 4: a label keeps its text.
package com.trolltech.qt.gui;

public class QLabel extends QWidget {
	private String text = "";

	public QLabel(QWidget parent) {
		super(parent);
	}

	public void setText(String text) {
		this.text = text;
	}
}
