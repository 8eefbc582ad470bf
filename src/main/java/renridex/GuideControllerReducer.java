package renridex;

import CheckBoxTable.CheckBoxTableDataModel;
import CheckBoxTable.SimulationTableGuideDataModel;

import JalnoDor.FormatFittingTab;
import JalnoDor.FormatGraphTab;
import JalnoDor.FormatSimTab;

import Options_Menu.SaveLoadSysOpsFile;

import DraleTo.Simple_Process;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;

import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.ParseToDouble;

import dalvaVan.CreateNewProject;
import dalvaVan.Open_Project;

/**
 * Static steps that drive the guide window. All state lives in the shared static fields of GblVar,
 * GuideController and SampleController, so every method here reads and writes that shared state
 * directly.
 */
public class GuideControllerReducer {

/**
* Adds the initial two options to the guide when the RenriDex++ is called for the first
* time
*/
public static void addVBoxOpenNewOptions() {
  // A fresh VBox is built on each call, so calling this twice adds a second pair of buttons to the
  // welcome stack pane.
  GblVar.myVbox_st = new VBox ();
  GblVar.myVbox_st.setSpacing(8);

  GblVar.specBtnCreateNew_st = new Button ("Create New Project");
  GblVar.specBtnOpenProject_st = new Button ("      Open Project     ");

  GblVar.specBtnOpenProject_st.setStyle("-fx-font-size:16;");
  GblVar.specBtnCreateNew_st.setStyle("-fx-font-size:16;");

  GblVar.specBtnOpenProject_st.setId("big-yellow");
  GblVar.specBtnCreateNew_st.setId("big-yellow");

  GblVar.myVbox_st.setAlignment(Pos.CENTER);

  GblVar.myVbox_st.getChildren().add(GblVar.specBtnCreateNew_st);
  GblVar.myVbox_st.getChildren().add(GblVar.specBtnOpenProject_st);

  GuideController.guideWeclomeStackPane_st.getChildren().add(GblVar.myVbox_st);

//Add the open project option when the openProject button is hit
  GblVar.specBtnOpenProject_st.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent e) {
        OpenProject();
      }
  });

//Add the create new project option when the createNew button is hit
  GblVar.specBtnCreateNew_st.setOnAction(new EventHandler<ActionEvent>() {

      @Override
      public void handle(ActionEvent e) {
        CreateNewProject();
      }
  });
}
/**
*  Performs the actions when the create new project button is hit
*/
public static void CreateNewProject() {
  try {
    // The flag stays true only while the project dialog runs. The catch below clears it too, so a
    // throw does not leave it set.
    GblVar.creatingProject = true;
    boolean newProjectCreated = CreateNewProject.createNewProject(GblVar.stageGuiderFxml);
    GblVar.creatingProject = false;
    // The main stage is hidden whether or not a project was created. If createNewProject throws,
    // this line is skipped.
    GblVar.primaryStage_st.hide();

    if (newProjectCreated) {
      // On success the guide moves from tab 0 to tab 1, and tab 0 is disabled.
      showNextTab(0);
    } else {
       // On cancel the guide stays on the first tab, and no other tab is enabled.
       GuideController.tabPaneGuider_st.getSelectionModel().select(0);
     }
  } catch (Exception ex) {
    ErrorAndOutMessages.writeToSystemOut("Internal error: Unexpected fail to supress warning in creating project!");
    ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
    GblVar.creatingProject = false;
}}
/**
*  Performs the actions when the Open Project button is hit
*/
public static void OpenProject() {
  try {
    // Only a successful read swaps the windows. On failure the guide stays open and only a log
    // line is written.
    if (Open_Project.readProjectFile (GblVar.stageGuiderFxml, true,null) ) {
      GblVar.stageGuiderFxml.hide();
      GblVar.primaryStage_st.show();
    } else {
        ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
      }
  } catch (Exception ex) {
    ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to open existing project or properly prepare RenriDex!");
    ErrorAndOutMessages.writeToSystemOut("Original Error: " + ex.toString());
}}

