/*
 * Checks ContextProvider's mapping from block contexts to layer lists, and OutlineModel's rebuild
 * rules, on a plain QTextEdit and a temporary code file.
 */
package hpi.cjedit.context;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.trolltech.qt.gui.QTextBlock;
import com.trolltech.qt.gui.QTextEdit;

import hpi.cjedit.context.programming.OutlineModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jcop.lang.ActiveJavaSyntaxHighlighting;
import jcop.lang.CodeEnvironment;
import jcop.lang.CodeWidgets;
import jcop.lang.InactiveJavaSyntaxHighlighting;
import jcop.lang.JavaSyntaxHighlighting;
import jcop.lang.RTFWidgets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContextRulesTest {

	@Test
	void eachBlockGetsTheLayersOfItsContext() {
		QTextEdit textEdit = new QTextEdit(null);
		// Three lines give three blocks; the third gets no user data and so stands for a block
		// without context.
		textEdit.insertPlainText("text\ncode\nnew");
		QTextBlock text = textEdit.document().findBlockByNumber(0);
		QTextBlock code = textEdit.document().findBlockByNumber(1);
		QTextBlock none = textEdit.document().findBlockByNumber(2);
		text.setUserData(new BlockContext(BlockContext.NodeType.Text));
		code.setUserData(new BlockContext(BlockContext.NodeType.Code));
		ContextProvider provider = ContextProvider.getInstance();

		assertEquals(List.of(RTFWidgets.RTFWidgets), provider.getCompositionFor(text));
		assertEquals(List.of(CodeWidgets.CodeWidgets, CodeEnvironment.CodeEnvironment), provider.getCompositionFor(code));
		assertEquals(List.of(), provider.getCompositionFor(none));
		assertEquals(List.of(), provider.getCompositionFor(null));

		assertEquals(List.of(JavaSyntaxHighlighting.JavaSyntaxHighlighting, ActiveJavaSyntaxHighlighting.ActiveJavaSyntaxHighlighting),
				provider.getCompositionFor(code, code));
		// The second argument is the cursor's block: code seen from text drops to the inactive
		// layer, and text gets nothing even with the cursor in code.
		assertEquals(List.of(InactiveJavaSyntaxHighlighting.InactiveJavaSyntaxHighlighting), provider.getCompositionFor(code, text));
		assertEquals(List.of(), provider.getCompositionFor(text, code));
	}

	@Test
	void theOutlineIsReadAfreshAndEmptyWithoutACodeFile(@TempDir Path dir) throws IOException {
		Path file = dir.resolve("A.java");
		// Here DECLARATION matches class A, run() { and while (true) {, and the control word while
		// is dropped, leaving one class with one method.
		Files.writeString(file, "class A { void run() { while (true) { } } }");
		OutlineModel model = new OutlineModel();
		model.build(file.toString());
		// A second build must not add rows, because build clears the model before reading.
		model.build(file.toString());
		assertEquals(1, model.rowCount());
		assertEquals(1, model.item(0).rowCount());
		// Reading the missing file throws, and build returns after its clear, so the earlier rows
		// are gone.
		model.build(dir.resolve("Missing.java").toString());
		assertEquals(0, model.rowCount());
		// Refilled first so that build(null) has rows to clear.
		model.build(file.toString());
		model.build(null);
		assertEquals(0, model.rowCount());
	}
}
