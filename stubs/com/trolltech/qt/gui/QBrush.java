// Plain stand-in for Qt Jambi 4: a solid brush of one colour.
package com.trolltech.qt.gui;

public class QBrush {
	private final QColor color;

	public QBrush(QColor color) {
		this.color = color;
	}

	public QColor color() {
		return color;
	}
}
