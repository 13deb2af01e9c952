// Plain stand-in for Qt Jambi 4: a dialog is a widget of its own window.
package com.trolltech.qt.gui;

public class QDialog extends QWidget {
	public QDialog(QWidget parent) {
		super(parent);
	}
}
