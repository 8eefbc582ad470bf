package RendaLix;

import renridex.ErrorAndOutMessages;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseDragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.util.Callback;

import misc.FormattingNumbers;
import misc.ParseToDouble;

/* this is the call back for creating a custom cell from the object SimulationTableDataModel */
public class CustomCellFactoryCallBackSim implements Callback<TableColumn, TableCell> {

    ContextMenu menu;
    TableView tableView;
    protected int columnNum;

    /* this sets the column number to 0 (number), 1 (T), 2 (X) or 3 (C column) based on the cell we are editing*/
    public CustomCellFactoryCallBackSim(int columnNum) {
        // Selects which model field commitToDataModel writes: 0 number, 1 T, 2 X, 3 C. Any other
        // value makes commits change nothing in the model.
        this.columnNum = columnNum;
    }

    /* call p = the TableColumn statues for a particular cell*/
    @Override
    public TableCell call(TableColumn p) {
        // If building the cell throws, the error is only logged and null is returned to the
        // column.
        EditingCell cell = null;
        try {
            cell = new EditingCell();
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error found when modifying table");
        }

        return cell;
    }

    /*this is an embedded class that creates a custom editing cell for the SimulationTableDataModel objects */
    class EditingCell extends TableCell<SimulationTableDataModel, String> {

        public TextField textField;
        {

            // startFullDrag lets other cells receive MouseDragEntered while this drag lasts, so
            // the handler below runs as the pointer crosses them.
            this.setOnDragDetected((MouseEvent event) -> {
                startFullDrag();
                getTableColumn().getTableView().getSelectionModel().select(getIndex(),
                        getTableColumn());
            });
            // Selects each cell the pointer enters during a full drag.
            this.setOnMouseDragEntered((MouseDragEvent event) -> {
                getTableColumn().getTableView().getSelectionModel().select(getIndex(),
                        getTableColumn());
            });
        }

        public EditingCell() {

        }

        /*this function is used to show that the cell is currently being editted
         * this works by giving the cell a textfield to be used to update the cell*/
        @Override
        public void startEdit() {
            // Empty cells never enter editing. A fresh text field is built on every edit, and its
            // text is selected so typing replaces the value.
            if (!isEmpty()) {
                super.startEdit();
                createTextField();
                setText(null);
                setGraphic(textField);
                textField.selectAll();
            }
        }

        /*this function cancels the currently editting call, reverting back to the TableDataModel value of the cell */
        @Override
        public void cancelEdit() {
            // Hides the field's context menu so it does not stay open after the field is removed.
            menu = textField.getContextMenu();
            if (menu != null) {
                menu.hide();
            }
            super.cancelEdit();
            setText(FormattingNumbers.formatAndReturnString(getItem()));
            setGraphic(null);
        }

        /*this updates the value of the cell overwriting the original TableDataModel value of the cell*/
        @Override
        public void updateItem(String item, boolean empty) {
            super.updateItem(item, empty);

            // Cells are reused for other rows, so an empty cell must clear the warning colours
            // left by an earlier item.
            if (empty) {
                setText(null);
                setGraphic(null);
                this.setTextFill(Color.BLACK);
                this.setStyle("");

            } else if (isEditing()) {
                if (textField != null) {
                    textField.setText(FormattingNumbers.formatAndReturnString(getString()));
                }
                setText(null);
                setGraphic(textField);
            } else {
                setText(FormattingNumbers.formatAndReturnString(getString()));
                setGraphic(null);
                // Whitespace-only or non-numeric values are drawn red on yellow, for example "  "
                // or "abc".
                if (item.replaceAll("\\s+", "").isEmpty()) {
                    this.setTextFill(Color.RED);
                    this.setStyle("-fx-background-color: yellow");
                } else {
                    if (!ParseToDouble.isFloat(item)) {
                        this.setTextFill(Color.RED);
                        this.setStyle("-fx-background-color: yellow");
                    } else {
                        this.setTextFill(Color.BLACK);
                        this.setStyle("");
                    }
                }
            }
        }

        /*this function takes as input the edited text @mystring and it replaces the table data model value of the column
         * the cell belongs to (number, T, X or C column of the element) with it*/
        @Override
        public void commitEdit(String mystring) {
            super.commitEdit(mystring);
            // The row index locates the model object in the table's items that this edit belongs
            // to.
            int index = this.getTableRow().getIndex();

            commitToDataModel(this.getTableView().getItems().get(index), mystring);
            if (!mystring.isEmpty()) {
                // The cell shows the value with commas turned into dots, so "1,5" is displayed as
                // "1.5", matching what the model stores for T, X and C.
                updateItem(mystring.replaceAll(",", "."), false);
            } else if (mystring.isEmpty()) {
                updateItem(mystring.replaceAll(",", "."), false);
            }

        }

        /*createTextField creates a textfield for the current TableView cell
         * this textfile is called from the stratEdit call, in order to initiate the editting of the text*/
        private void createTextField() {
            textField = new TextField(getString());
            textField.setMinWidth(this.getWidth() - this.getGraphicTextGap() * 2);
            textField.focusedProperty().addListener(new ChangeListener<Boolean>() {
                @Override
                public void changed(ObservableValue<? extends Boolean> observable,
                        Boolean oldValue, Boolean newValue) {
                    // Losing focus commits the typed text, so clicking elsewhere keeps the edit
                    // instead of discarding it.
                    if (!newValue) {
                        commitEdit(textField.getText());
                        EditingCell.this.getTableRow().getIndex();
                    }
                }
            });
            textField.setOnKeyPressed(new EventHandler<KeyEvent>() {

                @Override
                public void handle(KeyEvent t) {
                    if (t.getCode() == KeyCode.ENTER) {
                        String value = textField.getText();
                        if (value != null) {
                            commitEdit(value);
                        } else {
                            commitEdit(null);
                        }
                    } else if (t.getCode() == KeyCode.ESCAPE) {
                        // Escape puts back the cell's current value before cancelling.
                        textField.setText(getString());
                        EditingCell.this.cancelEdit();
                    }
                }
            });
        }

        /*getString returns the @item value of the current cell as a string, or an empty string if there is none*/
        private String getString() {
            // A null item becomes "" so the text field and the formatter always receive a string.
            return getItem() == null ? "" : getItem();
        }
    }

    /*commitToDataModel sets the edited text @mystring in the data model object @item of the row;
     * columnNum determines if we are editting on the column with number 0 (number), 1 (T), 2(X) or 3(C) */
    protected void commitToDataModel(Object item, String mystring) {
        // Columns 1 to 3 store text with commas turned into dots, for example "0,25" becomes
        // "0.25". Column 0 goes through Integer.parseInt, which throws NumberFormatException on
        // text like "2.5" or "". The cast requires a SimulationTableDataModel row.
        if (columnNum == 1) {
            ((SimulationTableDataModel) item).setSimT(mystring.replaceAll(",", "."));
        } else if (columnNum == 2) {
            ((SimulationTableDataModel) item).setSimX(mystring.replaceAll(",", "."));
        } else if (columnNum == 3) {
            ((SimulationTableDataModel) item).setSimC(mystring.replaceAll(",", "."));
        } else if (columnNum == 0) {
            ((SimulationTableDataModel) item).setSimNum(Integer.parseInt(mystring));
        }
    }

}
