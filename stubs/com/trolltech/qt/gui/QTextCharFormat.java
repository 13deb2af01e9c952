// Plain stand-in for Qt Jambi 4: a character format, a value that is copied where it is stored.
package com.trolltech.qt.gui;

public class QTextCharFormat implements Cloneable {
	private String fontFamily = "";
	private int fontWeight = QFont.Weight.Normal.value();
	private boolean fontItalic;
	private boolean fontUnderline;
	private double fontPointSize;
	/**
	 * When unset, foreground() gives null here, whereas Qt gives an empty brush.
	 */
	private QBrush foreground;

	public void setFontFamily(String family) {
		fontFamily = family;
	}

	public String fontFamily() {
		return fontFamily;
	}

	public void setFontWeight(int weight) {
		fontWeight = weight;
	}

	public int fontWeight() {
		return fontWeight;
	}

	public void setFontItalic(boolean italic) {
		fontItalic = italic;
	}

	public boolean fontItalic() {
		return fontItalic;
	}

	public void setFontUnderline(boolean underline) {
		fontUnderline = underline;
	}

	public boolean fontUnderline() {
		return fontUnderline;
	}

	public void setFontPointSize(double size) {
		fontPointSize = size;
	}

	public double fontPointSize() {
		return fontPointSize;
	}

	public void setForeground(QBrush brush) {
		foreground = brush;
	}

	public QBrush foreground() {
		return foreground;
	}

	@Override
	public QTextCharFormat clone() {
		try {
			return (QTextCharFormat) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
