// Plain stand-in for Qt Jambi 4: an item with its text and its child rows.
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QStandardItem {
	private final String text;
	private final List<QStandardItem> rows = new ArrayList<QStandardItem>();

	public QStandardItem(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	public void appendRow(QStandardItem item) {
		rows.add(item);
	}

	public int rowCount() {
		return rows.size();
	}

	public QStandardItem child(int row) {
		return rows.get(row);
	}
}
