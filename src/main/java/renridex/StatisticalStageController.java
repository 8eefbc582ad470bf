/*
 * Drives the statistics window. initialize copies each injected text field, label, web view, group
 * and the header label into a static twin, and also stores every web view's engine, so static code
 * can fill them. Two static methods copy five values from SampleController's static text fields
 * into the dxTextField, UTextField, tpOrAreaTextField, porositTextField and C0OrMiTextField
 * controls here: one reads the fit tab and one reads the simulation tab. The recalculate button
 * reruns statisticalInfo.statsCalcMoments and logs a message when it returns false. The static
 * copy methods depend on initialize having run first.
 */
package renridex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import misc.GblVar;
import misc.statisticalInfo;

public class StatisticalStageController implements Initializable {
    
    @FXML
    public TextField zeroTempMomentTextField;
    /**
     * Assigned in initialize; null until the FXML loader has created this controller.
     */
    public static TextField zeroTempMomentTextField_st;
    
    
    @FXML
    public TextField FirstTempMomentTextField;
    public static TextField FirstTempMomentTextField_st;    

    @FXML
    public TextField SecTempMomentTextField;
    public static TextField SecTempMomentTextField_st; 
    
    @FXML
    public TextField ThirdTempMomentTextField;
    public static TextField ThirdTempMomentTextField_st; 
    
    
    @FXML
    public TextField FirstNormMomentTextField;
    public static TextField FirstNormMomentTextField_st; 
    
    
    @FXML
    public TextField MassRecTextField;
    public static TextField MassRecTextField_st; 
    
    
    @FXML
    public TextField dxTextField;
    public static TextField dxTextField_st; 
    
    @FXML
    public TextField UTextField;
    public static TextField UTextField_st; 
    

    @FXML
    public TextField DispTextField;
    public static TextField DispTextField_st; 
    
    @FXML
    public TextField tpOrAreaTextField;
    public static TextField tpOrAreaTextField_st; 
    
    @FXML
    public TextField C0OrMiTextField;
    public static TextField C0OrMiTextField_st; 
    
    @FXML
    public TextField porositTextField;
    public static TextField porositTextField_st; 
    
    /**
     * The five labels labelPa1 to labelPa5 get static twins in initialize, the same way as the
     * text fields.
     */
    @FXML
    public Label labelPa1;
    public static Label labelPa1_st; 
    
    @FXML
    public Label labelPa2;
    public static Label labelPa2_st; 
    
    @FXML
    public Label labelPa3;
    public static Label labelPa3_st; 
    
    @FXML
    public Label labelPa4;
    public static Label labelPa4_st; 
    
    @FXML
    public Label labelPa5;
    public static Label labelPa5_st; 
   
    @FXML
    public WebView webPar1;
    public static WebView webPar1_st;
    /**
     * Engine of webPar1, taken once in initialize so static code can load content without going
     * through the view.
     */
    public static WebEngine webEngine1_st;

    @FXML
    public WebView webPar2;
    public static WebView webPar2_st;
    public static WebEngine webEngine2_st;

    @FXML
    public WebView webPar3;
    public static WebView webPar3_st;
    public static WebEngine webEngine3_st;
    
    @FXML
    public WebView webPar4;
    public static WebView webPar4_st;
    public static WebEngine webEngine4_st;
    
    @FXML
    public WebView webPar5;
    public static WebView webPar5_st;
    public static WebEngine webEngine5_st;
    
    @FXML
    public WebView webPar6;
    public static WebView webPar6_st;
    public static WebEngine webEngine6_st;
    
    @FXML
    public WebView webPar7;
    public static WebView webPar7_st;
    public static WebEngine webEngine7_st;
    
    @FXML
    public WebView webPar8;
    public static WebView webPar8_st;
    public static WebEngine webEngine8_st;
    
    @FXML
    public WebView webPar9;
    public static WebView webPar9_st;
    public static WebEngine webEngine9_st;
    
    @FXML
    public WebView webPar10;
    public static WebView webPar10_st;
    public static WebEngine webEngine10_st;
    
    @FXML
    public WebView webPar11;
    public static WebView webPar11_st;
    public static WebEngine webEngine11_st;
    
    @FXML
    public WebView webPar12;
    public static WebView webPar12_st;
    public static WebEngine webEngine12_st;

    @FXML
    public Label labelHeader;
    public static Label labelHeader_st; 

    @FXML
    public Group group1;
    public static Group group1_st;
    
    @FXML
    public Group group2;
    public static Group group2_st;

    @FXML
    public Group group3;
    public static Group group3_st;
    
    @FXML
    public Group group4;
    public static Group group4_st;
    
    @FXML
    public Group group5;
    public static Group group5_st;
    
