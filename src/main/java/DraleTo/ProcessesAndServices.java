package DraleTo;

import JalnoDor.FormatPPestOut;

import RendaLix.PPestTableDataModel;

import renridex.ErrorAndOutMessages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import misc.GblVar;

/*
 this class controls all system processes and services used by renriDex like  Pest, Pslave, PPest 
 PestInterface
 */
public class ProcessesAndServices {

    static PPestTableDataModel PPestData2 = new PPestTableDataModel();
    private static boolean readingStarted;

    //---------------------------------------------------------------------------------
    //start PestFitting, its output is redirected to the log file
    //---------------------------------------------------------------------------------
    public static void startPest() {
        try {
            //create a file to redirect the pest log 
            boolean booleanVar = false;
            File PestLogFile = null;
            PestLogFile = new File(GblVar.filePPestLog);
            // delete returns false when no earlier log exists; that case is ignored and
            // createNewFile still makes an empty file.
            PestLogFile.delete();//deletes the previous log to clean them
            PestLogFile.createNewFile();
            booleanVar = PestLogFile.exists();
            if (booleanVar == true) {
                System.out.println("Pest Log File successfully created");
                booleanVar = PestLogFile.setReadable(true);
                if (booleanVar == true) {
                    System.out.println("Pest Log File can be readed");
                } else {
                    System.out.println("Pest Log File  was found though i can't be read. Check administrator rights");
                }
            } else {
                System.out.println("Pest Log File  wasnt created with success. Check administrator rights");
            }
            String pestName;
            // OS codes: 0 is Windows, 1 is OS X, 2 is Linux. Any other value falls back to the
            // Windows name.
            if (GblVar.CurrentOs == 0) {
                pestName = "pest.exe";
            } else if (GblVar.CurrentOs == 1) {
                pestName = "pestM";
            } else if (GblVar.CurrentOs == 2) {
                pestName = "pestL";
            } else {
                pestName = "pest.exe";
                ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
            }
            ProcessBuilder PestPb
                    = new ProcessBuilder(GblVar.dirr + GblVar.sep + "Execution_Dir" + GblVar.sep + pestName, "tracer_fit");
            PestPb.directory(new File(GblVar.dirr + GblVar.sep + "Execution_Dir"));
            PestPb.redirectErrorStream(true);
            // The file was just emptied, so appending starts it from nothing. Stderr is merged in
            // above, so both streams land in this one file.
            PestPb.redirectOutput(ProcessBuilder.Redirect.appendTo(PestLogFile));
            GblVar.PestOrPPestProcess = PestPb.start();

            assert PestPb.redirectInput() == ProcessBuilder.Redirect.PIPE;
            assert PestPb.redirectOutput().file() == PestLogFile;
            // Because stdout and stderr both go to the log file, the process input stream is an
            // empty stream that reports end of data at once. This assert, like the two above it,
            // runs only when assertions are enabled with -ea.
            assert GblVar.PestOrPPestProcess.getInputStream().read() == -1;

        } catch (Exception ex) {//failed to start the Pest process
            System.out.printf("Error when starting the PPest process:" + ex.toString());

        }//try -catch 
    }

