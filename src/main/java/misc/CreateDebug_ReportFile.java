/*
 * Writes a plain-text report that bundles the project's working files and the in-memory system-out
 * log into one file. save_Report_As can first take a target from a save dialog. It then asks
 * SampleControllerReducer to save the fitting and simulation tabs before any file is read. After
 * that it copies each file between <<Start name>> and <<End name>> marker lines. Placeholder files
 * are created first for three outputs that may not exist yet. An exception while writing closes
 * the writer and returns false, while a failed tab save only makes the result false and the report
 * is still written.
 */
package misc;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.stage.FileChooser;

public class CreateDebug_ReportFile {

	
	
	/** Saves a report file with the current input, output and log files and the system out log. Returns false if saving failed or was incomplete*/ 
	public static boolean save_Report_As(boolean askForPath ){
		
		// Stays true unless the fit or simulation save fails; I/O failures return false directly
		// instead of going through this flag.
		boolean succeed=true;
		File reportFilePath=null;
		if(askForPath){
			try{
				FileChooser fileChooser = new FileChooser();
				fileChooser.setTitle("Save Report File");
				// If suggestedProjectFolder is null, new File throws here and the catch below
				// returns false before any dialog appears.
				fileChooser.setInitialDirectory(new File (GblVar.suggestedProjectFolder));
				
				fileChooser.getExtensionFilters().addAll(
						new FileChooser.ExtensionFilter("RenriDex++ Files", "*.rep"),
						new FileChooser.ExtensionFilter("All Files", "*.*"));
				// Uses the primary stage as owner window; the call returns null when the user
				// closes the dialog without choosing a file.
				File selectedFile = fileChooser.showSaveDialog(GblVar.primaryStage_st);
				if (selectedFile == null) {
					SampleController.statusLabel_st.setText("Saving canceled...");
		    		ErrorAndOutMessages.writeToSystemOut("Saving was canceled by the user!");
		    		return false; //exit
		    	
				} else {
					// An existing file that is read-only stops the save, while a path that does
					// not exist yet passes because isFile is false for it.
					if(selectedFile.isFile() && (! selectedFile.canWrite())){
						ErrorAndOutMessages.writeToSystemOut("Selected Report file seems not to be writtable. Please try again");	
						return false;						
					}
					reportFilePath = selectedFile;			
				}									
			}
			catch(Exception e){
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to save the report file");
				ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());	
				return false;
			}
		}
		SampleControllerReducer saveFitAndSim = new SampleControllerReducer();
		// Both saves run before any file is read, each with false as its argument; their results
		// only choose the status message and the return value, never whether the report gets
		// written.
		boolean saveFit =saveFitAndSim.saveFittingData(false);
		boolean saveSim =saveFitAndSim.saveSimulationData(false);
		
		// The else-if shows at most one message, so a failed fit save hides a simulation save that
		// also failed.
		if(!saveFit){
			ErrorAndOutMessages.writeToSystemOut("Failed to validate data found on the fitting tab!");
			// This label text is replaced with the saved message if writing then completes.
			SampleController.statusLabel_st.setText("Report file might be imcomplete. Fit data were not completely saved.");
			succeed=false;
		}else if(!saveSim){
			ErrorAndOutMessages.writeToSystemOut("Report file might be imcomplete. Simulation data were not completely saved");	
			SampleController.statusLabel_st.setText("Saving failed...");
			succeed=false;
		}
			
