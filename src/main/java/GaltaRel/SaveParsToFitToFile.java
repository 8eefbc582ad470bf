/*
 * Builds the fitting input file named by GblVar.fileParsToFit from the static controls exposed by
 * SampleController. After a header line it writes nine parameter lines in fixed order (Dx, R1, R2,
 * Kirr, U, tpOrA, th, L2, CoOrMo), then two constant filler lines and a simulation-mode line, so
 * each entry's position in the file matches the GlobalVariable index noted beside it. Every
 * parameter line has the form value, fit flag, lower bound, upper bound, tag. The value and bounds
 * come from three text fields, and the flag comes from a check box together with the visibility of
 * its group. Any exception stops the run, closes the writer and returns false; a complete run
 * closes it and returns true.
 */
package GaltaRel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.MyCustomFileWriter;

public class SaveParsToFitToFile {

    public boolean writeToFile()//In this case there is no need to give the path and file name
    {

        // Created outside the try so both the normal path and the catch block close the same
        // writer.
        MyCustomFileWriter ParsToFitWriter = new MyCustomFileWriter(GblVar.fileParsToFit, true, false);

        try {

            // No success flag is checked after any line in this method; failures are handled only
            // through the single catch block below.
            ParsToFitWriter.writeLineWithException("Below the Variables that need to be fit can be seen. Add them in the manner : ParName  FitStatus  Value  .Fit status can be either 1 (Yes) or 0 (No). If  1  we have fitting, If 0 we dont have. Note that L2 is tied to Kirr which means These to pars keep their initial ratio till the end. For more check pest manual and go to tied parapmeters");

            //######################GlobalVariable[0]###Dx#######################################################################
            //GlobalVariable[0]
            int i = 0;

            // The fit flag is 1 only when the box is ticked and its group is visible. A ticked box
            // in a hidden group logs a message and writes 0, and an unticked box writes 0 without
            // a message. The same three-way choice repeats for every parameter below.
            if (SampleController.CheckBox1_st.isSelected() && SampleController.Group1_st.isVisible()) {
                i = 1;
            } else if (SampleController.CheckBox1_st.isSelected() && !SampleController.Group1_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  1st Element  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            // Commas become dots, so a value typed as "1,5" is written as "1.5". The first
            // parameter reads text fields 1, 10 and 19; each later parameter k reads fields k, k+9
            // and k+18 for value, lower bound and upper bound.
            String strParValue = SampleController.TextField1_st.getText().replace(",", ".");
            String strlParLowBoundValue = SampleController.TextField10_st.getText().replace(",", ".");
            String strParUpBoundValue = SampleController.TextField19_st.getText().replace(",", ".");
            // Columns are joined with two spaces, and the tag follows after a run of spaces. With
            // "1,5" typed, the box ticked and visible, and bounds "0,1" and "10", this line holds
            // 1.5, 1, 0.1 and 10, then !Dx.
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "       !Dx");

            //######################GlobalVariable[1]###R1#######################################################################
            //GlobalVariable[1]
            if (SampleController.CheckBox2_st.isSelected() && SampleController.Group2_st.isVisible()) {
                // R1 uses check box 2 and group 2 for the flag and reads its value and bounds from
                // text fields 2, 11 and 20.
                i = 1;
            } else if (SampleController.CheckBox2_st.isSelected() && !SampleController.Group2_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  2st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            // Text is taken as typed apart from the comma swap, so an empty field leaves only the
            // surrounding spaces where that column should be.
            strParValue = SampleController.TextField2_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField11_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField20_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !R1");

            //######################GlobalVariable[2]###R2#######################################################################
            //GlobalVariable[2]
            if (SampleController.CheckBox3_st.isSelected() && SampleController.Group3_st.isVisible()) {
                // R2 uses check box 3 and group 3 for the flag and reads text fields 3, 12 and 21.
                i = 1;
            } else if (SampleController.CheckBox3_st.isSelected() && !SampleController.Group3_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  3st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField3_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField12_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField21_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !R2");

            //######################GlobalVariable[3]###Kirr#######################################################################
            //GlobalVariable[3]
            if (SampleController.CheckBox4_st.isSelected() && SampleController.Group4_st.isVisible()) {
                // Kirr uses check box 4 and group 4 for the flag and reads text fields 4, 13 and
                // 22.
                i = 1;
            } else if (SampleController.CheckBox4_st.isSelected() && !SampleController.Group4_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  4st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField4_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField13_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField22_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !Kirr");

            //######################GlobalVariable[4]###U#######################################################################
            //GlobalVariable[4]
            if (SampleController.CheckBox5_st.isSelected() && SampleController.Group5_st.isVisible()) {
                // U uses check box 5 and group 5 for the flag and reads text fields 5, 14 and 23.
                i = 1;
            } else if (SampleController.CheckBox5_st.isSelected() && !SampleController.Group5_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  5st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField5_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField14_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField23_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !U");

            //######################GlobalVariable[5]###tpOrA#######################################################################
            //GlobalVariable[5]
            if (SampleController.CheckBox6_st.isSelected() && SampleController.Group6_st.isVisible()) {
                // tpOrA uses check box 6 and group 6 for the flag and reads text fields 6, 15 and
                // 24.
                i = 1;
            } else if (SampleController.CheckBox6_st.isSelected() && !SampleController.Group6_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  6th Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField6_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField15_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField24_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !tpOrA");

            //######################GlobalVariable[6]###th#######################################################################
            //GlobalVariable[6]
            if (SampleController.CheckBox7_st.isSelected() && SampleController.Group7_st.isVisible()) {
                // th uses check box 7 and group 7 for the flag and reads text fields 7, 16 and 25.
                i = 1;
            } else if (SampleController.CheckBox7_st.isSelected() && !SampleController.Group7_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  7st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField7_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField16_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField25_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !th");

            //######################GlobalVariable[7]###L2#######################################################################
            //GlobalVariable[7]
            if (SampleController.CheckBox8_st.isSelected() && SampleController.Group8_st.isVisible()) {
                // L2 uses check box 8 and group 8 for the flag and reads text fields 8, 17 and 26.
                // Its line carries only its own value and bounds; nothing in this method links it
                // to the Kirr line.
                i = 1;
            } else if (SampleController.CheckBox8_st.isSelected() && !SampleController.Group8_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  8st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField8_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField17_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField26_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !L2");

            //######################GlobalVariable[8]###CoOrMo#######################################################################
            //GlobalVariable[8]
            if (SampleController.CheckBox9_st.isSelected() && SampleController.Group9_st.isVisible()) {
                // CoOrMo uses check box 9 and group 9 for the flag and reads text fields 9, 18 and
                // 27, which are the last fields read from the form.
                i = 1;
            } else if (SampleController.CheckBox9_st.isSelected() && !SampleController.Group9_st.isVisible()) {
                ErrorAndOutMessages.writeToSystemOut("Failed to write the Fit Status for the  8st Element,  Default not fit value  was set");
                i = 0;
            } else {
                i = 0;
            }
            strParValue = SampleController.TextField9_st.getText().replace(",", ".");
            strlParLowBoundValue = SampleController.TextField18_st.getText().replace(",", ".");
            strParUpBoundValue = SampleController.TextField27_st.getText().replace(",", ".");
            ParsToFitWriter.writeLineWithException(strParValue + "  " + i + "  " + strlParLowBoundValue + "  " + strParUpBoundValue + "        !CoOrMo");

            //######################GlobalVariable[9]!!!Does not have in reality!!!###############################################
            //GlobalVariable[9]
            ParsToFitWriter.writeLineWithException("1  0  0.001  100        !Space for future data");

            //######################GlobalVariable[10]!!!Does not have in reality!!!##############################################
            //GlobalVariable[10]
            ParsToFitWriter.writeLineWithException("1  0  0.001  100        !Space for future data");

            //$$$$$$$$$$$$$$$$$$$$$$$Simulation Mode$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$
            //GBlVariables[11]:
            ParsToFitWriter.writeLineWithException(String.valueOf(GblVar.SimMode) + "  0  0  1       !Simulation_mode=1_for_broadpulse_and_=0_for_instantsource");
            // Reached only after the two filler lines (1, 0, 0.001, 100) and the simulation-mode
            // line (GblVar.SimMode, then 0, 0, 1) are written, so a complete run leaves twelve
            // lines after the header.
            ParsToFitWriter.closeEverything();

            return true;

        } catch (Exception e) {
            // Exceptions from any write or control access end here. This method does not remove
            // lines written before the failure, so the file can hold only part of the parameter
            // list.
            ErrorAndOutMessages.writeToSystemOut("We failed to properly write the Fitting input.txt file. Please try again.");
            // e.toString() adds the exception class and its message to the log.
            ErrorAndOutMessages.writeToSystemOut("Error: " + e.toString());
            ParsToFitWriter.closeEverything();
            return false;
        }

    }//Closure of the write parameters to a file
}
