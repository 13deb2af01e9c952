// Plain stand-in for Qt Jambi 4: the font weights, with Qt 4's values.
package com.trolltech.qt.gui;

public class QFont {
	public enum Weight {
		Normal(50), Bold(75);

		private final int value;

		Weight(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}
}
