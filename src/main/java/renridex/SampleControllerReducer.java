/*
 * Runs the fitting workflow and its supporting UI tasks through static helpers. These helpers
 * share state with the inherited controls (the fields ending in _st) and with the static fields of
 * GblVar. continueFitting leads to PestStartSub or PPestStartSub, which clear leftover processes
 * and record files, save and strictly validate the inputs, and write the input files; only then do
 * they launch the processes and the timers that read their output. TerminateFitting stops all of
 * these and restores the buttons. OnProgramLoad sets defaults, reads the system options file and
 * derives model counts from it. The other methods add typed rows to the observable tables, save
 * and load input files, copy values between two tabs, plot the experimental data, confirm exit and
 * show hint dialogs.
 */
package renridex;

import LorvaTec.Graph;

import GaltaRel.LoadCoordTableFromFile;
import GaltaRel.LoadExpTableFromFile;
import GaltaRel.LoadParsToFitFromFile;
import GaltaRel.ReadAndWriteCommentFile;
import GaltaRel.SaveCoordableToFile;
import GaltaRel.SaveExpTableToFile;
import GaltaRel.SaveParsToFitToFile;
import GaltaRel.Save_To_Input_tpl_file;

import JalnoDor.FormatPPestOut;

import DorvoFen.SystemOptionsStage;

import Options_Menu.SaveLoadSysOpsFile;

import DraleTo.ProcessesAndServices;

import FenleRex.ReadTotalRunsFileAndGraph;
import FenleRex.readTracerFitRecFile;

import ZalreZo.Load_Sim_Data_From_File;
import ZalreZo.Save_Sim_Data_To_File;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.PPestTableDataModel;
import RendaLix.SimulationTableDataModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.ParseToDouble;
import misc.ValidateInput;

import dalvaVan.Save_Project_as;

public class SampleControllerReducer extends SampleController{

 

    /**
     * Starts a single-process fitting run. The cleanup and deletion results are taken first but
     * checked later. Any failure in saving, in the interface step or in writing the template
     * returns before anything is launched. A failed total-runs delete only produces a warning,
     * while a failed tracer record delete stops the start.
     */
    public static void PestStartSub() {

         // Set back to true so that the next plot of the experimental data hides spline series 1
         // again; graphExpDataFoundOnTheFititngTab clears the flag after the first plot.
         GblVar.firstTimeGraph.set(true);

        boolean deleteTracerRecFile = false;

        boolean deleteTotalRunsFile = false;

        // Cleared here and set to true by TerminateFitting, so it reflects whether the current run
        // was stopped.
        GblVar.StopFittingPressed = false;

        showResultsButton_st.setVisible(false);

        // This result decides, near the end, whether processes are launched at all; a false value
        // sends the method to TerminateFitting instead.
        boolean AllProcessesCleaned = ProcessesAndServices.cleanPslaveAndPPestLeftOversAllOs(GblVar.SinglePest);

        deleteTracerRecFile = readTracerFitRecFile.PpestRecFileDelete();

        deleteTotalRunsFile = ReadTotalRunsFileAndGraph.TotalRunsFileFileDelete();

        // A failure here only shows a message; the start goes on.
        if (!ProcessesAndServices.KillPestInterface()) {

            ErrorAndOutMessages.show("Fitting process  can start. Tough old Pest interface Process still running Or never started running.");

        }

        // An instance is needed because saveFittingData is an instance method; true requests
        // strict validation and the "ready" status messages.
        SampleControllerReducer saveFit = new SampleControllerReducer();

        if (!saveFit.saveFittingData(true)) {

            ErrorAndOutMessages.writeToSystemOut("Failed Saving!");

            return;

        }

        if (!ProcessesAndServices.startPestInterface()) {

            ErrorAndOutMessages.writeToSystemOut("Failed writing Pest input files through pest interface!");

            return;

        }

        // The template is written again here, after the interface step; if this fails, the status
        // label reports the failed start and nothing is launched.
        Save_To_Input_tpl_file input_tpl_fileToFileSave = new Save_To_Input_tpl_file();

        if (!input_tpl_fileToFileSave.writeToFile()) {

            ErrorAndOutMessages.writeToSystemOut("Failed  saving template file!");

            statusLabel_st.setText("Starting Failed");

            return;

        }

        // A failed delete of the total-runs file is only reported, and the start continues.
        if (!deleteTotalRunsFile) {

            ErrorAndOutMessages.writeToSystemOut("Fitting process can  start but some previous iterations werent cleared from history.");

        }

        // Copies the fitting-tab checkboxes and text fields onto the graphing tab; a false result
        // only adds a warning.
        if (!transferTab2toTab1()) {

            ErrorAndOutMessages.writeToSystemOut("Fitting process can  start but please restart fitting when possible");

        }

        // Unlike the total-runs file, a tracer record file that could not be deleted ends the
        // start. This happens after the inputs have already been saved and the interface has run.
        if (!deleteTracerRecFile) {

            ErrorAndOutMessages.writeToSystemOut("Tracer_Fit.rec failed to be deleted");

            ErrorAndOutMessages.writeToSystemOut("Fitting process can't start");

            return;

        }

        GblVar.errorFoundInSmoothing = false;

        // This is the only branch that launches processes; the else branch terminates instead.
        if (AllProcessesCleaned) {

            // These read counters are zeroed before the readers start, so each run begins reading
            // at its first line; TerminateFitting zeroes two of them again.
            GblVar.lineReadTotalRunsFile = 0;

            GblVar.PestOrPPestLogLineStopped = 0;

            GblVar.lineReadTracerFitRecFile = 0;

//=================================================run pest===========================================
            ProcessesAndServices.startPest();

            // The log reader and the total-runs timer are started after the launch;
            // TerminateFitting stops them through stopPestOrPPestReaderTimer and
            // stopTotalRunsReaderTimer.
            ProcessesAndServices.readLogFilePPestCreated();

            ReadTotalRunsFileAndGraph.ReadTotalRunsAndGraphWithTimer();

            // Adds a start row numbered 0 to the output table; TerminateFitting adds a row
            // numbered -1 when a stop succeeds.
            PPestTableDataModel PPestData = new PPestTableDataModel();

            PPestData.PPestOutString.setValue("Pest starting!");

            PPestData.PPestOutNum.setValue(0);

            GblVar.PPestTableDataObs.add(PPestData);

            DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");

            Date date = new Date();

            ErrorAndOutMessages.writeToSystemOut("Fitting started at: " + dateFormat2.format(date));

            // continueFitting relies on this: it treats a visible stop button as proof that the
            // run was launched.
            stopService_st.setVisible(true);

            startService_st.setVisible(false);

            GblVar.myselectionModel.select(0);

            try {

                // A false result and an exception are handled the same way: the run that was just
                // launched is terminated.
                if (!FormatPPestOut.getOldAndNewSymbolsForPPestOutFormating()) {

                    ErrorAndOutMessages.writeToSystemOut("Failed to format properly the symbol shown in the PPest  out table.  ");

                    TerminateFitting();

                }

            } catch (Exception e) {

                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to format properly the symbol shown in the PPest  out table. ");

                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

                TerminateFitting();

            }

        } else {

            ErrorAndOutMessages.writeToSystemOut("can't start Pest older running Processes found");

            ErrorAndOutMessages.writeToSystemOut("Please save any unsaved work and restart RenriDex.");

            TerminateFitting();

        }

    }

