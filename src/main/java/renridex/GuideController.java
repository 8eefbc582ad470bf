package renridex;

import CheckBoxTable.CheckBoxTableDataModel;
import CheckBoxTable.CopyPasteFunctionsGuide;
import CheckBoxTable.CustomCellFactoryCallBackCheckBoxTableBlnPart;
import CheckBoxTable.CustomCellFactoryCallBackCheckBoxTableStrPart;
import CheckBoxTable.CustomCellFactoryCallBackSimGuide;
import CheckBoxTable.CustomContextMenusGuideScene;
import CheckBoxTable.SimulationTableGuideDataModel;

import JalnoDor.FormatGuide;

import DorvoFen.GravityStage;
import DorvoFen.HelpStage;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import misc.GblVar;

/**
 * 
 * 
 * 
 * Controller class for Guide
 * 
 * 
 * 
 */
public class GuideController implements Initializable  {

    /**
     * Context menu for right click in Simulation table
     */
    static public ContextMenu contextMenuSim;
    /**
     * Used to block unwanted refresh on the table of the simulation models. To be used by method updateCheckBoxTableBasedOnRadioSel.
     */
    static boolean blockListener = true;
    /**
     * Stores the number of colloid models available in the program
     */
    static int colloidModelsNum;
    /**
     * Stores the number of virus models available in the program
     */
    static int virusModelsNum;
    /**
     * Stores the number of adsorption models available in the program
     */
    static int adsorptionModelsNum;
    /**
     * Stores the number of decay models available in the program
     */
    static int decayModelsNum;
    /**
     * Stores the latest selection (in the table with the models) done from the user in the colloid category for easier access
     */
    static int latestColloidSelection;
    /**
     * Stores the latest selection (in the table with the models) done from the user in the virus category for easier access
     */
    static int latestVirusSelection;
    /**
     * Stores the latest selection (in the table with the models) done from the user in the adsorption category for easier access
     */
    static int latestAdsorptionSelection;
    /**
     * Stores the latest selection (in the table with the models) done from the user in the desorption/decay category for easier access
     */
    static int latestDecaySelection;
    /**
     * Stores the integer that corresponds to the model selected to be modeled. Used only to pass selection from guider to mainGui
     */
    static int guideSimMode = 0;
    /**
     * Symbols at the bottom of the table
     */
    @FXML
    public Label tSimColBotSymb;
    /**
     * Symbols at the bottom of the table
     */
    public static Label tSimColBotSymb_st;
    /**
     * Symbols at the bottom of the table
     */
    @FXML
    public Label xSimColBotSymb;
    /**
     * Symbols at the bottom of the table
     */
    public static Label xSimColBotSymb_st;
    /**
     * Symbols at the bottom of the table
     */
    @FXML
    public Label cSimColBotSymb;
    /**
     * Symbols at the bottom of the table
     */
    public static Label cSimColBotSymb_st;
    /**
     * Imageview in adsorption Model at the model table. Used to represent the adsorption model in Guide
     */
    @FXML
    public ImageView adsorImageViewGuideTab;
    /**
     * Imageview in adsorption Model at the model table. Used to represent the adsorption model in Guide
     */
    public static ImageView adsorImageViewGuideTab_st;
    /**
     * WebView for JsMath in Guide.
     */
    @FXML
    public WebView webViewG1;
    public static WebView webViewG1_st;
    public static WebEngine webEngineG1_st;
    @FXML
    public WebView webViewG2;
    public static WebView webViewG2_st;
    public static WebEngine webEngineG2_st;
    @FXML
    public WebView webViewG3;
    public static WebView webViewG3_st;
    public static WebEngine webEngineG3_st;
    @FXML
    public WebView webViewG4;
    public static WebView webViewG4_st;
    public static WebEngine webEngineG4_st;
    @FXML
    public WebView webViewG5;
    public static WebView webViewG5_st;
    public static WebEngine webEngineG5_st;
    @FXML
    public WebView webViewG6;
    public static WebView webViewG6_st;
    public static WebEngine webEngineG6_st;
    @FXML
    public WebView webViewG7;
    public static WebView webViewG7_st;
    public static WebEngine webEngineG7_st;
    @FXML
    public WebView webViewG8;
    public static WebView webViewG8_st;
    public static WebEngine webEngineG8_st;
    @FXML
    public WebView webViewG9;
    public static WebView webViewG9_st;
    public static WebEngine webEngineG9_st;
    /**
     * Guide TabPane
     */
    @FXML
    public TabPane tabPaneGuider;
    /**
     * Guide TabPane
     */
    public static TabPane tabPaneGuider_st;
    /**
     * TableView that holds the simulation models
     */
    @FXML
    public TableView<CheckBoxTableDataModel> checkBoxTable;
    /**
     * TableView that holds the simulation models
     */
    public static TableView<CheckBoxTableDataModel> checkBoxTable_st;
    /**
     * Column in checkbox table. Holds the group of the simulation model (Colloid, Virus, Adsorption)
     */
    @FXML
    public TableColumn generalDescCol;
    /**
     * Column in checkbox table. Holds the submodel of the simulation model
     */
    @FXML
    public TableColumn SimTypeCol;
    /**
     * Column in checkbox table. Holds checkboxes to keep track if the model is selected or not
     */
    @FXML
    public TableColumn booleanCol;
    /**
     * Column in checkbox table. Holds the serial number of the simulation model
     */
    @FXML
    public TableColumn numCol;
    /**
     * Observable list of the table containing the simulations data
     */
    public static ObservableList<SimulationTableGuideDataModel> simulationGuideObservableList;
    /**
     * TableView that holds simulations data
     */
    @FXML
    public TableView<SimulationTableGuideDataModel> simTable;
    public static TableView<SimulationTableGuideDataModel> simTable_st;
    /**
     * TableColumn for simulation table that keeps the serial number of the simulations
     */
    @FXML
    public TableColumn simNumColumn;
    public static TableColumn simNumColumn_st;
    /**
     * TableColumn for simulation table that keeps T (time)
     */
    @FXML
    public TableColumn simTimeColumn;
    /**
     * TableColumn for simulation table that keeps T (time)
     */
    public static TableColumn simTimeColumn_st;
    /**
     * TableColumn for simulation table that keeps X (length)
     */
    @FXML
    public TableColumn simXcolumn;
    /**
     * TableColumn for simulation table that keeps X (length)
     */
    public static TableColumn simXcolumn_st;
    /**
     * TableColumn for simulation table that keeps C (Concentration)
     */
    @FXML
    public TableColumn simCColumn;
    /**
     * TableColumn for simulation table that keeps C (Concentration)
     */
    public static TableColumn simCColumn_st;
    /**
     * TextField for inserting the value for time that applies to all simulations selected from the user's simulation table
     */
    @FXML
    public TextField SimT_Textfield;
    /**
     * TextField for inserting the value for time that applies to all simulations selected from the user's simulation table
     */
    public static TextField SimT_Textfield_St;
    /**
     * TextField for inserting the value for length that applies to all simulations selected from the user's simulation table
     */
    @FXML
    public TextField SimX_Textfield;
    /**
     * TextField for inserting the value for length that applies to all simulations selected from the user's simulation table
     */
    public static TextField SimX_Textfield_St;
    /**
     * TextField for inserting the value for concentration that applies to all simulations selected from the user's simulation table
     */
    @FXML
    public TextField SimC_Textfield;
    /**
     * TextField for inserting the value for concentration that applies to all simulations selected from the user's simulation table
     */
    public static TextField SimC_Textfield_St;
    /**
     * Main StackPane found in Guide, holds all the elements of the rest initial form of the guiding system
     */
    @FXML
    public StackPane guideWeclomePane;
    /**
     * Main StackPane found in Guide, holds all the elements of the rest initial form of the guiding system
     */
    public static StackPane guideWeclomeStackPane_st;
    /**
     * TextField used for storing simulation parameters found in the system model menu
     */
    @FXML
    public TextField TextField1;
    /**
     * TextField used for storing simulation parameters found in the system model menu
     */
    public static TextField TextField1_st;
    @FXML
    public TextField TextField2;
    public static TextField TextField2_st;
    @FXML
    public TextField TextField3;
    public static TextField TextField3_st;
    @FXML
    public TextField TextField4;
    public static TextField TextField4_st;
    @FXML
    public TextField TextField5;
    public static TextField TextField5_st;
    @FXML
    public TextField TextField6;
    public static TextField TextField6_st;
    @FXML
    public TextField TextField7;
    public static TextField TextField7_st;
    @FXML
    public TextField TextField8;
    public static TextField TextField8_st;
    @FXML
    public TextField TextField9;
    public static TextField TextField9_st;
    /**
     * CheckBoxes found in options menu to determine system model
     */
    @FXML
    public CheckBox CheckBox1;
    public static CheckBox CheckBox1_st;
    @FXML
    public CheckBox CheckBox2;
    public static CheckBox CheckBox2_st;
    @FXML
    public CheckBox CheckBox3;
    public static CheckBox CheckBox3_st;
    @FXML
    public CheckBox CheckBox4;
    public static CheckBox CheckBox4_st;
    @FXML
    public CheckBox CheckBox5;
    public static CheckBox CheckBox5_st;
    @FXML
    public CheckBox CheckBox6;
    public static CheckBox CheckBox6_st;
    @FXML
    public CheckBox CheckBox7;
    public static CheckBox CheckBox7_st;
    @FXML
    public CheckBox CheckBox8;
    public static CheckBox CheckBox8_st;
    @FXML
    public CheckBox CheckBox9;
    public static CheckBox CheckBox9_st;
    /**
     * Radiobuttons found in options menu
     */
    @FXML
    public RadioButton colloidRadioModel;
    public static RadioButton colloidRadioModel_st;
    @FXML
    public RadioButton virusRadioModel;
    public static RadioButton virusRadioModel_st;
    @FXML
    public RadioButton adsorptionRadioModel;
    public static RadioButton adsorptionRadioModel_st;
    @FXML
    public RadioButton decayRadioModel;
    public static RadioButton decayRadioModel_st;
    /**
     * Radiobuttons found at the overview tab of the guide
     */
    @FXML
    public RadioButton radioGrapthTypeCTime;
    public static RadioButton radioGrapthTypeCTime_st;
    @FXML
    public RadioButton radioGrapthTypeCLegth;
    public static RadioButton radioGrapthTypeCLegth_st;
    @FXML
    public RadioButton radioGrapthTypeCTimeC;
    public static RadioButton radioGrapthTypeCTimeC_st;
    @FXML
    public RadioButton radioGrapthTypeCConc;
    public static RadioButton radioGrapthTypeCConc_st;
    /**
     * Labels found in options menu
     */
    @FXML
    public Label label1;
    public static Label label1_st;
    @FXML
    public Label label2;
    public static Label label2_st;
    @FXML
    public Label label3;
    public static Label label3_st;
    @FXML
    public Label label4;
    public static Label label4_st;
    @FXML
    public Label label5;
    public static Label label5_st;
    @FXML
    public Label label6;
    public static Label label6_st;
    @FXML
    public Label label7;
    public static Label label7_st;
    @FXML
    public Label label8;
    public static Label label8_st;
    @FXML
    public Label label9;
    public static Label label9_st;
    /**
     * Groups found in options menu
     */
    @FXML
    public Group group1;
    public static Group Group1_st;
    @FXML
    public Group group2;
    public static Group Group2_st;
    @FXML
    public Group group3;
    public static Group Group3_st;
    @FXML
    public Group group4;
    public static Group Group4_st;
    @FXML
    public Group group5;
    public static Group Group5_st;
    @FXML
    public Group group6;
    public static Group Group6_st;
    @FXML
    public Group group7;
    public static Group Group7_st;
    @FXML
    public Group group8;
    public static Group Group8_st;
    @FXML
    public Group group9;
    public static Group Group9_st;
    /**
     * CheckBox found in the overview tab. Used if the user wants to show guide when he opens the program
     */
    @FXML
    public CheckBox showGuideCheckBox;
    public static CheckBox showGuideCheckBox_st;
    /**
     * Group that covers double samples option 
     */
    @FXML
    public Group groupX1;
    public static Group groupX11_st;

