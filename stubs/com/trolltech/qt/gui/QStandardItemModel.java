// Plain stand-in for Qt Jambi 4: a model whose top-level rows hang under an invisible root item.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

public class QStandardItemModel extends QObject {
	private QStandardItem root = new QStandardItem("");

	public void clear() {
		root = new QStandardItem("");
	}

	public void appendRow(QStandardItem item) {
		root.appendRow(item);
	}

	public int rowCount() {
		return root.rowCount();
	}

	public QStandardItem item(int row) {
		return root.child(row);
	}
}
