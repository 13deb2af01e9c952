package hpi.cjedit.context.programming;

import com.trolltech.qt.gui.QStandardItem;
import com.trolltech.qt.gui.QStandardItemModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The classes and layers declared in a code file, each with its methods as child rows.
 */
public class OutlineModel extends QStandardItemModel {

	// a class or layer declaration, or a name followed by a parameter list and a body
	private static final Pattern DECLARATION = Pattern.compile(
			"\\b(?:class|layer)\\s+(\\w+)|(\\w+)\\s*\\([^()]*\\)\\s*(?:throws\\s+[\\w.,\\s]+)?\\{");
	private static final List<String> CONTROL_WORDS = List.of(
			"if", "for", "while", "switch", "catch", "try", "synchronized", "with", "without");

	/**
	 * Empties the model and reads the declarations again; a missing file or a null name leaves
	 * it empty. A method belongs to the class or layer declared last before it.
	 */
	public void build(String sourceCodeFileName) {
		clear();
		String code;
		try {
			code = sourceCodeFileName == null ? "" : Files.readString(Path.of(sourceCodeFileName));
		} catch (IOException e) {
			return;
		}
		QStandardItem declaration = null;
		Matcher matcher = DECLARATION.matcher(code);
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				declaration = new QStandardItem(matcher.group(1));
				appendRow(declaration);
			} else if (declaration != null && !CONTROL_WORDS.contains(matcher.group(2))) {
				declaration.appendRow(new QStandardItem(matcher.group(2)));
			}
		}
	}
}
