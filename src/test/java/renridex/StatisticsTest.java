/*
 * Drives the statistics job on the FX thread. It loads the main view and the Statistical window
 * and points GblVar's statistical root and scene at that window. It fills the Fit tab and fires
 * its Statistics button, then uses the window's Recalculate button with new values and with an
 * invalid value. Last, it fills the Simulate tab and fires that tab's Statistics button on the
 * window already open. Every expected number is worked by hand, and assertShown reads the window's
 * seven result fields. The GblVar fields that get replaced are saved first and restored in
 * finally.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import DorvoFen.StatisicalStage;
import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.SimulationTableDataModel;
import misc.GblVar;
import misc.ParseToDouble;

/**
 * The statistics job: the Fit and Simulate tabs' Statistics buttons open the Statistical window with the temporal
 * moments (trapezoid rule), mass recovery and dispersivity (Dx/U) of the curve in the tab's table, and the window's
 * Recalculate button repeats them with the values typed in the window.
 */
class StatisticsTest {

    @Test
    void statisticsButtonsShowMomentsMassRecoveryAndDispersivityAndRecalculateUsesTheWindowsValues(@TempDir Path root) throws Exception {
        // Each of these fields is overwritten below; the array keeps them in a fixed order so the
        // finally block can cast and restore each one.
        Object[] saved = {GblVar.SimMode, GblVar.formatNotationIndex, GblVar.statFitCase, GblVar.sstatisicalStage,
            GblVar.stageStatisticalFxml, GblVar.statisticalScene, GblVar.rootStatisticalFxml};
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            // The loaded root is kept so its Recalculate button can be looked up and it can be
            // installed as GblVar's statistical root.
            Parent window = FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("StatisticalStage.fxml"))::load);
            // Found by its text because no field holds it here; orElseThrow stops the test at once
            // if the window has no such button.
            Button recalculate = FxTestSupport.call(() -> window.lookupAll(".button").stream().map(Button.class::cast)
                    .filter(b -> b.getText().equals("Recalculate")).findFirst().orElseThrow());

            //Fit tab, broad pulse: C = 0,3,1,0 at t = 1,2,4,5 gives by the trapezoid rule m0..m3 = 6, 15, 42, 132, m1/m0 = 2.5
            //(a rectangle rule would give m0 = 5 or 7)
            List<Object> fit = FxTestSupport.call(() -> {
                GblVar.rootStatisticalFxml = window;
                GblVar.statisticalScene = new Scene(window);
                // Cleared so the first Statistics press creates the stage object; the Simulate
                // part later checks that the same object is reused.
                GblVar.sstatisicalStage = null;
                // SimMode 1 makes the window label its third parameter with the tp text, as
                // checked after the press.
                GblVar.SimMode = 1;
                // Pinned so the number format of the result fields does not depend on what earlier
                // tests left.
                GblVar.formatNotationIndex = 0;
                // Cleared so lastMessage reports the outcome of this press and not an older one.
                GblVar.SystemOutTableDataObs.clear();
                SampleController.TextField1_st.setText("0.6"); //Dx
                SampleController.TextField5_st.setText("2"); //U
                SampleController.TextField6_st.setText("1.5"); //tp
                SampleController.TextField7_st.setText("0.4"); //porosity
                SampleController.TextField9_st.setText("8"); //C0
                GblVar.ExpDataTableDataObs.clear();
                GblVar.CoordTableDataObs.clear();
                // Each pair is {t, C}: t goes to the coordinate table with a fixed x of 10 and C
                // goes to the data table, with rows numbered from 1.
                String[][] tC = {{"1", "0"}, {"2", "3"}, {"4", "1"}, {"5", "0"}};
                for (int i = 0; i < tC.length; i++) {
                    GblVar.CoordTableDataObs.add(new CoordTableDataModel(i + 1, tC[i][0], "10"));
                    GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(i + 1, tC[i][1], "1"));
                }
                SampleController.staticalAnalysisFitBt_st.fire();
                // Collects whether the window is showing, the C0 copied from TextField9, the third
                // parameter label and the last message, all in one FX-thread call.
                return List.of(GblVar.stageStatisticalFxml.isShowing(), StatisticalStageController.C0OrMiTextField_st.getText(),
                        StatisticalStageController.labelPa3_st.getText(), lastMessage());
            });
            assertEquals(List.of(true, "8", GblVar.labelText_tp, "Statistical analysis finished successfully!"), fit);
            // Trapezoid m0 = 1.5 + 4 + 0.5 over the intervals [1,2], [2,4] and [4,5]; mass
            // recovery is m0/(C0·tp) = 6/(8·1.5) = 0.5 and dispersivity is Dx/U = 0.6/2 = 0.3.
            assertShown(6, 15, 42, 132, 2.5, 6 / (8 * 1.5), 0.6 / 2);

            //Recalculate takes C0 and U from the window, not from the Fit tab
            FxTestSupport.run(() -> {
                StatisticalStageController.C0OrMiTextField_st.setText("5");
                StatisticalStageController.UTextField_st.setText("3");
                // Recalculate reads C0 = 5 and U = 3 from the window, so recovery becomes
                // 6/(5·1.5) = 0.8 and dispersivity 0.6/3 = 0.2, while the moments stay the same
                // because the curve is unchanged.
                recalculate.fire();
            });
            assertShown(6, 15, 42, 132, 2.5, 6 / (5 * 1.5), 0.6 / 3);

            //a value that is not a number is refused: zeroes shown, the field marked, the failure reported
            List<Object> refused = FxTestSupport.call(() -> {
                // Marks where this press's messages begin, so only they are compared.
                int before = GblVar.SystemOutTableDataObs.size();
                StatisticalStageController.UTextField_st.setText("3x");
                recalculate.fire();
                return List.of(StatisticalStageController.UTextField_st.getStyle(), GblVar.SystemOutTableDataObs
                        .subList(before, GblVar.SystemOutTableDataObs.size()).stream().map(m -> m.getSystemOutString()).collect(Collectors.toList()));
            });
            // The field gets red text on a yellow background, and exactly two messages are added:
            // the conversion warning and the failure.
            assertEquals(List.of("-fx-text-inner-color: red; -fx-background-color: yellow", List.of("*U* value couldn't be converted to number. The default value=0 , will be used instead",
                    "Failed carry out again the statistical analysis")), refused);
            // After a refused value all seven results read zero; none is left over from the
            // previous calculation.
            assertShown(0, 0, 0, 0, 0, 0, 0);

            //Simulate tab, instantaneous pulse, on the window already open: C = 0,2,6,0 at t = 2,3,5,6 gives
            //12, 54, 252, 1206, m1/m0 = 4.5; mass recovery m0 U A porosity / M
            List<Object> sim = FxTestSupport.call(() -> {
                GblVar.SimMode = 0;
                // Hidden first, so that finding it showing afterwards proves the Simulate press
                // reopened it.
                GblVar.stageStatisticalFxml.hide();
                SampleController.TextField28_st.setText("1"); //Dx
                SampleController.TextField32_st.setText("2.5"); //U
                SampleController.TextField33_st.setText("2"); //A
                SampleController.TextField34_st.setText("0.4"); //porosity
                SampleController.TextField36_st.setText("30"); //M
                GblVar.simTableDataObs.clear();
                // Trapezoid m0 = 1 + 8 + 3 over the intervals [2,3], [3,5] and [5,6], which gives
                // the 12 worked above.
                String[][] tC = {{"2", "0"}, {"3", "2"}, {"5", "6"}, {"6", "0"}};
                for (int i = 0; i < tC.length; i++) {
                    GblVar.simTableDataObs.add(new SimulationTableDataModel(i + 1, tC[i][0], "10", tC[i][1]));
                }
                // Captured to check that the second press reuses this stage object instead of
                // building another.
                StatisicalStage first = GblVar.sstatisicalStage;
                SampleController.staticalAnalysisSimBt_st.fire();
                return List.of(GblVar.sstatisicalStage == first, GblVar.stageStatisticalFxml.isShowing(), StatisticalStageController.UTextField_st.getStyle(),
                        StatisticalStageController.labelPa3_st.getText(), StatisticalStageController.labelPa5_st.getText(), lastMessage());
            });
            // An empty style shows that the red mark from the refused U was cleared, and the
            // labels switch to the texts GblVar holds for the Simulate case.
            assertEquals(List.of(true, true, "", GblVar.labelText_Area, GblVar.labelText_Min, "Statistical analysis finished successfully!"), sim);
            // Recovery is 12·2.5·2·0.4/30 = 0.8 and dispersivity is 1/2.5 = 0.4.
            assertShown(12, 54, 252, 1206, 4.5, 12 * 2.5 * 2 * 0.4 / 30, 1 / 2.5);
        } finally {
            // Runs on the FX thread because it hides a stage and resets fields that the window
            // code reads.
            FxTestSupport.run(() -> {
                if (GblVar.stageStatisticalFxml != null) {
                    GblVar.stageStatisticalFxml.hide();
                }
                GblVar.SimMode = (Integer) saved[0];
                GblVar.formatNotationIndex = (Integer) saved[1];
                GblVar.statFitCase = (Boolean) saved[2];
                GblVar.sstatisicalStage = (StatisicalStage) saved[3];
                GblVar.stageStatisticalFxml = (Stage) saved[4];
                GblVar.statisticalScene = (Scene) saved[5];
                GblVar.rootStatisticalFxml = (Parent) saved[6];
            });
        }
    }

    /**
     * Throws if no message has been written yet, so it is called only after a press that writes
     * one.
     */
    static String lastMessage() {
        return GblVar.SystemOutTableDataObs.get(GblVar.SystemOutTableDataObs.size() - 1).getSystemOutString();
    }

    /** The window's result fields: moments 0..3, normalised first moment, mass recovery, dispersivity. */
    static void assertShown(double... expected) throws Exception {
        // The field order here must match the order of the expected values passed to assertShown.
        List<String> shown = FxTestSupport.call(() -> List.of(StatisticalStageController.zeroTempMomentTextField_st,
                StatisticalStageController.FirstTempMomentTextField_st, StatisticalStageController.SecTempMomentTextField_st,
                StatisticalStageController.ThirdTempMomentTextField_st, StatisticalStageController.FirstNormMomentTextField_st,
                StatisticalStageController.MassRecTextField_st, StatisticalStageController.DispTextField_st)
                .stream().map(TextField::getText).collect(Collectors.toList()));
        for (int i = 0; i < expected.length; i++) {
            // ParseToDouble reads each shown text back; the whole list goes into the failure text
            // so that every field is visible when one differs.
            assertEquals(expected[i], ParseToDouble.parse(shown.get(i)), 1e-9, shown.toString());
        }
    }
}
