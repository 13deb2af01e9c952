// Plain stand-in for Qt Jambi 4: the enums of the Qt namespace that the editor uses.
package com.trolltech.qt.core;

public class Qt {
	public enum AlignmentFlag {
		AlignLeft, AlignRight, AlignCenter, AlignJustify
	}

	public enum ToolBarArea {
		TopToolBarArea, BottomToolBarArea
	}
}
