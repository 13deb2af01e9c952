// Plain stand-in for Qt Jambi 4: a tool bar keeps its actions; widgets added to it become its
// children.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QToolBar extends QWidget {
	public QToolBar(QWidget parent) {
		super(parent);
	}

	public void addWidget(QWidget widget) {
		widget.setParent(this);
	}

	public void setAllowedAreas(Qt.ToolBarArea[] areas) {
	}
}
