/*
 * Runs the gravity-settling dialog, which has sixteen numeric text fields, two pairs of mode radio
 * buttons, sixteen WebView labels and a text area that scrolls to the line matching the entered T.
 * Parameter values live as strings in GblVar. loadGlobalVarsToGravScene copies them into the
 * fields, backUpScene snapshots the fields so Cancel can put them back, and OK runs a lenient
 * validation before writeGravSceneToGlobalVars copies them back. The calculate button runs a
 * strict validation, derives U from flux and fs from an equation when those modes are selected,
 * then fills in the settling velocity and the effective velocity. Static copies of the injected
 * controls, set in initialize, let the static methods work from outside the controller instance,
 * and the same GblVar strings are written to and read from one space-separated line of the system
 * options file.
 */
package renridex;

import javafx.scene.control.skin.TextAreaSkin;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Rectangle2D;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import misc.GblVar;
import misc.MyCustomFileWriter;
import misc.ParseToDouble;

public class GravityConfigurationController implements Initializable  {
   
    /**
     * Snapshot taken by backUpScene and written back by restoreGravityScene, one string per text
     * field; gPar15 has none.
     */
    private static String gravity_fsTmp;
    private static String gravity_rpTmp;
    private static String gravity_rwTmp;
    private static String gravity_dpTmp;
    private static String gravity_mwTmp;
    private static String gravity_gTmp;
    private static String gravity_bAngleTmp;
    private static String gravity_TTmp;
    private static String gravity_bTmp;
    private static String gravity_eTmp;
    private static String gravity_ATmp;
    private static String gravity_QTmp;
    private static String gravity_UTmp;
    private static String gravity_UsTmp;
    private static String gravity_ThTmp;
    /**
     * 1 when radioFlux was selected at backup time, otherwise 0, using the same encoding as
     * GblVar.getUFromFlux.
     */
    private static int getUFromFluxTmp = 0;
    /**
     * 1 when radioFsFun was selected at backup time, otherwise 0, using the same encoding as
     * GblVar.getFsFromEquation.
     */
    private static int getFsFromEquationTmp = 0;
    

    @FXML public TextArea mwTextArea;
    public static TextArea mwTextArea_st;
    
    /**
     * Field order follows GblVar: gPar1 fs, 2 rp, 3 rw, 4 dp, 5 mw, 6 g, 7 bAngle, 8 T, 9 b, 10 e,
     * 11 A, 12 Q, 13 U, 14 Us, 16 Th; gPar15 only receives the computed effective velocity.
     */
    @FXML public TextField gPar1;
    public static TextField gPar1_st;
    
    @FXML public TextField gPar2;
    public static TextField gPar2_st;
    
    @FXML public TextField gPar3;
    public static TextField gPar3_st;
    
    @FXML public TextField gPar4;
    public static TextField gPar4_st;
    
    @FXML public TextField gPar5;
    public static TextField gPar5_st;
    
    @FXML public TextField gPar6;
    public static TextField gPar6_st;
    
    @FXML public TextField gPar7;
    public static TextField gPar7_st;
    
    @FXML public TextField gPar8;
    public static TextField gPar8_st;
    
    @FXML public TextField gPar9;
    public static TextField gPar9_st;
    
    @FXML public TextField gPar10;
    public static TextField gPar10_st;
 
    @FXML public TextField gPar11;
    public static TextField gPar11_st;
    
    @FXML public TextField gPar12;
    public static TextField gPar12_st;
    
    @FXML public TextField gPar13;
    public static TextField gPar13_st;
    
    @FXML public TextField gPar14;
    public static TextField gPar14_st;
    
    @FXML public TextField gPar15;
    public static TextField gPar15_st;
    
    @FXML public TextField gPar16;
    public static TextField gPar16_st;
    
    /**
     * radioFlux selected enables groupFlux and disables groupU, and radioU does the reverse; the
     * toggle listener in initialize does this switching.
     */
    @FXML public RadioButton radioFlux;
    public static RadioButton radioFlux_st;
    @FXML public RadioButton radioU;
    public static RadioButton radioU_st;
    @FXML public Group groupFlux;
    public static Group groupFlux_st;
    @FXML public Group groupU;
    public static Group groupU_st;
    
    /**
     * radioFsFun selected enables groupFsFun (b and e inputs), and radioFsDir enables groupFsDir
     * (direct fs); the Fs toggle listener in initialize switches them.
     */
    @FXML public Group groupFsFun;
    public static Group groupFsFun_st;
    @FXML public Group groupFsDir;
    public static Group groupFsDir_st;
    @FXML public RadioButton radioFsFun;
    public static RadioButton radioFsFun_st;
    @FXML public RadioButton radioFsDir;
    public static RadioButton radioFsDir_st;

    /**
     * Each WebView shows the label content that initialize loads from a GblVar string, and its
     * engine is kept in a static field.
     */
    @FXML public WebView webViewG1;
    public static WebView webViewG1_st;
    public static WebEngine webEngineG1_st; 
    
    @FXML public WebView webViewG2;
    public static WebView webViewG2_st;
    public static WebEngine webEngineG2_st;
    
    @FXML public WebView webViewG3;
    public static WebView webViewG3_st;
    public static WebEngine webEngineG3_st;
    
