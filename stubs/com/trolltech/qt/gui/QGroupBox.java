// Plain stand-in for Qt Jambi 4: a group box keeps its title.
package com.trolltech.qt.gui;

public class QGroupBox extends QWidget {
	private String title = "";

	public QGroupBox(QWidget parent) {
		super(parent);
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
