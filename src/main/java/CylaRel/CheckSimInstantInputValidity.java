/*
 * Checks the nine parameter text fields and the simulation table before an instant-input
 * simulation, returning whether every value is usable. validateSimInputData takes the text from
 * the static SampleController fields and clears their styles. For each value that fails
 * ParseToDouble.isFloat, it either highlights the field and counts an error, or puts the
 * GblVar.nanString placeholder back and counts a warning. It then asks validateSimTableData about
 * the rows in GblVar.simTableDataObs. A strict flag makes empty fields into errors and adds a
 * non-zero test on the first and fifth fields.
 */
package CylaRel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ParseToDouble;

public class CheckSimInstantInputValidity {

    //For the instant input strict value means that all values need to be given
    public static boolean validateSimInputData(boolean StrictVal) {
        // Slots 0 to 8 hold TextField28_st to TextField36_st in order, and the switch below
        // depends on that order. The result is true only if nothing failed. Field styles and
        // placeholder text are changed whichever way the method returns.
        String parameterStr[] = new String[9];
        // Assigned only when StrictVal is false. In strict mode it keeps its initial false, so an
        // empty field goes down the error branch with red and yellow marking.
        boolean emptyVar = false;
        boolean successfulAll = true;
        int warNumOfEmptyPar = 0;
        // Placeholder shown in fields left empty. It is removed before the lenient check and
        // written back into any field found empty.
        String emptyValue = GblVar.nanString;
        int errorNumOfInvalidPar = 0;
        try {
            parameterStr[0] = SampleController.TextField28_st.getText();
            parameterStr[1] = SampleController.TextField29_st.getText();
            parameterStr[2] = SampleController.TextField30_st.getText();
            parameterStr[3] = SampleController.TextField31_st.getText();
            parameterStr[4] = SampleController.TextField32_st.getText();
            parameterStr[5] = SampleController.TextField33_st.getText();
            parameterStr[6] = SampleController.TextField34_st.getText();
            parameterStr[7] = SampleController.TextField35_st.getText();
            parameterStr[8] = SampleController.TextField36_st.getText();

            // Clearing all styles first removes highlights left by an earlier call from fields
            // that have since been corrected.
            SampleController.TextField28_st.setStyle("");
            SampleController.TextField29_st.setStyle("");
            SampleController.TextField30_st.setStyle("");
            SampleController.TextField31_st.setStyle("");
            SampleController.TextField32_st.setStyle("");
            SampleController.TextField33_st.setStyle("");
            SampleController.TextField34_st.setStyle("");
            SampleController.TextField35_st.setStyle("");
            SampleController.TextField36_st.setStyle("");

            for (int i = 0; i < 9; i++) {

                if (!StrictVal) {
                    // In lenient mode the placeholder is removed, as a regular-expression match,
                    // and then all whitespace, so "1 000" becomes "1000" and a placeholder-only
                    // field becomes empty. Only this local copy changes, not the field.
                    parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                    parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                    if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
                        emptyVar = true;
                    } else {
                        emptyVar = false;
                    }
                }
                // Failures split by emptiness: real invalid text is marked and counted in
                // errorNumOfInvalidPar, while an empty field gets the placeholder and counts in
                // warNumOfEmptyPar. Fields 5 and 8 report *Area* and *Mo* in their messages.
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    switch (i) {
                        case (0):
                            if (!emptyVar) {
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField28_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Dx* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                // Refilling with the placeholder keeps empty fields looking the
                                // same between passes, and the next lenient pass strips it again.
                                SampleController.TextField28_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (1):
                            if (!emptyVar) {
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField29_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*R1* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField29_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (2):
                            if (!emptyVar) {
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField30_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*R2* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField30_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (3):
                            if (!emptyVar) {
                                SampleController.TextField31_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField31_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Kirr* or *λ* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField31_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (4):
                            if (!emptyVar) {
                                SampleController.TextField32_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField32_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*U* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField32_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (5):
                            if (!emptyVar) {
                                SampleController.TextField33_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField33_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Area* value couldn't be converted to number!");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField33_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (6):
                            if (!emptyVar) {
                                SampleController.TextField34_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField34_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("θ value couldn't be converted to number. The default value=1 , will be used instead");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField34_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (7):
                            if (!emptyVar) {
                                SampleController.TextField35_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField35_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("λ* value couldn't be converted to number.");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField35_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        case (8):
                            if (!emptyVar) {
                                SampleController.TextField36_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField36_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Mo* value couldn't be converted to number!");
                                errorNumOfInvalidPar++;
                            } else {
                                SampleController.TextField36_st.setText(emptyValue);
                                warNumOfEmptyPar++;
                            }
                            break;
                        default:
                            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                            successfulAll = false;
                            return successfulAll;

                    }
                }
            }

            // Runs whatever the field results were, so a bad table row adds its own message and
            // forces false even when all fields passed.
            if (!validateSimTableData()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                successfulAll = false;
            }
            // In strict mode the warning count is always zero, so this fails on any invalid field
            // and prints the error count. For example, three failing fields print 3.
            if (StrictVal) {
                if (errorNumOfInvalidPar + warNumOfEmptyPar > 0) {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString() + " parameters need your attention, simulation tab!");
                    successfulAll = false;
                }
            } else {
                // Lenient mode passes with empty fields and fails only on invalid ones. The
                // empty-field warning is skipped while GblVar.creatingProject is true.
                if (errorNumOfInvalidPar > 0) {
                    successfulAll = false;
                } else if (warNumOfEmptyPar > 0 && !GblVar.creatingProject) {
                    ErrorAndOutMessages.writeToSystemOut("Warning a number of " + Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty, simulation tab!");
                }
            }

            //IF (StrictVal) THEN here the final validation will take place
            if (StrictVal) {

                // Tested separately, so both messages print when the first field (*Dx*) and the
                // fifth (*U*) are both zero. Either one being zero makes the method return false.
                if (ParseToDouble.parse(parameterStr[0]) == 0 && ParseToDouble.parse(parameterStr[4]) == 0) {
                    ErrorAndOutMessages.writeToSystemOut("we can't have both the  *Dx* and *U* parameters simultanesly zero. PLz try again");
                    successfulAll = false;

                }
                if (ParseToDouble.parse(parameterStr[0]) == 0 || ParseToDouble.parse(parameterStr[4]) == 0) {
                    ErrorAndOutMessages.writeToSystemOut("We can't have  the  *Dx* or  *U* parameters equal to zero. PLz try again");
                    successfulAll = false;

                }

            }
        } catch (Exception ex) {
            // Catches every exception from the steps above and turns it into a message and false.
            // Highlighting already done is not undone.
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
            successfulAll = false;

        }
        return successfulAll;
    }

    /**
     * Checks each row of GblVar.simTableDataObs in order and stops at the first failure: X and T
     * must pass isFloat, and C must pass only when it is not blank. A list with no rows passes.
     */
    public static boolean validateSimTableData() {
        boolean successfulAll = true;

        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {

            if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimX())) {
                successfulAll = false;
                return successfulAll;
            } else if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimT())) {
                successfulAll = false;
                return successfulAll;
            } else if (!GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+", "").isEmpty()) {
                if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimC())) {
                    successfulAll = false;
                    return successfulAll;
                }
            }
        }

        return successfulAll;

    }

}
