/*
 * Keeps the two tool paths in a map keyed by an enum and stores them in a plain text file with one
 * line per key. The lines follow enum declaration order. fromFile reads the lines back in that
 * same order, so reordering or inserting enum constants changes which stored line each key gets.
 * fromFile always returns a settings object: it is empty when the file does not exist, and read
 * errors go to the notifier instead of being thrown.
 */
package hpi.cjedit.settings;

import hpi.cjedit.ui.ErrorNotifier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;

public class EditorSettings {
	
	private Hashtable<Settings, String> settings;
	
	public static enum Settings {
		JAVAC,
		JCOPC,
	}
		
	public EditorSettings() {
		settings = new Hashtable<Settings, String>();
	}

	public String getPathTo( Settings key ) {
		return settings.get(key);
	}
	
	public void setPathTo( Settings key, String value ) {
		settings.put(key, value);
	}
	
	public void saveToFile( String path, ErrorNotifier errorNotifier ) {
		try {
			BufferedWriter writer = new BufferedWriter( new FileWriter( path ) );
			
			// Writes one line per constant in values() order, which is the order fromFile reads
			// them back.
			for( Settings setting : Settings.values() ) {
				writer.write( settings.get(setting).concat( "\n" ) );
			}
			
			writer.close();
		} catch( IOException e ) {
			errorNotifier.notifyError( e.toString() );
		}
	}

	public static EditorSettings fromFile( String path, ErrorNotifier errorNotifier ) {
		EditorSettings es = new EditorSettings();
		
		// With no file, every getPathTo on the returned object yields null.
		if( new File( path ).exists() ) {
			try( BufferedReader reader = new BufferedReader( new FileReader( path ) ) ) {
				
				// one line per setting, in enum order; a short file leaves the missing keys unset
				for( Settings s : Settings.values() ) {
					String line = reader.readLine();
					if( line != null ) {
						es.setPathTo( s, line );
					}
				}
			} catch( IOException e ) {
				errorNotifier.notifyError(e.toString());
			}
		}
		
		return es;
	}
}