    @FXML
    public Group group6;
    public static Group group6_st;

    
    // The close button
    @FXML
    private void hideStatisticalStage() {
        // Hides the stage instead of closing it, so the static references still point at the same
        // controls when it is shown again.
        GblVar.stageStatisticalFxml.hide();        
    }
            
    // Repeats the statistical moment calculation
    @FXML
    private void statsCalcMomentsAgain() {
        // statsCalcMoments reports failure by returning false, and only that case is logged here.
        // An exception thrown from it is not caught and reaches the FXML event handler.
        if (!statisticalInfo.statsCalcMoments()) 
        {
            ErrorAndOutMessages.writeToSystemOut("Failed carry out again the statistical analysis");                    
        }
    }
    
    
            @Override   public void initialize(URL url, ResourceBundle rb)    
            {
            zeroTempMomentTextField_st = zeroTempMomentTextField;
            FirstTempMomentTextField_st = FirstTempMomentTextField;
            SecTempMomentTextField_st = SecTempMomentTextField;
            ThirdTempMomentTextField_st = ThirdTempMomentTextField;
            FirstNormMomentTextField_st = FirstNormMomentTextField;
            MassRecTextField_st = MassRecTextField;
            DispTextField_st = DispTextField;
            porositTextField_st = porositTextField;
            dxTextField_st = dxTextField;
            UTextField_st = UTextField;
            tpOrAreaTextField_st = tpOrAreaTextField;
            C0OrMiTextField_st = C0OrMiTextField;
            
            webPar1_st = webPar1;
            webPar2_st = webPar2;
            webPar3_st = webPar3;
            webPar4_st = webPar4;    
            webPar5_st = webPar5;       

            // getEngine gives each WebView's own engine; storing it lets static code call load or
            // loadContent directly.
            webEngine1_st = webPar1.getEngine();
            webEngine2_st = webPar2.getEngine();
            webEngine3_st = webPar3.getEngine();
            webEngine4_st = webPar4.getEngine();
            webEngine5_st = webPar5.getEngine();
            
            labelPa1_st = labelPa1;
            labelPa2_st = labelPa2;
            labelPa3_st = labelPa3;
            labelPa4_st = labelPa4;
            labelPa5_st = labelPa5;    
            
            group1_st = group1;
            group2_st = group2;
            group3_st = group3;
            group4_st = group4;
            group5_st = group5;
            group6_st = group6;
            
            labelHeader_st = labelHeader ;            
            
            // Views 6 to 12 get their static copies and engines here, in the same way as views 1
            // to 5 above.
            webPar6_st = webPar6;
            webPar7_st = webPar7;
            webPar8_st = webPar8;
            webPar9_st = webPar9;            
            webPar10_st = webPar10;
            webPar11_st = webPar11;
            webPar12_st = webPar12;
            
            webEngine6_st = webPar6.getEngine();
            webEngine7_st = webPar7.getEngine();
            webEngine8_st = webPar8.getEngine();
            webEngine9_st = webPar9.getEngine();            
            webEngine10_st = webPar10.getEngine();
            webEngine11_st = webPar11.getEngine();
            webEngine12_st = webPar12.getEngine();
            
      }
            
            
        // Copies the fit tab parameters into the statistics stage
        public static void transParToStatsStageForFitTab()
            {        
      
                // Fields are paired by number: TextField1 feeds dx, 5 feeds U, 6 feeds tpOrArea, 7
                // feeds porosit and 9 feeds C0OrMi; no other fit-tab field is copied. Both
                // controllers must have been initialized first, or a static field is null and this
                // throws NullPointerException.
                dxTextField_st.setText(SampleController.TextField1_st.getText());
                UTextField_st.setText(SampleController.TextField5_st.getText());
                tpOrAreaTextField_st.setText(SampleController.TextField6_st.getText());
                porositTextField_st.setText(SampleController.TextField7_st.getText());
                C0OrMiTextField_st.setText(SampleController.TextField9_st.getText());                
                
           }           
            
        // Copies the simulation tab parameters into the statistics stage
        public static void transParToStatsStageForSimTab()
            {        
                // Same five targets as the fit-tab copy, but read from TextField28, 32, 33, 34 and
                // 36. The text is copied as it is, with no parsing or checks.
                dxTextField_st.setText(SampleController.TextField28_st.getText());
                UTextField_st.setText(SampleController.TextField32_st.getText());
                tpOrAreaTextField_st.setText(SampleController.TextField33_st.getText());
                porositTextField_st.setText(SampleController.TextField34_st.getText());
                C0OrMiTextField_st.setText(SampleController.TextField36_st.getText()); 
           }           
    
}
