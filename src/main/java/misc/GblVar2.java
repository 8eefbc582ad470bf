package misc;

import CheckBoxTable.CheckBoxTableDataModel;

/**
 * GLOBAL VARIABLES: RUN-TIME OPTIONS (SYSTEM OPTIONS FILE) AND THE MODEL CATALOGUE
 */
public class GblVar2 {

    //========================================================================
    /*
    MODELS SHOWN IN THE SYSTEM OPTIONS AND IN THE GUIDE (SimMode = position in the catalogue)
     */
    //========================================================================
    public static CheckBoxTableDataModel[] colloidCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Transport Colloids", "Instantaneous source", false),
        new CheckBoxTableDataModel(2, "Transport Colloids", "Broad pulse", false),
        new CheckBoxTableDataModel(3, "Transport Colloids", "Instantaneous source, gravity", false),
        new CheckBoxTableDataModel(4, "Transport Colloids", "Broad pulse, gravity", false),
        new CheckBoxTableDataModel(5, "Transport Colloids", "Instantaneous source, 1st-order attachment", false),
        new CheckBoxTableDataModel(6, "Transport Colloids", "Broad pulse, 1st-order attachment", false),
        new CheckBoxTableDataModel(7, "Transport Colloids", "Instantaneous source, 1st-order attachment, gravity", false),
        new CheckBoxTableDataModel(8, "Transport Colloids", "Broad pulse, 1st-order attachment, gravity", false)};
    public static CheckBoxTableDataModel[] virusCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Transport Viruses", "Instantaneous source", false),
        new CheckBoxTableDataModel(2, "Transport Viruses", "Broad pulse", false),
        new CheckBoxTableDataModel(3, "Transport Viruses", "Instantaneous source, gravity", false),
        new CheckBoxTableDataModel(4, "Transport Viruses", "Broad pulse, gravity", false)};
    public static CheckBoxTableDataModel[] adsorptionCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Adsorption", "Kinetic, linear driving force", false),
        new CheckBoxTableDataModel(2, "Adsorption", "Kinetic, Freundlich", false),
        new CheckBoxTableDataModel(3, "Adsorption", "Kinetic, Elovich type", false),
        new CheckBoxTableDataModel(4, "Adsorption", "Kinetic, Langmuir", false),
        new CheckBoxTableDataModel(5, "Adsorption", "Kinetic, pseudo-first order", false),
        new CheckBoxTableDataModel(6, "Adsorption", "Kinetic, Elovich model", false),
        new CheckBoxTableDataModel(7, "Adsorption", "Kinetic, pseudo-second order", false),
        new CheckBoxTableDataModel(8, "Adsorption", "Equilibrium, linear isotherm", false),
        new CheckBoxTableDataModel(9, "Adsorption", "Equilibrium, Freundlich isotherm", false),
        new CheckBoxTableDataModel(10, "Adsorption", "Equilibrium, Langmuir isotherm", false)};
    public static CheckBoxTableDataModel[] decayCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Decay", "First-order decay", false),
        new CheckBoxTableDataModel(2, "Decay", "First-order decay to a residual fraction", false)};

    public static CheckBoxTableDataModel[] colloidCheckBoxGuideHolder = copyOf(colloidCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] virusCheckBoxGuideHolder = copyOf(virusCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] adsorptionCheckBoxGuideHolder = copyOf(adsorptionCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] decayCheckBoxGuideHolder = copyOf(decayCheckBoxSysOptsHolder);

    public static int numColloidModels = colloidCheckBoxSysOptsHolder.length;
    public static int numVirusModels = virusCheckBoxSysOptsHolder.length;
    public static int numAdsorptionModels = adsorptionCheckBoxSysOptsHolder.length;
    public static int numDecayModels = decayCheckBoxSysOptsHolder.length;
    public static int totalSimulationModels = numColloidModels + numVirusModels + numAdsorptionModels + numDecayModels;

    //========================================================================
    /*
    OPTIONS SAVED IN THE SYSTEM OPTIONS FILE
     */
    //========================================================================
    public static int SimMode = 1;
    public static int TimeUnitsIndex = 4;
    public static int LengthUnitsIndex = 4;
    public static int MassUnitsIndex = 4;
    public static int Mass2UnitsIndex = 2;
    public static int Mass3UnitsIndex = 0;
    public static int Mass4UnitsIndex = 0;
    public static int GrapthTypeCAxisNum = 0;
    public static int formatNotationIndex = 0;
    public static int formatNotationDecNumIndex = 3;
    public static double RelSimulationsAccuracy = 0.0001;
    public static double AbsSimulationsAccuracy = 0.0;
    public static int maxSubdivisions = 200;
    public static boolean SinglePest = true;
    public static int ProcessNumIndex = 0;
    public static int sliderDelayTimeInt = 50;
    public static int curveType = 1;//1 bezier, 0 line
    public static int botAxisCol = 0;
    public static int showGuide = 1;
    public static int maxDisplayedLines = 2000;//lines kept in the system out and Pest out tables

    //======GRAVITY (text field contents)======
    public static String gravity_fs = "nan";
    public static String gravity_rp = "nan";
    public static String gravity_rw = "nan";
    public static String gravity_dp = "nan";
    public static String gravity_mw = "nan";
    public static String gravity_g = "nan";
    public static String gravity_bAngle = "nan";
    public static String gravity_T = "nan";
    public static String gravity_b = "nan";
    public static String gravity_e = "nan";
    public static String gravity_A = "nan";
    public static String gravity_Q = "nan";
    public static String gravity_U = "nan";
    public static String gravity_Us = "nan";
    public static String gravity_Th = "nan";
    public static int getUFromFlux = 0;
    public static int getFsFromEquation = 0;

    //========================================================================
    /*
    OPTION LISTS OF THE SYSTEM OPTIONS (the _short lists are parallel to their base list)
     */
    //========================================================================
    public static String[] timeUnitsOptionsStr = {"yr", "month", "week", "d", "hr", "min", "s"};
    public static String[] timeUnitsOptionsStr_short = {"yr", "month", "week", "d", "hr", "min", "s"};
    public static String[] lengthUnitsOptionsStr = {"km", "m", "dm", "cm", "mm", "\u03bcm"};
    public static String[] massUnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] massUnitsOptionsStr_short = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] mass2UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m\u00b3", "L", "mL", "-"};
    public static String[] mass2UnitsOptionsStr_short = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m<sup>3</sup>", "L", "mL", "-"};
    public static String[] mass2UnitsOptionsStr_short2 = {"-", "-", "-", "-", "-", "-", "m", "dm", "cm", "-"};
    public static String[] mass3UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] mass4UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m\u00b3", "L", "mL", "-"};
    public static String[] formatNotationOptionsStr = {"Best", "Default", "Decimal", "Exponential"};
    public static String[] numOfPSlavesOptionsStr = {"1", "2", "3", "4", "5", "6", "7", "8"};

    //======A GUIDE TABLE HOLDS ITS OWN ROWS (selection is per table)======
    private static CheckBoxTableDataModel[] copyOf(CheckBoxTableDataModel[] src) {
        CheckBoxTableDataModel[] dst = new CheckBoxTableDataModel[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = new CheckBoxTableDataModel(i + 1, src[i].getGeneralDescription(), src[i].getSimulationType(), false);
        }
        return dst;
    }
}
