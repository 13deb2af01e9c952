// Plain stand-in for Qt Jambi 4: a vertical box layout, set on the widget it is made for.
package com.trolltech.qt.gui;

public class QVBoxLayout extends QLayout {
	public QVBoxLayout(QWidget parent) {
		parent.setLayout(this);
	}
}
