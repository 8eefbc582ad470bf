package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.GuideController;

import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.web.WebEngine;

import misc.GblVar;

/**
 * Program is used for formatting the guide tabs based on the simulation mode selected in the guide.
 */
public class FormatGuide {

    /**
     * Methods for formatting the guide as the fitting tab
     * Makes only the parameter rows of the model visible and loads their symbols and labels
     * Shows the X column of the simulation table and its input only for the models that have one
     *
     * @param simulationMode Integer corresponding to the simulation mode
     */
    public static void formatGuide(int simulationMode) {

        // A failure is logged and not thrown, so the guide can be left partly formatted.
        try {
            // The guide uses the fitting tab's row rule: the n-th group shows parameter n, and
            // only as many groups are shown as the model has parameters.
            FormatFittingTab.formatParameterRows(simulationMode,
                    new Group[] {GuideController.Group1_st, GuideController.Group2_st, GuideController.Group3_st,
                                 GuideController.Group4_st, GuideController.Group5_st, GuideController.Group6_st,
                                 GuideController.Group7_st, GuideController.Group8_st, GuideController.Group9_st},
                    new WebEngine[] {GuideController.webEngineG1_st, GuideController.webEngineG2_st, GuideController.webEngineG3_st,
                                     GuideController.webEngineG4_st, GuideController.webEngineG5_st, GuideController.webEngineG6_st,
                                     GuideController.webEngineG7_st, GuideController.webEngineG8_st, GuideController.webEngineG9_st},
                    new Label[] {GuideController.label1_st, GuideController.label2_st, GuideController.label3_st,
                                 GuideController.label4_st, GuideController.label5_st, GuideController.label6_st,
                                 GuideController.label7_st, GuideController.label8_st, GuideController.label9_st});

            FormatFittingTab.formatDataColumns(simulationMode, GuideController.simXcolumn_st,
                    GuideController.tSimColBotSymb_st, GuideController.xSimColBotSymb_st);

            // Adsorption models put Csol in the X column, so this column shows the adsorbed
            // concentration Cads.
            GuideController.cSimColBotSymb_st.setText(FormatFittingTab.isAdsorption(simulationMode) ? "Cads" : GblVar.columnName_Csol);

            // Reads the visibility that formatDataColumns has just set, so this line must stay
            // after that call.
            GuideController.groupX11_st.setVisible(GuideController.simXcolumn_st.isVisible());

            GuideController.adsorImageViewGuideTab_st.setVisible(FormatFittingTab.isAdsorption(simulationMode));

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the guide based on the simulation model selected " + simulationMode);
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

}
