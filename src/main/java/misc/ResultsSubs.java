package misc;

import RendaLix.ResultsOutDataModel;

import renridex.ErrorAndOutMessages;
import renridex.ResultsStageController;
import renridex.SampleController;

import java.util.ArrayList;
import java.util.List;

public class ResultsSubs {
            
    
    /**
     * Reads the experimental and fitted C columns from the record file, then the time and coord
     * columns from the interface file, and loads them row by row into the results table. Returns
     * false on a read failure, and true otherwise, including when no C rows exist.
     */
    private static boolean readRecAndInputFilesToGetCAndCoordData(){   
        //this method reads the fitting output record file to get the experimental and the fitted C concentration,
        //then reads the interface pest file to get the time and coord values
        //and loads everything into the results table
    
        final int numOfLinesToJump = 17;
        final String charSeparators = "\\s+"; //one or more blanks considered as a single separator
        
        MyCustomExistingFileReader myRecFileReader = null;
        // This stays 1 when the "Number of observations" line is never found, so the arrays below
        // then hold a single row.
        int expNum = 1; //Number of experimental concentration data found in the record file
        
        String[] expCValuesStr;
        String[] fittedCValuesStr;
        
        try{
            
            // This reader stays open after the count loop. The data loop below continues from the
            // line after the count, so the "value          value" header is only found if it comes
            // after the "Number of observations" line.
            myRecFileReader = new MyCustomExistingFileReader(GblVar.fileTracerFitRec);
            String LineRead;
            
            //
            //Obtain the number of observations found in the record file
            //
            while((LineRead = myRecFileReader.readLine()) != null){
                if (LineRead.indexOf("Number of observations")+1 > 0 ){
                    // Trimming must come first. A leading blank would make split return an empty
                    // first token and shift the index used below.
                    LineRead = LineRead.trim();
                    String [] ValuesRead = LineRead.split(charSeparators); // note charSeparators = "\\s+"!!!
                    // The count is the fifth blank-separated token of the line. A non-integer
                    // there throws, and the catch returns false.
                    expNum = Integer.parseInt(ValuesRead[4]);
                    break;
                }
            }
            
        }catch(Exception ex){
            ErrorAndOutMessages.writeToSystemOut("Internal error found when reading Record file holding fitting history! can't get number of experimental values!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            if (myRecFileReader != null){
                myRecFileReader.closeEverything();
            }
            return false;
        }

        //
        //Position the record reader in the position the data about concentrations is
        //
        expCValuesStr = new String[expNum];
        fittedCValuesStr =  new String[expNum];
        
        int ir = 0;
        boolean showWarning = false;
        String lastFailedConversion = ""; //kept as string in order to show it as it was found, might be blank
        String LineRead;
        try{
            // If the count line was missing, the first loop already hit end of file. No rows are
            // read, and the method returns true with the results table untouched.
            while((LineRead = myRecFileReader.readLine()) != null){                 
                // search for text "value          value"
                if (LineRead.indexOf("value          value")+1 > 0 ){
                    
                    while((LineRead = myRecFileReader.readLine()) != null){

                        LineRead = LineRead.trim();
                        String [] ValuesRead = LineRead.split(charSeparators); // note charSeparators = "\\s+"!!!

                        // The end marker is tested before the blank check. After it, the outer
                        // loop keeps looking for another header, and any further rows it finds
                        // continue at the same ir.
                        if (LineRead.indexOf("See file")+1 > 0 )break; //end of data found
                        // Only blank lines are skipped; any other line needs at least three
                        // tokens. Token 0 is not used, token 1 is the experimental C and token 2
                        // the fitted C.
                        if (LineRead.isEmpty() || ValuesRead.length == 0) continue;

                        // second value
                        if ( !ParseToDouble.isFloat(ValuesRead[1]) ){ 
                            lastFailedConversion = ValuesRead[1];
                            showWarning = true;
                            // The row is kept with "0" so both columns stay aligned. Only the last
                            // bad token is remembered for the warning.
                            expCValuesStr[ir] = "0";
                        }else {
                            expCValuesStr[ir] = ValuesRead[1];
                        }

                        //third value
                        if ( !ParseToDouble.isFloat(ValuesRead[2]) ){ 
                            lastFailedConversion = ValuesRead[2];
                            showWarning = true;
                            fittedCValuesStr[ir] = "0";
                        }else {
                            fittedCValuesStr[ir] = ValuesRead[2];
                        }
                        ir++;
                    }
                }
            }
            
            //end of file reached
            myRecFileReader.closeEverything();
            
        }catch(Exception ex){
            ErrorAndOutMessages.writeToSystemOut("Internal error found when readin Interface file \"input.tpl\" file to get fitted and experimental C values!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            myRecFileReader.closeEverything();
            return false;
        }
        if (showWarning){
            ErrorAndOutMessages.writeToSystemOut("Some data found in history of fitting weren't numbers and were substitude by zero");
            ErrorAndOutMessages.writeToSystemOut("Last non number value found: \"" + lastFailedConversion + "\"");
        }
        
        // The flag is reset so the second warning reports only non-numbers from the interface
        // file.
        showWarning = false;
        //if there were no records of C data, there is nothing to load in the table
        if (ir == 0) return true;
        
        //
        //Start retrieving time and Coord values from Interface file
        //
        MyCustomExistingFileReader myInputTplFileReader = null;
        // These arrays are sized by expNum like the C arrays, so row i of the interface file is
        // paired with row i of the record data. A data line beyond expNum throws, and the catch
        // returns false.
        String[] timeTValuesStr = new String[expNum];
        String[] coordXValuesStr = new String[expNum];
        
        try{

         myInputTplFileReader = new MyCustomExistingFileReader(GblVar.fileInputTpl);
            
            //
            // jump the header lines of the interface file
            //
            
            for(int i = 0; i < numOfLinesToJump; i++){
                // The first numOfLinesToJump (17) lines are header. A file shorter than that
                // returns false.
                if ( myInputTplFileReader.readLine() == null){
                    ErrorAndOutMessages.writeToSystemOut("Internal error failed to properly read he pest interface \"input.tpl\" file");
                    myInputTplFileReader.closeEverything();
                    return false;
                }
            }  

            //
            //from here on we only have time and coord data, so read them
            //
            ir = 0;
            // Unlike the record loop, this loop skips no blank lines and has no end marker. Every
            // line up to end of file must hold at least two tokens, or the method returns false.
            while((LineRead = myInputTplFileReader.readLine()) != null){
                LineRead = LineRead.trim();
                String [] ValuesRead = LineRead.split(charSeparators); // note charSeparators = "\\s+"!!!
                
                // first value, non numbers are replaced by 0
                if ( !ParseToDouble.isFloat(ValuesRead[0]) ){
                    lastFailedConversion = ValuesRead[0];
                    showWarning = true;
                    timeTValuesStr[ir] = "0";
                }else {
                    timeTValuesStr[ir] = ValuesRead[0];
                }
                
                // second value, non numbers are replaced by 0
                if ( !ParseToDouble.isFloat(ValuesRead[1]) ){
                    lastFailedConversion = ValuesRead[1];
                    showWarning = true;
                    coordXValuesStr[ir] = "0";
                }else {
                    coordXValuesStr[ir] = ValuesRead[1];
                }

                ir++;
            }
            
            //end of data found
            myInputTplFileReader.closeEverything();                                
            
        }catch(Exception ex){
            ErrorAndOutMessages.writeToSystemOut("Internal error found when reading Interface file \"input.tpl\" file to get time and coord data!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            if ( myInputTplFileReader != null) myInputTplFileReader.closeEverything();
            return false;
        }
        if (showWarning){
            ErrorAndOutMessages.writeToSystemOut("Some data found in history of fitting weren't numbers and were substitude by zero");
            ErrorAndOutMessages.writeToSystemOut("Last non number value found: \"" + lastFailedConversion + "\"");
        }
 
        //load the time and concentration data in the table
        try{
            
            // The table is cleared only here, after both files were read without error. A failed
            // read, or a record with no C rows, leaves the previous rows in place.
            GblVar.resultsOutTableDataObs.clear();
            // This runs to expNum, the declared count, not to the number of rows actually read.
            // Rows are numbered from 0.
            for (int i = 0; i < expNum; i++){
            
                ResultsOutDataModel resultsData = new ResultsOutDataModel();
                resultsData.setResultsOutNum(i);

                resultsData.setResultsOutTString(timeTValuesStr[i]);
                resultsData.setResultsOutXString(coordXValuesStr[i]);
                resultsData.setResultsOutCExpString(expCValuesStr[i]);
                resultsData.setResultsOutCFitString(fittedCValuesStr[i]);
                GblVar.resultsOutTableDataObs.add(resultsData);
            }
            
        }catch(Exception e){
            // A failure here is only reported; the method still returns true.
            ErrorAndOutMessages.writeToSystemOut("Internal error found when adding data found in the fitting history record file, to the results table");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
                
        return true;        
    }
      
    
    /**
     * Returns true both when results were loaded and when the record file has no "OPTIMISATION
     * RESULTS" section. It returns false only when a read fails. The collected section text is
     * left in GblVar.resultsStageParameterIntervals.
     */
    public static boolean getParametersIfFittingIsComplete(){
        MyCustomExistingFileReader inputTplCustomReader = null;         
        // This is cleared first so text from an earlier run never survives. It stays empty when no
        // results section is found.
        GblVar.resultsStageParameterIntervals = "";
        
        try{
            inputTplCustomReader = new MyCustomExistingFileReader(GblVar.fileTracerFitRec);
            String LineRead;  
            
            while ((LineRead = inputTplCustomReader.readLine()) != null){

                if (LineRead.indexOf("OPTIMISATION RESULTS") + 1 > 0){  //results of the fit process found
                    
                    
                    while ((LineRead = inputTplCustomReader.readLine()) != null){
                        
                        //collect the results section
                        GblVar.resultsStageParameterIntervals = GblVar.resultsStageParameterIntervals + LineRead + "\r\n";
                        
                        // The end line was appended before this test, so the collected text
                        // includes it. Lines are joined with "\r\n", which the "\\r?\\n" split in
                        // getShowResultsParameters takes apart again.
                        if (LineRead.indexOf("See file ") + 1 > 0 || LineRead.indexOf("Observations") + 1 > 0 ){

                            // The button is shown before the table data are read, so it stays
                            // visible even if that read fails.
                            SampleController.showResultsButton_st.setVisible(true);
                            // The reader is closed before the call below, which opens the same
                            // record file with its own reader.
                            inputTplCustomReader.closeEverything();
                            
                            //
                            //Read C values and coord data for the results table
                            //
                             if (!readRecAndInputFilesToGetCAndCoordData()) return false;


                            return true;                            
                        }
                    }
                }
            }
            
            //no problem but no parameter set was found
            inputTplCustomReader.closeEverything();
            // This is also reached when the section starts but no end line follows; the partial
            // text is kept.
            return true;
            
        } catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error found when trying reading Fitting record file to get parameters confidence intervals");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            if ( inputTplCustomReader != null )inputTplCustomReader.closeEverything();  
            return false;
        }
    }    
    

     /**
      * Fills the results-stage parameter fields from the collected results text. Each parameter
      * line needs at least four blank-separated tokens: name, value, lower and upper limit. For
      * example, "p 0.5 0.3 0.7" shows 0.5 with limits 0.3 and 0.7.
      */
     public static boolean getShowResultsParameters(String resultsStageParameterIntervals){

        if (resultsStageParameterIntervals==null) {
            ErrorAndOutMessages.writeToSystemOut("Error not valid parameters were found in the results section of the fittin process");
            return false;  
        }

        try {
            String[] linesRecFound = resultsStageParameterIntervals.split("\\r?\\n");
            List<String> parameters = new ArrayList<>();  // Holds parameter lines for later processing
            int ir = 0;

            // Loop through the lines to find the point where parameter values are listed
            for (int i = 0; i < linesRecFound.length; i++) {
                String line = linesRecFound[i];

                // Only the first header occurrence is used. Without one, ir stays 0 and the
                // section is reported as empty.
                if (line.indexOf("value             lower limit       upper limit") + 1 > 0) {
                    int ii = i + 1;  // Start after the "value..." line

                    // Collect parameter lines until a specific note is found
                    while (ii < linesRecFound.length) {
                        String parameterLine = linesRecFound[ii];
                        // The closing note and blank lines are also added to the list. Only
                        // non-blank lines before the note are counted in ir.
                        parameters.add(parameterLine);  // Collect each parameter line

                        if (parameterLine.indexOf("Note: confidence limits provide") + 1 > 0) {
                            // Stop if the end note is found

                            break;
                        }

                        // This is tested before the current line is counted. Once ten non-blank
                        // lines are counted, any further line that is not the closing note makes
                        // the method fail.
                        if (ir > 9 ){ //too many parameter lines, something went wrong
                            ErrorAndOutMessages.writeToSystemOut("Internal Error: Found an unexpected number of pameters in the results section");
                            return false;
                        }

                        // Increment only if there's valid data (not just whitespace)
                        if (!parameterLine.replaceAll("\\s+", "").isEmpty()) {
                            ir++;  // Count this parameter line if it's non-empty
                        }

                        ii++;  // Move to the next line
                    }

                    break;  // Exit the loop after processing the parameters
                }
            }

            if (ir < 1 ) {
                ErrorAndOutMessages.writeToSystemOut("Error parameter results section found to be empty");
                return false;
            }

            // Initialize the list to store parameter names
            GblVar.resultParameterNames = new ArrayList<>();

            // Process each parameter line based on the count (ir)
            // Using if statements to handle up to 4 parameters, one at a time
                    if (ir >= 1) {
                        // List positions 0 to 3 are read directly, so parameter lines must follow
                        // the header with no blank line between. A blank line gives a one-token
                        // array, the indexing throws, and the catch returns false.
                        String[] values = parameters.get(0).trim().split("\\s+");
                        // resultParameterNames is a new list on every call and gets one name per
                        // shown parameter, at most four.
                        GblVar.resultParameterNames.add(values[0]);  // Parameter name
                        ResultsStageController.par1Val_st.setText(values[1]);
                        ResultsStageController.par1ValLower_st.setText(values[2]);
                        ResultsStageController.par1ValUpper_st.setText(values[3]);
                    }

                    if (ir >= 2) {
                        String[] values = parameters.get(1).trim().split("\\s+");
                        GblVar.resultParameterNames.add(values[0]);
                        ResultsStageController.par2Val_st.setText(values[1]);
                        ResultsStageController.par2ValLower_st.setText(values[2]);
                        ResultsStageController.par2ValUpper_st.setText(values[3]);
                    }

                    if (ir >= 3) {
                        String[] values = parameters.get(2).trim().split("\\s+");
                        GblVar.resultParameterNames.add(values[0]);
                        ResultsStageController.par3Val_st.setText(values[1]);
                        ResultsStageController.par3ValLower_st.setText(values[2]);
                        ResultsStageController.par3ValUpper_st.setText(values[3]);
                    }

                    if (ir >= 4) {
                        String[] values = parameters.get(3).trim().split("\\s+");
                        GblVar.resultParameterNames.add(values[0]);
                        ResultsStageController.par4Val_st.setText(values[1]);
                        ResultsStageController.par4ValLower_st.setText(values[2]);
                        ResultsStageController.par4ValUpper_st.setText(values[3]);
                    }

            

            // Counts above four pass, but only four parameters are shown. Fields for positions
            // beyond ir keep their previous text.
            return true;

        } catch (Exception e) {
            // If an error occurs, log it and return false
            ErrorAndOutMessages.writeToSystemOut("Internal error found when trying reading Fitting record file to get parameters confidence intervals");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
    }
    

}
