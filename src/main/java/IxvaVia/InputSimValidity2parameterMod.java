package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Validation for two-parameter models, read from TextField28_st and TextField29_st. Fields 30 to
 * 36 are filled with "0".
 */
public class InputSimValidity2parameterMod {
    public InputSimValidity2parameterMod(){}

    /**
     * Returns false on an invalid parameter, a failed table check, both parameters zero in strict
     * mode or any exception. Empty fields are only a warning, and only in non-strict mode.
     */
    public static boolean validateSim2InputData(boolean StrictVal) {
//       --------------    D e c l a r a t i o n s ------------------------------
        String[] parameterStr= new String[2];
        boolean emptyVar=false;
        boolean evalSucceeded=true;
        int warNumOfEmptyPar = 0;
        String emptyValue = GblVar.nanString;
        int errorNumOfInvalidPar = 0;

        try{
            // Must run before reading the fields so that the unused ones hold "0". A failure here
            // is reported but does not stop validation.
            addDummyData2parModels();

            parameterStr[0]= SampleController.TextField28_st.getText();
            parameterStr[1]= SampleController.TextField29_st.getText();

            // Both fields lose the highlight from a previous run. Only fields failing this run are
            // marked again.
            SampleController.TextField28_st.setStyle("");
            SampleController.TextField29_st.setStyle("");

            for (int i = 0; i < 2;i++){
                // The strip-and-empty check exists only in non-strict mode. In strict mode
                // emptyVar stays false, so a blank field is an error, not a warning.
                if (!StrictVal) {
//                     Check for empty or invalid strings
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    // The marker is stripped as a regular expression before whitespace. A field
                    // holding only the marker and spaces ends up empty.
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    if ( parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    }else{
                        emptyVar = false;
                    }
                }

                // The tested text is the stripped copy in non-strict mode and the raw field text
                // in strict mode.
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    switch (i){
                        case 0:
                            if (!emptyVar){
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red;"); //Set the color of text to red
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;
                            }else{
                                // The marker is written back so the field shows it is empty. The
                                // next non-strict run strips it again.
                                SampleController.TextField28_st.setText(emptyValue); //if the string has one of the forbidden characters its still considered as empty with no value
                                warNumOfEmptyPar++;
                            }
                            break;

                        case 1:
                            if (!emptyVar){
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red;"); //Set the color of text to red
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;
                            }else{
                                SampleController.TextField29_st.setText(emptyValue); //if the string has one of the forbidden characters its still considered as empty with no value
                                warNumOfEmptyPar++;
                            }
                            break;

                        // Only reached if the loop bound grows past the handled cases. Returns at
                        // once, skipping the table check.
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible error: Unexpected number of parameters!");
                            evalSucceeded=false;
                            return evalSucceeded;
                    }
                }
            }


//          Validate Data from spreadsheet!!!!!
//          For the equilibrium, the only meaningful check is to have  empty cells and
//          invalid data. Decreasing values are acceptable!!!
            Boolean checkOrder = StrictVal;
            // Equilibrium adsorption skips the Time order check, because decreasing values are
            // valid there.
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)==true){
                checkOrder=false; //override condition that check order
            }
            // The table check result only clears evalSucceeded. The counter and zero checks still
            // run afterwards.
            if (validateSimTableData(checkOrder)==false){
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. "
                                                   + "Please check the given values and try again!");
                evalSucceeded=false;
            }