    /**
     * Same sequence as PestStartSub, but it launches PPest together with slave processes. The
     * slave count is ProcessNumIndex + 1: the default index 0 set in OnProgramLoad gives 1 slave,
     * and an index of 3 gives 4.
     */
    public static void PPestStartSub() {

           GblVar.firstTimeGraph.set(true);

        boolean deleteTracerRecFile = false;

        boolean deleteTotalRunsFile = false;

        GblVar.StopFittingPressed = false;

        showResultsButton_st.setVisible(false);

        GblVar.numSlavesToStartG = (GblVar.ProcessNumIndex) + 1;

        // The cleanup is passed GblVar.SinglePest, so it runs in the mode chosen for this run.
        boolean AllProcessesCleaned = ProcessesAndServices.cleanPslaveAndPPestLeftOversAllOs(GblVar.SinglePest);

        deleteTracerRecFile = readTracerFitRecFile.PpestRecFileDelete();

        deleteTotalRunsFile = ReadTotalRunsFileAndGraph.TotalRunsFileFileDelete();

        showResultsButton_st.setVisible(false);

        if (!ProcessesAndServices.KillPestInterface()) {

            ErrorAndOutMessages.show("Fitting process  can start. Tough old Pest interface Process still running Or never started running.");

        }

        // Strict save, as in PestStartSub; a failure returns before the interface or any process
        // is started.
        SampleControllerReducer saveFit = new SampleControllerReducer();

        if (!saveFit.saveFittingData(true)) {

            ErrorAndOutMessages.writeToSystemOut("Failed Saving!");

            return;

        }

        if (!ProcessesAndServices.startPestInterface()) {

            ErrorAndOutMessages.writeToSystemOut("Failed writing Pest input files through pest interface!");

            return;

        }

        Save_To_Input_tpl_file input_tpl_fileToFileSave = new Save_To_Input_tpl_file();

        if (!input_tpl_fileToFileSave.writeToFile()) {

            ErrorAndOutMessages.writeToSystemOut("Failed  saving template file!");

            statusLabel_st.setText("Starting Failed");

            return;

        }

        if (!deleteTotalRunsFile) {

            ErrorAndOutMessages.writeToSystemOut("Fitting process can  start but some previous iterations werent cleared from history.");

        }

        if (!transferTab2toTab1()) {

            ErrorAndOutMessages.writeToSystemOut("Fitting process can  start but please restart fitting when possible");

        }

        // A tracer record file that could not be deleted stops the start here. The total-runs
        // warning above lets the start continue.
        if (!deleteTracerRecFile) {

            ErrorAndOutMessages.writeToSystemOut("Tracer_Fit.rec failed to be deleted");

            ErrorAndOutMessages.writeToSystemOut("Fitting process can't start");

            return;

        }

        GblVar.errorFoundInSmoothing = false;

        // Launching happens only if the earlier cleanup reported success.
        if (AllProcessesCleaned) {

            GblVar.lineReadTotalRunsFile = 0;

            GblVar.PestOrPPestLogLineStopped = 0;

            GblVar.lineReadTracerFitRecFile = 0;

//=================================================run ppest===========================================
            ProcessesAndServices.startPPest();

//=================================================run slaves (if ppest)===========================================
            ProcessesAndServices.startSlaves(GblVar.numSlavesToStartG);

            ProcessesAndServices.readLogFilePPestCreated();

            ReadTotalRunsFileAndGraph.ReadTotalRunsAndGraphWithTimer();

            PPestTableDataModel PPestData = new PPestTableDataModel();

            // Start row numbered 0, matched by the -1 row that TerminateFitting adds.
            PPestData.PPestOutString.setValue("PPest starting!");

            PPestData.PPestOutNum.setValue(0);

            GblVar.PPestTableDataObs.add(PPestData);

            DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");

            Date date = new Date();

            ErrorAndOutMessages.writeToSystemOut("Fitting started at: " + dateFormat2.format(date));

            // Visibility swap that continueFitting checks to confirm the run has started.
            stopService_st.setVisible(true);

            startService_st.setVisible(false);

            GblVar.myselectionModel.select(0);

            try {

                // If the symbols for the output table cannot be prepared, the freshly launched
                // PPest and slaves are terminated.
                if (!FormatPPestOut.getOldAndNewSymbolsForPPestOutFormating()) {

                    ErrorAndOutMessages.writeToSystemOut("Failed to format properly the symbol shown in the PPest  out table.  ");

                    TerminateFitting();

                }

            } catch (Exception e) {

                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to format properly the symbol shown in the PPest  out table. ");

                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

                TerminateFitting();

            }

        } else {

            ErrorAndOutMessages.writeToSystemOut("can't StartPPest older running Processes found");

            ErrorAndOutMessages.writeToSystemOut("Please save any unsaved work and restart RenriDex.");

            TerminateFitting();

        }

    }