/**
*    Adds the typed data as a new row in the Guide Simulation Table
*/
public static void addToSim_Table_ReducGuide() {

    try {
      // Row numbers are 1-based and equal the list size plus one. For example, with 3 rows already
      // listed the new row gets 4.
      int maxSize = GuideController.simulationGuideObservableList.size();

      maxSize ++;

      // Decimal commas become points, so "1,5" is stored as "1.5". The values are kept as text and
      // are not parsed here.
      String simTValue     = GuideController.SimT_Textfield_St.getText().replaceAll(",",".");
      String simXValue     = GuideController.SimX_Textfield_St.getText().replaceAll(",",".");
      String simCValue     = GuideController.SimC_Textfield_St.getText().replaceAll(",",".");

      GuideController.simulationGuideObservableList.add (  new SimulationTableGuideDataModel (maxSize, simTValue , simXValue, simCValue )  );

      // The fields are cleared only after the add succeeds. On an exception the typed text stays
      // in place.
      GuideController.SimT_Textfield_St.setText("");
      GuideController.SimX_Textfield_St.setText("");
      GuideController.SimC_Textfield_St.setText("");

      ErrorAndOutMessages.writeToSystemOut("Data added. Row:  " +maxSize);

    } catch (Exception e) {

      ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data typed" );
}}

/**
*   Checks the integrity of incoming texts from the various Guide text fields
@param incomingTextField A textField which was given at the parameter
*/
public static void addTextFieldListener(TextField incomingTextField) {

    try {
     // The style is recomputed on every edit. Text that ParseToDouble rejects is shown red on
     // yellow, and text it accepts goes back to the default style.
     incomingTextField.textProperty().addListener(new ChangeListener<String>() {
          @Override public void changed(ObservableValue<? extends String> observable,
              String oldValue, String newValue) {

              if (!ParseToDouble.isFloat(incomingTextField.getText())) {
                    incomingTextField.setStyle("-fx-text-fill: red; -fx-background-color: yellow;");
              } else {
                  // no warning ... reset the text field style
                  incomingTextField.setStyle("");
                }
          }
    });
  } catch (Exception e) {

    ErrorAndOutMessages.writeToSystemOut("Error when trying to handle the changes in the TextFields" );
}}

