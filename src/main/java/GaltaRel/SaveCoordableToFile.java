/*
 * Writes the shared coordinate list GblVar.CoordTableDataObs to the file at
 * GblVar.fileTimeAndCoords, as a header line plus one line per row. A null or empty list first
 * gets one row numbered 1 with both values "0", so a successful save always writes at least one
 * data row. A failed write closes the writer and returns false.
 */
package GaltaRel;

import RendaLix.CoordTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.collections.FXCollections;

import misc.GblVar;
import misc.MyCustomFileWriter;

public class SaveCoordableToFile {

    /**
     * Write the Data from the Table to the timeAndCoord.txt
     * 
     * @return false in case of error
     */
    public boolean writeToFile() {

        String fileNameHeader = "T    X,           just add below the data  in the T, X  order";
        // Created before the try block so that the catch can close it.
        MyCustomFileWriter my_file_coordWriter = new MyCustomFileWriter(GblVar.fileTimeAndCoords, Boolean.TRUE, Boolean.FALSE);

        try {
            my_file_coordWriter.WriteLine(fileNameHeader);
            if (!my_file_coordWriter.LineWrittenSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to Write the Data from the CoordTable to the TimeAndCoords.txt");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                my_file_coordWriter.closeEverything();
                return false;
            }

            // A null list is replaced by a new list holding the default row and set on
            // coordTable_st, so the table shows the same list object that gets saved.
            if (GblVar.CoordTableDataObs == null) {
                GblVar.CoordTableDataObs = FXCollections.observableArrayList();
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(1, "0", "0"));

                SampleController.coordTable_st.setItems(GblVar.CoordTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            } else if (GblVar.CoordTableDataObs.size() == 0) {
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(1, "0", "0"));
            }

            //Now writing the table through a loop
            for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
                // Each row becomes T, three spaces, X; e.g. T "1.5" and X "0.2" give "1.5   0.2".
                my_file_coordWriter.WriteLine(GblVar.CoordTableDataObs.get(i).getCoordTFoundString()
                        + "   " + GblVar.CoordTableDataObs.get(i).getCoordXFoundString());

                // Any failed line stops the save, and the lines before it are left in the file.
                if (!my_file_coordWriter.LineWrittenSuccess) {
                    ErrorAndOutMessages.writeToSystemOut("Error: Failed to Write the Data from the time and coordination table!");
                    ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                    my_file_coordWriter.closeEverything();
                    return false;
                }

            }
            my_file_coordWriter.closeEverything();
            return true;

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed " + e.toString());
            my_file_coordWriter.closeEverything();
            return false;
        }

    }

}
