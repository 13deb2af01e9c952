// Plain stand-in for Qt Jambi 4: a paragraph of the document with its text, its user data and
// its layout. The same block object stands for the paragraph while it lives.
package com.trolltech.qt.gui;

public class QTextBlock {
	String text;
	private QTextBlockUserData userData;
	private final QTextLayout layout = new QTextLayout();

	QTextBlock(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	public QTextBlockUserData userData() {
		return userData;
	}

	public void setUserData(QTextBlockUserData data) {
		userData = data;
	}

	public QTextLayout layout() {
		return layout;
	}
}
