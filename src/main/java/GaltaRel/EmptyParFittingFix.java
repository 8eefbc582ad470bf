/*
 * Checks the nine parameter text fields of the controller before a fit. It clears their styles,
 * cleans each text by deleting every "nan" and all whitespace, and writes "nan" back into any
 * field that ends up blank. Returns 0 when all fields pass. It returns -1 as soon as a field holds
 * text that is not a number, and fields before that one may already have been rewritten.
 */
package GaltaRel;

import javafx.scene.control.TextField;
import renridex.SampleController;

import misc.ParseToDouble;

public class EmptyParFittingFix {

    /**
     *
     * @return "-1" if a non double number has been found
     *         "0" if succeeded
     *
     */
    static int countEmptyAndFix() {
        int succeeded = 0;
        String[] parameterStr = new String[9];
        // Kept in the same order as parameterStr, so index i in the loop writes "nan" back to the
        // field whose text was read into slot i.
        TextField[] parameterField = {SampleController.TextField1_st, SampleController.TextField2_st, SampleController.TextField3_st, SampleController.TextField4_st, SampleController.TextField5_st, SampleController.TextField6_st, SampleController.TextField7_st, SampleController.TextField8_st, SampleController.TextField9_st};
        int numOfEmptyFound = 0;
        try {
            parameterStr[0] = SampleController.TextField1_st.getText();
            parameterStr[1] = SampleController.TextField2_st.getText();
            parameterStr[2] = SampleController.TextField3_st.getText();
            parameterStr[3] = SampleController.TextField4_st.getText();
            parameterStr[4] = SampleController.TextField5_st.getText();
            parameterStr[5] = SampleController.TextField6_st.getText();
            parameterStr[6] = SampleController.TextField7_st.getText();
            parameterStr[7] = SampleController.TextField8_st.getText();
            parameterStr[8] = SampleController.TextField9_st.getText();

            // Styles are reset before validation, so an earlier marking does not persist; this
            // happens even when the method then returns -1.
            SampleController.TextField1_st.setStyle("");
            SampleController.TextField2_st.setStyle("");
            SampleController.TextField3_st.setStyle("");
            SampleController.TextField4_st.setStyle("");
            SampleController.TextField5_st.setStyle("");
            SampleController.TextField6_st.setStyle("");
            SampleController.TextField7_st.setStyle("");
            SampleController.TextField8_st.setStyle("");
            SampleController.TextField9_st.setStyle("");

            for (int i = 0; i <= 8; i++) {
                // Every occurrence of "nan" is removed, so a field already holding "nan" reduces
                // to "" and is handled like a blank field instead of being rejected.
                parameterStr[i] = parameterStr[i].replaceAll("nan", "");//ensure is not 'nan'
                // Only this copy is cleaned: " 2.5 " is checked as "2.5", but a field that parses
                // keeps its original text.
                parameterStr[i] = parameterStr[i].replaceAll("\\s+", "");
                if (!ParseToDouble.isFloat(parameterStr[i])) {
                    //when is not double, a check for empty will be done.
                    //if is not empty, the user is not trying to delete just put some random text
                    if (!parameterStr[i].isEmpty() || parameterStr[i] == null) {
                        succeeded = -1;
                        return succeeded;
                    }
                    // A blank field becomes "nan" in both the array and the widget, e.g. "  "
                    // gives "" and then "nan".
                    parameterStr[i] = "nan";
                    parameterField[i].setText(parameterStr[i]);
                    numOfEmptyFound++;
                }
            }
            return succeeded;
        } catch (Exception e) {
            // succeeded is still 0 here, because the -1 path has already returned, so an exception
            // inside the try block yields 0.
            return succeeded;
        }
    }
}