    //---------------------------------------------------------------------------------
    //start PPestFitting, its output is redirected to the log file
    //---------------------------------------------------------------------------------
    public static void startPPest() {
        try {
            //create a file to redirect the pest log 
            boolean booleanVar = false;
            File PPestLogFile = null;
            // This is the same log file that startPest uses, so readLogFilePPestCreated reads
            // whichever of the two was started last.
            PPestLogFile = new File(GblVar.filePPestLog);
            PPestLogFile.delete();//deletes the previous log to clean them
            PPestLogFile.createNewFile();
            booleanVar = PPestLogFile.exists();
            if (booleanVar == true) {
                System.out.println("Pest Log File successfully created");
                booleanVar = PPestLogFile.setReadable(true);
                if (booleanVar == true) {
                    System.out.println("Pest Log File can be readed");
                } else {
                    System.out.println("Pest Log File  was found though i can't be read. Check administrator rights");
                }
            } else {
                System.out.println("Pest Log File  wasnt created with success. Check administrator rights");
            }

            String pestName;
            if (GblVar.CurrentOs == 0) {
                pestName = "ppest.exe";
            } else if (GblVar.CurrentOs == 1) {
                pestName = "ppestM";
            } else if (GblVar.CurrentOs == 2) {
                pestName = "ppestL";
            } else {
                pestName = "ppest.exe";
                ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
            }

            ProcessBuilder PPestPb
                    = new ProcessBuilder(GblVar.dirr + GblVar.sep + "Execution_Dir" + GblVar.sep + pestName, "tracer_fit");
            PPestPb.directory(new File(GblVar.dirr + GblVar.sep + "Execution_Dir"));
            PPestPb.redirectErrorStream(true);
            PPestPb.redirectOutput(ProcessBuilder.Redirect.appendTo(PPestLogFile));
            GblVar.PestOrPPestProcess = PPestPb.start();

            assert PPestPb.redirectInput() == ProcessBuilder.Redirect.PIPE;
            assert PPestPb.redirectOutput().file() == PPestLogFile;
            assert GblVar.PestOrPPestProcess.getInputStream().read() == -1;

        } catch (Exception ex) {//failed to start the Pest process
            System.out.printf("Error when starting the PPest process:" + ex.toString());

        }//try -catch 
    }

