// Plain stand-in for Qt Jambi 4: QRegExp over java.util.regex.
package com.trolltech.qt.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QRegExp {
	private final Pattern pattern;
	private int matchedLength = -1;

	public QRegExp(String pattern) {
		this.pattern = Pattern.compile(pattern);
	}

	public int indexIn(String text) {
		return indexIn(text, 0);
	}

	public int indexIn(String text, int offset) {
		Matcher matcher = pattern.matcher(text);
		// A negative offset makes find throw here, unlike Qt, where it counts back from the end.
		if (matcher.find(offset)) {
			matchedLength = matcher.end() - matcher.start();
			return matcher.start();
		}
		matchedLength = -1;
		return -1;
	}

	public int matchedLength() {
		return matchedLength;
	}
}
