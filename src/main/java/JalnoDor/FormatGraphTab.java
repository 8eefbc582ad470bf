package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.web.WebEngine;

/**
 * Program is used for formatting the parameter rows of the graph tab based on the simulation mode.
 */
public class FormatGraphTab {

    /**
     * Makes only the parameter rows of the model visible and loads their symbols and labels
     *
     * @param simulationMode Integer corresponding to the simulation mode
     */
    public static void formatGraphTab(int simulationMode) {

        try {
            FormatFittingTab.formatParameterRows(simulationMode,
                    new Group[] {SampleController.Group11_st, SampleController.Group22_st, SampleController.Group33_st,
                                 SampleController.Group44_st, SampleController.Group55_st, SampleController.Group66_st,
                                 SampleController.Group77_st, SampleController.Group88_st, SampleController.Group99_st},
                    new WebEngine[] {SampleController.webEngineG11_st, SampleController.webEngineG22_st, SampleController.webEngineG33_st,
                                     SampleController.webEngineG44_st, SampleController.webEngineG55_st, SampleController.webEngineG66_st,
                                     SampleController.webEngineG77_st, SampleController.webEngineG88_st, SampleController.webEngineG99_st},
                    new Label[] {SampleController.label11_st, SampleController.label22_st, SampleController.label33_st,
                                 SampleController.label44_st, SampleController.label55_st, SampleController.label66_st,
                                 SampleController.label77_st, SampleController.label88_st, SampleController.label99_st});

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the graph tab based on the simulation model selected " + simulationMode);
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

}
