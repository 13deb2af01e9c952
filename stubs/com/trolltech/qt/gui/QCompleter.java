// Plain stand-in for Qt Jambi 4: nobody types here, so a completer keeps nothing.
package com.trolltech.qt.gui;

import java.util.List;

public class QCompleter {
	public QCompleter(List<String> completions) {
	}
}
