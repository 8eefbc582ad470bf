package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.web.WebEngine;

import misc.GblVar;

/**
 * Program is used for formatting the simulation tab based on the simulation mode.
 */
public class FormatSimTab {

    /**
     * Methods for formatting the simulation tab
     * Makes only the parameter rows of the model visible, so only they are validated
     * Loads the parameter symbols and labels
     * Shows the X column of the simulation table and the X inputs of the autogeneration only for the models that have one
     *
     * @param simulationMode Integer corresponding to the simulation mode
     */
    public static void formatSimTab(int simulationMode) {

        // A failure is logged and not thrown, so the tab can be left partly formatted.
        try {
            // The array order fixes the mapping: the n-th group, engine and label show parameter
            // n.
            FormatFittingTab.formatParameterRows(simulationMode,
                    new Group[] {SampleController.Group111_st, SampleController.Group222_st, SampleController.Group333_st,
                                 SampleController.Group444_st, SampleController.Group555_st, SampleController.Group667_st,
                                 SampleController.Group777_st, SampleController.Group888_st, SampleController.Group999_st},
                    new WebEngine[] {SampleController.webEngineG111_st, SampleController.webEngineG222_st, SampleController.webEngineG333_st,
                                     SampleController.webEngineG444_st, SampleController.webEngineG555_st, SampleController.webEngineG667_st,
                                     SampleController.webEngineG777_st, SampleController.webEngineG888_st, SampleController.webEngineG999_st},
                    new Label[] {SampleController.label111_st, SampleController.label222_st, SampleController.label333_st,
                                 SampleController.label444_st, SampleController.label555_st, SampleController.label667_st,
                                 SampleController.label777_st, SampleController.label888_st, SampleController.label999_st});

            FormatFittingTab.formatDataColumns(simulationMode, SampleController.simXcolumn_st,
                    SampleController.tSimColBotSymb_st, SampleController.xSimColBotSymb_st);

            // With adsorption the X column holds Csol, so the concentration column is relabelled
            // Cads.
            SampleController.cSimColBotSymb_st.setText(FormatFittingTab.isAdsorption(simulationMode) ? "Cads" : GblVar.columnName_Csol);

            // Both X input groups follow the X column, so these lines must come after
            // formatDataColumns.
            SampleController.groupX1_st.setVisible(SampleController.simXcolumn_st.isVisible());
            if (!SampleController.simXcolumn_st.isVisible()) {//x is not used: rows are generated at x = 0
                // Overwrites any earlier X value, so the hidden input cannot carry a nonzero x
                // into the generated rows.
                SampleController.TextField37_st.setText("0");
            }
            SampleController.groupX11_st.setVisible(SampleController.simXcolumn_st.isVisible());

            SampleController.adsorImageViewSimTab_st.setVisible(FormatFittingTab.isAdsorption(simulationMode));

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the simulation tab based on the simulation model selected " + simulationMode);
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

}
