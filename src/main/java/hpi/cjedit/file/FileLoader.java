package hpi.cjedit.file;

import com.trolltech.qt.gui.QFileDialog;

import hpi.cjedit.ui.CJEditTextEdit;
import hpi.cjedit.ui.ErrorNotifier;
import hpi.cjedit.ui.TextEditor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Opens a rich text document into the editor and hands its name to the FileHandler, so the next
 * save goes to it.
 */
public class FileLoader {

	private final FileHandler fileHandler;
	private final TextEditor parent;
	private final CJEditTextEdit textWidget;
	private final ErrorNotifier errorNotifier;

	FileLoader(FileHandler fileHandler, TextEditor parent, CJEditTextEdit textWidget, ErrorNotifier errorNotifier) {
		this.fileHandler = fileHandler;
		this.parent = parent;
		this.textWidget = textWidget;
		this.errorNotifier = errorNotifier;
	}

	void onFileOpen() {
		String name = QFileDialog.getOpenFileName(parent, "Open", fileHandler.fileName, null);
		if (name.equals("")) {
			return;
		}
		try {
			textWidget.setHtml(Files.readString(Path.of(name)));
			fileHandler.fileName = name;
		} catch (IOException e) {
			errorNotifier.notifyError(e.toString());
		}
	}
}
