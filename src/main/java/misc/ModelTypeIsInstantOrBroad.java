/*
 * Sorts a simulation model id into categories: instantaneous or broad-pulse injection,
 * non-equilibrium adsorption, equilibrium adsorption, and decay. Ids 0 to 11 are fixed and belong
 * to none of the last three categories. Higher ids are placed by ranges computed from model counts
 * in GblVar. Each method tests its branches in order, and the first match wins. An id that matches
 * no branch is reported and raises an exception.
 */
package misc;

import renridex.ErrorAndOutMessages;

public class ModelTypeIsInstantOrBroad {

	// Even model ids up to 10 are instantaneous, odd ones up to 11 are broad pulse
	public static boolean isInstantaenous(int simMode) throws Exception {

		if (simMode == 1 || simMode == 3 || simMode == 5 || simMode == 7 || simMode == 9
			|| simMode == 11)
		{
			return false;
		}
		else if (simMode == 0 || simMode == 2 || simMode == 4 || simMode == 6 || simMode == 8
				|| simMode == 10)
		{
			return true;
		}
		else if (simMode >= (GblVar.numColloidModels + GblVar.numVirusModels) 
				&& simMode <= (GblVar.totalSimulationModels - 1)) {
				// Every id from numColloidModels + numVirusModels through totalSimulationModels -
				// 1 is neither instantaneous nor broad pulse.
				return false;
		} else if (simMode >= (GblVar.totalSimulationModels)) {
			ErrorAndOutMessages.writeToSystemOut("System model selected for statistical analysis is not recognised!");
			throw new Exception("System model selected for statistical analysis is not recognised!");
		} else {
			// Reached by negative ids and by any id between 12 and numColloidModels +
			// numVirusModels - 1.
			ErrorAndOutMessages.writeToSystemOut("System model selected for statistical analysis is not recognised!");
			throw new Exception("System model selected for statistical analysis is not recognised!");
		}
		
	}

	public static boolean isBroadPulse(int simMode) throws Exception {
		
		if (simMode == 1 || simMode == 3 || simMode == 5 || simMode == 7 || simMode == 9
			|| simMode == 11)
		{
			return true;
		}
		else if (simMode == 0 || simMode == 2 || simMode == 4 || simMode == 6 || simMode == 8
				|| simMode == 10)
		{
			return false;
		}
		else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels
				&& simMode <= GblVar.totalSimulationModels - 1) {
				return false;
		} else if (simMode >= GblVar.totalSimulationModels) {
			ErrorAndOutMessages.writeToSystemOut("System model selected for  analysis is not recognised!");
			throw new Exception("System model selected for  analysis is not recognised!");

		} else {
			ErrorAndOutMessages.writeToSystemOut("System model selected for  analysis is not recognised!");
			throw new Exception("System model selected for  analysis is not recognised!");
		}

	}

	/**
	 * Worked example: 12 fixed ids, 20 models, 2 decay models and 6 adsorption models. Ids 12 to
	 * 14 are non-equilibrium adsorption, 15 to 17 are equilibrium adsorption, and 18 to 19 are
	 * decay.
	 */
	public static boolean isNonEqAdsorption(int simMode) throws Exception {
		if (simMode == 1 || simMode == 3 || simMode == 5 || simMode == 7 || simMode == 9
			|| simMode == 11)
		{
			return false;
		}
		else if (simMode == 0 || simMode == 2 || simMode == 4 || simMode == 6 || simMode == 8
				|| simMode == 10)
		{
			return false;
		}
		else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels
			&& simMode <= GblVar.totalSimulationModels - GblVar.numDecayModels - 4) {
					return true;
		} else if (simMode > GblVar.totalSimulationModels - GblVar.numDecayModels - 4
				&& simMode <= GblVar.totalSimulationModels - 1) {
					return false;
		} else {
			ErrorAndOutMessages.writeToSystemOut("System model selected for  analysis is not recognised!");
			throw new Exception("System model selected for  analysis is not recognised!");
		}

	}

	public static boolean isEqAdsorption(int simMode) throws Exception {
		if (simMode == 1 || simMode == 3 || simMode == 5 || simMode == 7 || simMode == 9
		|| simMode == 11)
		{
			return false;
		}
		else if (simMode == 0 || simMode == 2 || simMode == 4 || simMode == 6 || simMode == 8
				|| simMode == 10)
		{
			return false;
		}
		else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels
			&& simMode <= GblVar.totalSimulationModels - GblVar.numDecayModels - 4) {
					return false;
		} else if (simMode >= GblVar.totalSimulationModels - GblVar.numDecayModels - 3
			&& simMode <= GblVar.totalSimulationModels - GblVar.numDecayModels - 1) {
					return true;
		} else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels
			&& simMode <= GblVar.totalSimulationModels - 1) {
					// The ranges checked earlier reach without a gap up to totalSimulationModels -
					// numDecayModels - 1. So this branch only sees higher ids that are also at
					// least numColloidModels + numVirusModels + numAdsorptionModels.
					return false;
		} else {
			ErrorAndOutMessages.writeToSystemOut("System model selected for  analysis is not recognised!");
			throw new Exception("System model selected for  analysis is not recognised!");
		}

	}

	public static boolean isDecay(int simMode) throws Exception {
		if (simMode == 1 || simMode == 3 || simMode == 5 || simMode == 7 || simMode == 9
			|| simMode == 11)
		{
			return false;
		}
		else if (simMode == 0 || simMode == 2 || simMode == 4 || simMode == 6 || simMode == 8
				|| simMode == 10)
		{
			return false;
		}
		else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels
			&& simMode <= GblVar.totalSimulationModels - GblVar.numDecayModels - 1) {
					return false;
		} else if (simMode >= GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels
			&& simMode <= GblVar.totalSimulationModels - 1) {
					// The branch above claims every id up to totalSimulationModels -
					// numDecayModels - 1. Decay is therefore true only for the last numDecayModels
					// ids, and only where they also sit at or above numColloidModels +
					// numVirusModels + numAdsorptionModels.
					return true;
		} else {
			ErrorAndOutMessages.writeToSystemOut("System model selected for  analysis is not recognised!");
			throw new Exception("System model selected for  analysis is not recognised!");
		}

	}

}
