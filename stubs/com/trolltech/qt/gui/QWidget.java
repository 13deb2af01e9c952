// Plain stand-in for Qt Jambi 4: a widget draws nothing; it keeps its parent, title, size,
// layout, actions, and its enabled and visible state.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.util.ArrayList;
import java.util.List;

public class QWidget extends QObject {
	private String windowTitle = "";
	private int width;
	private int height;
	private boolean visible;
	private boolean enabled = true;
	private QLayout layout;
	private final List<QAction> actions = new ArrayList<QAction>();

	public QWidget() {
	}

	public QWidget(QWidget parent) {
		super(parent);
	}

	public void setWindowTitle(String title) {
		windowTitle = title;
	}

	public String windowTitle() {
		return windowTitle;
	}

	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public boolean close() {
		hide();
		return true;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * As in Qt, a widget that already has a layout keeps it.
	 */
	public void setLayout(QLayout layout) {
		if (this.layout == null) {
			this.layout = layout;
		}
	}

	public QLayout layout() {
		return layout;
	}

	public void setSizePolicy(QSizePolicy.Policy horizontal, QSizePolicy.Policy vertical) {
	}

	public void addAction(QAction action) {
		actions.add(action);
	}

	public List<QAction> actions() {
		return actions;
	}
}
