// Plain stand-in for Qt Jambi 4: a push button keeps its text; click() emits clicked.
package com.trolltech.qt.gui;

public class QPushButton extends QWidget {
	public final Signal1<Boolean> clicked = new Signal1<Boolean>();
	private String text = "";

	public QPushButton(QWidget parent) {
		super(parent);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	public void click() {
		clicked.emit(false);
	}
}
