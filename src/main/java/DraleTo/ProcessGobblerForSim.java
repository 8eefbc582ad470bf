/*
 * Reads a simulation process's output line by line on its own thread and turns it into
 * progress-bar updates and warning messages, handing each screen change to the JavaFX thread with
 * Platform.runLater. Each line has its whitespace stripped; a numeric line moves the bar through
 * updateProgressBar, while a line naming Image, DLSODA or Warning starts collecting the rest of
 * the stream as one warning text. At end of stream the simple process is stopped if it is still
 * flagged active, and the simulation results are shown. Read failures are reported and also stop
 * the simple process.
 */
package DraleTo;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javafx.application.Platform;

import misc.GblVar;

public class ProcessGobblerForSim extends Thread {

    InputStream InStream;
    PrintStream OutStream;
    /**
     * lineReadString holds the current line with whitespace removed and templineReadString the
     * same line as read, so the Image check and the warning text use the raw form.
     */
    String lineReadString;
    String templineReadString = "";
    /**
     * Accumulates the warning text, starting from the raw line that triggered it.
     */
    String tempLine = "";

    public ProcessGobblerForSim(InputStream InputStream, PrintStream OutPutStream) {
        InStream = InputStream;
        OutStream = OutPutStream;
    }

    //run method
    @Override
    public void run() {
        try {
            BufferedReader myBufferedReader = new BufferedReader(new InputStreamReader(InStream));

                    // the model's output is read here, on the gobbler thread; only what touches the screen goes to the FX thread
                    try {
                        // Both fields take the same line; the loop ends when readLine returns null
                        // at the end of the process output.
                        while ((lineReadString = templineReadString = myBufferedReader.readLine()) != null) {

                            // Removing all whitespace lets a line such as " 42.5 " parse as 42.5
                            // and turns blank lines into empty strings.
                            lineReadString = lineReadString.replaceAll("\\s+", "");

                            // Blank or whitespace-only lines produce no progress update.
                            if (lineReadString.isEmpty()) {
                                continue;
                            }
                            // The Image test runs on the raw line, the other two tests on the
                            // stripped one.
                            if (templineReadString.contains("Image") || lineReadString.contains("DLSODA") || lineReadString.contains("Warning")) {
                                ErrorAndOutMessages.writeToSystemOut("Warning: Numerical errors were found during the numerical simulation. The exact message is this: ");

                                tempLine = templineReadString;
                                // This inner loop reads to the end of the stream, so once a
                                // warning is seen no further progress values are parsed, and
                                // lineReadString is null when it exits.
                                while ((lineReadString = myBufferedReader.readLine()) != null) {
                                    // progress values are left out of the collected warning text
                                    if (lineReadString.contains("10") || lineReadString.contains("20") || lineReadString.contains("30") || lineReadString.contains("40") || lineReadString.contains("50") || lineReadString.contains("60") || lineReadString.contains("70") || lineReadString.contains("80") || lineReadString.contains("90") || lineReadString.contains("95") || lineReadString.contains("99") || lineReadString.contains("100") || lineReadString.contains("110")) {
                                        continue;
                                    }
                                    // Kept lines are joined with a space and a newline, e.g.
                                    // "Warning A" followed by "at t=3" gives "Warning A \nat t=3".
                                    tempLine = tempLine + " \n" + lineReadString;
                                }

                                // Snapshots the collected text into a local so the FX-thread
                                // lambda sees this value even if the field changes later.
                                final String warningText = tempLine;
                                Platform.runLater(() -> {
                                ErrorAndOutMessages.writeToSystemOut(warningText);

                                ErrorAndOutMessages.writeToSystemOut("Warning numerical errors encountered during numerical simulation!");
                                ErrorAndOutMessages.writeToSystemOut("Please try again with different parameters or different time and coordinate values!");
                                });

                            }
                            // After a warning block this is null; updateProgressBar then fails to
                            // parse it and returns true, so the bar does not change and no error
                            // is reported.
                            final String progressLine = lineReadString;
                            Platform.runLater(() -> {
                                // A false result means setting the controls threw, so the process
                                // is stopped.
                                if (!updateProgressBar(progressLine)) {
                                    ErrorAndOutMessages.writeToSystemOut("Failed to upgrade progress bar!");
                                    Simple_Process.TerminateSimpleProcess();
                                }
                            });
                        }

                        // Queued once after end of stream, behind all earlier runLater updates, so
                        // the final screen work follows the last progress change; a failure to
                        // show the results is only reported.
                        Platform.runLater(() -> {
                        if (GblVar.simpleSimulationIsActive) {
                            Simple_Process.TerminateSimpleProcess();
                        }
                        if (!Simple_Process.readPrintOutSimulation()) {
                            ErrorAndOutMessages.writeToSystemOut("Failed showing the results of simulation!");
                        }
                        });
                    } catch (Exception e) {
                        // Read failures are reported on the FX thread and stop the simple process
                        // there.
                        Platform.runLater(() -> {
                        ErrorAndOutMessages.writeToSystemOut("Internal Error: couldn't Create the Process Readers. Processes will fail. Please Restart RenriDex after you save you current Work ");
                        ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
                        Simple_Process.TerminateSimpleProcess();
                        });
                    }

        } catch (Exception ex) {
            // Failures outside the inner try are written to standard error, and the process is
            // stopped directly from this thread.
            System.err.println("Internal Error: couldn't Create the Process Readers. Processes will fail. Please Restart RenriDex after you save you current Work ");
            System.err.println("Original error: " + ex.toString());

            Simple_Process.TerminateSimpleProcess();
        }

    }///end of run method

