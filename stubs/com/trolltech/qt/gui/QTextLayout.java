// Plain stand-in for Qt Jambi 4: a block's layout holds the format ranges that its syntax
// highlighter set, in the order they were set.
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QTextLayout {
	private final List<FormatRange> additionalFormats = new ArrayList<FormatRange>();

	public static class FormatRange {
		public final int start;
		public final int length;
		public final QTextCharFormat format;

		FormatRange(int start, int length, QTextCharFormat format) {
			this.start = start;
			this.length = length;
			this.format = format;
		}
	}

	public List<FormatRange> additionalFormats() {
		return additionalFormats;
	}
}
