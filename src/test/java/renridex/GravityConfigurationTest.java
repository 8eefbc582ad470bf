/*
 * Loads the Gravity window's FXML directly, wires it into the globals, types the parameters and
 * fires the Calculate U eff button found by its text. The two computed fields are checked against
 * Stokes' law worked out here, and exactly one success message must be logged. It then compares
 * the viscosity text area's scroll position with the pixel top of the 20 degree line and checks
 * that line's viscosity. The stage is hidden in finally whatever fails.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DorvoFen.GravityStage;

import java.util.List;
import java.util.stream.Collectors;

import javafx.collections.FXCollections;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.control.skin.TextAreaSkin;

import org.junit.jupiter.api.Test;

import misc.GblVar;

/**
 * The Gravity window as System Options opens it on a new project (every field the nan placeholder): Calculate U eff
 * gives the Stokes settling velocity and U eff, and a typed water temperature scrolls the viscosity table to its line.
 */
class GravityConfigurationTest {

    @Test
    void calculateOnNewProjectGivesStokesSettlingAndTemperatureScrollsTheViscosityTable() throws Exception {
        GblVar.nanString = "nan";
        // A fresh message list so the message check sees only this test's output.
        GblVar.SystemOutTableDataObs = FXCollections.observableArrayList();
        Parent root = FxTestSupport.call(() -> FXMLLoader.load(RenriDex.class.getResource("GravityConfiguration.fxml")));
        try {
            List<String> fields = FxTestSupport.call(() -> {
                GblVar.rootGravityFxml = root;
                GblVar.gravityScene = new Scene(root);
                GblVar.gravityStage = new GravityStage();
                // Called before any field is typed, so the values set below overwrite whatever the
                // globals held.
                GravityConfigurationController.loadGlobalVarsToGravScene();
                GravityConfigurationController.backUpScene();
                GravityConfigurationController.radioFsDir_st.fire();
                GravityConfigurationController.radioU_st.fire();
                GravityConfigurationController.gPar1_st.setText("0.8");
                GravityConfigurationController.gPar2_st.setText("1050");
                GravityConfigurationController.gPar3_st.setText("998");
                GravityConfigurationController.gPar4_st.setText("2e-6");
                GravityConfigurationController.gPar5_st.setText("1e-3");
                GravityConfigurationController.gPar6_st.setText("9.81");
                GravityConfigurationController.gPar7_st.setText("60");
                GravityConfigurationController.gPar8_st.setText("20");
                GravityConfigurationController.gPar13_st.setText("1e-5");
                // Every button is scanned and only the one labelled Calculate U eff is fired.
                for (Node n : root.lookupAll(".button")) {
                    if ("Calculate U eff".equals(((Button) n).getText())) {
                        ((Button) n).fire();
                    }
                }
                return List.of(GravityConfigurationController.gPar14_st.getText(), GravityConfigurationController.gPar15_st.getText());
            });
            // Stokes velocity with the typed values, times the cosine of 60 degrees: 0.8 * 52 *
            // 4e-12 * 9.81 * 0.5 / 0.018 gives about 4.53e-8.
            double us = 0.8 * (1050 - 998) * 2e-6 * 2e-6 * 9.81 * Math.cos(Math.toRadians(60)) / (18 * 1e-3);
            // Tolerance is one part in 10^9 of the expected velocity.
            assertEquals(us, Double.parseDouble(fields.get(0)), us * 1e-9);
            // U eff is the typed 1e-5 plus the settling velocity.
            assertEquals(1e-5 + us, Double.parseDouble(fields.get(1)), us * 1e-9);
            assertEquals(List.of("Gravity validitaion was successful."),
                    GblVar.SystemOutTableDataObs.stream().map(m -> m.getSystemOutString()).collect(Collectors.toList()));

            //the 20 degrees line of the viscosity table is scrolled to the top
            double[] scrolled = FxTestSupport.call(() -> {
                TextArea table = GravityConfigurationController.mwTextArea_st;
                // Read before resetting to 0; with the area at the top, the line's character
                // bounds give its offset from the text start, comparable with this scroll value.
                double scrollTop = table.getScrollTop();
                table.setScrollTop(0);
                // The +1 skips the newline so line20 is the offset of the line's first character;
                // the trailing space keeps a line such as 200 from matching.
                int line20 = table.getText().indexOf("\n20 ") + 1;
                // The second whitespace-separated column of the line is the viscosity.
                String[] row = table.getText().substring(line20).split("\n")[0].trim().split("\\s+");
                return new double[] {scrollTop, ((TextAreaSkin) table.getSkin()).getCharacterBounds(line20).getMinY(),
                    table.getText().substring(0, line20).split("\n").length, Double.parseDouble(row[1])};
            });
            assertTrue(scrolled[0] > 0);
            assertEquals(scrolled[1], scrolled[0], 0.5);
            assertEquals(List.of("Water dynamic viscosity (Vogel equation)", "T (°C)    μ (Pa·s)"),
                    List.of(GravityConfigurationController.mwTextArea_st.getText().split("\n")).subList(0, 2));
            // Number of lines before the 20 degree line.
            assertEquals(22, scrolled[2], "two header lines and 0..19 degrees above");
            assertEquals(1.002e-3, scrolled[3], 0.001e-3);
        } finally {
            FxTestSupport.run(() -> GblVar.stageGravityFxml.hide());
        }
    }
}
