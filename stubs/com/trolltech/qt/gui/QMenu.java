// Plain stand-in for Qt Jambi 4: a menu keeps its title and its actions; a separator is an
// action without text.
package com.trolltech.qt.gui;

public class QMenu extends QWidget {
	private final String title;

	public QMenu(String title, QWidget parent) {
		super(parent);
		this.title = title;
	}

	public String title() {
		return title;
	}

	public void addSeparator() {
		addAction(new QAction(this));
	}
}
