/*
 * Turns the simulation table into chart data and copies fitted parameters between tabs.
 * graphSimData reads each row of the shared list in GblVar, parses its three text columns into a
 * 3-by-n double array and passes that array to Graph twice: once for the series and once for axis
 * bounds and format. If the list is missing or empty, one all-zero row is added first, so the
 * chart always gets at least one point. tab2ToTab3Transfer copies nine text fields of the
 * controller to nine others, without checking their contents.
 */
package ZalreZo;

import LorvaTec.Graph;

import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.collections.FXCollections;

import misc.GblVar;
import misc.ParseToDouble;

public class GraphingSimData {

    public static void graphSimData() {
        try {
            // A null list is created, given one zero row and bound to the table, so later edits to
            // the list show up in the table view.
            if (GblVar.simTableDataObs == null) {
                GblVar.simTableDataObs = FXCollections.observableArrayList();
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "0", "0", "0"));
                SampleController.simTable_st.setItems(GblVar.simTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty.");
            } else if (GblVar.simTableDataObs.isEmpty()) {
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "0", "0", "0"));
            }
            int size = GblVar.simTableDataObs.size();

            // Row 0 holds T, row 1 X and row 2 C, with one column per table row; for example, 4
            // table rows give a 3-by-4 array.
            double[][] txC = new double[3][size];

            for (int i = 0; i < size; i++) {
                String tmpStr1 = GblVar.simTableDataObs.get(i).getSimT();
                String tmpStr2 = GblVar.simTableDataObs.get(i).getSimX();
                String tmpStr3 = GblVar.simTableDataObs.get(i).getSimC();

                // One unparseable cell in any row stops the whole run before Graph is called, so
                // the chart keeps its previous data.
                if (   ParseToDouble.isFloat(tmpStr1)==false
                    || ParseToDouble.isFloat(tmpStr2)==false
                    || ParseToDouble.isFloat(tmpStr3)==false  ) {

                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                    ErrorAndOutMessages.writeToSystemOut("Graphing simulation data cannot continue!");
                    SampleController.statusLabel_st.setText("Graphing failed"); 
                    return;
                } else {
                    txC[0][i] = ParseToDouble.parse(tmpStr1);
                    txC[1][i] = ParseToDouble.parse(tmpStr2);
                    txC[2][i] = ParseToDouble.parse(tmpStr3);
                }
              
            }
            // The series is updated before the bounds are set, and both calls receive the same
            // array.
            Graph.updateSimulatedDataGraph(txC);

            Graph.setBoundariesAndAxisFormatSplineChart(txC);

            ErrorAndOutMessages.writeToSystemOut("Graphing simulated data finished!");
            SampleController.statusLabel_st.setText("Graphing finished"); 
             GblVar.myselectionModel.select(0);
        } catch (Exception e) {
            //Message and exit
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to get simulated data and graph them!");
            // Any exception, such as a UI control not yet initialised, is logged and reported on
            // the status label instead of being thrown further.
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
               SampleController.statusLabel_st.setText("Graphing failed"); 
        }

    }

    /**
     * Copies fields 45 to 53 one-to-one into fields 28 to 36 as raw text; if an exception occurs
     * partway, the fields copied so far keep their new values.
     */
    public static void tab2ToTab3Transfer() {
        try {

            SampleController.TextField28_st.setText(SampleController.TextField45_st.getText());
            SampleController.TextField29_st.setText(SampleController.TextField46_st.getText());
            SampleController.TextField30_st.setText(SampleController.TextField47_st.getText());
            SampleController.TextField31_st.setText(SampleController.TextField48_st.getText());
            SampleController.TextField32_st.setText(SampleController.TextField49_st.getText());
            SampleController.TextField33_st.setText(SampleController.TextField50_st.getText());
            SampleController.TextField34_st.setText(SampleController.TextField51_st.getText());
            SampleController.TextField35_st.setText(SampleController.TextField52_st.getText());
            SampleController.TextField36_st.setText(SampleController.TextField53_st.getText());

            ErrorAndOutMessages.writeToSystemOut("Parameters copied!");

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to get parameters from the fitting tab!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }
}
