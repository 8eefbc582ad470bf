package RendaLix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.collections.FXCollections;
import javafx.scene.Scene;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import renridex.FxTestSupport;

class CustomCellFactoryCallBackExpTest {

    /* an edit typed in a C or weight cell and committed with Enter reaches the ExpTableDataModel,
     * with the decimal comma turned to a point; a non-numeric value is marked red on yellow */
    @Test
    void enterCommitsToTheModelAndMarksNonNumbers() throws Exception {
        ExpTableDataModel row = new ExpTableDataModel(1, "0", "0");
        Object[] seen = FxTestSupport.call(() -> {
            TableView<ExpTableDataModel> table = new TableView<>(FXCollections.observableArrayList(row));
            table.setEditable(true);
            TableColumn cCol = new TableColumn("C");
            TableColumn wCol = new TableColumn("W");
            cCol.setCellValueFactory(new PropertyValueFactory<>("expCfoundString"));
            wCol.setCellValueFactory(new PropertyValueFactory<>("expWeightfoundString"));
            // The number given to the factory picks the model property a commit writes: 1 for C, 2
            // for the weight.
            cCol.setCellFactory(new CustomCellFactoryCallBackExp(1));
            wCol.setCellFactory(new CustomCellFactoryCallBackExp(2));
            table.getColumns().addAll(cCol, wCol);
            // Table cells exist only once the table is shown and laid out. typeAndPress looks them
            // up from the scene graph.
            Stage stage = new Stage();
            stage.setScene(new Scene(table));
            stage.show();
            table.layout();

            // "2,5" has a decimal comma, which the commit stores as "2.5".
            CustomCellFactoryCallBackExp.EditingCell c = typeAndPress(table, cCol, "2,5", KeyCode.ENTER);
            // A non-numeric weight is still committed as typed; it is only marked red on yellow.
            CustomCellFactoryCallBackExp.EditingCell w = typeAndPress(table, wCol, "abc", KeyCode.ENTER);
            stage.hide();
            // Fill and style are read on the FX thread, where the cells live. The row itself is
            // checked after the call returns.
            return new Object[] {c.getTextFill(), w.getTextFill(), w.getStyle()};
        });

        assertEquals("2.5", row.getExpCfoundString());
        assertEquals(Color.BLACK, seen[0]);
        assertEquals("abc", row.getExpWeightfoundString());
        assertEquals(Color.RED, seen[1]);
        assertEquals("-fx-background-color: yellow", seen[2]);
    }

    /* Escape cancels the edit: the text field leaving the cell (and losing the focus) does not commit the typed text */
    @Test
    void escapeKeepsTheModelValue() throws Exception {
        ExpTableDataModel row = new ExpTableDataModel(1, "0", "0");
        FxTestSupport.run(() -> {
            TableView<ExpTableDataModel> table = new TableView<>(FXCollections.observableArrayList(row));
            table.setEditable(true);
            TableColumn cCol = new TableColumn("C");
            cCol.setCellValueFactory(new PropertyValueFactory<>("expCfoundString"));
            cCol.setCellFactory(new CustomCellFactoryCallBackExp(1));
            table.getColumns().add(cCol);
            Stage stage = new Stage();
            stage.setScene(new Scene(table));
            stage.show();
            table.layout();
            // Escape is pressed before stage.hide removes the field, so the later focus loss must
            // not commit "7".
            typeAndPress(table, cCol, "7", KeyCode.ESCAPE);
            stage.hide();
        });

        assertEquals("0", row.getExpCfoundString());
    }

    /* edits row 0 of col as a user does: the text field takes the focus, the text is typed, then key is pressed */
    private static CustomCellFactoryCallBackExp.EditingCell typeAndPress(TableView<?> table, TableColumn col, String text, KeyCode key) {
        // edit puts row 0 of the column into editing, giving its cell the text field used below.
        table.edit(0, col);
        // lookupAll also returns cells of other columns and of empty rows, hence the filter on
        // both column and index 0.
        CustomCellFactoryCallBackExp.EditingCell cell = (CustomCellFactoryCallBackExp.EditingCell) table.lookupAll(".table-cell").stream()
                .filter(n -> ((TableCell) n).getTableColumn() == col && ((TableCell) n).getIndex() == 0)
                .findFirst().get();
        // The field takes the focus first so that losing it later follows the path a user's edit
        // would.
        cell.textField.requestFocus();
        cell.textField.setText(text);
        // The key event is fired straight at the text field, so only handlers on the field and its
        // parents see it.
        cell.textField.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", key, false, false, false, false));
        return cell;
    }
}
