package misc;

import renridex.SampleController;

public class FittingOrSimStatus {
	
	/** Returns false if the start button is hidden or a simple simulation is active, true otherwise*/
	public static boolean getFitOrSimStatus(){
		boolean fitOrSimOnProgress=true;
		// True only when the start button is visible and no simple simulation is active.
		if(! SampleController.startService_st.isVisible()){
			fitOrSimOnProgress=false;
			return fitOrSimOnProgress;
		}else{
			if(GblVar.simpleSimulationIsActive){
				fitOrSimOnProgress=false;
				return fitOrSimOnProgress;
			}
		}
		return fitOrSimOnProgress;
	}

}
