/*
 * Shows text in an expanded window. initialize stores the injected text area in a static field,
 * and the static showText writes to it, so text can be pushed in without a controller reference.
 */
package renridex;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TextArea;

import misc.GblVar;

public class ShowSystemOutExpandedController implements Initializable {
    
    @FXML
    public TextArea SystemOutExpandedText;
    
    private static TextArea SystemOutExpandedText_st;
        
    @FXML
    private void hideShowSystemOut() {
        GblVar.stageShowSystemOutExpandedFxml.hide();        
    }

            @Override    public void initialize(URL url, ResourceBundle rb)
            {                
                SystemOutExpandedText_st = SystemOutExpandedText;
            }

            /**
             * Does nothing before the FXML has loaded, since the static field is still null. Any
             * exception from setText is logged through ErrorAndOutMessages instead of being
             * thrown.
             */
            public static void showText(String theTextToShow) {

                try {
                    if (SystemOutExpandedText_st != null)
                        SystemOutExpandedText_st.setText(theTextToShow); 
                }
                catch (Exception e)  
                {
                    ErrorAndOutMessages.writeToSystemOut("Failed to properly display the given error.");                                     
                }              
            }                
            
}
