/*
 * Opens a new window titled for gravity parameters, showing the shared gravity scene kept in
 * GblVar.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class GravityStage {

    public GravityStage() {
        GblVar.stageGravityFxml = new Stage();

        GblVar.stageGravityFxml.setTitle("Set gravity parameters");

        GblVar.stageGravityFxml.setScene(GblVar.gravityScene);

        GblVar.stageGravityFxml.show();
        
    }

}
