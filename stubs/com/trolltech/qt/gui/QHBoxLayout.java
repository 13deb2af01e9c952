// Plain stand-in for Qt Jambi 4: a horizontal box layout.
package com.trolltech.qt.gui;

public class QHBoxLayout extends QLayout {
}
