/*
 * Rebuilds the shared coordinate list GblVar.CoordTableDataObs from the file at
 * GblVar.fileTimeAndCoords. readFromCoordFile empties the list through clearTable, skips one
 * header line, and turns each later line into a row through add, numbering rows from 1 in read
 * order. Reading stops at end of file, or at the first line whose first token contains
 * GblVar.emptyTableUndentifier; that line becomes a single row with both values "0". Each return
 * path closes the reader and reports failure as false with a message.
 */
package GaltaRel;

import RendaLix.CoordTableDataModel;

import renridex.ErrorAndOutMessages;

import misc.GblVar;
import misc.MyCustomExistingFileReader;

public class LoadCoordTableFromFile {

    /**
     * Reads the content of the timeAndCoord.txt and writes it to the
     * observableArray of the main code
     *
     * @return false in case of error
     */
    public boolean readFromCoordFile() {

        // Created before the try block so that the catch can still close it.
        MyCustomExistingFileReader my_file_corrdReader = new MyCustomExistingFileReader(GblVar.fileTimeAndCoords);
        String[] String_Token_Read = null;

        try {
            // Clearing comes first, so a read that fails partway leaves only the rows added so
            // far, never old rows mixed with new ones.
            if (!clearTable()) {
                ErrorAndOutMessages.writeToSystemOut("Failed updating CoordTable!");
                my_file_corrdReader.closeEverything();
                return false;
            }

            // The first line is a header and is read only to move past it.
            my_file_corrdReader.readLine();// ignore the header
            if (!my_file_corrdReader.LineReadSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to read the Data from the timeAndCoord.txt");
                my_file_corrdReader.closeEverything();
                return false;
            }

            while (true) {//read until the end of file or the empty table marker is found
                String_Token_Read = my_file_corrdReader.readLineIntoTokens();
                // Reaching end of file is a normal finish; a file with only the header leaves the
                // table empty and still returns true.
                if (String_Token_Read == null) {//end of file found
                    my_file_corrdReader.closeEverything();
                    return true;
                }

                if (!my_file_corrdReader.LineReadSuccess) {
                    my_file_corrdReader.closeEverything();
                    return false;
                }

                // Lines after the marker are never read. The marker line needs at least two
                // tokens, or the write to index 1 throws and the catch returns false.
                if (String_Token_Read[0].contains(GblVar.emptyTableUndentifier)) {//an empty table
                    //input a default value for both X and Y
                    String_Token_Read[0] = "0";
                    String_Token_Read[1] = "0";
                    if (!add(String_Token_Read)) {
                        ErrorAndOutMessages.writeToSystemOut("Error: Failed to add default data to the Coordination Table!");
                        my_file_corrdReader.closeEverything();
                        return false;
                    }
                    my_file_corrdReader.closeEverything();
                    return true;
                }

                if (!add(String_Token_Read)) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to read the Data from the expData.txt");
                    my_file_corrdReader.closeEverything();
                    return false;
                }

            }

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed " + e.toString());
            my_file_corrdReader.closeEverything();
            return false;
        }

    }

    /**
     *
     * @param DataTokensRead String[] the X abd Y sting
     * @return false in case of error
     */
    boolean add(String[] DataTokensRead) {

        try {

            // The row number is the current size plus one; with two rows present, the new row gets
            // 3.
            int max_size = GblVar.CoordTableDataObs.size();
            max_size++;

            // A line with fewer than two tokens throws here and yields false through the catch;
            // tokens beyond the second are ignored.
            String c1 = DataTokensRead[0];
            String c2 = DataTokensRead[1];

            GblVar.CoordTableDataObs.add(new CoordTableDataModel(max_size, c1, c2));

            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to add Data to the CoordTable from the respective file");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
    }

    /**
     * Empties the list in place with remove(0, size) instead of replacing it, so the same
     * ObservableList object stays in GblVar. A null list is reported and gives false.
     */
    boolean clearTable() {
        try {

            if (GblVar.CoordTableDataObs != null) {
                int size = GblVar.CoordTableDataObs.size();
                GblVar.CoordTableDataObs.remove(0, size);
                return true;

            } else {
                ErrorAndOutMessages.writeToSystemOut("Failed to update CoordTable, null Table found. Please try again");
                return false;
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to clear CoordTable. Please try again");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            return false;
        }
    }

}