    //-------------------------------------------------------------------------------------------
    //This method reads the pest or the parallel pest log file and displays it on the pestTable
    //--------------------------------------------------------------------------------------------
    public static void readLogFilePPestCreated() {

        GblVar.PestOrPPestReaderTimer = new Timer();
//start one sec after the  PestOrPPest fitting is started
        long delay = 1 * 1000;
// and repeads the checking every 1.5 secs
        long period = 1500;
        // The first read comes 1000 ms after this call and then one every 1500 ms.
        // scheduleAtFixedRate keeps this rate even when a cycle runs late.
        GblVar.PestOrPPestReaderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only hands the work to the JavaFX application thread, so the
                // table is updated on that thread and never from the timer thread.
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //Read  the PPestLog  if the logfile access is possible
                            //declare variables that hold values of the read data
                            File logFile = new File(GblVar.filePPestLog);
                            FileInputStream PPestLogInputStream = new FileInputStream(logFile);
                            InputStreamReader PPestLogInputStreamReader = new InputStreamReader(PPestLogInputStream);

                            LineNumberReader PPestLogBufferedReader = new LineNumberReader(PPestLogInputStreamReader);
                            Integer PPestLineReadNumber = 0;
                            String lineRead;

                            //start reading and displaying the data to the table
                            while ((lineRead = PPestLogBufferedReader.readLine()) != null) {
                                //get the line number of the read line
                                PPestLineReadNumber = PPestLogBufferedReader.getLineNumber();

                                // only lines not displayed in a previous cycle are written to the table
                                if (GblVar.PestOrPPestLogLineStopped < (PPestLineReadNumber)) {
                                    //format the strings to be displayed in te Parallel pest table            
                                    if (((lineRead).length()) > 23) {
                                        ErrorAndOutMessages.writeToPPestTable(FormatPPestOut.convertSymbols(lineRead, GblVar.SimMode), PPestLineReadNumber);
                                    } else {

                                        ErrorAndOutMessages.writeToPPestTable(lineRead, PPestLineReadNumber);

                                    }
                                }//if block

                            }//while
                            //store the last line number so the next cycle continues from the next unread line
                            GblVar.PestOrPPestLogLineStopped = PPestLineReadNumber;
                            // These closes run only when the read loop finishes without an
                            // exception.
                            PPestLogInputStream.close();
                            PPestLogBufferedReader.close();
                            PPestLogInputStreamReader.close();

                        } catch (Exception ex) {//main try -catch
                            System.out.println("Failed to Read Or Display the Data Read from  the PPestLogFile  " + ex.toString());

                            // Any failure, such as a missing log file, cancels the timer, so
                            // reading stops until this method is called again.
                            ProcessesAndServices.stopPestOrPPestReaderTimer();
                        }
                    }

                });

            }
        }, delay, period);
    }//mathod readLogFile

    // ----------------------------------------------------------
    // start slaves
    //-----------------------------------------------------------
    public static void startSlaves(int numSlavesToStart) {
        Integer ii = 0;
        Integer iii = 0;
        try {

            // A negative count throws here and is caught below. A count of 0 starts nothing but
            // still replaces the global arrays with empty ones.
            ProcessBuilder[] slavesPB = new ProcessBuilder[numSlavesToStart];

            GblVar.PslavesProcess = new Process[numSlavesToStart];
            GblVar.slaveOutputGobbler = new ProcessGobbler[numSlavesToStart];
            OutputStream[] stdin = new OutputStream[numSlavesToStart];
            BufferedWriter[] writer = new BufferedWriter[numSlavesToStart];

            String pslaveName;
            String modelName;
            if (GblVar.CurrentOs == 0) {
                pslaveName = "pslave.exe";
                modelName = "implicit_all_central_disp_upstream_adv.exe \n";
            } else if (GblVar.CurrentOs == 1) {
                pslaveName = "pslaveM";
                modelName = "implicit_all_central_disp_upstream_advM\"\n";
            } else if (GblVar.CurrentOs == 2) {
                pslaveName = "pslaveL";
                modelName = "implicit_all_central_disp_upstream_advL\"\n";
            } else {
                pslaveName = "pslave.exe";
                modelName = "implicit_all_central_disp_upstream_adv.exe \n";

                ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
            }

            for (ii = 0; ii < numSlavesToStart; ii++) {
                //the sub folders arenamed with numbering startingf from 1 and not from 0 as normal
                iii = (ii) + 1;
                slavesPB[ii]
                        = new ProcessBuilder(GblVar.dirr + GblVar.sep + "Execution_Dir" + GblVar.sep + iii.toString() + GblVar.sep + pslaveName);
                slavesPB[ii].directory(new File(GblVar.dirr + GblVar.sep + "Execution_Dir"
                        + GblVar.sep + iii.toString() + GblVar.sep));
                slavesPB[ii].redirectErrorStream(true);

                GblVar.PslavesProcess[ii] = slavesPB[ii].start();

                //Opens the STDIN of above Process to write in to it
                stdin[ii] = GblVar.PslavesProcess[ii].getOutputStream();
                writer[ii] = new BufferedWriter(new OutputStreamWriter(stdin[ii]));

                //writes the model command to the slave child STDIN 
                writer[ii].write("\"" + GblVar.dirr + GblVar.sep + "Execution_Dir"
                        + GblVar.sep + iii.toString() + GblVar.sep + modelName);
                writer[ii].flush();
                // Closing the writer also closes the slave's stdin, so the single model command is
                // the only input the slave gets.
                writer[ii].close();

                //create new gobbler thread for each salve process
                GblVar.slaveOutputGobbler[ii] = new ProcessGobbler(GblVar.PslavesProcess[ii].getInputStream(), System.out);
                // The gobbler drains the slave's merged output to System.out. Without it the slave
                // could block once its output pipe fills.
                GblVar.slaveOutputGobbler[ii].start();

            }//for each slave

        } catch (Exception ex) {//failed to start the Pslave 
            // ii tells which slave failed. Slaves started before it keep running, and the later
            // array entries stay null, which the kill methods tolerate by catching
            // NullPointerException.
            System.out.printf("Error when starting the Pslave process:  " + ii.toString() + ex.toString());

        }//try -catch 

    }

    //------------------------------------------
    // start The Pest Interface process
    //----------------------------------------
    public static boolean startPestInterface() {
        //-------------------start the Pest Interface prcoess 

        try {
            if (GblVar.CurrentOs == 0) {
                GblVar.pestInterfName = "Pest_Interface.exe";
            } else if (GblVar.CurrentOs == 1) {
                GblVar.pestInterfName = "Pest_InterfaceM";
            } else if (GblVar.CurrentOs == 2) {
                GblVar.pestInterfName = "Pest_InterfaceL";
            } else {
                GblVar.pestInterfName = "Pest_Interface.exe";
                ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
            }

            ProcessBuilder pestInterf
                    = new ProcessBuilder(GblVar.dirPestInter + GblVar.pestInterfName);
            pestInterf.directory(new File(GblVar.dirPestInterWorking));
            pestInterf.redirectErrorStream(true);

            GblVar.PestInterfaceProcess = pestInterf.start();
            //create new gobbler thread for this process 
            GblVar.pInterfaceOutputGobbler = new ProcessGobbler(GblVar.PestInterfaceProcess.getInputStream(), System.out);
            GblVar.pInterfaceOutputGobbler.start();
            // The result of waitFor is ignored. The method returns true after at most 1 s whether
            // the process is still running or has already exited.
            GblVar.PestInterfaceProcess.waitFor(1000, TimeUnit.MILLISECONDS);

            return true;
        } catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Error found when starting the Pest Interface Process!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            return false;

        }

        //-------------end start the Pest Interface prcoess 
    }

    //--------------------------------------------------------------------------------------------------------
    //-- Shutdown the Pest or PPest process and its log reader
    //------------------------------------------------------------
    public static boolean KillPestOrPPestProcess() {

        boolean isPPestDead = true;
        try {

            // A NullPointerException means no process was started. It is swallowed and the method
            // still returns true, but the timer stop on the next line is then skipped.
            GblVar.PestOrPPestProcess.destroy();
            stopPestOrPPestReaderTimer();
        } catch (java.lang.NullPointerException n) {

        } catch (Exception ex) {
            isPPestDead = false;
            ErrorAndOutMessages.writeToSystemOut("Failed to shutdown the PPestProcess");
            ErrorAndOutMessages.writeToSystemOut("Internal Error Found: " + ex.toString());
        }//try catch
        return isPPestDead;
    }

    //-------------------------------------------------------------------------------------------------------------------------
    //-- Shutdown  Pslave and its reader/gobbler  
    //-------------------------------------------------------------------------------------------------------------------------
    public static boolean killPslaves() {

        boolean ArePslavesDead = true;
        // The loop bound is numSlavesToStartG, not the array length. An index past the arrays is
        // caught by the generic handler and reported as failure.
        for (int i = 0; i < GblVar.numSlavesToStartG; i++) {
            //kill set of slaves

            try {
                // The gobbler is interrupted before its slave is destroyed. Each step has its own
                // try, so a failure in one does not skip the other.
                GblVar.slaveOutputGobbler[i].interrupt();
            } catch (java.lang.NullPointerException n) {

            } catch (Exception ex) {
                ArePslavesDead = false;
                System.out.printf("Failed to shutdown the  Pslave's readers.");
                System.out.printf("Internal Error found: " + ex.toString());
            }
            try {
                GblVar.PslavesProcess[i].destroy();
            } catch (java.lang.NullPointerException n) {

            } catch (Exception ex) {
                ArePslavesDead = false;
                System.out.printf("Failed to shutdown the Pslaves Processes.");
                System.out.printf("Internal Error found: " + ex.toString());
            }
        }
        return ArePslavesDead;
    }

    //-------------------------------------------------------------------------------------------------------------------------
    //-- Shutdown  Pest interface 
    //-------------------------------------------------------------------------------------------------------------------------
    public static boolean KillPestInterface() {

        boolean isPestInterfaceDead = true;
        try {

            // If no process exists, the NullPointerException also skips the interrupt of the
            // gobbler.
            GblVar.PestInterfaceProcess.destroy();
            GblVar.pInterfaceOutputGobbler.interrupt();
        } catch (java.lang.NullPointerException n) {

        } catch (Exception ex) {
            isPestInterfaceDead = false;
            ErrorAndOutMessages.writeToSystemOut("Failed to shutdown the PestInterface Process");
            ErrorAndOutMessages.writeToSystemOut("Internal Error Found: " + ex.toString());
        }//try catch
        return isPestInterfaceDead;
    }
    //-------------------------------------------------------------------------------------------------------------------------
    //-- End Shutdown Pest Interface  
    //-------------------------------------------------------------------------------------------------------------------------         

    //------------------------------------------------------------------------
    //-- Stop  the PestOrPPest logReader timer 
    //-- that reads the logFile
    //------------------------------------------------------------------------
    public static boolean stopPestOrPPestReaderTimer() {
        boolean PPestTimerStopped = true;
        try {
            // Cancelling an already cancelled Timer does nothing. A timer that was never created
            // is caught as a NullPointerException and still counts as stopped.
            GblVar.PestOrPPestReaderTimer.cancel();
            PPestTimerStopped = true;
        } catch (java.lang.NullPointerException n) {

        } catch (Exception e) {
            //could not stop the  log reader timer
            System.out.printf("Failed to Properly stop the PPestlogReader " + e.toString());
            System.out.printf("Please save your work and restart the RenriDex");
            PPestTimerStopped = false;
        }
        return PPestTimerStopped;
    }
