// Plain stand-in for Qt Jambi 4: a combo box keeps its items and current index, and emits
// currentIndexChanged when that index changes. Nobody picks an entry here, so activated is
// emitted only by a test.
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QComboBox extends QWidget {
	public final Signal1<String> activated = new Signal1<String>();
	public final Signal1<Integer> currentIndexChanged = new Signal1<Integer>();
	private final List<String> items = new ArrayList<String>();
	private int currentIndex = -1;

	public void addItems(List<String> texts) {
		for (String text : texts) {
			addItem(text);
		}
	}

	public void addItem(String text) {
		items.add(text);
		if (currentIndex < 0) {
			setCurrentIndex(0);
		}
	}

	public String itemText(int index) {
		return items.get(index);
	}

	public void setCurrentIndex(int index) {
		if (index != currentIndex) {
			currentIndex = index;
			currentIndexChanged.emit(index);
		}
	}

	public void setEditable(boolean editable) {
	}

	public void setCompleter(QCompleter completer) {
	}
}
