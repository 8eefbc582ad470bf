/*
 * Appends text lines to two on-screen tables, a general output log and a ppest log. Each line is
 * wrapped in a row model and added to a shared observable list in GblVar, the matching table is
 * scrolled, and the list is trimmed from the front to GblVar.maxDisplayedLines rows. A failed
 * ppest append is reported in the output table, and a failed output append is printed to standard
 * output.
 */
package renridex;

import RendaLix.PPestTableDataModel;
import RendaLix.SystemOutTableDataModel;

import misc.GblVar;

public final class ErrorAndOutMessages {
    
    /**
     * Last-resort channel, used when the output table itself cannot be updated.
     */
    public static void show(String error){
        System.out.println(error);
    }
    
    public static void writeToSystemOut(String lineOut){
        try {
            SystemOutTableDataModel SystemOutData = new SystemOutTableDataModel();
            SystemOutData.SystemOutString.setValue(lineOut);
            // The running counter keeps climbing after old rows are trimmed, so it numbers every
            // line ever written, not the rows on screen.
            SystemOutData.SystemOutNum.setValue(GblVar.TableView2Index);
            GblVar.SystemOutTableDataObs.add(SystemOutData);
            SampleController.SystemOutTable_st.scrollTo(GblVar.TableView2Index);
            GblVar.TableView2Index++;
            // Drops the oldest rows first; with a limit of 3 and 3 rows held, the add makes 4 and
            // one pass removes row 0, leaving 3.
            while(GblVar.SystemOutTableDataObs.size() > GblVar.maxDisplayedLines) {
                GblVar.SystemOutTableDataObs.remove(0);
            }
        } catch (Exception e) {
            show("failed to add data to the system out table");
        }
    }
     public static void writeToSystemOut(String lineOut, int lineNum){
        try {
            SystemOutTableDataModel SystemOutData = new SystemOutTableDataModel();
            SystemOutData.SystemOutString.setValue(lineOut);
            // Shows the caller's number but still advances the shared counter, so later
            // one-argument calls keep counting from the total.
            SystemOutData.SystemOutNum.setValue(lineNum);
            GblVar.SystemOutTableDataObs.add(SystemOutData);
            SampleController.SystemOutTable_st.scrollTo(GblVar.TableView2Index);
            GblVar.TableView2Index++;
            while(GblVar.SystemOutTableDataObs.size() > GblVar.maxDisplayedLines) {
                GblVar.SystemOutTableDataObs.remove(0);
            }
        } catch (Exception e) {
            show("failed to add data to the system out table");
        }
    }

    public static void writeToPPestTable(String lineOut, int lineNumber){
          try {
            PPestTableDataModel PPestData = new PPestTableDataModel();
            PPestData.PPestOutString.setValue(lineOut);
            PPestData.PPestOutNum.setValue(lineNumber);
            GblVar.PPestTableDataObs.add(PPestData);
            // Scrolls by list position to the newest row, before any trimming.
            SampleController.PPestTable_st.scrollTo(GblVar.PPestTableDataObs.size() - 1);
            while(GblVar.PPestTableDataObs.size() > GblVar.maxDisplayedLines) {
                GblVar.PPestTableDataObs.remove(0);
            }
        } catch (Exception e) {
            writeToSystemOut("failed to add data to the ppest out table");
        }
    }
  
    
}
