// Plain stand-in for Qt Jambi 4: an icon is drawn nowhere, so it keeps nothing.
package com.trolltech.qt.gui;

public class QIcon {
	public QIcon(String fileName) {
	}

	public QIcon(QPixmap pixmap) {
	}
}
