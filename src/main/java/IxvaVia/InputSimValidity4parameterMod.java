package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Validation for models that take four parameters, read from TextField28_st to TextField31_st.
 * Outcomes are reported through ErrorAndOutMessages and the returned boolean; no exception reaches
 * the caller.
 */
public class InputSimValidity4parameterMod {


    /**
     * Validates text boxes input data, by extracting them from
     * text fields and checking them, then validates the simulation table.
     *
     * @param StrictVal when true empty values are errors and time order is checked
     * @return true if all values are valid
     */
    public static boolean validateSim4InputData(boolean StrictVal) {
        String[] parameterStr = new String[4];
        // Only the non-strict branch updates this, so in strict mode it stays false and a blank
        // field counts as invalid rather than empty.
        boolean emptyVar = false;
        boolean evalSucceeded = true;
        int warNumOfEmptyPar = 0;
        //placeholder text written back into empty fields
        String emptyValue = GblVar.nanString;
        int errorNumOfInvalidPar = 0;
        try {
            // This runs before any field is read, so TextField32_st to TextField36_st always hold
            // "0" at this point. Its result is ignored; a failure is only logged.
            addDummyData4parModels();

            //  Read the parameter text fields
            parameterStr[0] = SampleController.TextField28_st.getText();
            parameterStr[1] = SampleController.TextField29_st.getText();
            parameterStr[2] = SampleController.TextField30_st.getText();
            parameterStr[3] = SampleController.TextField31_st.getText();


            //Clear previous warning or errors signs
            SampleController.TextField28_st.setStyle("");
            SampleController.TextField29_st.setStyle("");
            SampleController.TextField30_st.setStyle("");
            SampleController.TextField31_st.setStyle("");


            // We pass through all textfields checking that the data given are valid numbers
            for (int i = 0; i < 4; i++) {
                //removing spaces and NaN records and checking if the string is empty
                if (!StrictVal) {
                    // The placeholder written back on an earlier pass is stripped first, so a
                    // field still showing it is treated as empty, not as a bad number. replaceAll
                    // reads emptyValue as a regular expression.
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }


                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    switch (i) {
                        case 0:
                            if (!emptyVar) {
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red;");
                                // setStyle replaces the whole inline style, so only this second
                                // call takes effect: red text on a yellow background.
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                // The field shows the placeholder while parameterStr keeps the
                                // stripped empty string. Empty fields are counted as warnings, not
                                // errors.
                                SampleController.TextField28_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }
                            break;

                        case 1:
                            if (!emptyVar) {
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField29_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }

                            break;
                        case 2:
                            if (!emptyVar) {
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField30_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }

                            break;
                        case 3:
                            if (!emptyVar) {
                                SampleController.TextField31_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField31_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter D* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField31_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }

                            break;
                        // Reached only if the loop bound grows past the handled cases. It returns
                        // at once, without checking the table.
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible error: Unexpected number of parameters!");
                            evalSucceeded = false;
                            return evalSucceeded;
                    }
                }
            }


            //  checking  also  the simulated table data
            // an empty Simulated Table, should pass


            Boolean checkOrder = StrictVal;
            // Time order is never checked when isEqAdsorption accepts GblVar.SimMode, even in
            // strict mode.
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)) {
                checkOrder = false;
            }
            // A table failure does not return early, so the parameter counts below are still
            // reported.
            if (validateSimTableData(checkOrder) == false) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }


            if (StrictVal) {
                // warNumOfEmptyPar is always 0 in strict mode, so this total equals
                // errorNumOfInvalidPar, the number printed.
                if (errorNumOfInvalidPar + warNumOfEmptyPar > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention, simulation tab!");
                    evalSucceeded = false;
                }
            } else {
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else {
                    // In non-strict mode only unparseable text fails. Empty fields only warn, and
                    // the warning is not printed while GblVar.creatingProject is true.
                    if ((warNumOfEmptyPar > 0) && (GblVar.creatingProject == false)) {
                        ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty, simulation tab!");
                    }
                }
            }

            // reject the case where every parameter is zero
            if (StrictVal) {
                // This runs in strict mode only, where the text is never stripped. Example: "0",
                // "0.0", "0", "0" is rejected, while a single non-zero value such as "1e-9"
                // passes.
                if (ParseToDouble.parse(parameterStr[0]) == 0 && ParseToDouble.parse(parameterStr[1]) == 0 && ParseToDouble.parse(parameterStr[2]) == 0 && ParseToDouble.parse(parameterStr[3]) == 0) {
                    ErrorAndOutMessages.writeToSystemOut("We can't have all parameters equal to zero. PLz try again");
                    evalSucceeded = false;
                }
            }


        } catch (Exception ex) {
            // Any exception ends validation with false. Highlights and placeholders already set
            // stay in place.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
            evalSucceeded = false;
        }
        return evalSucceeded;
    }//end of  validateSim4InputData(boolean StrictVal)


    /**
     * Validates table data input, by extracting them from a
     * Table view fields and checking them
     * We are checking for complete and real numbers
     * and, when requested, for non-decreasing order of time values
     *
     * @param StrictVal when true the time column order is checked
     * @return true if all table values are valid
     */
    public static boolean validateSimTableData(boolean StrictVal) {
        boolean evalSucceeded = true;
        // Because this starts at -1, the first row passes the order check whenever its time is at
        // least -1.
        double tmpDbv1 = -1;
        double tmpDbv2 = 0;
        // An empty table skips the loop and passes. Each failure returns at the first bad row;
        // only the order failure prints a message, and the other failures rely on the caller to
        // report.
        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {
            //if the x column is hidden, fill it with zero instead of checking it

            if (SampleController.simXcolumn_st.isVisible() == false) {
                // When the X column is hidden, its cells are overwritten with "0" instead of being
                // checked, which changes the table data itself.
                GblVar.simTableDataObs.get(i).setSimX("0");
            } else if (ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimX()) == false ) {
                evalSucceeded = false;
                return evalSucceeded;
            }


            // T must parse in every row, even when order is not checked.
            if (ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimT()) == false ) {
                evalSucceeded = false;
                return evalSucceeded;
            }


            // A blank or whitespace-only C cell is allowed. A non-blank one is passed to isFloat
            // unstripped.
            if (!GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+", "").isEmpty()) {
                if (ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimC()) != true) {
                    evalSucceeded = false;
                    return evalSucceeded;
                }
            } //else Cobs are empty, so we are doing nothing


            if (StrictVal) {
                //checking for incremental order of time values
                tmpDbv2 = ParseToDouble.parse(GblVar.simTableDataObs.get(i).getSimT());
                // Equal times are allowed; only a decrease fails. Example: 0, 1, 1, 2 passes,
                // while 0, 2, 1 fails at the third row.
                if (tmpDbv1 > tmpDbv2) {
                    ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                    ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                tmpDbv1 = tmpDbv2;
            }

        }
        return evalSucceeded;
    }//end of  validateSimTableData(boolean StrictVal)

    /**
     * Adds a zero value to the text fields not needed by 4 parameter models
     *
     * @return true if the values were set
     */
    private static boolean addDummyData4parModels() {
        try {
            // This zeroes the fields beyond the four that validateSim4InputData reads,
            // TextField32_st included, whatever the user typed.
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


}//end of class