    /**
     * Stops a run. Every stop step is tried, whatever the earlier results, because each result is
     * kept in a local variable and combined at the end. It returns true only when all six steps
     * succeed. In single-process mode the slave step counts as done without a call.
     */
    public static boolean TerminateFitting() {

        boolean succeeded = true;

        boolean IsPPestDead = ProcessesAndServices.KillPestOrPPestProcess();

        boolean ArePslavesDead;

        // In single-process mode killPslaves is not called, and the slaves count as stopped.
        if (GblVar.SinglePest) {

            ArePslavesDead = true;

        } else {

            ArePslavesDead = ProcessesAndServices.killPslaves();

        }

        boolean IsPPestReaderStopped = ProcessesAndServices.stopPestOrPPestReaderTimer();

        boolean isTotalRunsTimerStopped = ReadTotalRunsFileAndGraph.stopTotalRunsReaderTimer();

        // The same cleanup that the start methods use, run here after the timers have been
        // stopped.
        boolean AllProcessesCleaned = ProcessesAndServices.cleanPslaveAndPPestLeftOversAllOs(GblVar.SinglePest);

        boolean pestInterfaceCleaned = ProcessesAndServices.KillPestInterface();

        GblVar.historyGraphID = 0;

        GblVar.StopFittingPressed = true;

        GblVar.lineReadTotalRunsFile = 0;

        GblVar.lineReadTracerFitRecFile = 0;

        // A failed interface kill makes the result false. The kill result is also part of the
        // combined check below, so a warning is logged before the general failure message.
        if (!pestInterfaceCleaned) {

            ErrorAndOutMessages.writeToSystemOut("Killing process failed. Pest interface Process may running!");

            succeeded = false;

        }

        // All six results must be true. Only then is the -1 row added, the start and stop buttons
        // swapped back and the status updated.
        if (IsPPestDead && ArePslavesDead && IsPPestReaderStopped && AllProcessesCleaned && isTotalRunsTimerStopped && pestInterfaceCleaned) {

            PPestTableDataModel PPestData = new PPestTableDataModel();

            PPestData.PPestOutString.setValue("-Pest was Terminated successfully");

            PPestData.PPestOutNum.setValue(-1);

            GblVar.PPestTableDataObs.add(PPestData);

            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

            Date date = new Date();

            ErrorAndOutMessages.writeToSystemOut("Fitting finished at:  " + dateFormat.format(date));

            startService_st.setVisible(true);

            stopService_st.setVisible(false);

            // The continue button is enabled only when GblVar.ContinuePossible allows it;
            // otherwise it keeps its current state.
            if (GblVar.ContinuePossible) {

                continueBtn_st.setDisable(false);

            }

            statusLabel_st.setText("Fitting stopped...");

        } else {

            // On any failed step, the buttons and status label are left as they were and the
            // method returns false.
            ErrorAndOutMessages.writeToSystemOut("-Pest was not Terminated. Maybe it was never running");

            succeeded = false;

        }

        return succeeded;

    }

