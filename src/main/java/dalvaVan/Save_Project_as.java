package dalvaVan;

import DraleTo.Simple_Process;

import Options_Menu.SaveLoadSysOpsFile;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.FileChooser;

import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.MyCustomFileWriter;
import misc.RecentProjectViewer;
import misc.Versioning;

/**
 * Create the project file using the following structure.
 * Note that the project file is always sorting elements in this way for better parsing and reading!
 * <pre>
 * {@code
 * RenriDex++
 * <-Version number-->
 * <--Date and time project was saved-->
 * <<Start ExpData.txt>>Contents of ExpData.txt<<End ExpData.txt>>
 * <<Start ParsToFit.txt>>Contents of ParsToFit.txt<<End ParsToFit.txt>>
 * <<Start TimeAndCoords.txt>>Contents of TimeAndCoords.txt<<End TimeAndCoords.txt>>
 * <<Start input.txt>>Contents of input.txt<<End input.txt>> //file input.txt
 *  <<Start system Menu>>Contents of system_menu<<End system Menu>>
 *  <<Start tracer_fit.rec>>Contents of RunRecordFile<<End tracer_fit.rec>>
 *  <<Start Total_Runs1.txt>>Contents of TotalRunsFile<<End Total_Runs1.txt>>
 *  <<Start MainInputFile.txt>>Contents of MainInputFile<<End MainInputFile.txt>>
 *  <<Start input.tpl>>Contents of MainTemplateFile<<End input.tpl>>
 *  <<Start user Comments>>Contents of the user comments file<<End user Comments>>
 * }
 * </pre>
 */
public class Save_Project_as {

