/*
 * Validates the fit setup a user has typed into a JavaFX form before a fit is started. The form
 * has nine parameter text fields, eighteen lower and upper boundary fields, nine fit-selection
 * checkboxes and two observable data tables held in GblVar. validateMainFitInputData is the entry
 * point: it checks the nine parameters itself, then calls the boundary check and the two table
 * checks, and in strict mode also the check that each parameter lies within its bounds. Each check
 * reports problems through ErrorAndOutMessages, marks bad fields with red text on a yellow
 * background, and may rewrite field text with a placeholder or a default. The two table checks
 * record row counts in shared static fields, which the entry point compares afterwards, so those
 * checks must run before the comparison.
 */
package CylaRel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ParseToDouble;

/**
 * Every member is static, so callers use the methods and the two counters directly on the class
 * without creating an instance.
 */
public class CheckFitInstantInputValidity {

	/**
	 * Row count of the experimental table. validateExpTableData writes it only after every row has
	 * parsed; an early return leaves the previous count in place. Strict validation compares it
	 * with expXtNumSize.
	 */
	public static int expCWNumSize = 0;
	/**
	 * Row count of the coordinate table. validateCoordTableData writes it only after every row has
	 * parsed. Strict validation compares it with expCWNumSize and requires both to be nonzero.
	 */
	public static int expXtNumSize = 0;