/**
*    Performs all necessary checks and makes the necessary changes before and during
     the transfering from the guide to mainGui at
     the end of the reducing guide when the OK button is hit
*/
public static boolean transferFromGuiderToMainGui() {

  //Check if there are any processes that are currently active and if yes to
  //Terminate them

  try {
    // A false status sends the user through the termination dialog. Any other status skips this
    // whole block.
    if (  FittingOrSimStatus.getFitOrSimStatus() == false  ) {

      final Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
      alert.setTitle("Processes still active!");
      alert.setHeaderText("Fitting or Simulating processes are still active. In order "
                        + "for the guide to to work properly no process should be active!");
      alert.setContentText("Do you want to terminate any current processes and continue with the guide?");

      final Optional<ButtonType> result = alert.showAndWait();
      // Any result other than OK cancels the transfer before anything is terminated.
      if (result.get() != ButtonType.OK){
        ErrorAndOutMessages.writeToSystemOut( "Guide was canceled by the user!" );
        return false;     }

      //Terminate the fitting if it is in progress
      boolean terminationSuccesfullFit = SampleControllerReducer.TerminateFitting();

      //Terminate the simulation if it is in progress
      boolean terminationSuccessfullSim = Simple_Process.TerminateSimpleProcess();

      // Both terminations are attempted before this test, so one failing does not keep the other
      // from running. If either fails, the transfer stops.
      if (!terminationSuccesfullFit ||  !terminationSuccessfullSim ) {

          final Alert alert2 = new Alert(Alert.AlertType.WARNING);
          alert2.setTitle("Processes still active!");
          alert2.setHeaderText("Fitting or Simulating processes failed to stop. Guide can't continue");
          alert2.setContentText("Please try again after manually termminating the processes!");
          alert2.showAndWait();

      return false;
  }}} catch (Exception e) {
    ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to end runnging processes");
    ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
    return false;
  }

  // The checks run in a fixed order, and the first one that fails decides which tab is shown. No
  // global state has changed yet, so returning false needs no revert.
  try {
      //Start examining whether it can continue by checking different conditions in order

      if (GblVar.projectFilePath == null ) {

            final Alert alert = new Alert(Alert.AlertType.ERROR);
          alert.setTitle("No associated active project file found.");
          alert.setHeaderText("For a fitting to take place, an active project file must be selected first!");
          alert.setContentText("Please select a new project file or open an existing one to continue.");
          alert.showAndWait();

          // Without a project file the guide restarts at tab 0, and the parameter tab (index 4) is
          // locked again.
          GuideController.tabPaneGuider_st.getTabs().get(0).setDisable(false);  //Enable first tab
          GuideController.tabPaneGuider_st.getSelectionModel().select(0);

          GuideController.tabPaneGuider_st.getTabs().get(4).setDisable(true);    //disable the fifth tab

          return false;
      }

      // Check if user selected at least one fitting option
      int numOfSim = 0;
      // Exactly one of the observation check boxes must be selected. Both zero and more than one
      // send the user back to tab index 2.
      for(int i=0; i<GblVar.checkBoxObservationData.size(); i++) {
          if (GblVar.checkBoxObservationData.get(i).getSelected() == true) numOfSim++;  }

      if (numOfSim <= 0) {
          final Alert alert = new Alert(Alert.AlertType.ERROR);

          alert.setTitle("No selected fitting options were checked");
          alert.setHeaderText("At least one fitting option should be checked!");
          alert.setContentText("Please select at least one fit option in order to procede with fitting.");
          alert.showAndWait();

          GuideController.tabPaneGuider_st.getSelectionModel().select(2);   //select 3rd tab
          return false;
      }

      if (numOfSim >1) {
          final Alert alert = new Alert(Alert.AlertType.ERROR);

          alert.setTitle("More than one selected options were found");
          alert.setHeaderText("Only and only one  fitting option should be checked!");
          alert.setContentText("Please select only one fit option in order to procede with fitting.");
          alert.showAndWait();

          GuideController.tabPaneGuider_st.getSelectionModel().select(2);   //select 3rd tab

          return false;
      }

      // Check if there is any data in the time and coordination Gui tab
      if (GuideController.simulationGuideObservableList.size() == 0) {
          final Alert alert = new Alert(Alert.AlertType.ERROR);

          alert.setTitle("Empty time and coordination Data");
          alert.setHeaderText("Zero data was found in the table with the experimental information!");
          alert.setContentText("Please  provide the table with time, spatial and concentration data.");
          alert.showAndWait();

          GuideController.tabPaneGuider_st.getSelectionModel().select(3);   //select 4th tab
          return false;
      }

      // Check if user selected a least one parameter to fit
      if (!GuideController.CheckBox1_st.selectedProperty().get() &&
            !GuideController.CheckBox2_st.selectedProperty().get() &&
            !GuideController.CheckBox3_st.selectedProperty().get() &&
            !GuideController.CheckBox4_st.selectedProperty().get() &&
            !GuideController.CheckBox5_st.selectedProperty().get() &&
            !GuideController.CheckBox6_st.selectedProperty().get() &&
            !GuideController.CheckBox7_st.selectedProperty().get() &&
            !GuideController.CheckBox8_st.selectedProperty().get() &&
            !GuideController.CheckBox9_st.selectedProperty().get() ) {

          // All nine parameter check boxes are off, so the user is sent to tab index 4.
          final Alert alert = new Alert(Alert.AlertType.ERROR);

          alert.setTitle("No parameter was selected for fitting");
          alert.setHeaderText("At least one parameter must be selected for fitting!");
          alert.setContentText("Please select at least one parameter for fitting.");
          alert.showAndWait();

          GuideController.tabPaneGuider_st.getSelectionModel().select(4);   //select 5th tab
          return false;
      }

  } catch (Exception e) {
    ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to check integrity of the data provided in the guide!");
    ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
    return false;
  }

  //Store system paramenters that you will overwrite in case of failure to revert back
  int tempSimMOde = GblVar.SimMode;
  // These two values are saved before anything is overwritten, so a failure below can restore
  // them. Only these two are restored. The tables, check boxes and text fields copied later stay
  // as written.
  int tmpGrapthTypeCAxisNum = GblVar.GrapthTypeCAxisNum;

  try {
      // Update the simMode from the current UI
      if (!GuideController.updateGuideSimModeBasedOnUi()) {return false;}

      //Now you can start transfering the data from the Guide UI to the main gui
      GblVar.SimMode =  GuideController.guideSimMode;

      // Update Fitting Tab
      FormatFittingTab.formatFitTab(GblVar.SimMode);

      // Update the Graph Tab
      FormatGraphTab.formatGraphTab(GblVar.SimMode);

      //Update the simulation tab
      FormatSimTab.formatSimTab(GblVar.SimMode);

      // The main tables are replaced, not merged. Guide row i becomes row i+1 in both tables, and
      // every weight is set to "1". For example, 3 guide rows give rows 1 to 3, each with weight
      // "1".
      GblVar.ExpDataTableDataObs.clear();
      GblVar.CoordTableDataObs.clear();

      for(int i=0; i<GuideController.simulationGuideObservableList.size(); i++) {

          GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(i+1,"",""));
          GblVar.ExpDataTableDataObs.get(i).setExpCfoundString(GuideController.simulationGuideObservableList.get(i).getSimC());
          GblVar.ExpDataTableDataObs.get(i).setExpWeightfoundString("1");

          GblVar.CoordTableDataObs.add(new CoordTableDataModel(i+1,"",""));
          GblVar.CoordTableDataObs.get(i).setCoordTFoundString(GuideController.simulationGuideObservableList.get(i).getSimT());
          GblVar.CoordTableDataObs.get(i).setCoordXFoundString(GuideController.simulationGuideObservableList.get(i).getSimX());
      }

      // The nine guide check boxes and text fields map one to one onto the main window's boxes and
      // fields with the same number.
      SampleController.CheckBox1_st.setSelected(GuideController.CheckBox1_st.selectedProperty().get());
      SampleController.CheckBox2_st.setSelected(GuideController.CheckBox2_st.selectedProperty().get());
      SampleController.CheckBox3_st.setSelected(GuideController.CheckBox3_st.selectedProperty().get());
      SampleController.CheckBox4_st.setSelected(GuideController.CheckBox4_st.selectedProperty().get());
      SampleController.CheckBox5_st.setSelected(GuideController.CheckBox5_st.selectedProperty().get());
      SampleController.CheckBox6_st.setSelected(GuideController.CheckBox6_st.selectedProperty().get());
      SampleController.CheckBox7_st.setSelected(GuideController.CheckBox7_st.selectedProperty().get());
      SampleController.CheckBox8_st.setSelected(GuideController.CheckBox8_st.selectedProperty().get());
      SampleController.CheckBox9_st.setSelected(GuideController.CheckBox9_st.selectedProperty().get());

      SampleController.TextField1_st.setText(GuideController.TextField1_st.getText() );
      SampleController.TextField2_st.setText(GuideController.TextField2_st.getText() );
      SampleController.TextField3_st.setText(GuideController.TextField3_st.getText() );
      SampleController.TextField4_st.setText(GuideController.TextField4_st.getText() );
      SampleController.TextField5_st.setText(GuideController.TextField5_st.getText() );
      SampleController.TextField6_st.setText(GuideController.TextField6_st.getText() );
      SampleController.TextField7_st.setText(GuideController.TextField7_st.getText() );
      SampleController.TextField8_st.setText(GuideController.TextField8_st.getText() );
      SampleController.TextField9_st.setText(GuideController.TextField9_st.getText() );

      // The axis type is 0 to 3 in radio order. If no radio button is selected, it falls back to
      // 0.
      if (GuideController.radioGrapthTypeCTime_st.isSelected())   {
          GblVar.GrapthTypeCAxisNum = 0;
      } else if (GuideController.radioGrapthTypeCLegth_st.isSelected())   {
          GblVar.GrapthTypeCAxisNum = 1;
      } else if (GuideController.radioGrapthTypeCTimeC_st.isSelected())   {
          GblVar.GrapthTypeCAxisNum = 2;
      } else if (GuideController.radioGrapthTypeCConc_st.isSelected())   {
          GblVar.GrapthTypeCAxisNum = 3;
      } else {
          //If nothing is selected, then default to C(T)
        ErrorAndOutMessages.writeToSystemOut("Internal error was found when saving User Guide: type of axis."
                + " The default value C(T) will be used instead.");
          GblVar.GrapthTypeCAxisNum = 0;
      }

      // Check what the user choose  with respect to showing the  guide at the next RenriDex++ startup
      if (GuideController.showGuideCheckBox_st.isSelected())   {
          GblVar.showGuide = 1;
      } else {
          GblVar.showGuide = 0;    }

      //Loads all selected check boxes and buttons from the system options menu
      //and writes the systemOptions txt file. If this fails the system should  revert back to its
      //previous selected system options
      SystemOptionsController.loadOptionsMenu();

      // Save the values in text file
      if (!SaveLoadSysOpsFile.writeSysOpsFile()) {
          // On a failed write, SimMode and the axis type are restored and the three tabs are
          // reformatted with the restored SimMode. This keeps the main window consistent with the
          // restored mode.
          GblVar.SimMode = tempSimMOde;
          GblVar.GrapthTypeCAxisNum = tmpGrapthTypeCAxisNum;
          CreateNewProject.emptySystemTextFields();

          ErrorAndOutMessages.writeToSystemOut( "Failed to save  selected options. Make sure no fitting process is active" );

          FormatFittingTab.formatFitTab(GblVar.SimMode);
          FormatGraphTab.formatGraphTab(GblVar.SimMode);
          FormatSimTab.formatSimTab(GblVar.SimMode);
          return false;  }

      //Open the main window and close the guideFXML window
      GblVar.primaryStage_st.show();
      GblVar.stageGuiderFxml.hide();

      ErrorAndOutMessages.writeToSystemOut( "Guide Completed!" );
      SampleController.statusLabel_st.setText("Guide Completed!");

      return true;

  } catch (Exception e) {

      // This is the same restore as on a failed write, but the tabs are not reformatted on this
      // path.
      GblVar.SimMode = tempSimMOde;
      GblVar.GrapthTypeCAxisNum = tmpGrapthTypeCAxisNum;
      CreateNewProject.emptySystemTextFields();

      ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to transfer data to the renriDex from the Guide!");
      ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
      return false;    }
}

