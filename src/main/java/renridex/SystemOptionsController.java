/*
 * Drives the system options window: it fills the unit, number-format, axis, accuracy,
 * parallel-process and model controls from GblVar, lets the user edit them, and on save checks the
 * text fields and writes the values back to GblVar and to the options file. initialize copies each
 * injected control into a matching static field so the static load, restore and save methods can
 * reach them, so it must run before any of those. The simulation model is one flat index,
 * GblVar.SimMode, split into four back-to-back ranges (colloid, virus, adsorption, decay), which
 * the radio buttons and the shared checkbox table convert to and from. Cancel puts the controls
 * back from the snapshot taken by backupInitialOptionsMenuOptions. On save, each field that passes
 * reaches GblVar at once, but the file is written and the window closed only when all checked
 * fields pass.
 */
package renridex;

import CheckBoxTable.CheckBoxTableDataModel;
import CheckBoxTable.CustomCellFactoryCallBackCheckBoxTableBlnPart;
import CheckBoxTable.CustomCellFactoryCallBackCheckBoxTableStrPart;

import JalnoDor.FormatFittingTab;
import JalnoDor.FormatGraphTab;
import JalnoDor.FormatSimTab;
import JalnoDor.FormatSystemOptionsTab;

import DorvoFen.GravityStage;

import Options_Menu.SaveLoadSysOpsFile;

import java.net.URL;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.cell.PropertyValueFactory;

import misc.CreateDebug_ReportFile;
import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.ParallelPestSet;
import misc.ParseToDouble;

public class SystemOptionsController implements Initializable {

    /**
     * Starts true so the model-family toggle listener ignores every event until
     * updateUiBasedOnSimmode first finishes and clears it. That method raises it again while it
     * rebuilds the table and selects a radio button, so its own changes never overwrite the
     * latest*Selection values.
     */
    static boolean blockListener = true ;
    /**
     * Sizes of the four model-family holder arrays, read in initialize. Together they set the flat
     * SimMode ranges: colloid is [0, c), virus is [c, c+v), adsorption is [c+v, c+v+a) and decay
     * is [c+v+a, c+v+a+d).
     */
    static int colloidModelsNum;
    static int virusModelsNum;
    static int adsorptionModelsNum;
    static int decayModelsNum;

    /**
     * Last flat SimMode index chosen inside each family, so switching away from a family and back
     * restores the row that was checked. Each starts at the first index of its family's range.
     */
    static int latestColloidSelection;
    static int latestVirusSelection;
    static int latestAdsorptionSelection;
    static int latestDecaySelection;


    /**
     * Set by the listeners on the number-format combo and the decimal-places field. A successful
     * save reads it to decide whether the data tables must be redrawn, then clears it. Any change
     * of value sets it, including ones made by loadOptionsMenu or the restore path.
     */
    static boolean formatTypeHasChanged=false;

    
    /**
     * Discards edits by putting the controls back to the snapshot values. GblVar is left as it was
     * before the window opened.
     */
    @FXML private void cancelButtonPressed(){
        restoreInitialOptionsMenuOptions();
        hideOptionsMenu();
    }

    /**
     * Passes true to the report writer. The options controls and GblVar are not touched.
     */
    @FXML public void saveReport(){
        CreateDebug_ReportFile.save_Report_As(true);
    }
    /**
     * The boolean from validateAndSaveOptions is not used here. On invalid input that method
     * leaves the window open with the bad fields highlighted. Only an exception thrown out of it
     * closes the window from this handler.
     */
    @FXML private void saveOptions(){
        try{
            validateAndSaveOptions();
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly save the options menu");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            hideOptionsMenu();
        }
    }

    /**
     * The flag is cleared before the gravity window appears, whichever branch runs below.
     */
    @FXML  private void ShowGravityConfiguration(){
        try{
            GblVar.guiderCalledGravity= false;

            // The gravity stage is built only on first use and kept in GblVar after that. In both
            // branches the scene is loaded from the globals and then backed up, so the gravity
            // controller has a fresh snapshot each time its window opens.
            if (GblVar.gravityStage== null){
                GblVar.gravityStage= new GravityStage();

                GravityConfigurationController.loadGlobalVarsToGravScene();
                GravityConfigurationController.backUpScene();
            }
            else{
                GblVar.stageGravityFxml.show();
                GravityConfigurationController.loadGlobalVarsToGravScene();
                GravityConfigurationController.backUpScene();
            }
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to show gravity configuration menu!");
        }

    }


