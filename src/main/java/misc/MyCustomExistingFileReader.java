/*
 * Opens an existing text file as a line reader and hands it back one line at a time, either whole
 * or split into whitespace-separated tokens. The constructor stacks a file stream, a character
 * reader and a line reader, and both read methods pull from that same line reader. After each call
 * the public flags tell the caller whether the file was found, whether the read succeeded and
 * whether end of file was reached. Any read error closes all streams and throws, so the object
 * cannot be read again after that.
 */
package misc;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class MyCustomExistingFileReader {

	File fileToRead;

	/**
	 * Status flags that each constructor or read call resets; callers inspect them after the call
	 * instead of relying only on return values.
	 */
	public boolean FileFound, LineReadSuccess, endFound;

	FileInputStream myFileStream;
	InputStreamReader myInputStreamReader;
	/**
	 * Bytes from the file stream are decoded with the platform default charset before the line
	 * reader splits them into lines.
	 */
	LineNumberReader myLineNumberReader;

	// any failure while opening is reported and leaves the streams closed
	public MyCustomExistingFileReader(String FileName) {

		try {
			FileFound = true;
			LineReadSuccess = true;
			endFound = false;

			fileToRead = new File(FileName);
			FileFound = true;
			// A missing file returns early with all three streams left null and both success flags
			// false.
			if (fileToRead.exists() == false) {
				FileFound = false;
				LineReadSuccess = false;
				ErrorAndOutMessages.writeToSystemOut("File couldn't be found");
				return;
			}
			fileToRead.setWritable(true);
			fileToRead.setReadable(true);
			myFileStream = new FileInputStream(fileToRead);
			myInputStreamReader = new InputStreamReader(myFileStream);
			myLineNumberReader = new LineNumberReader(myInputStreamReader);

		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Failed to open the file properly");
			ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
			LineReadSuccess = false;
			try {
				if (myFileStream != null) {
					myFileStream.close();
				}
			} catch (Exception ex1) {
				ErrorAndOutMessages.show("FileStream failed to close, maybe it was never open");
			}
			try {
				if (myInputStreamReader != null) {
					myInputStreamReader.close();
				}
			} catch (Exception ex1) {
				ErrorAndOutMessages.show("myStreamReader failed to close, maybe it was never open");
			}
			try {
				if (myLineNumberReader != null) {
					myLineNumberReader.close();
				}
			} catch (Exception ex1) {
				ErrorAndOutMessages.show("myLineNumberReader failed to close, maybe it was never open");
			}
		}

	}

	/**
	 * Returns the next line without its terminator, or null at end of file with endFound set and
	 * LineReadSuccess still true.
	 */
	public String readLine() throws Exception {
		String LineRead = "";

		// set success to be true for now
		LineReadSuccess = true;
		endFound = false;
		try {
			// no more lines to read, end of file
			if ((LineRead = myLineNumberReader.readLine()) != null) {
				LineReadSuccess = true;
				endFound = false;
			} else {
				// reached end of file, not lineRead value
				// No exception must be thrown now
				LineRead = null;
				endFound = true;
				LineReadSuccess = true;
			}
			return LineRead;

		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Failed to read the specific line");
			ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
			LineReadSuccess = false;
			closeEverything();
			throw new Exception("Internal Error found when reading file");
		}

	}

	/**
	 * Returns the next line's tokens, or null at end of file.
	 */
	public String[] readLineIntoTokens() throws Exception {
		String charSeparators = "\\s+";
		String LineRead = "";
		String[] LineReadTokens = null;
		// set success to be true for now
		LineReadSuccess = true;
		endFound = false;
		try {
			// no more lines to read, end of file
			if ((LineRead = myLineNumberReader.readLine()) != null) {
				LineRead = LineRead.trim();
				// For example "  a  b c " becomes "a  b c" and then ["a", "b", "c"]; an empty line
				// yields one empty token.
				LineReadTokens = LineRead.split(charSeparators);
				LineReadSuccess = true;
				endFound = false;
			} else {
				// reached end of file, not lineRead value
				// No exception must be thrown now
				LineReadTokens = null;
				endFound = true;
				// Unlike readLine, end of file here also sets LineReadSuccess to false.
				LineReadSuccess = false;
			}
			return LineReadTokens;

		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Failed to read the specific line");
			ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
			LineReadSuccess = false;
			closeEverything();
			throw new Exception("Internal Error found when reading file");
		}

	}

	/**
	 * Each close has its own try so one failure does not stop the others, and the null checks skip
	 * streams that were never created.
	 */
	public void closeEverything() {
		try {
			if (myFileStream != null) {
				myFileStream.close();
			}
		} catch (Exception ex1) {
			ErrorAndOutMessages.show("FileStream failed to close, maybe it was never open");
		}
		try {
			if (myInputStreamReader != null) {
				myInputStreamReader.close();
			}
		} catch (Exception ex1) {
			ErrorAndOutMessages.show("myStreamReader failed to close, maybe it was never open");
		}
		try {
			if (myLineNumberReader != null) {
				myLineNumberReader.close();
			}
		} catch (Exception ex1) {
			ErrorAndOutMessages.show("myLineNumberReader failed to close, maybe it was never open");
		}

	}
}
