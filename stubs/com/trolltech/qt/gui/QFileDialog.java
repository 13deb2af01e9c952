// Plain stand-in for Qt Jambi 4: a file dialog has no user here. It answers the file names that
// a test queued in answers, else as if cancelled (an empty name), and keeps the name it started
// at in lastDirectory.
package com.trolltech.qt.gui;

import java.util.ArrayDeque;
import java.util.Queue;

public class QFileDialog {
	public static final Queue<String> answers = new ArrayDeque<String>();
	public static String lastDirectory;

	public static class Filter {
		public Filter(String filter) {
		}
	}

	public static String getOpenFileName(QWidget parent, String caption, String directory, Filter filter) {
		return answer(directory);
	}

	public static String getSaveFileName(QWidget parent, String caption, String directory, Filter filter) {
		return answer(directory);
	}

	private static String answer(String directory) {
		lastDirectory = directory;
		String answer = answers.poll();
		return answer == null ? "" : answer;
	}
}