//-------------------------------------------------
//----end stop the Readers
//---------------------------------------------------

    //------------------------------------------------------------------------
    //-- kill all left over Pest, PPest and Pslave processes
    //------------------------------------------------------------------------ 
    // creates a   task list 
    // reads the task list line by line and decides if the  Pslaves
    // and PPest or Pest Processes are still activ
    public static boolean cleanPslaveAndPPestLeftOversAllOs(boolean singlePest) {
        boolean successfull = true;
        if (GblVar.CurrentOs == 0) {//windows

            successfull = cleanPslaveAndPPestLeftOversWin(singlePest);

        } else if (GblVar.CurrentOs == 1) {//OS X

            successfull = cleanPslaveAndPPestLeftOversMac(singlePest);
        } else if (GblVar.CurrentOs == 2) {//linux

            // Linux uses the same ps and killall route as OS X; the process names are chosen there
            // by OS code.
            successfull = cleanPslaveAndPPestLeftOversMac(singlePest);
        } else {// in case the OS wasnt recognized perform the windwos checking
            successfull = cleanPslaveAndPPestLeftOversWin(singlePest);
            ErrorAndOutMessages.writeToSystemOut("Current os wasnt recognized properly. Default windows OS will be used instead!");
        }
        return successfull;
    }

    public static boolean cleanPslaveAndPPestLeftOversWin(boolean singlePest) {

        // Slaves are killed before the parallel master. Any failed step returns false at once and
        // skips the remaining steps.
        if (singlePest == false) {//parallel fitting mode: kill any left over pslave and ppest processes
            String PPestProcessName = "ppest.exe";
            String PslaveProcessName = "pslave.exe";
            int[] numberProcessFound = new int[2];
            try {
                numberProcessFound[0] = isProcessRunningWin(PslaveProcessName);
                // taskkill /IM ends every instance with that image name, so the first call already
                // kills them all. Later calls in the loop find nothing to kill.
                for (int ir = 1; ir <= numberProcessFound[0]; ir++) {
                    killProcessWin(PslaveProcessName);
                }
            } catch (Exception e) {//in case of error report to the user
                System.out.println("Failed to kill the running " + PslaveProcessName);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart you Pc ");
                return false;
            }

            try {
                numberProcessFound[1] = isProcessRunningWin(PPestProcessName);
                for (int ir = 1; ir <= numberProcessFound[1]; ir++) {
                    killProcessWin(PPestProcessName);
                }
            } catch (Exception e) {//in case of error report to the user
                System.out.println("Failed to kill the running " + PPestProcessName);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart you Pc ");
                return false;
            }

            //check that no killed process is still running
            try {
                // The recheck runs only when something was found before the kill. Otherwise the
                // method goes straight on and returns true.
                if (numberProcessFound[0] > 0) {//if at least 1  proces
                    numberProcessFound[0] = isProcessRunningWin(PslaveProcessName);
                    if (numberProcessFound[0] != 0) {
                        System.out.println("Pslave Process still running.");
                        return false;
                    }//if to check there are any still running pslave process
                }//if to check if there was  any pslave
                if (numberProcessFound[1] > 0) {//if at least 1 process found
                    numberProcessFound[1] = isProcessRunningWin(PPestProcessName);
                    if (numberProcessFound[1] != 0) {//at least 1 process still running after clean up called 
                        System.out.println("PPest Process still running.");
                        return false;
                    }//if to check if there is any still running ppest process
                }//if to check if there was  any ppest
            } catch (Exception e) {//in case of error report to the user
                System.out.println("PPest and/or Pslave Process still running.");
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart RenriDex ");
                return false;
            }
        } else {//single pest fitting mode: kill any left over pest process
            String PestProcessName = "pest.exe";
            int numberProcessFound;
            try {
                numberProcessFound = isProcessRunningWin(PestProcessName);
                for (int ir = 1; ir <= numberProcessFound; ir++) {
                    killProcessWin(PestProcessName);
                }
            } catch (Exception e) { //in case of error report to the user
                System.out.println("Failed to kill the running " + PestProcessName);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart you Pc ");
                return false;
            }
            //check that the killed process is not running anymore
            try {
                if (numberProcessFound > 0) {//if at least 1 process was found before the kill
                    numberProcessFound = isProcessRunningWin(PestProcessName);
                    if (numberProcessFound != 0) {//there is at least 1 still running after killall was called
                        System.out.println("PPest Process still running.");
                        return false;
                    }

                }
            } catch (Exception e) {//in case of error report to the user
                System.out.println("PPest and/or Pslave Process still running.");
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart RenriDex ");
                return false;
            }

        }

        return true;
    }

