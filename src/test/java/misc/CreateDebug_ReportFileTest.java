/*
 * Saves a new project into a temporary start folder, then writes a debug report through the real
 * file chooser. It checks that the report's block markers appear in a fixed order and that the
 * PEST log file exists but is empty. The report is started with runLater so the test thread stays
 * free to type into the chooser.
 */
package misc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvaVan.Save_Project_as;
import renridex.FxTestSupport;
import renridex.RenriDex;

/**
 * System Options > Save debug report on a new project, before any fit: the report holds every block, the PEST log's
 * (empty) among them. The report's file chooser is answered by typing the path, as a user does.
 */
class CreateDebug_ReportFileTest {

    @Test
    void reportOfANewProjectBeforeAnyFitHoldsEveryBlock(@TempDir Path root) throws Exception {
        // Made before startFolder redirects the globals, so the redirected folders already exist.
        Files.createDirectories(root.resolve("Execution_Dir").resolve("Saved_Simulations"));
        Files.createDirectories(root.resolve("Execution_Dir").resolve("Simple_Simulation"));
        Files.createDirectories(root.resolve("projects"));
        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            // Copies the template from the working directory's Execution_Dir to the redirected
            // template path.
            Files.copy(Paths.get("Execution_Dir", "input.tpl"), Paths.get(GblVar.fileInputTpl));
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            GblVar.projectFilePath = root.resolve("projects").resolve("new.cfit").toFile();
            FxTestSupport.call(() -> Save_Project_as.save_Project_As(false));

            Path report = root.resolve("report.rep");
            Platform.runLater(() -> CreateDebug_ReportFile.save_Report_As(true));
            // Two Enters per try, a second apart.
            FxTestSupport.typeIntoFileChooser(report.toString(), () -> Files.exists(report), 2);
            // An empty task queued after the report waits for the FX thread to finish the work
            // already queued.
            FxTestSupport.run(() -> { });

            // Only lines starting with << are kept, so block contents are ignored and only the
            // markers and their order count.
            List<String> blocks = Files.readAllLines(report).stream().filter(l -> l.startsWith("<<")).collect(Collectors.toList());
            List<String> names = List.of("ExpData.txt", "ParsToFit.txt", "TimeAndCoords.txt", "input.txt", "system Menu", "tracer_fit.rec",
                    "Total_Runs1.txt", "MainInputFile.txt", "input.tpl", "user Comments", "ppesLogFile", "SystemOutLog");
            // Each name expands to its Start marker followed by its End marker, 24 lines for the
            // 12 names.
            assertEquals(names.stream().flatMap(n -> List.of("<<Start " + n + ">>", "<<End " + n + ">>").stream())
                    .collect(Collectors.toList()), blocks);
            assertEquals(List.of(), Files.readAllLines(Paths.get(GblVar.filePPestLog)));
        }
    }
}
