/*
 * Loads every FXML view once on the JavaFX thread, collecting uncaught exceptions and error-like
 * log lines, and then checks that none appeared. The other tests work on what that loading left in
 * GblVar static fields. One test drives the insert-rows window with a valid and an invalid count.
 * Another pastes tab-separated clipboard text through each table's context menu.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DorvoFen.extraContextMenuStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DataFormat;

import misc.GblVar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ViewsTest {

    private static final String[] VIEWS_IN_START_ORDER = {"Sample.fxml", "ResultsStage.fxml", "StatisticalStage.fxml",
        "ShowSystemOutExpanded.fxml", "ContexMenusExtraOptions.fxml", "systemOptions.fxml", "GravityConfiguration.fxml",
        "HelpStage.fxml", "Guide.fxml"};

    private static final List<String> problemsWhileLoading = new ArrayList<>();

    @BeforeAll
    static void loadEveryViewInStartOrder() throws Exception {
        FxTestSupport.call(() -> {
            Thread fxThread = Thread.currentThread();
            Thread.UncaughtExceptionHandler previous = fxThread.getUncaughtExceptionHandler();
            // Exceptions thrown on the FX thread while loading are recorded instead of lost; the
            // finally block puts the old handler back so later tests are not recorded.
            fxThread.setUncaughtExceptionHandler((thread, e) -> problemsWhileLoading.add(e.toString()));
            try {
                for (String view : VIEWS_IN_START_ORDER) {
                    Parent root = FXMLLoader.load(RenriDex.class.getResource(view));
                    // Keeping this root and scene lets the insert-rows test look up its text field
                    // and button.
                    if (view.equals("ContexMenusExtraOptions.fxml")) {
                        GblVar.rootContextMenuSceneFxml = root;
                        GblVar.contextMenuScene = new Scene(root);
                    }
                }
            } finally {
                fxThread.setUncaughtExceptionHandler(previous);
            }
            // Matching "rror" and "ailed" catches both "Error"/"error" and "Failed"/"failed" in
            // the log lines written during loading.
            GblVar.SystemOutTableDataObs.stream().map(line -> line.getSystemOutString())
                    .filter(line -> line.contains("rror") || line.contains("ailed")).forEach(problemsWhileLoading::add);
            return null;
        });
    }

    @Test
    void everyViewInitializesClean() {
        assertEquals(List.of(), problemsWhileLoading);
    }

    @Test
    void insertRowsWindowAddsTypedRowsToCoordTableAndRefusesBadCount() throws Exception {
        TextField count = (TextField) GblVar.rootContextMenuSceneFxml.lookup("#numOfRowsTextField");
        // Takes the first node with the button style class, so the insert button must come first
        // in that view.
        Button insert = (Button) GblVar.rootContextMenuSceneFxml.lookup(".button");
        int before = FxTestSupport.call(() -> GblVar.CoordTableDataObs.size());

        List<Object> afterGoodCount = FxTestSupport.call(() -> {
            new extraContextMenuStage(2);
            count.setText("3");
            insert.fire();
            return List.of(GblVar.CoordTableDataObs.size(), GblVar.stageContextMenuSceneFxml.isShowing());
        });
        // A count of 3 adds exactly three rows and closes the window; with 5 rows before, the
        // expected list is [8, false].
        assertEquals(List.of(before + 3, false), afterGoodCount);

        List<Object> afterBadCount = FxTestSupport.call(() -> {
            new extraContextMenuStage(2);
            count.setText("2.5");
            insert.fire();
            List<Object> state = List.of(GblVar.CoordTableDataObs.size(), GblVar.stageContextMenuSceneFxml.isShowing(),
                    GblVar.SystemOutTableDataObs.get(GblVar.SystemOutTableDataObs.size() - 1).getSystemOutString()
                            .contains("positive whole number"));
            GblVar.stageContextMenuSceneFxml.hide();
            return state;
        });
        assertEquals(List.of(before + 3, true, true), afterBadCount);
    }

    /* rows of pasted text split only at line breaks: a cell holding "nan" (the empty-value placeholder) or a space stays one cell */
    @Test
    void pasteKeepsTheLetterNAndSpacesInsideARow() throws Exception {
        for (TableView table : List.<TableView>of(SampleController.ExpTable_st, SampleController.coordTable_st,
                SampleController.simTable_st, GuideController.simTable_st)) {
            List<Object> pasted = FxTestSupport.call(() -> {
                // Two rows, "0.5\tnan" and "1.5 \t2", pasted from row 0, column 1.
                Clipboard.getSystemClipboard().setContent(Map.of(DataFormat.PLAIN_TEXT, "0.5\tnan\n1.5 \t2"));
                table.getSelectionModel().clearAndSelect(0, (TableColumn) table.getColumns().get(1));
                // Fires every item whose text is "Paste", not only the first.
                for (MenuItem item : table.getContextMenu().getItems()) {
                    if ("Paste".equals(item.getText())) {
                        item.fire();
                    }
                }
                // So "nan" lands in column 2 of row 0, and "1.5 " with its trailing space lands in
                // column 1 of row 1.
                return List.of(((TableColumn) table.getColumns().get(2)).getCellData(0), ((TableColumn) table.getColumns().get(1)).getCellData(1));
            });
            // The table id is the failure message, showing which of the four tables failed.
            assertEquals(List.of("nan", "1.5 "), pasted, table.getId());
        }
    }
}
