/*
 * Checks the inputs of a two-parameter model before a run, reading the static text fields and
 * check boxes of SampleController and the two observable tables in GblVar. The entry point,
 * validateMainFit2ParModelInputData, first fills the fields the model does not use. It then checks
 * the two initial parameters and calls, in order, the min/max boundary check, the experimental
 * table check and the coordinate table check. In strict mode it adds cross-checks for all-zero
 * parameters, row counts, initial values inside their boundaries and at least one selected check
 * box. The two table validators store their row counts in the static fields expCWNumSize and
 * expXtNumSize, which the entry point compares afterwards, so they must run before that
 * comparison. Bad fields are painted red on yellow, and every message goes through
 * ErrorAndOutMessages.writeToSystemOut.
 */
package EltaNix;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

public class InputFitValidity2parameterMod {

/**
 * Row count of GblVar.ExpDataTableDataObs, written by validateExpTableData only after every row
 * parses; after a failed pass it keeps the count from the last fully valid pass.
 */
public static int expCWNumSize=0;
/**
 * Row count of GblVar.CoordTableDataObs, written by the coordinate validators only after every row
 * passes.
 */
public static int expXtNumSize=0;

/**
 * Returns true when the inputs pass. With StrictVal true, every field must be numeric and any
 * problem fails. With StrictVal false, blank parameters are only warned about. The boundary check
 * or an exception returns false at once, while table failures only clear the flag so that both
 * tables are still counted.
 */
public static boolean validateMainFit2ParModelInputData(boolean StrictVal){
    String parameterStr[] = new String[2];  
    boolean emptyVar=false;
    boolean evalSucceeded=true;
    // Blank-field count, which can only grow in non-strict mode, since emptyVar is set only there;
    // in strict mode a blank field goes to the error branch.
    int warNumOfEmptyPar=0;
    String emptyValue=GblVar.nanString;
    int errorNumOfInvalidPar=0;
    
    try {
        
 //add dummy zero values to the models < 3 not needed fields
 addDummyData2parModels();
    
     
    parameterStr[0] =  SampleController.TextField1_st.getText();
    parameterStr[1] =  SampleController.TextField2_st.getText();
    
    
           
     //reset color in text Boxes in case they were changed
     SampleController.TextField1_st.setStyle(""); 
     SampleController.TextField2_st.setStyle("");
    
    for(int i=0; i<parameterStr.length;i++){
     emptyVar=false;    
     //check string if it is empty or if it does not require strinct validation    
     if(!StrictVal){
       // replaceAll treats emptyValue as a regular expression, so the marker text is matched as a
       // pattern, not as a literal.
       parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
       //remove white spaces
       parameterStr[i] = parameterStr[i].replaceAll("\\s+",""); 
     if (parameterStr[i].isEmpty() || parameterStr[i] == null) {
            emptyVar=true; } 
     }
     
    // Fields that parse need no further work here; their values are parsed again later by the
    // strict-only checks.
    if (!ParseToDouble.isFloat(parameterStr[i])){//it is not a float  
    
    // Index 0 maps to TextField1_st (Parameter A) and index 1 to TextField2_st (Parameter B); the
    // default branch is reached only if parameterStr grows without a matching case.
    switch (i) {
            case 0:
                    if(!emptyVar){
   SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
   SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");     
   ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
   errorNumOfInvalidPar++;
            } else {
            // A blank field is rewritten with the nanString marker and counted as a warning rather
            // than an error, which lets non-strict validation still succeed.
            SampleController.TextField1_st.setText(emptyValue);  
            warNumOfEmptyPar++;
            }
                    break;
            case 1:
                      if(!emptyVar){
  SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;"); 
  SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");   
  ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
 errorNumOfInvalidPar++;
                } else {
            SampleController.TextField2_st.setText(emptyValue);  
            warNumOfEmptyPar++;
            }
                break; 
            default:
                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                ErrorAndOutMessages.writeToSystemOut("Possible reason: Unexpected number of parameters!"); 
                evalSucceeded=false;
                return evalSucceeded;
        }
                     }
     }
    
     // Example: strict with A="abc" and B="2" gives 1 error and fails. Non-strict with A="" and
     // B="2" gives 1 warning and passes, and the warning is not printed while
     // GblVar.creatingProject is true.
     if(StrictVal){
       if(errorNumOfInvalidPar+warNumOfEmptyPar>0){
            ErrorAndOutMessages.writeToSystemOut("Error a number of "+Integer.valueOf(errorNumOfInvalidPar).toString()+" parameters need your attention!");
             evalSucceeded=false;
             } 
                 }else{
          if(errorNumOfInvalidPar>0){
            evalSucceeded=false;
                 }else if(warNumOfEmptyPar>0){
           if (!GblVar.creatingProject){ErrorAndOutMessages.writeToSystemOut("Warning a number of "+Integer.valueOf(warNumOfEmptyPar).toString()+" parameters were found empty!");}
           evalSucceeded=true;
        }else{
           evalSucceeded=true;
                    }
                 }
         //check if min max boundries evaluated succesfully
         if(!validateMainFitMinMaxBoundariesData(StrictVal)){
             ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
             return false;
         }
         //check if validation successful in exp table    
         if(!validateExpTableData()){
             ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
             evalSucceeded=false;
         }
         //check if validation successful in coord table    
         Boolean checkOrder =StrictVal;
         if(ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)){checkOrder=false;} 
        if(!validateCoordTableData(checkOrder)){
             ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
             evalSucceeded=false;
         }
      
      //the code below will not be able to run in non strict vaidation so we return  
      if(!StrictVal){return evalSucceeded;}
      
      // parse results are compared with 0f, widened to 0.0; both parameters at zero clears the
      // flag, but the following checks still run and may report more.
      if( ParseToDouble.parse( parameterStr[0]) ==0f && ParseToDouble.parse( parameterStr[1]) ==0f ){
          ErrorAndOutMessages.writeToSystemOut("We can't have all parameters zero. PLz try again");
          evalSucceeded=false; 
      }
      
      
     // Compares the counters set by the two table validators above. For example, 5 experimental
     // rows and 4 coordinate rows fail here and return at once.
     if(InputFitValidity2parameterMod.expCWNumSize!=InputFitValidity2parameterMod.expXtNumSize){
            ErrorAndOutMessages.writeToSystemOut("The number of concentrations and sampling times dont match. Found "+InputFitValidity2parameterMod.expCWNumSize+" Concetrations and "+ InputFitValidity2parameterMod.expXtNumSize+" Coordinates. Make sure the C, T columns are equal");
            evalSucceeded=false;
            return evalSucceeded;    
    
        }else if(InputFitValidity2parameterMod.expCWNumSize==0|| InputFitValidity2parameterMod.expXtNumSize==0){
            ErrorAndOutMessages.writeToSystemOut("The number of concetrations and sampling times can not be zero. Found "+InputFitValidity2parameterMod.expCWNumSize+" Concetrations and "+ InputFitValidity2parameterMod.expXtNumSize+" Coordinates. Make sure the C, T columns are not empty!");
            evalSucceeded=false;
            return evalSucceeded;    
        }
     
      // Re-reads the parameter and boundary fields and requires each initial value to lie inside
      // its inclusive [lower, upper] range.
      if(!validateMainParBoundariesRelations()){
          ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!"); 
            evalSucceeded=false;
            return evalSucceeded; 
      } 
     
      // Check boxes 1 and 2 pick which of A and B are fitted; a fit with neither selected is
      // rejected.
      if (!SampleController.CheckBox1_st.isSelected() && !SampleController.CheckBox2_st.isSelected()){
        ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fit. Please select one and then try again!");
        evalSucceeded=false;
        return evalSucceeded;      
      }   
         
 
  }catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
                evalSucceeded=false;
        }
    
   return evalSucceeded;
}


    //Strict == TRUE for stict validation and we go for fiting
    //Strict == FALSE for non stric validation and we go for simulation
    static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal){
    String [] parameterStr = new String[4];
    double [] parValue = new double[4];  
    boolean evalSucceeded= true;
    boolean emptyVar=false;
    int WarNumOfNanOnBoundaries=0;
    String emptyValue=GblVar.nanString;
    // Defaults written into blank boundary fields in non-strict mode, so that a simulation has
    // numeric limits.
    String lowerBoundarDefVal="0.00001";
    String upperBoundarDefVal="100";
    int errorNumOfInvalidPar=0;
    
        
    try { 
     
    parameterStr[0] =  SampleController.TextField10_st.getText();
    parameterStr[1] =  SampleController.TextField11_st.getText();
    parameterStr[2] =  SampleController.TextField19_st.getText();
    parameterStr[3] =  SampleController.TextField20_st.getText();
            
    
     //reset color  in case they were changed
     SampleController.TextField10_st.setStyle(""); 
     SampleController.TextField11_st.setStyle("");
     SampleController.TextField19_st.setStyle(""); 
     SampleController.TextField20_st.setStyle("");
    
    for(int i=0; i<parameterStr.length;i++){
     emptyVar=false;  
     if(!StrictVal){    
     parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
     //remove white spaces
     parameterStr[i] = parameterStr[i].replaceAll("\\s+",""); 
     if (parameterStr[i].isEmpty() || parameterStr[i] == null) {
            emptyVar=true;} 
     }
    
    // Only numeric text fills parValue; other entries stay 0.0, but strict mode returns before the
    // ordering check whenever any entry was not numeric.
    if (ParseToDouble.isFloat(parameterStr[i])){
     parValue[i]= ParseToDouble.parse(parameterStr[i]);  
    }else{//it is not a float  
    
    
    switch (i) {
            case 0:                    
                if(!emptyVar){
                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");  
                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                 errorNumOfInvalidPar++;
                 }else {
               // A blank lower boundary gets lowerBoundarDefVal written back into the field and
               // counts as a warning.
               SampleController.TextField10_st.setText(lowerBoundarDefVal);
               WarNumOfNanOnBoundaries++;
            }                    
                    break;
            case 1:
                     if(!emptyVar){
                    SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;"); 
                    SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                    ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                    errorNumOfInvalidPar++;
                     }else{
                     SampleController.TextField11_st.setText(lowerBoundarDefVal);
               WarNumOfNanOnBoundaries++;
                     }
                    break;
            
            case 2:
                if(!emptyVar){
                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
                SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                 errorNumOfInvalidPar++;
                }else {
               // A blank upper boundary gets upperBoundarDefVal written back into the field.
               SampleController.TextField19_st.setText(upperBoundarDefVal);
               WarNumOfNanOnBoundaries++;
            }                     
                            
                    break;
            case 3:  
                if(!emptyVar){
                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;");
                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                 errorNumOfInvalidPar++;
                 }else {
               SampleController.TextField20_st.setText(upperBoundarDefVal);
               WarNumOfNanOnBoundaries++;
            }                    
                    break; 
            default:
                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                ErrorAndOutMessages.writeToSystemOut("Possible reason unexpected number of parameters!");
                evalSucceeded=false;
                return evalSucceeded;
        }
     }
    }
    
    // Strict mode fails on any invalid or blank boundary before comparing pairs, so the pair
    // comparison only sees parsed values.
    if(StrictVal){
       if(errorNumOfInvalidPar+WarNumOfNanOnBoundaries>0){
            ErrorAndOutMessages.writeToSystemOut("Error a number of "+Integer.valueOf(errorNumOfInvalidPar).toString()+" boundaries need your attention!");
             evalSucceeded=false;
             return evalSucceeded;
             } 
        //check if the lower boundary has a bigger value than the uper boundary
        for(int i=0; i<2;i++){
          if(parValue[i]>parValue[i+2]){
             evalSucceeded=false;
            
            switch (i) {
            case 0:                    
                 SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;"); 
                 SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");  
                 ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
                 SampleController.TextField10_st.setText("0.0000001"); 
                 SampleController.TextField19_st.setText("30");       
                    break;
            case 1:
               SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
               SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); 
               SampleController.TextField11_st.setText("0.0000001"); 
               SampleController.TextField20_st.setText("30");
               ErrorAndOutMessages.writeToSystemOut("*Parameter B* upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");        
                    break;
            default:
                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                evalSucceeded=false; 
                return evalSucceeded;
        }
          }
        }
             } else{
          if(errorNumOfInvalidPar>0){
            evalSucceeded=false;
                 }else if(WarNumOfNanOnBoundaries>0){
           ErrorAndOutMessages.writeToSystemOut("Warning a number of "+Integer.valueOf(WarNumOfNanOnBoundaries).toString()+" boundaries were found empty and had their values set to deafult!");
           evalSucceeded=true;
        }else{
           evalSucceeded=true;
                    }
                 }
            
    } catch (Exception ex) {       
        ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values" );
           evalSucceeded=false;
        }
   return evalSucceeded;
}
    
    /**
     * Walks every experimental row and requires both string columns to pass isFloat. The first
     * failure returns false without updating expCWNumSize. An empty table gives a count of 0 and
     * returns true, which the strict count check then rejects.
     */
    public static boolean validateExpTableData(){
       boolean evalSucceeded=true; 
       int ir=0;
       String item=""; 
       for (int i=0;i<GblVar.ExpDataTableDataObs.size();i++){ 
            ir++; 
            item=GblVar.ExpDataTableDataObs.get(i).getExpCfoundString();//column 1       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;
                }  
            item=GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString();//column 2       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;  
                }     
           }
           expCWNumSize=ir; 
       return evalSucceeded;
    }
    
     /**
      * Same row-by-row column checks as validateCoordTableData, but without the Time order check;
      * it also sets expXtNumSize.
      */
     public static boolean validateCoordTableData_old(){
       boolean evalSucceeded=true;  
       int ir=0;
       String item="";
       
       for (int i=0;i<GblVar.CoordTableDataObs.size();i++){ 
            ir++; 
            item=GblVar.CoordTableDataObs.get(i).getCoordTFoundString();//column 1       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;
                }
           // When the X column is hidden, the X of each row is overwritten with "0" instead of
           // being validated, so every row still carries numeric X text.
           if(!SampleController.coordinateTableXcoordColumn_st.isVisible()){GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
                }else{  
            item=GblVar.CoordTableDataObs.get(i).getCoordXFoundString();//column 2       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;
                }        
           } 
          } 
           expXtNumSize=ir;
       
       return evalSucceeded;  
    }
     
     
      /**
       * Validates the coordinate table row by row; the first non-numeric Time value, or a visible
       * non-numeric X value, returns false. With StrictVal it also requires the Time values to be
       * non-decreasing.
       */
      public static boolean validateCoordTableData(boolean StrictVal){
       boolean evalSucceeded=true;  
       int ir=0;
       String item="";
       // tmpDbv1 holds the previous row's Time; starting at -1, the first row passes the order
       // check whenever its Time is at least -1.
       double tmpDbv1=-1d,tmpDbv2=0;
       
       for (int i=0;i<GblVar.CoordTableDataObs.size();i++){ 
            ir++; 
            item=GblVar.CoordTableDataObs.get(i).getCoordTFoundString();//column 1       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;
                }
           if(!SampleController.coordinateTableXcoordColumn_st.isVisible()){GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
                }else{  
            item=GblVar.CoordTableDataObs.get(i).getCoordXFoundString();//column 2       
                if(!ParseToDouble.isFloat(item)){
                    evalSucceeded=false; 
                    return evalSucceeded;
                }        
           }
           
          //if strict validation that is we proceed to simulation or
          //to fit we also chack if the XT coordinates are given in incremental order
        if(StrictVal){
            tmpDbv2=ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString());
             
            
            // Equal consecutive times pass and only a decrease fails. For example, 0,1,1,3 passes,
            // while 0,2,1 fails at the third row.
            if(tmpDbv1>tmpDbv2){  
                ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                evalSucceeded=false; 
                return evalSucceeded;
            }
            tmpDbv1= tmpDbv2;
        }
      } 
          // Set only when every row passed, so a failed pass leaves the previous count in place.
          expXtNumSize=ir;
          
       return evalSucceeded;  
    }
    

