/*
 * Checks the three-parameter fitting form before a fit starts or a project is saved, reading
 * JavaFX text fields through SampleController and the shared tables in GblVar.
 * validateMainFit3ParModelInputData is the entry point: it fills the fields a three-parameter
 * model does not use, parses the three start values, then calls the boundary check, the
 * experimental table check and the coordinate table check in that order. In strict mode it goes on
 * to check the row counts, the start values against their boundaries and the fit checkboxes.
 * StrictVal picks between a lenient check, where blank fields are tolerated and rewritten, and a
 * strict pre-fit check, where any unparsable field fails. The two static counters are written by
 * the table checks and read afterwards by the entry point, so the table checks must run first in
 * each pass. Problems are reported through ErrorAndOutMessages and by painting the offending field
 * red on yellow.
 */
package EltaNix;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import misc.GblVar;
import misc.ModelTypeIsInstantOrBroad;
import misc.ParseToDouble;

/**
 * Holds only static members, so every call works on the shared controller fields and on the two
 * count fields below, which keep their values between calls.
 */
public class InputFitValidity3parameterMod
{
    //VARIABLES
    //TimeSpanDependent variables
    //These hold the number of concentration and time entries and are used to 
    //make sure C and t match
    public static int expCWNumSize =0;
    /**
     * expCWNumSize is written only by validateExpTableData and expXtNumSize only by
     * validateCoordTableData, each only after every row passes, so a failing table leaves the
     * count from its last successful pass.
     */
    public static int expXtNumSize =0;
    
