// Plain stand-in for Qt Jambi 4: the standard shortcuts that the editor names.
package com.trolltech.qt.gui;

public class QKeySequence {
	public enum StandardKey {
		Save, Undo, Redo, Cut, Copy, Paste, ZoomIn, Bold, Italic, Underline
	}
}