//------------------------------------------------------
//IS PROCESS RUNNING
//------------------------------------------------------
    public static int isProcessRunningWin(String processName) throws Exception {
        final String TASKLIST = "tasklist";
        // The whole tasklist output is read until end of stream, which happens when tasklist
        // exits.
        Process runningProcess = Runtime.getRuntime().exec(TASKLIST);
        BufferedReader ProcessReader = new BufferedReader(new InputStreamReader(runningProcess.getInputStream()));

        String line;
        int processNumber = 0;
        // read and check if each line  contains the  name of  process 

        while ((line = ProcessReader.readLine()) != null) {

            // This is a plain substring match on each tasklist line, so a line counts whenever the
            // name appears anywhere in it.
            if (line.contains(processName)) {
                processNumber++;
            }
        }
        // returns the number of lines naming the process, 0 if none is found
        return processNumber;

    }//end isProcessRunning

//------------------------------------------------------
//KILL PROCESS
//------------------------------------------------------
    public static void killProcessWin(String ProcessName) throws Exception {
        final String KILL = "taskkill /f /IM ";

        try {
            // waitFor makes the kill finish before the caller checks the process list again.
            // Failures are printed here rather than thrown, so the callers' catch blocks never see
            // them.
            Runtime.getRuntime().exec(KILL + ProcessName).waitFor();
        } catch (Exception e) {
            System.out.printf("Failed to kill the " + ProcessName + "  process");
        }

    }

    public static boolean cleanPslaveAndPPestLeftOversMac(boolean singlePest) {
        boolean succeded = true;
        if (singlePest == true) {
            // OS code 2 selects the Linux binaries; every other code on this path uses the OS X
            // names.
            String pestPocess = GblVar.CurrentOs == 2 ? "pestL" : "pestM";
            int numberProcessFound;
            try {
                numberProcessFound = isProcessRunningMac(pestPocess);
                // killall ends every process with that name in one call, so no per-process loop is
                // needed here.
                if (numberProcessFound > 0) {
                    killProcessMac(pestPocess);
                }
            } catch (Exception e) {
                System.out.println("Failed to kill the running "
                        + pestPocess);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current"
                        + " work and restart you Pc ");
                return false;

            }
            // When nothing was found before the kill, this block is skipped and the method returns
            // true at the end.
            try {//check if the pest is still running after the kill
                if (numberProcessFound > 0) {
                    numberProcessFound = isProcessRunningMac(pestPocess);
                    if (numberProcessFound == 0) {
                        return succeded;
                    } else {
                        System.out.println("Pest Process still running.");
                        return false;

                    }
                }
            } catch (Exception e) {
                System.out.println("PPest and/or Pslave Process"
                        + " still running.");
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work"
                        + " and restart RenriDex ");
                return false;
            }
        } else {
            String ppestProcess = GblVar.CurrentOs == 2 ? "ppestL" : "ppestM";
            String pslaveProcess = GblVar.CurrentOs == 2 ? "pslaveL" : "pslaveM";
            int[] numberProcessFound = new int[2];

            try {
                numberProcessFound[0] = isProcessRunningMac(pslaveProcess);
                if (numberProcessFound[0] > 0) {
                    killProcessMac(pslaveProcess);
                }
            } catch (Exception e) {
                System.out.println("Failed to kill the running " + pslaveProcess);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart you Mac");
                return false;
            }

            try {
                numberProcessFound[1] = isProcessRunningMac(ppestProcess);
                if (numberProcessFound[1] > 0) {
                    killProcessMac(ppestProcess);
                }
            } catch (Exception e) {
                System.out.println("Failed to kill the running " + ppestProcess);
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart you Mac ");
                return false;
            }
            //check that no killed process is still running
            try {
                if (numberProcessFound[0] > 0) {
                    numberProcessFound[0] = isProcessRunningMac(pslaveProcess);
                    if (numberProcessFound[0] != 0) {
                        System.out.println("Pest Process still running.");
                        return false;
                    }

                }

            } catch (Exception e) {
                System.out.println("PPest and/or Pslave Process still running.");
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart RenriDex ");
                return false;
            }
            try {
                // Returning true here happens only after the master process check passes. The
                // slave check above must already have returned false if slaves were still running.
                if (numberProcessFound[1] > 0) {
                    numberProcessFound[1] = isProcessRunningMac(ppestProcess);
                    if (numberProcessFound[1] == 0) {
                        return succeded;
                    } else {
                        System.out.println("Pest Process still running.");
                        return false;
                    }

                }

            } catch (Exception e) {
                System.out.println("PPest and/or Pslave Process still running.");
                System.out.println("System Error Found " + e.toString());
                System.out.println("Please try again or  save any current work and restart RenriDex ");
                return false;
            }
        }
        return succeded;
    }