	/**
	 * Returns true when the form is usable in the requested mode. With StrictVal false, empty
	 * parameter or boundary fields become warnings and are filled in. With StrictVal true, every
	 * non-numeric field is an error, and the method also requires nonzero Dx and U, matching
	 * nonzero table sizes, initial values inside their bounds and at least one checked parameter.
	 * Any exception thrown along the way is caught and gives false.
	 */
	public static boolean validateMainFitInputData(boolean StrictVal) {
		// Index i holds the text of TextField(i+1). Going by the labels in the messages below: 0
		// is Dx, 1 R1, 2 R2, 3 Kirr or λ, 4 U, 5 Area, 6 θ, 7 λ*, 8 Mo.
		String[] parameterStr = new String[9];
		// Set per field only in lenient mode. In strict mode it stays false, so every unparsable
		// field goes to the error branch and warNumOfEmptyPar stays zero.
		boolean emptyVar = false;
		boolean evalSucceeded = true;

		int warNumOfEmptyPar = 0;
		// Placeholder text that is written back into empty fields and stripped out before parsing;
		// replaceAll treats it as a regular expression.
		final String emptyValue = GblVar.nanString;
		int errorNumOfInvalidPar = 0;

		try {
			// Stripping below changes only these local strings; the visible field text changes
			// only through the explicit setText calls.
			parameterStr[0] = SampleController.TextField1_st.getText();
			parameterStr[1] = SampleController.TextField2_st.getText();
			parameterStr[2] = SampleController.TextField3_st.getText();
			parameterStr[3] = SampleController.TextField4_st.getText();
			parameterStr[4] = SampleController.TextField5_st.getText();
			parameterStr[5] = SampleController.TextField6_st.getText();
			parameterStr[6] = SampleController.TextField7_st.getText();
			parameterStr[7] = SampleController.TextField8_st.getText();
			parameterStr[8] = SampleController.TextField9_st.getText();

			// Reset Styles

			SampleController.TextField1_st.setStyle("");
			// All nine styles are cleared first, so marks from an earlier run disappear unless the
			// field fails again in this run.
			SampleController.TextField2_st.setStyle("");
			SampleController.TextField3_st.setStyle("");
			SampleController.TextField4_st.setStyle("");
			SampleController.TextField5_st.setStyle("");
			SampleController.TextField6_st.setStyle("");
			SampleController.TextField7_st.setStyle("");
			SampleController.TextField8_st.setStyle("");
			SampleController.TextField9_st.setStyle("");

			// Each field is handled on its own, and errors and warnings are tallied, so every bad
			// field is marked in one pass instead of stopping at the first.
			for (int i = 0; i < parameterStr.length; i++) {

				if (!StrictVal) // if we don't need strict validation in order only to start
								// the fitting, then we don't care about the NaNs. Instead, we will
								// replace the NaN with a default value
				{
					// Removing the placeholder and all whitespace means a field holding only the
					// placeholder or only blanks counts as empty; for example, "  " becomes "".
					parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
					parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");

					// In lenient mode emptyVar is recomputed for every field, so it always
					// describes the field currently in the loop.
					if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
						emptyVar = true;
					} else {
						emptyVar = false;
					}
				}
				// Numeric fields need no action. Only unparsable text reaches the switch, which
				// picks the field and its message label by index.
				if (!ParseToDouble.isFloat(parameterStr[i])) {
					switch (i) {
					// Every case has the same shape and differs only in the field and label,
					// following the index mapping given for parameterStr.
					case 0:
						if (!emptyVar) {// if not empty value
							SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
							// The second setStyle replaces the first, leaving red text on a yellow
							// background; this pair is how the class marks an invalid field
							// everywhere.
							SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*Dx* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							// An empty field is refilled with the placeholder and counted as a
							// warning, not an error, so a lenient run can still succeed.
							SampleController.TextField1_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 1:
						if (!emptyVar) {// if not empty value
							SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*R1* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField2_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 2:
						if (!emptyVar) {// if not empty value
							SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*R2* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField3_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 3:
						if (!emptyVar) {// if not empty value
							SampleController.TextField4_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField4_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*Kirr* or *\u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField4_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 4:
						if (!emptyVar) {// if not empty value
							SampleController.TextField5_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField5_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*U* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField5_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 5:
						if (!emptyVar) {// if not empty value
							SampleController.TextField6_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField6_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*Area* value couldn't be converted to number!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField6_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 6:
						if (!emptyVar) {// if not empty value
							SampleController.TextField7_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField7_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"\u03b8 value couldn't be converted to number. The default value=1 , will be used instead");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField7_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 7:
						if (!emptyVar) {// if not empty value
							SampleController.TextField8_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField8_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("\u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField8_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;
					case 8:
						if (!emptyVar) {// if not empty value
							SampleController.TextField9_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField9_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("**Mo* value couldn't be converted to number!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							SampleController.TextField9_st.setText(emptyValue);
							warNumOfEmptyPar = warNumOfEmptyPar + 1;
						}
						break;

					default:
						ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
						evalSucceeded = false;
						return evalSucceeded;
					}

				}
			}

			// Strict mode fails on any problem. Because emptyVar stays false here, the warning
			// count is zero and the sum equals the error count.
			if (StrictVal) {
				if (errorNumOfInvalidPar + warNumOfEmptyPar > 0) {
					ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString()
							+ " parameters need your attention!");
					evalSucceeded = false;
				}
			} else {
				// Lenient mode fails only on non-empty unparsable text. Empty fields produce a
				// warning, and the warning is suppressed while GblVar.creatingProject is true.
				if (errorNumOfInvalidPar > 0) {
					evalSucceeded = false; // we can not continue
				} else {
					if (warNumOfEmptyPar > 0) {

						if (!GblVar.creatingProject) // if we are not creating a new project after loading, e.g., by changing the
														// Fit Type, we dont need to see a warning
						{
							ErrorAndOutMessages.writeToSystemOut("Warning a number of "
									+ Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty!");
						}
						evalSucceeded = true;
					} else {
						evalSucceeded = true;
					}
				}
			}

			// validate min max boundaries
			if (!validateMainFitMinMaxBoundariesData(StrictVal)) {
				// Boundary validation runs in the same mode, and its failure ends this method at
				// once. The table checks then do not run, so the static row counts are not
				// refreshed on that path.
				ErrorAndOutMessages.writeToSystemOut(
						"Parameters boundaries did not pass validation. Please try again");
				return false;
			}
			// validate experimental tables
			if (!validateExpTableData()) {
				// A table failure only clears the flag. The coordinate table is still checked, so
				// expXtNumSize is still refreshed.
				ErrorAndOutMessages.writeToSystemOut(
						"Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
				evalSucceeded = false;
			}

			// validate coordination data
			if (!validateCoordTableData()) {
				// Once both table checks have completed, the two static counters reflect the
				// current tables, unless either check returned early on a bad row.
				ErrorAndOutMessages.writeToSystemOut(
						"Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
				evalSucceeded = false;
			}
			
			
			// Lenient runs end here. The zero checks, the count match, the bounds relation and the
			// checkbox check apply only to strict validation.
			if (!StrictVal) {
				return evalSucceeded; //we are done
			}

			
			
			
			// we Continue only if we need strict checks
			// we can not use 0 for Dx and U
			if ((ParseToDouble.parse(parameterStr[0]) == 0) && (ParseToDouble.parse(parameterStr[4]) == 0)) {
				// Index 0 is Dx and index 4 is U. The flag is cleared, but checking continues so
				// that later problems are reported in the same run.
				ErrorAndOutMessages.writeToSystemOut(
						"We can't have both the  *Dx* and *U* parameters simultanesly zero. PLz try again");
				evalSucceeded = false;
			}
			// we Continue only if we need strict checks
			// we can not use 0 for Dx or U
			if ((ParseToDouble.parse(parameterStr[0]) == 0) || (ParseToDouble.parse(parameterStr[4]) == 0)) {
				// If both values are zero, this message prints along with the previous one. A zero
				// in just one of them triggers only this message.
				ErrorAndOutMessages.writeToSystemOut(
						"We can't have  the  *Dx* or  *U* parameters equal to zero. PLz try again");
				evalSucceeded = false;
			}
			
			
			
			
			// check if the tables have an equal number of concentrations and coordinates
			if (expCWNumSize != expXtNumSize) {
				// Mismatched counts return at once. For example, 12 experimental rows against 10
				// coordinate rows prints both numbers and gives false without checking bounds or
				// checkboxes.
				ErrorAndOutMessages.writeToSystemOut(
						"The number of Concetrations and Coordinates dont match. Found " + expCWNumSize
								+ " Concetrations and " + expXtNumSize
								+ " Coordinates. Make sure the C, X, T columns are equal");
				evalSucceeded = false;
				return evalSucceeded;
			}
			// Reached only when the counts are equal, so this fires exactly when both tables are
			// empty (0 and 0).
			if (expCWNumSize == 0 || expXtNumSize == 0) // we need data
			{
				ErrorAndOutMessages.writeToSystemOut(
						"The number of Concetrations or Coordinates can not be zero. Found " + expCWNumSize
								+ " Concetrations and " + expXtNumSize
								+ " Coordinates. Make sure the C, X, T columns are not empty!");
				evalSucceeded = false;
				return evalSucceeded;
			}

			// Reached only after the boundary fields have passed strict validation. A main
			// parameter that is still non-numeric makes this check print its own message and
			// return false.
			if (!validateMainParBoundariesRelations()) {
				ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
				evalSucceeded = false;
				return evalSucceeded;
			}

			
			
			
			
			// check if the any parameter is selected to be fit
			if (SampleController.CheckBox1_st.isSelected() || SampleController.CheckBox2_st.isSelected()
					|| SampleController.CheckBox3_st.isSelected() || SampleController.CheckBox4_st.isSelected()
					|| SampleController.CheckBox5_st.isSelected() || SampleController.CheckBox6_st.isSelected()
					|| SampleController.CheckBox7_st.isSelected() || SampleController.CheckBox8_st.isSelected()
					|| SampleController.CheckBox9_st.isSelected()) {

			} else {
				// The empty branch above means success. Strict validation requires at least one of
				// the nine checkboxes to be selected.
				ErrorAndOutMessages.writeToSystemOut(
						"No parameter was selected to be fit. Please select one and then try again!");
				evalSucceeded = false;
				return evalSucceeded;

			}

		} catch (Exception ex) {
			// Any runtime exception inside the try block is reported with a generic message and
			// gives false.
			ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
			evalSucceeded = false;
		}

		// A strict run that passes every early-return check still returns false here if the Dx/U
		// checks or a table check cleared the flag.
		return evalSucceeded;
	}

	/**
	 * Checks the eighteen boundary fields under the same lenient and strict rules as the main
	 * parameters. In lenient mode, empty fields get numeric defaults instead of the placeholder.
	 * In strict mode it also requires each lower bound to be no greater than its upper bound, and
	 * resets any reversed pair to the defaults. Called from validateMainFitInputData, which stops
	 * when this returns false.
	 */
	static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal) {
		// Indices 0-8 are the lower bounds from TextField10-18 and indices 9-17 the upper bounds
		// from TextField19-27, so parameter i pairs index i with index i + 9.
		String[] parameterStr = new String[18];
		// Filled only for fields that parse. Unparsed entries stay 0.0, but the lower/upper
		// comparison runs only when all eighteen fields have parsed.
		double[] parValue = new double[18];
		boolean evalSucceeded = true;
		boolean emptyVar = false;

		int WarNumOfNanOnBoundaries = 0;
		final String emptyValue = GblVar.nanString;
		// Written into an empty lower-bound field in lenient mode, and into the lower field of a
		// reversed pair in strict mode.
		final String lowerBoundarDefVal = "0.00001";
		// Upper-bound counterpart of the lower default. An empty pair in lenient mode therefore
		// becomes 0.00001 to 1000.
		final String upperBoundarDefVal = "1000";
		int errorNumOfInvalidPar = 0;

		try {
			// Lower bounds are read first, then upper bounds; this order fixes the i / i + 9
			// pairing used throughout the class.
			parameterStr[0] = SampleController.TextField10_st.getText();
			parameterStr[1] = SampleController.TextField11_st.getText();
			parameterStr[2] = SampleController.TextField12_st.getText();
			parameterStr[3] = SampleController.TextField13_st.getText();
			parameterStr[4] = SampleController.TextField14_st.getText();
			parameterStr[5] = SampleController.TextField15_st.getText();
			parameterStr[6] = SampleController.TextField16_st.getText();
			parameterStr[7] = SampleController.TextField17_st.getText();
			parameterStr[8] = SampleController.TextField18_st.getText();

			parameterStr[9] = SampleController.TextField19_st.getText();
			parameterStr[10] = SampleController.TextField20_st.getText();
			parameterStr[11] = SampleController.TextField21_st.getText();
			parameterStr[12] = SampleController.TextField22_st.getText();
			parameterStr[13] = SampleController.TextField23_st.getText();
			parameterStr[14] = SampleController.TextField24_st.getText();
			parameterStr[15] = SampleController.TextField25_st.getText();
			parameterStr[16] = SampleController.TextField26_st.getText();
			parameterStr[17] = SampleController.TextField27_st.getText();

			// Reset Styles

			SampleController.TextField10_st.setStyle("");
			SampleController.TextField11_st.setStyle("");
			SampleController.TextField12_st.setStyle("");
			SampleController.TextField13_st.setStyle("");
			SampleController.TextField14_st.setStyle("");
			SampleController.TextField15_st.setStyle("");
			SampleController.TextField16_st.setStyle("");
			SampleController.TextField17_st.setStyle("");
			SampleController.TextField18_st.setStyle("");

			SampleController.TextField19_st.setStyle("");
			SampleController.TextField20_st.setStyle("");
			SampleController.TextField21_st.setStyle("");
			SampleController.TextField22_st.setStyle("");
			SampleController.TextField23_st.setStyle("");
			SampleController.TextField24_st.setStyle("");
			SampleController.TextField25_st.setStyle("");
			SampleController.TextField26_st.setStyle("");
			SampleController.TextField27_st.setStyle("");

			for (int i = 0; i < parameterStr.length; i++) {
				if (!StrictVal) // if we don't need strict validation in order only to start
								// the fitting, then we don't care about the NaNs. Instead, we will
								// replace the NaN with a default value
				{
					// Same stripping as for the main parameters: the placeholder and whitespace
					// are removed, and an empty result marks the field as empty.
					parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
					parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");

					if (parameterStr[i].isEmpty() && parameterStr[i] != null) {
						emptyVar = true;
					} else {
						emptyVar = false;
					}
				}

				// The parsed value is kept for the strict lower/upper comparison further down.
				if (ParseToDouble.isFloat(parameterStr[i]))// if he value is a number, then  we parse it              						
				{				
					parValue[i] = ParseToDouble.parse(parameterStr[i]);
				
				} else // if the value is not a number
				{
					
						switch (i) {
					

						// cases 0-8 are the lower boundaries of the parameters
					case 0:
						if (!emptyVar) {// if not empty value
							SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *Dx* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 // Only the field text changes. parValue keeps 0.0 for this index, and
							 // lenient mode never reads it.
							 SampleController.TextField10_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 1:
						if (!emptyVar) {// if not empty value
							SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *R1* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField11_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 2:
						if (!emptyVar) {// if not empty value
							SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *R2* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField12_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 3:
						if (!emptyVar) {// if not empty value
							SampleController.TextField13_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField13_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary  *Kirr* or *\u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField13_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 4:
						if (!emptyVar) {// if not empty value
							SampleController.TextField14_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField14_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary  *U* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField14_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 5:
						if (!emptyVar) {// if not empty value
							SampleController.TextField15_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField15_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *Area* value couldn't be converted to number. ");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField15_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 6:
						if (!emptyVar) {// if not empty value
							SampleController.TextField16_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField16_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary \u03b8 value couldn't be converted to number. The default value=1 , will be used instead");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField16_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 7:
						if (!emptyVar) {// if not empty value
							SampleController.TextField17_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField17_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary  \u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField17_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 8:
						if (!emptyVar) {// if not empty value
							SampleController.TextField18_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField18_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *Mo* value couldn't be converted to number. ");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField18_st.setText(lowerBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;

					// cases 9-17 are the upper boundaries of the parameters
					case 9:
						// Upper-bound cases mirror the lower ones; they write upperBoundarDefVal
						// and report against TextField19-27.
						if (!emptyVar) {// if not empty value
							SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary *Dx* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField19_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 10:
						if (!emptyVar) {// if not empty value
							SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary *R1* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField20_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 11:
						if (!emptyVar) {// if not empty value
							SampleController.TextField21_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField21_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary  *R2* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField21_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 12:
						if (!emptyVar) {// if not empty value
							SampleController.TextField22_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField22_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary  *Kirr* or *\u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField22_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 13:
						if (!emptyVar) {// if not empty value
							SampleController.TextField23_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField23_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary  *U* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField23_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 14:
						if (!emptyVar) {// if not empty value
							SampleController.TextField24_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField24_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *A* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField24_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 15:
						if (!emptyVar) {// if not empty value
							SampleController.TextField25_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField25_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary  \u03b8 value couldn't be converted to number. The default value=1 , will be used instead");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField25_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 16:
						if (!emptyVar) {// if not empty value
							SampleController.TextField26_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField26_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Upper boundary  \u03bb* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField26_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;
					case 17:
						if (!emptyVar) {// if not empty value
							SampleController.TextField27_st.setStyle("-fx-text-inner-color: red;");
							SampleController.TextField27_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut(
									"Lower boundary *Mo* value couldn't be converted to number.");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;
						} else { // if empty value
							 SampleController.TextField27_st.setText(upperBoundarDefVal);
							WarNumOfNanOnBoundaries = WarNumOfNanOnBoundaries + 1;
						}
						break;

					default:
						ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
						evalSucceeded = false;
						return evalSucceeded;
					}

				}
			}

			if (StrictVal) {
				// Strict mode fails if any field was unparsable. The pairwise comparison in the
				// else branch runs only when all eighteen fields parsed.
				if (errorNumOfInvalidPar + WarNumOfNanOnBoundaries > 0) {
					ErrorAndOutMessages.writeToSystemOut("Error a number of " + Integer.valueOf(errorNumOfInvalidPar).toString()
							+ " boundaries need your attention!");
					evalSucceeded = false;
				} else { // if we dont have any errors, we check if there is any actual boundary issue
					// parameterStr.length / 2 is 9, giving one pass per parameter.
					for (int i = 0; i < parameterStr.length / 2; i++) {

						// Equal bounds pass. For example, lower 5 and upper 2 for Dx fails:
						// TextField10 is marked and the pair is rewritten to 0.00001 and 1000, yet
						// the method still returns false.
						if (parValue[i] > parValue[i + 9]) // lower boundary above upper boundary
						{
							// The loop continues after a failure, so every reversed pair is marked
							// and reset in the same call.
							evalSucceeded = false;
							switch (i) {
							case 0:
								SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								ErrorAndOutMessages.writeToSystemOut(
										"*Dx*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								// The rewritten text is not checked again here. The caller returns
								// as soon as this method fails, so the relations check does not
								// see these values in this run.
								SampleController.TextField10_st.setText(lowerBoundarDefVal);
								 SampleController.TextField19_st.setText(upperBoundarDefVal);
								break;
							case 1:
								SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								 SampleController.TextField11_st.setText(lowerBoundarDefVal);
								  SampleController.TextField20_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*R1* upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 2:
								SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField12_st.setText(lowerBoundarDefVal);
								SampleController.TextField21_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*R2*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 3:
								SampleController.TextField13_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField13_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField13_st.setText(lowerBoundarDefVal);
								SampleController.TextField22_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*Kirr* or *\u03bb*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 4:
								SampleController.TextField14_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField14_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField14_st.setText(lowerBoundarDefVal);
								SampleController.TextField23_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*U*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 5:
								SampleController.TextField15_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField15_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField15_st.setText(lowerBoundarDefVal);
								SampleController.TextField24_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*Area*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 6:
								SampleController.TextField16_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField16_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField16_st.setText(lowerBoundarDefVal);
								SampleController.TextField25_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"\u03b8  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 7:
								SampleController.TextField17_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField17_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField17_st.setText(lowerBoundarDefVal);
								SampleController.TextField26_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"\u03bb*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;
							case 8:
								SampleController.TextField18_st.setStyle("-fx-text-inner-color: red;");
								SampleController.TextField18_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
								SampleController.TextField18_st.setText(lowerBoundarDefVal);
								SampleController.TextField27_st.setText(upperBoundarDefVal);
								ErrorAndOutMessages.writeToSystemOut(
										"*Mo*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
								break;

							default:
								ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
								evalSucceeded = false;
								return evalSucceeded;
							}
						}

					}
				} // end of else just to visualize better things

			} //if (!StrictVal)
			else {
				// Lenient mode fails on non-empty unparsable text. Filled-in empty fields only
				// warn, and this warning prints regardless of GblVar.creatingProject.
				if (errorNumOfInvalidPar > 0) {
					evalSucceeded = false; // we can not continue
				} else {
					if (WarNumOfNanOnBoundaries > 0) {

						ErrorAndOutMessages.writeToSystemOut("Warning a number of "
								+ Integer.valueOf(WarNumOfNanOnBoundaries).toString() + " boundaries were found empty and had their values set to deafult!");
						evalSucceeded = true; // we can continue

					} else {
						evalSucceeded = true;
					}
				}

			}

		} catch (Exception ex) {
			// An exception is reported generically and gives false; the caller then prints its own
			// boundary message and stops.
			ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
			evalSucceeded = false;
		}

		return evalSucceeded;
	}

	/**
	 * Checks that every row of GblVar.ExpDataTableDataObs has a numeric concentration string and a
	 * numeric weight string, stopping at the first bad row. An empty table passes and sets
	 * expCWNumSize to 0, which strict validation rejects later.
	 */
	public static boolean validateExpTableData() {
		boolean evalSucceeded = true;
		// Counts the rows visited; when the loop completes it equals the list size.
		int ir = 0;

		for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
			ir = ir + 1;
			// Returning here skips the assignment to expCWNumSize, so the counter keeps its
			// previous value.
			if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString())) {
				evalSucceeded = false;
				return evalSucceeded;
			}
			if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString())) {
				evalSucceeded = false;
				return evalSucceeded;
			}
		} // end the for cycle

		// For example, a table of 7 fully numeric rows sets expCWNumSize to 7.
		expCWNumSize = ir;// to be used to check later the number of C, X, T data

		return evalSucceeded;
	}

	/**
	 * Strict-only check that each initial parameter lies within its inclusive [lower, upper]
	 * bounds, reading all 27 fields fresh from the form. All nine parameters are checked, so every
	 * offending field is highlighted before the method returns false.
	 */
	static boolean validateMainParBoundariesRelations() {

		// Same index layout as the other methods: parameter i in parameterStr[i], its lower bound
		// in parameterBndStr[i] and its upper bound in parameterBndStr[i + 9].
		String[] parameterStr = new String[9];
		String[] parameterBndStr = new String[18];
		double[] parBndValue = new double[18];
		double[] parValue = new double[9];
		int errorNumOfInvalidPar = 0;
		boolean evalSucceeded = true;
		try {
			// the main parameters
			parameterStr[0] = SampleController.TextField1_st.getText();
			parameterStr[1] = SampleController.TextField2_st.getText();
			parameterStr[2] = SampleController.TextField3_st.getText();
			parameterStr[3] = SampleController.TextField4_st.getText();
			parameterStr[4] = SampleController.TextField5_st.getText();
			parameterStr[5] = SampleController.TextField6_st.getText();
			parameterStr[6] = SampleController.TextField7_st.getText();
			parameterStr[7] = SampleController.TextField8_st.getText();
			parameterStr[8] = SampleController.TextField9_st.getText();

			// the  parameters boundaries
			parameterBndStr[0] = SampleController.TextField10_st.getText();
			parameterBndStr[1] = SampleController.TextField11_st.getText();
			parameterBndStr[2] = SampleController.TextField12_st.getText();
			parameterBndStr[3] = SampleController.TextField13_st.getText();
			parameterBndStr[4] = SampleController.TextField14_st.getText();
			parameterBndStr[5] = SampleController.TextField15_st.getText();
			parameterBndStr[6] = SampleController.TextField16_st.getText();
			parameterBndStr[7] = SampleController.TextField17_st.getText();
			parameterBndStr[8] = SampleController.TextField18_st.getText();

			parameterBndStr[9] = SampleController.TextField19_st.getText();
			parameterBndStr[10] = SampleController.TextField20_st.getText();
			parameterBndStr[11] = SampleController.TextField21_st.getText();
			parameterBndStr[12] = SampleController.TextField22_st.getText();
			parameterBndStr[13] = SampleController.TextField23_st.getText();
			parameterBndStr[14] = SampleController.TextField24_st.getText();
			parameterBndStr[15] = SampleController.TextField25_st.getText();
			parameterBndStr[16] = SampleController.TextField26_st.getText();
			parameterBndStr[17] = SampleController.TextField27_st.getText();

			// One pass per parameter; i + 9 covers indices 9 to 17 of the bound array.
			for (int i = 0; i < 9; i++) {
				// The text is checked as read, without the placeholder and whitespace stripping
				// that lenient mode applies.
				if (ParseToDouble.isFloat(parameterStr[i]) && ParseToDouble.isFloat(parameterBndStr[i])  && ParseToDouble.isFloat(parameterBndStr[i+9]))
															
				{
					parValue[i] = ParseToDouble.parse(parameterStr[i]);
					parBndValue[i] = ParseToDouble.parse(parameterBndStr[i]);
					parBndValue[i+9] = ParseToDouble.parse(parameterBndStr[i+9]);
					
					// Bounds are inclusive. With lower 1 and upper 10, an initial value of 10
					// passes, while 10.5 or 0.5 fails.
					if (parValue[i]<parBndValue[i] || parValue[i]>parBndValue[i+9]) // the value is out of boundaries
					{
						// Each case marks the parameter field, not the bound fields, and counts
						// one error; checking then moves on to the next parameter.
						switch (i) {

						case 0:
							 SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *Dx* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;								
							break;
						case 1:
							SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *R1* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;								

							break;
						case 2:
							 SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *R2* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;								
								
							break;
						case 3:
							SampleController.TextField4_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField4_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *Kirr* or *\u03bb* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;							
							break;
						case 4:
							SampleController.TextField5_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField5_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *U* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;							
							break;
						case 5:
							SampleController.TextField6_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField6_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("*Area* value couldn't be converted to number!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;							
							
							break;
						case 6:
							SampleController.TextField7_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField7_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *\u03b8* value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;								
							
							break;
						case 7:
							 SampleController.TextField8_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField8_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *\u03bb** value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;								
							
							break;
						case 8:
							 SampleController.TextField9_st.setStyle("-fx-text-inner-color: red;");
							 SampleController.TextField9_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
							ErrorAndOutMessages.writeToSystemOut("Initial *Mo*  value was out of boundaries!");
							errorNumOfInvalidPar = errorNumOfInvalidPar + 1;							
							
							break;
						default:
							ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
							evalSucceeded = false;
							return evalSucceeded;
						}
						
					}
				}
				else
				{
					// A non-numeric field in any triple ends the check at once, so later
					// parameters are not examined or highlighted.
					ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
					ErrorAndOutMessages.writeToSystemOut("Values found are: (1) "+ parameterStr[i]+"(2) "+parameterBndStr[i]+"(3) "+parameterBndStr[i+9]);
					return false;
				}		
			}				
			
			// Gives false when at least one parameter was out of range; the caller then adds its
			// own message and returns.
			if (errorNumOfInvalidPar>0) {
				ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
				ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
				return false;
			} else {
				return true;
			}
			
		} catch (Exception e) {
			// The exception text is printed with the generic message, and the check gives false.
			ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. ");
			ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
			return false;
		}
	}// end validateMainParBoundariesRelations()

	/**
	 * Same check as validateExpTableData, applied to GblVar.CoordTableDataObs: the T and X strings
	 * of each row must be numeric, and the row count is stored in expXtNumSize only when every row
	 * parses.
	 */
	public static boolean validateCoordTableData() {
		boolean evalSucceeded = true;
		int ir = 0;

		for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
			ir = ir + 1;
			// The first bad row returns false and leaves expXtNumSize unchanged from its previous
			// value.
			if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString())) {
				evalSucceeded = false;
				return evalSucceeded;
			}
			if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString())) {
				evalSucceeded = false;
				return evalSucceeded;
			}
		} // end the for cycle

		// Compare this with expCWNumSize only after both table checks have run, as
		// validateMainFitInputData does.
		expXtNumSize = ir;// to be used to check later the number of C, X, T data

		return evalSucceeded;
	}

}
