/*
 * Creates and shows an "About" window displaying the help scene held in GblVar.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class HelpStage {

    public HelpStage() {
        GblVar.stageHelpFxml = new Stage();

        GblVar.stageHelpFxml.setTitle("About...");

        GblVar.stageHelpFxml.setScene(GblVar.helpScene);

        GblVar.stageHelpFxml.show();
        
    }

}
