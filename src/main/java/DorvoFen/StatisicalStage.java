/*
 * Opens a window showing the statistical scene from GblVar, keeping the new Stage in a global
 * field.
 */
package DorvoFen;

import javafx.stage.Stage;

import misc.GblVar;

public class StatisicalStage {
    
    public StatisicalStage() {
        GblVar.stageStatisticalFxml = new Stage();

        GblVar.stageStatisticalFxml.setTitle("Statistical Information");

        GblVar.stageStatisticalFxml.setScene(GblVar.statisticalScene);

        GblVar.stageStatisticalFxml.show();
        
    }

}
