/*
 * Runs a Parallel PEST fit against programs symlinked from the stubs folder into a temporary
 * Execution_Dir, stops it once the history field shows a run, continues it to the end and checks
 * the results and the PEST output table. The data and helpers come from PestStartSubFitTest. A
 * second test runs a shell script as the slave to capture the command it reads on standard input.
 * Running processes are found through their /proc working directory, and any still working in the
 * temporary folder are killed in finally.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import DraleTo.ProcessesAndServices;
import JalnoDor.FormatPPestOut;
import RendaLix.PPestTableDataModel;
import misc.GblVar;
import misc.ParallelPestSet;

/**
 * The Parallel PEST fit with Stop and Continue: PPestStartSub runs the ppest stand-in with two pslave stand-ins on
 * data made from known parameters; TerminateFitting stops it while it runs, and continueFitting goes on from the
 * last run's values to the end, with the known values in the results. The PEST output table shows the continued
 * fit's new log from its line 1 (issue 16).
 */
class PPestStartSubFitTest {

    @Test
    void parallelFitStoppedAndContinuedGivesTheKnownValues(@TempDir Path root) throws Exception {
        // Absolute, so the symlinks made inside the temporary folder still resolve.
        Path stubs = Paths.get("stubs").toAbsolutePath(), exec = root.resolve("Execution_Dir");
        List<String> print = PestStartSubFitTest.dataFromKnownParameters(root);
        // The two-slave configuration file, later expected in Execution_Dir itself once parallel
        // PEST is configured.
        Files.createDirectories(exec.resolve("Number_Of_Slaves").resolve("2"));
        Files.copy(Paths.get("Execution_Dir", "Number_Of_Slaves", "2", "tracer_fit.rmf"),
                exec.resolve("Number_Of_Slaves").resolve("2").resolve("tracer_fit.rmf"));
        for (String program : List.of("Pest_InterfaceL", "ppestL")) {
            Files.createSymbolicLink(exec.resolve(program), stubs.resolve(program));
        }
        // Each slave gets its own folder, 1 and 2, holding the slave program and the model.
        for (String slave : List.of("1", "2")) {
            Files.createDirectories(exec.resolve(slave));
            for (String program : List.of("pslaveL", PestStartSubFitTest.MODEL)) {
                Files.createSymbolicLink(exec.resolve(slave).resolve(program), stubs.resolve(program));
            }
        }
        // Globals changed below, restored in finally.
        boolean singlePest = GblVar.SinglePest;
        int processNumIndex = GblVar.ProcessNumIndex;
        File projectFilePath = GblVar.projectFilePath;

        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            try {
                PestStartSubFitTest.loadViewsAndFillFitTab(print);
                FxTestSupport.run(() -> {
                    //parallel PEST with 2 slaves, as the System Options set it, and a project open
                    GblVar.SinglePest = false;
                    GblVar.ProcessNumIndex = 1;
                    // Index 1 leads to the two-slave configuration file checked just below.
                    assertTrue(ParallelPestSet.configureParallelPest(GblVar.ProcessNumIndex));
                    GblVar.projectFilePath = root.resolve("tracer.cfit").toFile();
                    // The fit keeps running after this returns, so the test polls for its progress
                    // below.
                    SampleControllerReducer.PPestStartSub();
                });
                assertEquals(Files.readAllLines(Paths.get("Execution_Dir", "Number_Of_Slaves", "2", "tracer_fit.rmf")),
                        Files.readAllLines(exec.resolve("tracer_fit.rmf")));

                //======Stop, once a run of the fit is shown======
                for (int s = 0; s < 600 && FxTestSupport.call(() -> SampleController.historyTextField_st.getText()).matches("0?"); s++) {
                    Thread.sleep(100);
                }
                List<String> running = standIns(root);
                // The /proc working directory is a resolved path, so the expected folders are
                // resolved too.
                Path realExec = exec.toRealPath();
                assertTrue(running.contains("Pest " + realExec), running.toString());
                assertTrue(running.contains("PSlave " + realExec.resolve("1")) && running.contains("PSlave " + realExec.resolve("2")), running.toString());
                // At least one numbered PEST output row is already shown.
                assertTrue(FxTestSupport.call(() -> GblVar.PPestTableDataObs.stream().anyMatch(r -> r.getPPestOutNum() > 0)));
                assertTrue(FxTestSupport.call(SampleControllerReducer::TerminateFitting));
                // Up to 5 s for the processes to exit after the stop.
                for (int s = 0; s < 50 && !standIns(root).isEmpty(); s++) {
                    Thread.sleep(100);
                }
                assertEquals(List.of(), standIns(root));
                // After a stop, Continue is enabled, Start is shown again and no record file is
                // left.
                assertFalse(FxTestSupport.call(() -> SampleController.continueBtn_st.isDisabled()));
                assertTrue(FxTestSupport.call(() -> SampleController.startService_st.isVisible()));
                assertFalse(Files.exists(Paths.get(GblVar.fileTracerFitRec)));

                //======Continue from the values of the last run shown, to the end======
                List<String> shown = PestStartSubFitTest.graphTabFields();
                FxTestSupport.run(SampleControllerReducer::continueFitting);
                assertEquals(List.of(shown.get(0), shown.get(4)),
                        FxTestSupport.call(() -> List.of(SampleController.TextField1_st.getText(), SampleController.TextField5_st.getText())));
                assertTrue(FxTestSupport.call(() -> SampleController.continueBtn_st.isDisabled()));
                PestStartSubFitTest.waitForTheFitToEnd();
                PestStartSubFitTest.assertResultsGiveTheKnownValues(print);

                //======the PEST output table shows the continued fit's log from its line 1======
                List<String> log = Files.readAllLines(Paths.get(GblVar.filePPestLog));
                List<PPestTableDataModel> table = FxTestSupport.call(() -> new ArrayList<>(GblVar.PPestTableDataObs));
                // lastIndexOf finds the continued fit's start marker, so the stopped fit's rows
                // before it are ignored.
                int start = table.stream().map(PPestTableDataModel::getPPestOutString).collect(Collectors.toList()).lastIndexOf("PPest starting!");
                List<PPestTableDataModel> shownLog = table.subList(start + 1, table.size()).stream()
                        .filter(r -> r.getPPestOutNum() > 0).collect(Collectors.toList());
                assertTrue(shownLog.size() >= 5, shownLog.size() + " rows");
                for (int i = 0; i < shownLog.size(); i++) {
                    // Row i of the table corresponds to line i of the log and is numbered i + 1.
                    String line = log.get(i);
                    assertEquals(i + 1, shownLog.get(i).getPPestOutNum());
                    // Lines longer than 23 characters are shown converted for the model mode;
                    // shorter ones are shown as they are.
                    assertEquals(line.length() > 23 ? FormatPPestOut.convertSymbols(line, GblVar.SimMode) : line, shownLog.get(i).getPPestOutString());
                }
            } finally {
                FxTestSupport.run(() -> {
                    // Stops a fit left running by a failed assertion.
                    if (SampleController.stopService_st.isVisible()) {
                        SampleControllerReducer.TerminateFitting();
                    }
                });
                // Kills any process still working under the temporary folder.
                for (ProcessHandle p : ProcessHandle.allProcesses().collect(Collectors.toList())) {
                    if (cwd(p).startsWith(root.toRealPath().toString())) {
                        p.destroyForcibly();
                    }
                }
                GblVar.SinglePest = singlePest;
                GblVar.ProcessNumIndex = processNumIndex;
                GblVar.projectFilePath = projectFilePath;
            }
        }
    }

    @Test
    void aSlaveIsGivenTheModelCommandAsOneLine(@TempDir Path root) throws Exception {
        Path slave = Files.createDirectories(root.resolve("Execution_Dir").resolve("1"));
        Files.write(slave.resolve("pslaveL"), List.of("#!/bin/sh", "cat > command.txt")); //keeps what the slave is given
        // Must be executable for the slave start to run it.
        assertTrue(slave.resolve("pslaveL").toFile().setExecutable(true));
        int os = GblVar.CurrentOs;
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            GblVar.CurrentOs = 2;
            GblVar.sep = File.separator;
            ProcessesAndServices.startSlaves(1);
            // cat ends only at the end of its input, so this passes only once the slave's input
            // has been closed.
            assertTrue(GblVar.PslavesProcess[0].waitFor(10, TimeUnit.SECONDS));
            // One line: the quoted model path and a newline.
            assertEquals("\"" + slave.resolve(PestStartSubFitTest.MODEL) + "\"\n", Files.readString(slave.resolve("command.txt")));
        } finally {
            GblVar.CurrentOs = os;
        }
    }

    /** The stand-ins (Pest, PSlave, the model) running in a folder under root, as "MainClass folder". */
    static List<String> standIns(Path root) throws Exception {
        // Resolved so it compares with the resolved /proc paths.
        String under = root.toRealPath().toString();
        List<String> found = new ArrayList<>();
        for (ProcessHandle p : ProcessHandle.allProcesses().collect(Collectors.toList())) {
            // Processes whose arguments can't be read give an empty list and match nothing.
            List<String> args = List.of(p.info().arguments().orElse(new String[0]));
            String cwd = cwd(p);
            // Matches by main class name among the process arguments.
            for (String main : List.of("Pest", "PSlave", "ImplicitAllCentralDispUpstreamAdv")) {
                if (args.contains(main) && cwd.startsWith(under)) {
                    found.add(main + " " + cwd);
                }
            }
        }
        return found;
    }

    static String cwd(ProcessHandle p) {
        try {
            // The /proc link of the process's working directory; an empty string when it has ended
            // or can't be read, which matches no folder.
            return Files.readSymbolicLink(Paths.get("/proc", String.valueOf(p.pid()), "cwd")).toString();
        } catch (Exception gone) {
            return "";
        }
    }
}
