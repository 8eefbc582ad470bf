/*
 * Writes the experimental data table to the file named by GblVar.fileExpTxt. It writes a fixed
 * header line first, then one line per row of the shared GblVar.ExpDataTableDataObs list, holding
 * that row's concentration and weight strings. If the list is null or empty, it first receives a
 * placeholder row, so a successful run writes at least one data line after the header. Each write
 * is checked through the writer's LineWrittenSuccess flag, and on the first failure or any
 * exception the writer is closed and false returned.
 */
package GaltaRel;

import RendaLix.ExpTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.collections.FXCollections;

import misc.GblVar;
import misc.MyCustomFileWriter;

public class SaveExpTableToFile {

    public boolean writeToFile() {

        // The header is written verbatim as the first line, and the catch block reuses the same
        // text in its failure message.
        String expHeader = "Below Plz add the experimenta Data, and their weights i.e.  0.4   1  . Means concetrations 0.4 weight 1";

        // Created before the try so the catch block can still close this writer.
        MyCustomFileWriter myFileExpWriter = new MyCustomFileWriter(GblVar.fileExpTxt, true, false);

        try {
            myFileExpWriter.WriteLine(expHeader.toString());

            // Checked right after the header, so a failed first write stops before the table list
            // is read or changed.
            if (!(myFileExpWriter.LineWrittenSuccess)) {
                ErrorAndOutMessages.writeToSystemOut("Failed to Write the Data from the ExpTable to the expData.txt");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                myFileExpWriter.closeEverything();
                return false;
            }

            // Ensure there is at least one row to write
            if (GblVar.ExpDataTableDataObs == null) {
                // A null list is replaced by a new one holding the placeholder row (index 1, both
                // values "0"), and the table is pointed at it so the screen shows the same row
                // that gets saved.
                GblVar.ExpDataTableDataObs = FXCollections.observableArrayList();
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "0", "0"));
                SampleController.ExpTable_st.setItems(GblVar.ExpDataTableDataObs);

            } else if (GblVar.ExpDataTableDataObs.size() == 0) {

                // An existing but empty list gets only the placeholder, which stays in the shared
                // list after the save.
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "0", "0"));

            }

            for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
                // Each row becomes concentration, three spaces, weight; a row holding "0.4" and
                // "1" gives the line "0.4   1".
                myFileExpWriter.WriteLine(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString() + "   " + GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString());

                if (!(myFileExpWriter.LineWrittenSuccess)) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to Write the Data from the ExpTable to the expData.txt");
                    ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                    myFileExpWriter.closeEverything();
                    return false;
                }

            }

            myFileExpWriter.closeEverything();

            return true;

        } catch (Exception e) {
            // Any exception from the writes or the list access ends here: the header text goes
            // into the message, the writer is closed and false is returned.
            ErrorAndOutMessages.writeToSystemOut("Failed " + expHeader.toString());
            myFileExpWriter.closeEverything();
            return false;
        }

    }//Closure of the writeToFile function

}//Closure of the Class
