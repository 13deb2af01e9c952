// Plain stand-in for Qt Jambi 4: a cursor is a position in the document and the anchor of its
// selection.
package com.trolltech.qt.gui;

public class QTextCursor {
	public enum MoveOperation {
		Start, End, Up, Down
	}

	private final QTextDocument document;
	private final int anchor;
	private final int position;

	QTextCursor(QTextDocument document, int anchor, int position) {
		this.document = document;
		this.anchor = anchor;
		this.position = position;
	}

	public QTextBlock block() {
		return document.findBlock(position);
	}

	public String selectedText() {
		return document.toPlainText().substring(Math.min(anchor, position), Math.max(anchor, position));
	}
}
