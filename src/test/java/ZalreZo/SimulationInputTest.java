/*
 * Drives the Simulate tab's parameter fields and data table through a copy, a save, a refused save
 * and a load against a temporary start folder. Fields 45 to 53 hold the Graph tab's values and
 * fields 28 to 36 the Simulate tab's, both reached through the controller's static mirrors. The
 * saved file's lines are kept so the refused save can be shown to leave them unchanged. The load
 * starts from different values, so every restored field and row must come from the file. SimMode
 * is restored afterwards.
 */
package ZalreZo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.SimulationTableDataModel;
import misc.GblVar;
import renridex.FxTestSupport;
import renridex.RenriDex;
import renridex.SampleController;
import renridex.SampleControllerReducer;

/**
 * The Simulate tab's input: "Copy fitted parameters" brings the Graph tab's values, "Save sim data" writes them and
 * the (t, x, C) rows to the simulation input.txt (an empty field as the nan placeholder, a non-numeric one refused
 * with the file left as it was), and "Load sim data" gives them back.
 */
class SimulationInputTest {

    @Test
    @Timeout(60)
    void copiedParametersAndRowsComeBackFromSavedSimulationInput(@TempDir Path root) throws Exception {
        int simMode = GblVar.SimMode;
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            Path input = root.resolve("Execution_Dir").resolve("Simple_Simulation").resolve("input.txt");
            // Created up front so the save has a folder to write input.txt into.
            Files.createDirectories(input.getParent());
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            // One value per field 45 to 53; the empty eighth one comes back from the load as
            // "nan".
            String[] graphTab = {"0.5", "0.01", "0.02", "0.003", "2", "1.5", "0.4", "", "100"};
            // Rows as (t, x, C); the second row's empty C comes back empty after the load, not as
            // nan.
            String[][] rows = {{"1", "10", "0.1"}, {"2.5", "10", ""}, {"4", "12", "0.25"}};

            List<String> copied = FxTestSupport.call(() -> {
                GblVar.SimMode = 1;
                for (int k = 0; k < 9; k++) {
                    field(45 + k).setText(graphTab[k]);
                }
                GraphingSimData.tab2ToTab3Transfer();
                List<String> simTab = simFields();
                // Cleared so the table holds exactly these three rows, numbered 1 to 3.
                GblVar.simTableDataObs.clear();
                for (int i = 0; i < rows.length; i++) {
                    GblVar.simTableDataObs.add(new SimulationTableDataModel(i + 1, rows[i][0], rows[i][1], rows[i][2]));
                }
                assertTrue(new SampleControllerReducer().saveSimulationData(false));
                return simTab;
            });
            assertEquals(List.of(graphTab), copied);
            // Kept to compare with the file after the refused save.
            List<String> saved = Files.readAllLines(input);

            FxTestSupport.run(() -> {
                // Cleared so the message check below sees only this save's output.
                GblVar.SystemOutTableDataObs.clear();
                // Field 32 is the fifth Simulate field, which held "2"; a non-numeric value there
                // makes the save return false.
                field(32).setText("fast");
                assertFalse(new SampleControllerReducer().saveSimulationData(false));
            });
            assertTrue(GblVar.SystemOutTableDataObs.stream().anyMatch(m -> m.getSystemOutString().equals("*U* value couldn't be converted to number.")));
            assertEquals(saved, Files.readAllLines(input));

            List<Object> loaded = FxTestSupport.call(() -> {
                // Every field and the table are overwritten first, so the assertions can only pass
                // if the load replaces them.
                for (int k = 28; k <= 36; k++) {
                    field(k).setText("7");
                }
                GblVar.simTableDataObs.setAll(new SimulationTableDataModel(1, "9", "9", "9"));
                assertTrue(SampleControllerReducer.loadSimData());
                List<String> table = new ArrayList<>();
                for (SimulationTableDataModel row : GblVar.simTableDataObs) {
                    table.add(row.getSimNum() + " " + row.getSimT() + " " + row.getSimX() + " " + row.getSimC());
                }
                return List.of(simFields(), table);
            });
            assertEquals(List.of("0.5", "0.01", "0.02", "0.003", "2", "1.5", "0.4", "nan", "100"), loaded.get(0));
            // Each row comes back as number, t, x and C joined by spaces; the second row ends in a
            // space because its C is empty.
            assertEquals(List.of("1 1 10 0.1", "2 2.5 10 ", "3 4 12 0.25"), loaded.get(1));
        } finally {
            GblVar.SimMode = simMode;
        }
    }

    /**
     * Reads fields 28 to 36 in order.
     */
    private static List<String> simFields() {
        List<String> values = new ArrayList<>();
        for (int k = 28; k <= 36; k++) {
            values.add(field(k).getText());
        }
        return values;
    }

    /**
     * Resolves TextFieldN to the controller's static TextFieldN_st.
     */
    private static TextField field(int n) {
        return FxTestSupport.mirror(SampleController.class, "TextField" + n, TextField.class);
    }
}
