package hpi.cjedit.context;

import com.trolltech.qt.gui.QTextBlockUserData;

/**
 * Marks a block as text or code. Two contexts are equal when their node types are.
 */
public class BlockContext extends QTextBlockUserData {

	public static enum NodeType {
		Text,
		Code,
	}

	private final NodeType nodeType;

	public BlockContext(NodeType nodeType) {
		this.nodeType = nodeType;
	}

	public boolean isCode() {
		return nodeType == NodeType.Code;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BlockContext && ((BlockContext) other).nodeType == nodeType;
	}

	@Override
	public int hashCode() {
		return nodeType.hashCode();
	}
}
