// Plain stand-in for Qt Jambi 4: a document is a list of blocks, one a paragraph; positions
// count one character between blocks. Its HTML holds a paragraph a block, and print() writes
// its text into a PDF file through PDFBox.
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class QTextDocument extends QObject {
	private static final Pattern PARAGRAPH = Pattern.compile("<p(?:\\s[^>]*)?>(.*?)</p>", Pattern.DOTALL);
	private static final int LINES_PER_PAGE = 50;
	final List<QTextBlock> blocks = new ArrayList<QTextBlock>();

	public QTextDocument() {
		blocks.add(new QTextBlock(""));
	}

	public String toPlainText() {
		List<String> texts = new ArrayList<String>();
		for (QTextBlock block : blocks) {
			texts.add(block.text);
		}
		return String.join("\n", texts);
	}

	public QTextBlock firstBlock() {
		return blocks.get(0);
	}

	public QTextBlock lastBlock() {
		return blocks.get(blocks.size() - 1);
	}

	public int blockCount() {
		return blocks.size();
	}

	public QTextBlock findBlockByNumber(int number) {
		return blocks.get(number);
	}

	QTextBlock findBlock(int position) {
		return blocks.get(blockIndex(position));
	}

	int blockIndex(int position) {
		int index = 0;
		// A position past the end maps to the last block here, whereas Qt's findBlock gives an
		// invalid block.
		while (index < blocks.size() - 1 && position > blocks.get(index).text.length()) {
			position -= blocks.get(index).text.length() + 1;
			index++;
		}
		return index;
	}

	int start(int index) {
		int start = 0;
		for (int i = 0; i < index; i++) {
			start += blocks.get(i).text.length() + 1;
		}
		return start;
	}

	/**
	 * Each newline splits the block; the block before the split keeps its user data.
	 */
	void insert(int position, String text) {
		int index = blockIndex(position);
		QTextBlock block = blocks.get(index);
		int offset = position - start(index);
		String tail = block.text.substring(offset);
		String[] lines = text.split("\n", -1);
		block.text = block.text.substring(0, offset) + lines[0];
		for (int i = 1; i < lines.length; i++) {
			block = new QTextBlock(lines[i]);
			blocks.add(index + i, block);
		}
		block.text += tail;
	}

	void remove(int from, int to) {
		int first = blockIndex(from);
		int last = blockIndex(to);
		QTextBlock block = blocks.get(first);
		block.text = block.text.substring(0, from - start(first)) + blocks.get(last).text.substring(to - start(last));
		blocks.subList(first + 1, last + 1).clear();
	}

	String toHtml() {
		StringBuilder html = new StringBuilder("<html><body>\n");
		for (QTextBlock block : blocks) {
			// Only the text is written, with three entities escaped. Qt's HTML also carries
			// character formats, alignment and styles.
			html.append("<p>").append(block.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>\n");
		}
		return html.append("</body></html>\n").toString();
	}

	void setHtml(String html) {
		blocks.clear();
		Matcher paragraph = PARAGRAPH.matcher(html);
		while (paragraph.find()) {
			// Inner tags are dropped and only three entities are decoded, so character formats in
			// the HTML are lost, unlike in Qt.
			String text = paragraph.group(1).replaceAll("<[^>]*>", "");
			blocks.add(new QTextBlock(text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")));
		}
		if (blocks.isEmpty()) {
			blocks.add(new QTextBlock(""));
		}
	}

	/**
	 * A line a block, in Helvetica; characters that the font cannot encode print as '?'. As in
	 * Qt, a file that cannot be written is only warned about.
	 */
	public void print(QPrinter printer) {
		try (PDDocument pdf = new PDDocument()) {
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			for (int first = 0; first < blocks.size(); first += LINES_PER_PAGE) {
				PDPage page = new PDPage();
				pdf.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
					content.beginText();
					content.setFont(font, 12);
					content.setLeading(14);
					content.newLineAtOffset(50, 750);
					for (QTextBlock block : blocks.subList(first, Math.min(first + LINES_PER_PAGE, blocks.size()))) {
						content.showText(block.text.replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", "?"));
						content.newLine();
					}
					content.endText();
				}
			}
			pdf.save(printer.outputFileName());
		} catch (IOException e) {
			System.err.println("QPrinter: " + e);
		}
	}
}
