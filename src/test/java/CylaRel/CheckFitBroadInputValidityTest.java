/*
 * Checks, through the controls loaded from Sample.fxml, that the fitting tab's validation accepts
 * a complete broad-pulse input, refuses it once one field holds text, and fills an emptied lower
 * bound when it runs with false. Each test opens a temporary folder and loads the form. It then
 * sets fields, the experimental table and the coordinate table on the FX thread, calls
 * ValidateInput on that thread and checks the result. Fields are reached by number through
 * field(n).
 */
package CylaRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.collections.FXCollections;
import javafx.fxml.FXMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import misc.GblVar;
import misc.ValidateInput;
import renridex.FxTestSupport;
import renridex.RenriDex;
import renridex.SampleController;

/**
 * A broad-pulse fit starts only when its input is valid, and a bad tp is reported as tp;
 * saving a four-parameter fit fills an empty lower boundary with the lower default.
 */
class CheckFitBroadInputValidityTest {

    @Test
    void broadPulseFitInputIsRejectedForANonNumericTpAndAcceptedWhenValid(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            FxTestSupport.run(() -> {
                // In SimMode 1, fields 1 to 9 take the nine start values, 10 to 18 the lower
                // bounds (all 0) and 19 to 27 the upper bounds (all 1000), so each start value
                // lies inside its range.
                GblVar.SimMode = 1;
                String[] values = {"1", "0.1", "0.01", "0.001", "5", "2", "0.4", "0.001", "100"};
                for (int i = 0; i < 9; i++) {
                    field(i + 1).setText(values[i]);
                    field(i + 10).setText("0");
                    field(i + 19).setText("1000");
                }
                SampleController.CheckBox1_st.setSelected(true);
                // Two experimental rows and two coordinate rows give validation non-empty tables
                // to check alongside the fields.
                GblVar.ExpDataTableDataObs.setAll(FXCollections.observableArrayList(
                        new ExpTableDataModel(1, "0.5", "1"), new ExpTableDataModel(2, "0.7", "1")));
                GblVar.CoordTableDataObs.setAll(FXCollections.observableArrayList(
                        new CoordTableDataModel(1, "1", "10"), new CoordTableDataModel(2, "2", "10")));
            });

            // This call passes true, while the second test passes false; only the false call is
            // shown filling in a bound.
            assertTrue(FxTestSupport.call(() -> ValidateInput.validateBasedOnSimmodeFittingTab(true)));

            // Field 6 held the sixth value, 2, in the passing run. As "abc" it makes validation
            // fail, and the message table must then carry the line that names tp.
            FxTestSupport.run(() -> field(6).setText("abc"));
            assertFalse(FxTestSupport.call(() -> ValidateInput.validateBasedOnSimmodeFittingTab(true)));
            assertTrue(SampleController.SystemOutTable_st.getItems().stream()
                    .anyMatch(m -> m.SystemOutString.get().equals("*tp* value couldn't be converted to number!")));
        }
    }

    @Test
    void savingAFourParameterFitFillsAnEmptyLowerBoundaryOfDWithTheLowerDefault(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            FxTestSupport.run(() -> {
                // This mode comes right after the colloid and virus model counts and has four
                // parameters, so only fields 1 to 4, 10 to 13 and 19 to 22 are filled.
                GblVar.SimMode = GblVar.numColloidModels + GblVar.numVirusModels;
                for (int i = 0; i < 4; i++) {
                    field(i + 1).setText("1");
                    field(i + 10).setText("0.1");
                    field(i + 19).setText("10");
                }
                // Field 13 is the fourth lower bound (10 + 3). Left empty, it must come back from
                // validation as "0.00001".
                field(13).setText("");
                GblVar.ExpDataTableDataObs.setAll(FXCollections.observableArrayList(
                        new ExpTableDataModel(1, "0.5", "1"), new ExpTableDataModel(2, "0.7", "1")));
                GblVar.CoordTableDataObs.setAll(FXCollections.observableArrayList(
                        new CoordTableDataModel(1, "1", "10"), new CoordTableDataModel(2, "2", "10")));
            });

            assertTrue(FxTestSupport.call(() -> ValidateInput.validateBasedOnSimmodeFittingTab(false)));
            assertEquals("0.00001", FxTestSupport.call(() -> field(13).getText()));
        }
    }

    /**
     * Finds SampleController's TextField by the name "TextField" + n through FxTestSupport.mirror,
     * so field(13) is TextField13.
     */
    private static javafx.scene.control.TextField field(int n) {
        return FxTestSupport.mirror(SampleController.class, "TextField" + n, javafx.scene.control.TextField.class);
    }
}