//check if inits par values and the boundaries make sense
    static boolean validateMainParBoundariesRelations(){
    int numParsTocheck=2;
    String[] parameterStr  = new String[numParsTocheck];
    String[] parameterBndStr  = new String[2*numParsTocheck];
    double[] parBndValue  = new double[2*numParsTocheck];
    double[] parValue = new double[numParsTocheck];
    int errorNumOfInvalidPar=0;
    boolean evalSucceeded=true;
    
       
    try { 
     
    parameterStr[0] =  SampleController.TextField1_st.getText(); //column 1
    parameterStr[1] =  SampleController.TextField2_st.getText();
            
    
    parameterBndStr[0] =  SampleController.TextField10_st.getText(); //lower boundary
    parameterBndStr[1] =  SampleController.TextField11_st.getText(); //lower boundary
    parameterBndStr[2] =  SampleController.TextField19_st.getText(); //upper boundary
    parameterBndStr[3] =  SampleController.TextField20_st.getText();        
            
    for(int i=0; i<parameterStr.length;i++){    
    // Initial value i, lower boundary i and upper boundary i+2 must all parse; otherwise the three
    // texts are printed and the method returns false at once.
    if (!ParseToDouble.isFloat(parameterStr[i]) || !ParseToDouble.isFloat(parameterBndStr[i])
            || !ParseToDouble.isFloat(parameterBndStr[i+numParsTocheck])){//it is not a float  
      ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
      ErrorAndOutMessages.writeToSystemOut("Values found are: (1) "+parameterStr[i]+"(2) "+parameterBndStr[i]+"(3) "+parameterBndStr[i+numParsTocheck]);       
      return false;
     }               
     parValue[i]= ParseToDouble.parse(parameterStr[i]);
     parBndValue[i]= ParseToDouble.parse(parameterBndStr[i]);
     parBndValue[i+numParsTocheck]= ParseToDouble.parse(parameterBndStr[i+numParsTocheck]);
    
    // Bounds are inclusive. Example: A=0.5 with bounds 0.00001 and 100 passes, while A=150 is
    // highlighted and counted.
    if(parValue[i]<parBndValue[i] || parValue[i]>parBndValue[i+numParsTocheck] ){
        switch (i) {
            case 0:                    
              SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
              SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");  
              ErrorAndOutMessages.writeToSystemOut("Initial *Parameter A* value was out of boundaries!");
                 errorNumOfInvalidPar++;                          
                    break;
            case 1:
                     
                  SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;"); 
                  SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                  ErrorAndOutMessages.writeToSystemOut("Initial *Parameter B* value was out of boundaries!");
                    errorNumOfInvalidPar++;                       
                    break;                    
            default:
                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                evalSucceeded=false;
                return evalSucceeded;
        }
    }     
    }
        // All parameters are checked before this point, so every out-of-range field is highlighted
        // in one pass.
        if(errorNumOfInvalidPar>0){
            ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
            ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
             return false;    
        } 
    
      
   
    } catch (Exception ex) {       
        ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. " );
        ErrorAndOutMessages.writeToSystemOut("Original Error: "+ex.toString());
           return false;
        }
   
    return true;
}

