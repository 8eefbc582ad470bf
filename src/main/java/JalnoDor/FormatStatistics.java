/*
 * Sets up the statistics display for the simulation mode held in GblVar.SimMode. For modes 0 to 11
 * it loads five web views with HTML parameter symbols and five labels with parameter names, all
 * taken from GblVar, then shows the six groups and the header. For modes in the later model range
 * it hides those controls. Any other mode is logged and raised as an exception. The controls are
 * static fields of StatisticalStageController, so they must exist before formatStatistics is
 * called.
 */
package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.StatisticalStageController;

import misc.GblVar;

public class FormatStatistics {
    
    
    /**
     * HTML snippets that each render one parameter symbol, centred at 15px, with a subscript where
     * one is shown.
     */
    private static String webEngineContent_Dx = "<body style='font-size: 15px;text-align:center;'>D<sub>x</sub></body>";
    private static String webEngineContent_U = "<body style='font-size: 15px;text-align:center;'>r<sub>1</sub></body>";
    private static String webEngineContent_tpOrA = "<body style='font-size: 15px;text-align:center;'>r<sub>2</sub></body>";
    private static String webEngineContent_th = "<body style='font-size: 15px;text-align:center;'>k<sub>irr</sub></body>";
    private static String webEngineContent_CoOrMo = "<body style='font-size: 15px;text-align:center;'>\u03bb</body>";
    
    /**
     * Branches are tested in order, so a mode in the odd or even list is handled there even if it
     * also lies in the range tested by the third branch.
     */
    public static void formatStatistics() throws Exception
    {
       // Odd modes put the tp symbol in slot 3 and the Co symbol in slot 5. For example, SimMode 7
       // matches here, and labelPa3 then shows labelText_tp.
       if(GblVar.SimMode==1 || GblVar.SimMode == 3 || GblVar.SimMode==5 || GblVar.SimMode == 7 || GblVar.SimMode == 9 || GblVar.SimMode==11 )
       {
           StatisticalStageController.webEngine1_st.loadContent(GblVar.webEngineContent_Dx);
           StatisticalStageController.webEngine2_st.loadContent(GblVar.webEngineContent_U);
           StatisticalStageController.webEngine3_st.loadContent(GblVar.webEngineContent_tp);
           StatisticalStageController.webEngine4_st.loadContent(GblVar.webEngineContent_th);
           StatisticalStageController.webEngine5_st.loadContent(GblVar.webEngineContent_Co);
           StatisticalStageController.labelPa1_st.setText(GblVar.labelText_Dx);
           StatisticalStageController.labelPa2_st.setText(GblVar.labelText_U);
           StatisticalStageController.labelPa3_st.setText(GblVar.labelText_tp);
           StatisticalStageController.labelPa4_st.setText(GblVar.labelText_th);
           StatisticalStageController.labelPa5_st.setText(GblVar.labelText_Co);
           StatisticalStageController.group1_st.setVisible(true);
           StatisticalStageController.group2_st.setVisible(true);
           StatisticalStageController.group3_st.setVisible(true);
           StatisticalStageController.group4_st.setVisible(true);
           StatisticalStageController.group5_st.setVisible(true);
           StatisticalStageController.group6_st.setVisible(true);
           StatisticalStageController.labelHeader_st.setVisible(true);
       }
       
       else if(GblVar.SimMode==0 || GblVar.SimMode == 2 || GblVar.SimMode==4 || GblVar.SimMode == 6 || GblVar.SimMode == 8 || GblVar.SimMode==10)
       {
           StatisticalStageController.webEngine1_st.loadContent(GblVar.webEngineContent_Dx);
           StatisticalStageController.webEngine2_st.loadContent(GblVar.webEngineContent_U);
           StatisticalStageController.webEngine3_st.loadContent(GblVar.webEngineContent_A);
           StatisticalStageController.webEngine4_st.loadContent(GblVar.webEngineContent_th);
           StatisticalStageController.webEngine5_st.loadContent(GblVar.webEngineContent_Min);
           StatisticalStageController.labelPa1_st.setText(GblVar.labelText_Dx);
           StatisticalStageController.labelPa2_st.setText(GblVar.labelText_U);
           StatisticalStageController.labelPa3_st.setText(GblVar.labelText_Area);
           StatisticalStageController.labelPa4_st.setText(GblVar.labelText_th);
           StatisticalStageController.labelPa5_st.setText(GblVar.labelText_Min);
           StatisticalStageController.group1_st.setVisible(true);
           StatisticalStageController.group2_st.setVisible(true);
           StatisticalStageController.group3_st.setVisible(true);
           StatisticalStageController.group4_st.setVisible(true);
           StatisticalStageController.group5_st.setVisible(true);
           StatisticalStageController.group6_st.setVisible(true);
           StatisticalStageController.labelHeader_st.setVisible(true);
       }
       
       else if(GblVar.SimMode>=(GblVar.numColloidModels + GblVar.numVirusModels) && GblVar.SimMode<=GblVar.totalSimulationModels-1)
       {
           StatisticalStageController.group1_st.setVisible(false);
           StatisticalStageController.group2_st.setVisible(false);
           StatisticalStageController.group3_st.setVisible(false);
           StatisticalStageController.group4_st.setVisible(false);
           StatisticalStageController.group5_st.setVisible(false);
           StatisticalStageController.group6_st.setVisible(false);
           StatisticalStageController.labelHeader_st.setVisible(false);
           
       }
       else if(GblVar.SimMode >= GblVar.totalSimulationModels)
       {
            ErrorAndOutMessages.writeToSystemOut("System model selected for statistical analysis is not recognized!");
            throw new Exception("System model selected for statistical analysis is not recognized!");
       }
       else
       {
            ErrorAndOutMessages.writeToSystemOut("System model selected for statistical analysis is not recognized!");
            throw new Exception("System model selected for statistical analysis is not recognized!");
       }
       

    }
    
}
