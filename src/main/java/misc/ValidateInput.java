/*
 * Chooses and runs the input validator that matches the current simulation mode, for the fitting
 * tab and for the simulation tab, and checks that the loaded experimental and coordinate table
 * rows hold numbers. Both dispatchers read the shared GblVar.SimMode and compare it with fixed
 * numbers and with sums of GblVar.numColloidModels, GblVar.numVirusModels and
 * GblVar.numAdsorptionModels, then hand the caller's strictVal to the chosen validator and return
 * its answer. Any exception, and any mode with no matching branch, is reported through
 * ErrorAndOutMessages and turned into false. The two table checks scan GblVar.ExpDataTableDataObs
 * and GblVar.CoordTableDataObs and stop at the first row with a value ParseToDouble.isFloat
 * rejects.
 */
package misc;

import IxvaVia.InputFitValidity1parameterMod;
import IxvaVia.InputFitValidity2parameterMod;
import IxvaVia.InputFitValidity3parameterMod;
import IxvaVia.InputFitValidity4parameterMod;
import IxvaVia.InputFitValidity5parameterMod;
import IxvaVia.InputSimValidity1parameterMod;
import IxvaVia.InputSimValidity2parameterMod;
import IxvaVia.InputSimValidity3parameterMod;
import IxvaVia.InputSimValidity4parameterMod;
import IxvaVia.InputSimValidity5parameterMod;

import CylaRel.CheckFitBroadInputValidity;
import CylaRel.CheckFitInstantInputValidity;
import CylaRel.CheckSimBroadInputValidity;
import CylaRel.CheckSimInstantInputValidity;

import renridex.ErrorAndOutMessages;

/**
 * Holds only static methods and no state of its own; every result depends on the shared GblVar
 * values at the moment of the call.
 */