    @FXML public WebView webViewG4;
    public static WebView webViewG4_st;
    public static WebEngine webEngineG4_st;
    
    @FXML public WebView webViewG5;
    public static WebView webViewG5_st;
    public static WebEngine webEngineG5_st;
    
    @FXML public WebView webViewG6;
    public static WebView webViewG6_st;
    public static WebEngine webEngineG6_st;
    
    @FXML public WebView webViewG7;
    public static WebView webViewG7_st;
    public static WebEngine webEngineG7_st;
    
    @FXML public WebView webViewG8;
    public static WebView webViewG8_st;
    public static WebEngine webEngineG8_st;
    
    @FXML public WebView webViewG9;
    public static WebView webViewG9_st;
    public static WebEngine webEngineG9_st;
    
    @FXML public WebView webViewG10;
    public static WebView webViewG10_st;
    public static WebEngine webEngineG10_st;
    
    @FXML public WebView webViewG11;
    public static WebView webViewG11_st;
    public static WebEngine webEngineG11_st;
    
    @FXML public WebView webViewG12;
    public static WebView webViewG12_st;
    public static WebEngine webEngineG12_st;
    
    @FXML public WebView webViewG13;
    public static WebView webViewG13_st;
    public static WebEngine webEngineG13_st;
    
    @FXML public WebView webViewG14;
    public static WebView webViewG14_st;
    public static WebEngine webEngineG14_st;
    
    
    @FXML public WebView webViewG15;
    public static WebView webViewG15_st;
    public static WebEngine webEngineG15_st;
    
    @FXML public WebView webViewG16;
    public static WebView webViewG16_st;
    public static WebEngine webEngineG16_st;
   
    @FXML
    private void okButton() {
        try {
            
            // Lenient mode accepts NaN text, so partly filled parameters can still be stored; on
            // failure the dialog stays open with the bad fields highlighted.
            if(!checkGravityInputValidity(false)){
                ErrorAndOutMessages.writeToSystemOut("Parameter validation failed!");
            }else{
                writeGravSceneToGlobalVars();
                GblVar.stageGravityFxml.hide();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to execute validation gravity parameters!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString() );
        }
        // This save runs whenever guiderCalledGravity is set, independent of whether validation
        // above passed or the window was hidden.
        if(GblVar.guiderCalledGravity){
            try {
                SystemOptionsController.validateAndSaveOptions();
            } catch (Exception e) {
                ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly save the options menu");
                ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            }
        }
    }
    
