package IxvaVia;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Static checks for the three-parameter fit form. They read SampleController text fields, restyle
 * and rewrite those fields, write messages through ErrorAndOutMessages, and update the two row
 * counts below.
 */
public class InputFitValidity3parameterMod {

    
    /**
     * Row count of the experimental table. validateExpTableData writes it only after every row
     * converts, and a failing call leaves the previous value.
     */
    public static int expCWNumSize = 0;
    /**
     * Row count of the coordinate table, written by validateCoordTableData under the same rule.
     * The strict main check requires it to equal expCWNumSize.
     */
    public static int expXtNumSize = 0;
    
   
        
    
        /**
     * Validate Main Fit set 3 parameter input Data
     * 
     *  validate the input arguments and if succeeds they are loaded to global variables
     * @param StrictVal TRUE to raise error in case of empty data, FALSE for just a warning message
     * @return TRUE if the validation was OK or FALSE if failed
     */
    public static boolean validateMainFit3ParModelInputData(boolean StrictVal){
       // The main  parameters
       String[]  parameterStr= new String[3];
       boolean    emptyVar = false;
       boolean evalSucceeded = true;
       int warNumOfEmptyPar=0;
       String  emptyValue = GblVar.nanString;
       int errorNumOfInvalidPar=0;
     
    
       try{
           
           // first let's load in dummy data to the text fields not used by the 3 parameter models
           addDummyData3parModels();
           // put the textfields parameters values to an array
           parameterStr[0] = SampleController.TextField1_st.getText();
           parameterStr[1] = SampleController.TextField2_st.getText();
           parameterStr[2] = SampleController.TextField3_st.getText();
           
           // clear the previous style
          SampleController.TextField1_st.setStyle("");
          SampleController.TextField2_st.setStyle("");
          SampleController.TextField3_st.setStyle("");
           
           
           
           // check every parameter value
           for (int i = 0; i < parameterStr.length ; i++){
               // Only the non-strict pass looks for empty fields. In strict mode emptyVar stays
               // false, so a blank field fails isFloat and is counted as an invalid parameter.
               if (StrictVal==false){
                   // emptyValue is passed to replaceAll as a regular expression, so any pattern
                   // characters in GblVar.nanString take effect. Stripping that marker and all
                   // whitespace makes a field that holds only the marker or blanks count as empty.
                   parameterStr[i] = parameterStr[i].replaceAll( emptyValue , "");
                   parameterStr[i] = parameterStr[i].replaceAll( "\\s+", "");
                   if ( (parameterStr[i].isEmpty()) && (parameterStr[i] != null) ){
                       emptyVar=true;
                   }
                   else{
                       emptyVar=false;
                   }
                    
                
                }
               
               
               
               if (! ParseToDouble.isFloat(parameterStr[i])){
                  switch (i) {
                      case 0:
                          if (emptyVar==false){ 
                            SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;");
                            // This call replaces the style set just above, so the field ends with
                            // red text on yellow.
                            SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            
                            ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                            errorNumOfInvalidPar++;
                                
                           }
                           else{
                             // Writing the marker back means the next non-strict pass strips it
                             // again and still treats the field as empty.
                             SampleController.TextField1_st.setText(emptyValue); 
                             warNumOfEmptyPar++;
                           }
                           break;
                      case 1: 
                         if (emptyVar==false){ 
                           SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;");
                           SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                           ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                           errorNumOfInvalidPar++;
                         }
                         else{
                          SampleController.TextField2_st.setText(emptyValue);
                          warNumOfEmptyPar++;
                         }                          
                           break; 
                       case 2: 
                         if (emptyVar==false){ 
                           SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
                           SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                           ErrorAndOutMessages.writeToSystemOut("*Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                           errorNumOfInvalidPar++;
                         }
                         else{
                          SampleController.TextField3_st.setText(emptyValue);
                          warNumOfEmptyPar++;
                         }                           
                           break; 
                           
                      // Reached only if the loop bound grows past the three cases, and it aborts
                      // the whole validation.
                      default:
                           ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                           evalSucceeded=false;
                           return evalSucceeded;
                             }// end of Switch
                 }             
               
               
           } // end of creating the values 
           // if StrictVal==true then make it strict
            if (StrictVal==true){
               // In strict mode an empty field counts the same as an invalid one and fails the
               // check.
               if (errorNumOfInvalidPar+warNumOfEmptyPar>0){
                   ErrorAndOutMessages.writeToSystemOut("Error a number of "+Integer.valueOf(errorNumOfInvalidPar).toString() +" parameters need your attention!");
                   evalSucceeded=false;
               }
                    
            }//  end of case StrictVal==true
            else{
                if (errorNumOfInvalidPar>0){
                    evalSucceeded=false;
                }
                else if (warNumOfEmptyPar>0){
                   // The empty-field warning is suppressed while a project is being created. The
                   // result is true either way.
                   if (GblVar.creatingProject==false){
                   ErrorAndOutMessages.writeToSystemOut("Warning a number of "+Integer.valueOf(warNumOfEmptyPar).toString() + " parameters were found empty!");
                    }
                  evalSucceeded=true;
                }
               else
                   evalSucceeded=true;
            }
         

           // now validate the MIN MAX boundaries if data were given
           
        if (!validateMainFitMinMaxBoundariesData(StrictVal)){
            ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
            return false;
        }
         
        // validate the Experimental data
         if (validateExpTableData()==false){
           ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
           evalSucceeded=false;
          }
         
        // validate the CoordTableData data
         Boolean checkOrder=StrictVal;
         // Equilibrium adsorption runs skip the time-order check even in strict mode, but
         // conversion to numbers is still checked.
         if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode))
          checkOrder=false;
         
         // Besides checking, this call writes "0" into the X text of every coordinate row when the
         // X column is hidden. It sets expXtNumSize only when every row passes.
         if (validateCoordTableData(checkOrder)==false){
            ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
            evalSucceeded=false;
    }
          
        // Non-strict runs stop here. The all-zero check, the row-count match, the
        // initial-within-bounds check and the fit checkbox check apply only in strict mode.
        if (StrictVal==false)
            return evalSucceeded;
         
         
        // check that we do not have zero model paramaters
        if ((ParseToDouble.parse(parameterStr[0]))==0 && (ParseToDouble.parse(parameterStr[1]) ==0) && (ParseToDouble.parse(parameterStr[2])==0) ){
            ErrorAndOutMessages.writeToSystemOut("We can't have all parameters zero. PLz try again");
            evalSucceeded=false;
        }
       // Each count comes from the last call that passed its table, so a table that failed above
       // keeps the count from an earlier call. Only row counts are compared: for example, 12
       // experimental rows against 11 coordinate rows fails here.
       if (expCWNumSize!=expXtNumSize){
          ErrorAndOutMessages.writeToSystemOut(  "The number of concentrations and sampling times dont match. Found " +expCWNumSize +" Concetrations and "+expXtNumSize+ " Coordinates. Make sure the C, T columns are equal"  );
           evalSucceeded=false;
           return evalSucceeded;
       }
        // The counts are equal at this point, so this fires only when both tables are empty.
        if ((expCWNumSize==0)|| (expXtNumSize==0)){
          ErrorAndOutMessages.writeToSystemOut(  "The number of concetrations and sampling times can not be zero. Found " +expCWNumSize +" Concetrations and "+expXtNumSize+ " Coordinates. Make sure the C, T columns are not empty!"  );
           evalSucceeded=false;
           return evalSucceeded;
       }
          
         // Check that the model parameter has initial values that are inside the boundaries
        if (!validateMainParBoundariesRelations()) {
            ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
            evalSucceeded=false;
            return evalSucceeded;
        }
        
        // check that at least one parameter was selected to be evaluated in data fitting
        if (!(SampleController.CheckBox1_st.isSelected() ||SampleController.CheckBox2_st.isSelected() || SampleController.CheckBox3_st.isSelected()  )) {
           ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fit. Please select one and then try again!" );
           evalSucceeded=false;
        }
       }
       catch (Exception ex){

            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
            evalSucceeded=false;
        }    
     
