// Plain stand-in for Qt Jambi 4: there is no event loop, so exec() returns at once; quit()
// emits aboutToQuit.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

public class QApplication extends QObject {
	private static QApplication instance;
	public final Signal0 aboutToQuit = new Signal0();

	public static void initialize(String[] args) {
		instance = new QApplication();
	}

	public static QApplication instance() {
		return instance;
	}

	public static int exec() {
		return 0;
	}

	public static void quit() {
		instance.aboutToQuit.emit();
	}
}
