package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

public class InputFitValidity1parameterMod {
    
    /**
     * Row counts from the last successful table checks. Each counter is written only when its
     * whole table passes, so a failed check leaves the previous value. Strict validation compares
     * the two counts.
     */
    public static int expCWNumSize = 0, expXtNumSize = 0;


    public static boolean validateMainFit1ParModelInputData(boolean StrictVal) {

        // Strict Val, is used to check for Starting the Fitting method
        // we first need to Convert values of to numbers
        // list of strings to be used to hold textBoxesValues
        String[] parameterStr = new String[1];
        boolean emptyVar = false, evalSucceeded = true;
        int warNumOfEmptyPar = 0;
        String emptyValue = GblVar.nanString;
        int errorNumOfInvalidPar = 0;

        try {
            
            // Runs before Parameter A is read. It overwrites every unused parameter and boundary
            // field with fixed numbers, so any text typed in those fields is replaced.
            addDummyData1parModels();

            // get contents of the textBoxesValues
            parameterStr[0] = SampleController.TextField1_st.getText();

            SampleController.TextField1_st.setStyle("");

            // check if textBoxes values are numbers or not
            for (int i = 0; i < parameterStr.length; i++) {
                //check if the textbox is not empty and has values correctly set
                // when Strict val is false (when window is loaded) we accept empty values

                if (!StrictVal) {
                    // remove tabs , empty and empty space from text string if any found
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    // Whitespace and the nan marker are stripped only in non-strict mode. Strict
                    // mode parses the raw field text.
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    // set a flag if textbox contains empty values
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        // The empty flag is only ever set in non-strict mode. In strict mode it
                        // stays false, so an empty or non-numeric field always counts as an error
                        // and never as an empty-field warning.
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }

                }//end if

                // final Check if string is valid Number
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    // Only index 0 exists, and the default branch is an internal-consistency guard
                    // that stops validation.
                    switch (i) {
                        case 0:
                            if (!emptyVar) {
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;
                            } else {
                                // Non-strict only. An empty field has the nan marker written back
                                // into it and is counted as a warning, not an error.
                                SampleController.TextField1_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;                            
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible reason: Unexpected number of parameters!");
                            evalSucceeded = false;
                            return evalSucceeded;
                    }//end swtich

                }//end if

            }//end for                           

            if (StrictVal) {
                // The warning counter is in this sum, but it is always 0 in strict mode because
                // the empty flag is never set there. The message reports only the error count.
                if ((errorNumOfInvalidPar + warNumOfEmptyPar) > 0) {                    
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention!");
                    evalSucceeded = false;
                }                
            } else {
                // for missing data just write warning messages and do not fail
                if (errorNumOfInvalidPar > 0) {
                    // Non-strict mode fails only on unparsable text, while empty fields just warn.
                    // The warning is suppressed while a project is being created.
                    evalSucceeded = false;
                } else if (warNumOfEmptyPar > 0) {
                    if (!GblVar.creatingProject) {                        
                        ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty!");
                    }//end if
                    evalSucceeded = true;
                } else {
                    evalSucceeded = true;
                }//end if

            }//end if

            // validate the boundaries of the parameter
            if ( !validateMainFitMinMaxBoundariesData( StrictVal )) {
                    ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
                    return false;                
            }
            
            // Check validity of values from Experimental data tables
            if (false == validateExpTableData()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }            
            // Check validity of values from Coordinates data tables
            Boolean checkOrder= StrictVal ;
            // Equilibrium adsorption modes never get the time-order check, even in strict mode.
            // Rows are still checked for numeric values.
            if ( ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode) ) { checkOrder = false; }
            if (false == validateCoordTableData( checkOrder )) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }  
            
            // if we are here only allow fitting to start if strict validation is enforced
            if (!StrictVal) return evalSucceeded;           
            
            // A value of exactly zero for the only parameter is rejected.
            if( ParseToDouble.parse(parameterStr[0]) == 0 ){
                ErrorAndOutMessages.writeToSystemOut("We can't have the only parameter to be  zero. Please try again!");
                evalSucceeded = false;
            }            
            
            // Mismatch is tested before emptiness. With 0 and 0 rows this check passes, and the
            // next one reports the empty columns.
            if( expCWNumSize != expXtNumSize ){
                ErrorAndOutMessages.writeToSystemOut("The number of concentrations and sampling times dont match. Found "+ expCWNumSize+ " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are equal");
                evalSucceeded = false;
                return evalSucceeded;
            }
            // After the equality check above, both counts are equal here, so this fires only when
            // both tables are empty.
            if( expCWNumSize == 0 || expXtNumSize == 0 ){
                ErrorAndOutMessages.writeToSystemOut("The number of concetrations and sampling times can not be zero. Found "+ expCWNumSize+ " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are not empty!");
                evalSucceeded = false;
                return evalSucceeded;
            }
            
              

            // Range check runs only after the tables are known to be non-empty and the same
            // length.
            if ( !validateMainParBoundariesRelations() ){
                ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
                evalSucceeded = false;
                return evalSucceeded;
            }
  
            // At least the single parameter's fit checkbox must be ticked, or fitting is refused.
            if (!SampleController.CheckBox1_st.isSelected()) {
                ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fit. Please select one and then try again!");
                evalSucceeded=false; return evalSucceeded;
            }

        } catch (Exception ex) {            
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
            return evalSucceeded;
        }//end try

        return evalSucceeded;
           
    }
    
     // check mian parameters min max db boundariesbefore starting the fitting
    private static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal) {
        // lower and upper boundary of the only parameter
        String[] parameterStr = new String[2];
        // Index 0 is the lower bound (TextField10), index 1 the upper bound (TextField19). A
        // parValue entry is filled only when its text parses, otherwise it stays 0.
        double[] parValue = new double[2];
        boolean evalSucceeded = true, emptyVar = false;
        int WarNumOfNanOnBoundaries = 0;
        String emptyValue = GblVar.nanString;
        // Non-strict mode writes these into empty boundary fields. The numeric value used in this
        // call stays 0, because parValue is not updated from the new text.
        String lowerBoundarDefVal = "0.00001", upperBoundarDefVal = "100";
        int errorNumOfInvalidPar = 0;

        

        try {


            // get contents of the textBoxesValues
            for (int i = 0; i < 2; i++) {
                switch (i) {
                    case 0:
                        parameterStr[i] = SampleController.TextField10_st.getText();
                        break;
                    case 1:
                        parameterStr[i] = SampleController.TextField19_st.getText();
                        break;                   
                }
            }//end for

            SampleController.TextField10_st.setStyle("");
            SampleController.TextField19_st.setStyle("");                     

            // check if textBoxes values are numbers or not
            for (int i = 0; i < parameterStr.length; i++) {
                //check if the textbox is not empty and has values correctly setStrictVal only when start window is opened here

                if (!StrictVal) {
                    // remove tabs , empty and empty space from text string if any found
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    // set a flag if textbox contains empty values
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }

                }//end if

                // final Check if string is valid Number
                if (ParseToDouble.isFloat(parameterStr[i])) {
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);

                } else {
                    switch (i) {
                        case 0:
                            // Lower Boundary
                            if (!emptyVar) {
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;
                            } else {
                                //we can allow empty cells and set defaults               
                                SampleController.TextField10_st.setText(lowerBoundarDefVal);
                                WarNumOfNanOnBoundaries++;
                            }
                            break;
                        case 1:
                            // Upper Boundary
                            if (!emptyVar) {
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField19_st.setText(upperBoundarDefVal);
                                WarNumOfNanOnBoundaries++;
                            }
                            
                            break;
                                               
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible reason unexpected number of parameters!");
                            evalSucceeded = false;
                            return evalSucceeded;
                    }//end swtich                  

                }//end if                                
            }//end for

            if (StrictVal) {
                // Strict mode rejects any unparsable boundary before comparing them.
                if ((errorNumOfInvalidPar + WarNumOfNanOnBoundaries) > 0) {
                    evalSucceeded = false;
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " boundaries need your attention!");
                    return evalSucceeded;
                }
                // Now make sure lower boundary is not higher than upper boundary
                // if not return an error 
                for (int i = 0; i < 1; i++) {
                    if (parValue[i] > parValue[i + 1]) {
                        evalSucceeded = false;
                        switch (i) {
                            case 0:
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                // Example: lower 5, upper 2 resets the fields to 0.0000001 and 100
                                // but still returns false, so the user must start again. This
                                // reset value differs from the 0.00001 default used for empty
                                // fields.
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
                                //we are here means the user has used wrong min max prompting to have default values to be set
                                SampleController.TextField10_st.setText("0.0000001");
                                SampleController.TextField19_st.setText("100");
                                break;
                            
                            default:
                                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                evalSucceeded = false;
                                return evalSucceeded;
                        }//end switch

                    }//end if
                }//end for
                return evalSucceeded;
            } else {
                // for missing data just write warning messages and do not fail
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else if (WarNumOfNanOnBoundaries > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(WarNumOfNanOnBoundaries).toString() + " boundaries were found empty and had their values set to deafult!");
                    evalSucceeded = true;
                } else {
                    evalSucceeded = true;
                }//end if
            }//end if            
                    
        } catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
            return evalSucceeded;
        }//end try  
        return evalSucceeded;
    }//end funct

    // validate that main parameter values are inside boundaries space
    // so fitting can start
    static boolean validateMainParBoundariesRelations() {
        
        // Bound arrays hold all lower bounds first and then all upper bounds: index i is the lower
        // bound and i+numParsTocheck the upper bound of parameter i.
        int numParsTocheck=1;        
        String[] parameterStr = new String[numParsTocheck]; // input chemical parameters for fitting
        String[] parameterBndStr = new String[2*numParsTocheck];  // min max db boundaries valus
        double[] parBndValue = new double[2*numParsTocheck];     // the numeric value of min,max boundaries
        double[] parValue = new double[numParsTocheck]; // the numeric value of each parameter
        int errorNumOfInvalidPar = 0;
        boolean evalSucceeded = true;
        // 1- lets get contents of the textBoxesValues
        try {

            // Field text is read as is, without whitespace stripping.
            parameterStr[0] = SampleController.TextField1_st.getText();                                               
            parameterBndStr[0] =  SampleController.TextField10_st.getText();
            parameterBndStr[1] =  SampleController.TextField19_st.getText();
            
            
            // check if parameter and boundaries value are numbers or not
            for (int i = 0; i < numParsTocheck; i++) {
                // Check if string is valid Number               
                if ((!ParseToDouble.isFloat(parameterStr[i])) || 
                    (!ParseToDouble.isFloat(parameterBndStr[i])) ||
                    (!ParseToDouble.isFloat(parameterBndStr[i+numParsTocheck]) )   ) {
                    
                    ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
                    ErrorAndOutMessages.writeToSystemOut("Values found are: "+
                            "(1) "+parameterStr[i]+
                            "(2) "+parameterBndStr[i]+
                            "(3) "+parameterBndStr[i+numParsTocheck]);  
                    return false;
                }else{
                
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);  
                    parBndValue[i] = ParseToDouble.parse(parameterBndStr[i]);  
                    parBndValue[i+numParsTocheck] = ParseToDouble.parse(parameterBndStr[i+numParsTocheck]);                     
                }
                
                //now check if parameter values are inside boundaries
                if( ( parValue[i] < parBndValue[i] ) ||
                    ( parValue[i] > parBndValue[i+numParsTocheck] )  
                        
                ){
                            // parameter is out of boundaries: flag it and prompt the user to take action
                            switch (i) {
                                case 0:
                                        SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                                        SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                        ErrorAndOutMessages.writeToSystemOut("Initial *Parameter A* value was out of boundaries!");
                                        errorNumOfInvalidPar++;                               
                                    break;
                               
                                default:
                                    ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                    evalSucceeded = false;
                                    return evalSucceeded;
                            }//end swtich                              
                }//end if
            }//end for
            
            // if errors were found then return error and disaple fitting 
            if (errorNumOfInvalidPar > 0){
                ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
                ErrorAndOutMessages.writeToSystemOut("Fitting can not start"); 
                return false;                 
            }
            
        } catch (Exception e) {
                ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. ");
                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
                evalSucceeded = false;
                return evalSucceeded;
        }//end try
        return   true;            

    }//end funct
     
    // Validate Experimental data from the experimental table
    public static boolean validateExpTableData() {        
        boolean evalSucceeded=true;
        int ir=0;
        // Both the concentration and the weight text of every row must parse. The first bad row
        // ends the check.
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
            ir++;
            if( ! ParseToDouble.isFloat( GblVar.ExpDataTableDataObs.get(i).getExpCfoundString() ) ){
                evalSucceeded=false;
                return evalSucceeded;                
            }            
            if( ! ParseToDouble.isFloat( GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString() ) ){
                evalSucceeded=false;
                return evalSucceeded;                
            }            
        }       
        // Reached only when every row has numeric concentration and weight text. On an early
        // return, expCWNumSize keeps its old value.
        expCWNumSize = ir;
    return evalSucceeded;
    }
    // Validate Coordinates data
    public static boolean validateCoordTableData(boolean StrictVal) {
        boolean evalSucceeded = true;
        int ir=0;
        // Starting the previous time at -1 makes the first row fail if its time is below -1. Equal
        // neighbours pass, so the check is for non-decreasing order: 0,1,1,2 passes, while 0,2,1
        // fails at the third row.
        double tmpDbv1=-1, tmpDbv2=0;
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {            
            ir++;
            // Time must parse in every row. X is checked only when its column is visible.
            if( ! ParseToDouble.isFloat( GblVar.CoordTableDataObs.get(i).getCoordTFoundString() ) ){
                evalSucceeded=false;
                return evalSucceeded;                
            }            
            
            if( !SampleController.coordinateTableXcoordColumn_st.isVisible() ){
               // When the X column is hidden, every row's X text is overwritten with "0" in the
               // shared table data, not just skipped. This changes the stored rows as a side
               // effect of validating them.
               GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");        
            }else{
                //do check only if visible
                if( ! ParseToDouble.isFloat( GblVar.CoordTableDataObs.get(i).getCoordXFoundString() ) ){
                    evalSucceeded=false;
                    return evalSucceeded;                                    
                }            
             }          
            //do check is strict mode only
            if(StrictVal){
                // Order is checked only in strict mode, and only after both values of the row have
                // passed the numeric checks.
                tmpDbv2 = ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString() );
                if( tmpDbv1 > tmpDbv2){
                  //now values in t column are no more incremental 
                  ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                  ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                  evalSucceeded=false; return evalSucceeded;                                    
                }else{ tmpDbv1=tmpDbv2;}                                        
            }//end if                      
        }//end for     
        // Reached only when every row passed, so an early return leaves expXtNumSize unchanged.
        expXtNumSize = ir;
    return evalSucceeded;
    }

    //create some dummy data for models that has fixed values
    // when we check if the string value is valid number, these values are added temporallay
    private static boolean addDummyData1parModels(){ 
        // Unused fields 2–9 and lower bounds 11–18 get "0", and upper bounds 20–27 get "100", so
        // each unused lower/upper pair is ordered. Any exception is reported and gives false.
        try{        
           
        // main parameter textboxes not used by this model
        SampleController.TextField2_st.setText("0");
        SampleController.TextField3_st.setText("0");
                
        SampleController.TextField4_st.setText("0");
        SampleController.TextField5_st.setText("0");

        SampleController.TextField6_st.setText("0");
        SampleController.TextField7_st.setText("0");
               
        SampleController.TextField8_st.setText("0");
        SampleController.TextField9_st.setText("0");        
           
        // lower boundaries textboxes not used by this model
        SampleController.TextField11_st.setText("0");
        SampleController.TextField12_st.setText("0");
                
        SampleController.TextField13_st.setText("0");
        SampleController.TextField14_st.setText("0");        

        SampleController.TextField15_st.setText("0");
        SampleController.TextField16_st.setText("0");        
               
        SampleController.TextField17_st.setText("0");
        SampleController.TextField18_st.setText("0");                   
                
        // Note that we set upper boundareis to 100
        SampleController.TextField20_st.setText("100");
        SampleController.TextField21_st.setText("100");
                
        SampleController.TextField22_st.setText("100");
        SampleController.TextField23_st.setText("100");        

        SampleController.TextField24_st.setText("100");
        SampleController.TextField25_st.setText("100");        
               
        SampleController.TextField26_st.setText("100");
        SampleController.TextField27_st.setText("100");
 
        }catch(Exception e){
        
           ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
           ErrorAndOutMessages.writeToSystemOut("Original error: "+ e.toString());
           return false;   
        }
        
    return true; 
   }
    
 }
