package renridex;

import java.awt.Desktop;
import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;

import misc.GblVar;

/**
 * Controller for the help page. Its only action opens the manual file in the desktop's default
 * viewer.
 */
public class HelpStageController implements Initializable {

/**
* Initializes the controller class of the help page when it is called
@param url
@param rb
*/
@Override
public void initialize(URL url, ResourceBundle rb) {
}

/**
Shows the RenriDex manual
*/
@FXML
private void showManual() {

      //First check if the desktop can open files
      if(Desktop.isDesktopSupported()) {

          // The path is read on the FX thread before the worker starts.
          String fileLoc = GblVar.fileRenriDexManual;

          //Create a file object (off the FX thread: on Linux AWT's Desktop then waits on GTK, which the FX thread runs)
          new Thread(() -> { try {
              File myFile = new File(fileLoc);

              //Open the file
              Desktop.getDesktop().open(myFile);

          } catch (Exception ex) {
            // The worker posts the error message back to the FX thread.
            Platform.runLater(() -> ErrorAndOutMessages.writeToSystemOut("Error found when trying to launch the RenriDex manual. Make sure that you have installed a pdf viewer"));
    }}).start(); }}
}
