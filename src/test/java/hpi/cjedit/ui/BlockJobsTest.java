/*
 * Exercises the editor through its code toggle, typing and cursor moves. It checks which widgets,
 * menus and toolbars each block context brings and which highlighting formats code blocks get. The
 * last test reads the outline tree of an opened document's code file.
 */
package hpi.cjedit.ui;

import static hpi.cjedit.ui.Editors.action;
import static hpi.cjedit.ui.Editors.editor;
import static hpi.cjedit.ui.Editors.formatAt;
import static hpi.cjedit.ui.Editors.textEdit;
import static hpi.cjedit.ui.Editors.toolBarWith;
import static hpi.cjedit.ui.Editors.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QStandardItemModel;
import com.trolltech.qt.gui.QTextBlock;
import com.trolltech.qt.gui.QTextCharFormat;
import com.trolltech.qt.gui.QTextCursor;
import com.trolltech.qt.gui.QTreeView;

import hpi.cjedit.context.BlockContext;
import hpi.cjedit.ui.toolbars.FormatToolbar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockJobsTest {

	@TempDir
	Path dir;

	@Test
	void theCodeToggleMarksTheBlockAndShowsTheCodeWidgets() {
		TextEditor editor = editor();
		action(editor, "code").trigger();
		assertTrue(textEdit(editor).getCurrentBlockContext().isCode());
		assertTrue(action(editor, "code").isChecked());
		assertTrue(editor.findChildren(QTreeView.class).get(0).isVisible());
		assertTrue(toolBarWith(editor, "Execute program").isVisible());
	}

	@Test
	void typedCodeIsHighlightedWhileTheCursorIsInCode() {
		TextEditor editor = editor();
		CJEditTextEdit textEdit = textEdit(editor);
		action(editor, "code").trigger();
		type(textEdit, "public class A {\n");
		// The line break made a new block, and it keeps the code context of the block it split
		// from.
		assertTrue(((BlockContext) textEdit.document().lastBlock().userData()).isCode());
		QTextBlock code = textEdit.document().firstBlock();
		// Offset 7 is the c of class, a keyword, so it gets the active format: Courier New 10 bold
		// in dark red.
		QTextCharFormat keyword = formatAt(code, "public ".length());
		assertEquals("Courier New", keyword.fontFamily());
		assertEquals(10, keyword.fontPointSize());
		assertEquals(QFont.Weight.Bold.value(), keyword.fontWeight());
		assertEquals(QColor.darkRed, keyword.foreground().color());
		// Offset 13 is the A, not a keyword, so its weight stays normal.
		assertEquals(QFont.Weight.Normal.value(), formatAt(code, "public class ".length()).fontWeight());
		// A fresh SyntaxHighlighter on the same document rehighlights it, and the keyword comes
		// out gray instead of dark red.
		new SyntaxHighlighter(textEdit.document()).rehighlight();
		assertEquals(QColor.gray, formatAt(code, "public ".length()).foreground().color());

		// Toggling again turns the cursor's block to text, so the first block is now code seen
		// from text: 9 point, normal weight, gray.
		action(editor, "code").trigger();
		type(textEdit, "plain words");
		QTextCharFormat inactive = formatAt(code, "public ".length());
		assertEquals(9, inactive.fontPointSize());
		assertEquals(QFont.Weight.Normal.value(), inactive.fontWeight());
		assertEquals(QColor.gray, inactive.foreground().color());
		// The text block gets no highlighting layers, so its layout carries no extra format
		// ranges.
		assertTrue(textEdit.document().lastBlock().layout().additionalFormats().isEmpty());
	}

	@Test
	void movingBetweenCodeAndTextSwapsTheWidgets() {
		TextEditor editor = editor();
		CJEditTextEdit textEdit = textEdit(editor);
		type(textEdit, "hello\n");
		action(editor, "code").trigger();
		type(textEdit, "int a;");
		// Up moves the cursor from the code block into the hello block, and the toggle follows the
		// cursor and unchecks.
		textEdit.moveCursor(QTextCursor.MoveOperation.Up);
		assertFalse(action(editor, "code").isChecked());

		textEdit.moveCursor(QTextCursor.MoveOperation.Down);
		assertTrue(action(editor, "code").isChecked());
		assertFalse(formatMenu(editor).isEnabled() || editor.findChildren(FormatToolbar.class).get(0).isVisible());
		assertTrue(toolBarWith(editor, "Execute program").isVisible() && editor.findChildren(QTreeView.class).get(0).isVisible());

		textEdit.moveCursor(QTextCursor.MoveOperation.Up);
		assertFalse(action(editor, "code").isChecked());
		assertTrue(formatMenu(editor).isEnabled() && editor.findChildren(FormatToolbar.class).get(0).isVisible());
		assertFalse(toolBarWith(editor, "Execute program").isVisible() || editor.findChildren(QTreeView.class).get(0).isVisible());
		// The last block holds int a; and, with the cursor back in text, it is highlighted
		// inactively at 9 point.
		assertEquals(9, formatAt(textEdit.document().lastBlock(), 0).fontPointSize());
	}

	@Test
	void theOutlineListsTheClassesAndLayersOfTheCodeFile() throws IOException {
		// Group 1 catches class Shapes and layer Debug. Group 2 catches draw, if and area (through
		// its throws clause), and if is dropped as a control word. grow(); has no brace after it
		// and never matches.
		Files.writeString(dir.resolve("Shapes.java"), "public class Shapes { void draw() { if (big) { grow(); } }"
				+ " int area(int side) throws Exception { return side; } } layer Debug { void log() { } }");
		Files.writeString(dir.resolve("Shapes.cj"), "<html><body><p>shapes</p></body></html>");
		TextEditor editor = editor();
		// The queued name is what the Open dialog answers.
		QFileDialog.answers.add(dir.resolve("Shapes.cj").toString());
		action(editor, "Open...").trigger();
		// With the document named Shapes.cj, its code file is Shapes.java, which the outline reads
		// once the cursor's block is code.
		action(editor, "code").trigger();
		QStandardItemModel outline = editor.findChildren(QTreeView.class).get(0).model();
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < outline.rowCount(); row++) {
			rows.add(outline.item(row).text());
			for (int child = 0; child < outline.item(row).rowCount(); child++) {
				rows.add("  " + outline.item(row).child(child).text());
			}
		}
		assertEquals(List.of("Shapes", "  draw", "  area", "Debug", "  log"), rows);
	}

	/**
	 * Finds the menu by its title and throws if the editor has none.
	 */
	private static QMenu formatMenu(TextEditor editor) {
		return editor.findChildren(QMenu.class).stream().filter(m -> m.title().equals("Format")).findFirst().orElseThrow();
	}
}