    /**
     * Hides the window without saving or reverting. Callers choose beforehand whether the controls
     * keep their edits or are restored.
     */
    private static void hideOptionsMenu(){
        try{
            GblVar.stageSysteOptionsFxml.hide();
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly hide options menu");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }


    }
    /**
     * Each control appears twice: FXML injects the instance field, and initialize copies it into
     * the static _st twin that the static methods below use.
     */
    public static ComboBox comboTimeUnits_st;
    @FXML public ComboBox comboTimeUnits;

    public static ComboBox comboLengthUnits_st;
    @FXML public ComboBox comboLengthUnits;

    public static ComboBox comboMassUnits_st;
    @FXML public ComboBox comboMassUnits;

    public static ComboBox comboMass2Units_st;
    @FXML public ComboBox comboMass2Units;

    public static ComboBox comboMass3Units_st;
    @FXML public ComboBox comboMass3Units;

    public static ComboBox comboMass4Units_st;
    @FXML public ComboBox comboMass4Units;

    public static ComboBox comboFormatNumNot_st;
    @FXML public ComboBox comboFormatNumNot;

    public static TextField labelNumDecForm_st;
    @FXML public TextField labelNumDecForm;


    public static RadioButton radioGrapthTypeCTime_st;
    @FXML public RadioButton radioGrapthTypeCTime;
    public static RadioButton radioGrapthTypeCLegth_st;
    @FXML public RadioButton radioGrapthTypeCLegth;
    public static RadioButton radioGrapthTypeCTimeC_st;
    @FXML public RadioButton radioGrapthTypeCTimeC;
    public static RadioButton radioGrapthTypeCConc_st;
    @FXML public RadioButton radioGrapthTypeCConc;



    public static TextField txtRelAcc_st;
    @FXML public TextField txtRelAcc;

    public static TextField txtAbsAcc_st;
    @FXML public TextField txtAbsAcc;

    public static TextField txtMaxSubdiv_st;
    @FXML public TextField txtMaxSubdiv;

    public static RadioButton RadioSinglePest_st;
    @FXML public RadioButton RadioSinglePest;
    public static RadioButton RadioParallPest_st;
    @FXML public RadioButton RadioParallPest;
    
    public static RadioButton RadioCurveTypeLine_st;
    @FXML public RadioButton RadioCurveTypeLine;
    public static RadioButton RadioCurveTypeBezier_st;
    @FXML public RadioButton RadioCurveTypeBezier;

	

    public static ComboBox ComboNumOParallProcess_st;
    @FXML public ComboBox ComboNumOParallProcess;
    
    public static TextField txtMaxDispLines_st;
    @FXML public TextField txtMaxDispLines;

    public static Slider sliderDelayTime_st;
    @FXML public Slider sliderDelayTime;

    /**
     * Lists the models of the currently chosen family, one row each, with a checkbox column. Its
     * items are the shared GblVar list that updateUiBasedOnSimmode rebuilds.
     */
    @FXML public TableView<CheckBoxTableDataModel> checkBoxTable;
    public static TableView<CheckBoxTableDataModel> checkBoxTable_st;

    /**
     * The four columns of the checkbox table. Only the boolean column is marked editable, although
     * the table itself is set non-editable in initialize.
     */
    @FXML public TableColumn booleanCol;
    @FXML public TableColumn generalDescCol;
    @FXML public TableColumn SimTypeCol;
    @FXML public TableColumn numCol;

    public static Label numOfProcesslbl_st;
    @FXML public Label numOfProcesslbl;

    public static CheckBox showGuildeCheckBox_st;
    @FXML public CheckBox showGuildeCheckBox;
    
    public static Group Group_Time_st;
    @FXML public Group Group_Time;

    public static Group Group_Length_st;
    @FXML public Group Group_Length;

    public static Group Group_Conc_Adsorbed_st;
    @FXML public Group Group_Conc_Adsorbed;

    

    public static RadioButton colloidRadioModel_st;
    @FXML public RadioButton colloidRadioModel;

    public static RadioButton virusRadioModel_st;
    @FXML public RadioButton virusRadioModel;

    public static RadioButton adsorptionRadioModel_st;
    @FXML public RadioButton adsorptionRadioModel;

    public static RadioButton decayRadioModel_st;
    @FXML public RadioButton decayRadioModel;
    
    public static Button gravityButton_st;
    @FXML public Button gravityButton;

    public static TitledPane titledPaneAxisLabels_st;
    @FXML public TitledPane titledPaneAxisLabels;

    /**
     * Runs once after FXML injection. It publishes the controls to the static fields, fills the
     * combos, wires each toggle group and listener, then loads the current GblVar values into the
     * controls and formats the fitting, graph and simulation tabs for the current SimMode. Each
     * setup stage has its own try block, so a failure in one is logged and the later stages still
     * run.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // These copies must be made before anything below, because the listeners and the static
        // load method refer to the controls only through the _st fields.
        this.comboTimeUnits_st= this.comboTimeUnits;
        this.comboLengthUnits_st= this.comboLengthUnits;
        this.comboMassUnits_st= this.comboMassUnits;
        this.comboMass2Units_st= this.comboMass2Units;
        this.comboMass3Units_st= this.comboMass3Units;
        this.comboMass4Units_st= this.comboMass4Units;
        this.comboFormatNumNot_st= this.comboFormatNumNot;
        this.labelNumDecForm_st= this.labelNumDecForm;

        this.radioGrapthTypeCTime_st= this.radioGrapthTypeCTime;
        this.radioGrapthTypeCLegth_st= this.radioGrapthTypeCLegth;
        this.radioGrapthTypeCTimeC_st= this.radioGrapthTypeCTimeC;
        this.radioGrapthTypeCConc_st= this.radioGrapthTypeCConc;

        this.txtRelAcc_st= this.txtRelAcc;
        this.txtAbsAcc_st= this.txtAbsAcc;
        this.txtMaxSubdiv_st= this.txtMaxSubdiv;

        this.RadioSinglePest_st =  this.RadioSinglePest;
        this.RadioParallPest_st =  this.RadioParallPest;

        this.ComboNumOParallProcess_st =   this.ComboNumOParallProcess;

        this.txtMaxDispLines_st= this.txtMaxDispLines ;
        this.sliderDelayTime_st= this.sliderDelayTime ;

        this.checkBoxTable_st= this.checkBoxTable;

        this.numOfProcesslbl_st = this.numOfProcesslbl ;
        this.showGuildeCheckBox_st = this.showGuildeCheckBox;

        this.colloidRadioModel_st = this.colloidRadioModel;
        this.virusRadioModel_st = this.virusRadioModel;
        this.adsorptionRadioModel_st = this.adsorptionRadioModel;
        this.decayRadioModel_st = this.decayRadioModel;
        
        this.gravityButton_st = this.gravityButton;
        
        this.RadioCurveTypeBezier_st = this.RadioCurveTypeBezier;
        this.RadioCurveTypeLine_st = this.RadioCurveTypeLine;
		
		this.Group_Conc_Adsorbed_st = this.Group_Conc_Adsorbed;
        this.Group_Length_st = this.Group_Length;
        this.Group_Time_st = this.Group_Time;

        this.titledPaneAxisLabels_st= titledPaneAxisLabels;

        // The family sizes come from the holder arrays. If one of them is null, the exception
        // skips every later step in this block, so the combos stay empty and the warning is
        // logged.
        try{
            //0 is the simulationMode for colloid
            colloidModelsNum= GblVar.colloidCheckBoxSysOptsHolder.length;
            virusModelsNum= GblVar.virusCheckBoxSysOptsHolder.length;
            adsorptionModelsNum= GblVar.adsorptionCheckBoxSysOptsHolder.length;
            decayModelsNum= GblVar.decayCheckBoxSysOptsHolder.length;

            // Example with 3 colloid, 2 virus and 4 adsorption models: the starting picks are 0,
            // 3, 5 and 9, each the first index of its family's range.
            latestColloidSelection=0;
            latestVirusSelection= colloidModelsNum;
            latestAdsorptionSelection= (colloidModelsNum + virusModelsNum);
            latestDecaySelection =(colloidModelsNum + virusModelsNum + adsorptionModelsNum) ;

            // Each unit combo gets its own observable list built from the matching GblVar string
            // array. The selected index in each combo is what later gets saved as the unit index.
            ObservableList<String> timeUnitsOptions = FXCollections.observableArrayList();
            timeUnitsOptions.setAll(GblVar.timeUnitsOptionsStr);
            comboTimeUnits_st.setItems(timeUnitsOptions);

            ObservableList<String> lengthUnitsOptions = FXCollections.observableArrayList();
            lengthUnitsOptions.setAll(GblVar.lengthUnitsOptionsStr);
            comboLengthUnits_st.setItems(lengthUnitsOptions);

            ObservableList<String> massUnitsOptions = FXCollections.observableArrayList();
            massUnitsOptions.setAll(GblVar.massUnitsOptionsStr);
            comboMassUnits_st.setItems(massUnitsOptions);

            ObservableList<String> mass2UnitsOptions = FXCollections.observableArrayList();
            mass2UnitsOptions.setAll(GblVar.mass2UnitsOptionsStr);
            comboMass2Units_st.setItems(mass2UnitsOptions);

            ObservableList<String> mass3UnitsOptions = FXCollections.observableArrayList();
            mass3UnitsOptions.setAll(GblVar.mass3UnitsOptionsStr);
            comboMass3Units_st.setItems(mass3UnitsOptions);

            ObservableList<String> mass4UnitsOptions = FXCollections.observableArrayList();
            mass4UnitsOptions.setAll(GblVar.mass4UnitsOptionsStr);
            comboMass4Units_st.setItems(mass4UnitsOptions);

            ObservableList<String> comboFormatNumNotOptions = FXCollections.observableArrayList();
            comboFormatNumNotOptions.setAll(GblVar.formatNotationOptionsStr);
            comboFormatNumNot_st.setItems(comboFormatNumNotOptions);

            // Either of these changes (format type or decimal text) marks the data tables for a
            // redraw on the next successful save.
            comboFormatNumNot.valueProperty().addListener(new ChangeListener<String>() {
                @Override public void changed(ObservableValue observable, String oldValue, String newValue) {
                    formatTypeHasChanged=true;
                }
            });

            labelNumDecForm.textProperty().addListener(new ChangeListener<String>() {
                @Override public void changed(ObservableValue observable, String oldValue, String newValue) {
                    formatTypeHasChanged=true;
                }
            });
            
			// The parallel-process choices. Their selected index is later passed to
			// ParallelPestSet as GblVar.ProcessNumIndex.
			ObservableList<String> numOfPSlavesOptions = FXCollections.observableArrayList();
            numOfPSlavesOptions.setAll(GblVar.numOfPSlavesOptionsStr);
            ComboNumOParallProcess_st.setItems(numOfPSlavesOptions);

        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may miss otherwise available options!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }

        try {
            // The four axis radio buttons share one group, so selecting one clears the others.
            // Their string user data "0" to "3" matches the values stored in
            // GblVar.GrapthTypeCAxisNum.
            final ToggleGroup cOverTGraphToggleGroup = new ToggleGroup();
            this.radioGrapthTypeCTime_st.setToggleGroup(cOverTGraphToggleGroup);
            this.radioGrapthTypeCLegth_st.setToggleGroup(cOverTGraphToggleGroup);
            this.radioGrapthTypeCTimeC_st.setToggleGroup(cOverTGraphToggleGroup);
            this.radioGrapthTypeCConc_st.setToggleGroup(cOverTGraphToggleGroup);

            String id="0";
            this.radioGrapthTypeCTime_st.setUserData(id);
            id="1";
            this.radioGrapthTypeCLegth_st.setUserData(id);
            id="2";
            this.radioGrapthTypeCTimeC_st.setUserData(id);
            id="3";
            this.radioGrapthTypeCConc_st.setUserData(id);


            // use an ChangeListener
            cOverTGraphToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                // Enables the label group and the radio buttons that belong to the chosen axis
                // type, and greys out the rest.
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle old_toggle, Toggle new_toggle) {



                    // When the group's selection is cleared, nothing is changed, so the controls
                    // keep their last enabled states.
                    if (cOverTGraphToggleGroup.getSelectedToggle() != null) {



                        // Types 0 and 1 leave both of the first two radio buttons enabled, so the
                        // user can move between them. The last two are disabled.
                        if(Integer.parseInt(new_toggle.getUserData().toString())==0){
                            Group_Time_st.setDisable(false);
                            Group_Length_st.setDisable(true);
                            Group_Conc_Adsorbed_st.setDisable(true);
                            radioGrapthTypeCTime_st.setDisable(false);
                            radioGrapthTypeCLegth.setDisable(false);
                            radioGrapthTypeCTimeC.setDisable(true);
                            radioGrapthTypeCConc.setDisable(true);
                        }
                        else if(Integer.parseInt(new_toggle.getUserData().toString())==1){
                            Group_Time_st.setDisable(true);
                            Group_Length_st.setDisable(false);
                            Group_Conc_Adsorbed_st.setDisable(true);
                            radioGrapthTypeCTime_st.setDisable(false);
                            radioGrapthTypeCLegth.setDisable(false);
                            radioGrapthTypeCTimeC.setDisable(true);
                            radioGrapthTypeCConc.setDisable(true);
                        }
                        else if(Integer.parseInt(new_toggle.getUserData().toString())==2){
                            Group_Time_st.setDisable(false);
                            Group_Length_st.setDisable(true);
                            Group_Conc_Adsorbed_st.setDisable(true);
                            radioGrapthTypeCTime_st.setDisable(true);
                            radioGrapthTypeCLegth.setDisable(true);
                            radioGrapthTypeCTimeC.setDisable(false);
                            radioGrapthTypeCConc.setDisable(true);
                        }
                        else if(Integer.parseInt(new_toggle.getUserData().toString())==3){
                            Group_Time_st.setDisable(true);
                            Group_Length_st.setDisable(true);
                            Group_Conc_Adsorbed_st.setDisable(false);
                            radioGrapthTypeCTime_st.setDisable(true);
                            radioGrapthTypeCLegth.setDisable(true);
                            radioGrapthTypeCTimeC.setDisable(true);
                            radioGrapthTypeCConc.setDisable(false);
                        }
                        else{
                            Group_Time_st.setDisable(false);
                            Group_Length_st.setDisable(true);
                            Group_Conc_Adsorbed_st.setDisable(true);
                            radioGrapthTypeCTime_st.setSelected(true);
                            ErrorAndOutMessages.writeToSystemOut("Internal Error: Unable to properly get the selected axis. The default C over T was selected");
                        }
                    }
                }
            });
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction (Axis Selection Type)!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }

        try {
            // The single and parallel radio buttons share one group. Choosing single ("0")
            // disables the process-count label and combo, and choosing parallel enables them.
            final ToggleGroup singlePestToggleGroup = new ToggleGroup();
            this.RadioSinglePest_st.setToggleGroup(singlePestToggleGroup);
            this.RadioParallPest_st.setToggleGroup(singlePestToggleGroup);

            String id="0";
            this.RadioSinglePest_st.setUserData(id);
            id="1";
            this.RadioParallPest_st.setUserData(id);

            // use an ChangeListener
            singlePestToggleGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle old_toggle, Toggle new_toggle) {

                    if (singlePestToggleGroup.getSelectedToggle() != null) {

                        if(Integer.parseInt( singlePestToggleGroup.getSelectedToggle().getUserData().toString())==0){
                            numOfProcesslbl_st.setDisable(true);
                            ComboNumOParallProcess_st.setDisable(true);
                        }
                        else{
                            numOfProcesslbl_st.setDisable(false);
                            ComboNumOParallProcess_st.setDisable(false);
                        }
                    }
                }
            });
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction (Single or Parallel Pest)!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }

        try {
            // Format indices 0 and 1 do not use a decimal count, so the field is disabled. If its
            // text is outside 0 to 20, it is reset to "2" so that a hidden invalid value cannot
            // block a later save.
            this.comboFormatNumNot_st.valueProperty().addListener(new ChangeListener<String>() {
                @Override public void changed(ObservableValue observable, String oldValue, String newValue) {
                    if(comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==0 || comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==1 ){
                        labelNumDecForm_st.setDisable(true);

                        // The text is parsed twice here. Text that is not an integer makes
                        // parseInt throw inside the listener, and the surrounding try does not
                        // catch that, because it only guards the registration.
                        if(Integer.parseInt(labelNumDecForm_st.getText())<0 || Integer.parseInt(labelNumDecForm_st.getText())>20){
                            labelNumDecForm_st.setStyle("");
                            labelNumDecForm_st.setText("2");
                            ErrorAndOutMessages.writeToSystemOut("Previously incompatible decimal value was cleaned");
                        }
                    }
                    else{
                        labelNumDecForm_st.setDisable(false);
                    }
                }
            });
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }
        try {
            // Only the checkbox column is editable. The row data itself is fixed by the holder
            // arrays.
            this.checkBoxTable.setEditable(false);
            this.numCol.setEditable(false);
            this.generalDescCol.setEditable(false);
            this.SimTypeCol.setEditable(false);
            this.booleanCol.setEditable(true);



            // PropertyValueFactory looks up the named properties on CheckBoxTableDataModel through
            // reflection, so these strings must match that class's property names.
            numCol.setCellValueFactory(
                    new PropertyValueFactory<>("numCol"));
            generalDescCol.setCellValueFactory(
                    new PropertyValueFactory<>("generalDescription"));
            SimTypeCol.setCellValueFactory(
                    new PropertyValueFactory<>("simulationType"));
            booleanCol.setCellValueFactory(
                    new PropertyValueFactory<>("selected"));


            // The integer argument (0, 1 or 2) picks which text field of the row model the custom
            // cell shows. It must match the column each factory is attached to.
            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableNumCol=
                    new CustomCellFactoryCallBackCheckBoxTableStrPart(0);
            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableG=
                    new CustomCellFactoryCallBackCheckBoxTableStrPart(1);
            CustomCellFactoryCallBackCheckBoxTableStrPart cellFactoryWithCallbackCheckBoxTableSimType=
                    new CustomCellFactoryCallBackCheckBoxTableStrPart(2);

            CustomCellFactoryCallBackCheckBoxTableBlnPart cellFactoryWithCallbackCheckBoxTableCheckBoxType= new CustomCellFactoryCallBackCheckBoxTableBlnPart();

            numCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableNumCol);
            generalDescCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableG);
            SimTypeCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableSimType);
            booleanCol.setCellFactory(cellFactoryWithCallbackCheckBoxTableCheckBoxType);
            
           // A single colloid row is put in place only when no shared list exists yet.
           // loadOptionsMenu then replaces the list's contents with the real rows of the current
           // family.
           if(GblVar.checkBoxSysOptionsObservationData==null)
                GblVar.checkBoxSysOptionsObservationData= FXCollections.observableArrayList(
                    new CheckBoxTableDataModel(1,"Transport Colloids", "Instantaneous source", true)
                   );

              // The table is bound to the same list object that updateUiBasedOnSimmode clears and
              // refills, so those changes appear in the table without another setItems call.
              checkBoxTable.setItems(GblVar.checkBoxSysOptionsObservationData);


        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }
        try {
            // Expanding the axis-labels pane reformats the axis selector for the model currently
            // checked in the UI, which may not yet be saved.
            this.titledPaneAxisLabels_st.expandedProperty().addListener(new ChangeListener<Boolean>() {
                @Override
                public void changed(ObservableValue<? extends Boolean> observable,
                                    Boolean oldValue, Boolean newValue) {
                    if (newValue){
                        // SimMode is changed only for the call to formatSystemOptionsMenu and is
                        // put back afterwards, so browsing the pane never commits a model change.
                        int simModeTmp= GblVar.SimMode;
                        if (!updateSimModeBasedOnUi()){
                            ErrorAndOutMessages.writeToSystemOut("X-axis labels may not be well formatted. "
                                    + "System options menu not be shown correctly also");
                        }
                        else{
                            FormatSystemOptionsTab.formatSystemOptionsMenu(GblVar.SimMode); //update the axis selector title
                        }
                        GblVar.SimMode= simModeTmp; //the model is only taken on save
                    }
                }
            });
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction titledPaneAxisLabels!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }
        try{
            // One group holds the four family radio buttons. Their user data "0" to "3" stands for
            // colloid, virus, adsorption and decay, and selects which holder array fills the
            // table.
            final ToggleGroup ColloidVirusOrAdsorption= new ToggleGroup();
            this.colloidRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            this.virusRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            this.adsorptionRadioModel.setToggleGroup(ColloidVirusOrAdsorption);
            this.decayRadioModel.setToggleGroup(ColloidVirusOrAdsorption);

            String id="0";
            this.colloidRadioModel.setUserData(id);
            id="1";
            this.virusRadioModel.setUserData(id);
            id="2";
            this.adsorptionRadioModel.setUserData(id);
            id="3";
            this.decayRadioModel.setUserData(id);

            // use an ChangeListener
            ColloidVirusOrAdsorption.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
                public void changed(ObservableValue<? extends Toggle> ov,
                                    Toggle old_toggle, Toggle new_toggle) {

                    // Ignored while updateUiBasedOnSimmode is rebuilding, because at that point
                    // the table no longer holds the old family's rows.
                    if(!blockListener){

                        if (ColloidVirusOrAdsorption.getSelectedToggle() != null) {
                            // The first checked row is the one saved. If no row is checked, row 0
                            // is stored.
                            int selected=0;

                             for (int i=0; i< GblVar.checkBoxSysOptionsObservationData.size(); i++){
                                if (GblVar.checkBoxSysOptionsObservationData.get(i).getSelected()){
                                    selected=i;
                                    break;
                                }
                            }

                            // The table still holds the old family's rows here, so the local row
                            // index is turned into a flat SimMode by adding the old family's
                            // offset. Example with 3 colloid models: leaving virus with row 1
                            // checked stores 4.
                            if(Integer.parseInt( old_toggle.getUserData().toString())==0){
                                latestColloidSelection = selected ;
                            }
                            else if(Integer.parseInt( old_toggle.getUserData().toString())==1){
                                latestVirusSelection = (selected + colloidModelsNum);
                            }
                            else if(Integer.parseInt( old_toggle.getUserData().toString())==2){
                                latestAdsorptionSelection = (selected + colloidModelsNum + virusModelsNum);
                            }
                            else if(Integer.parseInt( old_toggle.getUserData().toString())==3){
                                latestDecaySelection = (selected + colloidModelsNum + virusModelsNum + adsorptionModelsNum);
                            }


                        }

                        // The table is then rebuilt for the newly chosen family, with that
                        // family's remembered row checked.
                        if (ColloidVirusOrAdsorption.getSelectedToggle() != null) {

                            if(Integer.parseInt( ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString())==0){
                                updateUiBasedOnSimmode(latestColloidSelection);
                            }
                            else if(Integer.parseInt( ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString())==1){
                                updateUiBasedOnSimmode(latestVirusSelection);
                            }
                            else if(Integer.parseInt( ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString())==2){
                                updateUiBasedOnSimmode(latestAdsorptionSelection);
                            }
                            else if(Integer.parseInt( ColloidVirusOrAdsorption.getSelectedToggle().getUserData().toString())==3){
                                updateUiBasedOnSimmode(latestDecaySelection);
                            }
                        }
                    }
                }
            });
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Options Menu may malfunction, system model may have not being set correctly!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
        }

        // Loading comes after every listener is registered, so the listeners react to the loaded
        // values. For example, the first updateUiBasedOnSimmode call clears blockListener.
        loadOptionsMenu();
        
        FormatFittingTab.formatFitTab(GblVar.SimMode);
        FormatGraphTab.formatGraphTab(GblVar.SimMode);
        FormatSimTab.formatSimTab(GblVar.SimMode);


    }

    /**
     * Snapshot of GblVar taken by backupInitialOptionsMenuOptions.
     * restoreInitialOptionsMenuOptions copies it back into the controls when the user cancels or
     * the file write fails.
     */
    static int comboSimulTypeIntTmp;
    static int comboTimeUnitsIntTmp;
    static int comboLengthUnitsIntTmp;
    static int comboMassUnitsIntTmp;
    static int comboMass2UnitsIntTmp;
    static int comboMass3UnitsIntTmp;
    static int comboMass4UnitsIntTmp;
    static int comboFormatNumNotIntTmp;
    static String labelNumDecFormIntTmp;

    static int GrapthTypeCAxisNumTmp;

    static String lblRelAccStrTmp;
    static String lblAbsAccStrTmp;
    static String lblMaxSubdivStrTmp;
    static boolean RadioSinglePestBlTmp;
    static int ComboNumOParallProcessIntTmp;
    static String lblMaxDispLinesStrTmp;

    static int sliderDelayTimeIntTmp;

    static int showGuideTmp;
    static int curveTypeTmp;

    /**
     * Must be called before the user edits anything, because cancel restores whatever this last
     * captured. Numeric text-field values are stored as strings, in the same form loadOptionsMenu
     * shows them.
     */
    public static void backupInitialOptionsMenuOptions(){
        try{
            comboSimulTypeIntTmp= GblVar.SimMode;
            comboTimeUnitsIntTmp= GblVar.TimeUnitsIndex;
            comboLengthUnitsIntTmp= GblVar.LengthUnitsIndex;
            comboMassUnitsIntTmp= GblVar.MassUnitsIndex;
            comboMass2UnitsIntTmp= GblVar.Mass2UnitsIndex;
            comboMass3UnitsIntTmp= GblVar.Mass3UnitsIndex;
            comboMass4UnitsIntTmp= GblVar.Mass4UnitsIndex;
            comboFormatNumNotIntTmp= GblVar.formatNotationIndex;
            labelNumDecFormIntTmp= Integer.valueOf(GblVar.formatNotationDecNumIndex).toString();

            GrapthTypeCAxisNumTmp= GblVar.GrapthTypeCAxisNum;

            lblRelAccStrTmp= Double.valueOf(GblVar.RelSimulationsAccuracy).toString();
            lblAbsAccStrTmp= Double.valueOf(GblVar.AbsSimulationsAccuracy).toString();
            lblMaxSubdivStrTmp= Integer.valueOf(GblVar.maxSubdivisions).toString();
            RadioSinglePestBlTmp= GblVar.SinglePest;
            ComboNumOParallProcessIntTmp= GblVar.ProcessNumIndex;
            lblMaxDispLinesStrTmp= Integer.valueOf(GblVar.maxDisplayedLines).toString();

            sliderDelayTimeIntTmp= GblVar.sliderDelayTimeInt;
            
            showGuideTmp= GblVar.showGuide;
            
            curveTypeTmp =  GblVar.curveType;
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to properly load all values in the options menu!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            hideOptionsMenu();
        }

    }
    /**
     * Writes the snapshot only into the controls. The GblVar fields are not assigned here, except
     * the shared table list that updateUiBasedOnSimmode rebuilds.
     */
    private static void restoreInitialOptionsMenuOptions(){
        try{
            // Rebuilds the model table and selects the family radio button for the snapshot
            // SimMode.
            updateUiBasedOnSimmode(comboSimulTypeIntTmp);

            comboTimeUnits_st.getSelectionModel().select(comboTimeUnitsIntTmp);
            comboLengthUnits_st.getSelectionModel().select(comboLengthUnitsIntTmp);
            comboMassUnits_st.getSelectionModel().select(comboMassUnitsIntTmp);
            comboMass2Units_st.getSelectionModel().select(comboMass2UnitsIntTmp);
            comboMass3Units_st.getSelectionModel().select(comboMass3UnitsIntTmp);
            comboMass4Units_st.getSelectionModel().select(comboMass4UnitsIntTmp);
            comboFormatNumNot_st.getSelectionModel().select(comboFormatNumNotIntTmp);//Number Format

            labelNumDecForm_st.setText(labelNumDecFormIntTmp);

            // The same rule as the format listener: indices 0 and 1 need no decimal count, so the
            // field is disabled.
            if(comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==0 || comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==1 ){
                labelNumDecForm_st.setDisable(true);
            }
            else{
                labelNumDecForm_st.setDisable(false);
            }

            // A stored axis type outside 0 to 3 falls back to the time axis with a logged message.
            if(GrapthTypeCAxisNumTmp==0){
                radioGrapthTypeCTime_st.setSelected(true);
            }
            else if(GrapthTypeCAxisNumTmp==1){
                radioGrapthTypeCLegth_st.setSelected(true);
            }
            else if(GrapthTypeCAxisNumTmp==2){
                radioGrapthTypeCTimeC_st.setSelected(true);
            }
            else if(GrapthTypeCAxisNumTmp==3){
                radioGrapthTypeCConc_st.setSelected(true);
            }
            else{
                ErrorAndOutMessages.writeToSystemOut("Internal error was found when reversing to original system options type of axis. " +
                        "The default value C(T) will be used instead.");
                radioGrapthTypeCTime_st.setSelected(true);
            }

            txtRelAcc_st.setText(lblRelAccStrTmp);
            txtAbsAcc_st.setText(lblAbsAccStrTmp);
            txtMaxSubdiv_st.setText(lblMaxSubdivStrTmp);
            // Both radio buttons are set directly. Being in one toggle group, selecting one also
            // clears the other.
            RadioSinglePest_st.setSelected(RadioSinglePestBlTmp);
            RadioParallPest_st.setSelected(!RadioSinglePestBlTmp);
            ComboNumOParallProcess_st.getSelectionModel().select(ComboNumOParallProcessIntTmp);
            txtMaxDispLines_st.setText(lblMaxDispLinesStrTmp);

            sliderDelayTime_st.setValue(sliderDelayTimeIntTmp);
            
            // The process-count controls are enabled here directly. The single/parallel listener
            // would not fire if the selection did not actually change.
            if (RadioSinglePest_st.isSelected()){
                numOfProcesslbl_st.setDisable(true);
                ComboNumOParallProcess_st.setDisable(true);
            }
            else{
                numOfProcesslbl_st.setDisable(false);
                ComboNumOParallProcess_st.setDisable(false);
            }
            
            // Only the values 1 and 0 are mapped. Any other stored value leaves the checkbox as it
            // is.
            if(showGuideTmp == 1){
                showGuildeCheckBox_st.setSelected(true);
            }
            else if(showGuideTmp == 0){
                showGuildeCheckBox_st.setSelected(false);
            }
            
            // The Bezier option is stored as 1 and the line option as 0. Other values leave both
            // radio buttons unchanged.
            if(curveTypeTmp == 1){
                RadioCurveTypeBezier_st.setSelected(true);
                RadioCurveTypeLine_st.setSelected(false);
            }
            else if(curveTypeTmp == 0){
                RadioCurveTypeLine_st.setSelected(true);
                RadioCurveTypeBezier_st.setSelected(false);
            }
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to load initial values, before any user modification!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            hideOptionsMenu();
        }
    }

    /**
     * Turns a flat SimMode into the family radio button plus a table holding that family's rows,
     * with only the matching row checked. Example with 3 colloid, 2 virus and 4 adsorption models:
     * SimMode 6 is not below 3, and 6 minus 3 is 3, which is not below 2. 6 minus 5 is 1, which is
     * below 4, so adsorption is chosen with row 1 checked.
     */
    private static void updateUiBasedOnSimmode(int simulationMode){
        try{
            blockListener=true;
            
            // The shared list is emptied first, so the index get(i) after each add refers to the
            // row just appended.
            GblVar.checkBoxSysOptionsObservationData.clear();

            // Each test subtracts the sizes of the earlier families, so the tests follow the order
            // of the four flat ranges. A SimMode past the last range matches no branch and leaves
            // the table empty.
            if(simulationMode< colloidModelsNum){
                colloidRadioModel_st.setSelected(true);
                for (int i=0; i< colloidModelsNum; i++){
                        GblVar.checkBoxSysOptionsObservationData.add(GblVar.colloidCheckBoxSysOptsHolder[i]);
                        GblVar.checkBoxSysOptionsObservationData.get(i).setSelected(false);
                }
                // The holder objects are reused, so their selected flags persist. Every row is
                // cleared above so that only this one stays checked.
                GblVar.checkBoxSysOptionsObservationData.get(simulationMode).setSelected(true);
            }
            else if(simulationMode- colloidModelsNum < virusModelsNum){
                virusRadioModel_st.setSelected(true);
                for (int i=0; i< virusModelsNum; i++){
                    GblVar.checkBoxSysOptionsObservationData.add(GblVar.virusCheckBoxSysOptsHolder[i]);
                    GblVar.checkBoxSysOptionsObservationData.get(i).setSelected(false);
                }
                GblVar.checkBoxSysOptionsObservationData.get(simulationMode-colloidModelsNum).setSelected(true);
            }
            else if(simulationMode- colloidModelsNum - virusModelsNum < adsorptionModelsNum){
                adsorptionRadioModel_st.setSelected(true);
                for (int i=0; i< adsorptionModelsNum; i++){
                    GblVar.checkBoxSysOptionsObservationData.add(GblVar.adsorptionCheckBoxSysOptsHolder[i]);
                    GblVar.checkBoxSysOptionsObservationData.get(i).setSelected(false);
                }
                GblVar.checkBoxSysOptionsObservationData.get(simulationMode-colloidModelsNum-virusModelsNum).setSelected(true);
            }
            else if(simulationMode- colloidModelsNum - virusModelsNum - adsorptionModelsNum < decayModelsNum){
                decayRadioModel_st.setSelected(true);
                for (int i=0; i< decayModelsNum; i++){
                    GblVar.checkBoxSysOptionsObservationData.add(GblVar.decayCheckBoxSysOptsHolder[i]);
                    GblVar.checkBoxSysOptionsObservationData.get(i).setSelected(false);
                }
                GblVar.checkBoxSysOptionsObservationData.get(simulationMode-colloidModelsNum-virusModelsNum-adsorptionModelsNum).setSelected(true);
            }
           // Clearing the flag only after the radio button and rows are set means the family
           // listener never records a pick from the half-built table.
           blockListener=false;
        }
        catch(Exception e){
            // The flag is cleared on failure too, so one failed rebuild does not leave the family
            // listener switched off for good.
            blockListener=false;
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly  set model type in system options");
            ErrorAndOutMessages.writeToSystemOut("Original Error: "+ e.toString());
        }
    }

    /**
     * The reverse of updateUiBasedOnSimmode: the family radio button plus the first checked row
     * give a flat SimMode. Example with 3 colloid and 2 virus models: adsorption with row 1
     * checked gives 1 plus 3 plus 2, which is 6. It returns false only when an exception is
     * caught.
     */
    public static boolean updateSimModeBasedOnUi(){
        try{
            if(colloidRadioModel_st.isSelected()){
                for (int i=0; i< GblVar.checkBoxSysOptionsObservationData.size(); i++){
                    if(GblVar.checkBoxSysOptionsObservationData.get(i).getSelected()) {
                        GblVar.SimMode= i;
                        return true;
                    }
                }
                // In the colloid case, if no row is checked, SimMode is left unchanged.
                return true;
            }
            else if (virusRadioModel_st.isSelected()){
                for (int i=0; i< GblVar.checkBoxSysOptionsObservationData.size(); i++){
                    if(GblVar.checkBoxSysOptionsObservationData.get(i).getSelected()){
                        GblVar.SimMode=i;
                        break;
                    }

                }
                // The family offset is added to the local row index to give a flat SimMode in the
                // virus range.
                GblVar.SimMode+= colloidModelsNum;
                return true;
            }
            else if (adsorptionRadioModel_st.isSelected()){
                for (int i=0; i< GblVar.checkBoxSysOptionsObservationData.size(); i++){
                    if(GblVar.checkBoxSysOptionsObservationData.get(i).getSelected()){
                        GblVar.SimMode=i;
                        break;
                    }

                }
                GblVar.SimMode= GblVar.SimMode + colloidModelsNum + virusModelsNum;
                return true;
            }
            else if (decayRadioModel_st.isSelected()){
                for (int i=0; i< GblVar.checkBoxSysOptionsObservationData.size(); i++){
                    if(GblVar.checkBoxSysOptionsObservationData.get(i).getSelected()){
                        GblVar.SimMode=i;
                        break;
                    }
                }
                GblVar.SimMode= GblVar.SimMode + colloidModelsNum + virusModelsNum + adsorptionModelsNum ;
                return true;
            }
            // Reached when no family radio button is selected. SimMode is left unchanged.
            return true;
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly to set system simulation model based on user selection");
            ErrorAndOutMessages.writeToSystemOut("Original Error: "+ e.toString());
            return false;
        }
    }

    /**
     * Copies the current GblVar values into the controls. Unlike restore, it reads the live
     * globals rather than the snapshot.
     */
    public static void loadOptionsMenu(){

        try{
            // The model family and table are set first, so the rows exist before anything else
            // that depends on SimMode.
            updateUiBasedOnSimmode(GblVar.SimMode);

            comboTimeUnits_st.getSelectionModel().select(GblVar.TimeUnitsIndex);
            comboLengthUnits_st.getSelectionModel().select(GblVar.LengthUnitsIndex);
            comboMassUnits_st.getSelectionModel().select(GblVar.MassUnitsIndex);
            comboMass2Units_st.getSelectionModel().select(GblVar.Mass2UnitsIndex);
            comboMass3Units_st.getSelectionModel().select(GblVar.Mass3UnitsIndex);
            comboMass4Units_st.getSelectionModel().select(GblVar.Mass4UnitsIndex);
            comboFormatNumNot_st.getSelectionModel().select(GblVar.formatNotationIndex);//Number Format

            labelNumDecForm_st.setText(Integer.valueOf(GblVar.formatNotationDecNumIndex).toString());
            if(comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==0 || comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==1 ){
                labelNumDecForm_st.setDisable(true);
            }
            else{
                labelNumDecForm_st.setDisable(false);
            }

            if(GblVar.GrapthTypeCAxisNum ==0){
                radioGrapthTypeCTime_st.setSelected(true);
            }
            else if(GblVar.GrapthTypeCAxisNum==1){
                radioGrapthTypeCLegth_st.setSelected(true);
            }
            else if(GblVar.GrapthTypeCAxisNum==2){
                radioGrapthTypeCTimeC_st.setSelected(true);
            }
            else if(GblVar.GrapthTypeCAxisNum==3){
                radioGrapthTypeCConc_st.setSelected(true);
            }
            else{
                ErrorAndOutMessages.writeToSystemOut("Internal error was found when loading system options type of axis. " +
                        "The default value C(T) will be used instead.");
                radioGrapthTypeCTime_st.setSelected(true);
            }

            txtRelAcc_st.setText(Double.valueOf(GblVar.RelSimulationsAccuracy).toString());
            txtAbsAcc_st.setText(Double.valueOf(GblVar.AbsSimulationsAccuracy).toString());
            txtMaxSubdiv_st.setText(Integer.valueOf(GblVar.maxSubdivisions).toString());
            RadioSinglePest_st.setSelected(GblVar.SinglePest);
            RadioParallPest_st.setSelected(!GblVar.SinglePest);
            ComboNumOParallProcess_st.getSelectionModel().select(GblVar.ProcessNumIndex);
            txtMaxDispLines_st.setText(Integer.valueOf(GblVar.maxDisplayedLines).toString());

            sliderDelayTime_st.setValue(GblVar.sliderDelayTimeInt);

            if (RadioSinglePest_st.isSelected()){
                numOfProcesslbl_st.setDisable(true);
                ComboNumOParallProcess_st.setDisable(true);
            }
            else{
                numOfProcesslbl_st.setDisable(false);
                ComboNumOParallProcess_st.setDisable(false);
            }

            if(GblVar.showGuide == 1){
                showGuildeCheckBox_st.setSelected(true);
            }
            else if(GblVar.showGuide == 0){
                showGuildeCheckBox_st.setSelected(false);
            }
            
            if(GblVar.curveType == 1){
                RadioCurveTypeBezier_st.setSelected(true);
                RadioCurveTypeLine_st.setSelected(false);
            }
            else if(GblVar.curveType == 0){
                RadioCurveTypeLine_st.setSelected(true);
                RadioCurveTypeBezier_st.setSelected(false);
            }
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to load initial values, before any user modification!");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            hideOptionsMenu();
        }

    }

    /**
     * Returns true only when all checked fields pass and the options file is written. Combo, radio
     * and slider values are copied to GblVar before the text fields are checked, and each text
     * field is committed on its own. So when the result is false, GblVar can still hold part of
     * the new settings.
     */
    public static boolean validateAndSaveOptions(){
        boolean inputValidityOk=true;
        try{
            // A false status is treated as a running fit or simulation. The user must agree to end
            // it, and the save stops if they decline or if ending it fails.
            if(!FittingOrSimStatus.getFitOrSimStatus()){
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setTitle("Processes still active!");
                alert.setHeaderText("Fitting or Simulating processes are still active. In order to save System Options no process should be active!");
                alert.setContentText("Do you want to terminate any current processes and save System Options?");

                Optional<ButtonType> result = alert.showAndWait();
                // Any button other than OK, including closing the dialog, goes to the cancel
                // branch.
                if (result.get() == ButtonType.OK){
                    boolean terminationSuccesfull=SampleControllerReducer.TerminateFitting();
                    if(!terminationSuccesfull){
                        Alert alert2 = new Alert(Alert.AlertType.WARNING);

                        alert2.setTitle("Processes still active!");
                        alert2.setHeaderText("Fitting or Simulating processes failed to stop. Saving System options can't continue!");
                        alert2.setContentText("Please try again after manually termminating the processes!");
                        alert2.showAndWait();
                        return false;
                    }
                }
                else {
                   ErrorAndOutMessages.writeToSystemOut("Saving System Options was canceled by the user!");
                    return false;
                }
            }
        }
        catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to save System Options");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
            return false;
        }

        // The model choice is committed here, before the field checks, and the axis selector title
        // is reformatted for it.
        updateSimModeBasedOnUi();//I have selectionChanged listenes, but I am saving here anyway
        FormatSystemOptionsTab.formatSystemOptionsMenu(GblVar.SimMode); //update the axis selector title

        // The selected indices are stored as they are. A combo with no selection gives -1.
        GblVar.TimeUnitsIndex= comboTimeUnits_st.getSelectionModel().getSelectedIndex();
        GblVar.LengthUnitsIndex= comboLengthUnits_st.getSelectionModel().getSelectedIndex();
        GblVar.MassUnitsIndex= comboMassUnits_st.getSelectionModel().getSelectedIndex();
        GblVar.Mass2UnitsIndex= comboMass2Units_st.getSelectionModel().getSelectedIndex();
        GblVar.Mass3UnitsIndex= comboMass3Units_st.getSelectionModel().getSelectedIndex();
        GblVar.Mass4UnitsIndex= comboMass4Units_st.getSelectionModel().getSelectedIndex();

        GblVar.formatNotationIndex= comboFormatNumNot_st.getSelectionModel().getSelectedIndex();

        // The axis type is stored as 0 to 3 in the same order as the radio buttons' user data. If
        // no button is selected, 0 is stored.
        if (radioGrapthTypeCTime_st.isSelected()){
            GblVar.GrapthTypeCAxisNum= 0;
        }
        else if (radioGrapthTypeCLegth_st.isSelected()){
            GblVar.GrapthTypeCAxisNum= 1;
        }
        else if (radioGrapthTypeCTimeC_st.isSelected()){
            GblVar.GrapthTypeCAxisNum= 2;
        }
        else if (radioGrapthTypeCConc_st.isSelected()){
            GblVar.GrapthTypeCAxisNum= 3;
        }
        else{
            ErrorAndOutMessages.writeToSystemOut("Internal error was found when saving system options type of axis. " +
                    "The default value C(T) will be used instead.");
            radioGrapthTypeCTime_st.setSelected(true);
            GblVar.GrapthTypeCAxisNum= 0;
        }

        // The slider value is truncated toward zero. For example, 2.7 is stored as 2.
        GblVar.sliderDelayTimeInt= (int) sliderDelayTime_st.getValue();
        
        try{

            // The decimal count is accepted from 0 to 20 inclusive. Text that is not an integer
            // makes parseInt throw and goes to the catch below.
            if(Integer.parseInt(labelNumDecForm_st.getText())>=0 && Integer.parseInt(labelNumDecForm_st.getText())<=20 ){
                labelNumDecForm_st.setStyle("");
                GblVar.formatNotationDecNumIndex= Integer.parseInt(labelNumDecForm_st.getText());
            }
            else{
                ErrorAndOutMessages.writeToSystemOut("The number of decimal places should be an integer value.");
                ErrorAndOutMessages.writeToSystemOut("The number of decimal places can't be  lower than 0 or larger than 20.");
                // The second setStyle call replaces the first, so the field ends up with red text
                // on a yellow background. The same pair of calls marks each invalid field below.
                labelNumDecForm_st.setStyle("-fx-text-inner-color: red;");
                labelNumDecForm_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
            }
        }
        catch(Exception e){
            // The old GblVar value is kept, and the flag stops the file write and keeps the window
            // open.
            ErrorAndOutMessages.writeToSystemOut("The number of decimal places should be an integer value.");
            ErrorAndOutMessages.writeToSystemOut("Value found "+ labelNumDecForm_st.getText());

            labelNumDecForm_st.setStyle("-fx-text-inner-color: red;");
            labelNumDecForm_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            inputValidityOk=false;

        }

        // The decimal field's disabled state is set again to match the saved format type.
        if(comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==0 || comboFormatNumNot_st.getSelectionModel().getSelectedIndex()==1 ){
            labelNumDecForm_st.setDisable(true);
        }
        else{
            labelNumDecForm_st.setDisable(false);
        }


        // A valid value must first pass ParseToDouble.isFloat and is then read with
        // ParseToDouble.parse. The style is cleared before the range check, so an earlier
        // highlight goes away once the value is accepted.
        if (!ParseToDouble.isFloat(txtRelAcc_st.getText())){
            ErrorAndOutMessages.writeToSystemOut("Relative accuracy value given, wasn't a valid real number!");
            txtRelAcc_st.setStyle("-fx-text-inner-color: red;");
            txtRelAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            inputValidityOk=false;
        }
        else{
            txtRelAcc_st.setStyle("");
            double parsedValuetmp= ParseToDouble.parse(txtRelAcc_st.getText());
            // Relative accuracy must be above 1e-15 and at most 1. Exactly 1e-15 fails the first
            // three tests and is rejected in the last branch.
            if (parsedValuetmp>1.E-15 && parsedValuetmp<=1){
                GblVar.RelSimulationsAccuracy= parsedValuetmp;
            }
            else if (parsedValuetmp< 1.E-15){
                txtRelAcc_st.setStyle("-fx-text-inner-color: red;");
                txtRelAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Relative accuracy can not be negative value or smaller than 1.E-15 ");
            }
            else if (parsedValuetmp> 1.){
                txtRelAcc_st.setStyle("-fx-text-inner-color: red;");
                txtRelAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Relative accuracy can not be bigger  than 1");
            }
            else{
                txtRelAcc_st.setStyle("-fx-text-inner-color: red;");
                txtRelAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Unexpected error found when saving Relative accuracy paramter." +
                        " Defaults are loaded");
            }
        }

