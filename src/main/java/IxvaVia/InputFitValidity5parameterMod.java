/*
 * Checks the user's input for a five-parameter model fit before fitting starts, and marks bad
 * entries in the JavaFX form. The main validator first fills the fields the five-parameter models
 * do not use. It then checks the five initial values, the ten min/max boundary fields, the
 * experimental table and the coordinate table, in that order. In strict mode it goes on to compare
 * the two tables' row counts, test each initial value against its bounds and require at least one
 * fit checkbox. The table validators leave their row counts in two shared static fields, and the
 * strict comparison reads those fields, so the table checks must run first. In non-strict mode,
 * empty fields count as warnings and get placeholder text written back. In strict mode every
 * unparsable field is an error.
 */
package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * The code contains procedures for validating input and checking if it is correct
 * for the 5 parameter models.
 */
public class InputFitValidity5parameterMod {
    /**
     * Row count of GblVar.ExpDataTableDataObs, set only when validateExpTableData finds every row
     * numeric; if a later call fails, the value from the last successful call stays.
     */
    public static int expCWNumSize = 0;
    /**
     * Row count of GblVar.CoordTableDataObs, set only when validateCoordTableData passes every
     * row; the strict check in the main validator requires it to equal expCWNumSize.
     */
    public static int expXtNumSize = 0;

