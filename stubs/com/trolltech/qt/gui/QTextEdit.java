// Plain stand-in for Qt Jambi 4: a text edit over a QTextDocument with one cursor. Each edit
// emits textChanged, then cursorPositionChanged, and can be undone; the current character format
// and alignment are kept as set.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Edits through insertPlainText snapshot the blocks and their texts before changing the document,
 * so undo and redo can swap those snapshots back.
 */
public class QTextEdit extends QWidget {
	/**
	 * Copy and paste share this static string across all editors, unlike Qt, which uses the system
	 * clipboard.
	 */
	private static String clipboard = "";
	public final Signal0 textChanged = new Signal0();
	public final Signal0 cursorPositionChanged = new Signal0();
	private final QTextDocument document = new QTextDocument();
	private int anchor;
	private int position;
	private final QTextCharFormat format = new QTextCharFormat();
	private Qt.AlignmentFlag alignment = Qt.AlignmentFlag.AlignLeft;
	private final Deque<State> undoStack = new ArrayDeque<State>();
	private final Deque<State> redoStack = new ArrayDeque<State>();

	private record State(List<QTextBlock> blocks, List<String> texts, int position) {
	}

	public QTextEdit(QWidget parent) {
		super(parent);
	}

	public QTextDocument document() {
		return document;
	}

	public QTextCursor textCursor() {
		return new QTextCursor(document, anchor, position);
	}

	/**
	 * Up and Down keep the column where the next block is long enough.
	 */
	public void moveCursor(QTextCursor.MoveOperation operation) {
		switch (operation) {
		case Start -> moveTo(0, 0);
		case End -> moveTo(toPlainText().length(), toPlainText().length());
		case Up, Down -> {
			int index = document.blockIndex(position);
			int target = operation == QTextCursor.MoveOperation.Up ? index - 1 : index + 1;
			if (target >= 0 && target < document.blockCount()) {
				int column = Math.min(position - document.start(index), document.findBlockByNumber(target).text.length());
				moveTo(document.start(target) + column, document.start(target) + column);
			}
		}
		}
	}

	public void selectAll() {
		moveTo(0, toPlainText().length());
	}

	private void moveTo(int anchor, int position) {
		boolean moved = position != this.position;
		this.anchor = anchor;
		this.position = position;
		if (moved) {
			cursorPositionChanged.emit();
		}
	}

	public void insertPlainText(String text) {
		undoStack.push(state());
		redoStack.clear();
		int from = Math.min(anchor, position);
		document.remove(from, Math.max(anchor, position));
		document.insert(from, text);
		anchor = position = from + text.length();
		changed();
	}

	private void changed() {
		textChanged.emit();
		cursorPositionChanged.emit();
	}

	public String toPlainText() {
		return document.toPlainText();
	}

	public String toHtml() {
		return document.toHtml();
	}

	public void setHtml(String html) {
		document.setHtml(html);
		undoStack.clear();
		redoStack.clear();
		anchor = position = 0;
		changed();
	}

	public void clear() {
		setHtml("");
	}

	public void copy() {
		if (anchor != position) {
			clipboard = textCursor().selectedText();
		}
	}

	public void cut() {
		if (anchor != position) {
			copy();
			insertPlainText("");
		}
	}

	public void paste() {
		insertPlainText(clipboard);
	}

	public void undo() {
		step(undoStack, redoStack);
	}

	public void redo() {
		step(redoStack, undoStack);
	}

	private void step(Deque<State> from, Deque<State> to) {
		if (from.isEmpty()) {
			return;
		}
		to.push(state());
		State state = from.pop();
		document.blocks.clear();
		document.blocks.addAll(state.blocks());
		for (int i = 0; i < state.blocks().size(); i++) {
			state.blocks().get(i).text = state.texts().get(i);
		}
		anchor = position = state.position();
		changed();
	}

	private State state() {
		List<String> texts = new ArrayList<String>();
		for (QTextBlock block : document.blocks) {
			texts.add(block.text);
		}
		return new State(new ArrayList<QTextBlock>(document.blocks), texts, position);
	}

	/**
	 * The width is ignored here, unlike Qt, which sets the tab stop distance.
	 */
	public void setTabStopWidth(int width) {
	}

	public void setFontPointSize(double size) {
		format.setFontPointSize(size);
	}

	public double fontPointSize() {
		return format.fontPointSize();
	}

	public void setFontWeight(int weight) {
		format.setFontWeight(weight);
	}

	public int fontWeight() {
		return format.fontWeight();
	}

	public void setFontItalic(boolean italic) {
		format.setFontItalic(italic);
	}

	public boolean fontItalic() {
		return format.fontItalic();
	}

	public void setFontUnderline(boolean underline) {
		format.setFontUnderline(underline);
	}

	public boolean fontUnderline() {
		return format.fontUnderline();
	}

	public void setFontFamily(String family) {
		format.setFontFamily(family);
	}

	public String fontFamily() {
		return format.fontFamily();
	}

	public void setTextColor(QColor color) {
		format.setForeground(new QBrush(color));
	}

	public QColor textColor() {
		return format.foreground().color();
	}

	/**
	 * Kept as one value for the editor, unlike Qt, which applies alignment to the current
	 * paragraph.
	 */
	public void setAlignment(Qt.AlignmentFlag alignment) {
		this.alignment = alignment;
	}

	public Qt.AlignmentFlag alignment() {
		return alignment;
	}
}
