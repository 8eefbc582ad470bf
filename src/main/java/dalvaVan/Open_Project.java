package dalvaVan;

import Options_Menu.SaveLoadSysOpsFile;

import DraleTo.Simple_Process;

import FenleRex.readTracerFitRecFile;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;
import renridex.SystemOptionsController;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.HistoryViewer;
import misc.MyCustomExistingFileReader;
import misc.RecentProjectViewer;
import misc.ValidateInput;
import misc.Versioning;

/**
 * Opens a project file by splitting its marked sections into the system files, then loading them
 * into the UI. Opening is rolled back through static state shared between calls.
 */
public class Open_Project {
	/**
	 * Path that was open before the current call. Failure paths copy it back into
	 * GblVar.projectFilePath. It is null when no project was open.
	 */
	static File tmpProjectFilePath = null;
	/**
	 * Held statically so onFailedOpening can close it.
	 */
	static MyCustomExistingFileReader projectReader = null;
	//flag initialized to true
	public static boolean relanch = true;
	
	
	/**************************************************************
	Method readProjectFile:
	Reads a project file
	**************************************************************/
	public static boolean readProjectFile(Stage myStage, boolean askForPath, String userFilePathStr){
		// Returned at the end. On the upgrade path it carries the upgrade result instead.
		boolean succeed = true;
		String lineRead = "";
		String dateProjectLastSaved = "";
		//just a placeholder variable for a selected file
		File selectedFile = null;
		
		
		////////////////////////////////////////////////////////
		//abort if a process is running!!!
		try{
			// A false status is treated as a fitting or simulation process still running. Any
			// exception from the dialog or from termination aborts the open.
			if(FittingOrSimStatus.getFitOrSimStatus() == false){
				//you can't continue because a process is active!!!
				Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
				alert.setTitle("Processes still active!");
				alert.setHeaderText("Fitting or Simulating processes are still active. In order to open a new project no process should be active!");
				alert.setContentText("Do you want to terminate any current processes and open new project?");
				
				Optional<ButtonType> result = alert.showAndWait();
				// Any choice other than OK cancels the open.
				if (result.get() == ButtonType.OK){
					// Both termination calls run before the results are checked, so the simulation
					// is stopped even if stopping the fit fails.
					boolean terminationSuccesfullFit = SampleControllerReducer.TerminateFitting();
					boolean terminationSuccessfullSim = Simple_Process.TerminateSimpleProcess();
					if(terminationSuccesfullFit == false || terminationSuccessfullSim == false){
						Alert alert2 = new Alert(Alert.AlertType.WARNING);
						alert2.setTitle("Processes still active!");
						alert2.setHeaderText("Fitting or Simulating processes failed to stop. Opening new project can't continue!");
						alert2.setContentText("Please try again after manually termminating the processes!");
						alert2.showAndWait();
						return false;
					}
				}else{
					ErrorAndOutMessages.writeToSystemOut("Opening new project was canceled by the user!");
					return false;
				}
			}
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to open new project");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
			return false;
		}
		////////////////////////////////////////////////////////
		
		//if file to read is not provided then open a FX window so that the user to select file manually
		if(askForPath == true){
			try{
				//Opening A Window to Select The Project Folder
				FileChooser fileChooser = new FileChooser();
				//Set dialog title
				fileChooser.setTitle("Open Project File");
				//set the initial path to the last used path
				fileChooser.setInitialDirectory(new File(GblVar.suggestedProjectFolder));
				// The project filter is listed first, so the dialog starts with it selected.
				fileChooser.getExtensionFilters().addAll(
						new FileChooser.ExtensionFilter("RenriDex++ Files", "*.cfit"),
						new FileChooser.ExtensionFilter("All Files", "*.*"));
				//Show open file dialog
				selectedFile = fileChooser.showOpenDialog(myStage);
				//If 'cancel' is pressed
				if (selectedFile == null) {
					SampleController.statusLabel_st.setText("Opening project canceled...");
					ErrorAndOutMessages.writeToSystemOut("Opening was canceled by the user!");
					return false;
				}
				
				//check the file validity
				if(!selectedFile.isFile()){
					// These checks return before the global path changes, so no rollback is
					// needed.
					ErrorAndOutMessages.writeToSystemOut("Selected project file seems not to exist. Please try again!");
					return false;
				}
				
				// Write access is required as well as existence, so a read-only project file is
				// rejected.
				if(!selectedFile.canWrite()){
					ErrorAndOutMessages.writeToSystemOut("Selected project file seems not writtable. Please try again!");
					return false;
				}
								
				//holding the path to be retrieved in case of failed readings.
				tmpProjectFilePath = GblVar.projectFilePath;
				//keeping the selected project file path in memory
				GblVar.projectFilePath = selectedFile;
			}
			catch(Exception e){
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to open the project");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
				return false;
			}
		}
		else{
			File userFilePath = new File(userFilePathStr);
			
			if(userFilePath == null){
				SampleController.statusLabel_st.setText("Opening failed...");
				ErrorAndOutMessages.writeToSystemOut("Selected project file address seems not to be valid!");
				return false;
			}
			
			
			//check the file validity
			if(!userFilePath.isFile()){					
				ErrorAndOutMessages.writeToSystemOut("Selected project file seems not to exist. Please try again!");
				return false;
			}
			
			if(!userFilePath.canWrite()){
				ErrorAndOutMessages.writeToSystemOut("Selected project file seems not writtable. Please try again!");
				return false;
			}
							
			//holding the path to be retrieved in case of failed readings.
			tmpProjectFilePath = GblVar.projectFilePath;
			//keeping the selected project file path in memory
			GblVar.projectFilePath = userFilePath;	
			
			// Kept so the save branch below can point the global path back at this file after
			// saving the old project.
			selectedFile = userFilePath;
			
		}
		
		//write the last used project to the recent Projects txt file.			
		RecentProjectViewer.writeToRecentProjectsFile(GblVar.projectFilePath.toString());
		
		//Since from this point on potentially new project opening will commence or old project will terminate here. So if you can't do any of these 
		//resume the situation as it was before pressing create New project
		//no project already existed - continue
		//if a project already exists then ...  
		try{
			// The recent-projects entry above is written before this check, so it is recorded even
			// when the open stops here. A null previous path means no project was open, so the
			// save prompt is skipped.
			if(tmpProjectFilePath != null){
				//now the new Project is Checked to see if it exists in memory
				if(GblVar.projectFilePath.toString().equals(tmpProjectFilePath.toString())){
					//project is already open!!!
					ErrorAndOutMessages.writeToSystemOut("Project already open!");
					// The global path already equals the previous one here, so nothing needs
					// restoring.
					return false;
				}
				else{
					//a project already exists
					Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
					alert.setTitle("Opening project!");
					alert.setHeaderText("Current project may not have being saved!");
					alert.setContentText("Do you want to save the current project before opening new project?");
					//Cancel Button
					ButtonType buttonTypeCancel = new ButtonType("Cancel", ButtonBar.ButtonData.CANCEL_CLOSE);
					//Yes Button
					ButtonType buttonTypeYes = new ButtonType("Yes", ButtonBar.ButtonData.OK_DONE);
					//No Button
					ButtonType buttonTypeNo = new ButtonType("No", ButtonBar.ButtonData.NO);
					//Putting Cancel Yes and No buttons to the alert
					alert.getButtonTypes().setAll(buttonTypeYes, buttonTypeCancel, buttonTypeNo);
					// Any result other than Yes or No is handled as Cancel.
					Optional<ButtonType> result = alert.showAndWait();
					if (result.get() == buttonTypeYes){
						//Yes is pressed
						//Save current project and create a new one
						GblVar.projectFilePath = tmpProjectFilePath;
						// The global path points at the old project only while the save runs, then
						// points back at the new selection right after.
						boolean savingProject = Save_Project_as.save_Project_As(false);
						//now point GblVar.projectFilePath back to the newly selected file
						GblVar.projectFilePath = selectedFile;
						// A failed save does not stop the open. The user is only warned.
						if(savingProject == false){
							Alert alert2 = new Alert(Alert.AlertType.WARNING);
							alert2.setTitle("Saving project!");
							alert2.setHeaderText("Saving current project failed!");
							alert2.setContentText("Opening new project will now commence?");
							alert2.showAndWait();
						}
					}
					else if (result.get() == buttonTypeNo){
						//NO Button is pressed just skip saving existing project
						ErrorAndOutMessages.writeToSystemOut("Saving existing project was canceled by the user!");
					}
					else {
						//Cancel is pressed
						GblVar.projectFilePath = tmpProjectFilePath;
						// Cancel happens before the backup and emptying steps, so only the global
						// path needs restoring.
						SampleController.statusLabel_st.setText("Opening project canceled...");
						ErrorAndOutMessages.writeToSystemOut("Opening was canceled by the user!");
						return false;
					}
				}
			}
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to open new project");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
			return false;
		}

		//back up the system files from the old project.
		boolean backUpResult = BackUpAndRestoreFiles.backUpFiles();
		// Opening continues even when the backup fails. The later restore then depends on whatever
		// backup already exists.
		if(backUpResult == false){
			ErrorAndOutMessages.writeToSystemOut("Warning backing up current project files, before open, failed. This has no effect if open project is successfull");
		}
		
		//Empty the system files before opening 
		boolean systemFilesEmptyingResult = CreateNewProject.emptySystemTextFields();
		// Opening continues even when emptying fails.
		if(systemFilesEmptyingResult == false){
			//very bad error in emptying files
			ErrorAndOutMessages.writeToSystemOut("Warning new project might not be totaly empty.");
		}
		
		// From here on, every exit after the reader is opened closes it: onFailedOpening and the
		// catch on failure, the close below on success.
		try{
			//Now it is safe to proceed read here the files encoded to the project
			SampleController.showResultsButton_st.setVisible(false);
			// The reader is opened on the global path, which already points at the new file.
			projectReader = new MyCustomExistingFileReader(GblVar.projectFilePath.toString());
			
			// Longer names are cut to this many characters plus "...". A 35-character name shows
			// its first 28 characters and then "...", 31 characters in all.
			int maxDisplayedProjectName = 28;
			
			//start reading it
			//read and verify that this is a valid project File 	!!!!!!!!!!!!!!!!!!!
			if((lineRead = projectReader.readLine()) == null){
				//Unexpected error
				ErrorAndOutMessages.writeToSystemOut("Unexpected error found on the project file");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
				
			// The first line only has to contain the marker text somewhere, not match it exactly.
			if (!lineRead.contains("RenriDex++")){
				SampleController.statusLabel_st.setText("Opening project failed");
				ErrorAndOutMessages.writeToSystemOut("The file opened doesn't seem to be a valid RenriDex project File");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
				
			int tempVarVersioning = 0;
			// Captured before any failure handling because onFailedOpening sets
			// GblVar.projectFilePath back to the previous path, so the upgrade below still
			// receives the newly selected file.
			File tempVarPathVersioning = null; 
			//keep the name of the file you open for create the .bak file afterwards.
			tempVarPathVersioning = GblVar.projectFilePath; 
			//if it is a valid project file go and check version!!!
			//read the version line
			if((lineRead = projectReader.readLine()) == null){
				ErrorAndOutMessages.writeToSystemOut("Unexpected error found on the project file!");
				ErrorAndOutMessages.writeToSystemOut("The file opened doesn't seem to be a valid RenriDex project File");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			//compare against the acceptable versions
			if((tempVarVersioning = Versioning.isAcceptedVersion(lineRead)) != 1){
				// Only a result of 1 lets loading continue. Every other result first runs
				// onFailedOpening, so the previous path and system files are restored before any
				// upgrade runs.
				SampleController.statusLabel_st.setText("Opening project failed");
				onFailedOpening();	
				succeed = false;
				// A result of 0 hands the file to upgradeProjectFile, and its result becomes this
				// method's return value even though this project was not loaded. -1 and any other
				// value return false.
				if(tempVarVersioning == 0){
					//call the version update
					succeed = Versioning.upgradeProjectFile(tempVarPathVersioning);
					return succeed;
				}
				else if (tempVarVersioning == -1){
					//source file is an old version
					return succeed;
				}
				else{
					ErrorAndOutMessages.writeToSystemOut("The file selected doesn't seem to have a valid RenriDex project file format");
					return succeed;
				}
			}
			else{
				ErrorAndOutMessages.writeToSystemOut("Compatible project found!");	
			}			
			
			//successful reading so go ahead with obtaining the other fields.
			//
			//read the DateTime last saved line
			if((lineRead = projectReader.readLine()) == null){
				//Unexpected error
				ErrorAndOutMessages.writeToSystemOut("Unexpected error found on the project file");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			//read dateTime project Last Saved
			else{
				//store date time of last save
				dateProjectLastSaved = lineRead;
			}
			
				
			//creating list for collecting the extracted txt files from the project.
			List<String> linesReadFromProjectFile = new ArrayList<String>();
				
			//read and write all the expData.txt file found on the project file.
			boolean expDataWriten = false;
			//look for the markup for the expData.txt extraction
			while((lineRead = projectReader.readLine()) != null){
				//found the start of expData.txt extraction part.
				if(lineRead.contains("<<Start ExpData.txt>>") ){
					// Sections are searched in a fixed order, and each search resumes where the
					// last one stopped. A section placed earlier than expected is skipped. A
					// missing start marker makes the search read to the end of the file, so every
					// later section is missed too.
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End ExpData.txt>>") ){
							expDataWriten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileExpTxt), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							// Only lines between the markers are collected. Because matching uses
							// contains, a data line that holds the end marker text ends the
							// section early.
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(expDataWriten == true){
					// Once a section is written, scanning stops so the next section's search
					// starts right after its end marker. A start marker without an end marker
					// reads to the end of the file, and nothing is written.
					break;
				}
			}
									
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			//read and write all the ParsToFit.txt file found on the project file.
			boolean ParsToFitFileWriten = false;
			//now get the  ParsToFit.txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of ParsToFit.txt extraction part.
				if(lineRead.contains("<<Start ParsToFit.txt>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End ParsToFit.txt>>") ){
							ParsToFitFileWriten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileParsToFit), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(ParsToFitFileWriten == true){
					break;
				}
			}
							
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			//read and write all the TimeAndCoords.txt file found on the project file.
			boolean timeAndCoordWritten = false;
			//now get the TimeAndCoords.txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of TimeAndCoords.txt extraction part.
				if(lineRead.contains("<<Start TimeAndCoords.txt>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End TimeAndCoords.txt>>") ){
							timeAndCoordWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileTimeAndCoords), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(timeAndCoordWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			
			//read and write all the input.txt file found on the project file.
			boolean simpleSimInput = false;
			//now get the input.txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of input.txt extraction part.
				if(lineRead.contains("<<Start input.txt>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End input.txt>>") ){
							simpleSimInput = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileSimpleInputTxt), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(simpleSimInput == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			//read and write all the system Menu.txt file found on the project file.
			boolean systemOptionsWritten = false;
			//now get the sysems options .txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of systemMenu.txt extraction part.
				if(lineRead.contains("<<Start system Menu>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End system Menu>>") ){
							systemOptionsWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileSysOpsMenu), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(systemOptionsWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			//read and write all the tracer_fit.rec file found on the project file.
			boolean tracerFitRecWritten = false;
			//now get the tracer_fit.rec file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of tracer_fit.rec extraction part.
				if(lineRead.contains("<<Start tracer_fit.rec>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End tracer_fit.rec>>") ){
							tracerFitRecWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileTracerFitRec), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(tracerFitRecWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			
			//read and write all the Total_Runs1.txt file found on the project file.
			boolean totalRunsWritten = false;
			//now get the Total_Runs1.txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of Total_Runs1.txt extraction part.
				if(lineRead.contains("<<Start Total_Runs1.txt>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End Total_Runs1.txt>>") ){
							totalRunsWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileTotalRunsFile), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(totalRunsWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			
			
			//read and write all the MainInputFile.txt file found on the project file.
			boolean mainInputFileWritten = false;
			//now get the MainInputFile.txt file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of MainInputFile.txt extraction part.
				if(lineRead.contains("<<Start MainInputFile.txt>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End MainInputFile.txt>>") ){
							mainInputFileWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileLatestMainInputTxt), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(mainInputFileWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();
			

			//read and write all the input.tpl file found on the project file.
			boolean inputTplFileWritten = false;
			//now get the input.tpl file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of input.tpl extraction part.
				if(lineRead.contains("<<Start input.tpl>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End input.tpl>>") ){
							inputTplFileWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileInputTpl), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(inputTplFileWritten == true){
					break;
				}
			}
			//empty the arraylist
			linesReadFromProjectFile.clear();

			
			//read and write all the User comments file found on the project file.
			boolean userCommentsFileWritten = false;
			//now get the user comments file if markup is found
			while((lineRead = projectReader.readLine()) != null){
				//found the start of user comments extraction part.
				if(lineRead.contains("<<Start user Comments>>") ){
					while((lineRead = projectReader.readLine()) != null){
						//check if its the end markup
						if(lineRead.contains("<<End user Comments>>") ){
							userCommentsFileWritten = true;
							//Write it to the text file now
							Files.write(Paths.get(GblVar.fileUsrComments), linesReadFromProjectFile, Charset.defaultCharset());
							//stop the while
							break;
						}
						else{
							linesReadFromProjectFile.add(lineRead);
						}
					}
				}
				//if extracted break the while
				if(userCommentsFileWritten == true){
					break;
				}
			}
			
			// All nine sections before the user comments must be present, or the open is rolled
			// back. Files already written are replaced from the backup by onFailedOpening.
			boolean allSystemFilesExtracted = true;
			if(expDataWriten == false){
				ErrorAndOutMessages.writeToSystemOut("Error experimental data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			if(ParsToFitFileWriten == false){
				ErrorAndOutMessages.writeToSystemOut("Error parameter's status data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(timeAndCoordWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error time and coordination data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(simpleSimInput == false){
				ErrorAndOutMessages.writeToSystemOut("Error simple simulation data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(systemOptionsWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error system options data wasn't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(tracerFitRecWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error parameters fitting history data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(totalRunsWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error breakthrough curvers fitting history data weren't loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(mainInputFileWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error experimental data werent loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			if(inputTplFileWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Error pest interface file was not loaded correctly from the project file");
				allSystemFilesExtracted = false;
			}
			
			//missing user comments are only a warning
			if(userCommentsFileWritten == false){
				ErrorAndOutMessages.writeToSystemOut("Warning user comment data werent loaded correctly from the project file");
			}
			
			//if one of the system files are missing from the project file do nothing else. 
			if(allSystemFilesExtracted == false){
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			
			//initialize the rest of the parameters/buttons/tables/combo Boxes (set all to visible false except a given list at first)
			//load fit data.
			succeed = SampleControllerReducer.loadFitData();
			if(succeed == false){
				ErrorAndOutMessages.writeToSystemOut("Failed to properly load Fit data from the project file");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			
			//load sim data.
			succeed = SampleControllerReducer.loadSimData();
			if(succeed == false){
				ErrorAndOutMessages.writeToSystemOut("Failed to properly load Sim data from the project file");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			
			//read and load options data
			succeed = SaveLoadSysOpsFile.readSysOpsFile();
			// On success, the options menu is filled from the data this call has just read.
			if(succeed == false){
				ErrorAndOutMessages.writeToSystemOut("Failed to properly System options File");
				onFailedOpening();	
				succeed = false;
				return succeed;
			}
			//transfer the information to the buttons/textboxes/parameters of the system options menu
			SystemOptionsController.loadOptionsMenu();
			
			//read CI from the end of tracer_fit.rec if any
			if(readTracerFitRecFile.readTracerFitRecFileGetEnd() == false){
				//fail to read or no CI values found
				ErrorAndOutMessages.writeToSystemOut("No confidence interval data found on the fitting record file");
			}
			
			//Now set the project name after succesfull project loading!!!
			if(GblVar.projectFilePath.getName().length() <= maxDisplayedProjectName){
				SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName());
			}
			else{
				SampleController.projectNamelbl_st.setText(GblVar.projectFilePath.getName().substring(0, maxDisplayedProjectName)+"...");
			}
			
			//now validate the fields i found on the project file
			boolean validateExpDataFound = ValidateInput.validateExpTableDataOpenProject();
			// Coordinate validation only runs when the experimental data passed validation.
			boolean validateCoordDataFound = validateExpDataFound && ValidateInput.validateCoordTableDataOpenProject();
			//check if size of the two tables is equal
			boolean sizeOfTables = false;
			// Graphing needs both tables to be the same size and non-empty. Otherwise the project
			// still loads, but nothing is graphed.
			if(GblVar.ExpDataTableDataObs.size() == GblVar.CoordTableDataObs.size()){
				sizeOfTables = true;
				//check if size is greater 0
				if(GblVar.ExpDataTableDataObs.size() <= 0){
					//if size is equal to 0 set false
					sizeOfTables = false;
				}
			}
			if(validateExpDataFound && validateCoordDataFound && sizeOfTables){
				//hide the statistical window
				if (GblVar.stageStatisticalFxml != null){
					GblVar.stageStatisticalFxml.hide();
				}
				//just graph the Exp Data found on the open Project
				boolean succeedGraphingProjectData = SampleControllerReducer.graphExpDataFoundOnTheFititngTab();
				// The history is read with the flag set to true only when graphing the
				// experimental data failed.
				if(succeedGraphingProjectData == false){
					ErrorAndOutMessages.writeToSystemOut("Error: Failed to properly graph the expData found on project!");
					HistoryViewer.ReadTotalRunFileForHistory(-1,true);
				}
				else{
					//just prepare the history graphing upon the first record that was read in case of the same data or different data the histories of which have been saved
					if(HistoryViewer.ReadTotalRunFileForHistory(-1,false) == false){
						ErrorAndOutMessages.writeToSystemOut("Error: data found on the project file werent graphed properly!");
					}
				}
			}
			
			// Finished successfully
			// Now set the continue button here!!!
			SampleController.continueBtn_st.setDisable(true); 
			//update time label!!!
			SampleController.saveDatelbl_st.setText(dateProjectLastSaved);
			SampleController.statusLabel_st.setText("Project loaded...");
		}
		catch(Exception e){
			// Same rollback as onFailedOpening. It also covers exceptions thrown after some system
			// files were already overwritten.
			ErrorAndOutMessages.writeToSystemOut("Internal errror failed to open the project file!");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
			SampleController.statusLabel_st.setText("Project failed to open...");
			GblVar.projectFilePath = tmpProjectFilePath;
			
			// The reader is null when the exception came before it was first created.
			if(projectReader != null){
				projectReader.closeEverything();
			}
			BackUpAndRestoreFiles.restoreSystemFiles();
			return false;
		}
		//after successful read close the project file
		projectReader.closeEverything();
		ErrorAndOutMessages.writeToSystemOut("Project file successfully loaded!");
		return succeed;
	}
	
	
	/**************************************************************
    Method onFailedOpening:
    Restores the previous project path, closes the project reader
    if still opened and restores the system files from the backup.
	**************************************************************/
	private static void onFailedOpening(){
		// Called only after the reader has been opened. The restored path may be null when no
		// project was open before.
		SampleController.statusLabel_st.setText("Project failed to open...");
		GblVar.projectFilePath = tmpProjectFilePath;
		
		if(projectReader != null){
			projectReader.closeEverything();
		}
		//restore all system files from the Backup folder.
		BackUpAndRestoreFiles.restoreSystemFiles();
	}
}
