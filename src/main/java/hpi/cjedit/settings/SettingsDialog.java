/*
 * A settings dialog with one row per tool path and OK, Cancel and Apply buttons, backed by the
 * shared EditorSettings it is given. The constructor builds the whole layout and fills the line
 * edits: the Java row comes from JAVA_HOME or the stored JAVAC value, and the JCop row from the
 * stored JCOPC value. Apply and OK copy both line edits into the settings object and write it to
 * settingsFile at once. Cancel only closes, so anything an earlier Apply stored stays saved. Each
 * browse button opens a file chooser that starts at the current text, and only a non-empty choice
 * overwrites the field.
 */
package hpi.cjedit.settings;

import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QVBoxLayout;
import com.trolltech.qt.gui.QWidget;

import hpi.cjedit.ui.ErrorNotifier;

import java.io.File;

public class SettingsDialog extends QDialog {
	
	/**
	 * Qt filter syntax: entries separated by ";;", offering executables and JAR files as choices
	 * in the chooser.
	 */
	final QFileDialog.Filter exeFilter = new QFileDialog.Filter( "Executables (*.exe);;JAR Files (*.jar);;");
	
	String settingsFile;
	/**
	 * Same object as the caller's, so adoptSettings changes are visible to the caller without
	 * reloading the file.
	 */
	EditorSettings editorSettings;
	ErrorNotifier errorNotifier;
	QVBoxLayout dialogLayout;

	QLineEdit jcopcEdit;
	QLineEdit javacEdit;

	public SettingsDialog( QWidget parent, String settingsFile, EditorSettings editorSettings,ErrorNotifier errorNotifier ) {
		super(parent);
		// Only checked when assertions are enabled; otherwise a null fails at the first getPathTo
		// call while the layout is built below.
		assert editorSettings != null;
		
		this.settingsFile = settingsFile;
		this.editorSettings = editorSettings;
		this.errorNotifier = errorNotifier;
		
		setWindowTitle("Settings");
		resize(512, 384);
		setSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);		

		dialogLayout = createDialogLayout();
		setLayout(dialogLayout);
	}

	private final QVBoxLayout createDialogLayout() {
		QVBoxLayout dialogLayout = new QVBoxLayout(this);
		createApplicationGroupLayout( dialogLayout );
		dialogLayout.addLayout(createButtonLayout());
		return dialogLayout;
	}

	private final QHBoxLayout createApplicationGroupLayout(QVBoxLayout dialogLayout) {
		QHBoxLayout groupLayout = new QHBoxLayout();
		dialogLayout.addLayout(groupLayout);
	
		QGroupBox applicationsGroup = new QGroupBox(this);
		applicationsGroup.setTitle("Paths");
		groupLayout.addWidget(applicationsGroup);
		
		QVBoxLayout applicationsLayout = new QVBoxLayout(applicationsGroup);
		
		// Both edits are created here, before the forms, because adoptSettings and the browse
		// slots read them through these fields.
		javacEdit = new QLineEdit(applicationsGroup);
		jcopcEdit = new QLineEdit(applicationsGroup);
		
		// JAVA_HOME takes precedence, so a stored JAVAC path is not shown while it is set, and
		// applying then stores the derived path instead.
		String javac = getPathToJavaHome();
		
		// The slot is a method signature string that Qt Jambi resolves on this dialog, so it must
		// match the no-argument handlers below.
		applicationsLayout.addLayout(this.createForm(applicationsGroup, "Java Home:", javacEdit, javac, "onJavaBrowse()" ));
		applicationsLayout.addLayout(this.createForm(applicationsGroup, "JCop Compiler:", jcopcEdit, editorSettings.getPathTo( EditorSettings.Settings.JCOPC ), "onJCopBrowse()" ));
		
		return groupLayout;
	}

	private final String getPathToJavaHome() {
		String javaHome = System.getenv( "JAVA_HOME" );
		
		if( javaHome == null ) {
			// Without JAVA_HOME the stored value is used, which is null if it was never set.
			javaHome = editorSettings.getPathTo( EditorSettings.Settings.JAVAC );
		} else {
			// Appends "bin" and the platform separator, so "/opt/jdk" and "/opt/jdk/" both become
			// "/opt/jdk/bin/".
			javaHome = new File(javaHome, "bin").getPath() + File.separator;
		}
		
		return javaHome;
	}

	private final QHBoxLayout createButtonLayout() {
		QHBoxLayout buttonLayout = new QHBoxLayout();

		QPushButton okButton = new QPushButton(this);
		okButton.setText("OK");
		// Slots are connected by name, so renaming onOK, onCancel or onApply silently breaks these
		// buttons.
		okButton.clicked.connect(this, "onOK()");
		
		QPushButton cancelButton = new QPushButton(this);
		cancelButton.setText("Cancel");
		cancelButton.clicked.connect(this, "onCancel()");
		
		QPushButton applyButton = new QPushButton(this);
		applyButton.setText("Apply");
		applyButton.clicked.connect(this, "onApply()");

		buttonLayout.addWidget(okButton);
		buttonLayout.addWidget(cancelButton);
		buttonLayout.addWidget(applyButton);
		return buttonLayout;
	}

	private final QHBoxLayout createForm(QGroupBox applicationsGroup, String label, QLineEdit lineEdit, String data, String slot) {
		QHBoxLayout layout = new QHBoxLayout();

		QLabel qLabel = new QLabel(applicationsGroup);
		qLabel.setText(label);

		lineEdit.setText(data);

		QPushButton browse = new QPushButton(applicationsGroup);
		browse.clicked.connect(this, slot);
		
		layout.addWidget(qLabel);
		layout.addWidget(lineEdit);
		layout.addWidget(browse);
		
		return layout;
	}
	
	void onOK() {
		adoptSettings();
		// The settings are saved before closing, so a save error message appears while the dialog
		// is still shown.
		this.close();
	}
	
	void onCancel() {
		this.close();
	}
	
	void onApply() {
		adoptSettings();
	}
	
	void adoptSettings() {
		// Both keys are set before saving, so saveToFile has a value for each enum constant it
		// writes.
		editorSettings.setPathTo( EditorSettings.Settings.JAVAC, javacEdit.text() );
		editorSettings.setPathTo( EditorSettings.Settings.JCOPC, jcopcEdit.text() );
		
		editorSettings.saveToFile(settingsFile, errorNotifier);
	}

	void onJavaBrowse() {
		updatePath( javacEdit, "path to javac" );
	}
	
	void onJCopBrowse() {
		updatePath( jcopcEdit, "path to the JCop compiler" );
	}

	private final String getPathFromDialog(QLineEdit line, String label) {
		// Qt returns an empty string when the chooser is cancelled; updatePath relies on that.
		return QFileDialog.getOpenFileName( this, label, line.text(), this.exeFilter );
	}

	private final void updatePath(QLineEdit line, String label) {
		String path = getPathFromDialog( line, label );
		// An empty result means no file was picked, so the existing path is kept.
		if( !path.equals("") ) {
			line.setText( path );
		}
	}	
}
