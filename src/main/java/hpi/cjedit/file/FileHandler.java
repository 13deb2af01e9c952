package hpi.cjedit.file;

import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QPrinter;

import hpi.cjedit.ui.CJEditTextEdit;
import hpi.cjedit.ui.ErrorNotifier;
import hpi.cjedit.ui.TextEditor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import jcop.lang.CodeWidgets;
import jcop.lang.Composition;

/**
 * Saves the document as rich text, exports it as PDF and writes its code blocks to the code file
 * beside it. Save and Save as both ask for the name, starting at the current one.
 */
public class FileHandler {

	private final TextEditor parent;
	private final CJEditTextEdit textWidget;
	private final ErrorNotifier errorNotifier;
	private final FileLoader fileLoader;
	String fileName;

	public FileHandler(TextEditor parent, CJEditTextEdit textWidget, ErrorNotifier errorNotifier) {
		this.parent = parent;
		this.textWidget = textWidget;
		this.errorNotifier = errorNotifier;
		this.fileLoader = new FileLoader(this, parent, textWidget, errorNotifier);
	}

	/**
	 * A cancelled dialog writes nothing; the name is kept only once the document is written.
	 */
	public void save() {
		String name = QFileDialog.getSaveFileName(parent, "Save", fileName, null);
		if (!name.equals("") && write(name, textWidget.toHtml())) {
			fileName = name;
		}
	}

	void savePDF() {
		String name = QFileDialog.getSaveFileName(parent, "Export as PDF", null, new QFileDialog.Filter("PDF Files (*.pdf)"));
		if (!name.equals("")) {
			QPrinter printer = new QPrinter();
			printer.setOutputFormat(QPrinter.OutputFormat.PdfFormat);
			printer.setOutputFileName(name);
			textWidget.document().print(printer);
		}
	}

	public FileLoader getFileLoader() {
		return fileLoader;
	}

	public String getFileName() {
		return fileName;
	}

	public String getSourceCodeFileName() {
		return sourceCodeFileNameOf(fileName);
	}

	/**
	 * The code file beside a document: the same name with the extension .java.
	 */
	static String sourceCodeFileNameOf(String fileName) {
		if (fileName == null) {
			return null;
		}
		int dot = fileName.lastIndexOf('.');
		return (dot > fileName.lastIndexOf(File.separatorChar) ? fileName.substring(0, dot) : fileName) + ".java";
	}

	// dispatches through the currently active layer composition
	public void saveCode() {
		Composition c = Composition.current();
		c.firstLayer().hpi_cjedit_file_FileHandler_saveCode(this, c);
	}

	public void wrapped$$$saveCode() {
	}

	/**
	 * A document without a name is saved first; if it still has none, no code is written.
	 */
	public void saveCode(CodeWidgets layer, Composition c) {
		if (fileName == null) {
			save();
		}
		if (fileName != null) {
			write(getSourceCodeFileName(), textWidget.getSourceCode());
		}
	}

	private boolean write(String name, String text) {
		try {
			Files.writeString(Path.of(name), text);
			return true;
		} catch (IOException e) {
			errorNotifier.notifyError(e.toString());
			return false;
		}
	}
}
