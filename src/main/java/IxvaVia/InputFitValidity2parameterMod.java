/*
 * Checks the two-parameter fit form before a fit runs, reading values straight from the static
 * text fields and tables held by SampleController and GblVar. validateMainFit2ParModelInputData is
 * the entry point. It fills the unused parameter fields with placeholder numbers and checks
 * parameters A and B, then calls the boundary check, the experimental-table check and the
 * coordinate-table check in that order. In strict mode it adds cross-checks on row counts, on
 * initial values against their bounds and on the fit checkboxes. The two table checks leave their
 * row counts in the static fields expCWNumSize and expXtNumSize, so they must run before the
 * strict branch compares those counts.
 */
package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Class developed to perform input validation for data can't be parse when
 * StartFit button is pushed. once a input error is detected an error message
 * will be displayed and the fitter will not start
 *
 * FitEq program this class uses class variables and mainController class
 * variables
 *
 */
public class InputFitValidity2parameterMod {

    /**
     * Row count of GblVar.ExpDataTableDataObs from the last validateExpTableData run that parsed
     * every row; a failing run returns early and leaves the earlier value in place.
     */
    public static int expCWNumSize = 0;
    /**
     * Row count of GblVar.CoordTableDataObs, written only when a coordinate check reaches the end
     * of its loop; like expCWNumSize it is static state kept between calls.
     */
    public static int expXtNumSize = 0;

