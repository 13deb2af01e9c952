// Plain stand-in for Qt Jambi 4: a main window that keeps its central widget, menu bar and tool
// bars, and prints them as its screen when it is shown.
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QMainWindow extends QWidget {
	private QWidget centralWidget;
	private QMenuBar menuBar;
	private final List<QToolBar> toolBars = new ArrayList<QToolBar>();

	public void setCentralWidget(QWidget widget) {
		centralWidget = widget;
	}

	public QWidget centralWidget() {
		return centralWidget;
	}

	public QMenuBar menuBar() {
		if (menuBar == null) {
			menuBar = new QMenuBar(this);
		}
		return menuBar;
	}

	public void addToolBar(QToolBar toolBar) {
		toolBars.add(toolBar);
	}

	@Override
	public void show() {
		super.show();
		System.out.println(windowTitle() + " (" + width() + "x" + height() + ")");
		for (QMenu menu : menuBar().menus) {
			System.out.println("Menu " + menu.title() + (menu.isEnabled() ? "" : " (disabled)") + ": " + entries(menu));
		}
		for (QToolBar toolBar : toolBars) {
			if (toolBar.isVisible()) {
				System.out.println("Tool bar: " + entries(toolBar));
			}
		}
	}

	private static String entries(QWidget widget) {
		List<String> entries = new ArrayList<String>();
		for (QAction action : widget.actions()) {
			String check = !action.isCheckable() ? "" : action.isChecked() ? " [x]" : " [ ]";
			entries.add(action.text().isEmpty() ? "-" : action.text() + check);
		}
		return String.join(", ", entries);
	}
}
