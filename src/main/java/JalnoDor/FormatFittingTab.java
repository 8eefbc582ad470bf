package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.web.WebEngine;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;

/**
 * Program is used for formatting the fitting tab based on the simulation mode.
 * The graph, simulation and guide tabs format their parameter rows and data columns the same way.
 */
public class FormatFittingTab {

    // number of parameters of each simulation model: 8 colloid, 4 virus, 10 adsorption and 2 decay models
    private static final int[] numOfParameters = {9, 9, 9, 9, 9, 9, 9, 9,  9, 9, 9, 9,  4, 5, 3, 3, 2, 2, 2, 1, 2, 2,  2, 3};

    /**
     * Methods for formatting the fitting tab
     * Makes only the parameter rows of the model visible, so only they are validated and fitted
     * Loads the parameter symbols and labels
     * Shows the X column of the coordinate table only for the models that have one
     *
     * @param simulationMode Integer corresponding to the simulation mode
     */
    public static void formatFitTab(int simulationMode) {

        // Any exception, such as a simulationMode outside numOfParameters, is logged through
        // ErrorAndOutMessages and not thrown, so the tab can be left partly formatted.
        try {
            formatParameterRows(simulationMode,
                    new Group[] {SampleController.Group1_st, SampleController.Group2_st, SampleController.Group3_st,
                                 SampleController.Group4_st, SampleController.Group5_st, SampleController.Group6_st,
                                 SampleController.Group7_st, SampleController.Group8_st, SampleController.Group9_st},
                    new WebEngine[] {SampleController.webEngineG1_st, SampleController.webEngineG2_st, SampleController.webEngineG3_st,
                                     SampleController.webEngineG4_st, SampleController.webEngineG5_st, SampleController.webEngineG6_st,
                                     SampleController.webEngineG7_st, SampleController.webEngineG8_st, SampleController.webEngineG9_st},
                    new Label[] {SampleController.label1_st, SampleController.label2_st, SampleController.label3_st,
                                 SampleController.label4_st, SampleController.label5_st, SampleController.label6_st,
                                 SampleController.label7_st, SampleController.label8_st, SampleController.label9_st});

            formatDataColumns(simulationMode, SampleController.coordinateTableXcoordColumn_st,
                    SampleController.tCoordColBotSymb_st, SampleController.xCoordColBotSymb_st);

            SampleController.adsorImageViewFitTab_st.setVisible(isAdsorption(simulationMode));

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly format the fitting tab based on the simulation model selected " + simulationMode);
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }


    /**
     * Makes visible the first rows, one for each parameter of the model, and hides the others.
     * Loads the symbol of each visible row and sets its label.
     */
    static void formatParameterRows(int simulationMode, Group[] groups, WebEngine[] webEngines, Label[] labels) {

        for (int i = 0; i < groups.length; i++) {
            // simulationMode must index numOfParameters, so it must be 0 to 23. A model with 4
            // parameters shows rows 1 to 4 and hides rows 5 to 9. Nine rows cover the largest
            // count.
            groups[i].setVisible(i < numOfParameters[simulationMode]);

            // Hidden rows keep whatever symbol and label they had before.
            if (groups[i].isVisible()) {
                // Parameter IDs start at 1, while array indices start at 0.
                String symbol = FormatResultsTab.loadContentBasedOnModelAndID(simulationMode, i + 1);
                webEngines[i].loadContent(symbol);
                labels[i].setText(labelText(symbol));
            }
        }
    }


    /**
     * Shows the X column where the Results window shows its X column and
     * sets the symbols under the time and X columns as the Results window names those columns.
     */
    static void formatDataColumns(int simulationMode, TableColumn xColumn, Label tSymbol, Label xSymbol) throws Exception {

        // True for the colloid and virus models and for the first five models after them, false
        // for the rest.
        xColumn.setVisible(simulationMode < GblVar.numColloidModels + GblVar.numVirusModels + 5);

        // For equilibrium adsorption the first column is named C instead of time T.
        tSymbol.setText(ModelTypeIsInstantOrBroad.isEqAdsorption(simulationMode) ? GblVar.columnTopHeader_C : GblVar.columnTopHeader_TimeT);
        // All adsorption models, equilibrium or not, name the second column Csol instead of X.
        xSymbol.setText(isAdsorption(simulationMode) ? GblVar.columnName_Csol : GblVar.columnName_X);
    }


    /**
     * True for both non-equilibrium and equilibrium adsorption models.
     */
    static boolean isAdsorption(int simulationMode) throws Exception {
        return ModelTypeIsInstantOrBroad.isNonEqAdsorption(simulationMode) || ModelTypeIsInstantOrBroad.isEqAdsorption(simulationMode);
    }


    // the parameter name where GblVar has one, otherwise the symbol as plain text
    private static String labelText(String symbol) {

        // Each match is an exact string comparison. A symbol with no entry here falls through to
        // tag stripping.
        if (symbol.equals(GblVar.webEngineContent_Dx)) {
            return GblVar.labelText_Dx;
        } else if (symbol.equals(GblVar.webEngineContent_U)) {
            return GblVar.labelText_U;
        } else if (symbol.equals(GblVar.webEngineContent_tp)) {
            return GblVar.labelText_tp;
        } else if (symbol.equals(GblVar.webEngineContent_A)) {
            return GblVar.labelText_Area;
        } else if (symbol.equals(GblVar.webEngineContent_th)) {
            return GblVar.labelText_th;
        } else if (symbol.equals(GblVar.webEngineContent_Co)) {
            return GblVar.labelText_Co;
        } else if (symbol.equals(GblVar.webEngineContent_Min)) {
            return GblVar.labelText_Min;
        }
        // Removes every HTML tag, so "k<sub>1</sub>" becomes "k1".
        return symbol.replaceAll("<[^>]*>", "");
    }

}