//------------------------------------------------------
//is process running
//------------------------------------------------------
    public static int isProcessRunningMac(String processName) throws Exception {
        // The pipeline needs a shell, hence /bin/sh -c. grep -w matches the name only as a whole
        // word, and grep -v removes the grep command's own line from the count.
        String[] TASKLIST2 = {"/bin/sh", "-c", "ps -ax | grep -w   "
            + processName + " | grep -v \"grep\" "};
        Process runningProcess = Runtime.getRuntime().exec(TASKLIST2);
        BufferedReader ProcessReader = new BufferedReader(new InputStreamReader(runningProcess.getInputStream()));

        String line;
        int processNumber = 0;
        // read and check if each line  contains the  name of  process 

        while ((line = ProcessReader.readLine()) != null) {

            if (line.contains(processName)) {
                processNumber++;
            }
            // Every matching ps line is echoed to stdout, whether or not it is counted.
            System.out.println(line);
        }

        // returns the number of lines naming the process, 0 if none is found
        return processNumber;

    }

    public static void killProcessMac(String ProcessName) throws Exception {
        String kill = "killall ";
        try {
            Runtime.getRuntime().exec(kill + ProcessName).waitFor();
        } catch (Exception e) {
            System.out.printf("Failed to kill the " + ProcessName + " process");
        }
    }

    public static boolean givePermssions() throws Exception {
        try {

            // The mode is applied recursively to the whole execution folder.
            String commandPerm = "chmod -R 775  ";

            // exec is not waited on, so true means only that chmod was launched, not that it
            // succeeded.
            Runtime.getRuntime().exec(commandPerm + GblVar.dirOfExecution_Dir);
            return true;

        } catch (Exception e) {

            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to give execution permssions to the Pest related files");
            ErrorAndOutMessages.writeToSystemOut("Please read the RenriDex++ documnetation "
                    + " of how to do it manually");
            ErrorAndOutMessages.writeToSystemOut("Original Erorr: " + e.toString());

            return false;
        }

    }
}//public class
