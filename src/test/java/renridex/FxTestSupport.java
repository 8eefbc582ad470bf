package renridex;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

import misc.GblVar;

/**
 * Starts the JavaFX toolkit once for the tests and runs code on its thread.
 */
public final class FxTestSupport {

    static {
        CountDownLatch started = new CountDownLatch(1);
        try {
            // startup throws IllegalStateException when the toolkit was already started. The latch
            // is then released here instead.
            Platform.startup(started::countDown);
        } catch (IllegalStateException alreadyStarted) {
            started.countDown();
        }
        // Without this, the first test that hides its last stage would end the FX platform. Every
        // later call would then wait forever.
        Platform.setImplicitExit(false);
        try {
            started.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private FxTestSupport() {
    }

    public static <T> T call(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The task runs on the FX thread. call must not itself be used from that thread, as the
        // await below would then block it and the task could never run.
        Platform.runLater(() -> {
            try {
                result.set(task.call());
            } catch (Throwable e) {
                error.set(e);
            } finally {
                done.countDown();
            }
        });
        // This waits with no timeout. A task that never returns stalls the calling test.
        done.await();
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        } else if (error.get() != null) {
            throw (Error) error.get();
        }
        return result.get();
    }

    public static void run(Runnable task) throws Exception {
        call(() -> {
            task.run();
            return null;
        });
    }

    /** A controller's static mirror of a control by its fx:id, e.g. (SampleController.class, "TextField5") for TextField5_st. */
    public static <T> T mirror(Class<?> controller, String id, Class<T> type) {
        try {
            // The mirror must be a public static field named id + "_st", since getField sees only
            // public fields.
            return type.cast(controller.getField(id + "_st").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the start folder (GblVar.dirr and every GblVar file and folder under it) at root until the returned
     * handle is closed.
     */
    public static AutoCloseable startFolder(Path root) throws Exception {
        Map<Field, Object> saved = new HashMap<>();
        String dirr = GblVar.dirr;
        for (Field f : GblVar.class.getFields()) {
            // Only non-null String fields that start with dirr are redirected. replace swaps every
            // occurrence of dirr in the value, so dirr + "/a.txt" becomes root + "/a.txt".
            if (f.getType() == String.class && f.get(null) != null && ((String) f.get(null)).startsWith(dirr)) {
                saved.put(f, f.get(null));
                f.set(null, ((String) f.get(null)).replace(dirr, root.toString()));
            }
        }
        // The handle restores exactly the redirected fields. Anything a test sets on other fields
        // stays set.
        return () -> {
            for (Map.Entry<Field, Object> e : saved.entrySet()) {
                e.getKey().set(null, e.getValue());
            }
        };
    }

    /**
     * Runs task on the FX thread, pressing the button with this text in each dialog it opens;
     * gives back the task's result and the dialogs' headers.
     */
    public static List<Object> dialogsWhile(String button, BooleanSupplier task) throws Exception {
        List<String> headers = new ArrayList<>();
        boolean[] done = {false};
        boolean result = call(() -> {
            // This poller queues itself again on each pass. Runnables still run while the task
            // waits in a dialog's nested event loop, so open dialogs get answered.
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w.getScene() != null && w.getScene().getRoot() instanceof DialogPane) {
                            DialogPane dialog = (DialogPane) w.getScene().getRoot();
                            headers.add(dialog.getHeaderText());
                            // A dialog without a button of that text is only recorded. Its header
                            // is added again on every pass while it stays open.
                            dialog.getButtonTypes().stream().filter(t -> t.getText().equals(button)).findFirst()
                                    .ifPresent(t -> ((Button) dialog.lookupButton(t)).fire());
                            // At most one dialog is handled per pass; the next pass takes the next
                            // one.
                            break;
                        }
                    }
                    // done is set only after the task returns, so the poller stops on its next
                    // pass.
                    if (!done[0]) {
                        Platform.runLater(this);
                    }
                }
            });
            boolean r = task.getAsBoolean();
            done[0] = true;
            return r;
        });
        return List.of(result, headers);
    }

    /**
     * Answers a native file chooser as a user does: types the path and Enter (then Enter again, a second apart, up to
     * enters times), every two seconds until answered, five tries at most.
     */
    public static void typeIntoFileChooser(String path, BooleanSupplier answered, int enters) throws Exception {
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        // At most five rounds, two seconds apart, and none once answered reports true.
        for (int tries = 0; tries < 5 && !answered.getAsBoolean(); tries++) {
            robot.delay(2000);
            // Ctrl+A selects any name already in the chooser, so the typed path replaces it.
            type(robot, KeyEvent.VK_CONTROL, KeyEvent.VK_A);
            for (char c : path.toCharArray()) {
                // No Shift is pressed, so a character that needs Shift on the keyboard layout
                // comes out as its unshifted key.
                type(robot, KeyEvent.getExtendedKeyCodeForChar(c));
            }
            for (int k = 0; k < enters; k++) {
                if (k > 0) {
                    robot.delay(1000);
                }
                type(robot, KeyEvent.VK_ENTER);
            }
        }
    }

    private static void type(Robot robot, int... keys) {
        for (int key : keys) {
            robot.keyPress(key);
        }
        // Keys are released in reverse order, so a modifier such as Control stays held while the
        // other key goes up.
        for (int i = keys.length - 1; i >= 0; i--) {
            robot.keyRelease(keys[i]);
        }
    }
}