/**
 * Fills the fields the two-parameter model does not use: 3–9 and 12–18 get "0", and 21–27 get
 * "100". It returns false after reporting any exception.
 */
private static boolean addDummyData2parModels (){
try{ 
  SampleController.TextField3_st.setText("0");
  SampleController.TextField4_st.setText("0"); 
  SampleController.TextField5_st.setText("0"); 
  SampleController.TextField6_st.setText("0"); 
  SampleController.TextField7_st.setText("0"); 
  SampleController.TextField8_st.setText("0"); 
  SampleController.TextField9_st.setText("0"); 
     
   //add dummy data
   SampleController.TextField12_st.setText("0");
   SampleController.TextField13_st.setText("0");
   SampleController.TextField14_st.setText("0");
   SampleController.TextField15_st.setText("0");
   SampleController.TextField16_st.setText("0");
   SampleController.TextField17_st.setText("0");
   SampleController.TextField18_st.setText("0");
   SampleController.TextField21_st.setText("100");
   SampleController.TextField22_st.setText("100"); 
   SampleController.TextField23_st.setText("100"); 
   SampleController.TextField24_st.setText("100"); 
   SampleController.TextField25_st.setText("100"); 
   SampleController.TextField26_st.setText("100"); 
   SampleController.TextField27_st.setText("100"); 
   
   return true;
}catch(Exception ex){
     ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
     ErrorAndOutMessages.writeToSystemOut("Original error: "+ex.toString());
     return false;
    
}
}


}
