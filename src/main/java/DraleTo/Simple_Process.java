package DraleTo;

import ZalreZo.Save_Sim_Data_To_File;

import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javafx.collections.FXCollections;

import misc.GblVar;
import misc.MyCustomExistingFileReader;
import misc.ParseToDouble;
import misc.ValidateInput;

public class Simple_Process {

	/**
	 * Starts the simple simulation, or stops it if it is already running
	 * @return true if started or shutdown successfully
	 */
	public static boolean startOrStopSimpleSimulation() {
		
		try{
			
			//check if we have an active project
			if ( GblVar.projectFilePath == null) {
				ErrorAndOutMessages.writeToSystemOut("No active project found!");
				ErrorAndOutMessages.writeToSystemOut("Please open an existing project file or Create a new one, to start simulating!");
				return false;
			}
			

			//validate data first
			if( ! ValidateInput.validateBasedOnSimmodeSimTab( true )  ) {
				ErrorAndOutMessages.writeToSystemOut("Failed to start simulation!");
				return false;
			}
			
			//then write the data to disk
			if (! Save_Sim_Data_To_File.writeToFile(true) ) {
				ErrorAndOutMessages.writeToSystemOut("Failed to save given data!");
			ErrorAndOutMessages.writeToSystemOut("Failed to start simulation!");
				return false;
			}
			
			//finally start the simple simulation for the current OS
			
			if ( !GblVar.simpleSimulationIsActive ) {
				
				String simpleSimName;
				// Any CurrentOs value other than 1 or 2 gets the same .exe name as 0. These names
				// must match the ones the leftover cleaners search for.
				if (GblVar.CurrentOs == 0) {
			    	simpleSimName = "implicit_all_central_disp_upstream_adv.exe" ;
			    } else if ( GblVar.CurrentOs == 1) {
			    	simpleSimName = "implicit_all_central_disp_upstream_advM" ;

			    } else if ( GblVar.CurrentOs == 2) {
			    	simpleSimName = "implicit_all_central_disp_upstream_advL" ;

			    } else{
			    	simpleSimName = "implicit_all_central_disp_upstream_adv.exe" ;
			    	ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
			    }
				// The path is a plain concatenation, so dirSimpleSimulator has to end with a
				// separator.
				ProcessBuilder simpleSimulator = new ProcessBuilder(GblVar.dirSimpleSimulator+simpleSimName);
				
				simpleSimulator.directory(new File(GblVar.dirSimpleSimulatorWorking) );//it will do it's job inside that workingDirectory
				// Merging stderr into stdout lets one gobbler drain everything; an undrained pipe
				// can block the simulator once its buffer fills.
				simpleSimulator.redirectErrorStream(true);
				
				// start it up
				GblVar.SimpleSimulationProcess = simpleSimulator.start();
			
				//------- capture  output of  it's out put in a gobler	
				GblVar.simpleSimOutPutGobbler = new ProcessGobblerForSim( GblVar.SimpleSimulationProcess.getInputStream() , System.out);
				GblVar.simpleSimOutPutGobbler.start();
				//------
				
				
				GblVar.simpleSimulationIsActive = true;
				SampleController.simulateButton_st.setText("Stop");
				
				// logging time that simulation started at
				DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
				Date date = new Date();
				ErrorAndOutMessages.writeToSystemOut("Simulation started at: "+dateFormat2.format(date) );	
				
				SampleController.progressBarSimul_st.setProgress(0);
				SampleController.statusLabel_st.setText("Simulation Started!");
				
			}else{
				// A call while a simulation is active acts as Stop.
				TerminateSimpleProcess();
				GblVar.simpleSimulationIsActive = false;// make adjustments even if it failed to kill it
				SampleController.simulateButton_st.setText("Simulate Data");
				
			}			
			return true;

		}catch( Exception ex ){
			
			ErrorAndOutMessages.writeToSystemOut("InternalError: Failed starting the Simple Simulation Process!");
			ErrorAndOutMessages.writeToSystemOut("Original error: "+ex.toString());
			return false;
		}
	}
	/**
	 * Terminates a running simple simulation.
	 * 
	 * After we terminate we will do some further cleaning ourselves !!! 
	 * @return true if it managed to terminate the process successfully
	 */
	public static boolean  TerminateSimpleProcess() {
		boolean succeed = true ; //flag to take account that process destroyed and leftovers cleaned
		boolean destroyedGravefully = true;// if we closed the process  using the java destroy option
					
		// destroy it First using java method
		try{
			// If nothing was started, the null process or gobbler throws NullPointerException,
			// which counts as nothing to stop. Any other exception marks the shutdown as not
			// graceful.
			GblVar.SimpleSimulationProcess.destroy();
			GblVar.simpleSimOutPutGobbler.interrupt();
			
		}catch( NullPointerException e ) {
			// process wasnt running to be destroyed
			
		}catch(Exception ex) {
			ErrorAndOutMessages.writeToSystemOut("Warning Simulation process failed to shutdown gracefully, we will now force to close!");
			destroyedGravefully = false;
		}
		//or force it to close (for OSs where java method isnt working)
		// Clean processes that may be left open by accident
		try {
			// OS-level cleanup runs even after destroy() and removes every process with the
			// simulator's binary name, including ones from earlier runs.
			succeed = cleanSimplProcessLeftOversAllOs();
		}catch(Exception e){
			
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to clean simple simulation from System!");
			ErrorAndOutMessages.writeToSystemOut("Original Error "+ e.toString() );
			succeed = false;
		}
		// State and button are reset only when both steps succeed. A failed destroy followed by a
		// successful cleanup returns true but leaves the flag set.
		if (succeed && destroyedGravefully) {
			GblVar.simpleSimulationIsActive = false;
			SampleController.simulateButton_st.setText("Simulate Data");
			succeed = true;
			
			// logging time that simulation was shut down at
			DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
			Date date = new Date();
			ErrorAndOutMessages.writeToSystemOut("Simulation shutdown at: "+dateFormat2.format(date) );
		}

		return succeed; 
	}

