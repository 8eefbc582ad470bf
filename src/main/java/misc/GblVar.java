/*
 * Holds the program's shared mutable state as public static fields that other classes read and
 * write directly, with no accessors. The fields cover the JavaFX stages and scenes of the
 * secondary windows, running external processes and their output readers, and the observable lists
 * behind the tables. They also hold settings saved in the options file with their defaults, the
 * model catalogues for the option and guide tables, unit option lists, HTML and plain symbols, and
 * file paths under the start folder. Initializers run once, in textual order, when the class is
 * first used, and several fields are built from fields declared above them.
 */
package misc;

import CheckBoxTable.CheckBoxTableDataModel;

import DorvoFen.GravityStage;
import DorvoFen.GuiderStage;
import DorvoFen.HelpStage;
import DorvoFen.ResultsStage;
import DorvoFen.StatisicalStage;
import DorvoFen.SystemOptionsStage;

import DraleTo.ProcessGobbler;
import DraleTo.ProcessGobblerForSim;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.PPestTableDataModel;
import RendaLix.ResultsOutDataModel;
import RendaLix.SimulationTableDataModel;
import RendaLix.SystemOutTableDataModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.collections.ObservableList;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.control.Tab;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class GblVar {
	
	
	public static Menu recentMenu_st;
	
	public static String resultsBufferStr;
	
		/**
		 * Used as the owner window of dialogs such as the report save dialog.
		 */
		public static Stage primaryStage_st;		
	
	/**
	 * Each secondary window keeps a scene, its loaded FXML root, its stage and, for most, a stage
	 * object of its own class; all start null until assigned elsewhere.
	 */
	public static Scene helpScene;
	public static Parent rootHelpFxml;
	public static Stage stageHelpFxml;
	public static HelpStage helpStage;
	
	public static Scene guiderScene;
	public static Parent rootGuiderFxml;
	public static Stage stageGuiderFxml;
	public static GuiderStage guiderStage;
	
	public static Scene gravityScene;
	public static Parent rootGravityFxml;
	public static Stage stageGravityFxml;
	public static GravityStage gravityStage;

	public static Scene resultsScene;
	public static Parent rootResultsFxml;
	public static Stage stageResultsFxml;
	public static ResultsStage rresultsStage;	

	public static Scene statisticalScene;
	public static Parent rootStatisticalFxml;
	public static Stage stageStatisticalFxml;
	public static StatisicalStage sstatisicalStage;

	public static Scene ShowSystemOutExpandedScene;
	public static Parent rootShowSystemOutExpandedFxml;
	public static Stage stageShowSystemOutExpandedFxml;
	
	public static Scene contextMenuScene;
	public static Parent rootContextMenuSceneFxml;
	public static Stage stageContextMenuSceneFxml;
	
	public static Scene systemOptionsScene;
	public static Parent rootSystemOptionsFxml;
	public static Stage stageSysteOptionsFxml;
	public static SystemOptionsStage systemOptionsStage;
	
	public static int MaXPointsSplineCanHave=80;
	
	public static int PestOrPPestLogLineStopped=0;
	
	/**
	 * dir and dirr read user.dir once at class load, so a later change of that property reaches
	 * neither them nor the paths built from ROOT below.
	 */
	public static String dir=System.getProperty("user.dir");
	
	public static String dirr=System.getProperty("user.dir");	
	
	public static int numSlavesToStartG=1;
	
	/**
	 * Process handles and their output readers default to null and stay null until a run is
	 * started, so any code that stops or waits on them has to check first.
	 */
	public static Process PestOrPPestProcess;
	public static Process PestInterfaceProcess;
	public static Process SimpleSimulationProcess;
	public static Process [] PslavesProcess;
	public static ProcessGobbler [] slaveOutputGobbler;	
	public static ProcessGobbler pInterfaceOutputGobbler;
	
	public static ProcessGobblerForSim simpleSimOutPutGobbler;
	
	public static int TableView1Index=3;
	public static int TableView2Index=0;
	
	public static ObservableList<PPestTableDataModel> PPestTableDataObs;	
	/**
	 * Rows of the system-out table; the report writer prints each row's number and text and skips
	 * the block body when this is null.
	 */
	public static ObservableList<SystemOutTableDataModel> SystemOutTableDataObs;	
	public static ObservableList<ExpTableDataModel> ExpDataTableDataObs;	
	public static ObservableList<CoordTableDataModel> CoordTableDataObs;	
	public static ObservableList<SimulationTableDataModel> simTableDataObs;	
	public static ObservableList<ResultsOutDataModel> resultsOutTableDataObs;	

	public static Timer PestOrPPestReaderTimer;
	public static Timer totalRunsReaderTimer;
	public static boolean FinishedFitting;
	public static boolean ExceptionFoundInReadingTracerfitRec;
	public static boolean ContinuePossible;
	/**
	 * These AtomicBoolean fields start null, so each must be assigned an instance before its first
	 * get or set.
	 */
	public static AtomicBoolean firstTimeGraph;
	public static AtomicBoolean finalTotalRunsDone;
	public static int historyGraphID;
	public static int lineReadTotalRunsFile;
	public static int lineReadTracerFitRecFile;
	public static double smoothingRatio=0.05;
	public static File totalRunsFile;
	/**
	 * Three stream and reader handles for the total-runs file, all null at start.
	 */
	public static FileInputStream PPestTotalRunsStream=null;
	public static InputStreamReader PPestTotalRunsStreamReader=null;
	public static LineNumberReader PPestTotalRunsBufNumReader=null;
	public static boolean StopFittingPressed=false;
	
	public static boolean errorFoundInSmoothing=false;
	
	public static int whichTableToModify;
	
	//context menus
	public static ContextMenu contextMenuExp;
	public static ContextMenu contextMenuCoord;
	public static ContextMenu contextMenuSim;
	public static ContextMenu contextMenuResultOut;
	
	public static String Total_Runs_file_dir;
	
	public static SingleSelectionModel<Tab> myselectionModel;
	
	/**
	 * CurrentOs, sep, decimalSep and nanString have no initializer and stay 0 or null until set
	 * elsewhere; sep is a separate field from the File.separator constant S used for the paths
	 * below.
	 */
	public static int CurrentOs;
	public static String sep;
	public static String decimalSep;
	public static String nanString;
	
	public static File projectFilePath;
	/**
	 * Initial folder of the report save dialog; if still null there, the save returns false before
	 * the dialog opens.
	 */
	public static String suggestedProjectFolder;
	
	
	public static boolean statFitCase;
	
	public static String resultsStageParameterIntervals;
	public static List<String> resultParameterNames;
	public static List<String> fittedParameterNames;
	public static List<String> newFittedParameterNames;
	public static List<Integer> idfittedParameterInt;
	/**
	 * Fixed marker text; any comparison against it depends on the exact spelling <<EmptyFile>>.
	 */
	public static String emptyTableUndentifier="<<EmptyFile>>";
	public static boolean creatingProject;
	/**
	 * Read by FittingOrSimStatus: while this is true its check returns false even when the start
	 * button is visible.
	 */
	public static boolean simpleSimulationIsActive;
	
	/**
	 * Static handles to controls, null until a controller stores them.
	 */
	public static Button specBtnCreateNew_st;
	public static Button specBtnOpenProject_st;
	public static VBox myVbox_st;
	
	
	public static Boolean showGuiderScene=true;
	
	/** Check box table data*/
	public static  ObservableList<CheckBoxTableDataModel> checkBoxObservationData;
	public static  ObservableList<CheckBoxTableDataModel> checkBoxSysOptionsObservationData;
	
	public static boolean readyToRefreshTable=true;
	
	public static  boolean guiderCalledGravity=false;
	
	/** Whether the last attempt to open a project failed*/
	public static boolean previouslyFailedProjectOpen;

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
    /**
     * Numbering restarts at 1 in every group, so a position alone does not say which group a model
     * belongs to.
     */
    public static CheckBoxTableDataModel[] virusCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Transport Viruses", "Instantaneous source", false),
        new CheckBoxTableDataModel(2, "Transport Viruses", "Broad pulse", false),
        new CheckBoxTableDataModel(3, "Transport Viruses", "Instantaneous source, gravity", false),
        new CheckBoxTableDataModel(4, "Transport Viruses", "Broad pulse, gravity", false)};
    /**
     * Kinetic models take positions 1 to 7 and equilibrium isotherms positions 8 to 10.
     */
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
    /**
     * Decay has two entries, so its positions are only 1 and 2.
     */
    public static CheckBoxTableDataModel[] decayCheckBoxSysOptsHolder = {
        new CheckBoxTableDataModel(1, "Decay", "First-order decay", false),
        new CheckBoxTableDataModel(2, "Decay", "First-order decay to a residual fraction", false)};

    /**
     * Guide tables get fresh row objects from copyOf, so ticking a box in the guide leaves the
     * options table alone; these lines must stay below the arrays they copy, because a forward
     * reference by simple name in a static initializer does not compile.
     */
    public static CheckBoxTableDataModel[] colloidCheckBoxGuideHolder = copyOf(colloidCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] virusCheckBoxGuideHolder = copyOf(virusCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] adsorptionCheckBoxGuideHolder = copyOf(adsorptionCheckBoxSysOptsHolder);
    public static CheckBoxTableDataModel[] decayCheckBoxGuideHolder = copyOf(decayCheckBoxSysOptsHolder);

    /**
     * Counts follow the array lengths, so adding a row updates them: 8 colloid, 4 virus, 10
     * adsorption and 2 decay models give totalSimulationModels 24.
     */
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
    /**
     * Defaults until the options file is read; taken as positions in the lists below, 4 is hr in
     * timeUnitsOptionsStr, mm in lengthUnitsOptionsStr and μg in massUnitsOptionsStr.
     */
    public static int TimeUnitsIndex = 4;
    public static int LengthUnitsIndex = 4;
    public static int MassUnitsIndex = 4;
    /**
     * Index 2 is g in mass2UnitsOptionsStr, and index 0 is ton in both mass3UnitsOptionsStr and
     * mass4UnitsOptionsStr.
     */
    public static int Mass2UnitsIndex = 2;
    public static int Mass3UnitsIndex = 0;
    public static int Mass4UnitsIndex = 0;
    public static int GrapthTypeCAxisNum = 0;
    /**
     * 0 selects the best-fit branch in FormattingNumbers, and the decimal index there is the
     * literal number of decimals, so 3 yields %.3f in the decimal style and %1.3e in the
     * exponential style.
     */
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
    /**
     * Holds the same entries as its base list; keeping both the same length and order keeps one
     * index valid for either.
     */
    public static String[] timeUnitsOptionsStr_short = {"yr", "month", "week", "d", "hr", "min", "s"};
    public static String[] lengthUnitsOptionsStr = {"km", "m", "dm", "cm", "mm", "\u03bcm"};
    public static String[] massUnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] massUnitsOptionsStr_short = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] mass2UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m\u00b3", "L", "mL", "-"};
    /**
     * The short form writes the cube with HTML sup markup, which renders only where HTML is shown.
     */
    public static String[] mass2UnitsOptionsStr_short = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m<sup>3</sup>", "L", "mL", "-"};
    /**
     * Parallel by position to mass2UnitsOptionsStr: the volumes m³, L and mL at positions 6 to 8
     * pair with m, dm and cm, the lengths whose cubes they equal; every other position holds a
     * dash.
     */
    public static String[] mass2UnitsOptionsStr_short2 = {"-", "-", "-", "-", "-", "-", "m", "dm", "cm", "-"};
    public static String[] mass3UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "-"};
    public static String[] mass4UnitsOptionsStr = {"ton", "kg", "g", "mg", "\u03bcg", "ng", "m\u00b3", "L", "mL", "-"};
    /**
     * The order matches cases 0 to 3 in FormattingNumbers.
     */
    public static String[] formatNotationOptionsStr = {"Best", "Default", "Decimal", "Exponential"};
    /**
     * Eight choices, from 1 to 8 as text.
     */
    public static String[] numOfPSlavesOptionsStr = {"1", "2", "3", "4", "5", "6", "7", "8"};

    //======A GUIDE TABLE HOLDS ITS OWN ROWS (selection is per table)======
    private static CheckBoxTableDataModel[] copyOf(CheckBoxTableDataModel[] src) {
        // Builds new rows instead of sharing objects, renumbers them from 1 and clears every
        // checkbox whatever the state of the source row.
        CheckBoxTableDataModel[] dst = new CheckBoxTableDataModel[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = new CheckBoxTableDataModel(i + 1, src[i].getGeneralDescription(), src[i].getSimulationType(), false);
        }
        return dst;
    }

    //========================================================================
    /*
    SYMBOLS (HTML FOR THE WEBVIEWS), LABELS AND COLUMN TITLES
     */
    //========================================================================

    private static final String B = "<body style='font-size: 15px;text-align:center;'>", E = "</body>";

    //======FITTED PARAMETER SYMBOLS======
    public static String webEngineContent_Dx = B + "D<sub>x</sub>" + E;
    /**
     * Every symbol here is the same HTML body with 15 px centered text and sub or sup tags for
     * indices; B and E are compile-time constants, so their position relative to these fields does
     * not matter.
     */
    public static String webEngineContent_r1 = B + "r<sub>1</sub>" + E;
    public static String webEngineContent_r2 = B + "r<sub>2</sub>" + E;
    public static String webEngineContent_kirr = B + "k<sub>irr</sub>" + E;
    public static String webEngineContent_U = B + "U" + E;
    public static String webEngineContent_tp = B + "t<sub>p</sub>" + E;
    public static String webEngineContent_th = B + "\u03b8" + E;
    /**
     * Only λ* spells out its body tag in full, because it aligns right instead of center.
     */
    public static String webEngineContent_lasterisc = "<body style='font-size: 15px;text-align:right;'>\u03bb<sup>*</sup></body>";
    public static String webEngineContent_Co = B + "C<sub>o</sub>" + E;
    public static String webEngineContent_A = B + "A" + E;
    public static String webEngineContent_Min = B + "M<sub>o</sub>" + E;
    public static String webEngineContent_Ueff = B + "U<sub>eff</sub>" + E;
    public static String webEngineContent_L = B + "\u03bb" + E;
    public static String webEngineContent_k1 = B + "k<sub>1</sub>" + E;
    public static String webEngineContent_k2 = B + "k<sub>2</sub>" + E;
    public static String webEngineContent_n = B + "n" + E;
    public static String webEngineContent_rb = B + "\u03c1<sub>b</sub>" + E;
    public static String webEngineContent_a = B + "a" + E;
    public static String webEngineContent_a1 = B + "a<sub>1</sub>" + E;
    public static String webEngineContent_a2 = B + "a<sub>2</sub>" + E;
    public static String webEngineContent_Qo = B + "Q<sub>o</sub>" + E;
    public static String webEngineContent_k = B + "k" + E;
    public static String webEngineContent_cg = B + "c<sub>g</sub>" + E;
    public static String webEngineContent_kp2 = B + "k<sub>p2</sub>" + E;
    public static String webEngineContent_Ceqa = B + "C<sub>eq,a</sub>" + E;
    public static String webEngineContent_a_greek = B + "\u03b1" + E;
    public static String webEngineContent_NaN = B + "NaN" + E;

    //======GRAVITY WINDOW SYMBOLS======
    public static String gwebEngineContent_Fs = B + "f<sub>s</sub>" + E;
    /**
     * Gravity symbols use the same wrapper; some render the same glyphs as fitted-parameter
     * symbols, such as U, Ueff and θ, but are separate fields.
     */
    public static String gwebEngineContent_rp = B + "\u03c1<sub>p</sub>" + E;
    public static String gwebEngineContent_rw = B + "\u03c1<sub>w</sub>" + E;
    public static String gwebEngineContent_dp = B + "d<sub>p</sub>" + E;
    public static String gwebEngineContent_mw = B + "\u03bc<sub>w</sub>" + E;
    public static String gwebEngineContent_g = B + "g" + E;
    public static String gwebEngineContent_bAngle = B + "\u03b2" + E;
    public static String gwebEngineContent_T = B + "T" + E;
    public static String gwebEngineContent_b = B + "b" + E;
    public static String gwebEngineContent_e = B + "\u03b5" + E;
    public static String gwebEngineContent_Area = B + "A" + E;
    public static String gwebEngineContent_Q = B + "Q" + E;
    public static String gwebEngineContent_Unormal = B + "U" + E;
    public static String gwebEngineContent_Us = B + "U<sub>s</sub>" + E;
    public static String gwebEngineContent_Ueff = B + "U<sub>eff</sub>" + E;
    public static String gwebEngineContent_th = B + "\u03b8" + E;

    //======STATISTICS WINDOW LABELS======
    public static String labelText_Dx = "Dispersion coefficient";
    /**
     * Plain label text with no HTML, unlike the symbol fields above.
     */
    public static String labelText_U = "Interstitial velocity";
    public static String labelText_tp = "Pulse duration";
    public static String labelText_Area = "Cross-sectional area";
    public static String labelText_th = "Porosity";
    public static String labelText_Co = "Source concentration";
    public static String labelText_Min = "Injected mass";

    //======RESULTS TABLE COLUMN TITLES======
    public static String columnName_X = "X";
    public static String columnName_Csol = "Csol";
    /**
     * Plain header text; the caret is a literal character, not markup.
     */
    public static String columnName_Cadso = "Cads^o";
    public static String columnResutName_CsolExp = "Csol Exp.";
    public static String columnResutName_CsolFit = "Csol Fit.";
    public static String columnResutName_CsolSim = "Csol Sim.";
    public static String columnResutName_CadsExp = "Cads Exp.";
    public static String columnResutName_CadsFit = "Cads Fit.";
    public static String columnTopHeader_TimeT = "Time T";
    public static String columnTopHeader_C = "C";

    //========================================================================
    /*
    FILES AND FOLDERS UNDER THE FOLDER THE PROGRAM STARTS FROM (dirr)
    everything PEST reads or writes is in Execution_Dir
     */
    //========================================================================

    private static final String S = File.separator;
    /**
     * Unlike B and E, S, ROOT, EXEC and SIMPLE are computed at run time, so every path field that
     * uses them must stay below them or it will not compile.
     */
    private static final String ROOT = System.getProperty("user.dir");
    /**
     * EXEC and SIMPLE end with a separator so file names append directly; fileExpTxt becomes ROOT,
     * Execution_Dir and ExpData.txt joined by the separator.
     */
    private static final String EXEC = ROOT + S + "Execution_Dir" + S;
    private static final String SIMPLE = EXEC + "Simple_Simulation" + S;

    /**
     * Names the same folder as EXEC but without the trailing separator, so callers must add one
     * before a file name.
     */
    public static String dirOfExecution_Dir = ROOT + S + "Execution_Dir";
    public static String dirPestInter = EXEC;
    public static String dirPestInterWorking = EXEC;
    public static String pestInterfName = "Pest_Interface.exe";
    public static String fileExpTxt = EXEC + "ExpData.txt";
    public static String fileParsToFit = EXEC + "ParsToFit.txt";
    public static String fileTimeAndCoords = EXEC + "TimeAndCoords.txt";
    public static String fileInputTpl = EXEC + "input.tpl";
    /**
     * Two files share the name input.txt: this one in Execution_Dir and fileSimpleInputTxt in
     * Simple_Simulation.
     */
    public static String fileLatestMainInputTxt = EXEC + "input.txt";
    public static String fileTracerFitRec = EXEC + "tracer_fit.rec";
    public static String filePPestLog = EXEC + "PPestlog.txt";
    /**
     * rmfJustFileName is the bare name and existingRmfFile the same name inside Execution_Dir.
     */
    public static String rmfJustFileName = "tracer_fit.rmf";
    public static String existingRmfFile = EXEC + "tracer_fit.rmf";
    public static String dirNumber_Of_Slaves = EXEC + "Number_Of_Slaves" + S;
    /**
     * The only path here inside a subfolder, Saved_Simulations; that folder has to exist before
     * anything writes this file.
     */
    public static String fileTotalRunsFile = EXEC + "Saved_Simulations" + S + "Total_Runs1.txt";
    public static String dirSimpleSimulator = SIMPLE;
    public static String dirSimpleSimulatorWorking = SIMPLE;
    public static String fileSimpleInputTxt = SIMPLE + "input.txt";
    public static String filePrintTxtPathStr = SIMPLE + "print.txt";
    /**
     * These files sit directly in the start folder, not in Execution_Dir.
     */
    public static String fileSysOpsMenu = ROOT + S + "systemOptionMenu.txt";
    public static String fileSystemOptionsMenu2Str = ROOT + S + "systemOptionMenu2.txt";
    public static String fileFirstTimeExecution = ROOT + S + "firstTimeExecution.txt";
    public static String fileRecentProjects = ROOT + S + "recentProjectFiles.txt";
    public static String fileUsrComments = ROOT + S + "userComments.txt";
    /**
     * Ends with a separator, like EXEC, so names can be appended directly.
     */
    public static String dirPathTobackUp = ROOT + S + "BackUp" + S;
    public static String fileRenriDexManual = ROOT + S + "Manual" + S + "RenriDex_Manual.pdf";

    //========================================================================
    /*
    PLAIN TEXT SYMBOLS OF THE FITTED PARAMETERS (PEST OUTPUT TABLE)
    no '$' or '\' : they are used as replacement strings of replaceFirst
     */
    //========================================================================

    public static String simpleStringSymbol_Dx = "Dx";
    /**
     * Plain forms of the HTML symbols above without markup, such as r1 for r<sub>1</sub>; the
     * asterisk in λ* is harmless as a replacement string, since only the dollar sign and the
     * backslash have a special meaning there.
     */
    public static String simpleStringSymbol_r1 = "r1";
    public static String simpleStringSymbol_r2 = "r2";
    public static String simpleStringSymbol_kirr = "kirr";
    public static String simpleStringSymbol_U = "U";
    public static String simpleStringSymbol_tp = "tp";
    public static String simpleStringSymbol_th = "\u03b8";
    public static String simpleStringSymbol_lasterisc = "\u03bb*";
    public static String simpleStringSymbol_Co = "Co";
    public static String simpleStringSymbol_A = "A";
    public static String simpleStringSymbol_Min = "Mo";
    public static String simpleStringSymbol_Ueff = "Ueff";
    public static String simpleStringSymbol_L = "\u03bb";
    public static String simpleStringSymbol_k1 = "k1";
    public static String simpleStringSymbol_k2 = "k2";
    public static String simpleStringSymbol_n = "n";
    /**
     * Greek letters are written as Unicode escapes, so ρb, θ and α match the glyphs of the HTML
     * set.
     */
    public static String simpleStringSymbol_rb = "\u03c1b";
    public static String simpleStringSymbol_a = "a";
    public static String simpleStringSymbol_a1 = "a1";
    public static String simpleStringSymbol_a2 = "a2";
    public static String simpleStringSymbol_Qo = "Qo";
    public static String simpleStringSymbol_k = "k";
    public static String simpleStringSymbol_cg = "cg";
    public static String simpleStringSymbol_kp2 = "kp2";
    public static String simpleStringSymbol_Ceqa = "Ceqa";
    public static String simpleStringSymbol_a_greek = "\u03b1";
    public static String simpleStringSymbol_NaN = "NaN";
}
