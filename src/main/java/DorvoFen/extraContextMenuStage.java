/*
 * Opens an "Insert Rows" window with the shared context-menu scene and saves the caller's table
 * flag globally.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class extraContextMenuStage {
    
    public extraContextMenuStage(int tableFlag) {
        GblVar.stageContextMenuSceneFxml = new Stage();

        GblVar.stageContextMenuSceneFxml.setTitle("Insert Rows");

        GblVar.stageContextMenuSceneFxml.setScene(GblVar.contextMenuScene);

        GblVar.stageContextMenuSceneFxml.show();
        
        // Overwrites any flag left from an earlier opening.
        GblVar.whichTableToModify = tableFlag;
    }

}
