/*
 * Loads the main, system options and Guide views into fresh stages, fills the Guide with a model
 * choice, parameter values and check boxes, then calls Finish twice through dialogsWhile, which
 * presses OK in any dialog. With the Guide's simulation table empty, the first call must return
 * false, show one message and change nothing. After three rows are added, the second must return
 * true with no dialog and leave the Fit tab showing the model, rows and parameters. Primitive and
 * String globals are snapshotted first and restored, with both stages and the project file, in
 * finally.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.event.Event;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.ExpTableDataModel;
import misc.GblVar;

/**
 * The Guide's Finish: transferFromGuiderToMainGui puts the chosen model, the (t, x, C) rows and the parameters into
 * the main window's Fit tab, saves the options and opens the main window; with an empty data table it is refused.
 */
class GuideFinishTest {

    @Test
    void finishTransfersModelRowsAndParametersAndRefusesAnEmptyTable(@TempDir Path root) throws Exception {
        Map<Field, Object> options = snapshot(GblVar.class);
        Stage main = GblVar.primaryStage_st, guide = GblVar.stageGuiderFxml;
        File project = GblVar.projectFilePath;
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            FxTestSupport.run(() -> {
                try {
                    new FXMLLoader(RenriDex.class.getResource("Sample.fxml")).load();
                    new FXMLLoader(RenriDex.class.getResource("systemOptions.fxml")).load();
                    new FXMLLoader(RenriDex.class.getResource("Guide.fxml")).load();
                    GblVar.primaryStage_st = new Stage();
                    GblVar.stageGuiderFxml = new Stage();
                    GblVar.stageGuiderFxml.show();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                GblVar.projectFilePath = root.resolve("p.cfit").toFile();
                GblVar.simpleSimulationIsActive = false;
                GblVar.showGuide = 1;
                // A row already in the experimental table, so the refusal can be shown to keep its
                // size; after Finish the Fit tab shows only the three Guide rows.
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "9", "9"));
                //the model: third adsorption model, picked by a click on its row
                GuideController.adsorptionRadioModel_st.setSelected(true);
                // Index 2 is the third row; it is selected before the click is fired, so whatever
                // handles the click sees that row selected.
                GuideController.checkBoxTable_st.getSelectionModel().select(2);
                // A single primary-button click with no modifiers, marked as synthesized.
                Event.fireEvent(GuideController.checkBoxTable_st, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                        MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
                GuideController.radioGrapthTypeCLegth_st.setSelected(true);
                GuideController.showGuideCheckBox_st.setSelected(false);
                // Guide fields get 0.1 to 0.9 and only boxes 1 and 3 are ticked; the main window's
                // boxes are set the opposite way, so each box asserted after Finish must have been
                // copied over.
                for (int k = 1; k <= 9; k++) {
                    FxTestSupport.mirror(GuideController.class, "TextField" + k, TextField.class).setText("0." + k);
                    FxTestSupport.mirror(GuideController.class, "CheckBox" + k, CheckBox.class).setSelected(k == 1 || k == 3);
                    FxTestSupport.mirror(SampleController.class, "CheckBox" + k, CheckBox.class).setSelected(!(k == 1 || k == 3));
                }
                // Emptied so the first Finish meets an empty table.
                GuideController.simulationGuideObservableList.clear();
            });

            //Finish with an empty data table: refused with its message, nothing transferred
            int modelBefore = GblVar.SimMode, rowsBefore = GblVar.ExpDataTableDataObs.size();
            List<Object> refused = new ArrayList<>(FxTestSupport.dialogsWhile("OK", GuideControllerReducer::transferFromGuiderToMainGui));
            refused.add(FxTestSupport.call(() -> List.of(GblVar.SimMode, GblVar.ExpDataTableDataObs.size(),
                    GuideController.tabPaneGuider_st.getSelectionModel().getSelectedIndex(), GblVar.primaryStage_st.isShowing())));
            assertEquals(List.of(false, List.of("Zero data was found in the table with the experimental information!"),
                    List.of(modelBefore, rowsBefore, 3, false)), refused);
            // A refused Finish writes no options file.
            assertFalse(Files.exists(Path.of(GblVar.fileSysOpsMenu)));

            //the rows typed with the Guide's Add, then Finish
            FxTestSupport.run(() -> {
                // The first C uses a decimal comma and appears as 0.25 in the Fit tab.
                for (String[] row : new String[][] {{"1", "5", "0,25"}, {"2", "5", "0.5"}, {"3", "5", "0.125"}}) {
                    GuideController.SimT_Textfield_St.setText(row[0]);
                    GuideController.SimX_Textfield_St.setText(row[1]);
                    GuideController.SimC_Textfield_St.setText(row[2]);
                    // Each Add reads the three text fields, so they are set before every call.
                    GuideControllerReducer.addToSim_Table_ReducGuide();
                }
            });
            // Succeeds and opens no dialog.
            assertEquals(List.of(true, List.of()), FxTestSupport.dialogsWhile("OK", GuideControllerReducer::transferFromGuiderToMainGui));

            // The third adsorption model comes after all colloid and virus models; with, say, 4
            // colloid and 3 virus models it would be 4 + 3 + 2 = 9.
            int model = GblVar.numColloidModels + GblVar.numVirusModels + 2;
            List<Object> fitTab = FxTestSupport.call(() -> List.of(GblVar.SimMode,
                    SampleController.Group3_st.isVisible(), SampleController.Group4_st.isVisible(),
                    SampleController.ExpTable_st.getItems().stream().map(r -> r.getExpCfoundString() + " " + r.getExpWeightfoundString()).collect(Collectors.toList()),
                    SampleController.coordTable_st.getItems().stream().map(r -> r.getCoordTFoundString() + " " + r.getCoordXFoundString()).collect(Collectors.toList()),
                    GblVar.GrapthTypeCAxisNum, GblVar.showGuide, GblVar.primaryStage_st.isShowing(), GblVar.stageGuiderFxml.isShowing()));
            // Group3 shown and Group4 hidden, each row weighted 1, graph type number 1, showGuide
            // 0 from the unticked box, main window shown and Guide hidden.
            assertEquals(List.of(model, true, false, List.of("0.25 1", "0.5 1", "0.125 1"), List.of("1 5", "2 5", "3 5"), 1, 0, true, false), fitTab);
            for (int k = 1; k <= 9; k++) {
                assertEquals("0." + k, FxTestSupport.mirror(SampleController.class, "TextField" + k, TextField.class).getText());
                assertEquals(k == 1 || k == 3, FxTestSupport.mirror(SampleController.class, "CheckBox" + k, CheckBox.class).isSelected(), "CheckBox" + k);
            }
            // The options file's second line starts with the model number and a space.
            assertTrue(Files.readAllLines(Path.of(GblVar.fileSysOpsMenu)).get(1).startsWith(model + " "));
            assertEquals("0", Files.readAllLines(Path.of(GblVar.fileSystemOptionsMenu2Str)).get(1));
        } finally {
            FxTestSupport.run(() -> {
                for (Stage shown : new Stage[] {GblVar.primaryStage_st, GblVar.stageGuiderFxml}) {
                    if (shown != null) {
                        shown.hide();
                    }
                }
            });
            GblVar.primaryStage_st = main;
            GblVar.stageGuiderFxml = guide;
            GblVar.projectFilePath = project;
            restore(options);
        }
    }

    /**
     * Only non-final primitive and String fields are kept; stages, files and lists are not, so the
     * test saves the stages and project file separately.
     */
    static Map<Field, Object> snapshot(Class<?> globals) throws IllegalAccessException {
        Map<Field, Object> saved = new HashMap<>();
        for (Field f : globals.getFields()) {
            if (!Modifier.isFinal(f.getModifiers()) && (f.getType().isPrimitive() || f.getType() == String.class)) {
                saved.put(f, f.get(null));
            }
        }
        return saved;
    }

    /**
     * Writes each kept value back into its static field.
     */
    static void restore(Map<Field, Object> saved) throws IllegalAccessException {
        for (Map.Entry<Field, Object> e : saved.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }
}
