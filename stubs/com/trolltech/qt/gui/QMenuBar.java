// Plain stand-in for Qt Jambi 4: a menu bar that keeps its menus.
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QMenuBar extends QWidget {
	final List<QMenu> menus = new ArrayList<QMenu>();

	public QMenuBar(QWidget parent) {
		super(parent);
	}

	public void addMenu(QMenu menu) {
		menus.add(menu);
	}
}
