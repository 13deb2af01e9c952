/*
 * Shared helpers for the UI tests. Lookups find children by their visible text and throw when none
 * matches, and the capture helpers swap a system stream for a buffer while an action runs.
 */
package hpi.cjedit.ui;

import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QColorDialog;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QTextBlock;
import com.trolltech.qt.gui.QTextCharFormat;
import com.trolltech.qt.gui.QTextLayout;
import com.trolltech.qt.gui.QToolBar;
import com.trolltech.qt.gui.QWidget;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

/**
 * Drives a real TextEditor the way a user does: through its actions and its text widget.
 */
class Editors {

	static TextEditor editor() {
		// Empties both dialogs' answer queues so that nothing a previous test left behind is
		// answered here.
		QFileDialog.answers.clear();
		QColorDialog.answers.clear();
		return new TextEditor();
	}

	static CJEditTextEdit textEdit(TextEditor editor) {
		return editor.findChildren(CJEditTextEdit.class).get(0);
	}

	static QAction action(QWidget owner, String text) {
		return owner.findChildren(QAction.class).stream().filter(a -> a.text().equals(text)).findFirst().orElseThrow();
	}

	static QToolBar toolBarWith(TextEditor editor, String actionText) {
		return editor.findChildren(QToolBar.class).stream()
				.filter(bar -> bar.actions().stream().anyMatch(a -> a.text().equals(actionText))).findFirst().orElseThrow();
	}

	/**
	 * Types as keystrokes do: each line ends before the next one starts.
	 */
	static void type(CJEditTextEdit textEdit, String text) {
		// The lookbehind splits after each line break and keeps it, so a\nb becomes a\n and b.
		for (String line : text.split("(?<=\n)")) {
			textEdit.insertPlainText(line);
		}
	}

	/**
	 * The highlighting format of one character: the last range set over it.
	 */
	static QTextCharFormat formatAt(QTextBlock block, int index) {
		// Stays null when no range covers the index.
		QTextCharFormat format = null;
		for (QTextLayout.FormatRange range : block.layout().additionalFormats()) {
			// The range is half-open: start 7 with length 5 covers indexes 7 to 11.
			if (range.start <= index && index < range.start + range.length) {
				format = range.format;
			}
		}
		return format;
	}

	static String stdout(Runnable action) {
		return capture(System.out, System::setOut, action);
	}

	static String stderr(Runnable action) {
		return capture(System.err, System::setErr, action);
	}

	private static String capture(PrintStream original, Consumer<PrintStream> redirect, Runnable action) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		redirect.accept(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			// Restored in finally, so a failing action cannot leave the stream redirected for
			// later tests.
			redirect.accept(original);
		}
		return bytes.toString();
	}
}
