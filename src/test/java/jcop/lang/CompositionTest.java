/*
 * Checks the layer composition: activating layers puts them in front and returns the prior
 * composition, a layered call passes through the active layers to its base variant, and a field
 * advised by JCopAspect reads the layer's state while that layer is active. Each test restores the
 * saved composition in finally, so a failed assertion leaves no layers active afterwards.
 */
package jcop.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.trolltech.qt.gui.QTextDocument;

import hpi.cjedit.context.BlockContext;
import hpi.cjedit.ui.CJEditTextEdit;
import hpi.cjedit.ui.SyntaxHighlighter;

import java.util.List;

import org.junit.jupiter.api.Test;

class CompositionTest {

	@Test
	void activateLayerPutsTheLayersInFrontAndHandsBackWhatItReplaced() {
		Composition before = Composition.current();
		try {
			// The returned composition is the one that was current before the call, here the same
			// object.
			assertSame(before, before.activateLayer(List.of(RTFWidgets.RTFWidgets)));
			Composition.current().activateLayer(List.of(CodeWidgets.CodeWidgets, RTFWidgets.RTFWidgets));
			Composition c = Composition.current();
			assertSame(CodeWidgets.CodeWidgets, c.firstLayer());
			assertSame(RTFWidgets.RTFWidgets, c.next(CodeWidgets.CodeWidgets));
			assertTrue(c.next(RTFWidgets.RTFWidgets) instanceof BaseLayer);
		} finally {
			Composition.setComposition(before);
		}
		assertTrue(Composition.current().firstLayer() instanceof BaseLayer);
	}

	@Test
	void aCallRunsThroughTheActiveLayersAndEndsInTheBaseVariant() {
		CJEditTextEdit textEdit = new CJEditTextEdit(null);
		textEdit.insertPlainText("text\nint a;\na++;");
		textEdit.document().findBlockByNumber(1).setUserData(new BlockContext(BlockContext.NodeType.Code));
		textEdit.document().findBlockByNumber(2).setUserData(new BlockContext(BlockContext.NodeType.Code));
		// With no layers active the result is null. With both layers active, each Code block is
		// joined after a space and the Text block is skipped.
		assertNull(textEdit.getSourceCode());
		Composition before = Composition.current().activateLayer(List.of(CodeWidgets.CodeWidgets, CodeEnvironment.CodeEnvironment));
		try {
			assertEquals(" int a; a++;", textEdit.getSourceCode());
		} finally {
			Composition.setComposition(before);
		}
	}

	@Test
	void aFieldReadsTheStateOfTheFirstLayerElseTheBaseState() {
		SyntaxHighlighter highlighter = new SyntaxHighlighter(new QTextDocument());
		String[] base = { "\\bbase\\b" };
		String[] layered = { "\\blayered\\b" };
		highlighter.wrapped$$$javaKeywords.set(base);
		JCopAspect aspect = JCopAspect.aspectOf();
		Composition before = Composition.current().activateLayer(List.of(JavaSyntaxHighlighting.JavaSyntaxHighlighting));
		try {
			// Calls the aspect's around advice for the field's write and read directly. The write
			// made while the layer is active lands in the layer's field, so the base field still
			// holds base afterwards.
			aspect.ajc$around$jcop_lang_JCopAspect$11$88100d0(layered, highlighter, null);
			assertSame(layered, aspect.ajc$around$jcop_lang_JCopAspect$12$b2e12270(highlighter, null));
		} finally {
			Composition.setComposition(before);
		}
		assertSame(base, aspect.ajc$around$jcop_lang_JCopAspect$12$b2e12270(highlighter, null));
		assertSame(layered, highlighter.field_javaKeywords_forLayerJavaSyntaxHighlighting.get());
	}
}
