/*
 * Checks that generating rows at a constant x of zero fails while the simulation table's x column
 * is visible and succeeds once it is hidden, then inspects the rows produced. Fresh observable
 * lists are installed first so the row count reflects only this test, and the column is built on
 * the JavaFX thread.
 */
package ZalreZo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.collections.FXCollections;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

import misc.GblVar;
import renridex.FxTestSupport;
import renridex.SampleController;

/**
 * Rows generated at constant x: x = 0 (what the simulation tab sets when the model has no x) is refused only
 * for a model that uses x.
 */
class GeneratingInputForSimTest {

    @Test
    void zeroXIsAcceptedOnlyWhenTheModelHasNoX() throws Exception {
        GblVar.simTableDataObs = FXCollections.observableArrayList();
        GblVar.SystemOutTableDataObs = FXCollections.observableArrayList();
        FxTestSupport.run(() -> {
            SampleController.simXcolumn_st = new TableColumn<>();
            assertFalse(generateAtXZero());

            SampleController.simXcolumn_st.setVisible(false);
            assertTrue(generateAtXZero());
        });
        // Five rows in all after both calls, the fifth at t 4.0 and x 0.0.
        assertEquals(5, GblVar.simTableDataObs.size());
        assertEquals("4.0", GblVar.simTableDataObs.get(4).getSimT());
        assertEquals("0.0", GblVar.simTableDataObs.get(4).getSimX());
    }

    /**
     * New text fields on every call with the same values and flag, so the two calls differ only in
     * the x column's visibility.
     */
    private static boolean generateAtXZero() {
        return GeneratingInputForSim.generateInputConstantXorT(new TextField("0"), new TextField("0"), new TextField("4"),
                new TextField("1"), true);
    }
}
