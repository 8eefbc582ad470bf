/*
 * Reads a row count from the text field and, only when it is a positive whole number, adds that
 * many empty rows to the table chosen by GblVar.whichTableToModify, then hides the window that
 * GblVar.stageContextMenuSceneFxml holds.
 */
package renridex;

import RendaLix.CustomContextMenu1;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;

import misc.GblVar;

public class ContexMenusExtraOptionsController {

    @FXML
    public TextField numOfRowsTextField;

    //========================================================================
    /*
    INSERT THE TYPED NUMBER OF EMPTY ROWS INTO THE TABLE THAT OPENED THE WINDOW
     */
    //========================================================================
    @FXML
    private void insertRows() {
        int extraRows;
        try {
            extraRows = Integer.parseInt(numOfRowsTextField.getText().trim());
        } catch (NumberFormatException e) {
            // Text that is not a whole number, such as "abc" or "2.5", becomes 0, so it is
            // rejected by the same check as "0" or "-3".
            extraRows = 0;
        }
        if (extraRows < 1) {
            ErrorAndOutMessages.writeToSystemOut("The number of rows to insert should be a positive whole number. Value found " + numOfRowsTextField.getText());
            return;
        }
        // 1, 2 and 3 pick the Exp, Coord and Sim tables; any other value adds nothing, yet the
        // message below still reports the rows as added and the window is still hidden.
        if (GblVar.whichTableToModify == 1) {
            CustomContextMenu1.addToExp_Table_Empty(extraRows);
        } else if (GblVar.whichTableToModify == 2) {
            CustomContextMenu1.addToCoord_Table_Empty(extraRows);
        } else if (GblVar.whichTableToModify == 3) {
            CustomContextMenu1.addToSim_Table_Empty(extraRows);
        }
        ErrorAndOutMessages.writeToSystemOut("Rows added " + extraRows);
        GblVar.stageContextMenuSceneFxml.hide();
    }
}
