package FenleRex;

import LorvaTec.Graph;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;

import misc.FormattingNumbers;
import misc.GblVar;
import misc.ParseToDouble;

/**
 * Polls the TotalRuns file while a fitting runs, graphs each complete simulation block and fills
 * the Tab1 parameter fields. All state kept between polls lives in GblVar.
 */
public final class ReadTotalRunsFileAndGraph {

    //the totalRunsFileReader is a timer running in 2 seconds intervals
    public static void ReadTotalRunsAndGraphWithTimer() {

        GblVar.totalRunsReaderTimer = new Timer();
        // First read 2.5 s after start, then every 2 s at a fixed rate.
        long delay = 2500;  //2.5 seconds delay before the first read
        long period = 2000;  //every 2 seconds, read TotalRuns file again.
        // Cleared at start; only a successful read sets it true again.
        GblVar.ContinuePossible = false;
        GblVar.finalTotalRunsDone = new AtomicBoolean(false);
        GblVar.totalRunsReaderTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Each tick only posts work to the JavaFX application thread, so file reading,
                // charting and text field updates all run there one after another. Cancelling the
                // timer does not remove ticks already posted.
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The experimental data are graphed once, on the first tick, before
                            // any simulated curve is drawn.
                            if (GblVar.firstTimeGraph.get()) {
                                SampleControllerReducer.graphExpDataFoundOnTheFititngTab();
                                GblVar.firstTimeGraph.set(false);
                            }

                            // A false result ends the fitting and blocks continuing; true means
                            // keep polling.
                            if (!ReadTotalRunFile()) {

                                System.out.println("The reading of the totalRunsFile Failed.");
                                SampleControllerReducer.TerminateFitting();
                                GblVar.ContinuePossible = false;

                            }

                        } catch (Exception ex) {
                            System.out.println("The reading of the totalRunsFile Failed. The timer failed to start  " + ex.toString());
                            SampleControllerReducer.TerminateFitting();
                        }
                    }//end run()
                });
            }

        }, delay, period);

    }//end ReadTotalRunsAndGraphWithTimer

    //the Totalruns file reader timer needs to be stoped
    public static boolean stopTotalRunsReaderTimer() {
        // Starts true, so a timer that was never created (NullPointerException below) counts as
        // stopped. Only another failure from cancel gives false.
        boolean totalRunsTimerStopped = true;
        try {
            GblVar.totalRunsReaderTimer.cancel();
            totalRunsTimerStopped = true;
        } catch (NullPointerException ex) {
            //the timer was never created. We just exit without reporting fault
        } catch (Exception ex) {
            System.out.printf("Failed to Properly stop the PPestlogReader " + ex.toString());
            System.out.printf("Please save your work and restart the RenriDex");
            totalRunsTimerStopped = false;
        }
        return totalRunsTimerStopped;
    }

    //Reads the totalRuns1.txt file
    //and graphs the data found.
    //After we read and graph the lines read we keep the line number read in
    //lineReadTotalRunsFile, and we resume reading from there.
    public static boolean ReadTotalRunFile() {

        // Returns true to keep polling and false to end the fitting. Every call reopens the file
        // and resumes after GblVar.lineReadTotalRunsFile lines.
        String LineRead = null;  //line read in the file
        double SimulationTime = 0d;  //time of simulation as number
        int expNum = 0;  //number of data found in the file as number
        int ir = 0;  //counter on the number of data read
        int numOfSimFoundAtThisRead = 0;

        double Dx = 0d;

        double R1 = 0d;
        double R2 = 0d;
        double Kirr = 0d;
        double U = 0d;
        double tp = 0d;
        double th = 0d;
        double l2 = 0d;
        double CoDummy = 0d;
        boolean tab1UpdatedCorrectly = true;
        double txC[][] = null;
        double temptxC = 0d;
        //space separators, one or more spaces, this is a regular expression
        String charSeparators = "\\s+";
        String[] ValuesRead = null;

        //Structure of a simulation block in the TotalRunsfile, as read below
        //***New Simulation***
        // NbData (the number of (t,tc) pairs)
        // Sample name
        // MPest Comment 0
        // a value line (read but not used)
        // then a comment line followed by a value line for each of
        // Dx, R1, R2, Kirr, U, tp, th, l2 (Ecd), Co_dummy
        // five header/comment lines
        // NbData lines with three values each
        //***New Simulation***
        //...next set of data here
        if (GblVar.StopFittingPressed) {
            // Stop was pressed; returning false makes the timer callback terminate the fitting.
            return false;
        }
        try {
            //opening the file from the beginning 
            GblVar.totalRunsFile = new File(GblVar.fileTotalRunsFile); 
            // Before the file exists there is nothing to read. True keeps polling and leaves the
            // saved line count unchanged.
            if (GblVar.totalRunsFile.exists() == false) {
                //the file is not created yet
                return true;
            } else {
                GblVar.totalRunsFile.setWritable(true);
                GblVar.totalRunsFile.setReadable(true);
            }//end else
        }//end try
        //if file open has failed
        catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Error found when opening thte PPestlog.txt");
            ErrorAndOutMessages.writeToSystemOut("Original Error : " + ex.getMessage());
            return false;
        }
        // Cleared on every call so that only this call's check of TracerFit.rec can set it.
        GblVar.FinishedFitting = false;
        try {
            // A new reader is opened on each call and kept in GblVar so TotalRunsFileFileDelete
            // can close it.
            GblVar.PPestTotalRunsStream = new FileInputStream(GblVar.totalRunsFile);
            GblVar.PPestTotalRunsStreamReader = new InputStreamReader(GblVar.PPestTotalRunsStream);
            GblVar.PPestTotalRunsBufNumReader = new LineNumberReader(GblVar.PPestTotalRunsStreamReader);
            //setting the stream to the latest not already read line. 
            int i = 0;
            try {

                // Skips lines handled by earlier calls. If the file is now shorter than the saved
                // count, the loop stops at end of file and the while below reads nothing.
                for (i = 0; i < GblVar.lineReadTotalRunsFile; i++) {
                    if (GblVar.PPestTotalRunsBufNumReader.readLine() == null) {
                        //we have reached the end of file before the last read line.
                        //no new data
                        break;

                    }
                }
                System.err.println("Current Starting line in TotalRunsFile is :" + Integer.toString(GblVar.lineReadTotalRunsFile));

            } catch (Exception ex) {
                //reading goes on from the current position
            }

            while ((LineRead = GblVar.PPestTotalRunsBufNumReader.readLine()) != null) {
                // ir is reset on every line, so after the loop it is non-zero only when the file
                // ends on the last data line of a block. Any further line leaves nothing to graph
                // in this call.
                ir = 0;
                // getLineNumber counts the line just read, so minus one makes the next call's skip
                // stop just before it. Example: a header read as the 11th line saves 10, and the
                // next call skips 10 lines and reads that header again.
                GblVar.lineReadTotalRunsFile = GblVar.PPestTotalRunsBufNumReader.getLineNumber() - 1; // a block not yet whole is read again from its header

                //1)  ***New Simulation***
                //  NbData (the number of (t,tc) pairs)
                if (LineRead.indexOf("***New Simulation***") + 1 > 0) {
                    // Counts every block header met in this call, including one whose data turn
                    // out incomplete.
                    numOfSimFoundAtThisRead++;

                    //NbDataLine NbData
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    // All whitespace is removed so a padded count such as " 12 " parses. A missing
                    // or non-integer line throws outside the inner retry and goes to the general
                    // catch below.
                    LineRead = LineRead.replaceAll("\\s+", "");

                    expNum = Integer.parseInt(LineRead);

                    // Rows 0, 1 and 2 hold the first, second and third value of each data line. A
                    // count of 0 gives empty rows, and a negative count throws.
                    txC = new double[3][expNum];

                    // Sample name
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    //    MPest Comment 0
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    // (N)nt (w2nt) 
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    // Parsed, but the result is not kept.
                    ParseToDouble.parse(LineRead);

                    //Dx (the precipitation of the stickers per site) #
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //Dx the prec..
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    Dx = ParseToDouble.parse(LineRead);

                    // R1 (the half-length of the chains)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //R1 the ...
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    R1 = ParseToDouble.parse(LineRead);

                    // R2 (the half number of sites)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //R2 thehalf nu
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    R2 = ParseToDouble.parse(LineRead);

                    // Kirr (the irreversible binding constant, same as Keq=Kirr)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //Kirr the erre..
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    Kirr = ParseToDouble.parse(LineRead);

                    //U (the binding energy for the stickers in term of k B T)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //U k B...
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    U = ParseToDouble.parse(LineRead);

                    //tp (or  tau_p)  (the bond lifetime)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //tp the bond...
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    tp = ParseToDouble.parse(LineRead);

                    //th (or  tau_h)  ( the hopping time)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //th the
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    th = ParseToDouble.parse(LineRead);

                    //Ecd/kBT  (the binding energy of a complex ligand-Ecd)
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    // Ecd (or l2)=
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    l2 = ParseToDouble.parse(LineRead);

                    //[Co]_dummy (histor concentration)=
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //CoDummy=
                    LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                    CoDummy = ParseToDouble.parse(LineRead);

                    //time   Norsim   Ndata   Error
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //without comment - (t),(tc),errort
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //Col Head
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //header line
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //header line
                    GblVar.PPestTotalRunsBufNumReader.readLine();

                    //prepare to read t_exp  c_exp  ct_exp  (ct_simuo so error)
                    ir = 0;

                    // A data line not yet written (null) or with fewer than three fields throws
                    // here. The saved line count still points to this block's header, so the next
                    // tick reads the whole block again.
                    try {
                        //read expNum data lines
                        while (ir < expNum) {
                            ir = ir + 1;

                            //read the TotalRunsFile data. each data line has 3 values
                            LineRead = GblVar.PPestTotalRunsBufNumReader.readLine();

                            //eleminate the leadin/lasting spaces
                            LineRead = LineRead.trim();

                            // Trimmed first so a leading space does not produce an empty first
                            // field.
                            ValuesRead = LineRead.split(charSeparators);

                            ParseToDouble.parse(ValuesRead[0]);

                            //move the three values to their rows
                            txC[0][ir - 1] = ParseToDouble.parse(ValuesRead[0]);

                            txC[1][ir - 1] = ParseToDouble.parse(ValuesRead[1]);

                            txC[2][ir - 1] = ParseToDouble.parse(ValuesRead[2]);

                        }
                        //record where we have read to. When we come back we 
                        //start from this line
                        GblVar.lineReadTotalRunsFile = GblVar.PPestTotalRunsBufNumReader.getLineNumber();

                    } //data not fully available yet. Will try next time
                    catch (Exception ex) {
                        GblVar.PPestTotalRunsStream.close();
                        GblVar.PPestTotalRunsStreamReader.close();
                        GblVar.PPestTotalRunsBufNumReader.close();

                        return true;

                    }
                }//end if new simulation found
            }

            // Checked on every call, even when no new block was found.
            GblVar.FinishedFitting = readTracerFitRecFile.readTracerFitRecFileGetEnd();

            //only if File is fully read and there is no exception in reading it
            //close the reader and stop the timer
            if ((GblVar.FinishedFitting == true) & (GblVar.ExceptionFoundInReadingTracerfitRec == false)) {
                // A finished fitting still graphs the block completed in this call before
                // terminating.
                if (ir != 0) {
                    Graph.createSplineChart(txC);

                    tab1UpdatedCorrectly = updateTab1Pars(Dx, R1, R2, Kirr, U, tp, th, l2, CoDummy);
                    // Advances by every block header found in this call, though only the last
                    // block is charted. Example: two new blocks move the ID from 5 to 7.
                    GblVar.historyGraphID = numOfSimFoundAtThisRead + GblVar.historyGraphID;

                    SampleController.historyTextField_st.setText(String.valueOf(GblVar.historyGraphID));
                }

                SampleControllerReducer.TerminateFitting();

                GblVar.PPestTotalRunsStream.close();
                GblVar.PPestTotalRunsStreamReader.close();
                GblVar.PPestTotalRunsBufNumReader.close();

                return true;
            }//end FinishedFitting check
            else if (GblVar.FinishedFitting == true & GblVar.ExceptionFoundInReadingTracerfitRec == true) {
                GblVar.PPestTotalRunsStream.close();
                GblVar.PPestTotalRunsStreamReader.close();
                GblVar.PPestTotalRunsBufNumReader.close();
                SampleControllerReducer.TerminateFitting();
                return false;
            }

            //if we have x-y data then we chart it
            //if so then there is new data 
            if (ir == 0) {
                return true; //we exit here. This goes to Timer as true, this means keep the timer looping
            }

            //now lets graph the data received
            Graph.createSplineChart(txC);

            //update the Tab1 parameters
            tab1UpdatedCorrectly = updateTab1Pars(Dx, R1, R2, Kirr, U, tp, th, l2, CoDummy);

            if (tab1UpdatedCorrectly == false) {
                GblVar.ContinuePossible = false;
                ErrorAndOutMessages.show("Failed to bring to screen the data read from totalRuns.txt");
                // Thrown to reach the general catch below, which shows the messages and still
                // returns true.
                throw new Exception("Internal Error");
            }

            GblVar.ContinuePossible = true;

            GblVar.historyGraphID = GblVar.historyGraphID + numOfSimFoundAtThisRead;

            SampleController.historyTextField_st.setText(String.valueOf(GblVar.historyGraphID));

        }//end try
        catch (IOException ex) {
            // The same streams are closed again after the catches; closing an already closed
            // reader or stream has no further effect.
            try {
                GblVar.PPestTotalRunsStream.close();
                GblVar.PPestTotalRunsStreamReader.close();
                GblVar.PPestTotalRunsBufNumReader.close();
            } catch (IOException ioe) {
                ErrorAndOutMessages.writeToSystemOut("Failed to close the TotalRuns file. It seem it was never opened");
                return false;
            }

        } catch (Exception ex) {
            ErrorAndOutMessages.show("Failed to properly Read the TotalRuns file.");
            ErrorAndOutMessages.show("The system will try again");

        }

        // Reached after a normal graphing pass as well as after the catches, so every path that
        // did not return earlier closes the streams here.
        try {
            GblVar.PPestTotalRunsStream.close();
            GblVar.PPestTotalRunsStreamReader.close();
            GblVar.PPestTotalRunsBufNumReader.close();
        } catch (Exception ioe) {
            ErrorAndOutMessages.writeToSystemOut("Failed to close the TotalRuns file. It seem it was never opened");
            return false;
        }
        GblVar.ContinuePossible = true;
        return true;
    }// end ReadTotalRunFile

    /**
     * Formats each value with the format string FormattingNumbers picks for it and writes the
     * results to TextField45_st through TextField53_st in argument order. Any exception gives
     * false.
     */
    private static boolean updateTab1Pars(double Dx, double R1, double R2, double Kirr, double U, double tp, double th, double l2, double CoDummy) {
        //take the values of variables and fill in the text boxes for display
        try {
            String strDx = String.format(FormattingNumbers.getFrmtString(Dx), Dx);
            String strR1 = String.format(FormattingNumbers.getFrmtString(R1), R1);
            String strR2 = String.format(FormattingNumbers.getFrmtString(R2), R2);
            String strKirr = String.format(FormattingNumbers.getFrmtString(Kirr), Kirr);
            String strU = String.format(FormattingNumbers.getFrmtString(U), U);
            String strtp = String.format(FormattingNumbers.getFrmtString(tp), tp);
            String strth = String.format(FormattingNumbers.getFrmtString(th), th);
            String strl2 = String.format(FormattingNumbers.getFrmtString(l2), l2);
            String strCoDummy = String.format(FormattingNumbers.getFrmtString(CoDummy), CoDummy);

            //displaying log parameters to T1F2
            SampleController.TextField45_st.setText(strDx);
            SampleController.TextField46_st.setText(strR1);
            SampleController.TextField47_st.setText(strR2);
            SampleController.TextField48_st.setText(strKirr);
            SampleController.TextField49_st.setText(strU);
            SampleController.TextField50_st.setText(strtp);
            SampleController.TextField51_st.setText(strth);
            SampleController.TextField52_st.setText(strl2);
            SampleController.TextField53_st.setText(strCoDummy);

            return true;
        } catch (Exception ex2) {
            ErrorAndOutMessages.writeToSystemOut("Internal error failed to update the Tab1 listed parameters found in TotalRuns file");
            return false;
        }
    }

    /**
     * Closes the shared streams, each in its own try so one failure does not skip the rest. Then
     * it deletes the TotalRuns file with one retry and returns true only when the file is gone.
     */
    public static boolean TotalRunsFileFileDelete() {
        boolean Succeded = false;
        boolean fileStilExists = false;
        try {
            //1. first we try to close all streams that may be still open
            //2. Then we try to delete the file.
            //3. Stil the file may exists. We do a check of this and if yes, we report error and return
            try {
                GblVar.PPestTotalRunsStream.close();
            } catch (Exception ex) {
                ErrorAndOutMessages.show("TotalRuns1.txt failed to close its readers, maybe it was never open");
            }
            try {
                GblVar.PPestTotalRunsStreamReader.close();
            } catch (Exception ex) {
                ErrorAndOutMessages.show("TotalRuns1.txt failed to close its readers, maybe it was never open");
            }
            try {
                GblVar.PPestTotalRunsBufNumReader.close();
            } catch (Exception ex) {
                ErrorAndOutMessages.show("TotalRuns1.txt failed to close its readers, maybe it was never open");
            }
            try {
                GblVar.totalRunsFile = new File(GblVar.fileTotalRunsFile);
                // File.delete reports failure by returning false rather than throwing, so success
                // is judged by exists().
                GblVar.totalRunsFile.delete();
                fileStilExists = GblVar.totalRunsFile.exists();
            } catch (Exception ex) {
                SampleControllerReducer.TerminateFitting();
            }

            if (fileStilExists) {

                GblVar.totalRunsFile = new File(GblVar.fileTotalRunsFile);
                GblVar.totalRunsFile.delete();
                fileStilExists = GblVar.totalRunsFile.exists();
                if (fileStilExists) {
                    System.out.println("TotalRunsFile File couldn't be deleted.");
                    Succeded = false;
                    return Succeded;
                }
            }
            Succeded = true;
        } catch (Exception ex) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to delete the TotalRunsFile");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
            Succeded = false;
        }
        return Succeded;
    }

}