    /**
     * Sets up shared state at startup. The defaults assigned here remain unless readSysOpsFile
     * overwrites them. The model counts are taken from the lengths of the holder arrays after the
     * file has been read, so those arrays must be non-null by then. For example, lengths 3, 2, 4
     * and 1 give a total of 10 simulation models.
     */
    public static void OnProgramLoad() {

        // A new AtomicBoolean starting at true; the start methods later only set its value.
        GblVar.firstTimeGraph = new AtomicBoolean(true);

        // Platform path separator, such as "/" or "\\", kept for building file paths.
        GblVar.sep = System.getProperty("file.separator");

        // Empty lists for the fitted parameter names and ids, created before any project is
        // opened.
        GblVar.fittedParameterNames = new ArrayList<>();

        GblVar.idfittedParameterInt = new ArrayList<>();

        GblVar.newFittedParameterNames = new ArrayList<>();

        GblVar.previouslyFailedProjectOpen = false;

        // Prepares the spline chart's format before any data is plotted.
        Graph.formLoadSplineChartFormat();

        // Default values, set before the system options file is read
        GblVar.RelSimulationsAccuracy = 0.0001;

        GblVar.AbsSimulationsAccuracy = 0.0;

        GblVar.maxSubdivisions = 200;

        GblVar.SimMode = 1;

        // Single-process mode by default, so continueFitting goes to PestStartSub unless the
        // options file changes this.
        GblVar.SinglePest = true;

        GblVar.TimeUnitsIndex = 4;

        GblVar.LengthUnitsIndex = 4;

        GblVar.MassUnitsIndex = 4;

        GblVar.Mass2UnitsIndex = 2;

        GblVar.formatNotationIndex = 0;

        GblVar.formatNotationDecNumIndex = 3;

        GblVar.GrapthTypeCAxisNum = 0;

        GblVar.sliderDelayTimeInt = 50;

        // Index 0 means one slave when PPestStartSub computes ProcessNumIndex + 1.
        GblVar.ProcessNumIndex = 0;

        GblVar.curveType = 1;

        // Must come after the defaults above and before the counts below.
        SaveLoadSysOpsFile.readSysOpsFile();

        GblVar.numVirusModels = GblVar.virusCheckBoxSysOptsHolder.length;

        GblVar.numColloidModels = GblVar.colloidCheckBoxSysOptsHolder.length;

        GblVar.numAdsorptionModels = GblVar.adsorptionCheckBoxSysOptsHolder.length;

        GblVar.numDecayModels = GblVar.decayCheckBoxSysOptsHolder.length;

        // Sum of the four model counts.
        GblVar.totalSimulationModels = GblVar.numVirusModels + GblVar.numColloidModels + GblVar.numAdsorptionModels + GblVar.numDecayModels;

    }