    /**
     * validates the main layout main Fit Parameter Data, checks if the values
     * for the main parameters directly on the main layout can be parsed to
     * numbers and if the parameter bondaries are set as expected inside the
     * main layout
     *
     * @param StrictVal flag indicating if the strict validation should be
     * applied
     * @return flas indicationg if the validation was successfull
     */
    public static boolean validateMainFit2ParModelInputData(boolean StrictVal) {
        // Index 0 holds the text of parameter A (TextField1_st) and index 1 that of parameter B
        // (TextField2_st), matching the switch cases below.
        String[] parameterStr = new String[2];
        // Assigned only in non-strict mode; in strict mode it stays false, so every unparseable
        // entry, empty or not, is counted as an error rather than a warning.
        boolean emptyVar = false;
        boolean evalSucceeded = true;
        int warNumOfEmptyPar = 0;
        // The placeholder text serves two purposes: replaceAll strips it from the input as a
        // regular expression, and it is written back into fields found empty.
        String emptyValue = GblVar.nanString;
        int errorNumOfInvalidPar = 0;

        try {
            // Runs before A and B are read, so the fields outside A, B and their bounds are
            // rewritten with placeholder numbers on every call.
            addDummyData2parModels();
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();

            // Clears highlights from an earlier run so only problems found now stay marked;
            // validateMainParBoundariesRelations sets styles on these two fields but never clears
            // them, and relies on this reset.
            SampleController.TextField1_st.setStyle("");
            SampleController.TextField2_st.setStyle("");

            for (int i = 0; i < parameterStr.length; i++) {
                if (!StrictVal) {  //empty values are tolerated outside the strict validation
                    // Strips the placeholder and all whitespace, so a field holding only blanks or
                    // the placeholder becomes empty; for example "  " becomes "" and is counted as
                    // a warning instead of an error.
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }
                // In non-strict mode the cleaned string is tested; in strict mode the raw field
                // text is tested unchanged.
                if (ParseToDouble.isFloat(parameterStr[i]) == false) {
                    switch (i) {
                        case 0: {
                            if (emptyVar == false) {
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                                // The second setStyle replaces the first, so the field ends with
                                // red text on a yellow background.
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                // An empty field is refilled with the placeholder text and only
                                // counted as a warning.
                                SampleController.TextField1_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }
                            break;
                        }
                        case 1: {
                            if (emptyVar == false) {
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField2_st.setText(emptyValue);
                                warNumOfEmptyPar = warNumOfEmptyPar + 1;
                            }
                            break;
                        }
                        default: {
                            // Reached only if parameterStr grows past two entries without a
                            // matching case; the check then stops with false.
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            ErrorAndOutMessages.writeToSystemOut("Possible reason: Unexpected number of parameters!");
                            evalSucceeded = false;
                            return evalSucceeded;
                        }
                    }
                }
            }

            // In strict mode the warning count stays zero because emptyVar is never set there, so
            // the sum equals the error count; for example A="abc" and B="2" gives 1 and fails.
            if (StrictVal == true) {//this flag indicates the call comes from validate fit form procedure
                if (errorNumOfInvalidPar + warNumOfEmptyPar > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention!");
                    evalSucceeded = false;
                } else {
                    evalSucceeded = true;
                }
            } else {//this indicates direct invoce on the main layout start for fit button

                // Non-strict mode fails on any unparseable value, while empty fields only warn,
                // and that warning is printed only when GblVar.creatingProject is false.
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else if (warNumOfEmptyPar > 0) {
                    if (GblVar.creatingProject == false) {
                        ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty!");
                    }
                    evalSucceeded = true;
                } else {
                    evalSucceeded = true;
                }
            }
            // The boundary check runs even if A or B already failed; a boundary failure is the
            // only step here that returns at once, skipping both table checks.
            if (validateMainFitMinMaxBoundariesData(StrictVal) == false) {
                ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
                return false; //if  the validation of parameters boundaries failed  return false
            }
            // On success this sets expCWNumSize; on failure only the result is marked, so the
            // coordinate check below still runs and reports its own problems.
            if (validateExpTableData() == false) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }
            // Time order is checked only in strict mode, and never when
            // ModelTypeIsInstantOrBroad.isEqAdsorption reports true for GblVar.SimMode.
            Boolean checkOrder = StrictVal;
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)) {
                checkOrder = false;
            }
            if (validateCoordTableData(checkOrder) == false) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
                evalSucceeded = false;
            }
            // Non-strict callers get the combined result here; the checks that follow run only for
            // strict validation.
            if (StrictVal == false) {
                return evalSucceeded;
            } else { // indicates Button ValidateCheck
                // Uses the raw field text, since strict mode skips cleaning; for example A="0" and
                // B="0.0" both give 0.0 and fail, while A="0", B="1" passes.
                if ((ParseToDouble.parse(parameterStr[0]) == 0.0) && (ParseToDouble.parse(parameterStr[1]) == 0.0)) {
                    ErrorAndOutMessages.writeToSystemOut("We can't have all parameters zero. PLz try again");
                    evalSucceeded = false;
                }
                // Compares the row counts left by the two table checks; for example 10
                // experimental rows against 9 coordinate rows fails here. The zero test runs only
                // when the counts are equal, so 0 and 0 is caught by the next branch.
                if (expCWNumSize != expXtNumSize) {
                    ErrorAndOutMessages.writeToSystemOut("The number of concentrations and sampling times dont match. Found " + expCWNumSize + " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are equal");
                    evalSucceeded = false;
                } else if (expCWNumSize == 0 || expXtNumSize == 0) {
                    ErrorAndOutMessages.writeToSystemOut("The number of concetrations and sampling times can not be zero. Found " + expCWNumSize + " Concetrations and " + expXtNumSize + " Coordinates. Make sure the C, T columns are not empty!");
                    evalSucceeded = false;
                } else {
                    // The bounds relation and the fit selection are checked only once the row
                    // counts agree and are non-zero, and the first one that fails ends the chain.
                    if (validateMainParBoundariesRelations() == false) {
                        ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
                        evalSucceeded = false;
                    } else if (!SampleController.CheckBox1_st.isSelected() && !SampleController.CheckBox2_st.isSelected()) {
                        ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fit. Please select one and then try again!");
                        evalSucceeded = false;
                    } else {
                        // Returns the result built so far, which can still be false from the
                        // parameter or table checks above.
                        return evalSucceeded;
                    }

                }
                return evalSucceeded;
          }
        } catch (Exception ex) {
            // Any exception thrown by the steps above is reported as an internal error and ends
            // the check as failed.
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
            return evalSucceeded;
        }
    }

    /**
     * Check if the boundaries for the main parameters can be parsed to valid
     * numbers and if the parameters been fit are higher then their lower
     * boundary
     *
     * @param StrictVal flag indicating if the strict validation should be
     * applied
     * @return flas indicationg if the validation was successfull
     */
    static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal) {
        // Indices 0 and 1 hold the lower bounds of A and B (TextField10_st, TextField11_st), and 2
        // and 3 their upper bounds (TextField19_st, TextField20_st), so bound i pairs with bound i
        // + 2.
        String[] parameterStr = new String[4];
        // Entries that fail to parse keep 0.0; the ordering test that reads them runs only in
        // strict mode, and only after any unparseable entry has already returned false.
        double[] parValue = new double[4];
        boolean evalSucceeded = true;
        boolean emptyVar = false;
        int WarNumOfNanOnBoundaries = 0;
        String emptyValue = GblVar.nanString;
        // These fallbacks are written into empty fields in non-strict mode only; the strict
        // ordering reset below writes its own values.
        String lowerBoundarDefVal = "0.00001";
        String upperBoundarDefVal = "100";
        int errorNumOfInvalidPar = 0;

        try {

            parameterStr[0] = SampleController.TextField10_st.getText();
            parameterStr[1] = SampleController.TextField11_st.getText();
            parameterStr[2] = SampleController.TextField19_st.getText();
            parameterStr[3] = SampleController.TextField20_st.getText();

            //removing all previous styles
            SampleController.TextField10_st.setStyle("");
            SampleController.TextField11_st.setStyle("");
            SampleController.TextField19_st.setStyle("");
            SampleController.TextField20_st.setStyle("");

            // Same cleaning and empty-field rule as in the parameter check: only non-strict mode
            // strips the placeholder and whitespace and can mark a field as empty.
            for (int i = 0; i < 4; i++) {
                if (!StrictVal) {  //empty values are tolerated outside the strict validation
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }
                if (ParseToDouble.isFloat(parameterStr[i])) {
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);
                } else {
                    switch (i) {
                        case 0: {
                            if (emptyVar == false) {
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;

                            } else {
                                // An empty lower bound is refilled with lowerBoundarDefVal and
                                // counted as a warning; parValue stays 0.0 for it, which the
                                // non-strict path never reads.
                                SampleController.TextField10_st.setText(lowerBoundarDefVal);
                                WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
                            }
                            break;
                        }
                        case 1: {
                            if (emptyVar == false) {
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField11_st.setText(lowerBoundarDefVal);
                                WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
                            }
                            break;
                        }
                        case 2: {
                            if (emptyVar == false) {
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                // An empty upper bound is refilled with upperBoundarDefVal instead
                                // of the lower default.
                                SampleController.TextField19_st.setText(upperBoundarDefVal);
                                WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
                            }
                            break;
                        }
                        case 3: {
                            if (emptyVar == false) {
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                            } else {
                                SampleController.TextField20_st.setText(upperBoundarDefVal);
                                WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
                            }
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

            // In strict mode any unparseable bound ends the check here, before the ordering test,
            // so that test only compares values that were really parsed.
            if (StrictVal == true) {//this flag indicates the call comes from validate fit form procedure
                if (errorNumOfInvalidPar + WarNumOfNanOnBoundaries > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " boundaries need your attention!");
                    evalSucceeded = false;
                    return evalSucceeded;
                }
                // Pairs each lower bound with its upper bound: i = 0 compares A's bounds and i = 1
                // B's. Equal bounds pass. For example, lower 5 and upper 2 for A fails and resets
                // both A fields, and B is still checked in the same pass.
                for (int i = 0; i < 2; i++) {
                    if (parValue[i] > parValue[i + 2]) { // lower boundary above the upper boundary
                        evalSucceeded = false;
                        switch (i) {
                            case 0: {
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");

                                // The reset changes only the text fields; the method still returns
                                // false, and a later call reads the new values 0.0000001 and 30.
                                SampleController.TextField10_st.setText("0.0000001");
                                SampleController.TextField19_st.setText("30");
                                break;
                            }
                            case 1: {
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                                SampleController.TextField11_st.setText("0.0000001");
                                SampleController.TextField20_st.setText("30");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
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
                return evalSucceeded;
            } else {//this indicates direct invoce on the main layout start for fit button

                // Non-strict mode fails only on unparseable bounds; empty bounds that were
                // refilled produce a warning, printed here whatever the state of
                // GblVar.creatingProject.
                if (errorNumOfInvalidPar > 0) {
                    evalSucceeded = false;
                } else if (WarNumOfNanOnBoundaries > 0) {

                    ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(WarNumOfNanOnBoundaries).toString() + " boundaries were found empty and had their values set to deafult!");
                    evalSucceeded = true;
                } else {
                    evalSucceeded = true;
                }
                return evalSucceeded;

            }
        } catch (Exception ex) {
            // Any exception while reading or styling the bound fields is reported and turns the
            // result into false.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
            evalSucceeded = false;
            return evalSucceeded;
        }
    }

    /**
     * Checks that every row of GblVar.ExpDataTableDataObs has a parseable concentration string and
     * weight string, stopping at the first bad value. ir ends equal to the row count: 12 rows
     * gives expCWNumSize = 12, and an empty table passes with 0, which the strict branch of the
     * main check then rejects.
     */
    public static boolean validateExpTableData() {
        boolean evalSucceeded = true;
        int ir = 0;
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
            ir = ir + 1;

            if (ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded;//if there is a error on convertion return 
            }
            if (ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded;//if there is a error on convertion return 
            }

        }
        // Reached only when all rows parsed, so a failed run leaves the previous count for the
        // strict comparison.
        expCWNumSize = ir;
        //passing last number of records evaluated as class var to further check
        //if this is the same as coordinate table
        return evalSucceeded;
    }

    /**
     * Walks GblVar.CoordTableDataObs like validateCoordTableData but never checks time order; it
     * returns false at the first bad T or visible X value and then leaves expXtNumSize unchanged.
     */
    public static boolean validateCoordTableData_old() {

        boolean evalSucceeded = true;
        int ir = 0;

        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
            ir = ir + 1;
            if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded; //if there is a error on convertion return 
            }

            /*if the X is not visible in the coordTable section we suppose 
             that the model used  is depending on one variable only (T) so
             we create a dummy coordinate X with value=0 
             */
            if (!SampleController.coordinateTableXcoordColumn_st.isVisible()) {
                // When the X column is hidden its values are not checked; each visited row gets
                // "0" written into its X string, changing the shared table data, and rows after a
                // failing T value are not visited.
                GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
            } else if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded;
            }
        }
        expXtNumSize = ir;  //passing last of records tested as class var
        return evalSucceeded;
    }

    /**
     * Checks each coordinate row's T string and, when the X column is visible, its X string; with
     * StrictVal set it also requires T never to decrease from one row to the next. It returns
     * false at the first failure, which leaves expXtNumSize unchanged.
     */
    public static boolean validateCoordTableData(boolean StrictVal) {

        boolean evalSucceeded = true;
        int ir = 0;
        // Holds the previous T value; starting at -1 means the first row passes the order test
        // only if its T is at least -1, so T = 0 passes and T = -2 fails.
        double tmpDbv1 = -1;
        double tmpDbv2 = 0;

        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
            ir = ir + 1;
            if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded; //if there is a error on convertion return 
            }

            /*if the X is not visible in the coordTable section we suppose 
             that the model used  is depending on one variable only (T) so
             we create a dummy coordinate X with value=0 
             */
            if (!SampleController.coordinateTableXcoordColumn_st.isVisible()) {
                // With the X column hidden, each visited row's X string is overwritten with "0" in
                // the shared table before the order test runs.
                GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
            } else if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString()) == false) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            if (StrictVal == true) {  //look if the table time is on increasing order
                // For example, T values 0, 5, 5, 3 pass the first three rows, since equal values
                // are allowed, and fail at the fourth because 5 > 3.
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
        // Stored only after every row passed, so it equals the table size.
        expXtNumSize = ir;  //passing last of records tested as class var
        return evalSucceeded;
    }

    /**
     * validates the relations between an initial value and its lower and upper
     * boundaries
     *
     *
     * @return flag indicating if the validation was successful
     */
    static boolean validateMainParBoundariesRelations() {
        // Uses the same field layout as the boundary check: value i, its lower bound at i and its
        // upper bound at i + numParsTocheck.
        int numParsTocheck = 2;
        String[] parameterStr = new String[numParsTocheck];
        String[] parameterBndStr = new String[2 * numParsTocheck];
        double[] parBndValue = new double[2 * numParsTocheck];
        double[] parValue = new double[numParsTocheck];
        int errorNumOfInvalidPar = 0;
        boolean evalSucceeded = true;

        try {
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterBndStr[0] = SampleController.TextField10_st.getText();
            parameterBndStr[1] = SampleController.TextField11_st.getText();
            parameterBndStr[2] = SampleController.TextField19_st.getText();
            parameterBndStr[3] = SampleController.TextField20_st.getText();

            for (int i = 0; i < numParsTocheck; i++) {
                // Any unparseable entry stops the check at once and prints the three raw strings
                // involved.
                if ((ParseToDouble.isFloat(parameterStr[i]) == false)
                        || (ParseToDouble.isFloat(parameterBndStr[i]) == false)
                        || (ParseToDouble.isFloat(parameterBndStr[i + numParsTocheck]) == false)) {
                    ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
                    ErrorAndOutMessages.writeToSystemOut("Values found are: (1) " + parameterStr[i] + "(2) " + parameterBndStr[i] + "(3) " + parameterBndStr[i + numParsTocheck]);
                    return false;
                } else {
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);
                    parBndValue[i] = ParseToDouble.parse(parameterBndStr[i]);
                    parBndValue[i + numParsTocheck] = ParseToDouble.parse(parameterBndStr[i + numParsTocheck]);

                    // Values equal to a bound pass; with bounds 0.00001 and 100, A = 150 is
                    // flagged and A = 100 is not. Both parameters are checked before failing, so
                    // both fields can be highlighted in one pass.
                    if (parValue[i] < parBndValue[i] || parValue[i] > parBndValue[i + numParsTocheck] == true) { // initial value outside its boundaries
                       
                        switch (i) {
                            case 0: {
                                // No style is cleared in this method; the main check resets
                                // TextField1_st and TextField2_st before it calls here.
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Initial *Parameter A* value was out of boundaries!");
                                errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
                                break;
                            }
                            case 1: {
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("Initial *Parameter B* value was out of boundaries!");
                                 errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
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
            }

            // One or more flagged parameters ends the check with false after a summary message.
            if (errorNumOfInvalidPar>0){
                ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
                ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
                return false;
                
            }else{
                return true;
            }
        } catch (Exception e) {
            // The exception text is printed along with the message to help trace the failure.
            ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. ");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return false;
        }

    }

    /**
     * The model uses only two parameters, so the text fields of the remaining
     * parameters and their boundaries are filled with dummy values
     *
     */
    private static boolean addDummyData2parModels() {
        // Fields 3 to 9 and 12 to 18 receive "0" and fields 21 to 27 receive "100"; A, B and their
        // bound fields (1, 2, 10, 11, 19, 20) are left untouched, and any user text in the
        // rewritten fields is replaced on each call.
        try {
            SampleController.TextField3_st.setText("0");
            SampleController.TextField4_st.setText("0");
            SampleController.TextField5_st.setText("0");
            SampleController.TextField6_st.setText("0");
            SampleController.TextField7_st.setText("0");
            SampleController.TextField8_st.setText("0");
            SampleController.TextField9_st.setText("0");
            SampleController.TextField12_st.setText("0");
            SampleController.TextField13_st.setText("0");
            SampleController.TextField14_st.setText("0");
            SampleController.TextField15_st.setText("0");
            SampleController.TextField16_st.setText("0");
            SampleController.TextField17_st.setText("0");
            SampleController.TextField18_st.setText("0");
            SampleController.TextField21_st.setText("100");
            SampleController.TextField22_st.setText("100");
            SampleController.TextField23_st.setText("100");
            SampleController.TextField24_st.setText("100");
            SampleController.TextField25_st.setText("100");
            SampleController.TextField26_st.setText("100");
            SampleController.TextField27_st.setText("100");
            return true;
        } catch (Exception e) {
            // A failure here is reported and returned as false, without any exception reaching the
            // caller.
            ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
    }

}
