/*
 * Drives the Simulate job through Simple_Process and ProcessGobblerForSim. The tests run a full
 * model, feed a progress stream, read a print.txt back and stop a running model. setUpSimulateTab
 * points the GblVar paths at the temporary folder and gives SampleController's static fields fresh
 * controls for model 4 at x = 20. The gobbler reads output on its own thread and passes the
 * results to the FX thread. The tests therefore join the gobbler and then run an empty FX task, so
 * that hand-off has finished before they read the labels or the table.
 */
package DraleTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.collections.FXCollections;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.SimulationTableDataModel;
import misc.GblVar;
import renridex.FxTestSupport;
import renridex.SampleController;

/**
 * The Simulate job: Simple_Process writes the simulation input, starts the model found in
 * Execution_Dir/Simple_Simulation (the stand-in in stubs/) and reads its print.txt back into the simulation table.
 */
class SimpleProcessTest {

    @Test
    void simulateFillsTheTableWithABreakthroughCurveThatCarriesTheInjectedMass(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            setUpSimulateTab(dir);
            assertTrue(FxTestSupport.call(Simple_Process::startOrStopSimpleSimulation));
            // Waits until the gobbler has read the model's output to its end; only then can the FX
            // task below be the last one queued.
            GblVar.simpleSimOutPutGobbler.join();
            FxTestSupport.run(() -> { }); // the gobbler hands the end of the run (print.txt read back) to the FX thread

            // C at x = 20 peaks near x/U = 4, and its time integral gives back Mo: m0 U A theta / Mo = 1
            double m0 = 0, peak = 0, peakT = 0;
            // The table has 41 rows, t = 0 to 10 in steps of 0.25. The sum is the trapezoid rule,
            // with half weight on rows 0 and 40.
            for (int i = 0; i < 41; i++) {
                double c = Double.parseDouble(GblVar.simTableDataObs.get(i).getSimC());
                m0 += (i == 0 || i == 40 ? 0.5 : 1) * 0.25 * c;
                if (c > peak) {
                    peak = c;
                    peakT = Double.parseDouble(GblVar.simTableDataObs.get(i).getSimT());
                }
            }
            // With U = 5, the pulse reaches x = 20 at t = 20 / 5 = 4; one time step of 0.25 is
            // allowed either way.
            assertEquals(4, peakT, 0.25);
            // With U = 5, A = 2, theta = 0.4 and Mo = 100, the integral has to be close to 100 /
            // (5 * 2 * 0.4) = 25, within 3 %.
            assertEquals(1, m0 * 5 * 2 * 0.4 / 100, 0.03);
            assertEquals("100%", SampleController.progressLabel_st.getText());
            assertEquals("Simulation Finished!", SampleController.statusLabel_st.getText());
        }
    }

    @Test
    void aProgressLineOfTheRunningModelDoesNotSayTheSimulationFinished(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            setUpSimulateTab(dir);
            FxTestSupport.run(() -> SampleController.statusLabel_st.setText("Simulation Started!"));
            // Gives the gobbler "0" and then "50" as if a model printed them. The label shows the
            // last line read, 50%, and the status keeps its text because neither line ends the
            // run.
            ProcessGobblerForSim gobbler = new ProcessGobblerForSim(new ByteArrayInputStream("0\n50\n".getBytes()), System.out);
            gobbler.start();
            gobbler.join();
            FxTestSupport.run(() -> { });
            assertEquals("50%", SampleController.progressLabel_st.getText());
            assertEquals("Simulation Started!", SampleController.statusLabel_st.getText());
        }
    }

    @Test
    void anOutputOfFewerRowsLeavesNoResultOfThePreviousSimulationInTheTable(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            setUpSimulateTab(dir);
            GblVar.simTableDataObs.forEach(row -> row.setSimC("0.5")); // the previous simulation's results
            // Three header lines are followed by two data rows (NbData 2). Row 1 takes C = 0.1,
            // and rows 2 to 40 must be cleared of the 0.5 set above.
            Files.write(dir.resolve("print.txt"), List.of("model", "NbData 2", "t   x   C", "0   20   0.0", "0.25   20   0.1"));
            assertTrue(FxTestSupport.call(Simple_Process::readPrintOutSimulation));
            assertEquals("0.1", GblVar.simTableDataObs.get(1).getSimC());
            assertEquals("", GblVar.simTableDataObs.get(2).getSimC());
            assertEquals("", GblVar.simTableDataObs.get(40).getSimC());
        }
    }

    @Test
    void secondPressWhileTheModelRunsStopsIt(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            setUpSimulateTab(dir);
            GblVar.maxSubdivisions = 20000; // a run of several seconds
            try {
                assertTrue(FxTestSupport.call(Simple_Process::startOrStopSimpleSimulation));
                Process model = GblVar.SimpleSimulationProcess;
                // the window is not frozen while the model runs: its progress moves on the screen
                String progress = "0%";
                // Polls every 200 ms until the label moves past 0% and 5% or the model ends. The
                // assert after the loop then shows that progress changed while the model was still
                // alive.
                while (model.isAlive() && List.of("0%", "5%").contains(progress)) {
                    Thread.sleep(200);
                    progress = FxTestSupport.call(() -> SampleController.progressLabel_st.getText());
                }
                assertTrue(model.isAlive(), "the model still runs at " + progress);

                // A second call while the run is active stops it. The process and all its
                // descendants must be gone within 10 s, the active flag must be cleared and the
                // button must read "Simulate Data" again.
                assertTrue(FxTestSupport.call(Simple_Process::startOrStopSimpleSimulation));
                assertTrue(model.waitFor(10, TimeUnit.SECONDS));
                assertEquals(List.of(), model.toHandle().descendants().collect(Collectors.toList()));
                assertFalse(GblVar.simpleSimulationIsActive);
                assertEquals("Simulate Data", FxTestSupport.call(() -> SampleController.simulateButton_st.getText()));
            } finally {
                // Restores 200 so the other tests keep their short runs.
                GblVar.maxSubdivisions = 200;
            }
        }
    }

    /** The Simulate tab's fields, rows and files as the Simulate button finds them, for model 4 at x = 20. */
    static void setUpSimulateTab(Path dir) throws Exception {
        // An absolute directory ending in a separator, so file names can be appended to it
        // directly.
        GblVar.dirSimpleSimulator = Paths.get("Execution_Dir", "Simple_Simulation").toAbsolutePath() + File.separator;
        GblVar.dirSimpleSimulatorWorking = dir.toString();
        GblVar.fileSimpleInputTxt = dir.resolve("input.txt").toString();
        GblVar.filePrintTxtPathStr = dir.resolve("print.txt").toString();
        GblVar.Total_Runs_file_dir = "Saved_Simulations" + File.separator + "Total_Runs1.txt";
        GblVar.projectFilePath = dir.resolve("project.txt").toFile();
        GblVar.CurrentOs = 2;
        GblVar.decimalSep = ".";
        GblVar.SimMode = 4; // colloids, instantaneous source: Dx r1 r2 kirr U A theta lambda* Mo
        // In the order given above: Dx 1, r1 0, r2 0, kirr 0, U 5, A 2, theta 0.4, lambda* 0, Mo
        // 100. This is plain advection with some dispersion and no loss, which the mass check
        // relies on.
        String[] pars = {"1", "0", "0", "0", "5", "2", "0.4", "0", "100"};
        GblVar.simTableDataObs = FXCollections.observableArrayList();
        // 41 rows at x = "20" with t = i * 0.25, so the last row is t = 10.0. C starts empty.
        for (int i = 0; i <= 40; i++) {
            GblVar.simTableDataObs.add(new SimulationTableDataModel(i + 1, Double.toString(i * 0.25), "20", ""));
        }
        // Controls are created on the FX thread. TextField28 to TextField36 take the nine
        // parameters in order.
        FxTestSupport.run(() -> {
            TextField[] fields = new TextField[9];
            for (int i = 0; i < 9; i++) {
                fields[i] = new TextField(pars[i]);
            }
            SampleController.TextField28_st = fields[0];
            SampleController.TextField29_st = fields[1];
            SampleController.TextField30_st = fields[2];
            SampleController.TextField31_st = fields[3];
            SampleController.TextField32_st = fields[4];
            SampleController.TextField33_st = fields[5];
            SampleController.TextField34_st = fields[6];
            SampleController.TextField35_st = fields[7];
            SampleController.TextField36_st = fields[8];
            SampleController.simTable_st = new TableView<>(GblVar.simTableDataObs);
            SampleController.simulateButton_st = new Button();
            SampleController.progressBarSimul_st = new ProgressBar();
            SampleController.progressLabel_st = new Label();
            SampleController.statusLabel_st = new Label();
        });
    }
}