	/**
	 * Saves the project to a project file, optionally asking the user for a new project file path.
	 * It will not save any project if a simulation or fitting process is still active and the user
	 * does not agree to terminate it.
	 * @param askForPath: If set to true, then we will ask the user to select a project file path using a file chooser. If set to false
	 * the current project file path is used, and the user is only asked if no path is set yet.
	 * @return true if successful.
	 */
	public static boolean save_Project_As(boolean askForPath){
		boolean succeed = true;
		File tmpProjectFilePath = GblVar.projectFilePath; //temporary hold the project file path so we can return back if we encounter any error.
		try {
		//First check if fitting or simulating is currently undergoing. If an active process is found on showAlert a confirmation message to the
		///user if he wants to stop any current active processes. If the user refuses return immediately.
		if (FittingOrSimStatus.getFitOrSimStatus() == false){
			Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
			alert.setTitle("Processes still active!");
			alert.setHeaderText("Fitting or Simulating processes are still active. In order for the project to be saved no process should be active");
			alert.setContentText("Do you want to terminate any current processes and save the project?");
			Optional<ButtonType> result = alert.showAndWait();
			if (result.get() != ButtonType.OK){ //save was canceled exit immediately.
				ErrorAndOutMessages.writeToSystemOut("Saving was canceled by the user!");
				return false;
			}else { //terminate any active processes here
				boolean terminationSuccesfullFit = SampleControllerReducer.TerminateFitting();
				boolean terminationSuccessfullSim = Simple_Process.TerminateSimpleProcess();
				// Both termination calls run before this check. The save stops if either one
				// reports failure, even when the other succeeded.
				if ( (terminationSuccesfullFit == false) || (terminationSuccessfullSim == false) ){
					//Something went wrong showAlert an alert message to the user.
					Alert alert2 = new Alert(Alert.AlertType.WARNING);
		    		alert2.setTitle("Processes still active!");
		    		alert2.setHeaderText("Fitting or Simulating processes failed to stop. Project save can't continue");
		    		alert2.setContentText("Please try again after manually termminating the processes!");
		    		alert2.showAndWait();
					return false;
				}
				//Ok if we encounter here we are fine. Continue
			}
		}
		}catch (Exception e){
			// This exit happens before the project path or any file has been touched, so there is
			// nothing to restore here.
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to save the project");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
			return false;
		}
		//----------------------------------/..
		if ( (askForPath) || (GblVar.projectFilePath == null) ){//We have to ask for output project file path.
			try {
				FileChooser fileChooser = new FileChooser();
				fileChooser.setTitle("Save Project File");
				fileChooser.setInitialDirectory(new File(GblVar.suggestedProjectFolder)); //set the initial project folder here.
				fileChooser.getExtensionFilters().addAll(
						new FileChooser.ExtensionFilter("RenriDex++ Files", "*.cfit"),
						new FileChooser.ExtensionFilter("All Files", "*.*"));
				//Get the selected file.
				File selectedFile = fileChooser.showSaveDialog(GblVar.primaryStage_st);
				if (selectedFile == null) { //the user pressed cancel.
					// The status label is set only on this cancel path. Cancelling the process
					// prompt above leaves it unchanged.
					SampleController.statusLabel_st.setText("Saving canceled...");
					ErrorAndOutMessages.writeToSystemOut("Saving was canceled by the user!");	
					return false;
				}
				// Only an existing file is checked for write access. A new file name is accepted
				// here, and any write problem only shows up when the writer is created.
				if (selectedFile.isFile()) { //the user selected an existing file. Check if we can overwrite this.
					if (selectedFile.canWrite() == false) {
						ErrorAndOutMessages.writeToSystemOut("Selected project file seems not to be writtable. Please try again");
						return false;
					}
				}
				tmpProjectFilePath = GblVar.projectFilePath; //hold the previous project file path in case we have to quit the savingProject process.
				GblVar.projectFilePath = selectedFile;  //we have successfully selected our path to save our project file.
			}catch (Exception e){
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to save the project");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
				return false;
			}
		}
		//----------------------------------------/..
		//Validate found data on fitting and simulation tab.
		//we will call the saveFittingData() and saveSimulationData() of SampleControllerReducer class.
		SampleControllerReducer saveFitAndSim = new SampleControllerReducer(); //create an instance of this class. We will need this to call its relevant methods.
		// Both tabs are validated before either result is checked. The fitting failure is reported
		// first when both fail.
		boolean saveFit = saveFitAndSim.saveFittingData(false); //Save and check found data on the fitting tab.
		boolean saveSim = saveFitAndSim.saveSimulationData(false); //save and check found data on the simulation tab.
		//Check if one of the two tabs failed to save. If any of them failed inform the user through proper message.
		if (saveFit == false){
			ErrorAndOutMessages.writeToSystemOut("Failed to validate data found on the fitting tab!");
			SampleController.statusLabel_st.setText("Saving failed...");
			GblVar.projectFilePath = tmpProjectFilePath; //return back to the previous project file path.
			succeed = false;
			return succeed;
		}
		if (saveSim == false){
			ErrorAndOutMessages.writeToSystemOut("Failed to validate found on the Simulation tab!");
			SampleController.statusLabel_st.setText("Saving failed...");
			GblVar.projectFilePath = tmpProjectFilePath; //return back to the previous project file path.
			succeed = false;
			return succeed;
		}		
		//----------------------------------------------/..
		String dateProjectSaved; //will use this to store the time saving occured and displayed it at the bottom of main window.
		// This limit is applied to the file name only, not to the full path.
		int maxDisplayedProjectName = 22; //Maximum characters of the project name shown in the relevant label.
		//Create a project file using the following structure.
		/*
		RenriDex++
		<Version number>
		<Date and time project was saved>
		<<Start ExpData.txt>>Contents of ExpData.txt<<End ExpData.txt>>  //file ExpData.txt
		<<Start ParsToFit.txt>>Contents of ParsToFit.txt<<End ParsToFit.txt>> //file ParsToFit.txt
		<<Start TimeAndCoords.txt>>Contents of TimeAndCoords.txt<<End TimeAndCoords.txt>> //file TimeAndCoords.txt
		<<Start input.txt>>Contents of input.txt<<End input.txt>> //file input.txt
		<<Start system Menu>>system menu contents<<End system Menu>>
		<<Start tracer_fit.rec>>RunRecordFile contents<<End tracer_fit.rec>>
		<<Start Total_Runs1.txt>>TotalRunsFile contents<<End Total_Runs1.txt>>
		<<Start MainInputFile.txt>>MainInputFile contents<<End MainInputFile.txt>>
		<<Start input.tpl>>MainTemplateFile contents<<End input.tpl>>
		<<Start user Comments>>User comments File<<End user Comments>> //Very essential in order to save the user's comments
		 */
		MyCustomFileWriter projectFileWriter = null;
		try{
				projectFileWriter = new MyCustomFileWriter(GblVar.projectFilePath.toString(), true, false); //create the project writer.
				//-------------------------./..
                //Find the date and time the project file was saved and store that string. We will display that
                //using the GUI too.
				Date myDate = new Date();
				System.out.println(myDate);
				// The pattern gives day-month-year, the literal word "at", then 24-hour time, for
				// example dd-MM-yyyy at HH:mm:ss.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy 'at' HH:mm:ss");
				dateProjectSaved = dateFormat.format(myDate);
				//----------------------------------------------------------------/..
				projectFileWriter.writeLineWithException("RenriDex++"); //add confirmation to ensure that the opened project file is correct.
				projectFileWriter.writeLineWithException(Versioning.currentVersionString); //version number
				projectFileWriter.writeLineWithException(dateProjectSaved); //date and time
				
				//--------------------------------------------/..
				//PEST run record file.
				List<String> tmpLines = new ArrayList<>(); //read the file and add its content on this new in memory project file for a complete save.
				// Files.readAllLines throws on a missing file. The run record, total runs, system
				// options and main input files get a minimal placeholder first, so a fresh project
				// can still be saved.
				if (new File(GblVar.fileTracerFitRec).isFile() == false) {
					tmpLines.add("PEST RUN RECORD: CASE tracer_fit");//just to ensure it is there
					java.nio.file.Files.write(java.nio.file.Paths.get(GblVar.fileTracerFitRec), tmpLines, Charset.defaultCharset()); //over write it
					// The list is cleared so the next placeholder does not also receive this
					// file's line.
					tmpLines.clear();
				}
				//Total Runs file.
				if (new File(GblVar.fileTotalRunsFile).isFile() == false) {
					tmpLines.add("Total Runs File");
					java.nio.file.Files.write(java.nio.file.Paths.get(GblVar.fileTotalRunsFile), tmpLines, Charset.defaultCharset()); //over write it
					tmpLines.clear();
				}
				//System options file and main input file (not there before the first options save and the first fit).
				if (new File(GblVar.fileSysOpsMenu).isFile() == false) {
					// The system options file is written by its own writer rather than with a
					// placeholder line.
					SaveLoadSysOpsFile.writeSysOpsFile();
				}
				if (new File(GblVar.fileLatestMainInputTxt).isFile() == false) {
					tmpLines.add("0.00000000000000        !       simMode= the simulation mode. If we have instantaneous we ");
					java.nio.file.Files.write(java.nio.file.Paths.get(GblVar.fileLatestMainInputTxt), tmpLines, Charset.defaultCharset()); //over write it
					tmpLines.clear();
				}
			// The other six source files get no placeholder. If any of them is missing, the read
			// throws, the catch below aborts the save and the previous path comes back.
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileExpTxt), java.nio.charset.Charset.defaultCharset());
			// Each section copies the file line by line between its start and end markers. An
			// empty file gives a start marker directly followed by its end marker.
			projectFileWriter.writeLineWithException("<<Start ExpData.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End ExpData.txt>>");
			//...Save ParsToFit.txt
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileParsToFit), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start ParsToFit.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End ParsToFit.txt>>");
			//...Save TimeAndCoords.txt
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileTimeAndCoords), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start TimeAndCoords.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End TimeAndCoords.txt>>");
			//...Save input.txt
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileSimpleInputTxt), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start input.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End input.txt>>");
			//..
			//Save the system operations menu file
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileSysOpsMenu), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start system Menu>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End system Menu>>");
			//save the run record file.
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileTracerFitRec), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start tracer_fit.rec>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End tracer_fit.rec>>");
			//...save the total runs file
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileTotalRunsFile), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start Total_Runs1.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End Total_Runs1.txt>>");
			//Save the main input file
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileLatestMainInputTxt), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start MainInputFile.txt>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End MainInputFile.txt>>");
			//Save the main template File
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileInputTpl), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start input.tpl>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End input.tpl>>");	
			//Save the user Comments file.
			tmpLines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GblVar.fileUsrComments), java.nio.charset.Charset.defaultCharset());
			projectFileWriter.writeLineWithException("<<Start user Comments>>");
			//write each line separately
			for (String line : tmpLines) {
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End user Comments>>");
			//----------------------------------------------------/..	
			//Display the project file name and time saved at the bottom of the GUI app.
			//Names longer than maxDisplayedProjectName are cut and get a trailing "...".
			if (GblVar.projectFilePath.getName().length() <= maxDisplayedProjectName) {
				SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName());
			}else {
				SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName().substring(0, maxDisplayedProjectName) + "...");
			}
			SampleController.saveDatelbl_st.setText(dateProjectSaved);
			//----------------------------------------------/..
			//Display the suitable message to the user.
			SampleController.statusLabel_st.setText("Project saved...");
			//----------------------------------------------------/..
			projectFileWriter.closeEverything(); //write everything to file and close the projectFileWriter.
		}catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Internal error failed to create the project file!");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
			// The writer is still null when its own constructor threw.
			if (projectFileWriter != null){
				projectFileWriter.closeEverything(); //close the writer just in case it was not succesfully closed before.
			}
			SampleController.statusLabel_st.setText("Project not saved...");
			// The previous path is restored so later saves do not target the file that just
			// failed.
			GblVar.projectFilePath = tmpProjectFilePath; //return back to the previous project file path.
			return false;
		}
		//------------------------------/..
		RecentProjectViewer.writeToRecentProjectsFile(GblVar.projectFilePath.toString()); //Write to recent projects file.
		//Succeesfull saving message for debugging.
		ErrorAndOutMessages.writeToSystemOut("Project file successfully created!");
		return succeed;
	}

}
