package misc;

import java.io.File;

/**
 * GLOBAL VARIABLES: FILES AND FOLDERS UNDER THE FOLDER THE PROGRAM STARTS FROM (GblVar.dirr)
 * everything PEST reads or writes is in Execution_Dir
 */
public class GblVar4 {

    private static final String S = File.separator;
    private static final String ROOT = System.getProperty("user.dir");
    private static final String EXEC = ROOT + S + "Execution_Dir" + S;
    private static final String SIMPLE = EXEC + "Simple_Simulation" + S;

    public static String dirOfExecution_Dir = ROOT + S + "Execution_Dir";
    public static String dirPestInter = EXEC;
    public static String dirPestInterWorking = EXEC;
    public static String pestInterfName = "Pest_Interface.exe";
    public static String fileExpTxt = EXEC + "ExpData.txt";
    public static String fileParsToFit = EXEC + "ParsToFit.txt";
    public static String fileTimeAndCoords = EXEC + "TimeAndCoords.txt";
    public static String fileInputTpl = EXEC + "input.tpl";
    public static String fileLatestMainInputTxt = EXEC + "input.txt";
    public static String fileTracerFitRec = EXEC + "tracer_fit.rec";
    public static String filePPestLog = EXEC + "PPestlog.txt";
    public static String rmfJustFileName = "tracer_fit.rmf";
    public static String existingRmfFile = EXEC + "tracer_fit.rmf";
    public static String dirNumber_Of_Slaves = EXEC + "Number_Of_Slaves" + S;
    public static String fileTotalRunsFile = EXEC + "Saved_Simulations" + S + "Total_Runs1.txt";
    public static String dirSimpleSimulator = SIMPLE;
    public static String dirSimpleSimulatorWorking = SIMPLE;
    public static String fileSimpleInputTxt = SIMPLE + "input.txt";
    public static String filePrintTxtPathStr = SIMPLE + "print.txt";
    public static String fileSysOpsMenu = ROOT + S + "systemOptionMenu.txt";
    public static String fileSystemOptionsMenu2Str = ROOT + S + "systemOptionMenu2.txt";
    public static String fileFirstTimeExecution = ROOT + S + "firstTimeExecution.txt";
    public static String fileRecentProjects = ROOT + S + "recentProjectFiles.txt";
    public static String fileUsrComments = ROOT + S + "userComments.txt";
    public static String dirPathTobackUp = ROOT + S + "BackUp" + S;
    public static String fileRenriDexManual = ROOT + S + "Manual" + S + "RenriDex_Manual.pdf";
}
