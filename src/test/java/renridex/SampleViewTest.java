/*
 * Both tests run inside a temporary start folder from FxTestSupport.startFolder and change static
 * state in SampleController and GblVar. The first loads Sample.fxml, checks the start-up message
 * table and OS index, checks that every injected field is set, and checks that the @FXML methods
 * match the handler names written in the FXML text. The second hides Start so a fit seems to run,
 * sets the OS index to 0, and records the dialogs that shutDownRenriDex shows; the OS index is put
 * back in finally.
 */
package renridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import misc.GblVar;

/**
 * The main window's view loads as RenriDex.start loads it, with every control and handler of its controller.
 * Exit while a fit runs, with save chosen, stays open when the processes fail to stop.
 */
class SampleViewTest {

    @Test
    void sampleViewLoadsWithoutErrorsAndWiresEveryControlAndHandler(@TempDir Path dir) throws Exception {
        // The folder handle is closed when the block ends, even when an assertion fails inside it.
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            FXMLLoader loader = new FXMLLoader(RenriDex.class.getResource("Sample.fxml"));
            FxTestSupport.call(loader::load);
            SampleController controller = loader.getController();

            List<String> messages = SampleController.SystemOutTable_st.getItems().stream()
                    .map(m -> m.SystemOutString.get()).collect(Collectors.toList());
            // Exactly one message is expected after loading, so any extra start-up message makes
            // the lists unequal.
            assertEquals(List.of("<<<<<<<<<ColloidFit++>>>>>>>>"), messages);
            // The third argument is only the failure text; the machine running the test must give
            // OS index 2.
            assertEquals(2, GblVar.CurrentOs, "Linux");

            // Static fields are skipped because FXMLLoader fills controller instance fields only,
            // so a null instance field here means its fx:id was not matched in Sample.fxml.
            for (Field f : SampleController.class.getDeclaredFields()) {
                if (f.isAnnotationPresent(FXML.class) && !Modifier.isStatic(f.getModifiers())) {
                    // Needed because @FXML fields are usually private and reflection can't read
                    // them otherwise.
                    f.setAccessible(true);
                    assertNotNull(f.get(controller), f.getName());
                }
            }
            // A TreeSet makes the later comparison ignore order and duplicate names.
            Set<String> handlers = new TreeSet<>();
            for (Method m : SampleController.class.getDeclaredMethods()) {
                if (m.isAnnotationPresent(FXML.class)) {
                    handlers.add(m.getName());
                }
            }
            Set<String> wired = new TreeSet<>();
            try (InputStream in = RenriDex.class.getResourceAsStream("Sample.fxml")) {
                // Takes each attribute such as ` onAction="#save"` that follows whitespace and
                // keeps the name after '#', so "save" is added here.
                Matcher h = Pattern.compile("\\son\\w+=\"#(\\w+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (h.find()) {
                    wired.add(h.group(1));
                }
            }
            // Equal sets mean each @FXML method is referenced by the view and each referenced
            // handler exists, so a handler left in only one of the two places fails.
            assertEquals(handlers, wired);
        }
    }

    @Test
    void exitWhileFittingStaysOpenWhenTheProcessesFailToStop(@TempDir Path dir) throws Exception {
        // Saved so the finally block restores it for later tests, since the index is shared static
        // state.
        int os = GblVar.CurrentOs;
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            FxTestSupport.call(new FXMLLoader(RenriDex.class.getResource("Sample.fxml"))::load);
            //a fit is running and its clean-up fails (no tasklist here)
            FxTestSupport.run(() -> SampleController.startService_st.setVisible(false));
            GblVar.CurrentOs = 0;
            // The helper answers the dialogs with "OK" and returns the callable's result followed
            // by the dialog texts, which lets one equality check both that shutDownRenriDex
            // returned and the order of the three messages.
            List<Object> exit = FxTestSupport.dialogsWhile("OK", () -> {
                SampleControllerReducer.shutDownRenriDex();
                return true;
            });
            assertEquals(List.of(true, List.of("RenriDex++ is about to be terminated!", "Fitting or Simulating processes are still active!",
                    "Fitting or Simulating processes failed to stop. Saving project can't continue!")), exit);
        } finally {
            GblVar.CurrentOs = os;
        }
    }
}
