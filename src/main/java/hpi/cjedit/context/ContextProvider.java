package hpi.cjedit.context;

import com.trolltech.qt.gui.QTextBlock;

import java.util.List;

import jcop.lang.ActiveJavaSyntaxHighlighting;
import jcop.lang.CodeEnvironment;
import jcop.lang.CodeWidgets;
import jcop.lang.InactiveJavaSyntaxHighlighting;
import jcop.lang.JavaSyntaxHighlighting;
import jcop.lang.Layer;
import jcop.lang.RTFWidgets;

/**
 * Maps a block's context to the layers that are active for it.
 */
public class ContextProvider {

	private static final ContextProvider instance = new ContextProvider();

	public static ContextProvider getInstance() {
		return instance;
	}

	/**
	 * The widget layers: code gets CodeWidgets and CodeEnvironment, text gets RTFWidgets, and a
	 * block without context (or no block) gets none.
	 */
	public List<Layer> getCompositionFor(QTextBlock block) {
		if (block == null || block.userData() == null) {
			return List.of();
		}
		if (isCode(block)) {
			return List.of(CodeWidgets.CodeWidgets, CodeEnvironment.CodeEnvironment);
		}
		return List.of(RTFWidgets.RTFWidgets);
	}

	/**
	 * The highlighting layers of a block, which depend on whether the block under the cursor is
	 * code too. Text gets none and keeps its own format.
	 */
	public List<Layer> getCompositionFor(QTextBlock block, QTextBlock currentBlock) {
		if (!isCode(block)) {
			return List.of();
		}
		if (isCode(currentBlock)) {
			return List.of(JavaSyntaxHighlighting.JavaSyntaxHighlighting, ActiveJavaSyntaxHighlighting.ActiveJavaSyntaxHighlighting);
		}
		return List.of(InactiveJavaSyntaxHighlighting.InactiveJavaSyntaxHighlighting);
	}

	private static boolean isCode(QTextBlock block) {
		return block != null && block.userData() != null && ((BlockContext) block.userData()).isCode();
	}
}
