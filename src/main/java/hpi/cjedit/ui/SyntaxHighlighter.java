/*
 * Highlights each block of a Qt text document through the current jcop Composition.
 * highlightBlock, which Qt calls for each block, asks ContextProvider for the layers that fit this
 * block and the editor's current block, and activates them. It then calls highlightCurrentBlock,
 * which passes the call to the composition's first layer. The layer-taking overloads hold the
 * per-layer bodies: the ActiveJavaSyntaxHighlighting one applies a base font and then bold
 * dark-red keywords, and the InactiveJavaSyntaxHighlighting one grays the whole block. Keywords
 * come from layered state, and each keyword is a regular expression applied with QRegExp.
 */
package hpi.cjedit.ui;

import com.trolltech.qt.core.QRegExp;
import com.trolltech.qt.gui.QBrush;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QSyntaxHighlighter;
import com.trolltech.qt.gui.QTextCharFormat;
import com.trolltech.qt.gui.QTextDocument;

import hpi.cjedit.context.ContextProvider;

import java.util.List;

import jcop.lang.ActiveJavaSyntaxHighlighting;
import jcop.lang.Composition;
import jcop.lang.InactiveJavaSyntaxHighlighting;
import jcop.lang.JCopAspect;
import jcop.lang.JavaSyntaxHighlighting;
import jcop.lang.LayeredState;

import org.aspectj.runtime.internal.AroundClosure;

public class SyntaxHighlighter extends QSyntaxHighlighter {
	private CJEditTextEdit parentEdit;
	public String[] javaKeywords;

	public SyntaxHighlighter(CJEditTextEdit parent) {
		super(parent);
		parentEdit = parent;
	}

	public SyntaxHighlighter(QTextDocument parent) {
		super(parent);
	}

	/**
	 * The keyword list depends on the active layers. The call goes to the current composition's
	 * first layer, which receives this highlighter and the composition.
	 */
	protected String[] getKeywords() {
		Composition composition = Composition.current();
		return composition.firstLayer().hpi_cjedit_ui_SyntaxHighlighter_getKeywords(this, composition);
	}

	// Activates the layers of the current block while it is highlighted
	protected void highlightBlock(String text) {
		// The layers depend on both the block being highlighted and the editor's current block.
		// Only the CJEditTextEdit constructor sets parentEdit; without an editor there is no
		// current block, so code blocks are highlighted as inactive.
		List layersForCurrentBlock = ContextProvider.getInstance().getCompositionFor(currentBlock(), parentEdit == null ? null : parentEdit.getCurrentBlock());
		// The finally block restores the composition kept here, so this block's layers reach
		// neither the next block nor other callers, even when highlighting throws.
		Composition previousComposition = Composition.current().activateLayer(layersForCurrentBlock);
		
		try {
			
			highlightCurrentBlock(text);
		} finally {
			Composition.setComposition(previousComposition);
		}
	}

	/**
	 * Passes the call to the composition's first layer, together with the composition and the
	 * block text.
	 */
	private final void highlightCurrentBlock(String text) {
		Composition composition = Composition.current();
		composition.firstLayer().hpi_cjedit_ui_SyntaxHighlighter_highlightCurrentBlock(this, composition, text);
	}

	/**
	 * Compiles each keyword as its own QRegExp and scans the whole block once per keyword. The
	 * default list of 36 keywords therefore means 36 scans. An empty keyword array formats
	 * nothing.
	 */
	void highlightKeywords(String text, QTextCharFormat textCharFormat) {
		String[] keywords = getKeywords();
		for (int i = 0; i < keywords.length; i++) {
			String keyword = keywords[i];
			QRegExp regExp = new QRegExp(keyword);
			highlightPattern(text, regExp, textCharFormat);
		}
	}

	/**
	 * Formats matches from left to right, and each search resumes at index + length. For example,
	 * "\\bint\\b" in "int a; int b" matches at 0 with length 3; the next search starts at 3 and
	 * matches at 7.
	 */
	void highlightPattern(String text, QRegExp pattern, QTextCharFormat textCharFormat) {
		int index = pattern.indexIn(text);
		while (index >= 0) {
			int length = pattern.matchedLength();
			setFormat(index, length, textCharFormat);
			index = pattern.indexIn(text, index + length);
		}
	}

	/**
	 * Every keyword is wrapped in \b word boundaries, so "int" is not matched inside "print".
	 */
	public LayeredState<String[]> field_javaKeywords_forLayerJavaSyntaxHighlighting = new LayeredState<String[]>(
			new String[]{"\\bwithout\\b","\\blayer\\b","\\bwith\\b", "\\bclass\\b", "\\bpublic\\b", "\\bprivate\\b", "\\bprotected\\b", "\\babstract\\b", "\\bfinal\\b", "\\bstatic\\b", "\\bvoid\\b", "\\bint\\b", "\\bfloat\\b",
					"\\bboolean\\b", "\\bdouble\\b", "\\benum\\b", "\\btrue\\b", "\\bfalse\\b", "\\bif\\b", "\\bbreak\\b", "\\bswitch\\b", "\\bcase\\b", "\\breturn\\b", "\\bthis\\b", "\\bfor\\b", "\\bwhile\\b", "\\bimport\\b",
					"\\bbefore\\b", "\\bafter\\b", "\\bextends\\b", "\\bimplements\\b", "\\bpackage\\b", "\\bthrow\\b", "\\bthrows\\b", "\\bnew\\b", "\\bsuper\\b" });

