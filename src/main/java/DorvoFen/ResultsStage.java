/*
 * Builds a fresh window for fitting results, attaching the results scene stored in GblVar.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class ResultsStage {
    
    public ResultsStage() {
        // Each construction overwrites the stored stage reference.
        GblVar.stageResultsFxml = new Stage();
        GblVar.stageResultsFxml.setTitle("Fitting Results");
        GblVar.stageResultsFxml.setScene(GblVar.resultsScene);
        GblVar.stageResultsFxml.show();
        
    }

}