       return evalSucceeded;
    }
    
     /**
     * validates the Model Parameter's lower and upper boundaries given by the user
     * 
     * Verifies that the values for lower and upper bounds can be converted to numbers.
     * Also validates that the lower bound value is lower or equal to upper bound value for each parameter
     * 
     * @param StrictVal TRUE to raise error in case of empty data, FALSE for just a warning message
     * @return TRUE if the validation was OK or FALSE if failed
     */
     
     static  boolean validateMainFitMinMaxBoundariesData(boolean StrictVal)   {
        
       // The main  parameters Boundaries 
       String[]  parameterStr= new String[6];
       // Indexes 0 to 2 hold the lower bounds of A, B and C, and 3 to 5 the matching upper bounds,
       // so pair i is compared with i+3.
       double[]  parValue = new double[6];
       boolean evalSucceeded = true;
       boolean    emptyVar = false;
       int WarNumOfNanOnBoundaries=0;
       String   emptyValue = GblVar.nanString;
       // Text written into an empty lower-bound field in non-strict mode. parValue for that slot
       // stays 0 during this call.
       String   lowerBoundarDefVal= "0.00001"; //default lower bound value
       String   upperBoundarDefVal= "100";   //default upper bound value
       int errorNumOfInvalidPar=0;
       
       
       try{
           // put the textfields Lower and Upper Boundaries values to an array
           parameterStr[0] = SampleController.TextField10_st.getText();    //lowerA
           parameterStr[1] = SampleController.TextField11_st.getText();    //lowerB
           parameterStr[2] = SampleController.TextField12_st.getText();    //lowerC
           parameterStr[3] = SampleController.TextField19_st.getText();    //UpperA           
           parameterStr[4] = SampleController.TextField20_st.getText();    //UpperB           
           parameterStr[5] = SampleController.TextField21_st.getText();    //UpperC
           

           
           // clear the previous style
           SampleController.TextField10_st.setStyle("");
           SampleController.TextField11_st.setStyle("");
           SampleController.TextField12_st.setStyle("");
           SampleController.TextField19_st.setStyle("");
           SampleController.TextField20_st.setStyle("");
           SampleController.TextField21_st.setStyle("");
           
   
           // first check that the values of all TEXTFIELDS can be converted to numbers, empty ones get default values 
           for (int i = 0; i < 6 ; i++){
                 // Same empty-field rule as for the main parameters. Only non-strict mode strips
                 // the marker and whitespace, and an empty bound then gets a default text instead
                 // of an error.
                 if (StrictVal==false){
                   parameterStr[i] = parameterStr[i].replaceAll( emptyValue , "");
                   parameterStr[i] = parameterStr[i].replaceAll( "\\s+", "");
                   if ( (parameterStr[i].isEmpty()) && (parameterStr[i] != null) ){
                       emptyVar=true;
                   }
                   else{
                       emptyVar=false;
                   }
                    
                
                 }
              
                // Slots whose text does not parse keep Java's default of 0.0. The ordering check
                // below runs only in strict mode, where any such slot has already made the method
                // return.
                if(ParseToDouble.isFloat(parameterStr[i])){
                     parValue[i] = ParseToDouble.parse(parameterStr[i]); 
                  
               }
               else{ //mark invalid textfields or put default values to empty ones
                   
                   switch (i) {
                           case 0:
                               if (emptyVar==false){
                                  SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                  SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                  ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                  errorNumOfInvalidPar++;
                                }
                                else{
                                    SampleController.TextField10_st.setText(lowerBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                     
                                }
                               break;
                           case 1:  

                              if (emptyVar==false){ 
                                 SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;");
                                 SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                 ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                 errorNumOfInvalidPar++;
                               }
                                else{
                                    SampleController.TextField11_st.setText(lowerBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }                          
                               break; 
                           case 2: 
                             
                              if (emptyVar==false){ 
                                 SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
                                 SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");       
                                ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                 errorNumOfInvalidPar++;
                                 
                              }
                                else{
                                    SampleController.TextField12_st.setText(lowerBoundarDefVal);  
                                    WarNumOfNanOnBoundaries++;
                                }                           
                               break;  
                           case 3:  
                                 
                            if (emptyVar==false){              
                              SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;");
                              SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");  
                                 ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead");
                                 errorNumOfInvalidPar++;
                            }
                            else{
                              SampleController.TextField19_st.setText(upperBoundarDefVal); 
                              WarNumOfNanOnBoundaries++;
                            }
                                 break;          
                                 
                           case 4:  
                                  
                              if (emptyVar==false){  
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");       
                                 ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead");
                                 errorNumOfInvalidPar++;
                              }
                                else{
                                    SampleController.TextField20_st.setText(upperBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }                                
                                 break;  
                                 
                            case 5: 
                                
                              if (emptyVar==false){ 
                                  SampleController.TextField21_st.setStyle("-fx-text-inner-color: red;");
                                  SampleController.TextField21_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");    
                                   ErrorAndOutMessages.writeToSystemOut("Upper boundary  *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead");
                                    errorNumOfInvalidPar++;
                                   
                              }
                              else{
                                     SampleController.TextField21_st.setText(upperBoundarDefVal);
                                     WarNumOfNanOnBoundaries++;
                             }                                 
                                 break; 

                            default:
                                     ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                     evalSucceeded=false;
                                     return evalSucceeded;
                                     }// end of Switch
                 } //end of else
                 
      }   
          // if StrictVal==true then do the checkings in a strict way and return FALSE in case of any error
          if (StrictVal==true){
              
              //if there were invalid or empty inputs then report and return FALSE
              if (errorNumOfInvalidPar+WarNumOfNanOnBoundaries>0){
                   ErrorAndOutMessages.writeToSystemOut("Error a number of "+Integer.valueOf(errorNumOfInvalidPar).toString() +" boundaries need your attention!");
                   evalSucceeded=false;
                   return evalSucceeded;
              }
              
              
               // Equal bounds pass; only a lower bound strictly above its upper bound fails. For
               // example, lower 5 and upper 2 for A resets both fields to 0.0000001 and 30, and
               // the method returns false. The loop keeps going, so all three pairs are checked
               // and reset in one pass.
               for (int i = 0; i < 3 ; i++){
                       if ( parValue[i] >parValue[i+3])
                       {
                       // if lower boundary value is larger than upper boundary then replace them by default values and then report to user
                               evalSucceeded=false;
                               
                               switch (i) {

                                   case 0: 
                                         SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;");
                                         SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");       
                                         ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
                                         // These reset values differ from the empty-field defaults
                                         // above, which are 0.00001 and 100.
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
                                   case 2:   
                                       
                                         SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
                                         SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");       
                                         SampleController.TextField12_st.setText("0.0000001"); 
                                         SampleController.TextField21_st.setText("30");
                                         
                                         ErrorAndOutMessages.writeToSystemOut("*Parameter C*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead");
                                     break; 
                                       default:
                                         ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                         evalSucceeded=false;
                                         return evalSucceeded;
                               }  //end of switch


                        }// end of lower larger than upper
                  } // end of for
               return evalSucceeded;
              
            }//  end of case StrictVal==true
            else{
                
                  // Per-field messages were already written, so no summary is added before
                  // returning false.
                  if (errorNumOfInvalidPar>0){
                     evalSucceeded=false;
                     return evalSucceeded;
                  }
                else if (WarNumOfNanOnBoundaries>0){
                  // Unlike the main parameter check, this warning is written even while a project
                  // is being created.
                  ErrorAndOutMessages.writeToSystemOut("Warning a number of "+Integer.valueOf(WarNumOfNanOnBoundaries).toString() + " boundaries were found empty and had their values set to deafult!");
                  evalSucceeded=true;
                  return evalSucceeded;
                  }
               else {
                    evalSucceeded=true;
                    return evalSucceeded;
                }
            }
       }//end of try
       catch (Exception ex){

            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
            evalSucceeded=false;
            return evalSucceeded;
        }    
    }
     
  

     
     
     
 /** that function will check the relationship between the main parameter and its low and upper boundary
     * 
     * Verifies that the initial value of each main parameter lies between its lower and upper bound
     * 
     *
     * @return TRUE if the check was successful FALSE if not
     */
    static boolean validateMainParBoundariesRelations()
    {
        // The bounds array uses the same layout as in the boundary check: lower bounds at 0 to 2,
        // upper bounds at 3 to 5.
        int numParsTocheck=3; //because we want to check main parameters A,B,C
        String[]  parameterStr= new String[numParsTocheck];
       String[]  parameterBndStr= new String[2*numParsTocheck];
        double[] parBndValue = new double[2*numParsTocheck];
        double[] parValue= new double[numParsTocheck];
        int errorNumOfInvalidPar=0;
        boolean evalSucceeded = true;
        
        try
        {
       
       
        // put the textfields parameters values to an array
        parameterStr[0]=SampleController.TextField1_st.getText();
        parameterStr[1]=SampleController.TextField2_st.getText();
        parameterStr[2]=SampleController.TextField3_st.getText();

        // put the parameter Boundary values to an array (lower bounds first, then upper bounds)
         parameterBndStr[0]=SampleController.TextField10_st.getText();
         parameterBndStr[1]=SampleController.TextField11_st.getText();
         parameterBndStr[2]=SampleController.TextField12_st.getText();
         parameterBndStr[3]=SampleController.TextField19_st.getText();
         parameterBndStr[4]= SampleController.TextField20_st.getText();
         parameterBndStr[5]= SampleController.TextField21_st.getText();
        


           // now check if values for main parameters are inside the boundaries defined by the user
              
             for (int i = 0; i < numParsTocheck; i++)
             {
               // A non-numeric value ends the check at once without highlighting. The raw texts
               // are echoed so the user can see which one failed.
               if ( !ParseToDouble.isFloat(parameterStr[i]) || ! ParseToDouble.isFloat(parameterBndStr[i]) || ! ParseToDouble.isFloat(parameterBndStr[i+numParsTocheck] ))
               {
                   ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
                   ErrorAndOutMessages.writeToSystemOut("Values found are: (1) " +parameterStr[i] + "(2) " +parameterBndStr[i] + "(3) " + parameterBndStr[i+numParsTocheck]);
                   return false;
               }
              else
              {
                parValue[i]=ParseToDouble.parse(parameterStr[i]);
                parBndValue[i]=ParseToDouble.parse(parameterBndStr[i]);
                parBndValue[i+numParsTocheck]= ParseToDouble.parse(parameterBndStr[i+numParsTocheck]);                      
              }
              
                 // Bounds are inclusive. For example, with lower 0.1 and upper 10, an initial
                 // value of 10 passes, while 10.5 is marked and counted.
                 if ( (parValue[i]<parBndValue[i]) || (parValue[i]>parBndValue[i+numParsTocheck])  ) 
                 {
                     switch (i) {
                         
                          case 0:
                            // The styles of fields 1 to 3 are not cleared here. The main check
                            // clears them before calling, so a highlight shown here comes from
                            // this run.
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
                          case 2:
                            SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;");
                            SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                            ErrorAndOutMessages.writeToSystemOut("Initial *Parameter C* value was out of boundaries!"); 
                            errorNumOfInvalidPar++;
                             break;  
                         default: 
                             ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                             evalSucceeded=false;
                             return evalSucceeded;
                     }//  end of Switch
                     
                  
             } 
           } //end of FOR numofParameterToCheck
               
            if (errorNumOfInvalidPar>0)
             { 
                ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
                ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
                 return false;
             }
               
        return true; 
        } // end of Try
        catch (Exception e)
        {
             ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. ");
             ErrorAndOutMessages.writeToSystemOut("Original Error: "+ e.toString()) ;
             return false;
        }
    
    }

    
    
    
   
    
     /** Will check the contents on the Experimental Table View to see if all the values can be converted to DOUBLE
     *  
     * @return TRUE if converion of values was OK otherwise FALSE
     */
    
    public static boolean validateExpTableData(){
        
      
         // ir ends equal to the table size, and an empty table gives 0 and returns true.
         boolean evalSucceeded=true; 
         int ir=0;
    
        
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++)         
        { 
           ir++;
           //check the Experimental Concentration column
            if (!ParseToDouble.isFloat( GblVar.ExpDataTableDataObs.get(i).getExpCfoundString())) 
           {
               // The first row whose concentration or weight text fails stops the loop without a
               // message. The caller reports the failure, and expCWNumSize keeps its earlier
               // value.
               evalSucceeded=false;
               return evalSucceeded;
            } 
            //check the Experimental Weight column
            if (!ParseToDouble.isFloat( GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString())) 
           {
               evalSucceeded=false;
               return evalSucceeded;
            }          
               
         }//  end of for
        
        expCWNumSize=ir;
        return evalSucceeded;
    }
  
    
     /** Will check the contents on the Coordinate Table View to see if all the values can be converted to DOUBLE
     *  
     * @param StrictVal TRUE to also check that the T column values are in increasing order, FALSE to skip that check
     * @return TRUE if conversion of values was OK otherwise FALSE
     */   
    public static boolean validateCoordTableData(boolean StrictVal){
        
      
         boolean evalSucceeded=true;
         int ir=0;
          // tmpDbv1 starts at -1, so in strict mode a first T value below -1 already counts as out
          // of order.
          double tmpDbv1=-1, tmpDbv2=0;
        
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++)         
        { ir++;
           //check the T column
            if (!ParseToDouble.isFloat( GblVar.CoordTableDataObs.get(i).getCoordTFoundString())) 
            {
               evalSucceeded=false;
                return evalSucceeded;
             } 
           
            //check the X column if is set
            if (SampleController.coordinateTableXcoordColumn_st.isVisible()==false) 
            {
               // This overwrites the row's stored X text, not just the result of the check.
               GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
             } 
             else  if (!ParseToDouble.isFloat( GblVar.CoordTableDataObs.get(i).getCoordXFoundString())) 
            {
               evalSucceeded=false;
                return evalSucceeded;
             } 
            
            // The required order is non-decreasing. For example, T values 0, 0, 1 pass, while 0,
            // 2, 1 fail on the third row.
            if (StrictVal==true) //if that is set  then check that the values of T column are in an increasing order as requested by Data Solver
             //we report an error if the time values are not in increasing order
             {
                tmpDbv2= ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString()); 
                if ((tmpDbv1)>(tmpDbv2)){
                   ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                   ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                   evalSucceeded=false;
                   return evalSucceeded;
                    
                } 
                 tmpDbv1=tmpDbv2;
             }
         
                  
               
         }//  end of for
       
        // Set only when every row passed; any early return leaves the earlier count in place.
        expXtNumSize=ir;
         return evalSucceeded;
    }
    

    
     /**
      *  Fills the parameter and boundary textFields that are not needed for the 3parameter fittings with dummy values
      */
     private static boolean addDummyData3parModels(){
      try 
       { 
           
           // set them to dummy values  X1 ,X2, X3,X4, X5,X6 , we set them 0    
           SampleController.TextField4_st.setText("0");SampleController.TextField5_st.setText("0");SampleController.TextField6_st.setText("0");SampleController.TextField7_st.setText("0");SampleController.TextField8_st.setText("0");SampleController.TextField9_st.setText("0");                      
                          // set them to dummy lowerBound values 
                  SampleController.TextField13_st.setText("0");SampleController.TextField14_st.setText("0");SampleController.TextField15_st.setText("0");SampleController.TextField16_st.setText("0");SampleController.TextField17_st.setText("0");SampleController.TextField18_st.setText("0");                      
                                    // set them to dummy upperBound values 
           SampleController.TextField22_st.setText("100");SampleController.TextField23_st.setText("100");SampleController.TextField24_st.setText("100");SampleController.TextField25_st.setText("100");SampleController.TextField26_st.setText("100");SampleController.TextField27_st.setText("100");
           return true;
       }
       catch(Exception e)
       {
           ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
           ErrorAndOutMessages.writeToSystemOut("Original error: "+ e.toString()) ;
           return false;
       }
        
    }  
    
   
 
}