		MyCustomFileWriter projectFileWriter =null;
		try{
			
			projectFileWriter = new MyCustomFileWriter(reportFilePath.toString(), true, false);		
			int maxDisplayedProjectName=22;		
			Date myDate = new Date(); 
			System.out.println(myDate);
			// The pattern gives day-month-year, a literal word at, then 24-hour time to the
			// second.
			String dateProjectSaved =  (new SimpleDateFormat("dd-MM-yyyy 'at' HH:mm:ss").format(myDate));
				
			// The first three lines form the header: program name, version string and save time.
			projectFileWriter.writeLineWithException("RenriDex++");	
			projectFileWriter.writeLineWithException(Versioning.currentVersionString);	
			projectFileWriter.writeLineWithException(dateProjectSaved);	
			
			
			List<String> tmpLines = new ArrayList<>();
			
			// The record file, the total-runs file and the PPest log may not exist yet, so
			// placeholders are written to keep readAllLines below from throwing; every other
			// copied file must already exist or the report stops.
			if(!(new File(GblVar.fileTracerFitRec)).isFile()){
				tmpLines.add("PEST RUN RECORD: CASE tracer_fit");
				// The list is cleared after each write so the next placeholder does not inherit
				// this header line.
				Files.write( Paths.get(GblVar.fileTracerFitRec), tmpLines, Charset.defaultCharset());
				tmpLines.clear();
			}
			
			if(!(new File(GblVar.fileTotalRunsFile)).isFile()){
				tmpLines.add("Total Runs File");
				// Files.write creates the file but not missing parent folders, so a missing
				// Saved_Simulations folder makes this throw and ends the report.
				Files.write( Paths.get(GblVar.fileTotalRunsFile), tmpLines, Charset.defaultCharset());
				tmpLines.clear();
			}
			
			if(!(new File(GblVar.filePPestLog)).isFile()){
				// tmpLines is empty at this point, so this creates an empty log file.
				Files.write( Paths.get(GblVar.filePPestLog), tmpLines, Charset.defaultCharset());
			}
					
			// Each block reads a whole file with the platform default charset and copies it line
			// by line between its markers; a missing or unreadable file throws, leaving the report
			// ending at the last line already written.
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileExpTxt),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start ExpData.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End ExpData.txt>>");	
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileParsToFit),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start ParsToFit.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End ParsToFit.txt>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileTimeAndCoords),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start TimeAndCoords.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End TimeAndCoords.txt>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileSimpleInputTxt),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start input.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End input.txt>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileSysOpsMenu),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start system Menu>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End system Menu>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileTracerFitRec),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start tracer_fit.rec>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End tracer_fit.rec>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileTotalRunsFile),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start Total_Runs1.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End Total_Runs1.txt>>");
			
			// This file and the simple-simulation input are both named input.txt in different
			// folders, so the markers label this one MainInputFile.txt.
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileLatestMainInputTxt),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start MainInputFile.txt>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End MainInputFile.txt>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileInputTpl),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start input.tpl>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End input.tpl>>");
						
			tmpLines = Files.readAllLines(Paths.get(GblVar.fileUsrComments),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start user Comments>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End user Comments>>");
			
			tmpLines = Files.readAllLines(Paths.get(GblVar.filePPestLog),Charset.defaultCharset());			
			projectFileWriter.writeLineWithException("<<Start ppesLogFile>>");
			for(String line: tmpLines){
				projectFileWriter.writeLineWithException(line);
			}
			projectFileWriter.writeLineWithException("<<End ppesLogFile>>");
			
			projectFileWriter.writeLineWithException("<<Start SystemOutLog>>");
			// Each log row becomes its number, three spaces and its text; a null list leaves an
			// empty block between the markers.
			if(GblVar.SystemOutTableDataObs!=null){
				for(int i=0; i<GblVar.SystemOutTableDataObs.size(); i++){
					projectFileWriter.writeLineWithException(GblVar.SystemOutTableDataObs.get(i).getSystemOutNum()
																								   +"   "
																								   +GblVar.SystemOutTableDataObs.get(i).getSystemOutString());
				}
				
			}
			projectFileWriter.writeLineWithException("<<End SystemOutLog>>");
			
			SampleController.statusLabel_st.setText("Report file saved...");
			projectFileWriter.closeEverything();
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Internal error failed to create the project file!");
			ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());	
			if(projectFileWriter!=null){
				projectFileWriter.closeEverything();
			}
			SampleController.statusLabel_st.setText("Report file not saved...");
			return false;
		}
		ErrorAndOutMessages.writeToSystemOut("Report file successfully created!");
		// Reaching here means every block was written; the result is still false if a tab save
		// failed.
		return succeed;
	
	}

}
