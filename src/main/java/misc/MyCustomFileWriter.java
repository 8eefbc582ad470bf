package misc;

import renridex.ErrorAndOutMessages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Wraps a BufferedWriter over one file. Callers check the public flags after construction and
 * after each write instead of catching exceptions, and must call closeEverything to flush the
 * output.
 */
public final class MyCustomFileWriter {

    /**
     * Set false only by the constructor, either when the file is missing and CreateFile is false,
     * or when the existence check or file creation throws.
     */
    public boolean FileFound = true;         
    /**
     * Holds the outcome of the most recent constructor or write call; a failed write also closes
     * the writer.
     */
    public boolean LineWrittenSuccess = true; 

    // Local objects needed..
    BufferedWriter myBufferedWriter;         // The required Buffered Writer
    File fileToWrite;                        // A reference to fileToWrite w/ the selected filename
    /**
     * Stays true until the first successful write, so a newline goes before every line except the
     * first and these methods never leave a trailing newline.
     */
    boolean firstTimeCalled;

    /**
     * When the file is absent and CreateFile is false, no writer is opened and later writes fail.
     * Append true keeps the existing content, while false truncates it.
     */
    public MyCustomFileWriter(String FileName, Boolean CreateFile,Boolean Append) {

        try{
        LineWrittenSuccess = true;
        this.fileToWrite = new File(FileName);
        FileFound = true;
        firstTimeCalled = true;

        try
        {
            if (!this.fileToWrite.exists()) {
                if (CreateFile) {
                    this.fileToWrite.createNewFile();
                } else {
                    LineWrittenSuccess = false;
                    FileFound = false;
                    ErrorAndOutMessages.writeToSystemOut("File couldn't be found ");
                    return;
                }
            }
        } catch (Exception e) {
            LineWrittenSuccess = false;
            FileFound = false;
            ErrorAndOutMessages.writeToSystemOut("File couldn't be found or couldn't be created");
            ErrorAndOutMessages.writeToSystemOut("Original message: " + e.toString());
            return;
        }
        this.fileToWrite.setWritable(true);
        this.fileToWrite.setReadable(true);
        // FileWriter encodes with the platform default charset.
        myBufferedWriter = new BufferedWriter(new FileWriter(FileName,Append));
        }
        catch (Exception e)
        {
        	ErrorAndOutMessages.writeToSystemOut("Failed to open the file for writting properly");
        	ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
        	LineWrittenSuccess = false;
        	// closeEverything checks for a null writer, so it can run even when opening failed
        	// before the writer existed.
        	closeEverything();
        }
        return;   // Again here a return is useless because this is a constructor
    }  

    public void WriteLine(String LineToBeWritten) {
        try {
            // Writing the separator before the line means that writing "a" then "b" produces "a",
            // a newline, "b".
            if (!firstTimeCalled)
                myBufferedWriter.newLine();
            // If the constructor never opened the writer, this line throws NullPointerException,
            // which the catch below turns into a false LineWrittenSuccess.
            myBufferedWriter.write(LineToBeWritten);
            LineWrittenSuccess = true;
            firstTimeCalled = false;
        } catch (Exception e) {
        	ErrorAndOutMessages.writeToSystemOut("Failed to write the specific line");
        	ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
        	LineWrittenSuccess = false;
        	closeEverything();
        }
        return;
    }

    /**
     * Does the same as WriteLine, but after closing the writer it throws a new Exception carrying
     * the original's text, so callers handle the failure directly.
     */
    public void writeLineWithException(String LineToBeWritten) throws Exception{
        try {
            if (!firstTimeCalled)
                myBufferedWriter.newLine();
            myBufferedWriter.write(LineToBeWritten);
            LineWrittenSuccess = true;
            firstTimeCalled = false;
        } catch (Exception e) {
        	LineWrittenSuccess = false;
        	closeEverything();
        	ErrorAndOutMessages.writeToSystemOut("Original Error : ");
        	throw new Exception("Failed to write the specific line" + e.toString());
        }
        return;
    }

    
    /**
     * Flushing first pushes buffered lines to the file. A second call after closing makes flush
     * throw, which is caught and reported through show.
     */
    public void closeEverything() {
        try {
            if (myBufferedWriter != null)
            {
              myBufferedWriter.flush();
              myBufferedWriter.close();
            }
      
        } catch (Exception ex1) {
        	ErrorAndOutMessages.show("Buffered Reader failed to close, maybe it was never open");
        }
    }
    
    /**
     * Copies the file as text in the default charset. readAllLines drops line terminators and
     * Files.write adds the platform separator after each line, so the target always ends with one.
     */
    public static void copyFiles( Path sourcePath,  Path targetPath , StandardCopyOption myStandardCopyOption) throws Exception {
    	// FALSE for failing , TRUE for success
    	boolean succeeded = true;
    	
    	// Check for proper file existence 
    	if ( ! sourcePath.toFile().isFile() ) {
    		 	Exception myException = new Exception ("Source file for copy not found. File: " + sourcePath.toString() );
    		 	throw myException;
    	}
    	
    	// Check if target file exists and proper StandardCopyOption
    	if ( targetPath.toFile().isFile() && ( myStandardCopyOption != StandardCopyOption.REPLACE_EXISTING ) ) {
    			Exception myException = new Exception ("Target file exists system can't overwrite it. File: " + targetPath.toString() );
    			throw myException;
    	}
    	
    	
    	List<String> tmpLines;
    	try {
    			tmpLines = Files.readAllLines( sourcePath , Charset.defaultCharset() );
    	}
    	catch (Exception e) {
    		Exception myException = new Exception ("Internal error found when reading File for copy: " + sourcePath.toString() );
			throw myException;
    	}
    	
    	try {
    			// With no open options given, Files.write creates the target or truncates it.
    			Files.write(targetPath,tmpLines,Charset.defaultCharset());
    	}
    	catch (Exception e) {
    		Exception myException = new Exception ("Internal error found when writing for copy File: " + targetPath.toString() );
			throw myException;
    	}

    	return;
    } // End of Method copyFiles
}
