// Plain stand-in for Qt Jambi 4: a pixmap is drawn nowhere, so it keeps nothing.
package com.trolltech.qt.gui;

public class QPixmap {
	public QPixmap(int width, int height) {
	}

	public void fill(QColor color) {
	}
}
