package DraleTo;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import misc.GblVar;
import misc.MyCustomExistingFileReader;
import misc.MyCustomFileWriter;

/**
 * Keeps a two-line flag file at GblVar.fileFirstTimeExecution: a header line, then "1" before
 * first-time setup has succeeded or "0" after it.
 */
public class ReadWriteFirstTimeRun {

	/**
	 * Overwrites the flag file with the header and "0". Returns false, after closing the writer,
	 * if either line fails or anything throws.
	 */
	private static boolean writeFirstTimeExecution() {
		
		String fileNameHeader = "Below the first time flag can be seen. "
				+ "If the value \"1\" is found then this is the"
				+ "first time execution of renriDex. Else if 0 then its not" ;

		MyCustomFileWriter myFirstTimeExecWriter ;
		myFirstTimeExecWriter = new MyCustomFileWriter(GblVar.fileFirstTimeExecution, true,false);

		try{

			myFirstTimeExecWriter.WriteLine(fileNameHeader);
			
			if (! myFirstTimeExecWriter.LineWrittenSuccess ){

				ErrorAndOutMessages.writeToSystemOut("Error: Failed to write down that this was the first time execution of renriDex ");
				ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
				myFirstTimeExecWriter.closeEverything();
				return false;

			}

			// The flag has to be the second line, because the reader skips exactly one line before
			// parsing it.
			myFirstTimeExecWriter.WriteLine(String.valueOf("0") );
			
			if (! myFirstTimeExecWriter.LineWrittenSuccess ){

				ErrorAndOutMessages.writeToSystemOut("Error: Failed to write down that this was the first time execution of renriDex *");
				ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
				myFirstTimeExecWriter.closeEverything();
				return false;

			}

			// make sure all data are written down while closing all open files as well
			myFirstTimeExecWriter.closeEverything();
			return true;

		}catch(Exception e){

			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to save first time execution data!");
			ErrorAndOutMessages.writeToSystemOut("Original error: "+ e.toString());
			myFirstTimeExecWriter.closeEverything();
			return false;
		}
	}

	// returns false when encountered any error and true if succeeded
	//1) read first time run file
	// And also initializes and gives permissions to binaries
	// 2) sets "first time execution settings" flag
	public static boolean readFirstTimeExecutAndGivePerms() {
		
		MyCustomExistingFileReader myFileSysOpsReader = null; 
		try{
			
			//create first time execution file if it doesnt already exist
			File systemFile = new File(GblVar.fileFirstTimeExecution);
			// A missing file is created with flag 1, so a fresh install always takes the first-run
			// path.
			if ( !systemFile.isFile() ) {
				List<String>tmpLines = new ArrayList<>(); 		
				tmpLines.add("Below the first time flag can be seen. "
						+ "If the value \"1\" is found then this is the"
						+ "first time execution of renriDex. Else if 0 then its not");
				tmpLines.add("1");
				Files.write(Paths.get(GblVar.fileFirstTimeExecution), tmpLines , Charset.defaultCharset());
			}
			myFileSysOpsReader = new MyCustomExistingFileReader(GblVar.fileFirstTimeExecution);
			
			// Skip the header. The next line must parse as an integer; otherwise the exception
			// goes to the catch and false is returned.
			myFileSysOpsReader.readLine();
			//if this is the first time its executed then give permission to all binaries
			if (  Integer.valueOf(myFileSysOpsReader.readLine()) == 1 ) {
				
				//close this reader first
				myFileSysOpsReader.closeEverything();
				
				if ( ProcessesAndServices.givePermssions() ) {		
					// The flag becomes 0 only after permissions succeed. If they fail it stays 1
					// and the next run tries again, while this method still returns true.
					writeFirstTimeExecution();//changes the 1 to 0 so its only running once
					ErrorAndOutMessages.writeToSystemOut("First time initializations completed!");
				}
					
				
			} else {
				myFileSysOpsReader.closeEverything();
			}
			
			
			return true;

		}catch(Exception e){

			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed when try to read whether this is a first time execution!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
			if ( myFileSysOpsReader != null ) {
				myFileSysOpsReader.closeEverything();
			}
			return false;

		}
	}
}
