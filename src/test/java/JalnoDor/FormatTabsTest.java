/*
 * Formats the fitting, graph and simulation tabs and the guide for one mode. It then checks which
 * parameter rows are fitted, which groups and X columns show, and that nothing was reported.
 * Before each test, createControls gives each public static field of both controllers whose type
 * it knows a fresh control, so the formatters have nodes to change without loading FXML. Every
 * check box is ticked, so the fitted indices show which rows the formatters leave active.
 * formatTabsAndGetFitted runs the four formatters in order on the FX thread and then asks
 * FormatPPestOut for the indices.
 */
package JalnoDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.web.WebEngine;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import misc.GblVar;
import renridex.FxTestSupport;
import renridex.GuideController;
import renridex.SampleController;

/**
 * The tabs show the parameter rows and the X column of the chosen model; a hidden row is left out of the fit.
 */
class FormatTabsTest {

    @BeforeEach
    void createControls() throws Exception {
        FxTestSupport.call(() -> {
            createStaticControls(SampleController.class);
            createStaticControls(GuideController.class);
            return null;
        });
        // A fresh message list, so each test's isEmpty check sees only its own reports.
        GblVar.SystemOutTableDataObs = FXCollections.observableArrayList();
    }

    // the controls Sample.fxml and Guide.fxml would give, every CheckBox ticked to fit
    private static void createStaticControls(Class<?> controller) throws IllegalAccessException {
        for (Field field : controller.getFields()) {
            Class<?> type = field.getType();
            // Only these seven control types are created; a field of any other type gets null and
            // keeps its value.
            Object control = type == Group.class ? new Group() : type == Label.class ? new Label()
                    : type == TableColumn.class ? new TableColumn<>() : type == ImageView.class ? new ImageView()
                    : type == CheckBox.class ? new CheckBox() : type == TextField.class ? new TextField() : type == WebEngine.class ? new WebEngine() : null;
            if (control instanceof CheckBox box) {
                box.setSelected(true);
            }
            // Instance fields are skipped, because field.set(null, ...) can only set a static
            // field.
            if (control != null && Modifier.isStatic(field.getModifiers())) {
                field.set(null, control);
            }
        }
    }

    private static List<Integer> formatTabsAndGetFitted(int simulationMode) throws Exception {
        return FxTestSupport.call(() -> {
            FormatFittingTab.formatFitTab(simulationMode);
            FormatGraphTab.formatGraphTab(simulationMode);
            FormatSimTab.formatSimTab(simulationMode);
            FormatGuide.formatGuide(simulationMode);
            // The result holds zero-based row indices, for example 0 and 1 for a two-parameter
            // model.
            return FormatPPestOut.getIdWhichParsAreToBeFit();
        });
    }

    @Test
    void colloidModelShowsAllNineRowsAndTheXColumns() throws Exception {
        // Mode 1 fits all nine rows, so the indices run from 0 to 8 and the ninth-row groups are
        // visible.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), formatTabsAndGetFitted(1));

        assertTrue(SampleController.Group99_st.isVisible() && SampleController.Group999_st.isVisible() && GuideController.Group9_st.isVisible());
        assertTrue(SampleController.coordinateTableXcoordColumn_st.isVisible() && SampleController.simXcolumn_st.isVisible());
        assertEquals("Pulse duration", SampleController.label6_st.getText());
        assertEquals("r1", SampleController.label222_st.getText());
        assertTrue(GblVar.SystemOutTableDataObs.isEmpty());
    }

    @Test
    void adsorptionModelWithTwoParametersKeepsTheXColumnAsTheResultsWindow() throws Exception {
        // The fourth adsorption mode, counted past the colloid and virus models. Its two
        // parameters give indices 0 and 1, with rows 2 and 3 visible and 3 hidden.
        int mode = GblVar.numColloidModels + GblVar.numVirusModels + 4; // k, cg

        assertEquals(List.of(0, 1), formatTabsAndGetFitted(mode));

        assertTrue(SampleController.Group2_st.isVisible() && SampleController.Group22_st.isVisible() && SampleController.Group222_st.isVisible());
        assertFalse(SampleController.Group3_st.isVisible() || SampleController.Group33_st.isVisible() || SampleController.Group333_st.isVisible());
        assertTrue(SampleController.coordinateTableXcoordColumn_st.isVisible());
        // The X column stays visible, but its label reads Csol for this mode.
        assertEquals("Csol", SampleController.xCoordColBotSymb_st.getText());
        assertTrue(GblVar.SystemOutTableDataObs.isEmpty());
    }

    @Test
    void decayModelHidesTheUnusedRowsAndTheXColumns() throws Exception {
        // The first decay mode, with three parameters, gives indices 0 to 2. Row 4's groups and
        // all X columns, including the guide's, are hidden.
        int mode = GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels + 1; // Co, L, a

        assertEquals(List.of(0, 1, 2), formatTabsAndGetFitted(mode));

        assertFalse(SampleController.Group4_st.isVisible() || SampleController.Group667_st.isVisible() || GuideController.Group4_st.isVisible());
        assertFalse(SampleController.coordinateTableXcoordColumn_st.isVisible() || SampleController.simXcolumn_st.isVisible());
        assertFalse(GuideController.simXcolumn_st.isVisible() || GuideController.groupX11_st.isVisible());
        assertTrue(GblVar.SystemOutTableDataObs.isEmpty());
    }

    @Test
    void unknownModelIsReportedNotThrown() throws Exception {
        // Mode 99 matches no model. formatFitTab writes a line starting "Internal Error" to the
        // message list and returns normally.
        FxTestSupport.run(() -> FormatFittingTab.formatFitTab(99));

        assertTrue(GblVar.SystemOutTableDataObs.get(0).getSystemOutString().startsWith("Internal Error"));
    }
}
