// Plain stand-in for Qt Jambi 4: a colour dialog has no user here. It answers the colours that a
// test queued in answers, else as if cancelled (the invalid colour).
package com.trolltech.qt.gui;

import java.util.ArrayDeque;
import java.util.Queue;

public class QColorDialog {
	public static final Queue<QColor> answers = new ArrayDeque<QColor>();

	public static QColor getColor(QColor initial, QWidget parent) {
		QColor answer = answers.poll();
		return answer == null ? new QColor() : answer;
	}
}