    //PUBLIC MEMBERS
    //Validate Start parameters, boundaries and their relations
    public static boolean validateMainFit3ParModelInputData(boolean StrictVal)
    {
        // The three start values sit in TextField1_st to TextField3_st; index i of parameterStr
        // maps to field i+1 and to case i of the switch below.
        int SizOfParams = 3;
        
        //I use this to convert the TextBoxes values to numbers
        String[] parameterStr = new String[SizOfParams];
        
        /*
        When true then parameter is empty
        */
        boolean emptyVar =false;
        
        
        /*
        true= ready to fit,
        false= can't start fitting due to errors
        */
        boolean evalSucceeded=true;
        
        /*
        this holds a number value showing how many parameters had empty values
        */
        int warNumOfEmptyPar=0;//pars
        
        /*
            Holds the variable to check for text boxes values of nan in case of empty input.
        */
        String emptyValue=GblVar.nanString;
        
        /*
            When errorNumOfInvalidPar>0 then cant start fitting
        */
        int errorNumOfInvalidPar=0;
        
        // The dummy values go in first, so that fields 4 to 9, 13 to 18 and 22 to 27, which this
        // check does not read, hold fixed numbers rather than leftover text. Any exception
        // escaping the steps below ends in the catch at the end with a false result.
        try
        {
            //Put dummy data into the text boxes not used by 3 parameter models
            addDummyData3parModels();
        
            //I get the values from the textboxes and convert them to numbers
        
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterStr[2] = SampleController.TextField3_st.getText();
            
            // Styles are reset first so that a field marked on an earlier call loses its highlight
            // unless it fails again in this call.
            SampleController.TextField1_st.setStyle("");
            SampleController.TextField2_st.setStyle("");
            SampleController.TextField3_st.setStyle("");
            
            // Each of the three strings is tested once; a parsable value is left untouched, and an
            // unparsable one is counted as empty or as invalid depending on emptyVar.
            for(int i = 0; i < parameterStr.length; i++) 
            {
                
                
                // Only the lenient mode strips and classifies blanks. In strict mode emptyVar
                // keeps its initial false, so every unparsable field, including a blank one, is
                // counted as an invalid parameter rather than an empty one.
                if(!StrictVal)
                /*
                Validate every input until successfully
                */
                {
                    /*Check for empty textboxes (means textbox is empty and the text space character)*/
                   parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                   // Together with the line above, which removes matches of GblVar.nanString
                   // (replaceAll treats it as a regular expression), this removes all whitespace,
                   // so a field holding only the marker and spaces becomes the empty string.
                   parameterStr[i] =  parameterStr[i].replaceAll("\\s+","");
                    // emptyVar is recomputed for every index, so one blank field does not mark the
                    // following fields as empty.
                    if(parameterStr[i].isEmpty() && parameterStr[i] != null) emptyVar=true;
                    else emptyVar=false;
                }
                
                // Only the outcome matters here: the parsed number is not kept, and the later
                // all-zero test parses the strings again.
                if (ParseToDouble.isFloat(parameterStr[i]))
                    {
                    }
                    else                         
                    {
                        // Example in lenient mode: A="abc", B blank and C="2" give one invalid
                        // count for A and one empty count for B, while C passes untouched; the
                        // result is then false because of A.
                        switch (i)
                        {
                            case 0:
                                // A non-empty string that fails to parse is an error: the field is
                                // highlighted, a message is written and the invalid count grows,
                                // which later fails the check in either mode.
                                if(!emptyVar)
                                {
                                    SampleController.TextField1_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField1_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("*Parameter A* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    // A blank field gets the marker written back into it and
                                    // counts only as a warning, so the lenient check can still
                                    // succeed.
                                    SampleController.TextField1_st.setText(emptyValue); 
                                    warNumOfEmptyPar++;
                                }
                                break;
                            case 1: 
                                if(!emptyVar)
                                {
                                    SampleController.TextField2_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField2_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("*Parameter B* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField2_st.setText(emptyValue);                                    
                                    warNumOfEmptyPar++;
                                }
                                break;
                            case 2: 
                                if(!emptyVar)
                                {
                                    SampleController.TextField3_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField3_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("*Parameter C* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField3_st.setText(emptyValue);                                    
                                    warNumOfEmptyPar++;
                                }
                                break;
                            // i only runs from 0 to 2, so this branch is reached only if the array
                            // size and the cases stop matching.
                            default:
                                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                evalSucceeded=false;
                                return evalSucceeded;
                        }
                    }
            }
            // Parameters should be evaluated now    
            // if strictVal true then do not continue with warnings
            if(StrictVal)
            {
                // Strict mode fails on any invalid or empty field. Because emptyVar never becomes
                // true in strict mode, the empty count is 0 here and the reported invalid count is
                // the whole total; for example A="1", B="x" and C="2" report 1 and fail.
                if( (errorNumOfInvalidPar+warNumOfEmptyPar)>0 )
                {
                    ErrorAndOutMessages.writeToSystemOut("Error a number of "+(Integer.valueOf(errorNumOfInvalidPar)).toString()+" parameters need your attention!");
                    evalSucceeded=false;
                }
             
            }
            else 
            {
                // Lenient mode fails only on invalid text. Empty fields at most produce a warning,
                // and that warning is not written while GblVar.creatingProject is true.
                if (errorNumOfInvalidPar>0)
                {
                    evalSucceeded=false;
                }
                else
                {
                    if(warNumOfEmptyPar>0)
                    {
                        if(!GblVar.creatingProject) ErrorAndOutMessages.writeToSystemOut("Warning a number of "+(Integer.valueOf(warNumOfEmptyPar)).toString()+" parameters were found empty!");
                        evalSucceeded=true;//dont care for the warnings
                    }
                    else
                    {
                        evalSucceeded=true;
                    }
                }
            }
            
            //step2 check for the boundaries 
            if(!validateMainFitMinMaxBoundariesData(StrictVal))
            {
                // A boundary failure returns at once, so the tables are not checked in that case.
                // Failures in the parameter, experimental and coordinate steps instead only set
                // evalSucceeded to false, so the later steps still run and write their own
                // messages.
                ErrorAndOutMessages.writeToSystemOut("Parameters boundaries did not pass validation. Please try again");
                return false;
            }
            
            //step3 check the experiments table
            if (!validateExpTableData())
                {
                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
                    evalSucceeded=false;                
                }
            
            //step5 Time order is not checked for equilibrium adsorption models
            Boolean checkOrder = StrictVal;
            // Order checking follows StrictVal, except in the equilibrium adsorption modes
            // selected by GblVar.SimMode, where it is switched off even in strict mode. In lenient
            // mode it is always off.
            if(ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode))
            {
                checkOrder = false;
            }
            //step6 check the coordination table
            if (!validateCoordTableData(checkOrder))
                {
                    // The coordinate check can also rewrite the shared table: when the X column is
                    // hidden, every row's X string is set to "0" during this call.
                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
                    evalSucceeded=false;    
                }
            
            //In the case where we only try to Check for valid data for saving,we do not perform any further checks
            //i.e. if initial parameters relations with boundaries
            if (!StrictVal)
                return evalSucceeded;
            
            
            // From here on only strict mode runs. The start strings were never stripped in strict
            // mode, so they are parsed as typed. When all three equal 0 the result becomes false,
            // but checking goes on to the count tests.
            if (ParseToDouble.parse(parameterStr[0])==0 && 
               (ParseToDouble.parse(parameterStr[1])==0) &&
               (ParseToDouble.parse(parameterStr[2])==0) )
            {
                ErrorAndOutMessages.writeToSystemOut("We can't have all parameters zero. PLz try again");
                evalSucceeded= false;
            }
            
            // Both counts come from the table checks above. For example, 5 experimental rows
            // against 4 coordinate rows fail here and return before the zero and boundary tests.
            if (expCWNumSize!=expXtNumSize)
            {
                ErrorAndOutMessages.writeToSystemOut("The number of concentrations and sampling times dont match. Found "+ expCWNumSize+" Concetrations and "+expXtNumSize+" Coordinates. Make sure the C, T columns are equal");
                evalSucceeded= false;
                return evalSucceeded;
            }
       
            // Reached only when the counts are equal, so this fails exactly when both tables have
            // no rows.
            if (expCWNumSize==0 || expXtNumSize==0)
            {
                ErrorAndOutMessages.writeToSystemOut("The number of concetrations and sampling times can not be zero. Found "+ expCWNumSize+" Concetrations and "+expXtNumSize+" Coordinates. Make sure the C, T columns are not empty!");
                evalSucceeded= false;
                return evalSucceeded;
            }
            //go to step 7 and check boundaries relationship with the main parameters.
            if(!validateMainParBoundariesRelations())
            {
                // By this point the strict boundary check has passed, so all six boundary fields
                // parse and each lower bound is at most its upper bound; only the start values
                // remain to be placed inside them.
                ErrorAndOutMessages.writeToSystemOut("Initial parameter values out of boundaries!");
                evalSucceeded= false;
                return evalSucceeded;
            }
            
            //step 8 At least one parameter should be selected for variation from the user
            if (!(SampleController.CheckBox1_st.isSelected() || SampleController.CheckBox2_st.isSelected() || SampleController.CheckBox3_st.isSelected()))
            {
                // CheckBox1_st to CheckBox3_st mark which of the three parameters the fit may
                // vary; with none ticked, the check fails even when every value is valid.
                ErrorAndOutMessages.writeToSystemOut("No parameter was selected to be fit. Please select one and then try again!");
                evalSucceeded=false;
                return evalSucceeded;
            }
            
            //user passed the test and is ready to run the simulation.
            return evalSucceeded;
     
        }
        catch (Exception ex) 
        {
            // Reached from any exception in the steps above, including ones thrown by the table
            // checks or by ParseToDouble; the message does not include the exception text.
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly evaluate the Text Boxes Values");
            evalSucceeded=false;
            return evalSucceeded;
        }
        
    }
    
    /*
    This method checks the boundaries to see if they are numbers and then 
    updates parValue with these values
    Returns false on error, e.g. can't start fitting
    */
    static boolean validateMainFitMinMaxBoundariesData(boolean StrictVal)
    {
        // Six fields: indices 0 to 2 are the lower bounds of A, B and C in TextField10_st to
        // TextField12_st, and 3 to 5 are the matching upper bounds in TextField19_st to
        // TextField21_st, so lower bound i pairs with upper bound i+3.
        int SizOfBoundrs = 6;
        /*
        Holds all boundaries as strings to be converted to double
        */
        String[] parameterStr = new String[SizOfBoundrs];
        /*
        Boundaries holds all the six boundaries as 1:3= low bnd, 4:6=up bnd
        */
        double[] parValue = new double[SizOfBoundrs];
        
        /*
        true= success, means no errors,  false = failure, can't start fitting
        */
         boolean evalSucceeded=true;
         
         // Set only in lenient mode, as in the parameter check, so strict mode counts every
         // unparsable boundary as invalid and never writes a default.
         boolean emptyVar =false;
         
         /*
            How many of the boundaries are found to be empty, correct result it to set default values
         */
         int WarNumOfNanOnBoundaries=0;
         
         /*
        
        Holds the variable to check for text boxes values of nan in case of empty input.
        */
        String emptyValue=GblVar.nanString;
        
        /*
        Holds the variable to define lower boundary default value
        */
        String lowerBoundarDefVal="0.00001";
        
        /*
        Holds the variable to define upper boundary default value
        */
        String upperBoundarDefVal="100";
            
         /*
            When errorNumOfInvalidPar>0 then cant start fitting
        */
        int errorNumOfInvalidPar=0;
        
        // Exceptions from reading, parsing or styling the fields end in the catch below with a
        // false result.
        try
        {
             //I get the values from the textBoxes and convert them to numbers
            parameterStr[0] = SampleController.TextField10_st.getText();
            parameterStr[1] = SampleController.TextField11_st.getText();
            parameterStr[2] = SampleController.TextField12_st.getText();
            parameterStr[3] = SampleController.TextField19_st.getText();
            parameterStr[4] = SampleController.TextField20_st.getText();
            parameterStr[5] = SampleController.TextField21_st.getText();
            
            SampleController.TextField10_st.setStyle("");
            SampleController.TextField11_st.setStyle("");
            SampleController.TextField12_st.setStyle("");
            SampleController.TextField19_st.setStyle("");
            SampleController.TextField20_st.setStyle("");
            SampleController.TextField21_st.setStyle("");
            
            
           // Each boundary that parses is stored in parValue. A failing one leaves its slot at 0,
           // which does no harm because the pair comparison below runs only when no boundary
           // failed.
           for(int i = 0; i < SizOfBoundrs; i++) {
            
                if(!StrictVal)
                /*
                Validate every input until successfully
                */
                {
                    /*Check for empty textboxes (means textbox is empty and the text space character)*/
                   parameterStr[i] = parameterStr[i].replaceAll(emptyValue, "");
                   // Same stripping as in the parameter check: marker matches and all whitespace
                   // are removed before the empty test.
                   parameterStr[i] =  parameterStr[i].replaceAll("\\s+","");
                    if(parameterStr[i].isEmpty() && parameterStr[i] != null) emptyVar=true;
                    else emptyVar=false;
                }
                
                if (ParseToDouble.isFloat(parameterStr[i]))                     
                    {
                        parValue[i] = ParseToDouble.parse(parameterStr[i]);
                    }
                    else
                    {
                        //Convert to number might has failed
                        switch (i)
                        {
                            // Non-empty unparsable text is an error. A blank lower bound instead
                            // gets lowerBoundarDefVal written into its field and counts as a
                            // warning; parValue is not updated with that default.
                            case 0:
                                if(!emptyVar)
                                {
                                    SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField10_st.setText(lowerBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            case 1: 
                                if(!emptyVar)
                                {
                                    SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField11_st.setText(lowerBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            case 2: 
                                if(!emptyVar)
                                {
                                    SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Lower boundary *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField12_st.setText(lowerBoundarDefVal);
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            // Upper bounds follow the same rule with upperBoundarDefVal, so in
                            // lenient mode a blank pair becomes 0.00001 to 100 in the form.
                            case 3:
                                if(!emptyVar)
                                {
                                    SampleController.TextField19_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField19_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter A* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField19_st.setText(upperBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            case 4:
                                if(!emptyVar)
                                {
                                    SampleController.TextField20_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField20_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Upper boundary *Parameter B* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField20_st.setText(upperBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            case 5:
                                if(!emptyVar)
                                {
                                    SampleController.TextField21_st.setStyle("-fx-text-inner-color: red;"); 
                                    SampleController.TextField21_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                    ErrorAndOutMessages.writeToSystemOut("Upper boundary  *Parameter C* value couldn't be converted to number. The default value=0 , will be used instead" );
                                    errorNumOfInvalidPar++;
                                }
                                else
                                {
                                    SampleController.TextField21_st.setText(upperBoundarDefVal); 
                                    WarNumOfNanOnBoundaries++;
                                }
                                break;
                            default:
                                ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                evalSucceeded=false;
                                return evalSucceeded;
                        }
                    }
            }
        
        //values are retrieved, check them now
        if(StrictVal)
        {
            // Strict mode fails on any invalid or empty boundary and then skips the pair
            // comparison, since parValue may hold 0 for the failed slots.
            if( (errorNumOfInvalidPar+WarNumOfNanOnBoundaries)>0 )
            {
                ErrorAndOutMessages.writeToSystemOut("Error a number of "+(Integer.valueOf(errorNumOfInvalidPar)).toString()+" boundaries need your attention!");
                evalSucceeded=false;
            }
            else
            {
                // Lower bound i is compared with upper bound i+3. Equal bounds pass, because only
                // a strictly greater lower bound fails. Example: A with lower 5 and upper 2 fails,
                // and both of its fields are reset to 0.0000001 and 30.
                for (int i=0; i<3; i++ )
                {
                    if (parValue[i] > parValue[i+3])
                    {
                        evalSucceeded=false;
                        
                        switch (i)
                        {
                            case 0:
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red;"); 
                                SampleController.TextField10_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                ErrorAndOutMessages.writeToSystemOut("*Parameter A*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead" );
                                
                                //lower
                                SampleController.TextField10_st.setText("0.0000001"); 
                                //upper
                                SampleController.TextField19_st.setText("30"); 
                                break;
                            // The loop does not stop at the first inverted pair, so every inverted
                            // pair is reset in the same pass. The result stays false, so the fit
                            // does not start on the replaced values in this call.
                            case 1:
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red;"); 
                                SampleController.TextField11_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                
                                //lower
                                SampleController.TextField11_st.setText("0.0000001"); 
                                //upper
                                SampleController.TextField20_st.setText("30"); 
                                ErrorAndOutMessages.writeToSystemOut("*Parameter B* upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead" );
                                break;
                            case 2:
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red;");
                                SampleController.TextField12_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                
                                //lower
                                SampleController.TextField12_st.setText("0.0000001");
                                //upper
                                SampleController.TextField21_st.setText("30"); 
                                ErrorAndOutMessages.writeToSystemOut("*Parameter C*  upper boundary seems to have a lower value than the lower boundary value, default values  will be used instead" );
                                break;
                            default:
                                    ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the textBoxesValues");
                                    evalSucceeded=false;
                                    return evalSucceeded;
                        }
                    }
                }//for loop
            }
            return evalSucceeded;  
        }
        else 
        {
            // Lenient mode fails only on invalid text. Filled-in defaults produce a warning and a
            // true result, and the order of each pair is not checked.
            if (errorNumOfInvalidPar>0)
            {
                evalSucceeded=false;
                return evalSucceeded;  
            }
            else
            {
                if(WarNumOfNanOnBoundaries>0)
                {
                    ErrorAndOutMessages.writeToSystemOut("Warning a number of "+(Integer.valueOf(WarNumOfNanOnBoundaries)).toString()+" boundaries were found empty and had their values set to deafult!");
                    evalSucceeded=true;
                    return evalSucceeded;
                }
                else
                {
                    evalSucceeded=true;
                    return evalSucceeded;
                }
            }
        }  
   }
        catch (Exception ex) 
        {
            ErrorAndOutMessages.writeToSystemOut("Internal error Failed to properly evaluate the Text Boxes Values");
            evalSucceeded=false;
            return evalSucceeded;       
        }
    }
    
    /*
    this method checks that the initial values of the main parameters
    lie inside their lower and upper boundaries
    */
    static boolean validateMainParBoundariesRelations()
    {
        /*
            Only the fist three parameters are checked
        */
        int numParsTocheck = 3;
        // Start values and boundaries are read again from the fields rather than reused from the
        // earlier parses, so this check sees the field texts as they stand now.
        String[] parameterStr = new String[numParsTocheck];
        String[] parameterBndStr = new String[2*numParsTocheck];
        /*
        Boundaries holds all the six boundaries (values) as 1:3= low bnd, 4:6=up bnd
        */
        double[] parBndValue = new double[2*numParsTocheck];
        
        /*
        The three main parameters values
        */
        double[] parValue = new double[numParsTocheck];
        
        /*
            When errorNumOfInvalidPar>0 then cant start fitting
        */
        int errorNumOfInvalidPar=0;
        
        boolean evalSucceeded = true;
        try
        {
            //I get the values from the textBoxes and convert them to numbers
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterStr[2] = SampleController.TextField3_st.getText();
            
            //Update boundaries, 1:3 lower, 4:6 upper
            parameterBndStr[0] = SampleController.TextField10_st.getText();
            parameterBndStr[1] = SampleController.TextField11_st.getText();
            parameterBndStr[2] = SampleController.TextField12_st.getText();
            
            parameterBndStr[0+numParsTocheck] = SampleController.TextField19_st.getText();
            parameterBndStr[1+numParsTocheck] = SampleController.TextField20_st.getText();
            parameterBndStr[2+numParsTocheck] = SampleController.TextField21_st.getText();
                     
            // For each parameter i, the start value must lie in the closed range from lower bound
            // i to upper bound i+3. For example, A=0.5 with bounds 0.00001 and 100 passes, while
            // A=150 fails.
            for(int i = 0; i < numParsTocheck; i++)
            {
                 // Any unparsable value among the three strings ends the check at once with false
                 // and prints the strings, without highlighting any field.
                 if (!ParseToDouble.isFloat(parameterStr[i]) || !ParseToDouble.isFloat(parameterBndStr[i]) || !ParseToDouble.isFloat(parameterBndStr[i+numParsTocheck]))
                 {
                     ErrorAndOutMessages.writeToSystemOut("Found unexpected non numerical value when checking the relationshio between the main parameter and its boundaries");
                     ErrorAndOutMessages.writeToSystemOut("Values found are: (1) " + parameterStr[i] + "(2) "+parameterBndStr[i]+"(3) "+parameterBndStr[i+numParsTocheck] );
                    return false;
                 }
                    parValue[i] = ParseToDouble.parse(parameterStr[i]);
                    parBndValue[i] = ParseToDouble.parse(parameterBndStr[i]);
                    parBndValue[i+numParsTocheck] = ParseToDouble.parse(parameterBndStr[i+numParsTocheck]);
                    
                    if (parValue[i]<parBndValue[i] || parValue[i]>parBndValue[i+numParsTocheck] )
                    {
                        // Out-of-range values are counted rather than returned, so all three
                        // parameters are highlighted and reported in one pass.
                        switch (i)
                                {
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
                                }
                    }
           }
            // One or more out-of-range start values fail the whole check after the two summary
            // messages.
            if (errorNumOfInvalidPar>0)
            {
               ErrorAndOutMessages.writeToSystemOut("Errors found when checking if the initial parameters values were inside the specified boundaries");
               ErrorAndOutMessages.writeToSystemOut("Fitting can not start");
                return false;
            }
           else
           {
                return true;
           }
        }
        catch (Exception e)
        {
            // The exception text is appended so that the cause of an unexpected failure shows in
            // the output.
            ErrorAndOutMessages.writeToSystemOut("Internal error. Failed to properly evaluate the relationshio between the main parameter and the lower and upper boundaries. ");
            ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
            return false ;
        }
    }
    
    /**
     * Checks that every row of GblVar.ExpDataTableDataObs has a parsable concentration string and
     * a parsable weight string, stopping at the first bad row. It writes no message of its own;
     * the caller reports the failure. On success, expCWNumSize becomes the row count, which the
     * entry point later compares with the coordinate count.
     */
    public static boolean validateExpTableData()
    {
        
        boolean evalSucceeded=true;
        // ir counts the rows visited and equals i+1 inside the loop, so after a full pass it
        // equals the list size, and an empty list gives 0.
        int ir=0;
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) 
            {
                ir=ir+1;
                
            if (ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString()))                     
            {
                //this is all good to go
            }
            else
            {                                
                // Returning here skips the count update, so expCWNumSize keeps its value from the
                // last successful pass.
                evalSucceeded=false;
                return evalSucceeded;
            }

            // The weight of a row is checked only after the concentration of the same row passes.
            if (ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpWeightfoundString()))                     
            {
                //this is all good to go
            }
            else
            {                                
                evalSucceeded=false;
                return evalSucceeded;
            }
            
        }
         expCWNumSize= ir;       
    
             return evalSucceeded;    
       }
    
    /**
     * Checks every row of GblVar.CoordTableDataObs for a parsable time string and, when the X
     * column is visible, a parsable X string. With StrictVal it also requires the time values to
     * be non-decreasing. On success, expXtNumSize becomes the row count.
     */
    public static boolean validateCoordTableData(boolean StrictVal)
    {
        boolean evalSucceeded=true;
        int ir=0;
        // tmpDbv1 holds the previous time and starts at -1, so the first time must be at least -1.
        // Equal neighbours pass, since only a strictly larger previous time fails. Example: times
        // 0, 1, 1, 0.5 fail at the fourth row.
        double tmpDbv1=-1;
        double tmpDbv2=0;
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) 
        {
            ir=ir+1;
            if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString()))
            {
                //all good, continue
            }
            else
            {                  
                evalSucceeded=false;
                return evalSucceeded;
            }
            // When the X column is hidden, each row's X string is overwritten with "0" in the
            // shared list, so anything that reads the list later sees 0 rather than the old text.
            if(!SampleController.coordinateTableXcoordColumn_st.isVisible())
            {
                GblVar.CoordTableDataObs.get(i).setCoordXFoundString("0");
            }
            else if (ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordXFoundString()))
            {
                //all good, continue
            }
            else
            {
                evalSucceeded=false;
                return evalSucceeded;
            }
            
            // The time is parsed only in this branch; without StrictVal only parsability is tested
            // and rows in any order pass.
            if(StrictVal)
            {
                tmpDbv2=ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString());
                if (tmpDbv1>tmpDbv2)
                {
                 ErrorAndOutMessages.writeToSystemOut("Values found in Time column are not in incremental order!");
                 ErrorAndOutMessages.writeToSystemOut("Ordinary differential solvers assume that Time values are always on incremental order!");
                 evalSucceeded=false;
                 return evalSucceeded;
                }
                else
                {
                    tmpDbv1=tmpDbv2;
                }
            }
        
        }
        
        // Written only after the loop completes, so any early false return leaves the previous
        // count in place.
        expXtNumSize= ir;
        return evalSucceeded;   
    }
    
    //Private Methods
    
    //Puts dummy values into the text boxes that are not used by 3 parameter models
    private static boolean addDummyData3parModels()
    {
        // Fields 4 to 9 and 13 to 18 get 0, and fields 22 to 27 get 100, overwriting whatever was
        // typed there on every call. Any exception is reported with its text and turns into false.
        try
        {
            SampleController.TextField4_st.setText("0"); 
            SampleController.TextField5_st.setText("0"); 
            SampleController.TextField6_st.setText("0"); 
            SampleController.TextField7_st.setText("0"); 
            SampleController.TextField8_st.setText("0");
            SampleController.TextField9_st.setText("0");

            SampleController.TextField13_st.setText("0");
            SampleController.TextField14_st.setText("0");
            SampleController.TextField15_st.setText("0");
            SampleController.TextField16_st.setText("0");
            SampleController.TextField17_st.setText("0");
            SampleController.TextField18_st.setText("0");

            SampleController.TextField22_st.setText("100");
            SampleController.TextField23_st.setText("100");
            SampleController.TextField24_st.setText("100");
            SampleController.TextField25_st.setText("100");
            SampleController.TextField26_st.setText("100");
            SampleController.TextField27_st.setText("100");

            return true;
        }
        catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Internal error  failed to add dummy zero values to not needed textfields");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            return false;
        }
    }
    
    
}
