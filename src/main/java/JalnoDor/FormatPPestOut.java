/*
 * Replaces quoted parameter names in lines of fitting output with display symbols wrapped in <<
 * >>, where the symbols depend on the simulation model. getOldAndNewSymbolsForPPestOutFormating
 * must run first. It reads the nine checkbox/group pairs of SampleController twice, once for
 * zero-based positions and once for fixed short names. It then maps each position to a symbol
 * chosen by GblVar.SimMode and stores the three parallel lists in GblVar. convertSymbols later
 * reads the names and symbols lists back from GblVar for each line it is given. Failures are
 * reported through ErrorAndOutMessages instead of being thrown: the list builders return null, and
 * the line converter returns the line with whatever replacements it made before the error.
 */
package JalnoDor;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import java.util.ArrayList;

import misc.GblVar;

/**
 * Has only static methods and no fields; all shared state lives in GblVar.
 */
public class FormatPPestOut {

	/**
	 * Returns lineRead with the first quoted occurrence of each fitted name replaced by the symbol
	 * at the same list position. For example, with names [r1] and symbols [S], the text "r1" 1.2
	 * becomes <<S>> 1.2. Names are applied in list order, each to the string already changed by
	 * the earlier ones.
	 */
	public static String convertSymbols(String lineRead, int localSimMode) {

		try{

			// When the lists were never built, the line is returned unchanged.
			if (GblVar.fittedParameterNames != null) {

				for (int i=0; i<GblVar.fittedParameterNames.size(); i++) {

					// Matching the quoted token means the name r1 cannot hit a part of another
					// quoted token such as "r12".
					String oldSymbol = "\"" + GblVar.fittedParameterNames.get(i)+ "\""; // Note: The inverted comas must be added for everything to work

					String newSymbol = "<<" + GblVar.newFittedParameterNames.get(i) + ">>";

					// replaceFirst treats the pattern as a regular expression; the shown short
					// names hold only letters and digits, so they match literally. Only the first
					// match per name is replaced, so a line quoting the same name twice keeps the
					// second copy.
					lineRead = lineRead.replaceFirst(oldSymbol, newSymbol);
				}
			}

		} catch (Exception e) {
			// Reached, for instance, when the symbols list is null or shorter than the names list;
			// replacements made before the failure stay in the returned line.
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to correcly the Pest out put. The System output may display incorrect parameter symbols.");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
		}

		return lineRead;
	}