public class ValidateInput {
    
        
    /**
     * Picks the fitting-tab validator from GblVar.SimMode and returns that validator's boolean as
     * is, passing strictVal through unchanged. A false from the validator comes back without any
     * extra message here; messages from this method are written only when an exception is caught
     * or when no branch matches the mode.
     */
    public static boolean validateBasedOnSimmodeFittingTab (boolean strictVal) {
    
        //
        //select the fit validation based on the simulation mode
        //
        try{ 
             // The comparisons run top to bottom and the first equal one returns, so if one of the
             // computed offsets ever equals a smaller fixed number, the earlier branch wins. In
             // the fixed block 0 to 7, even modes go to the instant validator and odd modes to the
             // broad one.
             if ( GblVar.SimMode == 0) {
                   return CheckFitInstantInputValidity.validateMainFitInputData(strictVal);       
               } else {
                   // Mode 1 is the first odd mode and goes to the broad validator; the even/odd
                   // alternation repeats through mode 7.
                   if ( GblVar.SimMode == 1) {
                           return CheckFitBroadInputValidity.validateMainFitInputData(strictVal);
                   } else {
                       if ( GblVar.SimMode == 2) {                          
                           return CheckFitInstantInputValidity.validateMainFitInputData(strictVal);
                       } else {
                           if ( GblVar.SimMode == 3) {                           
                               return CheckFitBroadInputValidity.validateMainFitInputData(strictVal);
                           } else {
                               if ( GblVar.SimMode == 4) {                          
                                   return CheckFitInstantInputValidity.validateMainFitInputData(strictVal);  
                               } else {
                                   if ( GblVar.SimMode == 5) {
                                           return CheckFitBroadInputValidity.validateMainFitInputData(strictVal); 
                                   } else {
                                       if ( GblVar.SimMode == 6) {                          
                                           return CheckFitInstantInputValidity.validateMainFitInputData(strictVal);  
                                       } else {
                                           if ( GblVar.SimMode == 7) {
                                                   return CheckFitBroadInputValidity.validateMainFitInputData(strictVal); 
                                           } else {
                                               // The second block starts at GblVar.numColloidModels
                                               // and repeats the same even/odd layout over four
                                               // modes. Example: with SimMode equal to
                                               // numColloidModels + 2, the offset 2 is even and the
                                               // instant validator runs.
                                               if ( GblVar.SimMode == GblVar.numColloidModels) {                          
                                           return CheckFitInstantInputValidity.validateMainFitInputData(strictVal); 
                                               } else {
                                                   if ( GblVar.SimMode == GblVar.numColloidModels + 1) {
                                                       return CheckFitBroadInputValidity.validateMainFitInputData(strictVal); 
                                                   } else {
                                                       if ( GblVar.SimMode == GblVar.numColloidModels + 2) {                          
                                                           return CheckFitInstantInputValidity.validateMainFitInputData(strictVal);
                                                       } else {
                                                           if ( GblVar.SimMode == GblVar.numColloidModels + 3) {
                                                               return CheckFitBroadInputValidity.validateMainFitInputData(strictVal);

                                                           } else {
                                                               // The third block starts at numColloidModels +
                                                               // numVirusModels and calls the numbered
                                                               // parameter-model validators. Offset 0 uses the
                                                               // four-parameter one and offset 1 the five-parameter
                                                               // one; offsets 2 and 3 use the three-parameter one,
                                                               // offsets 4 to 6 and 8 to 9 the two-parameter one,
                                                               // and offset 7 the one-parameter one.
                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels) {                          
                                                               return InputFitValidity4parameterMod.validateMainFit4ParModelInputData(strictVal);                                            
                                                               } else {
                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 1) {
                                                                       return InputFitValidity5parameterMod.validateMainFit5ParModelInputData(strictVal);

                                                                   } else {
                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 2) {                          
                                                                       // Offsets 2 and 3 of the third block both go to the
                                                                       // three-parameter validator, so they share the same
                                                                       // checks.
                                                                       return InputFitValidity3parameterMod.validateMainFit3ParModelInputData(strictVal);                                            
                                                                       } else {
                                                                           if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 3) {
                                                                               return InputFitValidity3parameterMod.validateMainFit3ParModelInputData(strictVal);

                                                                           } else {
                                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 4) {                          
                                                                               // Offsets 4, 5 and 6 share the two-parameter
                                                                               // validator; offset 7 breaks the run before offsets
                                                                               // 8 and 9 return to it.
                                                                               return InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);                                            
                                                                               } else {
                                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 5) {
                                                                                       return InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);

                                                                                   } else {
                                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 6) {                          
                                                                                       return InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);                                            
                                                                                       } else {
                                                                                           if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 7) {
                                                                                               // Offset 7 is the only mode in this method that uses
                                                                                               // the one-parameter validator.
                                                                                               return InputFitValidity1parameterMod.validateMainFit1ParModelInputData(strictVal);

                                                                                           } else {
                                                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 8) {                          
                                                                                               return InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);                                            
                                                                                               } else {
                                                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 9) {
                                                                                                       return InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);

                                                                                                   } else {
                                                                                                       // The last block starts at numColloidModels +
                                                                                                       // numVirusModels + numAdsorptionModels and uses the
                                                                                                       // EltaNix classes, which share simple names with the
                                                                                                       // IxvaVia imports; the full package name here is
                                                                                                       // what selects the EltaNix version.
                                                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels) {                          
                                                                                                       return EltaNix.InputFitValidity2parameterMod.validateMainFit2ParModelInputData(strictVal);
                                                                                                       } else {
                                                                                                               // Only offsets 0 and 1 of the last block are
                                                                                                               // handled; any larger mode falls out of every branch
                                                                                                               // and reaches the failure message after the try
                                                                                                               // block.
                                                                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels + 1) {
                                                                                                               return EltaNix.InputFitValidity3parameterMod.validateMainFit3ParModelInputData(strictVal);

                                                                                                           }
                                                                                                       }
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                                       }
                                                                                   }
                                                                               }
                                                                           }
                                                                       }
                                                                   }
                                                               }
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }
               }

         }catch (Exception e){
                // Covers exceptions thrown by the chosen validator or while reading the GblVar
                // fields; the exception text is logged and the method returns false instead of
                // passing the exception up.
                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to select the correct fit validation model");
                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
                return false;
        }

        // Reached only when no comparison matched, so this message means the mode value has no
        // validator assigned, not that the input failed its checks.
        ErrorAndOutMessages.writeToSystemOut("Failed to select the correct fit validation model!");
        return false;
    }   


    /**
     * Picks the simulation-tab validator from GblVar.SimMode the same way the fitting-tab method
     * does, with the same block starts, the same mode-to-parameter-count layout and the same
     * first-match rule. Adding or moving a mode means editing both methods, otherwise one tab
     * would validate and the other would fall through to false. strictVal is passed through
     * unchanged.
     */
    public static boolean validateBasedOnSimmodeSimTab (boolean strictVal) {
    
        //
        //select the simulation validation based on the simulation mode
        //
        try{ 
               // The fixed block 0 to 7 again sends even modes to the instant simulation validator
               // and odd modes to the broad one.
               if ( GblVar.SimMode == 0) {
                   return CheckSimInstantInputValidity.validateSimInputData(strictVal);   

               } else {
                   if ( GblVar.SimMode == 1) {
                           return CheckSimBroadInputValidity.validateSimInputData(strictVal);

                   } else {
                       if ( GblVar.SimMode == 2) {
                          return CheckSimInstantInputValidity.validateSimInputData(strictVal);

                       } else {
                           if ( GblVar.SimMode == 3) {
                               return CheckSimBroadInputValidity.validateSimInputData(strictVal);

                           } else {
                               if ( GblVar.SimMode == 4) {
                                   return CheckSimInstantInputValidity.validateSimInputData(strictVal);

                               } else {
                                   if ( GblVar.SimMode == 5) {
                                           return CheckSimBroadInputValidity.validateSimInputData(strictVal);

                                   } else {
                                       if ( GblVar.SimMode == 6) {
                                           return CheckSimInstantInputValidity.validateSimInputData(strictVal);

                                       } else {
                                           if ( GblVar.SimMode == 7) {
                                                   return CheckSimBroadInputValidity.validateSimInputData(strictVal);

                                           } else {
                                               // At numColloidModels and the next three modes the
                                               // same even/odd choice is made. Example:
                                               // numColloidModels + 3 has odd offset 3 and runs the
                                               // broad simulation validator.
                                               if ( GblVar.SimMode == GblVar.numColloidModels) {
                                                   return CheckSimInstantInputValidity.validateSimInputData(strictVal);

                                               } else {
                                                   if ( GblVar.SimMode == GblVar.numColloidModels + 1) {
                                                       return CheckSimBroadInputValidity.validateSimInputData(strictVal);
                                                   } else {
                                                       if ( GblVar.SimMode == GblVar.numColloidModels + 2) {
                                                           return CheckSimInstantInputValidity.validateSimInputData(strictVal);

                                                       } else {
                                                           if ( GblVar.SimMode == GblVar.numColloidModels + 3) {
                                                               return CheckSimBroadInputValidity.validateSimInputData(strictVal);
                                                           } else {
                                                               // Offset 0 of the block at numColloidModels +
                                                               // numVirusModels goes to the four-parameter
                                                               // simulation validator and offset 1 to the
                                                               // five-parameter one, matching the fitting-tab
                                                               // layout.
                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels) {
                                                                   return InputSimValidity4parameterMod.validateSim4InputData(strictVal);

                                                               } else {
                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 1) {
                                                                       return InputSimValidity5parameterMod.validateSim5InputData(strictVal);

                                                                   } else {
                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 2) {
                                                                           return InputSimValidity3parameterMod.validateSim3InputData(strictVal);

                                                                       } else {
                                                                           // Offsets 2 and 3 share the three-parameter
                                                                           // simulation validator, and offsets 4 to 6 share the
                                                                           // two-parameter one.
                                                                           if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 3) {
                                                                               return InputSimValidity3parameterMod.validateSim3InputData(strictVal);

                                                                           } else {
                                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 4) {
                                                                                   return InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                               } else {
                                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 5) {
                                                                                       return InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                                   } else {
                                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 6) {
                                                                                           return InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                                       } else {
                                                                                           // Offset 7 is the only mode here that uses the
                                                                                           // one-parameter simulation validator; offsets 8 and
                                                                                           // 9 go back to the two-parameter one.
                                                                                           if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 7) {
                                                                                               return InputSimValidity1parameterMod.validateSim1InputData(strictVal);

                                                                                           } else {
                                                                                               if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 8) {
                                                                                                   return InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                                               } else {
                                                                                                   if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + 9) {
                                                                                                       return InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                                                   } else {
                                                                                                       // The block at numColloidModels + numVirusModels +
                                                                                                       // numAdsorptionModels uses the EltaNix simulation
                                                                                                       // validators, named by full package because the
                                                                                                       // IxvaVia classes imported above have the same
                                                                                                       // simple names.
                                                                                                       if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels) {
                                                                                                           return EltaNix.InputSimValidity2parameterMod.validateSim2InputData(strictVal);

                                                                                                       } else {
                                                                                                           // This is the highest mode handled; any larger value
                                                                                                           // skips every return and reaches the failure message
                                                                                                           // below.
                                                                                                           if ( GblVar.SimMode == GblVar.numColloidModels + GblVar.numVirusModels + GblVar.numAdsorptionModels  + 1) {    
                                                                                                               return EltaNix.InputSimValidity3parameterMod.validateSim3InputData(strictVal);
                                                                                                           }
                                                                                                       }
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                                       }
                                                                                   }
                                                                               }
                                                                           }
                                                                       }
                                                                   }
                                                               }
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }
               }
        }catch (Exception e){
                // Any exception from the chosen simulation validator is logged with its text and
                // turned into false, so callers only ever see a boolean.
                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to select the correct fit validation model");
                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
                return false;
        }

        // Reached only when the mode matched no branch, so nothing was validated at all.
        ErrorAndOutMessages.writeToSystemOut("Failed to select the correct fit validation model!");
        return false;
    } 
    
    
    /**
     * Checks every row of GblVar.ExpDataTableDataObs after a project is opened and returns false
     * at the first row whose concentration string or weight string ParseToDouble.isFloat rejects.
     * An empty table skips the loop and returns true. Example: rows ("1.5","1") and ("abc","1")
     * return false on the second row without looking at any later rows.
     */
    public static boolean validateExpTableDataOpenProject(){
        boolean evalSucceeded = true;
        int ir = 0;

        // size() is read on each pass, so the loop follows the list's length at that moment.
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) {
                    ir += 1;
                    // The concentration value is tested first; when it fails, the weight of the
                    // same row is never looked at.
                    if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString())){
                        evalSucceeded = false;
                        return evalSucceeded;
                    }               

                    // The weight is tested only after the concentration of the same row has
                    // passed.
                    if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString())){
                        evalSucceeded = false;
                        return evalSucceeded;
                    }
        }
        // Reached only when every row passed both tests, or when the table has no rows.
        return evalSucceeded;
    } 
    
    /**
     * Does the same check for GblVar.CoordTableDataObs: each row's time string and coordinate
     * string must pass ParseToDouble.isFloat. It returns false at the first failing row and true
     * for an empty table or when all rows pass.
     */
    public static boolean validateCoordTableDataOpenProject(){
        boolean evalSucceeded = true;
        int ir = 0;

        // Rows are checked in list order, so the first bad row ends the scan and later rows are
        // not read.
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
                    ir += 1;
                    // The time value of a row is tested before its coordinate value.
                    if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString())){
                        evalSucceeded = false;
                        return evalSucceeded;
                    }               

                    // The coordinate value is tested only when the time value of the same row
                    // passed.
                    if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString())){
                        evalSucceeded = false;
                        return evalSucceeded;
                    }
        }
        // True here means every row held two values that isFloat accepted, or that there were no
        // rows.
        return evalSucceeded;
    } 
    
}
