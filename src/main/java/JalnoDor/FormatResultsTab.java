/*
 * Sets up the results window after a fit. It counts the fitted parameters, shows one result group
 * for each, loads a figure into each group's web engine, and relabels the output table columns for
 * the chosen simulation mode. formatResults drives this. It first calls getParNumAndID, which
 * turns each name in GblVar.resultParameterNames into a position ID from 1 to 9. It then passes
 * each ID, with the mode, to loadContentBasedOnModelAndID, which picks a content string from
 * GblVar. All state is static and shared: the controls are in ResultsStageController, and the
 * names, figure contents and option-array lengths are in GblVar, so all of these must be set
 * before formatResults runs. Exceptions are logged through ErrorAndOutMessages and never passed
 * back to the caller.
 */
package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.ResultsStageController;

import misc.GblVar;

/**
 * Program is used for formatting the results tab based on the simulation mode and number of fitted parameters.
 */



public class FormatResultsTab {

    /**
     * Methods for formatting the results tab window
     * Finds the number of fitted parameters
     * Makes only the corresponding figures visible
     * Loads the correct figures
     * Formats the output tables
     *
     * @param simulationMode Integer corresponding to the simulation mode
     */
    public static void formatResults(int simulationMode) {

        // Everything below runs inside one try. A null ID array, an unset control in
        // ResultsStageController or any other exception skips the rest of the formatting and goes
        // to the fallback that shows only the first group. Any groups, figures or headers changed
        // before the failure keep their new state.
        try {
            // find the number of fitted parameters and their identification numbers
            int[] ID = getParNumAndID();

            // getParNumAndID returns null when the name list is empty, is null or could not be
            // scanned. Throwing here sends that case to the same fallback as any other failure,
            // instead of reading the length of a null array below.
            if (ID == null) {
                throw new Exception("Failed to properly identify fitted parameters  symbols!");
            }

            // make visible only the required text fields and layout boxes with results
            if (ID.length == 1) {
                // One result group is shown per fitted parameter: groups up to the count are shown
                // and the rest are hidden, so groups left over from an earlier call with more
                // parameters disappear. Only counts one to four are handled. A longer array
                // matches no branch and leaves every group as it was.
                ResultsStageController.group1_st.setVisible(true);
                ResultsStageController.group2_st.setVisible(false);
                ResultsStageController.group3_st.setVisible(false);
                ResultsStageController.group4_st.setVisible(false);

            } else if (ID.length == 2) {
                // With two fitted parameters, groups one and two are shown, and three and four are
                // hidden.
                ResultsStageController.group1_st.setVisible(true);
                ResultsStageController.group2_st.setVisible(true);
                ResultsStageController.group3_st.setVisible(false);
                ResultsStageController.group4_st.setVisible(false);

            } else if (ID.length == 3) {
                // With three fitted parameters, only group four is hidden.
                ResultsStageController.group1_st.setVisible(true);
                ResultsStageController.group2_st.setVisible(true);
                ResultsStageController.group3_st.setVisible(true);
                ResultsStageController.group4_st.setVisible(false);

            } else if (ID.length == 4) {
                // With four fitted parameters, every group the window provides is shown.
                ResultsStageController.group1_st.setVisible(true);
                ResultsStageController.group2_st.setVisible(true);
                ResultsStageController.group3_st.setVisible(true);
                ResultsStageController.group4_st.setVisible(true);
            }

            // load content into results figures.
            if (ID.length >= 1) {
                // Each figure gets the content for the parameter at the same position in ID, so
                // group order follows the order of GblVar.resultParameterNames. An ID of 0 is left
                // by a name that contained none of the nine symbols. loadContentBasedOnModelAndID
                // rejects it and returns GblVar.webEngineContent_NaN, so that figure shows the NaN
                // content instead of staying blank.
                ResultsStageController.webEngine1_st.loadContent(loadContentBasedOnModelAndID(simulationMode, ID[0]));
            }

            // These tests add up. For three IDs, the tests for at least one, two and three pass,
            // so engines one to three are loaded in order. Engine four then keeps whatever content
            // it had before.
            if (ID.length >= 2) {
                ResultsStageController.webEngine2_st.loadContent(loadContentBasedOnModelAndID(simulationMode, ID[1]));
            }

            if (ID.length >= 3) {
                ResultsStageController.webEngine3_st.loadContent(loadContentBasedOnModelAndID(simulationMode, ID[2]));
            }
            // Unlike the three tests above, this one needs exactly four IDs, matching the four
            // groups in the window.
            if (ID.length == 4) {
                ResultsStageController.webEngine4_st.loadContent(loadContentBasedOnModelAndID(simulationMode, ID[3]));
            }

            // format the output data tables.
            if (simulationMode == 0) {
                // The header branches depend only on the mode, never on the parameter count. The
                // header controls are static fields, so a label set here stays for later calls
                // until another branch overwrites it. Modes 0 to 7 and the four colloid-offset
                // modes all show the first column and set the same four labels.
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 1) {
                // Mode 1 sets exactly the same four labels as mode 0. Each mode has its own
                // branch, so one mode's labels can be changed without affecting another.
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 2) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 3) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 4) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 5) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 6) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if (simulationMode == 7) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 0) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 1) ) {
                // Colloid offsets 1, 2 and 3 repeat the labels of offset 0.
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 2) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 3) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_X);               // X
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolFit); // Csol Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length ) ) {
                // In the block that starts at the colloid and virus lengths added together, the
                // first column is relabelled Csol and the value columns Cads. The same controls
                // then label different quantities. Offsets 0, 1, 3 and 4 in this block share this
                // set.
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_Csol);             // Csol
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 1)  ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_Csol);             // Csol
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode ==  (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +2) ) {
                // Offset 2 labels the experimental column Cads^o and does not touch the fitted
                // column's text, so that column keeps whatever label an earlier call gave it.
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_Csol);             // Csol
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnName_Cadso);         // Cads^o
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 3) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_Csol);             // Csol
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 4) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(true);

                ResultsStageController.resultsOutXStringCol_st.setText(GblVar.columnName_Csol);             // Csol
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 5) ) {
                // Offsets 5 and 6 hide the first column and leave its text as it was. The column
                // becomes visible again on any later call for a mode that sets it visible.
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 6) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 7) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                // Offsets 7, 8 and 9 differ from offsets 5 and 6 only in the top header, which
                // reads C instead of Time T.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_C);           // C

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 8) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_C);           // C

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 9) ) {
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_C);           // C

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length) ) {
                // The first mode after all three option arrays hides the first column. It pairs
                // Csol Exp. with a Csol Sim. column instead of a fitted one.
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CsolExp); // Csol Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CsolSim); // Csol Sim.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length + 1) ) {
                // The last known mode hides the first column and uses the Cads Exp., Cads Fit. and
                // Time T labels.
                ResultsStageController.resultsOutXStringCol_st.setVisible(false);
                ResultsStageController.resultsOutCExpStringCol_st.setText(GblVar.columnResutName_CadsExp); // Cads Exp.
                ResultsStageController.resultsOutCFitStringCol_st.setText(GblVar.columnResutName_CadsFit); // Cads Fit.
                ResultsStageController.resultsOutTStringCol_st.setText(GblVar.columnTopHeader_TimeT);      // Time T.

            } else {
                // An unknown mode is only logged; nothing is thrown. The groups and figures set
                // above stay, and the headers keep their earlier labels. The number in the message
                // is read from GblVar.SimMode.
                ErrorAndOutMessages.writeToSystemOut("Failed to properly format the fitting results. Incorrect simulation model number found: " + String.valueOf(GblVar.SimMode));
            }


        }  catch (Exception e) {
            // Reached on a null ID array or on any exception above. Some groups, figures or
            // headers may already have been changed by then. The error is logged and not rethrown.
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the results window based on the simulation model selected!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            // make only first figure visible if formatting failed
            try {
                // Fallback layout: only the first group is shown, whatever its figure currently
                // holds.
                ResultsStageController.group1_st.setVisible(true);
                ResultsStageController.group2_st.setVisible(false);
                ResultsStageController.group3_st.setVisible(false);
                ResultsStageController.group4_st.setVisible(false);
            } catch (Exception ez) {
                // The fallback has its own try because the controls that made the first attempt
                // fail, such as an unset group field, can fail again here. A second failure is
                // logged and the method returns normally.
                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the results window based on the simulation model selected!");
                ErrorAndOutMessages.writeToSystemOut("Original Error: " + ez.toString());
            }

        }

    }


    /**
     * Method is used for identification of the parameter number and its identity in variable ID.
     * Returns an integer int[] array with the same elements as the number of fitted parameters.
     * @return int[] array that contains the identification number for each of the fitted parameters.
     */
    private static int[] getParNumAndID() {

        // These are the nine symbols searched for in each fitted parameter name. A symbol's array
        // index plus one is the ID reported, so dcx gives 1 and c0 gives 9.
        // loadContentBasedOnModelAndID reads those numbers separately for each mode, so reordering
        // or inserting entries here changes which figure every mode shows.
        String[] parNames      = new String[9];
                 parNames[0]   = "dcx";
                 parNames[1]   = "r1";
                 parNames[2]   = "r2";
                 parNames[3]   = "kirr";
                 parNames[4]   = "u";
                 parNames[5]   = "tp";
                 parNames[6]   = "th";
                 parNames[7]   = "l2";
                 parNames[8]   = "c0";


        // ir is the 1-based position in parNames of the symbol being tested.
        int ir =0;
        // iR is the 0-based slot in ID for the name being scanned. Starting at -1 lets the first
        // increment in the loop land on slot 0.
        int iR=-1;
        // ID stays null until the list size is known. Null is also what the caller gets after any
        // failure.
        int[] ID = null;


        try
        {
            // An empty list means there are no fitted parameters and is treated as an error. The
            // exception is caught below and the method returns null. A null list throws a
            // NullPointerException here and ends the same way.
            if ( GblVar.resultParameterNames.size() <= 0 ) {
                throw new Exception("No fitted parameters were found!");
            }

            // The array has one slot per fitted name, in list order. Java fills new int arrays
            // with zeros, so a name that contains none of the symbols leaves its slot at 0.
            // loadContentBasedOnModelAndID rejects an ID of 0.
            ID = new int[ GblVar.resultParameterNames.size() ];

            for ( String resultParameterNameFound : GblVar.resultParameterNames ) {
                 // Move to this name's slot in ID.
                 iR++;
                 // Restart the symbol count for every name, so that the IDs stay in the range 1 to
                 // 9.
                 ir=0;

                 for ( String parName : parNames ) {
                     // ir is incremented before the test, so the first symbol, dcx, gets ID 1.
                     ir++;
                     // indexOf returns -1 when the symbol is absent, so adding 1 and comparing
                     // with 0 is the same as indexOf >= 0. The symbol may occur anywhere in the
                     // name, and the match is case-sensitive. For example, kirr_fit contains only
                     // kirr, so it gets 4. Short symbols such as u match many names.
                     if ( resultParameterNameFound.indexOf( parName ) + 1 > 0 ) {
                         // The loop does not stop at a match, so when a name contains several
                         // symbols the one latest in parNames wins. For example, r1th first sets 2
                         // on r1 and then 7 on th, so 7 is kept.
                         ID[iR] = ir;
                     }
                }
            }

        } catch ( Exception e ) {
            // Any exception, including the empty-list one thrown above, is logged and turned into
            // null, which formatResults treats as a failure.
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the results window based on the simulation model selected!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return null;
        }

        // The array has one entry per fitted name, each from 0 to 9. Entries follow the list
        // order, so index 0 drives the first figure.
        return ID;

    }


    /**
     * Program loads correct content for a given parameter for each of the simulation model.
     * @param simulationMode Integer for the simulation model
     * @param ID Integer value of the identification number (integer from 1 to 9)
     * @return String value for the figure that will be plotted
     */
    static String loadContentBasedOnModelAndID(int simulationMode, int ID) {

        // This empty string is returned unchanged in two cases: an unknown mode, and an ID with no
        // branch in offset-2 mode of the block that starts at the colloid and virus lengths added
        // together.
        String loadContent = "";

        // Every rejected ID in a known mode throws inside this try and ends as
        // GblVar.webEngineContent_NaN, so callers get the NaN content instead of an exception.
        try {

            // check for an acceptable ID.

            if ( ID <= 0 || ID > 9 ) {
                // IDs come from getParNumAndID, where 0 marks a name that matched no symbol. That
                // value, and anything above 9, fails here before any mode is checked.
                throw new Exception("Unexpected Identification number was found for parameter symbol "  +String.valueOf(ID));
            }


            // for the simulation mode, identification number,
            // find the type of parameter
            // for each simulation model
            // load the corresponding figure content.
            if ( simulationMode == 0 ) {

                // getParNumAndID reports only a position in its symbol list, so the same ID can
                // mean a different figure in each mode. In each of modes 0 to 7, IDs 1 to 4 give
                // Dx, r1, r2 and kirr, ID 7 gives th and ID 8 gives the lasterisc content. These
                // modes differ only in IDs 5, 6 and 9.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    // Even modes 0, 2, 4 and 6 take A for ID 6 and Min for ID 9.
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 1 ) {

                // Odd modes 1, 3, 5 and 7 take tp for ID 6 and Co for ID 9, where the even modes
                // take A and Min.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 2 ) {

                // Modes 2 and 6 are the only modes from 0 to 7 that show Ueff instead of U for ID
                // 5.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_Ueff;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                }  else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                }  else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            } else if ( simulationMode == 3 ) {

                // Mode 3 uses exactly the same mapping as mode 1.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                }  else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                }  else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 4 ) {

                // Mode 4 uses exactly the same mapping as mode 0.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 5 ) {

                // Mode 5 uses exactly the same mapping as modes 1 and 3.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                }  else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                }  else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 6 ) {

                // Mode 6 uses exactly the same mapping as mode 2, including Ueff for ID 5.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_Ueff;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == 7 ) {

                // Mode 7 uses the same odd-mode mapping: U, tp and Co.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_kirr;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                }  else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                }  else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 0 ) ) {

                // The four colloid-offset modes, at offsets 0 to 3, follow the same even and odd
                // pattern as modes 0 to 7. They differ only in showing L instead of kirr for ID 4.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_L;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 1 ) ) {

                // Offset 1 matches the odd pattern, with tp for ID 6 and Co for ID 9.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_L;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 2 ) ) {

                // Offset 2 is the only colloid-offset mode that shows Ueff for ID 5.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_L;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_Ueff;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_A;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Min;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + 3 ) ) {

                // Offset 3 uses the same mapping as offset 1.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Dx;
                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_r1;
                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_r2;
                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_L;
                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_U;
                } else if (ID == 6) {
                    loadContent = GblVar.webEngineContent_tp;
                } else if (ID == 7) {
                    loadContent = GblVar.webEngineContent_th;
                } else if (ID == 8) {
                    loadContent = GblVar.webEngineContent_lasterisc;
                } else if (ID == 9) {
                    loadContent = GblVar.webEngineContent_Co;
                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length ) ) {

                // In this block the figures no longer share names with the parNames symbols. ID 1
                // shows k1, so a fitted name containing dcx displays the k1 figure. Each mode
                // accepts only the IDs it lists and throws for the rest, which gives the NaN
                // content. This mode accepts IDs 1 to 4.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_k1;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_k2;

                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_th;

                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_rb;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +1 ) ) {

                // Offset 1 inserts n as ID 3, which moves th to ID 4 and rb to ID 5 compared with
                // offset 0.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_k1;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_k2;

                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_n;

                } else if (ID == 4) {
                    loadContent = GblVar.webEngineContent_th;

                } else if (ID == 5) {
                    loadContent = GblVar.webEngineContent_rb;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +2 ) ) {

                // Offset 2 has no else branch. IDs 4 to 9 therefore return the empty string set at
                // the start, not the NaN content that the other modes give.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_a;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_a1;

                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_a2;

                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +3 ) ) {

                // Offset 3 accepts three IDs and starts with Qo. Offset 9 starts with Qo as well.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Qo;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_k1;

                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_k2;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +4 ) ) {

                // Offset 4 accepts two IDs. Offsets 4, 7 and 8 all show k for ID 1.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_k;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_cg;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +5 ) ) {

                // Offset 5 uses the first two entries of offset 2, a and a1. Here, though, a third
                // ID throws and gives the NaN content.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_a;


                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_a1;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +6 ) ) {

                // Offset 6 accepts two IDs: kp2 and Ceqa.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_kp2;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_Ceqa;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }

            }  else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +7 ) ) {

                // Offset 7 accepts only ID 1. A second fitted name with any other ID gets the NaN
                // content.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_k;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            }
            else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +8 ) ) {

                // Offset 8 accepts two IDs, showing k and then a.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_k;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_a;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length +9 ) ) {

                // Offset 9 accepts two IDs, showing Qo and then a1.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Qo;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_a1;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length +
                    GblVar.virusCheckBoxSysOptsHolder.length +
                    GblVar.adsorptionCheckBoxSysOptsHolder.length
            ) ) {

                // The two modes after all three option arrays both map ID 1 to Co and ID 2 to L.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Co;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_L;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else if ( simulationMode == (GblVar.colloidCheckBoxSysOptsHolder.length +
                    GblVar.virusCheckBoxSysOptsHolder.length +
                    GblVar.adsorptionCheckBoxSysOptsHolder.length + 1
            ) ) {

                // Only this last mode accepts a third ID, shown with the a_greek content.
                if(ID == 1) {
                    loadContent = GblVar.webEngineContent_Co;

                } else if (ID == 2) {
                    loadContent = GblVar.webEngineContent_L;

                } else if (ID == 3) {
                    loadContent = GblVar.webEngineContent_a_greek;

                } else {
                    throw new Exception("Unexpected Id= "+String.valueOf(ID)+" for the specific model= "+String.valueOf(simulationMode) );
                }


            } else {
                // An unknown mode is only logged and then returns the empty string, not the NaN
                // content, because nothing is thrown. The logged number comes from GblVar.SimMode,
                // not from simulationMode.
                ErrorAndOutMessages.writeToSystemOut("Failed to properly format the fitting results: adding parameter names. Incorrect simulation model number found: " + String.valueOf(GblVar.SimMode));
            }


        } catch ( Exception e ) {
            // Reached for IDs outside 1 to 9 and for IDs that a mode does not list. Returning the
            // NaN content lets formatResults still fill the figure.
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to get the correct parameter sysmbols for each  simulations model");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return GblVar.webEngineContent_NaN;
        }


        // This is the chosen GblVar content, or the empty string when no branch assigned one.
        return loadContent;
    }

}
