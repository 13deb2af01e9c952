/*
 * Drives saving, opening, PDF export, executing and the settings dialog through the editor's
 * actions, checking the files they leave in a temporary folder. File dialogs answer from a queue
 * that the tests fill beforehand, and an empty queue acts as a cancel. Tests that touch SETTINGS
 * write it or delete it first.
 */
package hpi.cjedit.ui;

import static hpi.cjedit.ui.Editors.action;
import static hpi.cjedit.ui.Editors.editor;
import static hpi.cjedit.ui.Editors.stderr;
import static hpi.cjedit.ui.Editors.textEdit;
import static hpi.cjedit.ui.Editors.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QTextCursor;

import hpi.cjedit.settings.EditorSettings;
import hpi.cjedit.settings.SettingsDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileJobsTest {

	// the tests run in a folder of their own, so this is not the repository's settings file
	private static final Path SETTINGS = Path.of(TextEditor.SETTINGS_PATH);

	@TempDir
	Path dir;

	@Test
	void saveWritesTheDocumentAndACancelledSaveWritesNothing() throws IOException {
		TextEditor editor = editor();
		// The angle brackets must come back escaped inside the saved HTML paragraph.
		textEdit(editor).insertPlainText("first <draft>");
		Path file = dir.resolve("doc.cj");
		QFileDialog.answers.add(file.toString());
		action(editor, "Save").trigger();
		assertTrue(Files.readString(file).contains("<p>first &lt;draft&gt;</p>"));

		textEdit(editor).insertPlainText(" changed");
		// No answer is queued, so this dialog is cancelled: it still opened at the saved name, and
		// the file keeps its old text.
		action(editor, "Save as...").trigger();
		assertEquals(file.toString(), QFileDialog.lastDirectory);
		assertFalse(Files.readString(file).contains("changed"));
	}

	@Test
	void aFailedWriteShowsTheErrorBox() {
		TextEditor editor = editor();
		// The folder missing does not exist, so writeString throws NoSuchFileException, and the
		// error notice is read from stderr.
		QFileDialog.answers.add(dir.resolve("missing/doc.cj").toString());
		String shown = stderr(() -> action(editor, "Save").trigger());
		assertTrue(shown.startsWith("Error: java.nio.file.NoSuchFileException"), shown);
	}

	@Test
	void openLoadsASavedDocumentAndTheNextSaveStartsThere() {
		Path file = dir.resolve("doc.cj");
		TextEditor writer = editor();
		type(textEdit(writer), "one\ntwo");
		QFileDialog.answers.add(file.toString());
		action(writer, "Save").trigger();

		TextEditor reader = editor();
		QFileDialog.answers.add(file.toString());
		action(reader, "Open...").trigger();
		assertEquals("one\ntwo", textEdit(reader).toPlainText());
		// Opening handed the name to the FileHandler, so this Save dialog starts at it.
		action(reader, "Save").trigger();
		assertEquals(file.toString(), QFileDialog.lastDirectory);
	}

	@Test
	void exportWritesAPdfHoldingTheText() throws IOException {
		TextEditor editor = editor();
		type(textEdit(editor), "Hello PDF\nsecond line");
		Path pdf = dir.resolve("doc.pdf");
		QFileDialog.answers.add(pdf.toString());
		action(editor, "Export as PDF...").trigger();
		try (PDDocument document = Loader.loadPDF(pdf.toFile())) {
			String text = new PDFTextStripper().getText(document);
			assertTrue(text.contains("Hello PDF") && text.contains("second line"), text);
		}
	}

	@Test
	void executeRunsTheCodeBlocksOnlyFromACodeBlock() throws IOException {
		// Line one, the Java Home folder, is empty, so the java on the PATH runs. Line two is the
		// compiler; its path does not end in .jar, so it is run directly.
		Files.writeString(SETTINGS, "\n" + Path.of(System.getProperty("basedir"), "stubs", "jcopc") + "\n");
		TextEditor editor = editor();
		CJEditTextEdit textEdit = textEdit(editor);
		type(textEdit, "Run this:\n");
		action(editor, "code").trigger();
		type(textEdit, "public class Hello {\npublic static void main(String[] args) throws Exception {\n"
				+ "java.nio.file.Files.writeString(java.nio.file.Path.of(\"ran.txt\"), \"ran\");\n}\n}");
		// The document has no name yet, so this answer names it Hello.cj, and its code file
		// becomes Hello.java beside it.
		QFileDialog.answers.add(dir.resolve("Hello.cj").toString());
		action(editor, "Execute program").trigger();
		// Each code block reaches the file with one leading space and no line break, and the text
		// block Run this: is left out.
		assertEquals(" public class Hello { public static void main(String[] args) throws Exception {"
				+ " java.nio.file.Files.writeString(java.nio.file.Path.of(\"ran.txt\"), \"ran\"); } }",
				Files.readString(dir.resolve("Hello.java")));
		// The program writes ran.txt relative to its working folder, so finding it in dir shows it
		// ran in the code file's folder.
		assertEquals("ran", Files.readString(dir.resolve("ran.txt")));

		Files.delete(dir.resolve("ran.txt"));
		Files.delete(dir.resolve("Hello.java"));
		// Start puts the cursor in the text block, from which executing writes and runs nothing.
		textEdit.moveCursor(QTextCursor.MoveOperation.Start);
		action(editor, "Execute program").trigger();
		assertFalse(Files.exists(dir.resolve("Hello.java")) || Files.exists(dir.resolve("ran.txt")));
	}

	@Test
	void settingsOkAndApplyWriteBothPathsAndCancelWritesNothing() throws IOException {
		// A one-line file sets only the Java Home, so the compiler path reads as null, as it also
		// does when the file is gone.
		Files.writeString(SETTINGS, "/opt/jdk/bin/\n");
		TextEditor editor = editor();
		assertNull(EditorSettings.fromFile(TextEditor.SETTINGS_PATH, null).getPathTo(EditorSettings.Settings.JCOPC));
		Files.delete(SETTINGS);
		assertNull(EditorSettings.fromFile(TextEditor.SETTINGS_PATH, null).getPathTo(EditorSettings.Settings.JCOPC));
		button(openSettings(editor), "Cancel").click();
		assertFalse(Files.exists(SETTINGS));

		SettingsDialog dialog = openSettings(editor);
		QFileDialog.answers.addAll(List.of("/opt/jdk/bin/", "/opt/jcop/jcop.jar"));
		// The browse buttons have no text; the first takes the Java Home and the second the
		// compiler, each consuming the next queued answer.
		List<QPushButton> browse = dialog.findChildren(QPushButton.class).stream().filter(b -> b.text().isEmpty()).toList();
		browse.get(0).click();
		browse.get(1).click();
		button(dialog, "Apply").click();
		EditorSettings saved = EditorSettings.fromFile(TextEditor.SETTINGS_PATH, null);
		assertEquals("/opt/jdk/bin/", saved.getPathTo(EditorSettings.Settings.JAVAC));
		assertEquals("/opt/jcop/jcop.jar", saved.getPathTo(EditorSettings.Settings.JCOPC));
		// Apply writes both paths and leaves the dialog open.
		assertTrue(dialog.isVisible());

		Files.delete(SETTINGS);
		dialog = openSettings(editor);
		// OK writes the dialog's fields again after the file was deleted, then closes the dialog.
		button(dialog, "OK").click();
		assertEquals("/opt/jcop/jcop.jar", EditorSettings.fromFile(TextEditor.SETTINGS_PATH, null).getPathTo(EditorSettings.Settings.JCOPC));
		assertFalse(dialog.isVisible());
	}

	private static SettingsDialog openSettings(TextEditor editor) {
		action(editor, "Settings...").trigger();
		List<SettingsDialog> dialogs = editor.findChildren(SettingsDialog.class);
		// Taking the last one found picks the dialog this trigger opened, even if earlier ones are
		// still among the editor's children.
		return dialogs.get(dialogs.size() - 1);
	}

	private static QPushButton button(SettingsDialog dialog, String text) {
		return dialog.findChildren(QPushButton.class).stream().filter(b -> b.text().equals(text)).findFirst().orElseThrow();
	}
}