    /**
     * Maps a stripped output line to the progress bar and its label. Returns true for lines that
     * are not numbers or that fall outside 0 to 100, and false only when updating the controls
     * throws. It is called through Platform.runLater, so the JavaFX controls are changed on the FX
     * thread.
     */
    private boolean updateProgressBar(String lineReadString) {

        double progressdbl;
        try {
            try {
                progressdbl = Double.parseDouble(lineReadString);
            } catch (Exception e) {
                // Non-numeric lines, including null, are not progress values and count as success.
                return true;
            }

            // Below 20 the bar moves in fixed steps: 7.3 shows 5%, 12 shows 10% and 17.9 shows
            // 15%.
            if ((progressdbl >= 0 && progressdbl < 10)) {
                SampleController.progressBarSimul_st.setProgress(0.05);
                SampleController.progressLabel_st.setText("5%");
            } else if ((progressdbl >= 10 && progressdbl < 15)) {
                SampleController.progressBarSimul_st.setProgress(0.1);
                SampleController.progressLabel_st.setText("10%");
            } else if ((progressdbl >= 15 && progressdbl < 20)) {
                SampleController.progressBarSimul_st.setProgress(0.15);
                SampleController.progressLabel_st.setText("15%");
            } else if ((progressdbl >= 20 && progressdbl < 30)) {
                // From 20 up to just below 100 the bar follows the value, e.g. 42.7 gives 0.427
                // and the label "42%", since the int cast truncates.
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 30 && progressdbl < 40)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 40 && progressdbl < 50)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 50 && progressdbl < 60)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 60 && progressdbl < 70)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 70 && progressdbl < 80)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 80 && progressdbl < 90)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl >= 90 && progressdbl < 100)) {
                SampleController.progressBarSimul_st.setProgress(progressdbl / 100);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
            } else if ((progressdbl == 100)) {
                SampleController.progressBarSimul_st.setProgress(1.00);
                SampleController.progressLabel_st.setText(String.format("%d", (int) progressdbl) + "%");
                SampleController.statusLabel_st.setText("Simulation Finished!");
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: couldn't Create the Process Readers. Processes will fail. Please Restart RenriDex after you save you current Work ");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());

            // The caller treats false as fatal and stops the simple process.
            return false;
        }
        return true;
    }///end of updateprogressbar

}///end of class
