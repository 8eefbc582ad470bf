package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.ResultsOutDataModel;
import misc.GblVar;
import misc.GblVar2;
import misc.GblVar4;
import misc.ResultsSubs;

/**
 * The fit job: PestStartSub runs the Pest_Interface and pest stand-ins of stubs/ on data that the model stand-in made
 * from known parameters, and the Results code reads back estimates near them, within their confidence limits.
 */
class PestStartSubFitTest {

    static final String MODEL = "implicit_all_central_disp_upstream_advL";

    @Test
    void fitOfDataFromKnownParametersGivesThemBackInTheResults(@TempDir Path root) throws Exception {
        Path stubs = Paths.get("stubs").toAbsolutePath(), exec = root.resolve("Execution_Dir"), data = root.resolve("data");
        Files.createDirectories(exec);
        Files.createDirectories(data);
        for (String program : List.of("Pest_InterfaceL", "pestL", MODEL)) {
            Files.createSymbolicLink(exec.resolve(program), stubs.resolve(program));
        }
        //broad pulse (SimMode 1) seen at x = 10 with Dx = 0.5 and U = 2
        String[] known = {"0.5", "0", "0", "0", "2", "2", "0.4", "0", "1"};
        List<String> input = new ArrayList<>(List.of("1"));
        for (String value : known) {
            input.add(value + "     !");
        }
        input.addAll(List.of("1.86", "0", "1", data.resolve("Total_Runs1.txt").toString(), "1.0E-4  0.0  200   50  !", "t, x"));
        for (int t = 2; t <= 13; t++) {
            input.add(t + "   10");
        }
        Files.write(data.resolve("input.txt"), input);
        new ProcessBuilder(stubs.resolve(MODEL).toString()).directory(data.toFile())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        List<String> print = Files.readAllLines(data.resolve("print.txt"));

        try (AutoCloseable folder = FxTestSupport.startFolder(root)) {
            Files.write(Paths.get(GblVar4.fileInputTpl), Collections.nCopies(17, "0"));
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("ResultsStage.fxml"))::load);
            FxTestSupport.run(() -> {
                try {
                    GblVar2.SimMode = 1;
                    GblVar2.SinglePest = true;
                    for (int k = 0; k < 9; k++) {
                        boolean fitted = k == 0 || k == 4;
                        ((TextField) SampleController.class.getField("TextField" + (k + 1) + "_st").get(null)).setText(k == 0 ? "0.8" : k == 4 ? "1.5" : known[k]);
                        ((TextField) SampleController.class.getField("TextField" + (k + 10) + "_st").get(null)).setText(fitted ? "0.01" : "0");
                        ((TextField) SampleController.class.getField("TextField" + (k + 19) + "_st").get(null)).setText(fitted ? "10" : "100");
                        ((CheckBox) SampleController.class.getField("CheckBox" + (k + 1) + "_st").get(null)).setSelected(fitted);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                GblVar.ExpDataTableDataObs.clear();
                GblVar.CoordTableDataObs.clear();
                for (int i = 3; i < print.size(); i++) {
                    String[] row = print.get(i).trim().split("\\s+");
                    GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(i - 2, row[2], "1"));
                    GblVar.CoordTableDataObs.add(new CoordTableDataModel(i - 2, row[0], row[1]));
                }
                SampleControllerReducer.PestStartSub();
            });
            for (int s = 0; s < 300 && !FxTestSupport.call(() -> SampleController.startService_st.isVisible()); s++) {
                Thread.sleep(1000);
            }

            assertTrue(FxTestSupport.call(() -> SampleController.showResultsButton_st.isVisible()));
            assertTrue(FxTestSupport.call(() -> ResultsSubs.getShowResultsParameters(GblVar.resultsStageParameterIntervals)));
            assertEquals(List.of("dcx", "u"), GblVar.resultParameterNames);
            assertEstimate(0.5, ResultsStageController.par1Val_st, ResultsStageController.par1ValLower_st, ResultsStageController.par1ValUpper_st);
            assertEstimate(2, ResultsStageController.par2Val_st, ResultsStageController.par2ValLower_st, ResultsStageController.par2ValUpper_st);
            assertEquals(print.size() - 3, GblVar.resultsOutTableDataObs.size());
            for (int i = 3; i < print.size(); i++) {
                String[] row = print.get(i).trim().split("\\s+");
                ResultsOutDataModel result = GblVar.resultsOutTableDataObs.get(i - 3);
                assertEquals(row[0], result.getResultsOutTString());
                assertEquals(Double.parseDouble(row[2]), Double.parseDouble(result.getResultsOutCExpString()), 1e-5);
                assertEquals(Double.parseDouble(row[2]), Double.parseDouble(result.getResultsOutCFitString()), 1e-3);
            }
        }
    }

    static void assertEstimate(double known, TextField value, TextField lower, TextField upper) {
        double v = Double.parseDouble(value.getText());
        assertEquals(known, v, known * 0.01, value.getText());
        assertTrue(Double.parseDouble(lower.getText()) <= v && v <= Double.parseDouble(upper.getText()), lower.getText() + " " + upper.getText());
    }
}
