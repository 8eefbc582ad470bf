package GaltaRel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.MyCustomExistingFileReader;
import misc.ParseToDouble;

public class LoadParsToFitFromFile {

    public boolean readPartsToFitFile() {

        MyCustomExistingFileReader my_file_ParsToFitReader = null;
        String[] ValuesRead;
        ValuesRead = null;
        double intial_value;
        intial_value = 0.0;
        // Holds the integer fit flag taken from the second token of each parameter line.
        int default_fit = 0;
        
        

        try {
            // Runs before the parameter reader is created, so GblVar.SimMode is set even if the
            // parameter lines fail later. If it fails, the method returns without opening the file
            // again.
            if (!getTheSimuTypeForTheFittingProcess()) { //fills up GblVar.SimMode
                ErrorAndOutMessages.writeToSystemOut("Failed! Please try again");
                return false;
            }

            // A second, separate reader starts again from the top of the file, independent of the
            // one used for the simulation type.
            my_file_ParsToFitReader = new MyCustomExistingFileReader(GblVar.fileParsToFit);

            // A null first line is treated as an empty file.
            if (my_file_ParsToFitReader.readLine() == null) {
                ErrorAndOutMessages.writeToSystemOut("Failed to read properly the ParsToFile.txt, file empty");
                my_file_ParsToFitReader.closeEverything();
                return false;
            }
            // The header read is also checked through the reader's status flag, because a non-null
            // result alone does not prove success.
            if (!my_file_ParsToFitReader.LineReadSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to read properly the ParsToFile.txt file");
                my_file_ParsToFitReader.closeEverything();
                return false;
            }

            for (int index = 1; index <= 9; index++) {
                // Each line must give at least four tokens. Fewer tokens, or a null result when
                // the file runs out, make an index access throw, and the catch returns false.
                ValuesRead = my_file_ParsToFitReader.readLineIntoTokens();
                // Only the value token has a fallback: a non-numeric value becomes "0", a message
                // is written, and loading goes on. Tokens 2 and 3 are copied without any check.
                if (!ParseToDouble.isFloatOrNan(ValuesRead[0])) {
                    ValuesRead[0] = "0";
                    ErrorAndOutMessages.writeToSystemOut("Parameter found is not a number. The default value will be used"
                            + " instead");

                }

                // Integer.parseInt throws on text such as "1.0" or "yes", so a bad fit flag ends
                // the whole load through the catch.
                default_fit = Integer.parseInt(ValuesRead[1]);
                  

                // Every case has the same shape. For example, index 4 sets CheckBox4 from the flag
                // and fills TextField4, TextField13 and TextField22 with tokens 0, 2 and 3.
                switch (index) {
                    case 1://Dx or other     
                        // A flag of 1 checks the box and 0 clears it; any other integer, e.g. 2 or
                        // -1, checks the box and writes a message.
                        if (default_fit == 1) {
                            SampleController.CheckBox1_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox1_st.setSelected(false);
                            
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"Dx\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox1_st.setSelected(true);
                        }
                      
                        SampleController.TextField1_st.setText(ValuesRead[0]);
                        SampleController.TextField10_st.setText(ValuesRead[2]);
                        SampleController.TextField19_st.setText(ValuesRead[3]);
                        break;
                    case 2://R1 or other
                        if (default_fit == 1) {
                            SampleController.CheckBox2_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox2_st.setSelected(false);
                          
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"R1\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox2_st.setSelected(true);
                        }                    
                        SampleController.TextField2_st.setText(ValuesRead[0]);
                        SampleController.TextField11_st.setText(ValuesRead[2]);
                        SampleController.TextField20_st.setText(ValuesRead[3]);
                        break;

                    case 3://R2 or other
                        if (default_fit == 1) {
                            SampleController.CheckBox3_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox3_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"R2\" or \"other\" parameter, status found = " + default_fit + "  default"
                                    + " not fit was set");
                            SampleController.CheckBox3_st.setSelected(true);
                        }
                        SampleController.TextField3_st.setText(ValuesRead[0]);
                        SampleController.TextField12_st.setText(ValuesRead[2]);
                        SampleController.TextField21_st.setText(ValuesRead[3]);
                        break;

                    case 4://Kirr or other
                        if (default_fit == 1) {
                            SampleController.CheckBox4_st.setSelected(true);
                           
                        } else if (default_fit == 0) {
                            SampleController.CheckBox4_st.setSelected(false);
                           
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"Kirr\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox4_st.setSelected(true);
                        }
                        SampleController.TextField4_st.setText(ValuesRead[0]);
                        SampleController.TextField13_st.setText(ValuesRead[2]);
                        SampleController.TextField22_st.setText(ValuesRead[3]);
                        break;

                    case 5://U or other
                        if (default_fit == 1) {
                            SampleController.CheckBox5_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox5_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"U\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox5_st.setSelected(true);
                        }
                        
                        SampleController.TextField5_st.setText(ValuesRead[0]);
                        SampleController.TextField14_st.setText(ValuesRead[2]);
                        SampleController.TextField23_st.setText(ValuesRead[3]);
                        break;

                    case 6://tp or area or other
                        if (default_fit == 1) {
                            SampleController.CheckBox6_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox6_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"tp\" or \"area\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox6_st.setSelected(true);
                        }
                      
                        SampleController.TextField6_st.setText(ValuesRead[0]);
                        SampleController.TextField15_st.setText(ValuesRead[2]);
                        SampleController.TextField24_st.setText(ValuesRead[3]);
                        break;

                    case 7://theta or other
                        if (default_fit == 1) {
                            SampleController.CheckBox7_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox7_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"θ\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox7_st.setSelected(true);
                        }
                       
                        SampleController.TextField7_st.setText(ValuesRead[0]);
                        SampleController.TextField16_st.setText(ValuesRead[2]);
                        SampleController.TextField25_st.setText(ValuesRead[3]);
                        break;

                    case 8://lambda_star or other
                        if (default_fit == 1) {
                            SampleController.CheckBox8_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox8_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"λ*\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox8_st.setSelected(true);
                        }
                       
                        SampleController.TextField8_st.setText(ValuesRead[0]);
                        SampleController.TextField17_st.setText(ValuesRead[2]);
                        SampleController.TextField26_st.setText(ValuesRead[3]);
                        break;

                    case 9://Co or Mo or other
                        if (default_fit == 1) {
                            SampleController.CheckBox9_st.setSelected(true);
                        } else if (default_fit == 0) {
                            SampleController.CheckBox9_st.setSelected(false);
                        } else {
                            ErrorAndOutMessages.writeToSystemOut("Failed to get the Fit Status for "
                                    + "the \"Co\" or \"Mo\" or \"other\" parameter, status found = " + default_fit + "  default "
                                    + " fit was set");
                            SampleController.CheckBox9_st.setSelected(true);
                        }
                      
                        SampleController.TextField9_st.setText(ValuesRead[0]);
                        SampleController.TextField18_st.setText(ValuesRead[2]);
                        SampleController.TextField27_st.setText(ValuesRead[3]);
                    // Case 9 has no break of its own and falls into default, which only breaks.
                    default:
                        break;

                }

            }
            // Reached only after all nine lines were applied.
            my_file_ParsToFitReader.closeEverything();
            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to load the fitting parameters"
                    + " from the parsToFit.txt file ");
            ErrorAndOutMessages.writeToSystemOut("Original error:  " + e.toString());
            // The reader is still null if the exception came before or during its construction.
            if (my_file_ParsToFitReader != null) {
                my_file_ParsToFitReader.closeEverything();
            }
            return false;
        }
    }

    /**
     * fills up the GblVar.SimMode
     *
     * @return false if something went wrong
     */
    public final boolean getTheSimuTypeForTheFittingProcess() {

        // This reader is local, so this method can also be called alone; it never shares position
        // with the reader in readPartsToFitFile.
        MyCustomExistingFileReader my_file_ParsToFitReader = null;
        String[] String_Token_Read = null;
        String linRead = null;
        try {
            my_file_ParsToFitReader = new MyCustomExistingFileReader(GblVar.fileParsToFit);
            for (int i = 1; i <= 12; i++) {

                my_file_ParsToFitReader.readLine();
                if (!my_file_ParsToFitReader.LineReadSuccess) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to get the simulation type from the ParsTofit.txt file");
                    my_file_ParsToFitReader.closeEverything();
                    return false;
                }
            }
            //reading the simu type

            int simMtype = 0;
            String_Token_Read = my_file_ParsToFitReader.readLineIntoTokens();
            simMtype = Integer.parseInt(String_Token_Read[0]);
            // Zero and any positive value are accepted, e.g. "2" sets the mode to 2. A negative
            // value leaves GblVar.SimMode unchanged and gives false.
            if (simMtype >= 0) {

               
                GblVar.SimMode = simMtype;

                my_file_ParsToFitReader.closeEverything();
                return true;

            }

            ErrorAndOutMessages.writeToSystemOut("Failed to get from file the correct simode");
            my_file_ParsToFitReader.closeEverything();
            return false;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to get from file the correct simode");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

            if (my_file_ParsToFitReader != null) {
                my_file_ParsToFitReader.closeEverything();
            }
            return false;
        }

    }

}
