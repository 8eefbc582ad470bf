/*
 * STAND-IN for RenriDex's Pest_Interface program (Linux name Pest_InterfaceL), which cannot be had here.
 * Started by the GUI with no arguments in Execution_Dir (GblVar.dirPestInterWorking). It reads the files the GUI
 * has just written there, ParsToFit.txt (value, fit flag, lower, upper for the slots dcx r1 r2 kirr u tp th l2 c0;
 * SimMode on line 13), ExpData.txt (C and weight per row) and TimeAndCoords.txt (t and x per row), and writes the
 * PEST input for the stand-ins pestL/ppestL:
 *   tracer_fit.pst  control file: fixed parameters where the flag is 0, l2 tied to kirr (they keep their initial
 *                   ratio) when kirr is fitted and l2 is not, one observation o<i> per ExpData row with its weight;
 *   input.tpl       the model's input.txt layout with a "ptf #" line first: 17 header lines, line 14 the absolute
 *                   path of Saved_Simulations/Total_Runs1.txt here (so every run, also in a slave folder, appends
 *                   where the GUI reads), line 16 the accuracy line of the previous input.tpl, then one "t   x" line
 *                   per observation;
 *   print.ins       instruction file reading C (third word) of each row of the model's print.txt after its 3 header
 *                   lines.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PestInterface {

    static final String[] NAMES = {"dcx", "r1", "r2", "kirr", "u", "tp", "th", "l2", "c0"};
    static final String[] COMMENTS = {"!\tD=hydrodynamic\tdispersion\tcoefficient\t[cm^2/hr]",
        "!\tkc=clogging\trate\tconstant\t[1/hr]", "!\tkr=declogging\trate\tconstant\t[1/hr]",
        "!\tKirr or Lambda=inactivation\tconstant\tof\tsuspended\tviruses\t[1/hr]",
        "!\tU=average\tinterstitial\tvelocity\t[cm/hr]", "!\ttp=pulse time[hr] or A=crossectional area [mm^2]",
        "!\ttheta=porosity\t[-]", "!\tlambdaS=inactivation\tconstant\tof\tadsorbed\tviruses\t[1/hr]",
        "! Co Concetration or Mo injected mass"};

    public static void main(String[] args) throws Exception {
        List<String> pars = Files.readAllLines(Paths.get("ParsToFit.txt"));
        List<String[]> exp = rows("ExpData.txt");
        List<String[]> coords = rows("TimeAndCoords.txt");
        String[][] p = new String[9][];
        for (int i = 0; i < 9; i++) {
            p[i] = pars.get(i + 1).trim().split("\\s+");
        }
        String simMode = pars.get(12).trim().split("\\s+")[0];
        boolean tied = p[3][1].equals("1") && !p[7][1].equals("1") && Double.parseDouble(p[3][0]) != 0;

        //======control file======
        List<String> pst = new ArrayList<>();
        pst.add("pcf");
        pst.add("* control data");
        pst.add("restart estimation");
        pst.add("    9  " + exp.size() + "  1  0  1");
        pst.add("    1  1  single  point");
        pst.add("  5.0  3.0  0.3  0.03  3");
        pst.add("  3.0  5.0  0.001");
        pst.add("  0.1");
        pst.add("  30  0.005  3  3  0.005  3");
        pst.add("  1  1  1");
        pst.add("* parameter groups");
        pst.add("pargp  relative  0.01  0.00001  switch  2.0  parabolic");
        pst.add("* parameter data");
        for (int i = 0; i < 9; i++) {
            String trans = !p[i][1].equals("1") ? (i == 7 && tied ? "tied" : "fixed")
                    : Double.parseDouble(p[i][2]) > 0 ? "log" : "none";
            pst.add(NAMES[i] + "  " + trans + "  " + (trans.equals("log") ? "factor" : "relative") + "  " + p[i][0]
                    + "  " + p[i][2] + "  " + p[i][3] + "  pargp  1.0  0.0  1");
        }
        if (tied) {
            pst.add("l2  kirr");
        }
        pst.add("* observation groups");
        pst.add("obsgroup");
        pst.add("* observation data");
        for (int i = 0; i < exp.size(); i++) {
            pst.add("o" + (i + 1) + "  " + exp.get(i)[0] + "  " + exp.get(i)[1] + "  obsgroup");
        }
        pst.add("* model command line");
        pst.add("./implicit_all_central_disp_upstream_advL");
        pst.add("* model input/output");
        pst.add("input.tpl  input.txt");
        pst.add("print.ins  print.txt");
        pst.add("* prior information");

        //======template of the model input======
        Path tplPath = Paths.get("input.tpl");
        List<String> old = Files.exists(tplPath) ? Files.readAllLines(tplPath) : new ArrayList<>();
        File totalRuns = new File("Saved_Simulations" + File.separator + "Total_Runs1.txt").getAbsoluteFile();
        List<String> tpl = new ArrayList<>();
        tpl.add("ptf #");
        tpl.add(simMode + "    !    simMode= the simulation mode. If we have instantaneous we set it to 0 if we have broadpulse we set it to 1. And so on");
        for (int i = 0; i < 9; i++) {
            tpl.add(String.format("#%-18s#     %s", NAMES[i], COMMENTS[i]));
        }
        tpl.add("1.86\t                !\trho=bulk\tdensity\tof\tthe\tsolid\tmatrix\t[g/cm^3]");
        tpl.add("0          ! Dummy line after 1/9/2015 Now tp and A occupy one line");
        tpl.add("1          ! Dummy line after 1/9/2015 Now Co and Mo occupy one line");
        tpl.add(totalRuns.getPath());
        tpl.add(old.size() > 15 ? old.get(15) : "1.0E-4  0.0  200   50  !ERRREL2,ERRABS2 , limit!  left are three numbers, ! ERRREL2 = Relative accuracy desired  ! ERRABS2 = Absolute accuracy desired ! Limit =max subdivisions");
        tpl.add("t (Time),      x(X coordinate)");
        for (String[] c : coords) {
            tpl.add(c[0] + "   " + c[1]);
        }

        //======instruction file======
        List<String> ins = new ArrayList<>();
        ins.add("pif @");
        for (int i = 0; i < exp.size(); i++) {
            ins.add((i == 0 ? "l4" : "l1") + " w w !o" + (i + 1) + "!");
        }

        Files.write(tplPath, tpl);
        Files.write(Paths.get("print.ins"), ins);
        Files.write(Paths.get("tracer_fit.pst"), pst);
        System.out.println("Pest_Interface stand-in: wrote tracer_fit.pst, input.tpl and print.ins for " + exp.size()
                + " observations" + (tied ? ", l2 tied to kirr" : ""));
    }

    //======data rows below the header line of a GUI file======
    static List<String[]> rows(String file) throws Exception {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(Paths.get(file));
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                rows.add(line.trim().split("\\s+"));
            }
        }
        return rows;
    }
}