	/**
	 * Holds the same 36 keyword patterns as the field above.
	 */
	public LayeredState<String[]> wrapped$$$javaKeywords = new LayeredState<String[]>(
			new String[]{"\\bwithout\\b","\\blayer\\b","\\bwith\\b", "\\bclass\\b", "\\bpublic\\b", "\\bprivate\\b", "\\bprotected\\b", "\\babstract\\b", "\\bfinal\\b", "\\bstatic\\b", "\\bvoid\\b", "\\bint\\b", "\\bfloat\\b",
					"\\bboolean\\b", "\\bdouble\\b", "\\benum\\b", "\\btrue\\b", "\\bfalse\\b", "\\bif\\b", "\\bbreak\\b", "\\bswitch\\b", "\\bcase\\b", "\\breturn\\b", "\\bthis\\b", "\\bfor\\b", "\\bwhile\\b", "\\bimport\\b",
					"\\bbefore\\b", "\\bafter\\b", "\\bextends\\b", "\\bimplements\\b", "\\bpackage\\b", "\\bthrow\\b", "\\bthrows\\b", "\\bnew\\b", "\\bsuper\\b" });

	
	/**
	 * Ignores the layer argument and returns the same layered state for every layer.
	 */
	public LayeredState<String[]> field_javaKeywords_forLayerJavaSyntaxHighlighting(JavaSyntaxHighlighting layer) {
		return field_javaKeywords_forLayerJavaSyntaxHighlighting;
	}
	
	
	
	 public LayeredState<String[]> wrapped$$$javaKeywords () {
		return wrapped$$$javaKeywords;
	}

	 
	 // basis
	 public String[] wrapped$$$getKeywords() {
		 // An empty array means highlightKeywords sets no format when this version supplies the
		 // keywords.
		 return new String[] {};
	 }
	 
	 // composition sensitive
	 public String[] getKeywords(JavaSyntaxHighlighting layer, Composition composition) {
		 // Reads the keywords through currentJavaKeywords, which looks them up in the layered
		 // state of the composition's first layer.
		 return (String[]) currentJavaKeywords(this, this, JCopAspect.aspectOf(), this, null);
	 }


	 /**
	  * Leaves the block's formatting as Qt already has it.
	  */
	 public void wrapped$$$highlightCurrentBlock(String text) {
	 }

	 // aktiv
	 public void highlightCurrentBlock(ActiveJavaSyntaxHighlighting layer, Composition composition, String text) {
		 QTextCharFormat textCharFormat = new QTextCharFormat();
		 textCharFormat.setFontFamily("Courier New");
		 textCharFormat.setFontWeight(QFont.Weight.Normal.value());
		 textCharFormat.setFontItalic(false);
		 textCharFormat.setFontPointSize(10);
		 // The whole block gets the plain 10-point format first. Keywords are formatted
		 // afterwards, so their bold dark-red format overrides it.
		 setFormat(0, text.length(), textCharFormat);
		 textCharFormat.setFontWeight(QFont.Weight.Bold.value());
		 textCharFormat.setForeground(new QBrush(QColor.darkRed));
		 highlightKeywords(text, textCharFormat);
	}

	 	// inaktiv
		public void highlightCurrentBlock(InactiveJavaSyntaxHighlighting layer, Composition composition, String text) {
			// One gray 9-point format covers the block, one point smaller than the active layout,
			// and there is no keyword pass.
			QTextCharFormat textCharFormat = new QTextCharFormat();
			textCharFormat.setFontFamily("Courier New");
			textCharFormat.setFontWeight(QFont.Weight.Normal.value());
			textCharFormat.setFontItalic(false);
			textCharFormat.setFontPointSize(9);
			textCharFormat.setForeground(new QBrush(QColor.gray));
			setFormat(0, text.length(), textCharFormat);
		}

	private static final String[] readJavaKeywords(SyntaxHighlighter target, SyntaxHighlighter thisObj) {
		return thisObj.javaKeywords;
	}

	// Reads the keywords from the layered state of the first active layer
	private static final Object currentJavaKeywords(SyntaxHighlighter thisObj, SyntaxHighlighter target, JCopAspect jcopInstance, SyntaxHighlighter thisObjSave, AroundClosure thisClosure) {
		// Of the parameters, only thisObjSave is used. get() yields the String[] held by the
		// returned layered state.
		return Composition.current().firstLayer().hpi_cjedit_ui_SyntaxHighlighter_javaKeywords(thisObjSave,Composition.current()).get();
	}

}