        if (!ParseToDouble.isFloat(txtAbsAcc_st.getText())){
            ErrorAndOutMessages.writeToSystemOut("Absolute accuracy value given, wasn't a valid real number!");
            txtAbsAcc_st.setStyle("-fx-text-inner-color: red;");
            txtAbsAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            inputValidityOk=false;
        }
        else{
            txtAbsAcc_st.setStyle("");
            double parsedValuetmp= ParseToDouble.parse(txtAbsAcc_st.getText());
            // Absolute accuracy is accepted anywhere from 0 to 1 inclusive, so unlike the relative
            // value, zero is allowed.
            if (parsedValuetmp>=0  && parsedValuetmp<=1){
                GblVar.AbsSimulationsAccuracy= parsedValuetmp;
            }
            else if (parsedValuetmp< 0){
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red;");
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Absolute accuracy can not be negative value");
            }
            else if (parsedValuetmp> 1.){
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red;");
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Absolute accuracy can not be bigger  than 1");
            }
            else{
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red;");
                txtAbsAcc_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Unexpected error found when saving Absolute accuracy paramter. " +
                        "Defaults are loaded");
            }
        }

        if (!ParseToDouble.isFloat(txtMaxSubdiv_st.getText())){
            ErrorAndOutMessages.writeToSystemOut("Max subdivions value given, wasn't a valid real number!");
            txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red;");
            txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            inputValidityOk=false;
        }
        else{
            txtMaxSubdiv_st.setStyle("");
            double parsedValuetmp= ParseToDouble.parse(txtMaxSubdiv_st.getText());
            // Accepted from 50 to 1e15. The value is truncated to an int and written back to the
            // field, so "75.9" is saved and shown as 75.
            if (parsedValuetmp >=50  && parsedValuetmp<=1.E15){
                GblVar.maxSubdivisions= (int) parsedValuetmp;
                txtMaxSubdiv_st.setText(Integer.valueOf((int) parsedValuetmp).toString());
            }
            else if ((int) parsedValuetmp< 50){
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red;");
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Max subdivions value can not be less than 50");
            }
            else if ((int) parsedValuetmp> 1.E15){
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red;");
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Max subdivions value can not be bigger  than 1.E15");
            }
            else{
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red;");
                txtMaxSubdiv_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Unexpected error found when saving Max subdivions value paramter. " +
                        "Defaults are loaded");
            }
        }

        if (!ParseToDouble.isFloat(txtMaxDispLines_st.getText())){
            ErrorAndOutMessages.writeToSystemOut("Max displayed lines value given, wasn't a valid real number!");
            txtMaxDispLines_st.setStyle("-fx-text-inner-color: red;");
            txtMaxDispLines_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
            inputValidityOk=false;
        }
        else{
            txtMaxDispLines_st.setStyle("");
            double parsedValuetmp= ParseToDouble.parse(txtMaxDispLines_st.getText());
            // Accepted from 50 to 1e10. As with subdivisions, the value is truncated and the field
            // text is replaced by the saved integer.
            if (parsedValuetmp >=50  && parsedValuetmp<=1.E10){
                GblVar.maxDisplayedLines= (int) parsedValuetmp;
                txtMaxDispLines_st.setText(Integer.valueOf((int) parsedValuetmp).toString());
            }
            else if ((int) parsedValuetmp< 50){
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red;");
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Max displayed lines value can not be less than 50");
            }
            else if ((int) parsedValuetmp> 1.E10){
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red;");
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Max displayed lines value can not be bigger  than 1.E10");
            }
            else{
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red;");
                txtMaxDispLines_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow");
                inputValidityOk=false;
                ErrorAndOutMessages.writeToSystemOut("Unexpected error found when saving Max displayed lines paramter. " +
                        "Defaults are loaded");
            }
        }

        // The choice is committed before parallel setup. If setup fails, the code falls back to
        // single mode both in GblVar and in the radio button, and that fallback does not clear the
        // validity flag.
        GblVar.SinglePest= RadioSinglePest_st.isSelected();
        GblVar.ProcessNumIndex= ComboNumOParallProcess_st.getSelectionModel().getSelectedIndex();
        if (!GblVar.SinglePest )
            if (!ParallelPestSet.configureParallelPest(GblVar.ProcessNumIndex) ){
                ErrorAndOutMessages.writeToSystemOut("Failed to configure the Parallel version of Pest!");
                ErrorAndOutMessages.writeToSystemOut("The Single version of Pest will be used instead!");
                GblVar.SinglePest= true;
                RadioSinglePest_st.setSelected(true);

            }

        // The checkbox state is saved as 1 or 0, the form loadOptionsMenu reads back.
        if(showGuildeCheckBox_st.isSelected()){
            GblVar.showGuide = 1;
        }
        else{
            GblVar.showGuide = 0;
        }
        
        // The Bezier option is saved as 1 and the line option as 0.
        if(RadioCurveTypeBezier_st.isSelected()){
            GblVar.curveType = 1;
        }
        else{
            GblVar.curveType = 0;
        }



        // The results button is hidden on every save that gets past the process check, whether or
        // not the fields pass.
        SampleController.showResultsButton_st.setVisible(false);

        // The file write and closing the window happen only when every text field passed.
        // Otherwise the window stays open with the bad fields highlighted.
        if(inputValidityOk){
            if (GblVar.stageStatisticalFxml != null ){
                GblVar.stageStatisticalFxml.hide();
            }

            // If the write fails, the controls are put back from the snapshot and the window is
            // hidden. The tabs are then reformatted from the current GblVar.SimMode, which was set
            // above.
            if (!SaveLoadSysOpsFile.writeSysOpsFile()) {
                restoreInitialOptionsMenuOptions();
                ErrorAndOutMessages.writeToSystemOut("Failed to save options to file. Make sure no fitting process is active");
                ErrorAndOutMessages.writeToSystemOut("Any changes done were reverted to their original value");
                hideOptionsMenu();

                FormatFittingTab.formatFitTab(GblVar.SimMode);
                FormatGraphTab.formatGraphTab(GblVar.SimMode);
                FormatSimTab.formatSimTab(GblVar.SimMode);

                return false;
            }



            try{
                // toggling column visibility forces the tables to redraw with the new number format
                if (formatTypeHasChanged){
                    // Each table is redrawn only if it exists. Hiding and then showing its first
                    // column makes the table redraw its cells.
                    if(SampleController.ExpTable_st!=null){
                        SampleController.ExpTable_st.getColumns().get(0).setVisible(false);
                        SampleController.ExpTable_st.getColumns().get(0).setVisible(true);
                    }
                    if (SampleController.coordTable_st != null){
                        SampleController.coordTable_st.getColumns().get(0).setVisible(false);
                        SampleController.coordTable_st.getColumns().get(0).setVisible(true);
                    }
                    if (SampleController.simTable_st != null){
                        SampleController.simTable_st.getColumns().get(0).setVisible(false);
                        SampleController.simTable_st.getColumns().get(0).setVisible(true);
                    }
                }
                // The flag is cleared whether or not a redraw happened, so the next save redraws
                // only if the format changes again.
                formatTypeHasChanged=false;
            }
            catch (Exception e){
                ErrorAndOutMessages.writeToSystemOut("Internal Error: Tables may not have being updated with the new/old format type");
                ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString() );
                formatTypeHasChanged=false;
            }
            // The window closes only on the success path. Invalid input leaves it open for
            // correction.
            hideOptionsMenu();
            ErrorAndOutMessages.writeToSystemOut("Options updated!");

        }

        // The result is false when any field failed, even though the fields that passed were
        // already written to GblVar.
        return inputValidityOk;


    }


}
