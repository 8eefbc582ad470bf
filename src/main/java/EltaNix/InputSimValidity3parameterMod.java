package EltaNix;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Validates the inputs of the three-parameter model (A, B and C in fields 28 to 30) and the
 * simulation table, with the same rules as the two-parameter version.
 */
public class InputSimValidity3parameterMod {

    /**
     * @param StrictVal true to perform strict validation, false to tolerate
     * empty fields (they are counted as warnings and filled with the empty
     * value marker).
     * @return true if all parameters and the simulation table are valid
     */
    public static boolean validateSim3InputData(boolean StrictVal) {
        String[] parameterStr = new String[3];
        //take care of empty values
        boolean emptyVar = false;
        boolean evalSucceeded = true;           // status of functions evaluation
        int warNumOfEmptyPar = 0;               //a number of Warning due to empty fields
        String emptyValue = GblVar.nanString;  //the string of cell without defined value
        int errorNumOfInvalidPar = 0;
        try {
            // Runs before the reads and zeroes only fields 31 to 36, leaving field 30 for
            // parameter C. Its result is ignored, so a failure is only logged.
            addDummyData3parModels();   //to add dummy zeros to the parameter fields this model doesn't use
            //TextFields parameter for this model => A:28,  B:29,  C:30

            //retrieve textBox data
            parameterStr[0] = SampleController.TextField28_st.getText();//parameter A
            parameterStr[1] = SampleController.TextField29_st.getText();//parameter B
            parameterStr[2] = SampleController.TextField30_st.getText();//parameter C

            // Resets all three fields' styles, so a field fixed since the last run loses its red
            // and yellow marking.
            SampleController.TextField28_st.setStyle("");   //empty background from previous style.
            SampleController.TextField29_st.setStyle("");
            SampleController.TextField30_st.setStyle("");

            for (int i = 0; i < 3; i++) {
                if (!StrictVal) {
                    // The marker and whitespace are stripped only in non-strict mode. The marker
                    // is used as a regular expression pattern, and a field left empty after
                    // stripping is treated as empty.
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, ""); //to remove the marker of empty cells
                    //To remove spaces from a string, you can use replaceAll
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");     //then replace all white spaces within the string
                    if (parameterStr[i].isEmpty() && (parameterStr[i] != null)) {
                        emptyVar = true;    //see that the cell remain empty after removing spaces
                    } else {
                        emptyVar = false;
                    }
                }
                //########################################################################
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    switch (i) {
                        case 0:

                            // In strict mode emptyVar stays false, so an empty field is counted as
                            // an invalid parameter here.
                            if (!emptyVar) {
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar++;

                            } else {
                                // An empty field gets the marker written back and is counted as a
                                // warning only.
                                SampleController.TextField28_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case 1:
                            if (!emptyVar) {
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");

                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField29_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }

                            break;
                        case 2:
                            if (!emptyVar) {
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");

                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField30_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible error: Unexpected number of parameters!");
                            evalSucceeded = false;
                            return evalSucceeded;

                    }//end of switch

                }//end of !isFloat(parameterStr[i])
            }//end of for loop
            
            // verify if we are having proper Time values. Since we assume in the solver 
            //that time is always incremental. Therefore, if we have time values in any order are
            // possible to create solution error.
            Boolean checkOrder = StrictVal;
            // equilibrium adsorption modes skip the time order check
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)) {
                checkOrder = false;
            }
            
            // Runs regardless of the parameter results. A table failure sets the result to false
            // but does not skip the checks that follow.
            if (!validateSimTableData(checkOrder)) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                // not all sim Table values were valid, means that the table is not valid so we have to disable any tentative process
                evalSucceeded = false;
            }
            //#########################################################################
            if (StrictVal) {    //means that the only acceptance is a value
                // Strict mode rejects any parameter that is invalid or empty. Non-strict mode
                // rejects only invalid text.
                if ((errorNumOfInvalidPar + warNumOfEmptyPar) > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention, simulation tab!");
                    evalSucceeded = false;
                }
            } else {
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else {
                    // The empty-field warning is suppressed while a project is being created.
                    if (warNumOfEmptyPar > 0 && !GblVar.creatingProject) {
                        ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty, simulation tab!");

                    }
                }
            }
            // Strict only: all three parameters equal to zero is rejected. For example, 0, 0, 0
            // fails, while 0, 0, 2 passes.
            if (StrictVal && (ParseToDouble.parse(parameterStr[0]) == 0 && ParseToDouble.parse(parameterStr[1]) == 0 && ParseToDouble.parse(parameterStr[2]) == 0)) {
                ErrorAndOutMessages.writeToSystemOut("We can't have all parameters equal to zero. PLz try again");
                evalSucceeded = false;
            }
        } catch (Exception ex) {
            // Any exception makes the whole validation fail, whatever was counted before it.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
            evalSucceeded = false;
        }
        return evalSucceeded;
    }//end of validateSim3InputData

    /**
     * The method loop over the ObservableList<SimulationTableDataModel>
     * simTableDataObs and tries to evaluate any value if any of it can be
     * converted to a number (float). As soon any of it value cannot be
     * converted to float (double) the function returns with false and the
     * simulation will not tolerate, as soon all values has been evaluated as
     * valid double number then its the end and we return a true value.
     *
     * @param StrictVal true to also check that the Time values are in incremental order
     * @return true if all values are valid
     */
    public static boolean validateSimTableData(boolean StrictVal) {
        boolean evalSucceeded = true;
        // previous and current Time values for the order check; the previous one
        // starts at -1 so that a first Time value of 0 passes.
        double tmpDbv1 = -1;
        double tmpDbv2 = 0;
        
        // Returns false at the first row that fails. An empty table returns true.
        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {
            // With the X column hidden, X is forced to "0" in each row visited instead of being
            // parsed.
            if (!(SampleController.simXcolumn_st.isVisible())) {
                GblVar.simTableDataObs.get(i).setSimX("0");
            } else {
                if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimX())) {
                    evalSucceeded = false;
                    return evalSucceeded;
                }
            }
            if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimT())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            // A blank C cell is allowed, but non-blank C text must parse as a number.
            if (!GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+", "").isEmpty()) {
                if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimC())) {
                    evalSucceeded = false;
                    return evalSucceeded;
                }
            }
            
            // we have to ensure that the Time values are in incremental order.
            // Therefore, we have to check the the value before and the current values. And if they are ascending then fine if not error
            // and skip the process.
            if (StrictVal) {
                // Requires non-decreasing Time: 0, 1, 1, 3 passes, while 0, 2, 1 fails at the
                // third row. With the previous value starting at -1, a first Time below -1 fails.
                tmpDbv2 = ParseToDouble.parse(GblVar.simTableDataObs.get(i).getSimT());
                if (tmpDbv1 > tmpDbv2) {
                    ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                    ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                    evalSucceeded = false;
                    return evalSucceeded;
                } else {
                    tmpDbv1 = tmpDbv2;
                }
            }
        }
        return evalSucceeded;
    }

    /**
     * Logs the cause and returns false instead of throwing.
     */
    private static boolean addDummyData3parModels() {
        try {
            SampleController.TextField31_st.setText("0");
            SampleController.TextField32_st.setText("0");
            SampleController.TextField33_st.setText("0");
            SampleController.TextField34_st.setText("0");
            SampleController.TextField35_st.setText("0");
            SampleController.TextField36_st.setText("0");
            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
    }
}//end of  InputSimValidity3parameterMod class
