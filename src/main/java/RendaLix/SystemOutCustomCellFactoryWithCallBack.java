package RendaLix;

import renridex.ErrorAndOutMessages;
import renridex.ShowSystemOutExpandedController;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

import DorvoFen.stageShowSystemOutExpanded;
import misc.GblVar;

/* this is the call back for creating a custom cell from the object SystemOutTableDataModel */
public class SystemOutCustomCellFactoryWithCallBack implements Callback<TableColumn, TableCell> {

    /* call p = the TableColumn statues for a particular cell*/
    @Override
    public TableCell call(TableColumn p) {
        SystemOutCell cell = null;
        try {
            cell = new SystemOutCell();
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to construct properly the system out table");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }

        return cell;
    }

    /*this is an embedded class that creates a read only cell for the SystemOutTableDataModel objects
     * a double click on a message shows it in full in the system out details window*/
    class SystemOutCell extends TableCell<SystemOutTableDataModel, String> {

        {

            this.setOnMouseClicked((MouseEvent event) -> {
                if (event.getClickCount() == 2 && !isEmpty()) {
                    try {
                        if (GblVar.stageShowSystemOutExpandedFxml == null) {
                            new stageShowSystemOutExpanded();
                        } else {
                            GblVar.stageShowSystemOutExpandedFxml.show();
                        }
                        ShowSystemOutExpandedController.showText(getItem());
                    } catch (Exception e) {
                        ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show system out details");
                        ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
                    }
                }
            });
        }

        /*this shows the message of the TableDataModel value of the cell*/
        @Override
        public void updateItem(String item, boolean empty) {
            super.updateItem(item, empty);

            if (empty) {
                setText(null);
            } else {
                setText(item);
            }
        }
    }

}