/**
 *  Performs the necessary actions and prepares all the variables and files before exiting the Guide
 */
public static void exitGuide () {

  try {
      final Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
      alert.setTitle("Close the Guide!");
      alert.setHeaderText("The user Guide is about to be closed!");
      alert.setContentText("Are you sure you want to exit?");

      final Optional<ButtonType> result = alert.showAndWait();
      // Only OK closes the guide. Any other result leaves it open.
      if (result.get() == ButtonType.OK) {

            // The guide is closed before the preference is saved. If the save throws, the main
            // stage is not shown.
            GblVar.stageGuiderFxml.close();

            // Check what the user choose  with respect to showing the  guide at the next RenriDex++ startup
            if (GuideController.showGuideCheckBox_st.isSelected())   {
                GblVar.showGuide = 1;
            } else {
                GblVar.showGuide = 0;
            }
            // Save the values in text file
            SaveLoadSysOpsFile.writeSysOpsFile2();

            GblVar.primaryStage_st.show();
            ErrorAndOutMessages.writeToSystemOut( "Guide Closed!" );
      } else {
            ErrorAndOutMessages.writeToSystemOut( "Closing guide was aborted!" );
      }} catch (Exception e) {
          ErrorAndOutMessages.writeToSystemOut( "Internal error:  Failed  terminating properly RenriDex++");
          ErrorAndOutMessages.writeToSystemOut( "Original error: " + e.toString());
}}

