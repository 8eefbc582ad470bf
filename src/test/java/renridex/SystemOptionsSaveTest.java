/*
 * Tests the System Options window inside a temporary start folder. The first test copies the slave
 * lists for each slave count, then loads the main view and the options window. It changes options
 * and saves through validateAndSaveOptions, then checks the options file and the slave list
 * written. It then tries a non-numeric accuracy and reloads the main view to read the options
 * back. The second test saves a message-line limit, writes 150 messages, and cancels a model
 * change. Both tests snapshot GblVar with GuideFinishTest.snapshot and restore it in finally,
 * together with the previous options stage, because the views and the save code change that shared
 * static state.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import misc.FittingOrSimStatus;
import misc.GblVar;

/**
 * System Options: Save with parallel PEST and 3 slaves, a time unit and a model writes the options files and the slave
 * list Execution_Dir/tracer_fit.rmf for 3 slaves; a new start reads them back; a non-numeric accuracy is refused.
 * A saved max displayed lines is kept and limits the messages; Cancel after a look at the axes keeps the model.
 */
class SystemOptionsSaveTest {

    @Test
    void saveWritesOptionsAndSlaveListThatANewStartReadsBackAndRefusesANonNumericAccuracy(@TempDir Path root) throws Exception {
        Map<Field, Object> options = GuideFinishTest.snapshot(GblVar.class);
        // Kept apart from the snapshot because the test replaces it with a new Stage and must put
        // the old one back.
        Stage window = GblVar.stageSysteOptionsFxml;
        Path slaves = root.resolve("Execution_Dir/Number_Of_Slaves");
        // Copies the slave lists for 1 to 8 slaves from the working Execution_Dir so the save can
        // pick the one for the chosen count; folder 3 is the one compared later.
        for (int n = 1; n <= 8; n++) {
            Files.createDirectories(slaves.resolve("" + n));
            Files.copy(Paths.get("Execution_Dir/Number_Of_Slaves/" + n + "/tracer_fit.rmf"), slaves.resolve(n + "/tracer_fit.rmf"));
        }
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            Path rmf = Paths.get(GblVar.existingRmfFile), sysOps = Paths.get(GblVar.fileSysOpsMenu);
            //the menu's System Options opens the window on the options read at start-up
            boolean idle = FxTestSupport.call(() -> {
                new FXMLLoader(RenriDex.class.getResource("Sample.fxml")).load();
                new FXMLLoader(RenriDex.class.getResource("systemOptions.fxml")).load();
                GblVar.stageSysteOptionsFxml = new Stage();
                GblVar.stageSysteOptionsFxml.show();
                // Taken before any option changes so the window has a starting state to return to.
                SystemOptionsController.backupInitialOptionsMenuOptions();
                // Cleared before the status is read so a flag left by another test cannot make it
                // report activity.
                GblVar.simpleSimulationIsActive = false;
                return FittingOrSimStatus.getFitOrSimStatus();
            });
            assertTrue(idle, "no process: Save opens no dialog");

            List<Object> saved = FxTestSupport.call(() -> {
                SystemOptionsController.virusRadioModel_st.setSelected(true);
                SystemOptionsController.comboTimeUnits_st.getSelectionModel().select(3);
                SystemOptionsController.txtRelAcc_st.setText("1.0E-6");
                SystemOptionsController.RadioParallPest_st.setSelected(true);
                // Index 2 of the process-count combo is 3 slaves, so the save copies
                // Number_Of_Slaves/3's list to the rmf file, as compared below.
                SystemOptionsController.ComboNumOParallProcess_st.getSelectionModel().select(2);
                SystemOptionsController.showGuildeCheckBox_st.setSelected(false);
                // The save returns true, and the window is expected to be hidden afterwards;
                // last() gives the message written last.
                return List.of(SystemOptionsController.validateAndSaveOptions(), GblVar.stageSysteOptionsFxml.isShowing(), last());
            });
            assertEquals(List.of(true, false, "Options updated!"), saved);
            assertEquals(Files.readAllLines(slaves.resolve("3/tracer_fit.rmf")), Files.readAllLines(rmf));
            List<String> lines = Files.readAllLines(sysOps);
            // Only the first whitespace-separated token is compared. Counted from 0, these lines
            // hold the model (8 for the virus choice), time unit index 3, the accuracy, 0 for
            // parallel PEST, and process index 2.
            assertEquals(List.of("8", "3", "1.0E-6", "0", "2"), List.of(lines.get(1), lines.get(2), lines.get(6), lines.get(9), lines.get(10))
                    .stream().map(l -> l.split("\\s+")[0]).toList());

            //a non-numeric accuracy: refused with its message, the options file kept, the window left open
            byte[] before = Files.readAllBytes(sysOps);
            List<Object> refused = FxTestSupport.call(() -> {
                // Shown again because the successful save above hid it, and the refusal must be
                // seen to leave it open.
                GblVar.stageSysteOptionsFxml.show();
                SystemOptionsController.txtRelAcc_st.setText("1.0E-5x");
                SystemOptionsController.validateAndSaveOptions();
                return List.of(GblVar.stageSysteOptionsFxml.isShowing(), GblVar.RelSimulationsAccuracy,
                        GblVar.SystemOutTableDataObs.stream().anyMatch(m -> m.getSystemOutString().equals("Relative accuracy value given, wasn't a valid real number!")),
                        GblVar.SystemOutTableDataObs.stream().filter(m -> m.getSystemOutString().equals("Options updated!")).count());
            });
            // The accuracy stays 1.0E-6 and "Options updated!" is still counted once, so the
            // refused save changed no value and added no success message.
            assertEquals(List.of(true, 1.0E-6, true, 1L), refused);
            // Byte equality shows that the file was not rewritten at all.
            assertArrayEquals(before, Files.readAllBytes(sysOps));

            //a new start: the main view's start-up sets its defaults, reads the options files and makes the slave list again
            Files.delete(rmf);
            // Set to 1 before the reload; reading 0 afterwards shows that the unchecked guide box
            // was saved and read back.
            GblVar.showGuide = 1;
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            assertEquals(List.of(8, 3, 1.0E-6, false, 2, 0), List.of(GblVar.SimMode, GblVar.TimeUnitsIndex,
                    GblVar.RelSimulationsAccuracy, GblVar.SinglePest, GblVar.ProcessNumIndex, GblVar.showGuide));
            // The rmf file was deleted before the reload, so an equal file proves start-up rebuilt
            // it from the 3-slave list.
            assertEquals(Files.readAllLines(slaves.resolve("3/tracer_fit.rmf")), Files.readAllLines(rmf));
        } finally {
            FxTestSupport.run(() -> {
                if (GblVar.stageSysteOptionsFxml != null) {
                    GblVar.stageSysteOptionsFxml.hide();
                }
            });
            GblVar.stageSysteOptionsFxml = window;
            // The stage is put back first and then the rest of GblVar's snapshot is restored.
            GuideFinishTest.restore(options);
        }
    }

    @Test
    void savedMaxDisplayedLinesIsKeptAndLimitsTheMessagesAndCancelAfterTheAxesPaneKeepsTheModel(@TempDir Path root) throws Exception {
        Map<Field, Object> options = GuideFinishTest.snapshot(GblVar.class);
        Stage window = GblVar.stageSysteOptionsFxml;
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            List<Object> kept = FxTestSupport.call(() -> {
                new FXMLLoader(RenriDex.class.getResource("Sample.fxml")).load();
                Parent options2 = new FXMLLoader(RenriDex.class.getResource("systemOptions.fxml")).load();
                GblVar.stageSysteOptionsFxml = new Stage();
                GblVar.stageSysteOptionsFxml.show();
                GblVar.simpleSimulationIsActive = false;
                SystemOptionsController.backupInitialOptionsMenuOptions();
                // A limit of 100 is saved and then 150 messages are written, so the message table
                // must end with exactly 100 entries.
                SystemOptionsController.txtMaxDispLines_st.setText("100");
                boolean saved = SystemOptionsController.validateAndSaveOptions();
                for (int i = 0; i < 150; i++) {
                    ErrorAndOutMessages.writeToSystemOut("line " + i);
                }
                //open again, change the model, look at the axes and units, then Cancel
                int model = GblVar.SimMode;
                // A fresh backup after the save, so Cancel returns to the saved state, including
                // the 100-line limit.
                SystemOptionsController.backupInitialOptionsMenuOptions();
                SystemOptionsController.virusRadioModel_st.setSelected(true);
                SystemOptionsController.titledPaneAxisLabels_st.setExpanded(true);
                // Cancel is found by its text among the window's buttons and fired for each match.
                for (Node n : options2.lookupAll(".button")) {
                    if ("Cancel".equals(((Button) n).getText())) {
                        ((Button) n).fire();
                    }
                }
                // Refills the fields from the stored options; a max-lines field reading 100 shows
                // that the saved limit survived the Cancel.
                SystemOptionsController.loadOptionsMenu();
                // Comparing SimMode with the value read before the change shows that Cancel undid
                // the virus model choice.
                return List.of(saved, GblVar.SystemOutTableDataObs.size(), SystemOptionsController.txtMaxDispLines_st.getText(), GblVar.SimMode == model);
            });
            assertEquals(List.of(true, 100, "100", true), kept);
            assertEquals("100", Files.readAllLines(Paths.get(GblVar.fileSysOpsMenu)).get(13).split("\\s+")[0]);
        } finally {
            // Runs on the FX thread; the stage was set in the test body before anything could
            // fail.
            FxTestSupport.run(() -> GblVar.stageSysteOptionsFxml.hide());
            GblVar.stageSysteOptionsFxml = window;
            GuideFinishTest.restore(options);
        }
    }

    /**
     * Throws if no message exists, so it is called only right after a save that writes one.
     */
    static String last() {
        return GblVar.SystemOutTableDataObs.get(GblVar.SystemOutTableDataObs.size() - 1).getSystemOutString();
    }
}