//           Final treatment of the counters
            if (StrictVal){
                // Warnings are always 0 in strict mode, so this sum equals the invalid count
                // printed.
                if ((errorNumOfInvalidPar+warNumOfEmptyPar)>0){
                    ErrorAndOutMessages.writeToSystemOut("Error a number of "+Integer.valueOf(errorNumOfInvalidPar).toString()+
                            " parameters need your attention, simulation tab!");
                    evalSucceeded=false;
                }
            }else{
                if (errorNumOfInvalidPar>0){
                    evalSucceeded=false;
                }else{
                       // The empty-field warning is not shown while a project is being created.
                       if (warNumOfEmptyPar>0 && !GblVar.creatingProject){
                           ErrorAndOutMessages.writeToSystemOut("Warning a number of "+Integer.valueOf(warNumOfEmptyPar).toString()+
                                   " parameters were found empty, simulation tab!");
                       }
                }
            }
            // Fails only when both parameters parse to 0.0. A single zero is allowed.
            if (StrictVal && ParseToDouble.parse(parameterStr[0])==0.0 && ParseToDouble.parse(parameterStr[1])==0.0){ //All parameters should not be zero
                ErrorAndOutMessages.writeToSystemOut("We can't have all parameters equal to zero. PLz try again");
                evalSucceeded=false;
            }
        }catch (Exception ex){
            // Any exception, for example from a field's text or from parsing, makes the whole
            // validation false.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
            evalSucceeded=false;
        }

        return evalSucceeded;
    }

    /**
     * This function is used to validate the data in the spreadsheet.
     * This function only check if the values are floating point numbers.
     * The data must reside as strings in simTableDataObs string variables.
     *@return is true if data are valid! otherwise is false
     */
    public static boolean validateSimTableData_old () {
        // The same per-row format checks as validateSimTableData, but without a Time order check
        // and without messages.
        boolean evalSucceeded = true;

        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {
//          Code to be executed every time

//          Test if X values are double format
            if (!SampleController.simXcolumn_st.isVisible()){  //This code executed if Simulation vector of the spreadsheet has only two columns!
                // A hidden X column makes each visited row's X "0". Rows after an early return are
                // left unchanged.
                GblVar.simTableDataObs.get(i).setSimX("0");
            }else{

                if (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimX()))) {
                    evalSucceeded = false;
                    return evalSucceeded;
                }
            }

//          Test if Time values are double format
            if (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimT()))) {
                evalSucceeded = false;
                return evalSucceeded;
            }


// Test if the value of concentration is empty or its actual double format
            if((!(GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+","").isEmpty())) &&
                    (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimC()))) ){
                evalSucceeded=false;
                return evalSucceeded;
            }
        }
        return evalSucceeded;
    }

    /**
     * This function is used to validate the data in the spreadsheet and
     * to display error messages too.
     * It checks if the values are floating point numbers and, in strict mode,
     * that the Time values are in ascending order.
     * The data must reside as strings in simTableDataObs string variables.
     *@return is true if data are valid! otherwise is false
     */

    public static boolean validateSimTableData (boolean StrictVal) {
        // Returns false at the first bad row. A format failure prints nothing here; the caller
        // reports it.
        boolean evalSucceeded = true;
        // With -1.0 as the first previous value, a first Time below -1.0 fails the order check.
        double tmpDbv1 = -1.0; //Dummy initialisation to a valid value to be used during first iteration
        double tmpDbv2 = 0.0;

        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {
//          Code to be executed every time

//          Test if X values are double format
            if (!SampleController.simXcolumn_st.isVisible()){  //This code executed if Simulation vector of the spreadsheet has only two columns!
                // A hidden X column means only Time and concentration are entered. X is
                // overwritten with "0" so it always parses.
                GblVar.simTableDataObs.get(i).setSimX("0");
            }else{
                if (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimX()))) {
                    evalSucceeded = false;
                    return evalSucceeded;
                }
            }

//          Test if Time values are double format
            if (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimT()))) {
                evalSucceeded = false;
                return evalSucceeded;
            }


// Test if the value of concentration is empty or its actual double format
            if((!(GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+","").isEmpty())) &&
                    (!ParseToDouble.isFloat((GblVar.simTableDataObs.get(i).getSimC()))) ){
                // The concentration may be blank after whitespace removal. Any other text must
                // parse as a number.
                evalSucceeded=false;
                return evalSucceeded;
            }

//          Code to be executed if in strict mode....
                if (StrictVal){
//                  Check now if values in Time are increasing with index. We assume ascending order.
                    tmpDbv2 = ParseToDouble.parse(GblVar.simTableDataObs.get(i).getSimT());
                    // Equal neighbouring Times pass. In 0, 2, 1 the third row fails, since 2 > 1.
                    if (tmpDbv1 > tmpDbv2) {
                            ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                            ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                            evalSucceeded = false;
                            return evalSucceeded;
                    }
                    // Only kept in strict mode. Without it every row would be compared with -1.0.
                    tmpDbv1 = tmpDbv2;

                }
        }
        return evalSucceeded;
    }


    /**
     * Fills the text fields not needed by 2 parameter models with zeros.
     */

    private static boolean addDummyData2parModels(){
        // Sets fields 30 to 36 to "0". Returns false after printing the exception if any field
        // throws.
        try {
            SampleController.TextField30_st.setText("0");
            SampleController.TextField31_st.setText("0");
            SampleController.TextField32_st.setText("0");
            SampleController.TextField33_st.setText("0");
            SampleController.TextField34_st.setText("0");
            SampleController.TextField35_st.setText("0");
            SampleController.TextField36_st.setText("0");
            return true;
        }catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }
        return false;
    }

}
