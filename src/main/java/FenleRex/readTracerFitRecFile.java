package FenleRex;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import misc.GblVar;
import misc.ResultsSubs;

public class readTracerFitRecFile {


    //reads the TracerFit.rec file from the last read line
    //and returns true once the optimisation results are found
	
    public static boolean readTracerFitRecFileGetEnd() {

        // Returns true both when the results block is complete and on any read error, which also
        // sets ExceptionFoundInReadingTracerfitRec. Returns false when the file is missing or the
        // block is not complete yet.
        FileInputStream tracerRecStream = null;
		InputStreamReader tracerRecStreamReader = null;
		LineNumberReader tracerRecBufNumReader = null;
        
		File tracerRecFile = null;
        try {
            tracerRecFile = new File(GblVar.fileTracerFitRec);

            if (tracerRecFile.exists() == false) {
				return false;
            }
			else{
				tracerRecFile.setWritable(true);
				tracerRecFile.setReadable(true);
			}//end else
        }
        //if file open has failed
        catch (Exception ex) {
			ErrorAndOutMessages.writeToSystemOut("Error found when opening thte TracerFit.rec");
			ErrorAndOutMessages.writeToSystemOut("Original Error : " + ex.getMessage());
            GblVar.ExceptionFoundInReadingTracerfitRec=true;
			return true;
        }
		
		String LineRead = null;
        
		// Cleared on each call, so it only ever holds text from this call's results block.
		GblVar.resultsBufferStr="";
		
		try {
            tracerRecStream = new FileInputStream(tracerRecFile);
            tracerRecStreamReader = new InputStreamReader(tracerRecStream);
            tracerRecBufNumReader = new LineNumberReader(tracerRecStreamReader);
			
			//setting the stream to the latest not already read line. 
			try {

                for (int i = 0; i < GblVar.lineReadTracerFitRecFile - 1; i++) {
                    if (tracerRecBufNumReader.readLine() == null) {
                        //we have reached the end of file before the last read line.
                        //no new data
						break;

                    }//end if
                }//end for

				System.err.println("Current Starting line in tracerFit.rec file is :" + new Integer(GblVar.lineReadTracerFitRecFile).toString());

            }
			catch (Exception ex) {
                //reading goes on from the current position
			}

			while ((LineRead = tracerRecBufNumReader.readLine()) != null) {
				
                // Lines read by the inner loop do not move this count. So when the end line is
                // still missing, the next call restarts at the OPTIMISATION RESULTS line and
                // rebuilds the buffer.
                GblVar.lineReadTracerFitRecFile = tracerRecBufNumReader.getLineNumber();

				if (LineRead.contains("OPTIMISATION RESULTS")) {
                    //if this was found the following read lines up to See file or Observations found 
					//are appended to the Buffer. 

					while ((LineRead = tracerRecBufNumReader.readLine()) != null) {

                        // The end line itself is kept in the buffer; lines are joined with CRLF.
                        GblVar.resultsBufferStr=GblVar.resultsBufferStr+LineRead+"\r\n";
                        if (LineRead.indexOf("See file ") + 1 > 0 || LineRead.indexOf("Observations") + 1 > 0) {
								tracerRecBufNumReader.close();
								tracerRecStreamReader.close();
								tracerRecStream.close();

                            //if parameters are computed then we show the results button
                            if ( ResultsSubs.getParametersIfFittingIsComplete() ) {
                                 SampleController.showResultsButton_st.setVisible(true);
                            } 
							
                            return true;						
						}//end if end of results found

                    }//end readline while
				}//end if OPTIMISATION RESULTS found
				
				}//while is file is not completey read

		}//end try
        catch (Exception ex) {
            
			ErrorAndOutMessages.writeToSystemOut("Error found when opening the TracerFit.rec");
            ErrorAndOutMessages.writeToSystemOut("Original Error : " + ex.getMessage());
            GblVar.ExceptionFoundInReadingTracerfitRec=true;
			try {
				// If opening failed, the readers are still null. The NullPointerException goes to
				// the inner catch, which also returns true.
				tracerRecBufNumReader.close();
				tracerRecStreamReader.close();
				tracerRecStream.close();
				return true;
			}//end try
			catch (Exception ex2) {
                GblVar.ExceptionFoundInReadingTracerfitRec=true;
                ErrorAndOutMessages.writeToSystemOut("An Error found when opening the TracerFit.rec");
                ErrorAndOutMessages.writeToSystemOut("Original Error : " + ex2.getMessage());
				return true;
			}
        }//end catch


		try {

			tracerRecBufNumReader.close();
			tracerRecStreamReader.close();
			tracerRecStream.close();
			return false; //the optimisation results were not found yet

		}//end try
		catch (Exception ex3) {
            GblVar.ExceptionFoundInReadingTracerfitRec=true;
            ErrorAndOutMessages.writeToSystemOut("An Error found when opening the TracerFit.rec");
            ErrorAndOutMessages.writeToSystemOut("Original Error : " + ex3.getMessage());
            
			return true;
		}
	}//end readTracerFitRecFileGetEnd()
	
	
	//here we delete the TracerFit.rec in the working directory
    //this is done before started fitting
	public static boolean PpestRecFileDelete() {

		// File.delete returns false on failure instead of throwing, so exists() decides. After one
		// retry the method gives false.
		boolean Succeded = false;
		boolean fileStilExists = false;
        File tracerRecFile = null;
		try {

			try {
                tracerRecFile = new File(GblVar.fileTracerFitRec);
                tracerRecFile.delete();
                fileStilExists = tracerRecFile.exists();
			}//end try
			catch (Exception ex) {
			SampleControllerReducer.TerminateFitting();
			}//end catch

			if (fileStilExists) {
                //second attempt to delete the file
                tracerRecFile = new File(GblVar.fileTracerFitRec);
                tracerRecFile.delete();
                fileStilExists = tracerRecFile.exists();
				if (fileStilExists) {
                    System.out.println("Tracer_fit.rec File couldn't be deleted.");
					Succeded = false;
					return Succeded;
				}
			} //Succeded the tracer_fit.rec file is deleted the previous fitting results cleaned
			Succeded = true;
		}//end try
		catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Failed to delete the tracer_fit.rec file. Fitting can't start");
            ErrorAndOutMessages.writeToSystemOut("Try again");
			Succeded = false;
		}

		return Succeded;
	}//end PpestRecFileDelete			

}//end clss readTracerFitRecFile
