// Plain stand-in for Qt Jambi 4: a colour as its RGB value; QColor() is the invalid colour.
package com.trolltech.qt.gui;

public class QColor {
	public static final QColor black = new QColor(0x000000);
	public static final QColor gray = new QColor(0xa0a0a4);
	public static final QColor darkRed = new QColor(0x800000);
	private final int rgb;

	public QColor() {
		rgb = -1;
	}

	private QColor(int rgb) {
		this.rgb = rgb;
	}

	public boolean isValid() {
		return rgb != -1;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof QColor && ((QColor) other).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}
}
