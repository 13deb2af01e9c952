package hpi.cjedit.file;

import hpi.cjedit.settings.EditorSettings;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import jcop.lang.CodeEnvironment;
import jcop.lang.Composition;

/**
 * Compiles the code file of a document with the JCop compiler and runs it with the configured
 * Java, its output on the console.
 */
public class FileExecutor {

	// dispatches through the currently active layer composition
	public void execute(String filename, EditorSettings settings) {
		Composition c = Composition.current();
		c.firstLayer().hpi_cjedit_file_FileExecutor_execute(this, c, filename, settings);
	}

	public void wrapped$$$execute(String filename, EditorSettings settings) {
	}

	/**
	 * JCOPC is the compiler (a .jar is run with java -jar); JAVAC is the Java Home bin folder with
	 * its trailing separator, empty (or unset) for the java on the PATH. The class named after the
	 * code file runs in that file's folder once it compiled. A document without a name has no code
	 * file, so nothing runs.
	 */
	public void execute(CodeEnvironment layer, Composition c, String filename, EditorSettings settings) {
		if (filename == null) {
			return;
		}
		File codeFile = new File(FileHandler.sourceCodeFileNameOf(filename)).getAbsoluteFile();
		String java = Objects.toString(settings.getPathTo(EditorSettings.Settings.JAVAC), "") + "java";
		String compiler = Objects.toString(settings.getPathTo(EditorSettings.Settings.JCOPC), "");
		List<String> compile = compiler.endsWith(".jar")
				? Arrays.asList(java, "-jar", compiler, codeFile.getPath())
				: Arrays.asList(compiler, codeFile.getPath());
		String className = codeFile.getName().substring(0, codeFile.getName().length() - ".java".length());
		if (run(compile, null)) {
			run(Arrays.asList(java, className), codeFile.getParentFile());
		}
	}

	private static boolean run(List<String> command, File directory) {
		try {
			return new ProcessBuilder(command).directory(directory).inheritIO().start().waitFor() == 0;
		} catch (Exception e) {
			System.err.println("Could not run " + String.join(" ", command) + ": " + e);
			return false;
		}
	}
}
