/*
 * Round-trips the experimental and coordinate tables through their files in a temporary folder.
 * Both tables are written, the in-memory lists are changed, and both are read back; the asserts
 * pass only if loading restores the saved rows.
 */
package GaltaRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.collections.FXCollections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import misc.GblVar;
import renridex.FxTestSupport;

/**
 * The fit tables are handed to PEST's interface through files: what is saved loads back as the same rows.
 */
class FitTablesFileTest {

    @Test
    void expAndCoordTablesSavedToTheirFilesLoadBackTheSameRows(@TempDir Path dir) throws Exception {
        try (AutoCloseable folder = FxTestSupport.startFolder(dir)) {
            GblVar.fileExpTxt = dir.resolve("ExpData.txt").toString();
            GblVar.fileTimeAndCoords = dir.resolve("TimeAndCoords.txt").toString();
            // Two rows each; the second experimental row uses exponent notation, so the text has
            // to survive the save and load as well.
            GblVar.ExpDataTableDataObs = FXCollections.observableArrayList(
                    new ExpTableDataModel(1, "0.4", "1"), new ExpTableDataModel(2, "1.5e-3", "0.5"));
            GblVar.CoordTableDataObs = FXCollections.observableArrayList(
                    new CoordTableDataModel(1, "10", "2"), new CoordTableDataModel(2, "20", "2"));

            assertTrue(new SaveExpTableToFile().writeToFile());
            assertTrue(new SaveCoordableToFile().writeToFile());
            // One cell is edited and one row removed after saving. Loading must therefore replace
            // the lists' contents with what the files hold, not just keep the current rows.
            GblVar.ExpDataTableDataObs.get(0).setExpCfoundString("changed");
            GblVar.CoordTableDataObs.remove(1);
            assertTrue(new LoadExpTableFromFile().readFromExpDataFile());
            assertTrue(new LoadCoordTableFromFile().readFromCoordFile());

            assertEquals(2, GblVar.ExpDataTableDataObs.size());
            assertEquals("0.4", GblVar.ExpDataTableDataObs.get(0).getExpCfoundString());
            assertEquals("0.5", GblVar.ExpDataTableDataObs.get(1).getExpWeightfoundString());
            assertEquals(2, GblVar.CoordTableDataObs.size());
            // The second constructor argument, "20", comes back through getCoordTFoundString, and
            // the third, "2", through getCoordXFoundString.
            assertEquals("20", GblVar.CoordTableDataObs.get(1).getCoordTFoundString());
            assertEquals("2", GblVar.CoordTableDataObs.get(1).getCoordXFoundString());
        }
    }
}
