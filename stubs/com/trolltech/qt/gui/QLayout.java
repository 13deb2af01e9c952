// Plain stand-in for Qt Jambi 4: a layout arranges nothing; it keeps what is added to it.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.List;

public class QLayout extends QObject {
	private final List<QObject> items = new ArrayList<QObject>();

	public void addWidget(QWidget widget) {
		items.add(widget);
	}

	public void addWidget(QWidget widget, int stretch, Qt.AlignmentFlag alignment) {
		items.add(widget);
	}

	public void addLayout(QLayout layout) {
		items.add(layout);
	}
}
