/*
 * Writes the simulation tab's inputs to the simulation input text file, one value per line, each
 * followed by a "!" note. The order is the simulation mode, nine parameters read from the static
 * SampleController text fields, fixed filler lines, the run directory, the numerical settings line
 * and then the rows of the shared GblVar.simTableDataObs list. All inputs come from static state
 * in GblVar and SampleController, so the fields must be filled before writeToFile is called. It
 * returns true after a full write; the failure paths print a message, close the writer if it was
 * created and return false.
 */
package ZalreZo;

import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.collections.FXCollections;

import misc.GblVar;
import misc.MyCustomFileWriter;

public class Save_Sim_Data_To_File {

    /*this function writes the data of the simulation tab at the simulation file*/
    public static boolean writeToFile(boolean forSimulation) {

        String line;
        String[] parValueStr = new String[10];
        MyCustomFileWriter myFileExpWriter = null;
        try {
            // The writer is assigned inside the try but declared before it, so the catch block can
            // still close it when a later write throws.
            myFileExpWriter = new MyCustomFileWriter(GblVar.fileSimpleInputTxt, Boolean.TRUE, Boolean.FALSE);
            //the first line holds the simulation mode
            line = GblVar.SimMode + "    !    simMode= the simulation mode. If we have instantaneous we set it to 0 if we have broadpulse we set it to 1. And so on";
            myFileExpWriter.WriteLine(line);
            // Only this first line is checked through LineWrittenSuccess; the later writes use
            // writeLineWithException, so a failure there jumps to the catch block instead.
            if (!myFileExpWriter.LineWrittenSuccess) {
                ErrorAndOutMessages.writeToSystemOut("Failed to Write the Data from the Simuation input.txt");
                ErrorAndOutMessages.writeToSystemOut("Please try again !!!");
                myFileExpWriter.closeEverything();
                return false;
            }

            // The mode is validated after it has already been written. A negative value resets
            // GblVar.SimMode to 1 and returns false, so the next call writes mode 1.
            if (GblVar.SimMode < 0) {
                ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly get the type of simulation you want to execute. The default broadpulse simulation will be used.");
                ErrorAndOutMessages.writeToSystemOut("Please try again");
                GblVar.SimMode = 1;
                myFileExpWriter.closeEverything();
                return false;
            }

            // Commas become dots so that a decimal-comma entry such as "0,5" is written as "0.5".
            // A null text field throws here and is handled by the catch block.
            parValueStr[0] = SampleController.TextField28_st.getText().replaceAll(",", ".");
            parValueStr[1] = SampleController.TextField29_st.getText().replaceAll(",", ".");
            parValueStr[2] = SampleController.TextField30_st.getText().replaceAll(",", ".");
            parValueStr[3] = SampleController.TextField31_st.getText().replaceAll(",", ".");
            parValueStr[4] = SampleController.TextField32_st.getText().replaceAll(",", ".");
            parValueStr[5] = SampleController.TextField33_st.getText().replaceAll(",", ".");
            parValueStr[6] = SampleController.TextField34_st.getText().replaceAll(",", ".");
            parValueStr[7] = SampleController.TextField35_st.getText().replaceAll(",", ".");
            parValueStr[8] = SampleController.TextField36_st.getText().replaceAll(",", ".");

            line = parValueStr[0] + "     !\tD=hydrodynamic\tdispersion\tcoefficient\t[cm^2/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 2 */	line = parValueStr[1] + "     !\tkc=clogging\trate\tconstant\t[1/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 3 */	line = parValueStr[2] + "     !\tkr=declogging\trate\tconstant\t[1/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 4 */	line = parValueStr[3] + "     !\tKirr or Lambda=inactivation\tconstant\tof\tsuspended\tviruses\t[1/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 5 */	line = parValueStr[4] + "     !\tU=average\tinterstitial\tvelocity\t[cm/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 6 */	line = parValueStr[5] + "     !\ttp=pulse time[hr] or A=crossectional area [mm^2]";
            myFileExpWriter.writeLineWithException(line);
            /* 7 */	line = parValueStr[6] + "     !\ttheta=porosity\t[-]";
            myFileExpWriter.writeLineWithException(line);
            /* 8 */	line = parValueStr[7] + "     !\tlambdaS=inactivation\tconstant\tof\tadsorbed\tviruses\t[1/hr]";
            myFileExpWriter.writeLineWithException(line);
            /* 9 */	line = parValueStr[8] + "     ! Co Concetration or Mo injected mass";
            myFileExpWriter.writeLineWithException(line);
            /*10 */	line = "1.86\t                !\trho=bulk\tdensity\tof\tthe\tsolid\tmatrix\t[g/cm^3]";
            // The bulk density line is fixed text written with WriteLine, and its
            // LineWrittenSuccess result is not checked.
            myFileExpWriter.WriteLine(line);
            /*11 */	line = "0          ! Dummy line after 1/9/2015 Now tp and A occupy one line";
            myFileExpWriter.writeLineWithException(line);
            /*12 */	line = "1          ! Dummy line after 1/9/2015 Now Co and Mo occupy one line";
            myFileExpWriter.writeLineWithException(line);
            /*13 */	myFileExpWriter.writeLineWithException(GblVar.Total_Runs_file_dir);
            //Numerical Parameters
            String header = null;
            // Builds one space-separated line of relative accuracy, absolute accuracy, maximum
            // subdivisions and slider delay, then the header text. For example 1.0E-6, 1.0E-8, 100
            // and 50 give "1.0E-6  1.0E-8  100   50   !ERRREL2...".
            line = Double.toString(GblVar.RelSimulationsAccuracy).replace(",", ".");
            String absAccuracyStr = Double.toString(GblVar.AbsSimulationsAccuracy).replace(",", ".");
            String maxSubdivisionsStr = Integer.toString(GblVar.maxSubdivisions).replace(",", ".");
            String sliderDelayStr = Integer.toString(GblVar.sliderDelayTimeInt);
            header = "!ERRREL2,ERRABS2 , limit!  left are three numbers, ! ERRREL2 = Relative accuracy desired  ! ERRABS2 = Absolute accuracy desired ! Limit =max subdivisions";
            line = line + "  " + absAccuracyStr + "  " + maxSubdivisionsStr + "   " + sliderDelayStr + "   " + header;
            myFileExpWriter.writeLineWithException(line);
            myFileExpWriter.writeLineWithException("t (Time),      x(X coordinate)");

            // Guarantees at least one row, so lastIndex below is never negative. When the list is
            // null it is created and bound to simTable_st, so the table shows the same default row
            // "1, 0, 0, 0" that gets written.
            if (GblVar.simTableDataObs == null) {
                GblVar.simTableDataObs = FXCollections.observableArrayList();
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "0", "0", "0"));
                SampleController.simTable_st.setItems(GblVar.simTableDataObs);
            } else if (GblVar.simTableDataObs.size() == 0) {
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "0", "0", "0"));
            }
            // Writes every row except the last as "T   X   C". The loop stops one short because
            // the last row is written separately below.
            for (int i = 0; i < GblVar.simTableDataObs.size() - 1; i++) {
                myFileExpWriter.writeLineWithException(GblVar.simTableDataObs.get(i).getSimT() + "   " + GblVar.simTableDataObs.get(i).getSimX() + "   " + GblVar.simTableDataObs.get(i).getSimC());
            }
            int lastIndex = GblVar.simTableDataObs.size() - 1;
            // For a simulation run the last row drops its C value. A last row with T=5, X=10 and
            // C=0.3 is written as "5   10" here and as "5   10   0.3" otherwise.
            if (forSimulation) {
                myFileExpWriter.writeLineWithException(GblVar.simTableDataObs.get(lastIndex).getSimT() + "   " + GblVar.simTableDataObs.get(lastIndex).getSimX());
            } else {
                myFileExpWriter.writeLineWithException(GblVar.simTableDataObs.get(lastIndex).getSimT() + "   " + GblVar.simTableDataObs.get(lastIndex).getSimX() + "   " + GblVar.simTableDataObs.get(lastIndex).getSimC());
            }

            myFileExpWriter.closeEverything();
            return true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly write the Simulation input.txt file. Please try again.");
            ErrorAndOutMessages.writeToSystemOut("Error: " + e.toString());
            if (myFileExpWriter != null) {
                myFileExpWriter.closeEverything();
            }
            return false;
        }
    }
}
