/*
 * Rebuilds the shared experimental list GblVar.ExpDataTableDataObs from the file at
 * GblVar.fileExpTxt. It follows the same steps as the coordinate loader: clear the list, skip one
 * header line, then append one numbered row per line. It stops at end of file or at a line whose
 * first token contains GblVar.emptyTableUndentifier, which becomes a single "0","0" row. add and
 * clearTable are the only writers to the list here.
 */
package GaltaRel;

import RendaLix.ExpTableDataModel;

import renridex.ErrorAndOutMessages;

import misc.GblVar;
import misc.MyCustomExistingFileReader;

public class LoadExpTableFromFile {

    /**
     * Returns true when the file ends or the marker line is reached. Returns false on a failed
     * clear, header read, line read or add, or on any exception; each path closes the reader.
     */
    public boolean readFromExpDataFile() {

        // Opened outside the try block so the catch can close it.
        MyCustomExistingFileReader my_file_expDataReader = new MyCustomExistingFileReader(GblVar.fileExpTxt);
        String[] String_Token_Read = null;

        try {
            if (!clearTable()) {
                ErrorAndOutMessages.writeToSystemOut("Failed updating ExpTable!");
                my_file_expDataReader.closeEverything();
                return false;
            }
            // The first line is a header and carries no row.
            my_file_expDataReader.readLine();// ignore the header
            if (!my_file_expDataReader.LineReadSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to read the Data from the expData.txt");
                my_file_expDataReader.closeEverything();
                return false;
            }

            while (true) {//read until the end of file or the empty table marker is found
                String_Token_Read = my_file_expDataReader.readLineIntoTokens();
                // Breaks out instead of returning, so closing the reader and returning true happen
                // after the try block.
                if (String_Token_Read == null) {//end of file found
                    break;
                }                

                if (!my_file_expDataReader.LineReadSuccess) {
                    my_file_expDataReader.closeEverything();
                    return false;
                }

                // A marker line needs at least two tokens, or the write to index 1 throws and the
                // catch returns false; any lines after it are skipped.
                if (String_Token_Read[0].contains(GblVar.emptyTableUndentifier)) {//an empty table
                    //input a default value for both X and Y
                    String_Token_Read[0] = "0";
                    String_Token_Read[1] = "0";
                    if (!add(String_Token_Read)) {
                        ErrorAndOutMessages.writeToSystemOut("Error: Failed to add default data to the Experimental Table!");
                        my_file_expDataReader.closeEverything();
                        return false;
                    }
                    my_file_expDataReader.closeEverything();
                    return true;
                }

                if (!add(String_Token_Read)) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to read the Data from the expData.txt");
                    my_file_expDataReader.closeEverything();
                    return false;
                }

            }

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed " + e.toString());
            my_file_expDataReader.closeEverything();
            return false;
        }

        my_file_expDataReader.closeEverything();
        return true;
    }

    /**
     *
     * @param DataTokensRead String[] the X abd Y sting
     * @return false in case of error
     */
    boolean add(String[] DataTokensRead) {

        try {

            // The row number is size plus one, e.g. the first row after clearTable gets 1.
            int max_size = GblVar.ExpDataTableDataObs.size();
            max_size++;

            // Fewer than two tokens makes this throw, and the catch reports it and returns false.
            String c1 = DataTokensRead[0];
            String c2 = DataTokensRead[1];

            GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(max_size, c1, c2));

            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data to the ExpTable from the respective file");
            return false;
        }
    }

    boolean clearTable() {
        try {

            // The list is emptied in place with remove(0, size), which also works on an empty
            // list; a null list gives false.
            if (GblVar.ExpDataTableDataObs != null) {
                int size = GblVar.ExpDataTableDataObs.size();
                GblVar.ExpDataTableDataObs.remove(0, size);
                return true;

            } else {
                ErrorAndOutMessages.writeToSystemOut("Failed to update ExpTable, null Table found. Please try again");
                return false;
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to clear ExpTable. Please try again");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return false;
        }
    }

}
