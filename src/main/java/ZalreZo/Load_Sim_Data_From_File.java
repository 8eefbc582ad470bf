/*
 * Loads a saved simple-simulation input file into the UI. It reads thirteen parameter lines from
 * GblVar.fileSimpleInputTxt and copies the first token of nine of them into text fields. It then
 * clears the shared table list, skips three more lines, and appends each later line as a table row
 * through add. Every exit path after the reader opens closes it, and every failure path logs a
 * message and returns false.
 */
package ZalreZo;

import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.MyCustomExistingFileReader;

public class Load_Sim_Data_From_File {

    public boolean readSimpleSimInputFile() {

        //variable Inits
        double intialValue = 0.0;
        String[] ValuesRead = null;
        String[] LineRead = null;//tokens of the current line

        int fileLinePosTimeAndCoord = 0;
        fileLinePosTimeAndCoord = 16;
        MyCustomExistingFileReader myInputFileReader = null;

        try {
            // From here on, each return first calls closeEverything, including the return in the
            // catch block below.
            myInputFileReader = new MyCustomExistingFileReader(GblVar.fileSimpleInputTxt);

            //Get the simulation parameters
            for (int index = 0; index <= 12; index++) {

                LineRead = myInputFileReader.readLineIntoTokens();

                if (LineRead == null) {
                    //EOF
                    ErrorAndOutMessages.writeToSystemOut("End found when reading simple simulation input file!");
                    myInputFileReader.closeEverything();
                    return false;
                }

                // LineReadSuccess is checked after every read, because a line can be returned and
                // still be flagged as a bad read.
                if (myInputFileReader.LineReadSuccess == false) {
                    //Failed to read properly input.txt
                    ErrorAndOutMessages.writeToSystemOut("Failed to read properly the input.txt file. Parameter index failed: " + index);
                   myInputFileReader.closeEverything();
                    return false;
                }

                switch (index) {
                    case 1:
                        SampleController.TextField28_st.setText(LineRead[0]);
                        break;

                    case 2:
                        SampleController.TextField29_st.setText(LineRead[0]);
                        break;

                    case 3:
                        SampleController.TextField30_st.setText(LineRead[0]);
                        break;

                    case 4:
                        SampleController.TextField31_st.setText(LineRead[0]);
                        break;

                    case 5:
                        SampleController.TextField32_st.setText(LineRead[0]);
                        break;

                    case 6:
                        SampleController.TextField33_st.setText(LineRead[0]);
                        break;

                    case 7:
                        SampleController.TextField34_st.setText(LineRead[0]);
                        break;

                    case 8:
                        SampleController.TextField35_st.setText(LineRead[0]);
                        break;

                    case 9:
                        SampleController.TextField36_st.setText(LineRead[0]);
                        break;
                }

            }

            //Clear the simulation table

            if (clearTable() == false) {
                //Message Failed An it exits
                ErrorAndOutMessages.writeToSystemOut("Failed updating ExpTable!");
                   // The table is cleared only after all thirteen parameter lines have been read,
                   // so a file that ends early leaves the old rows in place, though the fields
                   // filled so far keep their new text.
                   myInputFileReader.closeEverything();
                return false;
            }
            int ir = 0, expNum = 0;
            double tempC = 0.0;
            //Skip the three header lines before the t, x and C values
            String templine = myInputFileReader.readLine();
            templine = myInputFileReader.readLine();
            templine = myInputFileReader.readLine();
            // Only the result of the third header read is checked for end of file and read
            // success.
            if (templine == null) {
                //EOF
                ErrorAndOutMessages.writeToSystemOut("End found when reading simple simulation input file!");
                   myInputFileReader.closeEverything();
                return false;
            }

            if (myInputFileReader.LineReadSuccess == false) {
                ErrorAndOutMessages.writeToSystemOut("Failed to read properly the input.txt file");
                   myInputFileReader.closeEverything();
                return false;
            }
            ir = 0;
            while ((LineRead = myInputFileReader.readLineIntoTokens()) != null) {

                if (myInputFileReader.LineReadSuccess == false) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to read properly the input.txt file");
                    //closing the file
                   myInputFileReader.closeEverything();
                    return false;
                } else {
                    // Counts data rows. Reading a 2001st row aborts with false, and the 2000 rows
                    // already added stay in the table.
                    ir += 1;
                    if (ir > 2000) {
                        ErrorAndOutMessages.writeToSystemOut("Error: Max allows row at the datagridViews Componets where found. Plz check the necessay option in the options menu. The system will not display more than"
                                + "2000" + "  Rows!  ");
                   myInputFileReader.closeEverything();
                   return false;
                    }
                    //Checking for empty table indentifier

                    if (LineRead[0].contains(GblVar.emptyTableUndentifier)) {
                        //An empty table was saved, so a single zero row is added instead
                        LineRead[0] = "0";
                        LineRead[1] = "0";
                        LineRead[2] = "0";

                        // Finding the marker ends loading right away, and any later lines are
                        // ignored. Because the table was just cleared, the zero row gets id 1. The
                        // line must hold at least three tokens; otherwise the index writes throw
                        // and the outer catch returns false.
                        if (add(LineRead) == false) {
                            ErrorAndOutMessages.writeToSystemOut("Error: Failed to add default data to the Simulation Table!");
                   myInputFileReader.closeEverything();
                            return false;
                        }

                   myInputFileReader.closeEverything();
                        return true;
                    }

                    if (add(LineRead) == false) {
                        ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to add read Data from the Input.txt to the Simulation Table. Please try again!");
                        //closing the file
                   myInputFileReader.closeEverything();
                        return false;
                    }

                }

            }

        } catch (Exception e) {
            // Catches any exception, including token-index errors from short lines. The reader is
            // closed only if it was actually created.
            ErrorAndOutMessages.writeToSystemOut("Failed to properly read the saved data for simple simulation case");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            //closing the file
            if (myInputFileReader != null) {
                        myInputFileReader.closeEverything();
            }
            return false;
        }

/// closing the file
        myInputFileReader.closeEverything();

        // Reached at normal end of file, after every data row has been appended.
        return true;
    }

    /**
     * The id is the current size plus one, so rows loaded after a clear are numbered 1, 2, 3 and
     * so on. A line with two tokens gets an empty C value, and one with fewer than two tokens
     * throws, which makes this return false.
     */
    boolean add(String[] DataTokensRead) {
        //adds a row to the simulation table
        try {
            int maxSize = GblVar.simTableDataObs.size();
            maxSize++;

            String tValue = DataTokensRead[0];
            String xValue = DataTokensRead[1];
            String cValue;
            if (DataTokensRead.length >= 3) {
                cValue = DataTokensRead[2];
            } else {
                cValue = "";
            }
            GblVar.simTableDataObs.add(new SimulationTableDataModel(maxSize, tValue, xValue, cValue));

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data to the CoordTable from the respective file");
            return false;
        }

        return true;

    }

    /**
     * Removes the index range from 0 up to the list's size, which is every row. It returns false,
     * without touching anything, when the list is null or the removal throws.
     */
    boolean clearTable() {

        try {
            if (GblVar.simTableDataObs != null) {
                int size = GblVar.simTableDataObs.size();
                GblVar.simTableDataObs.remove(0, size);

            } else {
                 ErrorAndOutMessages.writeToSystemOut("Failed to update simple Simulations Table, null Table found. Please try again");

                return false;
            }

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error failed to clear Simple Simulations. Please try again");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return false;
        }

        return true;
    }

}
