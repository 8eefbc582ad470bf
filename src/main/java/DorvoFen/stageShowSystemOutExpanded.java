/*
 * Shows the expanded system-out scene from GblVar in a new window, replacing the globally stored
 * stage reference.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class stageShowSystemOutExpanded {

    public stageShowSystemOutExpanded() {
        GblVar.stageShowSystemOutExpandedFxml = new Stage();

        GblVar.stageShowSystemOutExpandedFxml.setTitle("System out details");

        GblVar.stageShowSystemOutExpandedFxml.setScene(GblVar.ShowSystemOutExpandedScene);

        GblVar.stageShowSystemOutExpandedFxml.show();
        
    }

}