    /**
     * Returns true when the form is usable for a fit. With StrictVal false it tolerates empty
     * fields and skips the cross-checks. With StrictVal true every unparsable field fails, and the
     * count, bound and checkbox checks also apply. It writes styles and text back into the form
     * and logs each problem through ErrorAndOutMessages.
     */
    public static boolean validateMainFit5ParModelInputData(boolean StrictVal) {
        String parameterStr[] = new String[5];
        boolean emptyVar = false;
        boolean evalSucceeded = true;
        // Grows only in non-strict mode, because emptyVar is assigned only inside the !StrictVal
        // branch and stays false in strict mode; strict mode therefore counts every bad field as
        // an error.
        int warNumOfEmptyPar = 0;
        // Used both as a regular expression stripped from the input and as the text written into
        // empty fields, so a field filled on one non-strict pass is stripped back to empty on the
        // next.
        String emptyValue = GblVar.nanString;

        int errorNumOfInvalidPar = 0;
        try {
            //add dummy values to parameters not used
            addDummyData5parModels();

            //load possible initial parameter guess values from textFields
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterStr[2] = SampleController.TextField3_st.getText();
            parameterStr[3] = SampleController.TextField4_st.getText();
            parameterStr[4] = SampleController.TextField5_st.getText();

            // reset styles before checking the values
            SampleController.TextField1_st.setStyle("");
            SampleController.TextField2_st.setStyle("");
            SampleController.TextField3_st.setStyle("");
            SampleController.TextField4_st.setStyle("");
            SampleController.TextField5_st.setStyle("");

            // check each parameter value
            for (int i = 0; i < parameterStr.length; i++) {
                // Normalisation happens only on the local copies in parameterStr; the text fields
                // keep what the user typed, except the empty ones, which are rewritten below.
                if (!StrictVal) {
                    // replaceAll treats GblVar.nanString as a regex, so every match of it is
                    // removed before whitespace is stripped.
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, ""); //remove NaN 
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", ""); // remove spaces and line-shift and other blanks
                    // emptyVar is recomputed for every index in non-strict mode, so a blank field
                    // is flagged only by its own content, not by an earlier field.
                    if ((parameterStr[i].isEmpty()) && (parameterStr[i] != null)) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }
                //check that parameter number is float
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    // The index picks the text field in the same order the strings were read: 0 to
                    // TextField1_st through 4 to TextField5_st.
                    switch (i) {
                        case 0: {
                            if (!emptyVar) {
                                // The second setStyle call replaces the first, so the field ends
                                // with red text on a yellow background; that marking is how the
                                // user finds the bad field.
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                // An empty field in non-strict mode is not an error; the field
                                // gets the nan string and only the warning counter grows, so the
                                // call can still succeed.
                                SampleController.TextField1_st.setText(emptyValue);
                                ++warNumOfEmptyPar;
                            }
                            break;
                        }
                        case 1: {
                            if (!emptyVar) {
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField2_st.setText(emptyValue);
                                ++warNumOfEmptyPar;
                            }
                            break;
                        }
                        case 2: {
                            if (!emptyVar) {
                                SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField3_st.setText(emptyValue);
                                ++warNumOfEmptyPar;
                            }
                            break;
                        }
                        case 3: {
                            if (!emptyVar) {
                                SampleController.TextField4_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField4_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter D* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField4_st.setText(emptyValue);
                                ++warNumOfEmptyPar;
                            }
                            break;
                        }
                        case 4: {
                            if (!emptyVar) {
                                SampleController.TextField5_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField5_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter D* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField5_st.setText(emptyValue);
                                ++warNumOfEmptyPar;
                            }
                            break;
                        }
                        default: {
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            evalSucceeded = false;
                            return evalSucceeded;
                        }
                    }
                }
            }
            // In strict mode any unparsable field makes the result false. Checking still
            // continues, so the boundary and table messages are logged in the same pass.
            if (StrictVal) {
                if ((errorNumOfInvalidPar + warNumOfEmptyPar) > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention!");
                    evalSucceeded = false;
                }
            } else {    // Not strict val mode
                // Non-strict outcome: a non-empty unparsable value fails; empties alone only
                // produce a warning and still succeed.
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else if (warNumOfEmptyPar > 0) {
                    // The warning is suppressed while GblVar.creatingProject is set, but the
                    // result stays true either way.
                    if (!GblVar.creatingProject) {
                        ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty!");
                    }
                    evalSucceeded = true;
                } else {
                    evalSucceeded = true;
                }
            }
            //validate the min max boundaries data 
            if (!validateMainFitMinMaxBoundariesData(StrictVal)) {
                ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
                return false;
            }
            // Validate the column  data
            if (!validateExpTableData()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }
            // if adsorption isotherm waive checking for increase order coordinates
            Boolean checkOrder = StrictVal;
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)) {
                checkOrder = false;
            }
            // Validate the coordinate data
            if (!validateCoordTableData(checkOrder)) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }
            // Non-strict callers stop here; the remaining checks need complete numeric input and
            // run only in strict mode.
            if (!StrictVal) {
                return evalSucceeded;
            } else {
                // Rejects the case where all five initial values parse to zero; for example 0, 0,
                // 0, 0, 0.5 passes, while five zeros fail. This check sets the failure flag but
                // does not return, so the later checks still run and log.
                if (ParseToDouble.parse(parameterStr[0]) == 0 && ParseToDouble.parse(parameterStr[1]) == 0
                        && ParseToDouble.parse(parameterStr[2]) == 0 && ParseToDouble.parse(parameterStr[3]) == 0
                        && ParseToDouble.parse(parameterStr[4]) == 0) {
                    ErrorAndOutMessages.writeToSystemOut("We can't have all parameters zero. PLz try again");
                    evalSucceeded = false;
                }

                // Row counts come from the two table validators above; for example 12 experimental
                // rows against 10 coordinate rows fail here and return immediately.
                if (expCWNumSize != expXtNumSize) {
                    ErrorAndOutMessages.writeToSystemOut("The number of concentrations and sampling times dont match. Found " + expCWNumSize
                            + " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are equal");
                    evalSucceeded = false;
                    return evalSucceeded;
                } else if (expCWNumSize == 0 || expXtNumSize == 0) {
                    ErrorAndOutMessages.writeToSystemOut("The number of concetrations and sampling times can not be zero. Found " + expCWNumSize
                            + " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are not empty!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                // Reads the fields' raw text again rather than the stripped copies. In strict mode
                // those are the same strings, since no stripping happened.
                if (!validateMainParBoundariesRelations()) {
                    ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                // Check that the user wanted to fit at least one parameter ...
                if (!SampleController.CheckBox1_st.isSelected() && !SampleController.CheckBox2_st.isSelected()
                        && !SampleController.CheckBox3_st.isSelected() && !SampleController.CheckBox4_st.isSelected()
                        && !SampleController.CheckBox5_st.isSelected()) {
                    ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fitted. Please select one and then try again!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                return evalSucceeded;
            }

        } catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
        }
        return evalSucceeded;
    }
    //--------------------------------------------------------------------------

    /**
     * Procedure to validate minimum maximum boundaries Check if they are getting values of
     * double and that Min <= Max
     */
    static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal) {
        // Indices 0–4 hold the lower bounds from TextField10_st–TextField14_st and indices 5–9 the
        // upper bounds from TextField19_st–TextField23_st, so parameter i pairs index i with index
        // i+5.
        String parameterStr[] = new String[10];
        double parValue[] = new double[10];
        boolean evalSucceeded = true;
        boolean emptyVar = false;
        int WarNumOfNanOnBoundaries = 0;
        String emptyValue = GblVar.nanString;
        // Text written into empty boundary fields in non-strict mode: the lower-bound half gets
        // the first string, the upper-bound half the second.
        String lowerBoundarDefVal = "0.00001";
        String upperBoundarDefVal = "100";
        int errorNumOfInvalidPar = 0;

        try {
            //get data
            parameterStr[0] = SampleController.TextField10_st.getText();
            parameterStr[1] = SampleController.TextField11_st.getText();
            parameterStr[2] = SampleController.TextField12_st.getText();
            parameterStr[3] = SampleController.TextField13_st.getText();
            parameterStr[4] = SampleController.TextField14_st.getText();
            parameterStr[5] = SampleController.TextField19_st.getText();
            parameterStr[6] = SampleController.TextField20_st.getText();
            parameterStr[7] = SampleController.TextField21_st.getText();
            parameterStr[8] = SampleController.TextField22_st.getText();
            parameterStr[9] = SampleController.TextField23_st.getText();

            //  reset style for editable fields
            SampleController.TextField10_st.setStyle("");
            SampleController.TextField11_st.setStyle("");
            SampleController.TextField12_st.setStyle("");
            SampleController.TextField13_st.setStyle("");
            SampleController.TextField14_st.setStyle("");
            SampleController.TextField19_st.setStyle("");
            SampleController.TextField20_st.setStyle("");
            SampleController.TextField21_st.setStyle("");
            SampleController.TextField22_st.setStyle("");
            SampleController.TextField23_st.setStyle("");

            // Check  that the boundaries are numbers
            for (int i = 0; i < 0 + 10; i++) {
                if (!StrictVal) {
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, ""); //remove NaN 
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", ""); // remove spaces and line-shift and other blanks
                    if ((parameterStr[i].isEmpty()) && (parameterStr[i] != null)) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }
                // Only parsable entries reach parValue; a failed one keeps the array default 0.0.
                // That value is never used for ordering, because strict mode returns before the
                // comparison when any entry fails.
                if (ParseToDouble.isFloat(parameterStr[i])) {
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);
                } else {
                    switch (i) {
                        case 0: {
                            // Same marking rule as for the initial values: a non-empty bad entry
                            // is highlighted and counted as an error, while an empty one gets a
                            // default written into the field.
                            if (!emptyVar) {
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                // The default is written to the field but not into parValue, so a
                                // later call reads "0.00001" from the field instead of the empty
                                // text.
                                SampleController.TextField10_st.setText(lowerBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 1: {
                            if (!emptyVar) {
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField11_st.setText(lowerBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 2: {
                            if (!emptyVar) {
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField12_st.setText(lowerBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 3: {
                            if (!emptyVar) {
                                SampleController.TextField13_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField13_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField13_st.setText(lowerBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 4: {
                            if (!emptyVar) {
                                SampleController.TextField14_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField14_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField14_st.setText(lowerBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 5: {
                            if (!emptyVar) {
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                // From index 5 on, empty fields are upper bounds and receive "100"
                                // instead of the lower default.
                                SampleController.TextField19_st.setText(upperBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 6: {
                            if (!emptyVar) {
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField20_st.setText(upperBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 7: {
                            if (!emptyVar) {
                                SampleController.TextField21_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField21_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary  *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField21_st.setText(upperBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 8: {
                            if (!emptyVar) {
                                SampleController.TextField22_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField22_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary  *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField22_st.setText(upperBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        case 9: {
                            if (!emptyVar) {
                                SampleController.TextField23_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField23_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary  *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                ++errorNumOfInvalidPar;
                            } else {
                                SampleController.TextField23_st.setText(upperBoundarDefVal);
                                ++WarNumOfNanOnBoundaries;
                            }
                            break;
                        }
                        default: {
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            evalSucceeded = false;
                            return evalSucceeded;
                        }
                    }
                }
            }
            // Strict mode first rejects any unparsable or empty boundary before comparing pairs,
            // so every parValue used below came from a real number.
            if (StrictVal) {
                if ((errorNumOfInvalidPar + WarNumOfNanOnBoundaries) > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString()
                            + " boundaries need your attention!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                // check that no lower boundary exceeds its upper boundary (equal values are allowed)
                for (int i = 0; i < 5; i++) {
                    if (parValue[i] > parValue[i + 5]) {
                        evalSucceeded = false;
                        switch (i) {
                            case 0: {
                                // Only the lower-bound field is highlighted; both fields of the
                                // pair are overwritten with the defaults, and the result is false
                                // for this call.
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the"
                                        + " lower boundary value, default values  will be used instead");
                                // These reset values differ from the empty-field defaults above:
                                // the lower bound becomes "0.0000001" and the upper "100", so the
                                // pair is ordered on the next run.
                                SampleController.TextField10_st.setText("0.0000001");
                                SampleController.TextField19_st.setText("100");
                                break;
                            }
                            case 1: {
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                SampleController.TextField11_st.setText("0.0000001");
                                SampleController.TextField20_st.setText("100");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* upper boundary seems to have a lower value than the "
                                        + "lower boundary value, default values  will be used instead");
                                break;
                            }
                            case 2: {
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                SampleController.TextField12_st.setText("0.0000001");
                                SampleController.TextField21_st.setText("100");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter C*  upper boundary seems to have a lower value than the "
                                        + "lower boundary value, default values  will be used instead");
                                break;
                            }
                            case 3: {
                                SampleController.TextField13_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField13_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                SampleController.TextField13_st.setText("0.0000001");
                                SampleController.TextField22_st.setText("100");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter D*  upper boundary seems to have a lower value than the "
                                        + "lower boundary value, default values  will be used instead");
                                break;
                            }
                            case 4: {
                                SampleController.TextField14_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField14_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                SampleController.TextField14_st.setText("0.0000001");
                                SampleController.TextField23_st.setText("100");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter D*  upper boundary seems to have a lower value than the "
                                        + "lower boundary value, default values  will be used instead");
                                break;
                            }
                            default: {
                                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                ErrorAndOutMessages.writeToSystemOut("Possible reason unexpected number of parameters!");
                                evalSucceeded = false;
                                return evalSucceeded;
                            }
                        }

                    }
                }
                // True only when every boundary parsed and no pair was inverted; a false result
                // means at least one pair was reset.
                return evalSucceeded;
            } else { // Not strict val mode
                // With errors in non-strict mode, evalSucceeded becomes false and control leaves
                // the if/else to the final return false.
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else if (WarNumOfNanOnBoundaries > 0) {
                    // Empty boundaries alone still pass in non-strict mode; the message reports
                    // how many fields got defaults.
                    ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(WarNumOfNanOnBoundaries).toString()
                            + " boundaries were found empty and had their values set to deafult!");
                    evalSucceeded = true;
                    return evalSucceeded;
                } else {
                    evalSucceeded = true;
                    return evalSucceeded;
                }
            }
        } catch (Exception ex) {
            // Catches runtime failures from the field accesses and parsing, logs them and returns
            // false.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
            return evalSucceeded;
        }
        // Reached only from the non-strict error branch, since every other path returns inside the
        // try or the catch.
        return false;
    }

    /**
     * Returns true when every experimental row has a numeric C string and a numeric weight string.
     * Only then does it store the row count in expCWNumSize. An empty table passes with a count of
     * 0, which the strict checks in the main validator reject.
     */
    public static boolean validateExpTableData() {
        boolean evalSucceeded = true;
        int ir = 0;
        // The loop returns at the first row whose C or weight fails, so later rows are not
        // examined and expCWNumSize keeps its earlier value.
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
            ++ir;
            if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
        }
        // ir was incremented once per row, so it equals the table size when the loop finishes.
        expCWNumSize = ir;
        return evalSucceeded;
    }

    /**
     * Checks each coordinate row's time value and, when the X column is visible, its X value. With
     * StrictVal set, it also requires the time values never to decrease. On success it records the
     * row count in expXtNumSize. The main validator passes its checkOrder flag here, not its own
     * StrictVal.
     */
    public static boolean validateCoordTableData(boolean StrictVal) {
        boolean evalSucceeded = true;
        int ir = 0;
        // Previous time value, seeded with -1 so that the first row needs no special case. With
        // this seed a first time of 0 passes, while a first time below -1 is rejected.
        double tmpDbv1 = -1;
        double tmpDbv2 = 0.0;
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
            ++ir;
            if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            // When the X column is hidden set it to zero 
            // to allow 1-d problems to run using the same solver as 2-d problems 
            if (!SampleController.coordinateTableXcoordColumn_st.isVisible()) {
                // This writes "0" into the table row itself, not into a copy, so a hidden X column
                // always holds zeros after validation of the rows reached.
                GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
            } else if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            // Equal neighbours pass, because only a strict decrease fails. For example, times 0,
            // 1, 1, 3 pass, while 0, 2, 1 fail at the third row and return before expXtNumSize is
            // set.
            if (StrictVal) {
                tmpDbv2 = ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString());
                if (tmpDbv1 > tmpDbv2) {
                    ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                    ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                tmpDbv1 = tmpDbv2;
            }

        }
        expXtNumSize = ir;
        return evalSucceeded;
    }

    /**
     * check that the relationship between initial parameters values and their max min boundaries
     *
     */
    static boolean validateMainParBoundariesRelations() {
        // Pairs each initial value in TextField1_st–TextField5_st with its lower bound at index i
        // and its upper bound at index i+5 of parameterBndStr. The fields are read in the same
        // order as in the boundary validator, so both methods agree on which field bounds which
        // parameter.
        int numParsTocheck = 5;
        String parameterStr[] = new String[numParsTocheck];
        String parameterBndStr[] = new String[2 * numParsTocheck];
        double parBndValue[] = new double[2 * numParsTocheck];
        double parValue[] = new double[numParsTocheck];
        int errorNumOfInvalidPar = 0;
        boolean evalSucceeded = true;
        try {
            //get data
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterStr[2] = SampleController.TextField3_st.getText();
            parameterStr[3] = SampleController.TextField4_st.getText();
            parameterStr[4] = SampleController.TextField5_st.getText();
            parameterBndStr[0] = SampleController.TextField10_st.getText();
            parameterBndStr[1] = SampleController.TextField11_st.getText();
            parameterBndStr[2] = SampleController.TextField12_st.getText();
            parameterBndStr[3] = SampleController.TextField13_st.getText();
            parameterBndStr[4] = SampleController.TextField14_st.getText();
            parameterBndStr[5] = SampleController.TextField19_st.getText();
            parameterBndStr[6] = SampleController.TextField20_st.getText();
            parameterBndStr[7] = SampleController.TextField21_st.getText();
            parameterBndStr[8] = SampleController.TextField22_st.getText();
            parameterBndStr[9] = SampleController.TextField23_st.getText();
            // Every parameter is checked before the method decides, so all out-of-range fields are
            // highlighted in a single pass.
            for (int i = 0; i < numParsTocheck; i++) {
                // A non-numeric value, initial or boundary, stops the whole check at once with a
                // false result. The three raw strings are logged so the user can see which one
                // failed.
                if (!ParseToDouble.isFloat(parameterStr[i]) || !ParseToDouble.isFloat(parameterBndStr[i])
                        || !ParseToDouble.isFloat(parameterBndStr[i + numParsTocheck])) {
                    ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between "
                            + "the main parameter and its boundaries");
                    ErrorAndOutMessages.writeToSystemOut("Values found are: (1) " + parameterStr[i] + "(2) "
                            + parameterBndStr[i] + "(3) " + parameterBndStr[i + numParsTocheck]);
                    return false;
                }
                parValue[i] = ParseToDouble.parse(parameterStr[i]);
                parBndValue[i] = ParseToDouble.parse(parameterBndStr[i]);
                parBndValue[i + numParsTocheck] = ParseToDouble.parse(parameterBndStr[i + numParsTocheck]);
                // The allowed range includes both ends: with a lower bound of 0.1 and an upper
                // bound of 10, values 0.1 and 10 pass, while 0.05 and 12 are flagged.
                if (parValue[i] < parBndValue[i] || parValue[i] > parBndValue[i + numParsTocheck]) {
                    switch (i) {
                        case 0: {
                            SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter A* value was out of boundaries!");
                            ++errorNumOfInvalidPar;
                            break;
                        }
                        case 1: {
                            SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter B* value was out of boundaries!");
                            ++errorNumOfInvalidPar;
                            break;
                        }
                        case 2: {
                            SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter C* value was out of boundaries!");
                            ++errorNumOfInvalidPar;
                            break;
                        }
                        case 3: {
                            SampleController.TextField4_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField4_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter D* value was out of boundaries!");
                            ++errorNumOfInvalidPar;
                            break;
                        }
                        case 4: {
                            SampleController.TextField5_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField5_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter E* value was out of boundaries!");
                            ++errorNumOfInvalidPar;
                            break;
                        }
                        default: {
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            evalSucceeded = false;
                            return evalSucceeded;
                        }
                    }
                }
            }
            // Any flagged parameter makes the method return false; the main validator then returns
            // false immediately as well.
            if (errorNumOfInvalidPar > 0) {
                ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified"
                        + " boundaries");
                ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
                return false;
            }

        } catch (Exception e) {
            // Any runtime exception is logged along with the exception text, and the check fails
            // instead of the exception propagating.
            ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the"
                    + " lower and upper boundaries. ");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return false;
        }
        return true;
    }

    //--------------------------------------------------------------------------
    /**
     * add dummy values to parameter fields not needed by the 5 parameter models
     * @return successFlag - boolean showing the success of subroutine execution 
     */
    private static boolean addDummyData5parModels() {
        // Runs at the start of every main validation, so anything typed into these unused fields
        // is replaced before the other checks read the form.
        try {
            SampleController.TextField6_st.setText("0");
            SampleController.TextField7_st.setText("0");
            SampleController.TextField8_st.setText("0");
            SampleController.TextField9_st.setText("0");
            SampleController.TextField15_st.setText("0");
            SampleController.TextField16_st.setText("0");
            SampleController.TextField17_st.setText("0");
            SampleController.TextField18_st.setText("0");
            // assign max boundaries a dummy larger value
            SampleController.TextField24_st.setText("100");
            SampleController.TextField25_st.setText("100");
            SampleController.TextField26_st.setText("100");
            SampleController.TextField27_st.setText("100");
            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
    }

}
