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
	
		public static Stage primaryStage_st;		
	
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
	
	public static String dir=System.getProperty("user.dir");
	
	public static String dirr=System.getProperty("user.dir");	
	
	public static int numSlavesToStartG=1;
	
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
	public static AtomicBoolean firstTimeGraph;
	public static AtomicBoolean finalTotalRunsDone;
	public static int historyGraphID;
	public static int lineReadTotalRunsFile;
	public static int lineReadTracerFitRecFile;
	public static double smoothingRatio=0.05;
	public static File totalRunsFile;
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
	
	public static int CurrentOs;
	public static String sep;
	public static String decimalSep;
	public static String nanString;
	
	public static File projectFilePath;
	public static String suggestedProjectFolder;
	
	
	public static boolean statFitCase;
	
	public static String resultsStageParameterIntervals;
	public static List<String> resultParameterNames;
	public static List<String> fittedParameterNames;
	public static List<String> newFittedParameterNames;
	public static List<Integer> idfittedParameterInt;
	public static String emptyTableUndentifier="<<EmptyFile>>";
	public static boolean creatingProject;
	public static boolean simpleSimulationIsActive;
	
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
	
}