	/**
	 *  Reads the print.txt file that is produced by the simple simulation
	 * @return true if success
	 */
	public static boolean readPrintOutSimulation() {
		// open the printTxt file
		MyCustomExistingFileReader printReader = new MyCustomExistingFileReader(GblVar.filePrintTxtPathStr) ;
		if ( !printReader.FileFound) {
			ErrorAndOutMessages.writeToSystemOut("No output data was found from simple simulation!");
			ErrorAndOutMessages.writeToSystemOut("Please try simulating again");
			return false;
		} 
		
		 int existingSimTableSize = 0 ;
		 int i = 0 ;//index to the simTableDataObservable
		try{
			
			// An empty table is seeded with one placeholder row, so the first output row
			// overwrites it instead of being appended.
			if(GblVar.simTableDataObs == null || GblVar.simTableDataObs.size()==0) {
				
				GblVar.simTableDataObs =  FXCollections.observableArrayList();
				
				GblVar.simTableDataObs.add( new SimulationTableDataModel(1,"0", "0", "0") );
				SampleController.simTable_st.setItems(GblVar.simTableDataObs );
			}
			
			
			existingSimTableSize = GblVar.simTableDataObs.size();
					
		
			String[] readTokens ;
			
			//read 3 lines just get read and thrown away
			printReader.readLine();	
			printReader.readLine();	
			printReader.readLine();
			
			// Each data row needs at least three tokens, read as T, X and C. A shorter row throws
			// into the catch and leaves the rows already written updated.
			while ( (readTokens = printReader.readLineIntoTokens() )  != null ) {
				
				for (int j = 0; j < readTokens.length; j++) {
					// Tokens are rewritten by Double.toString, so a token parsed to 0.00001 is
					// stored as "1.0E-5".
					Double tmpDouble = ParseToDouble.parse( readTokens[j]);
					readTokens[j] = tmpDouble.toString().replace(GblVar.decimalSep,".");
				}
				
				// Existing rows are updated in place. set() with the same object reports a replace
				// change, so the table view redraws that row.
				if ( i < existingSimTableSize) {
					SimulationTableDataModel addData = GblVar.simTableDataObs.get(i);
					addData.setSimT( readTokens[0] );
					addData.setSimX( readTokens[1] );
					addData.setSimC( readTokens[2] );
					GblVar.simTableDataObs.set(i, addData);
					
				}else {
					SimulationTableDataModel addData = new SimulationTableDataModel( i, readTokens[0] ,  readTokens[1] , readTokens[2] );
					GblVar.simTableDataObs.add(addData);
				}
				
				i++;
			}
			// Only C is cleared; T and X of these rows are kept.
			for (int k = i; k < existingSimTableSize; k++) {// rows past the new output keep no result of a previous simulation
				GblVar.simTableDataObs.get(k).setSimC("");
				GblVar.simTableDataObs.set(k, GblVar.simTableDataObs.get(k));
			}
			

		}catch(Exception ex) {
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to propely read the simple simulation output file!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + ex.toString()  );
			printReader.closeEverything();
			return false;
		}
		SampleController.simTable_st.scrollTo(0);
		printReader.closeEverything();
		return true;
}
	
	//------------ Clean leftovers not destroyed by java
	
	public static boolean cleanSimplProcessLeftOversAllOs() {

		boolean successfull = true;

		// Values 1 and 2 share this cleaner, which picks the M or L binary name from CurrentOs
		// itself. Unknown values use Windows, as at start-up.
		if ( GblVar.CurrentOs == 0 ) {
			successfull	 = cleanSimpleSimLeftOversWin();
		}else if(GblVar.CurrentOs == 1){
			successfull	 = cleanSimpleSimLeftOversMac();
		}else  if(GblVar.CurrentOs == 2){
			successfull	 = cleanSimpleSimLeftOversMac();
		}else{
			successfull	 = cleanSimpleSimLeftOversWin();
			ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
		}
		
		return successfull;
	}

	/**
	 * Kills any already running simple simulation using native windows commands
	 * @return  'true' if succseded otherwise 'false'
	 */
	public static boolean cleanSimpleSimLeftOversWin(){
		String simProcessName = "implicit_all_central_disp_upstream_adv.exe";//running process name we search for and kill
		int numberProcessFound ;
		
		try
		{
			numberProcessFound = isProcessRunningWin(simProcessName);
			
			// taskkill runs once per matching tasklist line, and each call force-kills every
			// process with that image name.
			for (int ir = 1; ir <=  numberProcessFound; ir++) {
				killProcessWin(simProcessName);
			}

		}
		catch (Exception e)
		{ 	
			System.out.println("Failed to kill the running "+ simProcessName);
			System.out.println("System Error Found "+ e.toString());
			System.out.println("Please try again or  save any current work and restart you Pc ");
			return false;
		}	
		
		try{

			// If nothing was found there is nothing to verify. Otherwise the task list is queried
			// again after the kills, each of which waited for taskkill to exit.
			if (  numberProcessFound <=0){
				return true;
			}

			numberProcessFound = isProcessRunningWin( simProcessName );
			if ( numberProcessFound == 0){
				return true;
			}else{
				System.out.println("Simple Simulation Process still running.");
				return false;
			}

		}catch( Exception e){
			System.out.println("Internal error: Simple Simulation Process still running.");
			System.out.println("Original Error "+ e.toString() );

			System.out.println("Please try again or  save any current work and restart RenriDex ");
			return false;

		}

	}

	/**
	 * It  checks to see if the process is running on Windows OS
	 * Used to see if there are any external processes/simulations left over from other executions 
	 * It returns the number of task list lines that contain the desired name
	 * The reason of return is integer is to find the number of simulations we want to kill
	 */
	public static int isProcessRunningWin(String processName)  throws Exception {
		String TASKLIST = "tasklist";

		Process runningProcess = Runtime.getRuntime().exec(TASKLIST);

		BufferedReader ProcessReader = new BufferedReader(new InputStreamReader(runningProcess.getInputStream()));

		String line ;
		int processNumber = 0;
		while ((line = ProcessReader.readLine() ) != null) {
			// Substring match: every tasklist line containing the name counts as one running
			// instance.
			if (line.contains( processName )) {
				processNumber ++;			
			}
		}

		return processNumber;


	}

	/**
	 *  Kills an already running simple simulation by using native windows commands
	 * @param ProcessName The name of the process to be killed
	 */
	public static void killProcessWin(String ProcessName ) throws Exception {

		String KILL = "taskkill /f /IM ";
		try{
			// exec splits the command on whitespace, and waitFor blocks until taskkill exits.
			// Failures are only printed, so callers learn of them only through their re-check.
			Runtime.getRuntime().exec(KILL +ProcessName ).waitFor();
		}catch(Exception e){
			// in case it fails
			System.out.printf("Failed to kill the "+ProcessName+"  process");
		}

	}

	/**
	 * Kills any already running simple simulation using native macOs commands
	 * @return  'true' if succseded otherwise 'false'
	 */
	public static boolean cleanSimpleSimLeftOversMac() {
		
		boolean succeded = true;
		// As at start-up, 2 selects the L binary and anything else the M binary.
		String simProcessName = GblVar.CurrentOs == 2 ? "implicit_all_central_disp_upstream_advL" : "implicit_all_central_disp_upstream_advM";//running process name we search for and kill
		int numberProcessFound;
		
		try
		{
			numberProcessFound = isProcessRunningMac( simProcessName);
			if ( numberProcessFound > 0) {
				// killall ends every process of that name in one call, so it runs once whatever
				// the count.
				killProcessMac( simProcessName );
			}

		}
		catch (Exception e)
		{ 
			System.out.println("Failed to kill the running "+ simProcessName);
			System.out.println("System Error Found "+ e.toString());
			System.out.println("Please try again or  save any current work and restart you Pc ");
			return false;
		}	
		
		try{

			if (  numberProcessFound <=0){
				return succeded;
			}

			numberProcessFound = isProcessRunningMac( simProcessName);
			
			if ( numberProcessFound == 0){
				return succeded;
			}else{
				System.out.println("Simple Simulation process still running.");
				return false;
			}

		}catch( Exception e){
			System.out.println("Internal Error: Simple Simulation process still running.");
			System.out.println("Original Error "+ e.toString());
			System.out.println("Please try again or  save any current work and restart RenriDex ");
			return false;

		}
		
	}

	/**
	 * It  checks to see if the process is running on macOs
	 * Used to see if there are any external processes/simulations left over from other executions 
	 * It returns the number of processes that fits exactly to the desired name
	 * The reason of return is integer is to find the number of simulations we want to kill
	 */
	public static int isProcessRunningMac(String processName) throws Exception 
	{
		// Runs through sh. grep -w matches the name as a whole word, and grep -v drops the grep
		// processes themselves, whose command lines also contain the name.
		String[] TASKLIST2 = { "/bin/sh", "-c", "ps -ax | grep -w   "+processName+" | grep -v \"grep\" "  };
			
		Process runningProcess = Runtime.getRuntime().exec(TASKLIST2);
	
		BufferedReader ProcessReader = new BufferedReader(new InputStreamReader(runningProcess.getInputStream()));

		String line;
		int processNumber = 0;
		while ((line = ProcessReader.readLine()) != null) 
		{
			if ( line.contains( processName ) ) {
				processNumber = processNumber + 1; 
			}
			System.out.println(line );
		}

		return processNumber;
	}

	/**
	 *  Kills an already running simple simulation by using native macOS commands
	 * @param ProcessName The name of the process to be killed
	 */
	public static void killProcessMac(String ProcessName ) throws Exception {

		String kill = "killall ";
		try{
			// Failures are only printed, so a failed kill shows up only in the caller's re-check.
			Runtime.getRuntime().exec(kill +ProcessName ).waitFor();
		}catch(Exception e){
			// in case it fails
			System.out.printf("Failed to kill the "+ProcessName+" process");
		}

	}

}
