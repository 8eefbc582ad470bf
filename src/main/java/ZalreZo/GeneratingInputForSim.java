/*
 * Validates four text fields (a constant value and a from, to and step range), marks each bad
 * field with red text on a yellow background, and on success appends one row per stepped value to
 * the shared table list GblVar.simTableDataObs. Each new row carries the stepped value, the
 * constant value and a last column of "0", with ids that continue from the current table size.
 * Validation must pass before any row is built. The companion method empties the same four fields
 * and removes their highlighting.
 */
package ZalreZo;

import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.scene.control.TextField;

import misc.GblVar;
import misc.ParseToDouble;

/**
 * Holds only static helpers; the table they write to is the shared GblVar list, so results show in
 * whatever view observes it.
 */
public class GeneratingInputForSim {

    /* Creates simulation table rows from a constant t or x value and a stepped range of the other one */
    public static boolean generateInputConstantXorT(TextField atTorXtextField, TextField FromTextField, TextField ToTextField, TextField StepTextField,boolean isConstantX) {
        // Starts true, and any failed check sets it to false; once it is false, no rows are
        // generated.
        boolean succeed = true;
        String tempValue = null;
        double atTorXtextFieldDbl = 0.0;
        double FromTextFieldDbl = 0.0;
        double ToTextFieldDbl = 0.0;
        double StepTextFieldDbl = 0.0;
        int rowCount = 0;
        
        double []steppedValues=null; //called as x or t
        double []constantValues=null; //called as t or x
     
        // Removes highlighting left from an earlier call, so only fields that fail this time end
        // up marked.
        atTorXtextField.setStyle("");
        FromTextField.setStyle("");
        ToTextField.setStyle("");
        StepTextField.setStyle("");
        
        try {
            //Check input
            tempValue = atTorXtextField.getText();
            if (!ParseToDouble.isFloat(tempValue)) {
                atTorXtextFieldDbl = 0.0;
                atTorXtextField.setStyle("-fx-text-inner-color: red;");
                // The second setStyle replaces the first one, so the field ends up with red text
                // on a yellow background; the same pattern repeats for every flagged field.
                atTorXtextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            
                succeed = false;
            } else {
                atTorXtextFieldDbl = ParseToDouble.parse(tempValue);
            }

            tempValue = FromTextField.getText();
            if (!ParseToDouble.isFloat(tempValue)) {
                FromTextFieldDbl = 0.0;
                FromTextField.setStyle("-fx-text-inner-color: red;");
                FromTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

               succeed = false;
            } else {
                FromTextFieldDbl = ParseToDouble.parse(tempValue);
            }

            tempValue = ToTextField.getText();
            if (!ParseToDouble.isFloat(tempValue)) {
                ToTextFieldDbl = 0.0;
                ToTextField.setStyle("-fx-text-inner-color: red;");
                ToTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                    succeed = false;
            } else {
                ToTextFieldDbl = ParseToDouble.parse(tempValue);
            }

            tempValue = StepTextField.getText();
            if (!ParseToDouble.isFloat(tempValue)) {
                StepTextFieldDbl = 0.0;
                StepTextField.setStyle("-fx-text-inner-color: red;");
                StepTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                succeed = false;
            } else {
                StepTextFieldDbl = ParseToDouble.parse(tempValue);
            }
            //Check for negative or zero values
            if (!succeed) {
                // All four fields are parsed before this point, so every non-numeric field is
                // highlighted at once, and the range checks below are skipped.
                ErrorAndOutMessages.writeToSystemOut("Error non numeric values were found in the given data");
                return succeed;
            } else {
                // The range checks form an else-if chain, so only the first failing field is
                // flagged. From may be zero but not negative, while to and step must be strictly
                // positive.
                if (atTorXtextFieldDbl <= 0.0 && SampleController.simXcolumn_st.isVisible()) {//x = 0 when the model has no x
                    ErrorAndOutMessages.writeToSystemOut("Error: Negative or Zero Value was found. Please  modifiy  the given input data!");
                    atTorXtextField.setStyle("-fx-text-inner-color: red;");
                     atTorXtextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                    succeed = false;
                } else if (FromTextFieldDbl < 0.0) {
                    ErrorAndOutMessages.writeToSystemOut("Error: Negative  Value was found. Please  modifiy  the given input data!");
                    FromTextField.setStyle("-fx-text-inner-color: red;");
                    FromTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                    succeed = false;
                } else if (ToTextFieldDbl <= 0.0) {
                    ErrorAndOutMessages.writeToSystemOut("Error: Negative or Zero Value was found. Please  modifiy  the given input data!");
                    ToTextField.setStyle("-fx-text-inner-color: red;");
                    ToTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");

                    succeed = false;
                } else if (StepTextFieldDbl <= 0.0) {
                    ErrorAndOutMessages.writeToSystemOut("Error: Negative or Zero Value was found. Please  modifiy  the given input data!");
                    StepTextField.setStyle("-fx-text-inner-color: red;");
                    StepTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                        
                    succeed = false;
                } else if (ToTextFieldDbl <= FromTextFieldDbl) {
                    // Equal bounds are rejected too, so a valid range always yields at least one
                    // row.
                    ErrorAndOutMessages.writeToSystemOut("Error: The ending point can't be lower that the starting point!");
                    ToTextField.setStyle("-fx-text-inner-color: red;");
                    ToTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                                        
                    succeed = false;
                }
            }

        } catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed To convert the Generation Input data From the textBoxes!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
        }

