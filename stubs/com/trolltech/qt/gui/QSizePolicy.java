// Plain stand-in for Qt Jambi 4: the size policy that the settings dialog names.
package com.trolltech.qt.gui;

public class QSizePolicy {
	public enum Policy {
		Fixed
	}
}
