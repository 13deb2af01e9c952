package hpi.cjedit.ui;

import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

/**
 * Shows an error message box titled "Error", parented to the given widget.
 */
public class ErrorNotifier {
	
	QWidget parent;

	public ErrorNotifier(QWidget parent) {
		this.parent = parent;
	}
	
	public void notifyError( String message ) {
		QMessageBox messageBox = new QMessageBox( parent );
		messageBox.setWindowTitle( "Error" );
		messageBox.setText( message );
		messageBox.exec();
	}

}
