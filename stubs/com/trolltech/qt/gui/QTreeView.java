// Plain stand-in for Qt Jambi 4: a tree view keeps the model it shows.
package com.trolltech.qt.gui;

public class QTreeView extends QWidget {
	private QStandardItemModel model;

	public QTreeView(QWidget parent) {
		super(parent);
	}

	public void setModel(QStandardItemModel model) {
		this.model = model;
	}

	public QStandardItemModel model() {
		return model;
	}
}