/**
*  Shows one tab after the current tab
@param currentTab The index of the current tab
*/
public static void showNextTab(int currentTab) {

  try {
        // If there is no next tab, get() throws before any tab changes, and the error is only
        // logged.
        GuideController.tabPaneGuider_st.getTabs().get(currentTab+1).setDisable(false);     //Enable next tab
        GuideController.tabPaneGuider_st.getTabs().get(currentTab).setDisable(true);   //Disable  current tab
        GuideController.tabPaneGuider_st.getSelectionModel().select(currentTab+1);

  } catch (Exception e) {
    ErrorAndOutMessages.writeToSystemOut( "Internal Error: Failed to move the Guide to next step!");
    ErrorAndOutMessages.writeToSystemOut( "Original Error: " + e.toString());
}}

/**
*  Shows one tab before the current tab
@param currentTab The index of the current tab
*/
public static void showPreviousTab(int currentTab) {

  try {
        // For tab 0 there is no previous tab, so get(-1) throws before any change, and the error
        // is only logged.
        GuideController.tabPaneGuider_st.getTabs().get(currentTab-1).setDisable(false);
        GuideController.tabPaneGuider_st.getTabs().get(currentTab).setDisable(true);   // disable the current tab
        GuideController.tabPaneGuider_st.getSelectionModel().select(currentTab-1);      //select the previous tab

  } catch (Exception e) {
    ErrorAndOutMessages.writeToSystemOut( "Internal Error: Failed to move the Guide to next step!");
    ErrorAndOutMessages.writeToSystemOut( "Original Error: " + e.toString());
}}

