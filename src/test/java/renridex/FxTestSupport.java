package renridex;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;

import misc.GblVar;
import misc.GblVar4;

/**
 * Starts the JavaFX toolkit once for the tests and runs code on its thread.
 */
public final class FxTestSupport {

    static {
        CountDownLatch started = new CountDownLatch(1);
        try {
            Platform.startup(started::countDown);
        } catch (IllegalStateException alreadyStarted) {
            started.countDown();
        }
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
        Platform.runLater(() -> {
            try {
                result.set(task.call());
            } catch (Throwable e) {
                error.set(e);
            } finally {
                done.countDown();
            }
        });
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
            return type.cast(controller.getField(id + "_st").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the start folder (GblVar.dirr and every GblVar4 file and folder) at root until the returned handle is
     * closed.
     */
    public static AutoCloseable startFolder(Path root) throws Exception {
        Map<Field, Object> saved = new HashMap<>();
        for (Field f : GblVar4.class.getFields()) {
            saved.put(f, f.get(null));
            f.set(null, ((String) f.get(null)).replace(GblVar.dirr, root.toString()));
        }
        String dirr = GblVar.dirr;
        GblVar.dirr = root.toString();
        return () -> {
            GblVar.dirr = dirr;
            for (Map.Entry<Field, Object> e : saved.entrySet()) {
                e.getKey().set(null, e.getValue());
            }
        };
    }
}
