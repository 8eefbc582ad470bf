/*
 * Opens a new system options window with the scene held in GblVar and records the window globally.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class SystemOptionsStage {

    public SystemOptionsStage() {
        GblVar.stageSysteOptionsFxml = new Stage();

        GblVar.stageSysteOptionsFxml.setTitle("System Options");

        GblVar.stageSysteOptionsFxml.setScene(GblVar.systemOptionsScene);

        GblVar.stageSysteOptionsFxml.show();
        
    }

}