    @FXML
    private void cancelButton( ) {
        try {
            // Puts back whatever backUpScene last captured, so backUpScene must run before the
            // user edits for Cancel to undo them; the stage is hidden only if the restore did not
            // throw.
            restoreGravityScene();
            GblVar.stageGravityFxml.hide();
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to restore any changes done in Gravity effects to original!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString() );
        }
    }
    
    @FXML
    private void calculateUeffective( ) {
        // The boolean result is discarded; feedback reaches the user through the messages and the
        // field highlighting.
        calculateUeff();
    }
    
       @Override
    public void initialize(URL url, ResourceBundle rb){
        // The static copies must be set before the listeners below, because those listeners and
        // the static methods use only the _st references.
        mwTextArea_st = mwTextArea;
        gPar1_st = gPar1;
        gPar2_st = gPar2;
        gPar3_st = gPar3;
        gPar4_st = gPar4;
        gPar5_st = gPar5;
        gPar6_st = gPar6;
        gPar7_st = gPar7;
        gPar8_st = gPar8;
        gPar9_st = gPar9;
        gPar10_st = gPar10;
        gPar11_st = gPar11;
        gPar12_st = gPar12;
        gPar13_st = gPar13;
        gPar14_st = gPar14;
        gPar15_st = gPar15;
        gPar16_st = gPar16;
        
        radioFlux_st = radioFlux;
        radioU_st = radioU;
        groupFlux_st = groupFlux;
        groupU_st = groupU;
        
        webViewG1_st = webViewG1;
        webViewG2_st = webViewG2;
        webViewG3_st = webViewG3;
        webViewG4_st = webViewG4;
        webViewG5_st = webViewG5;
        webViewG6_st = webViewG6;
        webViewG7_st = webViewG7;
        webViewG8_st = webViewG8;
        webViewG9_st = webViewG9;
        webViewG10_st = webViewG10;
        
        webViewG11_st = webViewG11;
        webViewG12_st = webViewG12;
        webViewG13_st = webViewG13;
        webViewG14_st = webViewG14;
        webViewG15_st = webViewG15;
        webViewG16_st = webViewG16;
        
        groupFsFun_st = groupFsFun;
        groupFsDir_st = groupFsDir;
        radioFsFun_st = radioFsFun;
        radioFsDir_st = radioFsDir;
        
        // All engines share one try, so an exception on one WebView leaves the later engines
        // unassigned and their labels unloaded.
        try {
            webEngineG1_st = webViewG1.getEngine();
            webEngineG2_st = webViewG2.getEngine();
            webEngineG3_st = webViewG3.getEngine();
            webEngineG4_st = webViewG4.getEngine();
            webEngineG5_st = webViewG5.getEngine();
            webEngineG6_st = webViewG6.getEngine();
            webEngineG7_st = webViewG7.getEngine();
            webEngineG8_st = webViewG8.getEngine();
            webEngineG9_st = webViewG9.getEngine();
            webEngineG10_st = webViewG10.getEngine();

            webEngineG11_st = webViewG11.getEngine();
            webEngineG12_st = webViewG12.getEngine();
            webEngineG13_st = webViewG13.getEngine();
            webEngineG14_st = webViewG14.getEngine();
            webEngineG15_st = webViewG15.getEngine();
            webEngineG16_st = webViewG16.getEngine();

            webEngineG1_st.loadContent(GblVar.gwebEngineContent_Fs);
            webEngineG2_st.loadContent(GblVar.gwebEngineContent_rp);
            webEngineG3_st.loadContent(GblVar.gwebEngineContent_rw);
            webEngineG4_st.loadContent(GblVar.gwebEngineContent_dp);
            webEngineG5_st.loadContent(GblVar.gwebEngineContent_mw);
            webEngineG6_st.loadContent(GblVar.gwebEngineContent_g);
            webEngineG7_st.loadContent(GblVar.gwebEngineContent_bAngle);
            webEngineG8_st.loadContent(GblVar.gwebEngineContent_T);
            webEngineG9_st.loadContent(GblVar.gwebEngineContent_b);
            webEngineG10_st.loadContent(GblVar.gwebEngineContent_e);
            
            webEngineG11_st.loadContent(GblVar.gwebEngineContent_Area);
            webEngineG12_st.loadContent(GblVar.gwebEngineContent_Q);
            webEngineG13_st.loadContent(GblVar.gwebEngineContent_Unormal);
            webEngineG14_st.loadContent(GblVar.gwebEngineContent_Us);
            webEngineG15_st.loadContent(GblVar.gwebEngineContent_Ueff);
            webEngineG16_st.loadContent(GblVar.gwebEngineContent_th);
       } catch (Exception e) {
           ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to initialize properly the gravity configuration scene");
           ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString() );
       }
        
        //Adds listeners to the toggles menu
        try {
            // userData "0" marks the flux button and "1" the direct U button, and the listener
            // parses it back to decide which group to enable. Selection changes made through
            // setSelected, as in loadGlobalVarsToGravScene, also fire this listener.
            final ToggleGroup radioButtonsToggleFluxOrNOt = new ToggleGroup();
            radioFlux_st.setToggleGroup(radioButtonsToggleFluxOrNOt);
            radioU_st.setToggleGroup(radioButtonsToggleFluxOrNOt);
            String id = "0";
            radioFlux_st.setUserData(id);
            id = "1";
            radioU_st.setUserData(id);
            
            radioButtonsToggleFluxOrNOt.selectedToggleProperty().addListener(new ChangeListener<Toggle>(){
                @Override
                public void changed(ObservableValue<? extends Toggle> ov, Toggle old_toggle, Toggle new_toggle){
                    // Deselection leaves the group with no selected toggle, and in that case the
                    // enabled and disabled state of the groups is left unchanged.
                    if  (radioButtonsToggleFluxOrNOt.getSelectedToggle() != null){
                        if (Integer.parseInt(new_toggle.getUserData().toString()) == 0) {  
                            
                            groupFlux_st.setDisable(false);
                            groupU_st.setDisable(true);
                        } else if (Integer.parseInt(new_toggle.getUserData().toString()) == 1){
                            groupFlux_st.setDisable(true);
                            groupU_st.setDisable(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity menu may malfunction, system options may have not being set correctly!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        
        //Adds listeners to the Fs toggles menu
        try {
            // Same scheme as above: "0" is the equation button that enables the b and e inputs,
            // and "1" is the direct-fs button.
            final ToggleGroup radioButtonsToggleFs = new ToggleGroup();
            radioFsFun_st.setToggleGroup(radioButtonsToggleFs);
            radioFsDir_st.setToggleGroup(radioButtonsToggleFs);
            String id = "0";
            radioFsFun_st.setUserData(id);
            id = "1";
            radioFsDir_st.setUserData(id);
            
            radioButtonsToggleFs.selectedToggleProperty().addListener(new ChangeListener<Toggle>(){
                @Override
                public void changed(ObservableValue<? extends Toggle> ov, Toggle old_toggle, Toggle new_toggle){
                    if  (radioButtonsToggleFs.getSelectedToggle() != null){
                        if (Integer.parseInt(new_toggle.getUserData().toString()) == 0) {                            
                            groupFsFun_st.setDisable(false);
                            groupFsDir_st.setDisable(true);
                        } else if (Integer.parseInt(new_toggle.getUserData().toString()) == 1){                           
                            groupFsFun_st.setDisable(true);
                            groupFsDir_st.setDisable(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity menu may malfunction, system activities may have not being set correctly!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        
        
        //Secondary initialization
        try {
            // Both alternative groups start disabled, and only a later toggle change through the
            // listeners enables them.
            groupU.setDisable(true);
            groupFsDir.setDisable(true);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity menu may malfunction, system model may have not being set correctly, secondary initializations!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        
        
        // The try covers only registering the listener, so an exception thrown later while the
        // lambda handles a text change is not caught here.
        try {
            //Adds mwTextArea autoscroll
            gPar8_st.textProperty().addListener(
                    (observable, oldValue, newValue) -> {
                        // Text containing "Nan" or "nan", or empty text, resets the table view to
                        // the top instead of scrolling.
                        if ((newValue.contains("Nan") == false ) && (newValue.contains("nan") == false) && newValue.length() != 0){
                            int TempTval = (int) ParseToDouble.parse(newValue);
                            if(TempTval <= 100 && TempTval > 0)
                                scrollTextAreaToline(TempTval + 3);
                        }else{
                            mwTextArea_st.setScrollTop(0.0);
                        }

                    }
            );
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity menu may malfunction, mw values may not display properly from the respective table!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        
        
    }
   
    /**
     * Scrolls mwTextArea so that the 1-based line LineNum sits at the top. It finds the character
     * offset where that line starts, then asks the skin for that character's bounds. The area's
     * skin must be a TextAreaSkin for the cast to work.
     */
    public static void scrollTextAreaToline(int LineNum){
        int lineNum=LineNum;
        int index=0;
        int linesEncountered=0;
        boolean lineFound = false;

        // index is incremented before the newline test, so when the loop stops at the
        // (lineNum-1)th newline, index points at the first character of line lineNum. For lineNum
        // 23 it stops at the 22nd newline and index is that newline's offset plus 1.
        for(int i=0;i<mwTextArea_st.getText().length();i++){
            index++;
            if(mwTextArea_st.getText().charAt(i)=='\n'){
                linesEncountered++;
                if(linesEncountered == lineNum-1){
                    lineFound = true;
                    break;
                }
            }
        }
        // With lineNum 1 or below, or with fewer than lineNum-1 newlines in the text, lineFound
        // stays false and the scroll position is not touched.
        if(lineFound){
            // Scrolling to the top first makes the bounds' minY a distance from the start of the
            // text rather than from the current scroll position.
            mwTextArea_st.setScrollTop(0);
            Rectangle2D lineBounds = ((TextAreaSkin)mwTextArea_st.getSkin()).getCharacterBounds(index);
            mwTextArea_st.setScrollTop(lineBounds.getMinY());
        }
    }

    /**
     * Captures the current field text and radio states so that restoreGravityScene can undo edits
     * made after this call.
     */
    public static void backUpScene(){
        try {
            gravity_fsTmp = gPar1_st.getText();
            gravity_rpTmp = gPar2_st.getText();
            gravity_rwTmp = gPar3_st.getText();
            gravity_dpTmp = gPar4_st.getText();
            gravity_mwTmp = gPar5_st.getText();
            gravity_gTmp = gPar6_st.getText();
            gravity_bAngleTmp = gPar7_st.getText();
            gravity_TTmp = gPar8_st.getText();
            gravity_bTmp = gPar9_st.getText();
            gravity_eTmp = gPar10_st.getText();
            gravity_ATmp = gPar11_st.getText();
            gravity_QTmp = gPar12_st.getText();
            gravity_UTmp = gPar13_st.getText();
            gravity_UsTmp = gPar14_st.getText();  
            gravity_ThTmp = gPar16_st.getText();  

            // Only radioFlux and radioFsFun are recorded; the paired buttons are inferred from
            // them on restore.
            getUFromFluxTmp = radioFlux_st.isSelected() ? 1 : 0;
            getFsFromEquationTmp = radioFsFun_st.isSelected() ? 1 : 0;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to back up existing data");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString() );
        }
        
    }
    
    /**
     * String.valueOf turns a null GblVar string into the text "null". gPar15 is not filled, so it
     * keeps whatever it last displayed.
     */
    public static void loadGlobalVarsToGravScene(){
        try {
            gPar1_st.setText(String.valueOf(GblVar.gravity_fs));
            gPar2_st.setText(String.valueOf(GblVar.gravity_rp));
            gPar3_st.setText(String.valueOf(GblVar.gravity_rw));
            gPar4_st.setText(String.valueOf(GblVar.gravity_dp));
            gPar5_st.setText(String.valueOf(GblVar.gravity_mw));
            gPar6_st.setText(String.valueOf(GblVar.gravity_g));
            gPar7_st.setText(String.valueOf(GblVar.gravity_bAngle));
            gPar8_st.setText(String.valueOf(GblVar.gravity_T));
            gPar9_st.setText(String.valueOf(GblVar.gravity_b));
            gPar10_st.setText(String.valueOf(GblVar.gravity_e));
            gPar11_st.setText(String.valueOf(GblVar.gravity_A));
            gPar12_st.setText(String.valueOf(GblVar.gravity_Q));
            gPar13_st.setText(String.valueOf(GblVar.gravity_U));
            gPar14_st.setText(String.valueOf(GblVar.gravity_Us));
            gPar16_st.setText(String.valueOf(GblVar.gravity_Th));

            // Each pair is set explicitly to opposite states: a nonzero flag selects radioFlux,
            // and 0 selects radioU. Through the toggle listener this also enables the matching
            // input group.
            radioFlux_st.setSelected((GblVar.getUFromFlux == 0) ? false : true);
            radioU_st.setSelected((GblVar.getUFromFlux != 0) ? false : true);

            radioFsFun_st.setSelected((GblVar.getFsFromEquation == 0) ? false : true);
            radioFsDir_st.setSelected((GblVar.getFsFromEquation != 0) ? false : true);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity failed to load initial values, before any user modification!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        
        
    }

    /**
     * Copies the raw field text into GblVar, with no parsing; callers such as okButton validate
     * first, and that validation also strips whitespace from the fields.
     */
    public static void writeGravSceneToGlobalVars(){
        try {
            GblVar.gravity_fs = gPar1_st.getText();
            GblVar.gravity_rp = gPar2_st.getText();
            GblVar.gravity_rw = gPar3_st.getText();
            GblVar.gravity_dp = gPar4_st.getText();
            GblVar.gravity_mw = gPar5_st.getText();
            GblVar.gravity_g = gPar6_st.getText();
            GblVar.gravity_bAngle = gPar7_st.getText();
            GblVar.gravity_T = gPar8_st.getText();
            GblVar.gravity_b = gPar9_st.getText();
            GblVar.gravity_e = gPar10_st.getText();
            GblVar.gravity_A = gPar11_st.getText();
            GblVar.gravity_Q = gPar12_st.getText();
            GblVar.gravity_U = gPar13_st.getText();
            GblVar.gravity_Us = gPar14_st.getText();
            GblVar.gravity_Th = gPar16_st.getText();

            // Stores 1 when flux or equation mode is selected and 0 otherwise, the same encoding
            // that loadGlobalVarsToGravScene and the options file use.
            GblVar.getUFromFlux = radioFlux_st.isSelected() ? 1 : 0;
            GblVar.getFsFromEquation = radioFsFun_st.isSelected() ? 1 : 0;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity failed to load initial values, before any user modification!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }
    
    /**
     * Reverses edits by writing back the backUpScene snapshot, then removes the highlighting left
     * by a failed validation.
     */
    private static void restoreGravityScene(){
        try {
            gPar1_st.setText(gravity_fsTmp);
            gPar2_st.setText(gravity_rpTmp);
            gPar3_st.setText(gravity_rwTmp);
            gPar4_st.setText(gravity_dpTmp);
            gPar5_st.setText(gravity_mwTmp);
            gPar6_st.setText(gravity_gTmp);
            gPar7_st.setText(gravity_bAngleTmp);
            gPar8_st.setText(gravity_TTmp);
            gPar9_st.setText(gravity_bTmp);
            gPar10_st.setText(gravity_eTmp);
            gPar11_st.setText(gravity_ATmp);
            gPar12_st.setText(gravity_QTmp);
            gPar13_st.setText(gravity_UTmp);
            gPar14_st.setText(gravity_UsTmp);   
            gPar16_st.setText(gravity_ThTmp);   
          

            // Zero in the snapshot selects the alternative button, so a snapshot never taken
            // (still 0) restores radioU and radioFsDir.
            radioFlux_st.setSelected(getUFromFluxTmp == 0 ? false : true);
            radioU_st.setSelected(getUFromFluxTmp != 0 ? false : true);

            radioFsFun_st.setSelected(getFsFromEquationTmp == 0 ? false : true);
            radioFsDir_st.setSelected(getFsFromEquationTmp != 0 ? false : true);

            // Clearing the inline styles removes the red-on-yellow marking that paintRed applies.
            gPar1_st.setStyle("");
            gPar2_st.setStyle("");
            gPar3_st.setStyle("");
            gPar4_st.setStyle("");
            gPar5_st.setStyle("");
            gPar6_st.setStyle("");
            gPar7_st.setStyle("");
            gPar8_st.setStyle("");
            gPar9_st.setStyle("");
            gPar10_st.setStyle("");
            gPar11_st.setStyle("");
            gPar12_st.setStyle("");
            gPar13_st.setStyle("");
            gPar16_st.setStyle("");                                            
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Gravity failed to load initial values, before any user modification!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }
    
    /**
     * Returns true only when every field required by the selected modes parses. strictVal false
     * allows NaN, while strictVal true demands real numbers and also positive mw, g and, in
     * equation mode, e. Before checking, paintWhite normalises every field except gPar15, so empty
     * text becomes GblVar.nanString. Any exception gives false.
     */
    public static boolean checkGravityInputValidity(boolean strictVal){
        boolean successful = true;
        try {
            // paintWhite also rewrites the field text, stripping whitespace and turning empty into
            // the NaN string, so these calls change what the user sees even for fields not checked
            // below.
            paintWhite(gPar1_st);
            paintWhite(gPar2_st);
            paintWhite(gPar3_st);
            paintWhite(gPar4_st);
            paintWhite(gPar5_st);
            paintWhite(gPar6_st);
            paintWhite(gPar7_st);
            paintWhite(gPar8_st);
            paintWhite(gPar9_st);
            paintWhite(gPar10_st);
            paintWhite(gPar11_st);
            paintWhite(gPar12_st);
            paintWhite(gPar13_st);
            paintWhite(gPar14_st);
            paintWhite(gPar16_st);
            // Counts the failing fields for the summary message; each field adds at most one.
            int failedParNum = 0;
            // Lenient pass: rp, rw, dp, mw, g, bAngle and T must be a number or NaN. The
            // mode-dependent fields follow the same rule.
            if(strictVal == false){
                if(!ParseToDouble.isFloatOrNan(gPar2_st.getText())){
                    paintRed(gPar2_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar3_st.getText())){
                    paintRed(gPar3_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar4_st.getText())){
                    paintRed(gPar4_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar5_st.getText())){
                    paintRed(gPar5_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar6_st.getText())){
                    paintRed(gPar6_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar7_st.getText())){
                    paintRed(gPar7_st);
                    ++failedParNum;
                    successful = false;
                }
                if(!ParseToDouble.isFloatOrNan(gPar8_st.getText())){
                    paintRed(gPar8_st);
                    ++failedParNum;
                    successful = false;
                }
                // Equation mode checks b and e, which feed calcFsBasedOnFuns; direct mode checks
                // fs itself. The fields of the unselected mode are not validated.
                if(radioFsFun_st.isSelected()){
                    if(!ParseToDouble.isFloatOrNan(gPar9_st.getText())){
                        paintRed(gPar9_st);
                        ++failedParNum;
                        successful = false;
                    }
                    if(!ParseToDouble.isFloatOrNan(gPar10_st.getText())){
                        paintRed(gPar10_st);
                        ++failedParNum;
                        successful = false;
                    }   
                }else{
                    if(!ParseToDouble.isFloatOrNan(gPar1_st.getText())){
                        paintRed(gPar1_st);
                        ++failedParNum;
                        successful = false;
                    }
                }
                // Flux mode checks A, Q and Th, the inputs of calcUBasedOnFlux; otherwise U is
                // entered directly and checked.
                if(radioFlux_st.isSelected()){
                    if(!ParseToDouble.isFloatOrNan(gPar11_st.getText())){
                        paintRed(gPar11_st);
                        ++failedParNum;
                        successful = false;
                    } 
                    if(!ParseToDouble.isFloatOrNan(gPar12_st.getText())){
                        paintRed(gPar12_st);
                        ++failedParNum;
                        successful = false;
                    }
                    if(!ParseToDouble.isFloatOrNan(gPar16_st.getText())){
                        paintRed(gPar16_st);
                        ++failedParNum;
                        successful = false;
                    }
                }else{
                    if(!ParseToDouble.isFloatOrNan(gPar13_st.getText())){
                        paintRed(gPar13_st);
                        ++failedParNum;
                        successful = false;
                    }
                }
            }
            // Strict pass, used before calculating, so NaN is rejected because every value takes
            // part in arithmetic. Us is not checked since calculateUeff overwrites it.
            if(strictVal){
                if(ParseToDouble.isFloat(gPar2_st.getText()) == false){
                    paintRed(gPar2_st);
                    ++failedParNum;
                    successful = false;
                }
                if(ParseToDouble.isFloat(gPar3_st.getText()) == false){
                    paintRed(gPar3_st);
                    ++failedParNum;
                    successful = false;
                }
                if(ParseToDouble.isFloat(gPar4_st.getText()) == false){
                    paintRed(gPar4_st);
                    ++failedParNum;
                    successful = false;
                }
                // mw is the divisor in the settling-velocity formula, so zero or negative values
                // are rejected: "0" parses, fails the > 0 test, is painted red and adds 1 to
                // failedParNum.
                if(ParseToDouble.isFloat(gPar5_st.getText()) == true){
                    if(ParseToDouble.parse(gPar5_st.getText()) <= 0.0){
                        paintRed(gPar5_st);
                        ++failedParNum;
                        successful = false;
                        ErrorAndOutMessages.writeToSystemOut("Error dynamic viscosity can not be negative or zero parameter.");
                    }
                }else{
                    paintRed(gPar5_st);
                    ++failedParNum;
                    successful = false;
                }
                // g must be positive before calculateUeff projects it by the cosine of bAngle.
                if(ParseToDouble.isFloat(gPar6_st.getText()) == true){
                    if(ParseToDouble.parse(gPar6_st.getText()) <= 0.0){
                        paintRed(gPar6_st);
                        ++failedParNum;
                        successful = false;
                        ErrorAndOutMessages.writeToSystemOut("Error Gravitational accelaration parameter can not be negative or zero parameter.");
                    }
                }else{
                    paintRed(gPar6_st);
                    ++failedParNum;
                    successful = false;
                }
                if(ParseToDouble.isFloat(gPar7_st.getText()) == false){
                    paintRed(gPar7_st);
                    ++failedParNum;
                    successful = false;
                }
                if(ParseToDouble.isFloat(gPar8_st.getText()) == false){
                    paintRed(gPar8_st);
                    ++failedParNum;
                    successful = false;
                }
                
                if(radioFsFun_st.isSelected()){
                    if(ParseToDouble.isFloat(gPar9_st.getText()) == false){
                        paintRed(gPar9_st);
                        ++failedParNum;
                        successful = false;
                    }
                    // e divides 0.93 in the fs equation, so it must be positive.
                    if(ParseToDouble.isFloat(gPar10_st.getText()) == true){
                        if(ParseToDouble.parse(gPar10_st.getText()) <= 0.0){
                            paintRed(gPar10_st);
                            ++failedParNum;
                            successful = false;
                            ErrorAndOutMessages.writeToSystemOut("Error emprical parameter \u03b5 can not be negative or zero parameter.");
                        }
                    }else{
                        paintRed(gPar10_st);
                        ++failedParNum;
                        successful = false;
                    }   
                }else{
                    if(ParseToDouble.isFloat(gPar1_st.getText()) == false){
                        paintRed(gPar1_st);
                        ++failedParNum;
                        successful = false;
                    }
                }
                if(radioFlux_st.isSelected()){
                    if(ParseToDouble.isFloat(gPar11_st.getText()) == false){
                        paintRed(gPar11_st);
                        ++failedParNum;
                        successful = false;
                    } 
                    if(ParseToDouble.isFloat(gPar12_st.getText()) == false){
                        paintRed(gPar12_st);
                        ++failedParNum;
                        successful = false;
                    } 
                    if(ParseToDouble.isFloat(gPar16_st.getText()) == false){
                        paintRed(gPar16_st);
                        ++failedParNum;
                        successful = false;
                    }
                }else{
                    if(ParseToDouble.isFloat(gPar13_st.getText()) == false){
                        paintRed(gPar13_st);
                        ++failedParNum;
                        successful = false;
                    }
                }
                
            }
            // The summary is reported after all fields are checked, so every bad field is
            // highlighted in one pass rather than only the first.
            if(successful == false){
                ErrorAndOutMessages.writeToSystemOut("Failed to validate provided parameters, a number of  " + String.valueOf(failedParNum) + " parameters found to be invalid.");
                ErrorAndOutMessages.writeToSystemOut("Please try again!");
            }else{
                ErrorAndOutMessages.writeToSystemOut("Gravity validitaion was successful.");
            }
           
            return successful;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to validate Gravitational effect parameters!");
            ErrorAndOutMessages.writeToSystemOut("Originall Error: " + e.toString() );
            return false;
        }
    }
    
    // calcUBasedOnFlux
    public static boolean calcUBasedOnFlux(){
        try {
            if(radioFlux_st.isSelected()){
                // U = Q / (Th * A); for example Q 2, Th 0.5 and A 4 give 2 / 2 = 1.0. Division
                // uses doubles, so a zero denominator produces Infinity or NaN in gPar13 rather
                // than an exception.
                gPar13_st.setText(String.valueOf(ParseToDouble.parse(gPar12_st.getText()) / (ParseToDouble.parse(gPar16_st.getText()) * ParseToDouble.parse(gPar11_st.getText()))));
            }
            
            // Also returns true when flux mode is off and U is left as entered; false comes only
            // from an exception, such as a parse failure.
            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to calculate the interstial velocity based on flux and cross section area!");
            ErrorAndOutMessages.writeToSystemOut("Originall Error: " + e.toString() );
            return false;
        }
    }
    
    
    // calcFsBasedOnFuns
    public static boolean calcFsBasedOnFuns(){
        try {
            if(radioFsFun_st.isSelected()){
                double b = ParseToDouble.parse(gPar9_st.getText());
                double e = ParseToDouble.parse(gPar10_st.getText());
                // For example b 1 and e 0.5 give 0.93 / 0.5 = 1.86 and fs = 1.67 / 2.86, about
                // 0.584, which then replaces the text in gPar1.
                double fs = (b + 0.67 ) / (b + 0.93 / e);
                gPar1_st.setText(String.valueOf(fs));
            }
            
            return true;
        } catch (Exception e1) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to calculate the interstial velocity based on flux and cross section area!");
            ErrorAndOutMessages.writeToSystemOut("Originall Error: " + e1.toString() );
            return false;
        }
    }
    
    
    /**
     * Fills gPar14 with the settling velocity Us and gPar15 with Us + U. The order of steps
     * matters: strict validation first, then the derived U and fs are written into their fields,
     * and only then are the fields parsed, so the parsed values include those results. A caught
     * exception is logged, yet the method still returns true.
     */
    private static  boolean calculateUeff(){
        try {
            // Strict validation both rejects NaN and non-positive divisors and strips whitespace
            // from the fields read below.
            if(checkGravityInputValidity(true) == false){
                ErrorAndOutMessages.writeToSystemOut("Failed to calculate U effective, please try again!");
                return false;
            }
            
            // Running both derivations before parsing means that gPar13 and gPar1 already hold the
            // computed U and fs in the selected modes.
            if(calcUBasedOnFlux() == false){
                ErrorAndOutMessages.writeToSystemOut("Failed to calculate U effective, please try again!");
                return false;
            }
            
            if(calcFsBasedOnFuns() == false){
                ErrorAndOutMessages.writeToSystemOut("Failed to calculate U effective, please try again!");
                return false;
            }
            
            double gravity_fs = ParseToDouble.parse(gPar1_st.getText());
            double gravity_rp = ParseToDouble.parse(gPar2_st.getText());
            double gravity_rw = ParseToDouble.parse(gPar3_st.getText());
            double gravity_dp = ParseToDouble.parse(gPar4_st.getText());
            double gravity_mw = ParseToDouble.parse(gPar5_st.getText());
            double gravity_g = ParseToDouble.parse(gPar6_st.getText());
            double gravity_bAngle = ParseToDouble.parse(gPar7_st.getText());
            double gravity_T = ParseToDouble.parse(gPar8_st.getText());
            double gravity_U = ParseToDouble.parse(gPar13_st.getText());
            double gravity_Us = ParseToDouble.parse(gPar14_st.getText());
            
            
            // Only the component of g along cos(bAngle), with bAngle in degrees, drives settling;
            // 0 degrees keeps the full g and 60 degrees halves it.
            gravity_g = gravity_g * Math.cos(Math.toRadians(gravity_bAngle));
            // Stokes-law form with an fs factor: Us = fs (rp - rw) dp² g / (18 mw). For example fs
            // 1, rp 2500, rw 1000, dp 1e-4, g 9.81 and mw 1e-3 give 1500 × 1e-8 × 9.81 / 0.018 ≈
            // 8.18e-3.
            gravity_Us = gravity_fs*(gravity_rp - gravity_rw)*gravity_dp*gravity_dp*gravity_g;
            gravity_Us = gravity_Us / (18.0*gravity_mw);
            
            
            gPar14_st.setText(String.valueOf(gravity_Us));            
            // The effective velocity adds the settling velocity to U; it is shown only, and no
            // method in this class stores it in GblVar.
            gPar15_st.setText(String.valueOf(gravity_Us + gravity_U));
            
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to calculate the U effective with the data provided!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
        return true;
    }
    
    
    /**
     * setStyle replaces the whole inline style, so only the second call's red text on a yellow
     * background stays in effect.
     */
    private static void paintRed(TextField myTextField){
        myTextField.setStyle("-fx-text-inner-color: red;");
        myTextField.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
       
    }
    
    /**
     * Resets the style and normalises the text before validation; the rewritten text stays in the
     * field.
     */
    private static void paintWhite(TextField myTextField){
        myTextField.setStyle("");
        String tmp = myTextField.getText();
        // Removes all whitespace, including inner spaces, so "1 000" becomes "1000". A field that
        // ends up empty is filled with GblVar.nanString so that it can pass the lenient check.
        tmp = tmp.replaceAll("\\s+","");
        if(tmp.isEmpty()){
            tmp = GblVar.nanString;
        }
     
        myTextField.setText(tmp);
    }
    
    
            
            
   /**
    * Writes the stored GblVar values, not the live fields, as one line of 17 space-separated
    * tokens: indices 0–13 are fs through Us, 14 and 15 are the mode flags, and 16 is Th.
    * readGravityToSystemOptFile expects the same order. Returns false after logging if the writer
    * throws.
    */
   public static boolean writeGravityToSystemOptFile(MyCustomFileWriter incomSysOpsWriter){
       try {
            String strPar0 = GblVar.gravity_fs;
            String strPar1 = GblVar.gravity_rp;
            String strPar2 = GblVar.gravity_rw;
            String strPar3 = GblVar.gravity_dp;
            String strPar4 = GblVar.gravity_mw;
            String strPar5 = GblVar.gravity_g;
            String strPar6 = GblVar.gravity_bAngle;
            String strPar7 = GblVar.gravity_T;
            String strPar8 = GblVar.gravity_b;
            String strPar9 = GblVar.gravity_e;
            String strPar10 = GblVar.gravity_A;
            String strPar11 = GblVar.gravity_Q;
            String strPar12 = GblVar.gravity_U;
            String strPar13 = GblVar.gravity_Us;             
            String strPar14 = String.valueOf(GblVar.getUFromFlux);        
            String strPar15 = String.valueOf(GblVar.getFsFromEquation);    
            String strPar16 = GblVar.gravity_Th;  

            // A value containing a space would split into extra tokens and shift every later index
            // when read back.
            incomSysOpsWriter.writeLineWithException(strPar0 + " " +
                                         strPar1 + " " +
                                         strPar2 + " " +
                                         strPar3 + " " +
                                         strPar4 + " " +
                                         strPar5 + " " +
                                         strPar6 + " " +
                                         strPar7 + " " + 
                                         strPar8 + " " +
                                         strPar9 + " " +
                                         strPar10 + " " +
                                         strPar11 + " " + 
                                         strPar12 + " " +
                                         strPar13 + " " +
                                         strPar14 + " " +
                                         strPar15 + " " + 
                                         strPar16);
        } catch (Exception e) {
           ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to  write gravity parameters to file!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString()); 
            return false;
        }
       
       return true;
   }  
   
   
   /**
    * Expects the tokens of one line in the order written by writeGravityToSystemOptFile. An array
    * shorter than 17 entries, or a non-integer at index 14 or 15, throws and returns false, but
    * the GblVar fields assigned before the failure keep their new values.
    */
   public static boolean readGravityToSystemOptFile(String[] pars){
       try {
            GblVar.gravity_fs = pars[0];
            GblVar.gravity_rp = pars[1];
            GblVar.gravity_rw = pars[2];
            GblVar.gravity_dp = pars[3];
            GblVar.gravity_mw = pars[4];
            GblVar.gravity_g = pars[5];
            GblVar.gravity_bAngle = pars[6];
            GblVar.gravity_T = pars[7];
            GblVar.gravity_b = pars[8];
            GblVar.gravity_e = pars[9];
            GblVar.gravity_A = pars[10];
            GblVar.gravity_Q = pars[11];
            GblVar.gravity_U = pars[12];
            GblVar.gravity_Us = pars[13];             
            // The flags come back as ints, where any nonzero value selects flux or equation mode
            // once loadGlobalVarsToGravScene applies them.
            GblVar.getUFromFlux = Integer.parseInt(pars[14]);        
            GblVar.getFsFromEquation = Integer.parseInt(pars[15]);    
            GblVar.gravity_Th = pars[16];   

            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to  read gravity parameters to file!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString()); 
            return false;
        }
       
   }    
   
   
   
}
