// Plain stand-in for Qt Jambi 4: a printer that can only print to a PDF file.
package com.trolltech.qt.gui;

public class QPrinter {
	public enum OutputFormat {
		PdfFormat
	}

	private String outputFileName;

	public void setOutputFormat(OutputFormat format) {
	}

	public void setOutputFileName(String fileName) {
		outputFileName = fileName;
	}

	public String outputFileName() {
		return outputFileName;
	}
}
