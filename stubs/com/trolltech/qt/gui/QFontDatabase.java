// Plain stand-in for Qt Jambi 4: the font families are the JDK's, the sizes are Qt's standard
// sizes.
package com.trolltech.qt.gui;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.List;

public class QFontDatabase {
	public List<String> families() {
		return Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
	}

	public static List<Integer> standardSizes() {
		return Arrays.asList(6, 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72);
	}
}
