// Plain stand-in for Qt Jambi 4: rehighlight() runs highlightBlock over every block of the
// document; setFormat records a copy of the format on the current block's layout.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

public abstract class QSyntaxHighlighter extends QObject {
	private final QTextDocument document;
	private QTextBlock currentBlock;

	public QSyntaxHighlighter(QTextEdit parent) {
		super(parent);
		document = parent.document();
	}

	public QSyntaxHighlighter(QTextDocument parent) {
		super(parent);
		document = parent;
	}

	protected abstract void highlightBlock(String text);

	protected QTextBlock currentBlock() {
		return currentBlock;
	}

	protected void setFormat(int start, int count, QTextCharFormat format) {
		currentBlock.layout().additionalFormats().add(new QTextLayout.FormatRange(start, count, format.clone()));
	}

	public void rehighlight() {
		for (QTextBlock block : document.blocks) {
			currentBlock = block;
			block.layout().additionalFormats().clear();
			highlightBlock(block.text);
		}
		currentBlock = null;
	}
}
