/*
 * A text editor widget that marks each block (paragraph) as prose or code by storing a
 * BlockContext in the block's user data. Callers pass in editor events. onTextChanged tags the
 * cursor's block with the given context and rehighlights, but only when the plain text really
 * differs from the last snapshot. onCursorPositionChanged records the cursor's block and
 * rehighlights. getSourceCode gathers the text of every code-tagged block. Its no-argument form
 * sends the call through the current JCop layer composition.
 */
package hpi.cjedit.ui;

import com.trolltech.qt.gui.QTextBlock;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.context.BlockContext;
import hpi.cjedit.context.ContextProvider;

import java.util.List;

import jcop.lang.CodeEnvironment;
import jcop.lang.Composition;
import jcop.lang.Layer;

public class CJEditTextEdit extends QTextEdit {

	private SyntaxHighlighter syntaxHighlighter;
	/**
	 * Plain text of the whole document at the last textContentChanged call; null until the first
	 * call.
	 */
	private String previousText;
	
	private QTextBlock previousBlock;

	public CJEditTextEdit(QWidget parent) {
		super(parent);

		setTabStopWidth(20);
		
		setFontPointSize(12);
		
		this.syntaxHighlighter = new SyntaxHighlighter( this );
		// Tags the initial block as text, so the first block starts out tagged.
		initBlockContext();
	}

	/**
	 * Updates the snapshot as a side effect: the first call returns true, and a second call with
	 * no edit in between returns false.
	 */
	public boolean textContentChanged()	{
		String curText = this.document().toPlainText();
		String tmpPrevText = previousText;
		previousText = curText;
		if (tmpPrevText == null) { return true; }
		return !( tmpPrevText.equals(curText) );
	}
	
	public boolean blockContextChanged(BlockContext blockContext) {
		BlockContext old = (BlockContext) this.textCursor().block().userData();
		// An untagged block always counts as changed; otherwise BlockContext.equals decides.
		return (old == null) || !( old.equals( blockContext ) );
	}
	
	public void setBlockContext(BlockContext contextMode) {
		// When the contexts are equal, the block keeps its existing context object.
		if( blockContextChanged( contextMode) ) {
			textCursor().block().setUserData(contextMode);
		}
	}
	
	public boolean currentBlockIsEmpty() {
		return textCursor().block().text().length() == 0;
	}
	
	public List<Layer> getCompositionOfPreviousBlock() {
		return ContextProvider.getInstance().getCompositionFor( getPreviousBlock() );
	}
	
	public void setPreviousBlock( QTextBlock previous ) {
		previousBlock = previous;
	}
	
	public QTextBlock getPreviousBlock() {
		return previousBlock;
	}
	
	public List<Layer> getCompositionOfCurrentBlock() {
		return ContextProvider.getInstance().getCompositionFor( getCurrentBlock() );
	}
	
	public QTextBlock getCurrentBlock() {
		return textCursor().block();
	}
	
	public BlockContext getCurrentBlockContext() {
		return (BlockContext) textCursor().block().userData();
	}
	
	private final QTextBlock getFirstBlock() {
		return document().firstBlock();
	}
	
	private final QTextBlock getLastBlock() {
		return document().lastBlock();
	}

	public void onTextChanged(BlockContext blockContext)	{
		if( textContentChanged() ) { 
			setBlockContext( blockContext );
			this.syntaxHighlighter.rehighlight();
		}
	}

	public void onCursorPositionChanged() {
		// Stores the block the cursor has just entered; getCompositionOfPreviousBlock uses it
		// until the next cursor move.
		setPreviousBlock( getCurrentBlock() );
		this.syntaxHighlighter.rehighlight();
	}

	private final void initBlockContext() {
		setBlockContext(
				new BlockContext(BlockContext.NodeType.Text) );
	}
	
	// dispatches through the currently active layer composition
	public String getSourceCode() {
		Composition composition = Composition.current();
		return composition.firstLayer().hpi_cjedit_ui_CJEditTextEdit_getSourceCode( this, composition );
	}
	
	public String wrapped$$$getSourceCode() {
		return null;
	}

	/**
	 * Blocks are visited in document order, and untagged blocks are skipped. Each code block gets
	 * one leading space, so code blocks "int x;" and "x = 1;" give " int x; x = 1;", and a
	 * document with no code blocks gives "".
	 */
	public String getSourceCode(CodeEnvironment _layer, Composition composition) {
		String code = "";
		
	    for (int i = 0; i < document().blockCount(); i++) {
            QTextBlock block = document().findBlockByNumber(i);
            BlockContext context = (BlockContext) block.userData();
            
            if( context == null )
            	continue;
            
            if( context.isCode() ) {
            	code += ( " " + block.text() );
            }
	    }
		
		return code;
	}
}
