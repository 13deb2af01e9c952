// Plain stand-in for Qt Jambi 4: the base of the data that a text block carries.
package com.trolltech.qt.gui;

public class QTextBlockUserData {
}