        // The range is walked twice, first to size the arrays and then to fill them, using
        // identical loop bounds so both passes produce the same count.
        if (!succeed) {
            //failed
            return succeed;
        } else {
            //count the rows to generate
            for (double ii = FromTextFieldDbl; ii <= ToTextFieldDbl + StepTextFieldDbl * 1e-9; ii += StepTextFieldDbl) {
                rowCount++;
                // Counting stops once the count passes 2000, and the fill loop stops at the same
                // count, so no array write goes past the end.
                if (rowCount > 2000) {
                    ErrorAndOutMessages.writeToSystemOut("Max allowed input Number Has being Reached. The current limit is 2000  Please go to options and change max value");
                    break;
                }
            }
//transfer data
            steppedValues= new  double[rowCount];
            constantValues = new  double[rowCount];
            // The counter is reused here as the write index for the fill pass.
            rowCount = 0;
          
            // The end bound gets a tolerance of step*1e-9 so rounding does not drop the last
            // point. For example, from 0.1 to 0.3 with step 0.1 gives 0.1, 0.2 and then
            // 0.30000000000000004, which exceeds 0.3 only by about 4e-17 and so is still included,
            // giving three rows.
            for (double ii = FromTextFieldDbl; ii <= ToTextFieldDbl + StepTextFieldDbl * 1e-9; ii += StepTextFieldDbl) {
                steppedValues[rowCount] =ii;
                constantValues[rowCount] =atTorXtextFieldDbl;
                 
                rowCount++;
                if (rowCount > 2000) {
                    ErrorAndOutMessages.writeToSystemOut("Max allowed input Number Has being Reached. The current limit is 2000  Please go to options and change max value");
                    break;
                }
            }

        //Creating And Filling Rows and columns Based on the given input

            try {
                int lastId = 0;
                // New ids continue after the existing rows: with 5 rows already in the table, the
                // generated rows get ids 6, 7 and so on. Existing rows are kept.
                lastId = GblVar.simTableDataObs.size();
                // When isConstantX is true, the stepped values go into the constructor's second
                // argument and the constant goes into its third; otherwise the two are swapped.
                // The loader fills these two arguments with t and then x.
                if (isConstantX) {
                    for (int i = 0; i < steppedValues.length; i++) {
                        lastId += 1;
                        GblVar.simTableDataObs.add(new SimulationTableDataModel(lastId, String.valueOf(steppedValues[i]), String.valueOf(constantValues[i]), "0"));
                    }
                } else {
                    for (int i = 0; i < steppedValues.length; i++) {
                        lastId += 1;
                        GblVar.simTableDataObs.add(new SimulationTableDataModel(lastId, String.valueOf(constantValues[i]), String.valueOf(steppedValues[i]), "0"));
                    }

                }
            } catch (RuntimeException ex) {
                ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to transfer generated input data to the respective columns at  the simulations table!");
                ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            }
        }
        return succeed;
    }

 /**
  * Empties the text and style of all four fields. It returns true even when an exception occurs,
  * because exceptions are only logged.
  */
 public static boolean clearTextFields(TextField atTorXtextField,TextField  FromTextField,TextField ToTextField,TextField StepTextField ){

    try{
        atTorXtextField.setText("");
        FromTextField.setText("");
           ToTextField.setText("");
           StepTextField.setText("");
    
           atTorXtextField.setStyle("");
           FromTextField.setStyle("");
        ToTextField.setStyle("");
           StepTextField.setStyle("");
    
    
    }catch(Exception e){
    
       ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to remove style or text from the  input  textboxes, purposed from automatically generating input for the simulation Table!");
       ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
    
    }

    return true;
}


}
