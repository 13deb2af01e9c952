/*
 * Drives the editor window through its actions on the Qt stubs and checks each result on the text
 * edit: the printed screen at start, New, Quit, the edit actions and the format controls. Actions
 * are looked up by their text through the Editors helpers and fired with trigger(). In the stub,
 * trigger() flips a checkable action and then emits triggered with the new checked state.
 */
package hpi.cjedit.ui;

import static hpi.cjedit.ui.Editors.action;
import static hpi.cjedit.ui.Editors.editor;
import static hpi.cjedit.ui.Editors.stdout;
import static hpi.cjedit.ui.Editors.textEdit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QColorDialog;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QFontDatabase;
import com.trolltech.qt.gui.QTextCursor;

import hpi.cjedit.Main;
import hpi.cjedit.context.BlockContext;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartAndEditTest {

	/**
	 * Set by the aboutToQuit slot. It starts false in each test because JUnit Jupiter makes a new
	 * instance per test method by default.
	 */
	private boolean quitting;

	@Test
	void startShowsTheTextEditorWindow() {
		String screen = stdout(() -> Main.main(new String[0]));
		// These are the lines that the stub's QMainWindow.show prints: the title with its size,
		// each menu, then each visible tool bar. A separator prints as "-" and an unchecked
		// checkable action as "[ ]".
		assertEquals(List.of(
				"CJEdit - CJESyntaxHighlighter.cj (800x600)",
				"Menu File: New, -, Open..., Save, Save as..., Export as PDF..., -, Execute program, -, Settings..., -, Quit",
				"Menu Edit: Undo, Redo, -, Paste, Copy, Cut",
				"Menu Format: Bold [ ], Italic [ ], Underline [ ], -, Align Left, Align Right, Align Center, Justify",
				"Tool bar: New, Open..., Save, Export as PDF...",
				"Tool bar: Copy, Cut, Paste, code [ ]",
				"Tool bar: Bold [ ], Italic [ ], Underline [ ], Align Left, Align Center, Align Right, Justify, Pick color"),
				screen.lines().toList());
		assertEquals(new BlockContext(BlockContext.NodeType.Text), textEdit(editor()).getCurrentBlockContext());
	}

	@Test
	void newClearsTheText() {
		TextEditor editor = editor();
		textEdit(editor).insertPlainText("some text");
		action(editor, "New").trigger();
		assertEquals("", textEdit(editor).toPlainText());
	}

	/**
	 * The stub's connect finds this slot by name and arity among declared methods of any access,
	 * so it needs no public modifier.
	 */
	void onAboutToQuit() {
		quitting = true;
	}

	@Test
	void quitEndsTheApplication() {
		// The slot is connected on the instance that initialize creates, and the stub's quit()
		// emits aboutToQuit on that same instance.
		QApplication.initialize(new String[0]);
		QApplication.instance().aboutToQuit.connect(this, "onAboutToQuit()");
		action(editor(), "Quit").trigger();
		assertTrue(quitting);
	}

	@Test
	void editActionsActOnTheText() {
		TextEditor editor = editor();
		CJEditTextEdit textEdit = textEdit(editor);
		textEdit.insertPlainText("hello");
		action(editor, "Undo").trigger();
		assertEquals("", textEdit.toPlainText());
		action(editor, "Redo").trigger();
		assertEquals("hello", textEdit.toPlainText());
		textEdit.selectAll();
		action(editor, "Copy").trigger();
		textEdit.moveCursor(QTextCursor.MoveOperation.End);
		// Copying everything and pasting at the end doubles the text: "hello" plus "hello" gives
		// "hellohello".
		action(editor, "Paste").trigger();
		assertEquals("hellohello", textEdit.toPlainText());
		textEdit.selectAll();
		action(editor, "Cut").trigger();
		assertEquals("", textEdit.toPlainText());
		action(editor, "Paste").trigger();
		assertEquals("hellohello", textEdit.toPlainText());
	}

	@Test
	void formatActionsChangeTheCurrentFormat() {
		TextEditor editor = editor();
		CJEditTextEdit textEdit = textEdit(editor);
		action(editor, "Bold").trigger();
		assertEquals(QFont.Weight.Bold.value(), textEdit.fontWeight());
		// Bold is checkable, so the second trigger unchecks it and the weight returns from 75 to
		// 50, the stub's Qt 4 values.
		action(editor, "Bold").trigger();
		assertEquals(QFont.Weight.Normal.value(), textEdit.fontWeight());
		action(editor, "Italic").trigger();
		action(editor, "Underline").trigger();
		assertTrue(textEdit.fontItalic() && textEdit.fontUnderline());
		action(editor, "Align Right").trigger();
		assertEquals(Qt.AlignmentFlag.AlignRight, textEdit.alignment());
		action(editor, "Align Center").trigger();
		assertEquals(Qt.AlignmentFlag.AlignCenter, textEdit.alignment());
		action(editor, "Justify").trigger();
		assertEquals(Qt.AlignmentFlag.AlignJustify, textEdit.alignment());
		action(editor, "Align Left").trigger();
		assertEquals(Qt.AlignmentFlag.AlignLeft, textEdit.alignment());

		QComboBox fonts = editor.findChildren(QComboBox.class).get(0);
		String family = new QFontDatabase().families().get(0);
		fonts.activated.emit(family);
		// An unknown family is emitted after a real one, and the font must still be the real
		// family.
		fonts.activated.emit("No such family");
		assertEquals(family, textEdit.fontFamily());
		// indexOf(18) is 9 in the stub's standard sizes.
		editor.findChildren(QComboBox.class).get(1).setCurrentIndex(QFontDatabase.standardSizes().indexOf(18));
		assertEquals(18, textEdit.fontPointSize());
		// Only one colour is queued, so the second Pick color gets the stub's invalid colour as if
		// cancelled, and the colour must stay darkRed.
		QColorDialog.answers.add(QColor.darkRed);
		action(editor, "Pick color").trigger();
		assertEquals(QColor.darkRed, textEdit.textColor());
		action(editor, "Pick color").trigger();
		assertEquals(QColor.darkRed, textEdit.textColor());
	}
}
