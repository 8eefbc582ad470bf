package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import DraleTo.ProcessesAndServices;
import FenleRex.ReadTotalRunsFileAndGraph;
import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.ResultsOutDataModel;
import misc.GblVar;
import misc.HistoryViewer;
import misc.ResultsSubs;

/**
 * The fit job: PestStartSub runs the Pest_Interface and pest stand-ins of stubs/ on data that the model stand-in made
 * from known parameters, and the Results code reads back estimates near them, within their confidence limits.
 * Then the history of the fit: previous and next (HistoryViewer) step through the runs of Total_Runs1; a run cut
 * short is not shown.
 * A Start or Continue that fails validation leaves its status and Continue as they are.
 */
class PestStartSubFitTest {

    static final String MODEL = "implicit_all_central_disp_upstream_advL";

    //broad pulse (SimMode 1) seen at x = 10 with Dx = 0.5 and U = 2
    static final String[] KNOWN = {"0.5", "0", "0", "0", "2", "2", "0.4", "0", "1"};

    @Test
    void fitOfDataFromKnownParametersGivesThemBackInTheResults(@TempDir Path root) throws Exception {
        Path stubs = Paths.get("stubs").toAbsolutePath(), exec = root.resolve("Execution_Dir");
        List<String> print = dataFromKnownParameters(root);
        Files.createDirectories(exec);
        // Single PEST needs the interface, pest and the model next to each other in Execution_Dir.
        for (String program : List.of("Pest_InterfaceL", "pestL", MODEL)) {
            Files.createSymbolicLink(exec.resolve(program), stubs.resolve(program));
        }

        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            loadViewsAndFillFitTab(print);
            FxTestSupport.run(() -> {
                GblVar.SinglePest = true;
                SampleControllerReducer.PestStartSub();
            });
            waitForTheFitToEnd();
            assertResultsGiveTheKnownValues(print);

            //======history: the run counter and the Graph tab's parameters follow the runs of Total_Runs1======
            List<String> runs = Files.readAllLines(Paths.get(GblVar.fileTotalRunsFile));
            // Each run's block in Total_Runs1 starts at a "***New Simulation***" line.
            List<Integer> blocks = new ArrayList<>();
            for (int i = 0; i < runs.size(); i++) {
                if (runs.get(i).contains("***New Simulation***")) {
                    blocks.add(i);
                }
            }
            // The number of blocks is the number of runs, and so the last run's counter.
            int last = blocks.size();
            assertEquals(String.valueOf(last), FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            List<String> lastFields = graphTabFields();
            //past the last run: refused with the number of runs there are, the last run stays shown
            int messages = GblVar.SystemOutTableDataObs.size();
            FxTestSupport.run(HistoryViewer::readNextHistory);
            assertEquals(String.valueOf(last), FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            assertEquals(lastFields, graphTabFields());
            assertTrue(GblVar.SystemOutTableDataObs.subList(messages, GblVar.SystemOutTableDataObs.size()).stream()
                    .anyMatch(m -> m.getSystemOutString().equals("Max available simulation found: " + last)));
            //previous from run 2 (typed in the counter) shows the first run: the start values
            FxTestSupport.run(() -> SampleController.historyTextField_st.setText("2"));
            FxTestSupport.run(HistoryViewer::readPreviousHistory);
            assertEquals("1", FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            List<String> first = graphTabFields();
            // The first run uses the start values typed into the Fit tab for Dx and U.
            assertEquals(List.of(0.8, 1.5), List.of(Double.parseDouble(first.get(0)), Double.parseDouble(first.get(4))));
            //next shows the second run, PEST's first derivative run: Dx raised, as its block in Total_Runs1 holds it
            FxTestSupport.run(HistoryViewer::readNextHistory);
            assertEquals("2", FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            List<String> second = graphTabFields();
            assertNotEquals(first.get(0), second.get(0));
            // In a block the marker is followed by four lines, then "Slot k =" and its value
            // pairs. Slot k's value sits at offset 4 + 2k: Dx (slot 1) at 6, U (slot 5) at 14.
            assertEquals(Double.parseDouble(runs.get(blocks.get(1) + 6)), Double.parseDouble(second.get(0)), 1e-3);
            assertEquals(Double.parseDouble(runs.get(blocks.get(1) + 14)), Double.parseDouble(second.get(4)), 1e-3);
            //previous from the first run: there is no run 0, the last run is shown
            FxTestSupport.run(() -> SampleController.historyTextField_st.setText("1"));
            // Previous from run 1 returns true and wraps to the last run.
            assertTrue(FxTestSupport.call(HistoryViewer::readPreviousHistory));
            assertEquals(String.valueOf(last), FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            assertEquals(lastFields, graphTabFields());
            //a run whose last data rows are cut off can't be shown, and the read says so
            Files.write(Paths.get(GblVar.fileTotalRunsFile), runs.subList(0, blocks.get(1) - 3));
            FxTestSupport.run(() -> SampleController.historyTextField_st.setText("0"));
            // From counter 0, next reaches the cut run 1 and returns false.
            assertFalse(FxTestSupport.call(HistoryViewer::readNextHistory));
        }
    }

    @Test
    void aRunReadWhileHalfWrittenIsShownOnceWhole(@TempDir Path root) throws Exception {
        // One block laid out as in Total_Runs1, with slot k holding k.5.
        List<String> run = new ArrayList<>(List.of("***New Simulation***", "2", "0.1", "comment", "0"));
        for (int k = 1; k <= 9; k++) {
            run.addAll(List.of("Slot " + k + " =", k + ".5"));
        }
        run.addAll(List.of("Simulated values", "NbData rows follow", "Columns", "(print.txt)", "t   x   C", "2   10   0.1", "3   10   0.2"));
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            Path runs = Paths.get(GblVar.fileTotalRunsFile);
            Files.createDirectories(runs.getParent());
            loadViewsAndFillFitTab(List.of());
            Files.write(runs, run.subList(0, run.size() - 1)); //the model is still writing its last row
            GblVar.StopFittingPressed = false;
            GblVar.lineReadTotalRunsFile = 0;
            // The half-written run is read with no failure. The assertions after the full write
            // show it once whole.
            assertTrue(FxTestSupport.call(ReadTotalRunsFileAndGraph::ReadTotalRunFile));
            Files.write(runs, run);
            assertTrue(FxTestSupport.call(ReadTotalRunsFileAndGraph::ReadTotalRunFile));
            assertEquals("1", FxTestSupport.call(() -> SampleController.historyTextField_st.getText()));
            // Graph field 0 holds slot 1's value, 1.5.
            assertEquals(1.5, Double.parseDouble(graphTabFields().get(0)), 1e-9);
        }
    }

    @Test
    void aPestLeftRunningIsKilledBeforeAFit(@TempDir Path root) throws Exception {
        // A copy of /bin/sleep is named pestL so the cleanup finds it by name. It would sleep 60
        // s, so an exit within 10 s means it was killed.
        Process left = new ProcessBuilder(Files.copy(Paths.get("/bin/sleep"), root.resolve("pestL")).toString(), "60").start();
        int os = GblVar.CurrentOs;
        try {
            GblVar.CurrentOs = 2;
            assertTrue(ProcessesAndServices.cleanPslaveAndPPestLeftOversAllOs(true));
            assertTrue(left.waitFor(10, TimeUnit.SECONDS));
        } finally {
            GblVar.CurrentOs = os;
            // Stops the process if the cleanup did not.
            left.destroy();
        }
    }

    @Test
    void startOrContinueThatFailsValidationKeepsItsStatusAndContinue(@TempDir Path root) throws Exception {
        File project = GblVar.projectFilePath;
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            List<Object> states = FxTestSupport.call(() -> {
                new FXMLLoader(RenriDex.class.getResource("Sample.fxml")).load();
                GblVar.projectFilePath = root.resolve("p.cfit").toFile();
                GblVar.SinglePest = true;
                //an empty Fit tab: Start, and Continue as a stopped fit leaves it, fail validation
                SampleController.startService_st.fire();
                String afterStart = SampleController.statusLabel_st.getText();
                // Continue is enabled as a stopped fit leaves it. The expected false below means
                // it stays enabled after the failed validation.
                SampleController.continueBtn_st.setDisable(false);
                SampleController.continueBtn_st.fire();
                return List.of(afterStart, SampleController.statusLabel_st.getText(), SampleController.continueBtn_st.isDisabled());
            });
            assertEquals(List.of("Validation Failed", "Validation Failed", false), states);
        } finally {
            GblVar.projectFilePath = project;
        }
    }

    /**
     * The model stand-in's print.txt (three header lines, then "t x C" rows) for the KNOWN parameters at twelve
     * times, made in root/data.
     */
    static List<String> dataFromKnownParameters(Path root) throws Exception {
        Path stubs = Paths.get("stubs").toAbsolutePath(), data = root.resolve("data");
        Files.createDirectories(data);
        // The model's input: the nine KNOWN values, each followed by "     !", then the lines it
        // reads as they stand, including the Total_Runs1 path.
        List<String> input = new ArrayList<>(List.of("1"));
        for (String value : KNOWN) {
            input.add(value + "     !");
        }
        input.addAll(List.of("1.86", "0", "1", data.resolve("Total_Runs1.txt").toString(), "1.0E-4  0.0  200   50  !", "t, x"));
        // Times 2..13 at x = 10 give the twelve data rows.
        for (int t = 2; t <= 13; t++) {
            input.add(t + "   10");
        }
        Files.write(data.resolve("input.txt"), input);
        // The model runs in data, so print.txt is written there. Its standard output is discarded.
        new ProcessBuilder(stubs.resolve(MODEL).toString()).directory(data.toFile())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        return Files.readAllLines(data.resolve("print.txt"));
    }

    /**
     * In a start folder: loads the main and Results views and fills the Fit tab as a user does, Dx and U to be fitted
     * from 0.8 and 1.5, the other slots fixed at the KNOWN values, the rows of print as the data.
     */
    static void loadViewsAndFillFitTab(List<String> print) throws Exception {
        Files.write(Paths.get(GblVar.fileInputTpl), Collections.nCopies(17, "0"));
        FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
        FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("ResultsStage.fxml"))::load);
        FxTestSupport.run(() -> {
            GblVar.SimMode = 1;
            for (int k = 0; k < 9; k++) {
                boolean fitted = k == 0 || k == 4;
                // There are three banks of nine fields: TextField1..9, 10..18 and 19..27. Fitted
                // slots get 0.01 and 10 in the second and third banks, fixed slots get 0 and 100.
                FxTestSupport.mirror(SampleController.class, "TextField" + (k + 1), TextField.class).setText(k == 0 ? "0.8" : k == 4 ? "1.5" : KNOWN[k]);
                FxTestSupport.mirror(SampleController.class, "TextField" + (k + 10), TextField.class).setText(fitted ? "0.01" : "0");
                FxTestSupport.mirror(SampleController.class, "TextField" + (k + 19), TextField.class).setText(fitted ? "10" : "100");
                FxTestSupport.mirror(SampleController.class, "CheckBox" + (k + 1), CheckBox.class).setSelected(fitted);
            }
            GblVar.ExpDataTableDataObs.clear();
            GblVar.CoordTableDataObs.clear();
            // print's first three lines are headers. Rows are numbered from 1, C is taken from
            // column 2 with weight 1, and t and x from columns 0 and 1.
            for (int i = 3; i < print.size(); i++) {
                String[] row = print.get(i).trim().split("\\s+");
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(i - 2, row[2], "1"));
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(i - 2, row[0], row[1]));
            }
        });
    }

    static void waitForTheFitToEnd() throws Exception {
        // This waits up to 300 s; Start shown again means the fit has ended.
        for (int s = 0; s < 300 && !FxTestSupport.call(() -> SampleController.startService_st.isVisible()); s++) {
            Thread.sleep(1000);
        }
    }

    /** The Results window after the fit: Dx and U near the KNOWN values, the fitted curve through the data. */
    static void assertResultsGiveTheKnownValues(List<String> print) throws Exception {
        assertTrue(FxTestSupport.call(() -> SampleController.showResultsButton_st.isVisible()));
        assertTrue(FxTestSupport.call(() -> ResultsSubs.getShowResultsParameters(GblVar.resultsStageParameterIntervals)));
        assertEquals(List.of("dcx", "u"), GblVar.resultParameterNames);
        assertEstimate(0.5, ResultsStageController.par1Val_st, ResultsStageController.par1ValLower_st, ResultsStageController.par1ValUpper_st);
        assertEstimate(2, ResultsStageController.par2Val_st, ResultsStageController.par2ValLower_st, ResultsStageController.par2ValUpper_st);
        // The results have one row per data row.
        assertEquals(print.size() - 3, GblVar.resultsOutTableDataObs.size());
        for (int i = 3; i < print.size(); i++) {
            String[] row = print.get(i).trim().split("\\s+");
            ResultsOutDataModel result = GblVar.resultsOutTableDataObs.get(i - 3);
            assertEquals(row[0], result.getResultsOutTString());
            // Measured C is read back within 1e-5. The fitted curve must pass within 1e-3.
            assertEquals(Double.parseDouble(row[2]), Double.parseDouble(result.getResultsOutCExpString()), 1e-5);
            assertEquals(Double.parseDouble(row[2]), Double.parseDouble(result.getResultsOutCFitString()), 1e-3);
        }
    }

    static void assertEstimate(double known, TextField value, TextField lower, TextField upper) {
        double v = Double.parseDouble(value.getText());
        // The tolerance is 1 % of the known value: 0.5 ± 0.005 and 2 ± 0.02.
        assertEquals(known, v, known * 0.01, value.getText());
        // The estimate must also lie within its own lower and upper limits.
        assertTrue(Double.parseDouble(lower.getText()) <= v && v <= Double.parseDouble(upper.getText()), lower.getText() + " " + upper.getText());
    }

    /** The Graph tab's nine parameter fields (TextField45..53). */
    static List<String> graphTabFields() throws Exception {
        return FxTestSupport.call(() -> {
            List<String> fields = new ArrayList<>();
            for (int k = 45; k <= 53; k++) {
                fields.add(FxTestSupport.mirror(SampleController.class, "TextField" + k, TextField.class).getText());
            }
            return fields;
        });
    }
}
