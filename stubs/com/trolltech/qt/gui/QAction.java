// Plain stand-in for Qt Jambi 4: an action keeps its text and checked state; trigger() flips a
// checkable action, then emits triggered.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

public class QAction extends QObject {
	public final Signal1<Boolean> triggered = new Signal1<Boolean>();
	private String text = "";
	private boolean checkable;
	private boolean checked;

	public QAction(QObject parent) {
		super(parent);
	}

	public QAction(String text, QObject parent) {
		super(parent);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	public void setIconText(String text) {
	}

	public void setIcon(QIcon icon) {
	}

	public void setShortcut(QKeySequence.StandardKey key) {
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	public boolean isCheckable() {
		return checkable;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void trigger() {
		if (checkable) {
			checked = !checked;
		}
		triggered.emit(checked);
	}
}