    /**
     * Button used to show gravity config in guiding menu
     */
    @FXML
    public Button gravityButton;
    /**
     * Button used to show gravity config in guiding menu
     */
    public static Button gravityButton_st;

    /**
     * Initiates hide process in Guide
     */
    @FXML
    private void hideGuideScene() {
        // hide keeps the stage, so it can be shown again without being rebuilt.
        GblVar.stageGuiderFxml.hide();
    }

    /**
     * Test handler: selects the third model row and appends a dummy row
     */
    @FXML
    private void changeData() {
        // Needs at least three rows in the table, or get throws. Nothing here catches that.
        GblVar.checkBoxObservationData.get(2).selected.set(true);
        GblVar.checkBoxObservationData.add(new CheckBoxTableDataModel(1, "sdf", "sdfsd", true));
    }

    /**
     * 
     * 
     * 
     * Adds a row of zeros to the simulation table
     * 
     * 
     * 
     */
    @FXML
    private void addToSim_Table() {


        GuideControllerReducer.addToSim_Table_ReducGuide();
    }

    /**
     * Copies from simulation table to clipboard
     */
    @FXML
    private void copyButtonsSimTableGuide() {
        CopyPasteFunctionsGuide.copySimTableFunctionGuide();
    }

    /**
     * Pastes from clipboard to simulation table
     */
    @FXML
    private void pasteButtonsSimTableGuide() {
        CopyPasteFunctionsGuide.pasteToSimTableGuide();
    }

