/*
 * Enables, disables and selects the graph-type radio buttons on the system options tab. The choice
 * depends on which kinds of model GblVar.SimMode belongs to, as judged by
 * ModelTypeIsInstantOrBroad. Any exception raised along the way is logged together with the mode
 * passed in and is not passed on, so the caller carries on.
 */
package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.SystemOptionsController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;

public class FormatSystemOptionsTab {
    /**
     * The checks read GblVar.SimMode, and simulationMode appears only in the error text. The four
     * if blocks are independent rather than else-if, so a mode matching several tests ends with
     * the state set by the last matching block, with decay coming last.
     */
    public static void formatSystemOptionsMenu(int simulationMode)
    {
        try{
            if(ModelTypeIsInstantOrBroad.isBroadPulse(GblVar.SimMode)||ModelTypeIsInstantOrBroad.isInstantaenous(GblVar.SimMode))
            {
                SystemOptionsController.radioGrapthTypeCTime_st.setDisable(false);
                SystemOptionsController.radioGrapthTypeCLegth_st.setDisable(false);
                SystemOptionsController.radioGrapthTypeCTimeC_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCConc_st.setDisable(true);
                // Keeps an existing time or length choice. Only when neither is selected, for
                // instance after switching from a mode whose choice is now disabled, does it fall
                // back to time.
                if(!SystemOptionsController.radioGrapthTypeCTime_st.isSelected() && !SystemOptionsController.radioGrapthTypeCLegth_st.isSelected())
                    SystemOptionsController.radioGrapthTypeCTime_st.setSelected(true);
            }

            if(ModelTypeIsInstantOrBroad.isNonEqAdsorption(GblVar.SimMode))
            {
                SystemOptionsController.radioGrapthTypeCTime_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCLegth_st.setDisable(true);

                SystemOptionsController.radioGrapthTypeCTimeC_st.setDisable(false);
                SystemOptionsController.radioGrapthTypeCConc_st.setDisable(true);
                // This block and the two after it each force the selection onto the one button
                // they leave enabled, replacing any earlier choice.
                SystemOptionsController.radioGrapthTypeCTimeC_st.setSelected(true);
            }

            if(ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode))
            {
                SystemOptionsController.radioGrapthTypeCTime_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCLegth_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCTimeC_st.setDisable(true);

                SystemOptionsController.radioGrapthTypeCConc_st.setDisable(false);
                SystemOptionsController.radioGrapthTypeCConc_st.setSelected(true);
            }

            if(ModelTypeIsInstantOrBroad.isDecay(GblVar.SimMode))
            {
                SystemOptionsController.radioGrapthTypeCTime_st.setDisable(false);
                SystemOptionsController.radioGrapthTypeCLegth_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCTimeC_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCConc_st.setDisable(true);
                SystemOptionsController.radioGrapthTypeCTime_st.setSelected(true);
            }
        }
        catch(Exception e)
        {
            // Since the exception is swallowed, a failure part-way through leaves some buttons
            // changed and others not.
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly modify the System option menu interface based on the selected simulation model " + simulationMode);
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
        
                                        
    }
    
}