/**
*    Provides the user with a hint on how to fill the experiment data table guide
*/
public static void showHintFillSimTableGuide() {
  try {
      final Alert alert = new Alert(Alert.AlertType.INFORMATION);

      alert.setTitle("Useful Hint!");
      alert.setHeaderText("Insert Data to the table!");
      String message = "Fill the blank boxes with respective data and then click the \"Add\" button!"
                        + " Automatically a new line will be added at the end of each column. For more options just "
                        + "\"right click\" at any existing row.";
      message += " Also copy paste directly from an excel spreadsheet is an option.";
      alert.setContentText(message);
      alert.showAndWait();
  }catch (Exception e) {
    ErrorAndOutMessages.writeToSystemOut( "Internal Error: Failed to show hint simulation tab1");
    ErrorAndOutMessages.writeToSystemOut( "Original Error: " + e.toString());
}}

/**
 * Initializes the guide web views with the parameter symbols
 */
public static void initializeWebViewsWithSubs() {

  GuideController.webEngineG1_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "D<sub>x</sub></body>");
  GuideController.webEngineG2_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "r<sub>1</sub></body>");
  GuideController.webEngineG3_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "r<sub>2</sub></body>");
  GuideController.webEngineG4_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                      "k<sub>irr</sub></body>");
  GuideController.webEngineG5_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "U</body>");
  GuideController.webEngineG6_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "t<sub>p</sub></body>");
  GuideController.webEngineG7_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "\u03b8</body>");
  GuideController.webEngineG8_st.loadContent("<body style='font-size: 15px;text-align:right;'>" +
                                                "\u03bb<sup>*</sup></body>");
  GuideController.webEngineG9_st.loadContent("<body style='font-size: 15px;text-align:center;'>" +
                                                "C<sub>o</sub></body>");
}
}
