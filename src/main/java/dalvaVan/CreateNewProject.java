/*
 * Resets the application to a blank project stored in a new file the user picks, first offering to
 * save the project that is already open. createNewProject drives the sequence. It asks for the
 * target file and records it in GblVar.projectFilePath, optionally saves the old project under its
 * previous path, then calls emptySystemTextFields to restore the SampleController fields, check
 * boxes, tables and graph to defaults. After that it deletes the run history and saves the empty
 * project to the new file. emptySystemTextFields in turn relies on clearTables and
 * resetTextFieldStyle, and all the state involved lives in static fields of GblVar and
 * SampleController. createNewProject opens dialogs with showAndWait, so it has to be called on the
 * JavaFX application thread.
 */
package dalvaVan;

import LorvaTec.Graph;

import FenleRex.ReadTotalRunsFileAndGraph;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import java.io.File;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import misc.GblVar;

/**
 * Holds only static methods and keeps no state of its own; everything it reads or changes sits in
 * GblVar and SampleController statics.
 */
public class CreateNewProject {

    //**********************************************************************************************
    //  This Method shall Save the current project. Then reset the system to choose and open
    //  a new project.
    public static boolean createNewProject(Stage myStage) {

        //Get a copy of the current project file pointer:
        File tmpProjectFilePath = GblVar.projectFilePath;

        // Returns true only when the new empty project was written to the chosen file; every false
        // return is reported through the system output. selectedFile is declared outside the first
        // try because it is needed again after the optional save of the old project.
        File selectedFile = null;

        ////
        try {
            //User chooses the new project file:
            FileChooser fileChooser = new FileChooser();
            //Set the Dialog Title:
            fileChooser.setTitle("Create New Project File");
            fileChooser.setInitialDirectory(new File(GblVar.suggestedProjectFolder));
            // The first filter limits the listing to .cfit files, the second lets the user see
            // every file in the folder.
            fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("RenriDex++ Files", "*.cfit"), new FileChooser.ExtensionFilter("All Files", "*.*"));
            // showSaveDialog blocks until the user confirms or cancels and returns null on cancel;
            // it does not create the file on disk.
            selectedFile = fileChooser.showSaveDialog(myStage); //myStage
            //If user cancels the file selection.
            if (selectedFile == null) {
                // Cancelling returns before GblVar.projectFilePath is touched, so the open project
                // stays as it was.
                SampleController.statusLabel_st.setText("Creating Project canceled...");
                ErrorAndOutMessages.writeToSystemOut("Creating New Project was canceled by the user!");
                return false;
            }

            // Accepts a path that is not an existing regular file, normally a new name, or an
            // existing file that can be written; only an existing file without write permission is
            // refused. For example, a new name run.cfit passes through !isFile(), while an
            // existing writable old.cfit passes through canWrite().
            if (!(selectedFile.isFile()) || selectedFile.canWrite()) {
                tmpProjectFilePath = GblVar.projectFilePath; //Save a copy to use in case of canceling
                // From here on GblVar.projectFilePath names the new file, while tmpProjectFilePath
                // still holds the previous one for the optional save below.
                GblVar.projectFilePath = selectedFile; //Soo we can save it with this name if all goes well
            } else {
                // The path has not been changed on this branch, so the previously open project
                // remains active.
                ErrorAndOutMessages.writeToSystemOut("Selected project file seems not to be writtable. Please try again");
                return false;
            }
        } catch(Exception e) {
            // Nothing in this try changes global state before the final assignment, so an
            // exception caught here leaves GblVar.projectFilePath as it was.
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to Create the project");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
        ////
        //   If a current project is opened, offer to save it before creating new project
        //
        try {
            // tmpProjectFilePath is null when no project was open before; in that case nothing is
            // offered and the flow goes straight to the reset.
            if (tmpProjectFilePath != null) { //If  project is opened

                //Ask the user for saving the current project:
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setTitle("Saving project!");
                alert.setHeaderText("Current project may not have being saved!");
                alert.setContentText("Do you want to save the current project before opening new project?");

                Optional<ButtonType> result = alert.showAndWait();
                // Only the OK button triggers a save; any other button skips it and the new
                // project is still created.
                if (result.get() == ButtonType.OK) {
                    //Save the current project:
                    GblVar.projectFilePath = tmpProjectFilePath; //Back to original for saving
                    //Pass the current file name:
                    boolean savingProject = Save_Project_as.save_Project_As(false);
                    // GblVar.projectFilePath is pointed at the old file only for the save call
                    // above and switched back right after; the save at the end of this method runs
                    // with whatever path is set here, so dropping this line would make it run
                    // against the old file.
                    GblVar.projectFilePath = selectedFile; //Soo we can save it with this name if all goes well
                    // A failed save of the old project does not stop creation: the user is only
                    // warned, and the old project's unsaved state is then lost.
                    if(savingProject == false) {
                        //In case of failing to save current project:
                        Alert alert2 = new Alert(Alert.AlertType.WARNING);
                        alert2.setTitle("Saving project!");
                        alert2.setHeaderText("Saving current project failed!");
                        alert2.setContentText("Opening new project will now commence!");
                        //---
                        alert2.showAndWait();
                    }

                }
            }
        } catch(Exception e) {
            // Reaching this catch returns false while GblVar.projectFilePath already points at the
            // newly chosen file and the fields and tables still hold the old project's values.
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to open new project");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            return false;
        }
        ////
        try {
            //Set all Elements - TextFields - ProgressBars - to original values:
            boolean isSuccess;
            // The GUI is reset before the save below so that the file written to disk holds the
            // defaults, not the old project's values; a partial reset only logs a warning and
            // creation goes on.
            isSuccess =  emptySystemTextFields();
            if (isSuccess == false) {
                ErrorAndOutMessages.writeToSystemOut("Warning new project might not be totaly empty.");
            }
            //Delete the current history file:
            isSuccess = ReadTotalRunsFileAndGraph.TotalRunsFileFileDelete();
            if (isSuccess == false) {
                ErrorAndOutMessages.writeToSystemOut("Warning new project might  might some history left behind!");
            }
            //Save the new Empty project in the corresponding  new created project file:
            boolean saveFileSuccess = Save_Project_as.save_Project_As(false);
            if (saveFileSuccess == false) {
                // Unlike the two steps above, a failed save is fatal; throwing sends control to
                // the catch, which reports failure and clears the project path.
                throw new Exception("Failed To Save Project To File");
            }
            //Show the project file name in GUI
            int maxDisplayedProjectName = 22;
            //If name is short enough to display it as a whole:
            if((GblVar.projectFilePath.getName()).length() <= maxDisplayedProjectName) {
                SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName());
            } else { //If name is long chop some of it off so we can display it:
                SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName().substring(0, maxDisplayedProjectName)+"...");
            }
            //--------
            //Update the status label:
            SampleController.statusLabel_st.setText("Project Created...");
            //--------
            return true;
        } catch (Exception e) {
            // By the time this runs the GUI has already been emptied and the history file may
            // already be deleted; neither step is undone here.
            ErrorAndOutMessages.writeToSystemOut("Internal error failed to create new project file!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            SampleController.statusLabel_st.setText("Project not Created...");
            GblVar.projectFilePath = null; //No project file, so the emptied fields are not saved over the original
            return false;
        }
    }//End Init New Project
         //====================================================================================
    //----------------------------------------------------------------------------------
    //This Method shall set  all variables to original initial values:
    //----------------------------------------------------------------------------------
    public static boolean emptySystemTextFields() {
        // Returns false only when clearTables reports a failure or some call throws; a failed
        // style reset or graph cleanup is only logged. All steps share one try block, so an
        // exception stops the reset at that point and every control after it keeps its old value.
        boolean isEmptySuccess = true;
        try {
            SampleController.TextField1_st.setText("");
            SampleController.TextField2_st.setText("");
            SampleController.TextField3_st.setText("");
            SampleController.TextField4_st.setText("");
            SampleController.TextField5_st.setText("");
            SampleController.TextField6_st.setText("");
            SampleController.TextField7_st.setText("");
            SampleController.TextField8_st.setText("");
            SampleController.TextField9_st.setText("");
            //Tolerance values 0.0001 by default:
            SampleController.TextField10_st.setText("0.0001");
            SampleController.TextField11_st.setText("0.0001");
            SampleController.TextField12_st.setText("0.0001");
            SampleController.TextField13_st.setText("0.0001");
            SampleController.TextField14_st.setText("0.0001");
            SampleController.TextField15_st.setText("0.0001");
            SampleController.TextField16_st.setText("0.0001");
            SampleController.TextField17_st.setText("0.0001");
            SampleController.TextField18_st.setText("0.0001");
            // Fields 19 to 27 default to 100, in contrast to the empty fields 1 to 9 and the
            // tolerance fields 10 to 18.
            SampleController.TextField19_st.setText("100");
            SampleController.TextField20_st.setText("100");
            SampleController.TextField21_st.setText("100");
            SampleController.TextField22_st.setText("100");
            SampleController.TextField23_st.setText("100");
            SampleController.TextField24_st.setText("100");
            SampleController.TextField25_st.setText("100");
            SampleController.TextField26_st.setText("100");
            SampleController.TextField27_st.setText("100");
            //Only the first check box selected by default:
                SampleController.CheckBox1_st.setSelected(true);
                SampleController.CheckBox2_st.setSelected(false);
                SampleController.CheckBox3_st.setSelected(false);
                SampleController.CheckBox4_st.setSelected(false);
                SampleController.CheckBox5_st.setSelected(false);
                SampleController.CheckBox6_st.setSelected(false);
                SampleController.CheckBox7_st.setSelected(false);
                SampleController.CheckBox8_st.setSelected(false);
                SampleController.CheckBox9_st.setSelected(false);
                //---------------------
                //Set Variables to initial values:
                SampleController.TextField28_st.setText("");
                SampleController.TextField29_st.setText("");
                SampleController.TextField30_st.setText("");
                SampleController.TextField31_st.setText("");
                SampleController.TextField32_st.setText("");
                SampleController.TextField33_st.setText("");
                SampleController.TextField34_st.setText("");
                SampleController.TextField35_st.setText("");
                SampleController.TextField36_st.setText("");

                SampleController.TextField37_st.setText("");
                SampleController.TextField38_st.setText("");
                SampleController.TextField39_st.setText("");
                SampleController.TextField40_st.setText("");
                SampleController.TextField41_st.setText("");
                SampleController.TextField42_st.setText("");
                SampleController.TextField43_st.setText("");
                SampleController.TextField44_st.setText("");
                SampleController.TextField45_st.setText("");
                SampleController.TextField46_st.setText("");

                SampleController.TextField47_st.setText("");
                SampleController.TextField48_st.setText("");
                SampleController.TextField49_st.setText("");
                SampleController.TextField50_st.setText("");
                SampleController.TextField51_st.setText("");
                SampleController.TextField52_st.setText("");
                SampleController.TextField53_st.setText("");

                //Set the check boxes to  initial values:
                SampleController.CheckBox11_st.setSelected(false);
                SampleController.CheckBox22_st.setSelected(false);
                SampleController.CheckBox33_st.setSelected(false);
                SampleController.CheckBox44_st.setSelected(false);
                SampleController.CheckBox55_st.setSelected(false);
                SampleController.CheckBox66_st.setSelected(false);
                SampleController.CheckBox77_st.setSelected(false);
                SampleController.CheckBox88_st.setSelected(false);
                SampleController.CheckBox99_st.setSelected(false);
                //---------------------
            //----------------------
            //Update the status
            SampleController.statusLabel_st.setText("New project");
            //-----------------------
            SampleController.historyTextField_st.setText("0"); //Default for first run...
            //Here also other Elements shall be initiated:
            SampleController.ExpC_TextField_St.setText("");
            SampleController.ExpW_TextField_St.setText("");

            SampleController.CoordT_Textfield_St.setText("");
            SampleController.CoordX_Textfield_St.setText("");

            // The comments field starts with a placeholder text instead of being emptied.
            SampleController.commentsTxtField_st.setText("no comments...");

            SampleController.SimT_Textfield_St.setText("");
            SampleController.SimX_Textfield_St.setText("");
            SampleController.SimC_Textfield_St.setText("");

            // The progress bar and its percent label are written separately, so changing one
            // default means changing the other as well.
            SampleController.progressBarSimul_st.setProgress(0.01);
            SampleController.progressLabel_st.setText("0%");

            //Reset/clear old data fixed Tables
            boolean isTableClearSuccess = true;
            // clearTables leaves one zeroed row in the experiment, coordination and simulation
            // tables and empties the two output tables; its false result is the only inner failure
            // that turns this method's result to false.
            isTableClearSuccess = clearTables();    //Important both Table View and related data elements need
                                                    //to be cleared at the same time...
            if (isTableClearSuccess == false) {
                isEmptySuccess = false; //Failed to clear some of the tables:
            }
            //------------------

            // Reset style for all Text fields in the tool
            boolean isTextFildSyleReset;
            // resetTextFieldStyle removes inline CSS from the text fields handled above; its
            // failure is only logged and does not change the returned result.
            isTextFildSyleReset = resetTextFieldStyle();
            if (isTextFildSyleReset == false) {
                  ErrorAndOutMessages.writeToSystemOut("Warning new project might not be totaly empty.");
            }
            //-----------------------------
            //Clear the graph of left over spline series:
            try {
                // Series 0, 1 and 2 are hidden one after another inside their own try, so if one
                // throws the later ones are skipped, but the rest of the reset still runs.
                Graph.hideSplineSeries(0);
                Graph.hideSplineSeries(1);
                Graph.hideSplineSeries(2);
            } catch (Exception e) {
                ErrorAndOutMessages.writeToSystemOut("Warning new project might have some  left overs on the graph...");
            }

            // Writing hard coded text at the beginning of the Pest In  and system out:
            ErrorAndOutMessages.writeToPPestTable("<<<<<<<<<<<<<<ColloidFit++>>>>>>>>>>>", 0);
            ErrorAndOutMessages.writeToSystemOut("<<<<<<<<<<ColloidFit++>>>>>>>>>", 0);
            //------------
        } catch(Exception e) {
            // Any exception is absorbed here and reported only through the false result;
            // createNewProject then logs a general warning.
            isEmptySuccess = false;
        }
        return isEmptySuccess;
    }//End empty System Fields:
         //================================================================================
    //-----------------------------------------------------------------------------------------------
    //  This Method shall reset style for all Text fields in the tool:
    //-----------------------------------------------------------------------------------------------
    public static boolean resetTextFieldStyle() {
        // Starts false and becomes true only after every setStyle call has run, so an exception
        // partway leaves the remaining fields with their inline style and returns false. Passing
        // an empty string removes a control's inline CSS, while rules from stylesheets still
        // apply.
        boolean isSuccess = false;
        try {
            SampleController.TextField1_st.setStyle("");
            SampleController.TextField2_st.setStyle("");
            SampleController.TextField3_st.setStyle("");
            SampleController.TextField4_st.setStyle("");
            SampleController.TextField5_st.setStyle("");
            SampleController.TextField6_st.setStyle("");
            SampleController.TextField7_st.setStyle("");
            SampleController.TextField8_st.setStyle("");
            SampleController.TextField9_st.setStyle("");

            SampleController.TextField10_st.setStyle("");
            SampleController.TextField11_st.setStyle("");
            SampleController.TextField12_st.setStyle("");
            SampleController.TextField13_st.setStyle("");
            SampleController.TextField14_st.setStyle("");
            SampleController.TextField15_st.setStyle("");
            SampleController.TextField16_st.setStyle("");
            SampleController.TextField17_st.setStyle("");
            SampleController.TextField18_st.setStyle("");

            SampleController.TextField19_st.setStyle("");
            SampleController.TextField20_st.setStyle("");
            SampleController.TextField21_st.setStyle("");
            SampleController.TextField22_st.setStyle("");
            SampleController.TextField23_st.setStyle("");
            SampleController.TextField24_st.setStyle("");
            SampleController.TextField25_st.setStyle("");
            SampleController.TextField26_st.setStyle("");
            SampleController.TextField27_st.setStyle("");

            SampleController.TextField28_st.setStyle("");
            SampleController.TextField29_st.setStyle("");
            SampleController.TextField30_st.setStyle("");
            SampleController.TextField31_st.setStyle("");
            SampleController.TextField32_st.setStyle("");
            SampleController.TextField33_st.setStyle("");
            SampleController.TextField34_st.setStyle("");
            SampleController.TextField35_st.setStyle("");
            SampleController.TextField36_st.setStyle("");

            SampleController.TextField37_st.setStyle("");
            SampleController.TextField38_st.setStyle("");
            SampleController.TextField39_st.setStyle("");
            SampleController.TextField40_st.setStyle("");
            SampleController.TextField41_st.setStyle("");
            SampleController.TextField42_st.setStyle("");
            SampleController.TextField43_st.setStyle("");
            SampleController.TextField44_st.setStyle("");
            SampleController.TextField45_st.setStyle("");

            SampleController.TextField46_st.setStyle("");

            SampleController.TextField47_st.setStyle("");
            SampleController.TextField48_st.setStyle("");
            SampleController.TextField49_st.setStyle("");
            SampleController.TextField50_st.setStyle("");
            SampleController.TextField51_st.setStyle("");
            SampleController.TextField52_st.setStyle("");
            SampleController.TextField53_st.setStyle("");

            // The history field is included here although emptySystemTextFields sets it to "0"
            // instead of emptying it.
            SampleController.historyTextField_st.setStyle("");
            //Here also other Elements shall be initiated:
            SampleController.ExpC_TextField_St.setStyle("");
            SampleController.ExpW_TextField_St.setStyle("");

            SampleController.CoordT_Textfield_St.setStyle("");
            SampleController.CoordX_Textfield_St.setStyle("");

            SampleController.commentsTxtField_st.setStyle("");

            SampleController.SimT_Textfield_St.setStyle("");
            SampleController.SimX_Textfield_St.setStyle("");
            SampleController.SimC_Textfield_St.setStyle("");
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    } //End setting all text fields style:
        //===========================================================================================
    //-----------------------------------------------------------------------------------------------
    //  This Method shall clear all Tables:
    //-----------------------------------------------------------------------------------------------
    static boolean clearTables () {
        // Each of the five GblVar lists is handled on its own: a null list is logged and marks the
        // result false, but it does not stop the others from being cleared. Returns true only when
        // every list was non-null and no call threw.
        boolean isTableClearSuccess = true;
        try {
            //Clear the experimental data:
            if (GblVar.ExpDataTableDataObs != null) {
                  int size = GblVar.ExpDataTableDataObs.size();
                  //Remove elements from start to: size-1
                  GblVar.ExpDataTableDataObs.remove(0, size);
                  // After clearing, size reads 0 and is incremented to 1, so the single
                  // placeholder row always gets number 1, whatever the table held before.
                  size = GblVar.ExpDataTableDataObs.size();
                  ++size;
                  //
                  GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(size, "0", "0"));
            } else {
                  ErrorAndOutMessages.writeToSystemOut("Failed to clear ExpTable Table, null Table found. Please try again");
                  isTableClearSuccess = false;
            }
            //-----------------
            if (GblVar.CoordTableDataObs != null) {
                  // Same pattern as the experimental table: clear everything, then add one row
                  // numbered 1 with zero values.
                  int size = GblVar.CoordTableDataObs.size();
                  //Remove elements from start to: size-1
                  GblVar.CoordTableDataObs.remove(0, size);
                  size = GblVar.CoordTableDataObs.size();
                  ++size;
                //Set initial values for coordination table:
                  GblVar.CoordTableDataObs.add(new CoordTableDataModel(size, "0", "0"));
            } else {
                  ErrorAndOutMessages.writeToSystemOut("Failed to clear Coordination Table, null Table found. Please try again");
                  isTableClearSuccess = false;
            }
            //-----------------
            if (GblVar.simTableDataObs != null) {
                  int size = GblVar.simTableDataObs.size();
                  //Remove elements from start to: size-1
                  GblVar.simTableDataObs.remove(0, size);
                  size = GblVar.simTableDataObs.size();
                  ++size;
                  // The simulation row carries three zero values instead of two.
                  GblVar.simTableDataObs.add(new SimulationTableDataModel(size, "0", "0", "0"));
            } else {
                  ErrorAndOutMessages.writeToSystemOut("Failed to clear CoordTable, null Table found. Please try again");
                  isTableClearSuccess = false;
            }
            //-----------------
            if (GblVar.PPestTableDataObs != null) {
                  // The Pest output table is emptied without a placeholder row, leaving it blank
                  // for the banner that emptySystemTextFields writes afterwards.
                  int size = GblVar.PPestTableDataObs.size();
                  //Remove elements from start to: size-1
                  GblVar.PPestTableDataObs.remove(0, size);
            } else {
                  ErrorAndOutMessages.writeToSystemOut("Failed to clear Pest out Table, null Table found. Please try again");
                  isTableClearSuccess = false;
            }
            // TableView2Index is reset to 0 whether or not the Pest list was null.
            GblVar.TableView2Index = 0;
            if (GblVar.SystemOutTableDataObs != null) {
                  // Cleared without a placeholder row, like the Pest table.
                  int size = GblVar.SystemOutTableDataObs.size();
                  //Remove elements from start to: size-1
                  GblVar.SystemOutTableDataObs.remove(0, size);
            } else {
                  ErrorAndOutMessages.writeToSystemOut("Failed to clear System out Table, null Table found. Please try again");
                  isTableClearSuccess = false;
            }
        } catch (Exception e) {
            // An exception ends processing at the failing list, so every list after it is left
            // untouched and the result is false.
            ErrorAndOutMessages.writeToSystemOut("Failed to clear CoordTable. Please try again");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
            isTableClearSuccess = false;
        }
        return isTableClearSuccess;
    }//End clear ion tables;
         //==================================================================================================
}