	/**
	 * Builds the three parallel lists that convertSymbols needs, stores them in GblVar and returns
	 * true only when all three were built. The calls must run in this order: the symbol lookup
	 * iterates GblVar.idfittedParameterInt and first touches GblVar.fittedParameterNames, so both
	 * must already hold the current selection.
	 */
	public static boolean getOldAndNewSymbolsForPPestOutFormating(){

		if (GblVar.idfittedParameterInt == null){
			GblVar.idfittedParameterInt = new ArrayList<Integer>(); // list of symbols used by the user
		}
		if (GblVar.fittedParameterNames == null){
			GblVar.fittedParameterNames = new ArrayList<String>(); // list of symbols used by the user
		}
		if (GblVar.newFittedParameterNames == null){
			GblVar.newFittedParameterNames = new ArrayList<String>(); // list of symbols used by the user
		}

		// Each getter returns null on its own failure, which the check below turns into false; a
		// null names or id list also makes the symbol lookup return null.
		GblVar.idfittedParameterInt = getIdWhichParsAreToBeFit();
		GblVar.fittedParameterNames = getNamesWhichParsAreToBeFit();
		// The mode comes from GblVar.SimMode, so it has to be set before this call.
		GblVar.newFittedParameterNames = getNewSymbolBasedOnModelAndID(GblVar.SimMode);
		
		if (GblVar.idfittedParameterInt != null && GblVar.fittedParameterNames!= null && GblVar.newFittedParameterNames != null){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the short names of the fitted parameters in checkbox order. For example, with boxes
	 * 2 and 5 selected and their groups visible, the result is [r1, u]. A parameter counts only
	 * when its checkbox is selected and its group is visible, so a selected box in a hidden group
	 * is left out. Returns null if reading any control throws.
	 */
	public static ArrayList<String> getNamesWhichParsAreToBeFit(){ 

		ArrayList<String	> getWhichParsAreToBeFit = new ArrayList<String>();

		try{
			// Position k holds the name for checkbox k+1; the same positions are the ids that
			// getIdWhichParsAreToBeFit returns, so both methods must test the checkboxes in the
			// same order for the lists to line up.
			String[] parNames = new String[9]; parNames[0] = "dcx"; parNames[1] = "r1"; parNames[2] = "r2"; parNames[3] = "kirr"; parNames[4] = "u"; parNames[5] = "tp"; parNames[6] = "th"; parNames[7] = "l2"; parNames[8] = "c0";

			int parIndex =0;
			if (SampleController.CheckBox1_st.isSelected() &&  SampleController.Group1_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			// parIndex advances whether or not the parameter was added, keeping it equal to the
			// checkbox number minus one.
			parIndex++;
			if (SampleController.CheckBox2_st.isSelected() &&  SampleController.Group2_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox3_st.isSelected() &&  SampleController.Group3_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox4_st.isSelected() &&  SampleController.Group4_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox5_st.isSelected() &&  SampleController.Group5_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox6_st.isSelected() &&  SampleController.Group6_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox7_st.isSelected() &&  SampleController.Group7_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox8_st.isSelected() &&  SampleController.Group8_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
			parIndex++;
			if (SampleController.CheckBox9_st.isSelected() &&  SampleController.Group9_st.isVisible()){
				getWhichParsAreToBeFit.add(parNames[parIndex]);
			}
		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to correcly get the list of the parameters to be fitted. The System output may display incorrect parameter symbols.");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			// A null result makes getOldAndNewSymbolsForPPestOutFormating return false, and
			// convertSymbols then returns lines unchanged.
			return null;
		}

		return getWhichParsAreToBeFit;
	}	
	
	/**
	 * Returns the zero-based checkbox positions of the fitted parameters under the same
	 * selected-and-visible rule as getNamesWhichParsAreToBeFit. With boxes 2 and 5 it gives [1,
	 * 4], which lines up entry by entry with [r1, u]. Returns null if reading any control throws.
	 */
	public static ArrayList<Integer> getIdWhichParsAreToBeFit(){ 
		
		ArrayList<Integer	> getWhichParsAreToBeFit = new ArrayList<Integer>();
 
		try{

			int parIndex =0;
			if (SampleController.CheckBox1_st.isSelected() &&  SampleController.Group1_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox2_st.isSelected() &&  SampleController.Group2_st.isVisible()){
				SampleController.CheckBox2_st.isVisible();
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox3_st.isSelected() &&  SampleController.Group3_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox4_st.isSelected() &&  SampleController.Group4_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox5_st.isSelected() &&  SampleController.Group5_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox6_st.isSelected() &&  SampleController.Group6_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox7_st.isSelected() &&  SampleController.Group7_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox8_st.isSelected() &&  SampleController.Group8_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
			parIndex++;
			if (SampleController.CheckBox9_st.isSelected() &&  SampleController.Group9_st.isVisible()){
				getWhichParsAreToBeFit.add(parIndex);
			}
		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to correcly get the list of the parameters to be fitted (id mode). The System output may display incorrect parameter symbols.");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			// A null id list makes the loop in getNewSymbolBasedOnModelAndID throw, so that method
			// also returns null.
			return null;
		}

		return getWhichParsAreToBeFit;
	}	

	/**
	 * Maps each zero-based id in GblVar.idfittedParameterInt to the display symbol for that
	 * parameter slot in the given simulation mode. It returns a list parallel to the id list, or
	 * null on any thrown failure. Modes 0 to 7 are matched by literal numbers and later modes by
	 * offsets from the lengths of the GblVar option-holder arrays. The chain is tested top to
	 * bottom, so the first equal branch wins.
	 */
	private static ArrayList<String> getNewSymbolBasedOnModelAndID(int simulationMode){

		String newSymbol = "";
		ArrayList<String	> newSymbolBasedOnModelAndID = new ArrayList<String>();

		try{

			// The result is discarded; if the names list is null this call throws, the catch below
			// reports it and the method returns null.
			GblVar.fittedParameterNames.size();

			// Finds the correct parameter symbols according the the simulation mode and the id used (each parameter is identified by an id which starts with 1).
			// Each simulation model has a different set of parameter names.
			for (Integer ID : GblVar.idfittedParameterInt ){

				// Converts to the one-based slot numbering the branches use, so a stored id of 5
				// becomes 6. Reassigning the loop variable leaves the stored list unchanged.
				ID++;

				// Any id outside 1 to 9 aborts the whole lookup, so the method returns null rather
				// than a partial list.
				if (!(ID>0 && ID<=9)){
					throw new Exception("Unexpected Identification number was found for parameter symbol "
							+ String.valueOf(ID) );
				}

				if (simulationMode == 0){
					// Modes 0 to 7 share slots 1 to 4, 7 and 8. They differ in slot 5 (U or Ueff),
					// slot 6 (A or tp) and slot 9 (Min or Co). Modes 0 and 4 use U, A and Min. Odd
					// modes use U, tp and Co. Example: mode 1 with stored id 5 gives ID 6 and the
					// tp symbol.
					if     (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9)
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == 1){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == 2){
					// Same table as mode 0 except that slot 5 uses Ueff; mode 6 repeats this
					// table.
					if     (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_Ueff;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9)
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				}  else if ( simulationMode == 3){

					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9)
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				}  else if ( simulationMode == 4){

					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9)
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				}  else if ( simulationMode == 5){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == 6){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_Ueff;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == 7){

					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_kirr;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 0){
					// From here the mode number is an offset from
					// colloidCheckBoxSysOptsHolder.length. The four tables at offsets 0 to 3 copy
					// modes 0 to 3, with L in slot 4 instead of kirr.
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );
				}  else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 1){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				}  else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 2){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_Ueff;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_A;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Min;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 3){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Dx;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_r1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_r2;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_U;
					else if(ID == 6) 
						newSymbol = GblVar.simpleStringSymbol_tp;
					else if(ID == 7) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 8) 
						newSymbol = GblVar.simpleStringSymbol_lasterisc;
					else if(ID == 9) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length){
					// Modes counted from the sum of the colloid and virus holder lengths have
					// fewer slots. In these tables an id beyond the last listed slot throws, so
					// the whole lookup returns null. Here ids 1 to 4 map to k1, k2, th and rb.
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_k1;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_k2;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_rb;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 1){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_k1;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_k2;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_n;
					else if(ID == 4) 
						newSymbol = GblVar.simpleStringSymbol_th;
					else if(ID == 5) 
						newSymbol = GblVar.simpleStringSymbol_rb;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );
					
				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 2){
					// This table has no throwing else. For ID 4 to 9, newSymbol keeps the value
					// left by the previous iteration, or its initial value on the first, and that
					// value is still appended.
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_a;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_a1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_a2;

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 3){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Qo;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_k1;
					else if(ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_k2;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 4){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_k;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_cg;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 5){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_a;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_a1;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 6){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_kp2;
					else if(ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_Ceqa;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 7){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_k;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				}  else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 8){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_k;
					else if (ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_a;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 9){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Qo;
					else if (ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_a1;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length){
					// The last two tables are offsets from the sum of the colloid, virus and
					// adsorption holder lengths.
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else if (ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length + 1 ){
					if (ID == 1) 
						newSymbol = GblVar.simpleStringSymbol_Co;
					else if (ID == 2) 
						newSymbol = GblVar.simpleStringSymbol_L;
					else if (ID == 3) 
						newSymbol = GblVar.simpleStringSymbol_a_greek;
					else 
						throw new Exception("Unexpected Id= " + String.valueOf(ID)+" for the specific model= " + String.valueOf(simulationMode) );

				} else { 

					// An unknown mode only prints a message and does not stop the loop. newSymbol
					// keeps its earlier value and is appended below, so the list still has one
					// entry per id.
					ErrorAndOutMessages.writeToSystemOut("Failed to properly format the fitting results: adding parameter names. Incorrect simulation model number found: " + String.valueOf(GblVar.SimMode));
				}

				// One symbol per id, in id order, which keeps it aligned with
				// GblVar.fittedParameterNames for convertSymbols.
				newSymbolBasedOnModelAndID.add(newSymbol);
			}

		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to get the correct parameter sysmbols for each  simulations model");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			// A null result makes getOldAndNewSymbolsForPPestOutFormating return false. If any
			// names are listed, convertSymbols then catches the failure on its first lookup and
			// returns the line unchanged.
			return null;
		}

		return newSymbolBasedOnModelAndID;
	}	
}