    /**
     * Appends one experimental row from the two text fields. The row number is the current size
     * plus one, so with 4 rows the new row is numbered 5. Commas become dots, so "0,5" is stored
     * as "0.5". Values are stored as strings without numeric checks. The fields are cleared only
     * after the add succeeds, and any exception is logged instead of thrown.
     */
    public void addToExp_Table_Reduc() {

        try {

            int maxSize = GblVar.ExpDataTableDataObs.size();

            maxSize = maxSize + 1;

            String expC = ExpC_TextField_St.getText().replaceAll(",", ".");

            String expW = ExpW_TextField_St.getText().replaceAll(",", ".");

            GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(maxSize, expC, expW));

            ExpC_TextField_St.setText("");

            ExpW_TextField_St.setText("");

            ErrorAndOutMessages.writeToSystemOut("Data added. Row:  " + maxSize);

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data typed");

        }

    }

    /**
     * Appends a time and coordinate row, using the same size-plus-one numbering, comma-to-dot
     * replacement and clear-after-add order as addToExp_Table_Reduc.
     */
    public void addToCoord_Table_Reduc() {

        try {

            int maxSize = GblVar.CoordTableDataObs.size();

            maxSize = maxSize + 1;

            String coordT = CoordT_Textfield_St.getText().replaceAll(",", ".");

            String coordX = CoordX_Textfield_St.getText().replaceAll(",", ".");

            GblVar.CoordTableDataObs.add(new CoordTableDataModel(maxSize, coordT, coordX));

            CoordT_Textfield_St.setText("");

            CoordX_Textfield_St.setText("");

            ErrorAndOutMessages.writeToSystemOut("Data added. Row:  " + maxSize);

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data typed");

        }

    }

    /**
     * Appends a simulation row with three values (t, x, C). It uses the same numbering rule: an
     * empty table gives row 1.
     */
    public void addToSim_Table_Reduc() {

        try {

            int maxSize = GblVar.simTableDataObs.size();

            maxSize = maxSize + 1;

            String simT = SimT_Textfield_St.getText().replaceAll(",", ".");

            String simX = SimX_Textfield_St.getText().replaceAll(",", ".");

            String simC = SimC_Textfield_St.getText().replaceAll(",", ".");

            GblVar.simTableDataObs.add(new SimulationTableDataModel(maxSize, simT, simX, simC));

            SimT_Textfield_St.setText("");

            SimX_Textfield_St.setText("");

            SimC_Textfield_St.setText("");

            ErrorAndOutMessages.writeToSystemOut("Data added. Row:  " + maxSize);

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Error when trying to add Data typed");

        }

    }

    /**
     * Saves both input sets with non-strict validation. The return values are not checked, so
     * simulation data is saved even if saving the fitting data fails.
     */
    public void saveEverything() {

        try {

            saveFittingData(false);

            saveSimulationData(false);

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error Failed Validation");

        }

    }

    /**
     * Validates and writes the fitting inputs in a fixed order: system options (only after a
     * failed project open), validation by simulation mode, then the coordinate table, experimental
     * table, parameters, template and comments. It stops at the first false step and sets
     * "Validation Failed". strictVal goes to the validator and also controls the final "ready"
     * messages. An exception returns false without changing the status label.
     */
    public boolean saveFittingData(boolean strictVal) {
        try {

            ErrorAndOutMessages.writeToSystemOut("Validating and saving Fitting input data..");

            statusLabel_st.setText("Validating Input...");

            // After a failed project open, the options are validated and saved again. If no
            // options stage exists yet, one is created before the call; either way a failure ends
            // the save.
            if (GblVar.previouslyFailedProjectOpen) {
                if (GblVar.systemOptionsStage != null) {
                    if (!SystemOptionsController.validateAndSaveOptions()) {
                        ErrorAndOutMessages.writeToSystemOut("Failed acquiring correct simulation model and saving everything based on it. Please try opening system options menu and trying again");
                        statusLabel_st.setText("Validation Failed");
                        return false;
                    }
                } else {
                    GblVar.systemOptionsStage = new SystemOptionsStage();
                    if (!SystemOptionsController.validateAndSaveOptions()) {
                        ErrorAndOutMessages.writeToSystemOut("Failed acquiring correct simulation model and saving everything based on it. Please try opening system options menu and trying again");
                        statusLabel_st.setText("Validation Failed");
                        return false;
                    }
                }
            }
            // Validation uses the current simulation mode; strictVal is true when called from the
            // start methods and false from saveEverything.
            if (!ValidateInput.validateBasedOnSimmodeFittingTab(strictVal)) {
                ErrorAndOutMessages.writeToSystemOut("Input Data failed Validation. Please try again");
                statusLabel_st.setText("Validation Failed");
                return false;
            }

            SaveCoordableToFile coordFileSave = new SaveCoordableToFile();
            if (!coordFileSave.writeToFile()) {
                ErrorAndOutMessages.writeToSystemOut("Failed writing Coord Table to file. Please try again");
                statusLabel_st.setText("Validation Failed");
                return false;
            }

            SaveExpTableToFile expFileSave = new SaveExpTableToFile();
            if (!expFileSave.writeToFile()) {
                ErrorAndOutMessages.writeToSystemOut("Failed writing Exp Table to file. Please try again");
                statusLabel_st.setText("Validation Failed");
                return false;
            }

            SaveParsToFitToFile parsToFitToFileSave = new SaveParsToFitToFile();
            if (!parsToFitToFileSave.writeToFile()) {
                ErrorAndOutMessages.writeToSystemOut("Failed writing parameters to file. Please try again");
                statusLabel_st.setText("Validation Failed");
                return false;
            }

            Save_To_Input_tpl_file input_tpl_fileToFileSave = new Save_To_Input_tpl_file();
            if (!input_tpl_fileToFileSave.writeToFile()) {
                ErrorAndOutMessages.writeToSystemOut("Failed writing Simulation mode to file. Please try again");
                statusLabel_st.setText("Validation Failed");
                return false;
            }

            if (!ReadAndWriteCommentFile.writeCommentFile()) {

                ErrorAndOutMessages.writeToSystemOut("Failed writing User Comments  to file. Please try again");

                statusLabel_st.setText("Validation Failed");

                return false;

            }

            // Non-strict saves skip these messages and leave the status at "Validating Input...".
            if (strictVal) {

                ErrorAndOutMessages.writeToSystemOut("Input files for fitting ready!");

                statusLabel_st.setText("Validating finished");

            }

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Validating and writing Input data failed. Fitting failed please try again");

            return false;

        }

    }

    /**
     * Validates the simulation tab, then writes the simulation table through the static
     * writeToFile with the same strictness flag. Either failure returns false. An exception is
     * logged and returns false, and the status label changes only on strict success.
     */
    public boolean saveSimulationData(boolean StrictVal) {

        try {

            ErrorAndOutMessages.writeToSystemOut("Validating and saving Simulation input data..");

            if (!ValidateInput.validateBasedOnSimmodeSimTab(StrictVal)) {

                ErrorAndOutMessages.writeToSystemOut("Simulation input Data failed Validation. Please try again");

                return false;

            }

            Save_Sim_Data_To_File simpleSimInputFileSave = new Save_Sim_Data_To_File();

            // Static call; the outcome depends only on StrictVal and the data it reads.
            if (!Save_Sim_Data_To_File.writeToFile(StrictVal)) {

                ErrorAndOutMessages.writeToSystemOut("Failed writing Simulation Table to file. Please try again");

                return false;

            }

            if (StrictVal) {

                ErrorAndOutMessages.writeToSystemOut("Input files for simulation, ready!");

                statusLabel_st.setText("Simulation Validating finished");

            }

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Validating and writing Input data failed. Simulation Failed Please try again");

            return false;

        }

    }

    /**
     * Loads the fitting inputs in this order: experimental table, coordinate table, parameters to
     * fit, comments. It returns false at the first failed reader. The status label shows success
     * only after all four loads succeed.
     */
    public static boolean loadFitData() {

        try {

            LoadExpTableFromFile loadExpTable = new LoadExpTableFromFile();

            if (!loadExpTable.readFromExpDataFile()) {

                ErrorAndOutMessages.writeToSystemOut("Loading Fit (experimental) Data failed. Please try again");

                return false;

            }

            LoadCoordTableFromFile loadCoordTable = new LoadCoordTableFromFile();

            if (!loadCoordTable.readFromCoordFile()) {

                ErrorAndOutMessages.writeToSystemOut("Loading Fit (coordination) Data failed. Please try again");

                return false;

            }

            LoadParsToFitFromFile loadParsTofit = new LoadParsToFitFromFile();

            if (!loadParsTofit.readPartsToFitFile()) {

                ErrorAndOutMessages.writeToSystemOut("Loading Fit (coordination) Data failed. Please try again");

                return false;

            }

            if (!ReadAndWriteCommentFile.readCommentFromFile()) {

                ErrorAndOutMessages.writeToSystemOut("Loading Fit Comments Data failed. Please try again");

                return false;

            }

            ErrorAndOutMessages.writeToSystemOut("Fit data succesfully loaded!");

            statusLabel_st.setText("Load Successful");

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Validating and writing Input data failed. Simulation Failed Please try again");

            return false;

        }

    }

    /**
     * Loads the simulation input file through a single reader and returns false if that read fails
     * or throws.
     */
    public static boolean loadSimData() {

        try {

            Load_Sim_Data_From_File loadSimTable = new Load_Sim_Data_From_File();

            if (!loadSimTable.readSimpleSimInputFile()) {

                ErrorAndOutMessages.writeToSystemOut("Loading Simulation data failed. Please try again");

                return false;

            }

            ErrorAndOutMessages.writeToSystemOut("Sim data succesfully loaded!");

            statusLabel_st.setText("Load Successful");

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Simulation Failed Please try again");

            return false;

        }

    }

    /**
     * Copies nine checkbox states and nine text values from the fitting tab to the graphing tab,
     * overwriting the targets. CheckBoxN maps to CheckBoxNN, and TextFieldk maps to
     * TextField(44+k), so TextField3 goes to TextField47. The start methods call this, and a false
     * return only produces a warning there.
     */
    public static boolean transferTab2toTab1() {

        try {

            //   Checkboxes
            if (CheckBox1_st.isSelected()) {

                CheckBox11_st.setSelected(true);

            } else {

                CheckBox11_st.setSelected(false);

            }

            if (CheckBox2_st.isSelected()) {

                CheckBox22_st.setSelected(true);

            } else {

                CheckBox22_st.setSelected(false);

            }

            if (CheckBox3_st.isSelected()) {

                CheckBox33_st.setSelected(true);

            } else {

                CheckBox33_st.setSelected(false);

            }

            if (CheckBox4_st.isSelected()) {

                CheckBox44_st.setSelected(true);

            } else {

                CheckBox44_st.setSelected(false);

            }

            if (CheckBox5_st.isSelected()) {

                CheckBox55_st.setSelected(true);

            } else {

                CheckBox55_st.setSelected(false);

            }
            if (CheckBox6_st.isSelected()) {

                CheckBox66_st.setSelected(true);

            } else {

                CheckBox66_st.setSelected(false);

            }

            if (CheckBox7_st.isSelected()) {

                CheckBox77_st.setSelected(true);

            } else {

                CheckBox77_st.setSelected(false);

            }
            if (CheckBox8_st.isSelected()) {

                CheckBox88_st.setSelected(true);

            } else {

                CheckBox88_st.setSelected(false);

            }

            if (CheckBox9_st.isSelected()) {

                CheckBox99_st.setSelected(true);

            } else {

                CheckBox99_st.setSelected(false);

            }

            // Textfields
            TextField45_st.setText(TextField1_st.getText());

            TextField46_st.setText(TextField2_st.getText());

            TextField47_st.setText(TextField3_st.getText());

            TextField48_st.setText(TextField4_st.getText());

            TextField49_st.setText(TextField5_st.getText());

            TextField50_st.setText(TextField6_st.getText());

            TextField51_st.setText(TextField7_st.getText());

            TextField52_st.setText(TextField8_st.getText());

            TextField53_st.setText(TextField9_st.getText());

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Failed to transfer properly the data from the Fitting Tab to the Graphing Tab");

            ErrorAndOutMessages.writeToSystemOut("Internal error: " + e.toString());

            return false;

        }

    }

    /**
     * Reverse of transferTab2toTab1, with the same pairs. continueFitting calls it before
     * starting, so the graphing-tab values first overwrite the fitting tab, and the start method
     * then copies them back.
     */
    public static boolean transferTab1toTab2() {

        try {

            //    Checkboxes

            if (CheckBox11_st.isSelected()) {

                CheckBox1_st.setSelected(true);

            } else {

                CheckBox1_st.setSelected(false);

            }

            if (CheckBox22_st.isSelected()) {

                CheckBox2_st.setSelected(true);

            } else {

                CheckBox2_st.setSelected(false);

            }

            if (CheckBox33_st.isSelected()) {

                CheckBox3_st.setSelected(true);

            } else {

                CheckBox3_st.setSelected(false);

            }

            if (CheckBox44_st.isSelected()) {

                CheckBox4_st.setSelected(true);

            } else {

                CheckBox4_st.setSelected(false);

            }

            if (CheckBox55_st.isSelected()) {

                CheckBox5_st.setSelected(true);

            } else {

                CheckBox5_st.setSelected(false);

            }

            if (CheckBox66_st.isSelected()) {

                CheckBox6_st.setSelected(true);

            } else {

                CheckBox6_st.setSelected(false);

            }

            if (CheckBox77_st.isSelected()) {

                CheckBox7_st.setSelected(true);

            } else {

                CheckBox7_st.setSelected(false);

            }

            if (CheckBox88_st.isSelected()) {

                CheckBox8_st.setSelected(true);

            } else {

                CheckBox8_st.setSelected(false);

            }

            if (CheckBox99_st.isSelected()) {

                CheckBox9_st.setSelected(true);

            } else {

                CheckBox9_st.setSelected(false);

            }

            //  Textfields
            TextField1_st.setText(TextField45_st.getText());

            TextField2_st.setText(TextField46_st.getText());

            TextField3_st.setText(TextField47_st.getText());

            TextField4_st.setText(TextField48_st.getText());

            TextField5_st.setText(TextField49_st.getText());

            TextField6_st.setText(TextField50_st.getText());

            TextField7_st.setText(TextField51_st.getText());

            TextField8_st.setText(TextField52_st.getText());

            TextField9_st.setText(TextField53_st.getText());

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Failed to transfer properly the data from the Graphing tab to the Fitting tab");

            ErrorAndOutMessages.writeToSystemOut("Internal error: " + e.toString());

            return false;

        }

    }

    /**
     * Plots the experimental concentrations against their sampling points. Both tables must have
     * the same number of rows. It builds a 3-by-n array from rows with the same index. For
     * example, coordinates (1, 0.5) and (2, 0.5) with concentrations 3 and 4 give
     * {{1,2},{0.5,0.5},{3,4}}. Empty tables pass the size check and plot an empty array. A parse
     * failure goes to the catch block and returns false.
     */
    public static boolean graphExpDataFoundOnTheFititngTab() {

        try {

            if (GblVar.CoordTableDataObs.size() != GblVar.ExpDataTableDataObs.size()) {

                ErrorAndOutMessages.writeToSystemOut("The sizes of the Experimental Table and the Coordation table dont much");

                ErrorAndOutMessages.writeToSystemOut("Exp. data size: " + GblVar.ExpDataTableDataObs.size() + " while Coord. size: " + GblVar.CoordTableDataObs.size());

                return false;

            }

            // Row 0 holds times, row 1 positions and row 2 concentrations; each column is one
            // sampling point.
            double[][] txC = new double[3][GblVar.CoordTableDataObs.size()];

            int size = GblVar.CoordTableDataObs.size();

            for (int i = 0; i < size; i++) {

                txC[0][i] = ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString());

                txC[1][i] = ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordXFoundString());

                txC[2][i] = ParseToDouble.parse(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString());

            }

            // Spline series 1 is hidden only on the first plot after a start method resets the
            // flag; later plots leave the series visibility unchanged.
            if (GblVar.firstTimeGraph.get()) {

                GblVar.firstTimeGraph.set(false);

                Graph.hideSplineSeries(1);

            }

            // The boundaries and axis format are set from the same array before the series data is
            // replaced.
            Graph.setBoundariesAndAxisFormatSplineChart(txC);

            Graph.updateExperimentalSplineGraph(txC);

            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Failed to graph the experimental data");

            ErrorAndOutMessages.writeToSystemOut("Internal error found: " + e.toString());

            return false;

        }

    }

    /**
     * Starts or resumes fitting. It needs an open project path. It copies the graphing-tab values
     * back first, then picks the single or parallel start method from GblVar.SinglePest. Because
     * the start methods return nothing, it checks whether the stop button is visible to decide
     * whether the run was launched.
     */
    public static void continueFitting() {

        if (GblVar.projectFilePath == null) {

            ErrorAndOutMessages.writeToSystemOut("Please create a new project or open an existing one before start Fitting!");

            return;

        }

        // A failed copy only produces a warning, and fitting still starts.
        if (!transferTab1toTab2()) {

            ErrorAndOutMessages.writeToSystemOut("Fitting process can  start but please RenriDex as soon as possible");

        }

        try {

            if (GblVar.SinglePest) {

                SampleControllerReducer.PestStartSub();

            } else {

                SampleControllerReducer.PPestStartSub();

            }

            // The continue button is disabled and the status set only when the start reached the
            // launch step.
            if (stopService_st.isVisible()) {

                continueBtn_st.setDisable(true);

                statusLabel_st.setText("Fitting started...");

            }

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal error found can't start pest. Plz try again");

            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());

        }

    }

    /**
     * Asks the user to confirm exit. Any choice other than OK returns without exiting. If the
     * status check reports active processes, a second dialog asks whether to save. Choosing OK
     * terminates the run and saves the project; if termination fails, the method returns without
     * saving or exiting.
     */
    public static void shutDownRenriDex() {

        try {

            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);

            alert.setTitle("Terminate RenriDex++?!");

            alert.setHeaderText("RenriDex++ is about to be terminated!");

            alert.setContentText("Are you sure you want to exit?");

            Optional<ButtonType> result = alert.showAndWait();

            if (result.get() != ButtonType.OK) {

                ErrorAndOutMessages.writeToSystemOut("Terminating was aborted!");

                return;

            }

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal error:  Failed  terminating properly RenriDex++");

            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());

        }

        try {

            // A false status is treated as fitting or simulation still running; a true status goes
            // straight to System.exit.
            if (!FittingOrSimStatus.getFitOrSimStatus()) {

                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);

                alert.setTitle("Processes still active!");

                alert.setHeaderText("Fitting or Simulating processes are still active!");

                alert.setContentText("Do you want to save data before Exit?");

                Optional<ButtonType> result = alert.showAndWait();

                // OK means: stop the processes first, then save, since saving is refused while
                // they may still run.
                if (result.get() == ButtonType.OK) {

                    boolean terminationSuccesfull = SampleControllerReducer.TerminateFitting();

                    if (!terminationSuccesfull) {

                        Alert alert2 = new Alert(Alert.AlertType.WARNING);

                        alert2.setTitle("Processes still active!");

                        alert2.setHeaderText("Fitting or Simulating processes failed to stop. Saving project can't continue!");

                        alert2.setContentText("Please try again after manually termminating the processes!");

                        alert2.showAndWait();

                        return;

                    } else {

                        // Saving is reached only after TerminateFitting returned true.
                        Save_Project_as.save_Project_As(false);

                    }

                } else {

                    ErrorAndOutMessages.writeToSystemOut("Terminating without saving");

                }

            }

            // Reached after a save, after the user declines to save, or when nothing is running.
            System.exit(0);

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal error:  Failed to terminate properly RenriDex++");

            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());

        }

    }

    /**
     * Shows a modal information dialog with a hint about hiding graph series and moving through
     * the history. The message is built from two parts; any exception is logged.
     */
    public static void showLampTab1TopHelp() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("Extra actions!");

            String message = "You may select any of the graph series and click hide, in which case the respective series will be removed from the graph. ";

            message = message + "Also by pressing the respective arrows, one can move through the history of past simulations.";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint graphtab   tab1");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Modal hint about the experimental table columns and the coordinate table; failures are
     * logged.
     */
    public static void showLampTab2TopHelp() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("These two tables contain the required experimental data!");

            String message = "The \"Cexp(t,x)\" column contains the experimental concenstrations! The \"Weight\" column contains the corresponding confidence level. Equal values  indicate identical confidence level.";

            message = message + " The table to the right contains collection time and coordinate of each sampling point.";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab2");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Modal hint on adding rows to the tables and pasting from a spreadsheet; failures are logged.
     */
    public static void showLampTab2BotHelp() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("Inserting data to tables!");

            String message = "Fill the blank  boxes with the required data and then click the \"Add\" button! Automatically, a new line will be added at the end of each column. For more options just \"right click\" at any existing row.";

            message = message + " Also copy paste from an existing excel spreadsheet is an option.";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab2");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Single-sentence modal hint about generating time points for a fixed x location.
     */
    public static void showLampTab3Top1Help() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("Generation of time and location points!");

            String message = "Automatic generation of points in time for a preselected x location.";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab1");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Single-sentence modal hint about generating spatial points for a fixed time.
     */
    public static void showLampTab3Top2Help() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("Generation of time and location points!");

            String message = "Automatic generation of points in space for a preselected time (t).";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Modal hint describing the simulate and graph buttons.
     */
    public static void showLampTab3Top3Help() {

        try {

            Alert alert = new Alert(Alert.AlertType.INFORMATION);

            alert.setTitle("Useful Hint!");

            alert.setHeaderText("Simulate and graph concentration data!");

            String message = "Clicking \"Simulate Cdata\" button produces concentration values for the given t and x pairs.";

            message = message + " While clicking \"Graph data\" button generates the desired concentration plot.";

            alert.setContentText(message);

            alert.showAndWait();

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Modal hint about the duplicate-parameters button. The inner catch logs any dialog failure,
     * and the outer catch logs the same messages.
     */
    public static void showLampTab3Top4Help() {

        try {
            try {

                Alert alert = new Alert(Alert.AlertType.INFORMATION);

                alert.setTitle("Useful Hint!");

                alert.setHeaderText("Using existing fitted parameters!");

                String message = "Clicking the \"Duplicate fitted parameters\" button will fill in the list of model parameters with the previsously fitted parameter values.";

                message = message + " However any of this parameters can be modified at any time.";

                alert.setContentText(message);

                alert.showAndWait();

            } catch (Exception e) {

                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

            }

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

    /**
     * Modal hint about adding rows and pasting spreadsheet data. The second string is appended
     * with no leading space, and failures are logged by the inner catch.
     */
    public static void showLampTab3LeftBot1Help() {

        try {
            try {

                Alert alert = new Alert(Alert.AlertType.INFORMATION);

                alert.setTitle("Useful Hint!");

                alert.setHeaderText("Inserting data to tables!");

                String message = "Fill the blank  boxes with the required data and then click the \"Add\" button! Automatically, a new line will be added at the end of each column! For more options just \"right click\" at any existing row!";

                message = message + "Also copy paste from an existing excel spreadsheet is an option.";

                alert.setContentText(message);

                alert.showAndWait();

            } catch (Exception e) {

                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

                ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

            }

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show hint simulation tab3");

            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());

        }

    }

}