    /**
     * Inserts a row of zeros to the simulation table
     */
    @FXML
    private void insertButtonsSimTableGuide() {
        CustomContextMenusGuideScene.addToSim_Table_Empty(1);
    }

    /**
     * Delete simulation row from the simulation table
     */
    @FXML
    private void deleteButtonsSimTableGuide() {
        CustomContextMenusGuideScene.deleteSimTableRow();
    }

    /**
     * 
     * 
     * 
     * Finds the row that the user clicked on, sets its checkbox to selected, finds the rest of the selected rows and sets them to unselected
     * 
     * 
     * 
     */
    @FXML
    private void autoSelectOnClick() {
        // Makes the clicked row the only checked one. When focus is on the first row, row 0 is
        // used whatever the selection index is. With no selection, the index is −1 and get throws,
        // and that is caught and logged below.
        try {
            int rowChecked;
            if (checkBoxTable.getSelectionModel().getFocusedIndex() == 0) {
                rowChecked = 0;
            } else {
                rowChecked = checkBoxTable.getSelectionModel().getSelectedIndex();
            }

            CheckBoxTableDataModel selectedRow = GblVar.checkBoxObservationData.get(rowChecked);
            selectedRow.selected.set(Boolean.valueOf(true));

            int tableSize = GblVar.checkBoxObservationData.size();

            // Kept false while the other rows are unchecked. It is set back to true before the
            // clicked row is set again, so the final change is made with refreshing allowed.
            GblVar.readyToRefreshTable = false;

            for (int id = 0; id < tableSize; id++) {
                if (id != rowChecked) {
                    selectedRow = GblVar.checkBoxObservationData.get(id);
                    selectedRow.selected.set(Boolean.valueOf(false));
                }
            }

            GblVar.readyToRefreshTable = true;

            // Sets the clicked row again once the flag is restored.
            selectedRow = GblVar.checkBoxObservationData.get(rowChecked);
            selectedRow.selected.set(Boolean.valueOf(true));
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to set the status to checked, Simulations Models Table!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

    /**
     * Fires up the GUI
     */
    @FXML
    private void finishGuide() {
        GuideControllerReducer.transferFromGuiderToMainGui();

    }

    /**
     * Exits the guide
     */
    @FXML
    private void exitGuide() {
        GuideControllerReducer.exitGuide();
    }

    /**
     * Shows next tab if the previous steps are completed
     */
    @FXML
    private void nextTab0To1() {
        GuideControllerReducer.showNextTab(0);
    }

    /**
     * Shows next tab if the previous steps are completed
     */
    @FXML
    private void nextTab1To2() {
        try{
            GuideControllerReducer.showNextTab(1);
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly  set model options");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

    /**
     * Allows user to see help box
     */
    @FXML
    private void showHelpAbout() {
        try {
            // The help stage is built once. Later clicks show the stored window again.
            if (GblVar.helpStage == null) {
                GblVar.helpStage = new HelpStage();
            } else {
                GblVar.stageHelpFxml.show();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to show About menu!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }

    /**
     * Shows next tab if the previous steps are completed
     */
    @FXML
    private void nextTab2To3() {
        try {
            GuideControllerReducer.showNextTab(2);

            // Must run before formatGuide so the formatting uses the current selection. A failure
            // here returns false instead of throwing, so formatGuide still runs, with the earlier
            // mode.
            updateGuideSimModeBasedOnUi();
            FormatGuide.formatGuide(guideSimMode);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to let the system know which simulation model you have selected!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

    /**
     * Shows next tab if the previous steps are completed
     */
    @FXML
    private void nextTab3To4() {
        GuideControllerReducer.showNextTab(3);
    }

    /**
     * Shows previous tab
     */
    @FXML
    private void prevTab0To1() {
        // Previous-tab handlers pass one more than the matching next-tab handler. For example,
        // this one passes 1, while nextTab0To1 passes 0.
        GuideControllerReducer.showPreviousTab(1);
    }

    /**
     * Shows previous tab
     */
    @FXML
    private void prevTab1To2() {
        GuideControllerReducer.showPreviousTab(2);
    }

    /**
     * Shows previous tab
     */
    @FXML
    private void prevTab2To3() {
        GuideControllerReducer.showPreviousTab(3);
    }

    /**
     * Shows previous tab
     */
    @FXML
    private void prevTab3To4() {
        GuideControllerReducer.showPreviousTab(4);
    }

    /**
     * Opens an old session
     */
    @FXML
    private void openProject() {
        GuideControllerReducer.OpenProject();
    }

    /**
     * Creates a new session
     */
    @FXML
    private void createNewProject() {
        GuideControllerReducer.CreateNewProject();
    }

    @FXML
    private void showHintBotGuide() {
        GuideControllerReducer.showHintFillSimTableGuide();
    }

    /**
     * Shows gravity configuration menu
     */
    @FXML
    private void ShowGravityConfiguration() {
        try {
            // Set before the stage is built or shown, so anything that runs during construction
            // already sees it.
            GblVar.guiderCalledGravity = true;

            if (GblVar.gravityStage == null) {
                GblVar.gravityStage = new GravityStage();
                // On both paths, the scene is loaded from the global values first and backed up
                // after, so the backup holds the freshly loaded values.
                GravityConfigurationController.loadGlobalVarsToGravScene();
                GravityConfigurationController.backUpScene();
            } else {
                GblVar.stageGravityFxml.show();
                GravityConfigurationController.loadGlobalVarsToGravScene();
                GravityConfigurationController.backUpScene();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show gravity configuration menu!");
        }
    }

    /**
     * Initializes tableviews and webviews, creates the tables, listens radio buttons
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        //groupX
        groupX11_st = groupX1;

        //Radio buttons on the "models online guide"
        colloidRadioModel_st = colloidRadioModel;
        virusRadioModel_st = virusRadioModel;
        adsorptionRadioModel_st = adsorptionRadioModel;
        decayRadioModel_st = decayRadioModel;

        //WebViews for JsMath on the "models online guide"
        webViewG1_st = webViewG1;
        webViewG2_st = webViewG2;
        webViewG3_st = webViewG3;
        webViewG4_st = webViewG4;
        webViewG5_st = webViewG5;
        webViewG6_st = webViewG6;
        webViewG7_st = webViewG7;
        webViewG8_st = webViewG8;
        webViewG9_st = webViewG9;
        
        webEngineG1_st = webViewG1.getEngine();
        webEngineG2_st = webViewG2.getEngine();
        webEngineG3_st = webViewG3.getEngine();
        webEngineG4_st = webViewG4.getEngine();
        webEngineG5_st = webViewG5.getEngine();
        webEngineG6_st = webViewG6.getEngine();
        webEngineG7_st = webViewG7.getEngine();
        webEngineG8_st = webViewG8.getEngine();
        webEngineG9_st = webViewG9.getEngine();

        //Groups on the "models online guide"
        Group1_st = group1;
        Group2_st = group2;
        Group3_st = group3;
        Group4_st = group4;
        Group5_st = group5;
        Group6_st = group6;
        Group7_st = group7;
        Group8_st = group8;
        Group9_st = group9;

        //show Guide CheckBox on the "Welcome Tab Guide"
        showGuideCheckBox_st = showGuideCheckBox;

        //Initializes the html used in the web views
        GuideControllerReducer.initializeWebViewsWithSubs();

        tabPaneGuider_st = tabPaneGuider;

        checkBoxTable_st = checkBoxTable;
        //pick stackPange on top level e.g. start 'guideWeclomePane'
        guideWeclomeStackPane_st = guideWeclomePane;
        simTable_st = simTable;
        simNumColumn_st = simNumColumn;
        
        radioGrapthTypeCTime_st = radioGrapthTypeCTime;
        radioGrapthTypeCLegth_st = radioGrapthTypeCLegth;
        radioGrapthTypeCTimeC_st = radioGrapthTypeCTimeC;
        radioGrapthTypeCConc_st = radioGrapthTypeCConc;

        simTimeColumn_st = simTimeColumn;
        simXcolumn_st = simXcolumn;
        simCColumn_st = simCColumn;

        SimT_Textfield_St = SimT_Textfield;
        SimX_Textfield_St = SimX_Textfield;
        SimC_Textfield_St = SimC_Textfield;
        
        TextField1_st = TextField1;
        TextField2_st = TextField2;
        TextField3_st = TextField3;
        TextField4_st = TextField4;
        TextField5_st = TextField5;
        TextField6_st = TextField6;
        TextField7_st = TextField7;
        TextField8_st = TextField8;
        TextField9_st = TextField9;

        CheckBox1_st = CheckBox1;
        CheckBox2_st = CheckBox2;
        CheckBox3_st = CheckBox3;
        CheckBox4_st = CheckBox4;
        CheckBox5_st = CheckBox5;
        CheckBox6_st = CheckBox6;
        CheckBox7_st = CheckBox7;
        CheckBox8_st = CheckBox8;
        CheckBox9_st = CheckBox9;

        label1_st = label1;
        label2_st = label2;
        label3_st = label3;
        label4_st = label4;
        label5_st = label5;
        label6_st = label6;
        label7_st = label7;
        label8_st = label8;
        label9_st = label9;
        
        tSimColBotSymb_st = tSimColBotSymb;
        xSimColBotSymb_st = xSimColBotSymb;
        cSimColBotSymb_st = cSimColBotSymb;
        
        gravityButton_st = gravityButton;
        
        adsorImageViewGuideTab_st = adsorImageViewGuideTab;
        
        //adding listeners for text field on options tab
        GuideControllerReducer.addTextFieldListener(TextField1_st);
        GuideControllerReducer.addTextFieldListener(TextField2_st);
        GuideControllerReducer.addTextFieldListener(TextField3_st);
        GuideControllerReducer.addTextFieldListener(TextField4_st);
        GuideControllerReducer.addTextFieldListener(TextField5_st);
        GuideControllerReducer.addTextFieldListener(TextField6_st);
        GuideControllerReducer.addTextFieldListener(TextField7_st);
        GuideControllerReducer.addTextFieldListener(TextField8_st);
        GuideControllerReducer.addTextFieldListener(TextField9_st);


        // One try covers the whole table setup, so a failure part-way skips the remaining steps,
        // including binding the simulation table's items, and is only logged.
        try {
            checkBoxTable.setEditable(false);
            numCol.setEditable(false);
            generalDescCol.setEditable(false);
            SimTypeCol.setEditable(false);
            booleanCol.setEditable(true);

            // The counts come from the SysOpts holder arrays, but the rows are loaded from the
            // Guide holder arrays up to these counts. Each Guide holder must therefore have at
            // least as many entries as its SysOpts holder, or loading throws an index exception.
            colloidModelsNum = GblVar.colloidCheckBoxSysOptsHolder.length;
            virusModelsNum = GblVar.virusCheckBoxSysOptsHolder.length;
            adsorptionModelsNum = GblVar.adsorptionCheckBoxSysOptsHolder.length;
            decayModelsNum = GblVar.decayCheckBoxSysOptsHolder.length;
            latestColloidSelection = 0;
            // Starting values for each category's remembered row are that category's first global
            // index. With counts of 3, 2, 4 and 2 they are 0, 3, 5 and 9.
            latestVirusSelection = colloidModelsNum;
            latestAdsorptionSelection = colloidModelsNum + virusModelsNum;
            latestDecaySelection = colloidModelsNum + virusModelsNum + adsorptionModelsNum;


            numCol.setCellValueFactory(new PropertyValueFactory<CheckBoxTableDataModel, String>("numCol"));
            generalDescCol.setCellValueFactory(new PropertyValueFactory<CheckBoxTableDataModel, String>("generalDescription"));
            SimTypeCol.setCellValueFactory(new PropertyValueFactory<CheckBoxTableDataModel, String>("simulationType"));
            booleanCol.setCellValueFactory(new PropertyValueFactory<CheckBoxTableDataModel, Boolean>("selected"));

            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableNumCol = new CustomCellFactoryCallBackCheckBoxTableStrPart(0);
            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableG = new CustomCellFactoryCallBackCheckBoxTableStrPart(1);
            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableSimType = new CustomCellFactoryCallBackCheckBoxTableStrPart(2);
            CustomCellFactoryCallBackCheckBoxTableBlnPart cellFactoryWithCallbackCheckBoxTableCheckBoxType = new CustomCellFactoryCallBackCheckBoxTableBlnPart();

            numCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableNumCol);
            generalDescCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableG);
            SimTypeCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableSimType);
            booleanCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableCheckBoxType);

            // This row gives the table a list to bind to. The call below clears it before
            // refilling.
            GblVar.checkBoxObservationData = FXCollections.observableArrayList(new CheckBoxTableDataModel(9, "Adsorption", "Elovich model", false));
            // Later code clears and refills GblVar.checkBoxObservationData in place. If a new list
            // is assigned to it elsewhere, this table stays bound to the old one.
            checkBoxTable.setItems(GblVar.checkBoxObservationData);


            // Needs the static fields assigned above, colloidRadioModel_st and
            // adsorImageViewGuideTab_st, so all the assignments must stay before this call. Index
            // 0 opens the colloid category at its first row.
            updateCheckBoxTableBasedOnRadioSel(0);
            simTable.setEditable(true);

            simNumColumn.setEditable(false);
            simTable.setEditable(true);
            simXcolumn.setEditable(true);
            simCColumn.setEditable(true);

            simNumColumn.setCellValueFactory(new PropertyValueFactory<SimulationTableGuideDataModel, String>("simNum"));
            simTimeColumn.setCellValueFactory(new PropertyValueFactory<SimulationTableGuideDataModel, String>("simT"));
            simXcolumn.setCellValueFactory(new PropertyValueFactory<SimulationTableGuideDataModel, String>("simX"));
            simCColumn.setCellValueFactory(new PropertyValueFactory<SimulationTableGuideDataModel, String>("simC"));

            CustomCellFactoryCallBackSimGuide cellFactoryWithCallbacksimTableT = new CustomCellFactoryCallBackSimGuide(1);
            CustomCellFactoryCallBackSimGuide cellFactoryWithCallbacksimTableX = new CustomCellFactoryCallBackSimGuide(2);
            CustomCellFactoryCallBackSimGuide cellFactoryWithCallbacksimTableC = new CustomCellFactoryCallBackSimGuide(3);


            simTimeColumn.setCellFactory(cellFactoryWithCallbacksimTableT);
            simXcolumn.setCellFactory(cellFactoryWithCallbacksimTableX);
            simCColumn.setCellFactory(cellFactoryWithCallbacksimTableC);

            // Allows selecting ranges of single cells across rows rather than whole rows only.
            simTable.getSelectionModel().setCellSelectionEnabled(true);
            simTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

            // The simulation table starts with one row, numbered 1, with "0" for time, length and
            // concentration.
            simulationGuideObservableList = FXCollections.observableArrayList(
                    new SimulationTableGuideDataModel(Integer.valueOf(1), "0", "0", "0"));

            // Attached before the items are set. It relies on the static table fields assigned
            // earlier in this method.
            CustomContextMenusGuideScene.addContextMenuToGuideSimTable();

            simTable.setItems(simulationGuideObservableList);

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly initialize the tables found in Guide!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }

        try {
            final ToggleGroup ColloidVirusOrAdsorption = new ToggleGroup();

            colloidRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            virusRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            adsorptionRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            decayRadioModel.setToggleGroup(ColloidVirusOrAdsorption);

            // These strings are parsed back to integers in the listener and must keep the order
            // colloid, virus, adsorption, decay to match the offsets.
            String id = "0";
            colloidRadioModel.setUserData(id);
            id = "1";
            virusRadioModel.setUserData(id);
            id = "2";
            adsorptionRadioModel.setUserData(id);
            id = "3";
            decayRadioModel.setUserData(id);

            // Runs each time the category radio changes. It first saves the checked row of the
            // category being left, converted to a global index. It then reloads the table for the
            // category being entered, at that category's remembered row. Exceptions thrown here at
            // run time are not caught by the surrounding try, which covers only the wiring.
            ColloidVirusOrAdsorption.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {

                @Override
                public void changed(ObservableValue<? extends Toggle> ov, Toggle old_toggle, Toggle new_toggle) {

                    // The flag starts out true and is lowered only at the end of a table reload.
                    // That reload happens in initialize before this listener is attached.
                    if (blockListener == false) {
                        
                        if (ColloidVirusOrAdsorption.getSelectedToggle() != null) {

                            int selected = 0;

                            // This must read the table before the reload below clears it, because
                            // the list still holds the rows of the category being left. The first
                            // checked row wins. If no row is checked, the first row of that
                            // category is saved.
                            for (int i = 0; i < GblVar.checkBoxObservationData.size(); i++) {

                                if (GblVar.checkBoxObservationData.get(i).getSelected()) {

                                    selected = i;

                                    break;
                                }

                            }

                            // Compares the user data set above, "0" to "3", which follows the same
                            // category order as the index offsets. Non-numeric user data would
                            // make parseInt throw.
                            if (Integer.parseInt(old_toggle.getUserData().toString()) == 0) {
                                latestColloidSelection = selected;
                            } else if (Integer.parseInt(old_toggle.getUserData().toString()) == 1) {
                                latestVirusSelection = (selected + colloidModelsNum);
                            } else if (Integer.parseInt(old_toggle.getUserData().toString()) == 2) {
                                latestAdsorptionSelection = (selected + colloidModelsNum + virusModelsNum);
                            } else if (Integer.parseInt(old_toggle.getUserData().toString()) == 3) {
                                latestDecaySelection = (selected + colloidModelsNum + virusModelsNum + adsorptionModelsNum);
                            }
                        }

                        if (ColloidVirusOrAdsorption.getSelectedToggle() != null) {

                            if (Integer.parseInt(ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString()) == 0) {
                                updateCheckBoxTableBasedOnRadioSel(latestColloidSelection);
                            } else if (Integer.parseInt(ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString()) == 1) {
                                updateCheckBoxTableBasedOnRadioSel(latestVirusSelection);
                            } else if (Integer.parseInt(ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString()) == 2) {
                                updateCheckBoxTableBasedOnRadioSel(latestAdsorptionSelection);
                            } else if (Integer.parseInt(ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString()) == 3) {
                                updateCheckBoxTableBasedOnRadioSel(latestDecaySelection);
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction, system model may have not being set correctly!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }

        GuideControllerReducer.addVBoxOpenNewOptions();

    }

    /**
     * 
     * 
     * 
     * Based on the radio button selected, updates the checkbox table
     * 
     * @param simulationMode Mode of simulation
     * @return Returns if the checkboxTable was updated properly
     * 
     * 
     */
    private static boolean updateCheckBoxTableBasedOnRadioSel(int simulationMode) {
        // Maps one global model index onto a category and reloads the table with that category's
        // rows, checking only the row the index points at. Indices run through the categories back
        // to back: colloid from 0, then virus, adsorption and decay. With 3 colloid, 2 virus, 4
        // adsorption and 2 decay models, index 6 skips colloid (6 ≥ 3) and virus (6 − 3 = 3 ≥ 2),
        // and lands on adsorption row 6 − 3 − 2 = 1. Returns false only when an exception was
        // caught.
        try {
            // Raised before the radio button is changed below, so the toggle listener ignores this
            // programmatic switch instead of saving a selection and reloading the table again.
            blockListener = true;

            // The same list instance stays bound to the table, so it is emptied and refilled
            // rather than replaced. Because it starts empty, get(i) right after each add returns
            // the row just added.
            GblVar.checkBoxObservationData.clear();

            // A negative index passes this test and then fails in get, so false is returned. An
            // index at or past the total of all four counts matches no branch, so the table is
            // left empty and true is still returned.
            if (simulationMode < colloidModelsNum) {
                colloidRadioModel_st.setSelected(true);

                for (int i = 0; i < colloidModelsNum; i++) {
                    // The rows are the holder objects themselves, so the setSelected calls below
                    // change the entries in the GblVar holder arrays, and those marks stay on them
                    // after the table is refilled.
                    GblVar.checkBoxObservationData.add(GblVar.colloidCheckBoxGuideHolder[i]);
                    GblVar.checkBoxObservationData.get(i).setSelected(false);
                }

                GblVar.checkBoxObservationData.get(simulationMode).setSelected(true);


            } else if (simulationMode - colloidModelsNum < virusModelsNum) {
                virusRadioModel_st.setSelected(true);

                for (int i = 0; i < virusModelsNum; i++) {
                    GblVar.checkBoxObservationData.add(GblVar.virusCheckBoxGuideHolder[i]);
                    GblVar.checkBoxObservationData.get(i).setSelected(false);
                }
                GblVar.checkBoxObservationData.get(simulationMode - colloidModelsNum).setSelected(true);
            } else if ((simulationMode - colloidModelsNum - virusModelsNum) < adsorptionModelsNum) {
                adsorptionRadioModel_st.setSelected(true);

                for (int i = 0; i < adsorptionModelsNum; i++) {
                    GblVar.checkBoxObservationData.add(GblVar.adsorptionCheckBoxGuideHolder[i]);
                    GblVar.checkBoxObservationData.get(i).setSelected(false);
                }

                GblVar.checkBoxObservationData.get(simulationMode - colloidModelsNum - virusModelsNum).setSelected(true);
            } else if ((simulationMode - colloidModelsNum - virusModelsNum - adsorptionModelsNum) < decayModelsNum) {
                decayRadioModel_st.setSelected(true);

                for (int i = 0; i < decayModelsNum; i++) {
                    GblVar.checkBoxObservationData.add(GblVar.decayCheckBoxGuideHolder[i]);
                    GblVar.checkBoxObservationData.get(i).setSelected(false);
                }

                GblVar.checkBoxObservationData.get(simulationMode - colloidModelsNum - virusModelsNum - adsorptionModelsNum).setSelected(true);
            }
            
            // Lowered only after the whole reload, so none of the changes above reach the toggle
            // listener.
            blockListener = false;
            
            //Just to cover the special case of the picture on the first guiding tab in adsorption mode
            adsorImageViewGuideTab_st.setVisible(false);

            return true;
        } catch (Exception e) {
            // Lowered here as well, so a failed reload does not leave the toggle listener muted
            // for the rest of the session.
            blockListener = false;
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly  set model type with information comming from guide!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

            return false;
        }
    }

    /**
     * 
     * 
     * Based on the radio button selected, updates the guide system mode based on ui selected
     * 
     * 
     * 
     */
    public static boolean updateGuideSimModeBasedOnUi() {

        // Turns the checked row of the table into a global model index by adding the offset of the
        // category whose radio is selected. For example, with 3 colloid models and virus row 1
        // checked, the result is 1 + 3 = 4. The table must currently hold that category's rows.
        // The first checked row wins. With none checked, the previous guideSimMode is kept and the
        // offset is added to it.
        try {

            if (colloidRadioModel_st.isSelected()) {

                for (int i = 0; i < GblVar.checkBoxObservationData.size(); i++) {
                    if (GblVar.checkBoxObservationData.get(i).getSelected() == true) {
                        guideSimMode = i;

                        break;
                    }
                }

            } else if (virusRadioModel_st.isSelected()) {
                for (int i = 0; i < GblVar.checkBoxObservationData.size(); i++) {
                    if (GblVar.checkBoxObservationData.get(i).getSelected() == true) {
                        guideSimMode = i;

                        break;
                    }
                }

                // The offset is added after the loop, so it applies to whichever value the loop
                // left.
                guideSimMode = guideSimMode + colloidModelsNum;

            } else if (adsorptionRadioModel_st.isSelected()) {
                for (int i = 0; i < GblVar.checkBoxObservationData.size(); i++) {
                    if (GblVar.checkBoxObservationData.get(i).getSelected() == true) {
                        guideSimMode = i;

                        break;
                    }
                }

                guideSimMode = guideSimMode + colloidModelsNum + virusModelsNum;

            } else if (decayRadioModel_st.isSelected()) {
                for (int i = 0; i < GblVar.checkBoxObservationData.size(); i++) {
                    if (GblVar.checkBoxObservationData.get(i).getSelected() == true) {
                        guideSimMode = i;

                        break;
                    }
                }

                guideSimMode = guideSimMode + colloidModelsNum + virusModelsNum + adsorptionModelsNum;

            }

            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly to set system simulation model based on user selection in the Guide");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

            return false;
        }
    }
}
