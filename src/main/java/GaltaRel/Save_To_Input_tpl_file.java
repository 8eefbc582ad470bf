/*
 * Updates the simulation accuracy line of the template file named by GblVar.fileInputTpl in place.
 * It reads every line, replaces the one at index 15 with the relative and absolute accuracy, the
 * subdivision limit, the slider delay and a trailing comment, then writes all lines back. On any
 * exception it logs two messages and returns false.
 */
package GaltaRel;

import renridex.ErrorAndOutMessages;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import misc.GblVar;

public class Save_To_Input_tpl_file {

    public boolean writeToFile()//In this case there is no need to give the path and file name
    {
        try {

            // Reading and writing use the same default charset, so the untouched lines are written
            // back in the encoding they were read with. A template with fewer than sixteen lines
            // makes set throw, which reaches the catch before the file is rewritten.
            List<String> lines = Files.readAllLines(Paths.get(GblVar.fileInputTpl), Charset.defaultCharset());
            String comment = null;
            comment = "!ERRREL2,ERRABS2 , limit!  left are three numbers, ! ERRREL2 = Relative accuracy desired  ! ERRABS2 = Absolute accuracy desired ! Limit =max subdivisions";
            // Line 15 of the template holds the simulation accuracy settings
            lines.set(15, Double.toString(GblVar.RelSimulationsAccuracy).replace(",", ".") + "  "
                    + Double.toString(GblVar.AbsSimulationsAccuracy).replace(",", ".") + "  "
                    + Integer.toString(GblVar.maxSubdivisions) + "   "
                    + Integer.toString(GblVar.sliderDelayTimeInt) + "  " + comment);
            // The whole file is rewritten, not just the changed line.
            Files.write(Paths.get(GblVar.fileInputTpl), lines, Charset.defaultCharset());

            return true;

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("The file input.tpl file  could not be written ");
            ErrorAndOutMessages.writeToSystemOut("accuracy of simulation will not be updated");

            return false;
        }
    }

}
