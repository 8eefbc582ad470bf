/*
 * Checks that a double click on a system-out cell opens the details window with the whole message
 * in its text area. The details controller is built by hand and given its own TextArea, then
 * initialized before the click. The table, the stage and the click all run on the FX thread.
 * Whether the window is showing is read before both windows are hidden.
 */
package RendaLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.collections.FXCollections;
import javafx.scene.Scene;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import misc.GblVar;
import renridex.FxTestSupport;
import renridex.ShowSystemOutExpandedController;

class SystemOutCustomCellFactoryWithCallBackTest {

    /* a double click on a system message opens the system out details window and shows the message there in full */
    @Test
    void doubleClickShowsTheMessageExpanded() throws Exception {
        ShowSystemOutExpandedController expanded = new ShowSystemOutExpandedController();
        SystemOutTableDataModel message = new SystemOutTableDataModel();
        // A message of the form the application writes for errors; the assert compares the exact
        // string.
        message.setSystemOutString("Original Error: java.lang.Exception: a long message");
        boolean shown = FxTestSupport.call(() -> {
            expanded.SystemOutExpandedText = new TextArea();
            expanded.initialize(null, null);
            TableView<SystemOutTableDataModel> table = new TableView<>(FXCollections.observableArrayList(message));
            TableColumn col = new TableColumn("System out");
            col.setCellValueFactory(new PropertyValueFactory<>("SystemOutString"));
            col.setCellFactory(new SystemOutCustomCellFactoryWithCallBack());
            table.getColumns().add(col);
            Stage stage = new Stage();
            stage.setScene(new Scene(table));
            stage.show();
            table.layout();

            // With one column and one row, the cell at index 0 is the message's cell.
            TableCell cell = (TableCell) table.lookupAll(".table-cell").stream()
                    .filter(n -> ((TableCell) n).getIndex() == 0).findFirst().get();
            // A click count of 2 is what the cell's handler tests for; a single click would leave
            // the window closed.
            cell.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, false, false, true, null));
            // The stage field is read after the click, once the handler has created the window or
            // shown it again.
            boolean showing = GblVar.stageShowSystemOutExpandedFxml.isShowing();
            GblVar.stageShowSystemOutExpandedFxml.hide();
            stage.hide();
            return showing;
        });

        assertTrue(shown);
        assertEquals(message.getSystemOutString(), expanded.SystemOutExpandedText.getText());
    }
}
