package RendaLix;

import renridex.ErrorAndOutMessages;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseDragEvent;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

import misc.FormattingNumbers;

/* this is the call back for creating a custom display cell from the object ResultsOutDataModel */
public class CustomCellFactoryCallBackResults implements Callback<TableColumn, TableCell> {

    int columnNum;

    /* this sets the column number to 1 (X), 2 (T), 3 (C exp) or 4 (C fit column) based on the cell we are showing*/
    public CustomCellFactoryCallBackResults(int columnNum) {
        this.columnNum = columnNum;
    }

    /* call p = the TableColumn statues for a particular cell*/
    @Override
    public TableCell call(TableColumn p) {
        DisplayCell cell = null;
        try {
            cell = new DisplayCell();
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to construct properly the results table");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }

        return cell;
    }

    /*this is an embedded class that creates a custom read only cell for the ResultsOutDataModel objects */
    class DisplayCell extends TableCell<ResultsOutDataModel, String> {

        {

            this.setOnDragDetected((MouseEvent event) -> {
                startFullDrag();
                getTableColumn().getTableView().getSelectionModel().select(getIndex(),
                        getTableColumn());
            });
            this.setOnMouseDragEntered((MouseDragEvent event) -> {
                getTableColumn().getTableView().getSelectionModel().select(getIndex(),
                        getTableColumn());
            });
        }

        /*this shows the TableDataModel value of the cell formatted as the user selected*/
        @Override
        public void updateItem(String item, boolean empty) {
            super.updateItem(item, empty);

            if (empty) {
                setText(null);
            } else {
                setText(FormattingNumbers.formatAndReturnString(item));
            }
        }
    }

}
