/*
 * Opens a new window showing the shared guide scene from GblVar and stores that window there.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class GuiderStage {
    
    public GuiderStage() {
        GblVar.stageGuiderFxml = new Stage();

        GblVar.stageGuiderFxml.setTitle("Step by step user guide...");

        GblVar.stageGuiderFxml.setScene(GblVar.guiderScene);

        GblVar.stageGuiderFxml.show();
        
    }

}
