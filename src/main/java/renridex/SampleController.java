/*
 * Acts as the JavaFX controller for the main window. FXML injects the annotated instance fields,
 * and initialize copies nearly all of them into static `_st` counterparts, so that other classes
 * can reach the same nodes without a reference to this instance. Button and menu handlers mostly
 * delegate to static methods on SampleControllerReducer or other helper classes, and report
 * failures through ErrorAndOutMessages.writeToSystemOut instead of throwing. Shared state lives in
 * GblVar: the project path, the lazily created secondary stages, run flags and the observable
 * lists behind the four tables. The static mirrors stay null until initialize has run, so code
 * that reads them must run after the FXML load.
 */
package renridex;

import LorvaTec.CurveFittedAreaChart;
import LorvaTec.Graph;

import JalnoDor.FormatResultsTab;
import JalnoDor.FormatStatistics;

import DorvoFen.HelpStage;
import DorvoFen.ResultsStage;
import DorvoFen.StatisicalStage;
import DorvoFen.SystemOptionsStage;
import DorvoFen.extraContextMenuStage;

import DraleTo.ReadWriteFirstTimeRun;
import DraleTo.Simple_Process;

import ZalreZo.GeneratingInputForSim;
import ZalreZo.GraphingSimData;

import RendaLix.CoordTableDataModel;
import RendaLix.CustomCellFactoryCallBackCoord;
import RendaLix.CustomCellFactoryCallBackExp;
import RendaLix.CustomCellFactoryCallBackSim;
import RendaLix.CustomContextMenu1;
import RendaLix.ExpTableDataModel;
import RendaLix.PPestTableDataModel;
import RendaLix.SimulationTableDataModel;
import RendaLix.SystemOutCustomCellFactoryWithCallBack;
import RendaLix.SystemOutTableDataModel;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ResourceBundle;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.chart.NumberAxis;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.effect.Glow;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.util.Duration;

import misc.GblVar;
import misc.HistoryViewer;
import misc.RecentProjectViewer;
import misc.ResultsSubs;
import misc.statisticalInfo;

import dalvaVan.CreateNewProject;
import dalvaVan.Open_Project;
import dalvaVan.Save_Project_as;

/**
 * Contains all the initialization methods and variables relevant to the control
 * they also contain method calls to the Reducer contains the controler subs and
 * simple direct redundant subs
 *
 * @see SampleControllerReducer
 *
 */
public class SampleController implements Initializable {

    //(StaticalAnalaysisBt_fit)Buttton in Main scene is used when statical info about fitting are needed to be displayed  
    @FXML
    public Button staticalAnalysisFitBt;
    /**
     * Static mirror of staticalAnalysisFitBt, assigned in initialize, so static code elsewhere can
     * enable, disable or restyle the button without holding this controller.
     */
    public static Button staticalAnalysisFitBt_st;
    //(StaticalAnalaysisBt_sim)Buttton in Main scene is used when statical info about simulation are needed to be displayed   
    @FXML
    public Button staticalAnalysisSimBt;
    /**
     * Static mirror of the simulation-statistics button, set in initialize together with the
     * fit-tab one.
     */
    public static Button staticalAnalysisSimBt_st;
    //Label that holds the symbol of the bottom left coordinate Table 
    @FXML
    public Label xCoordColBotSymb;
    /**
     * The `_st` labels below are filled in initialize; before that point they are null, so static
     * code must not touch them during FXML loading.
     */
    public static Label xCoordColBotSymb_st;
    /**
     * Time-column symbol label of the coordinate table; its static mirror is set in initialize
     * alongside the other bottom symbol labels.
     */
    @FXML
    public Label tCoordColBotSymb;
    public static Label tCoordColBotSymb_st;
    @FXML
    public Label tSimColBotSymb;
    public static Label tSimColBotSymb_st;
    /**
     * The three simulation-table symbol labels (time, x, c) each get a static mirror; x is
     * assigned later in initialize than t and c, but all three are set before initialize returns.
     */
    @FXML
    public Label xSimColBotSymb;
    public static Label xSimColBotSymb_st;
    @FXML
    public Label cSimColBotSymb;
    public static Label cSimColBotSymb_st;
    //Showing adsorption type image on Fit tab
    @FXML
    public ImageView adsorImageViewFitTab;
    /**
     * Hidden in initialize at startup; code elsewhere that uses this mirror decides when to show
     * it.
     */
    public static ImageView adsorImageViewFitTab_st;
    //Showing adsorption type image on Sim tab
    @FXML
    public ImageView adsorImageViewSimTab;
    /**
     * Also hidden at startup, like the fit-tab image view.
     */
    public static ImageView adsorImageViewSimTab_st;
    
    /*
     * Consists of 2 columns in table number, PPest status output
     */
    @FXML
    public TableView<PPestTableDataModel> PPestTable;
    /**
     * Backed by GblVar.PPestTableDataObs, which initialize creates and seeds with one banner row
     * numbered 0.
     */
    public static TableView<PPestTableDataModel> PPestTable_st;
    /**
     * These two raw-typed columns are package-private and have no static mirror; initialize binds
     * them by property name with PropertyValueFactory and nothing else in this class uses them.
     */
    @FXML
    TableColumn PPestNumColumn;
    @FXML
    TableColumn PPestOutColumn;
    /*
     * Consists of 2 columns in table number, System output messages 
     */
    @FXML
    public TableView<SystemOutTableDataModel> SystemOutTable;
    /**
     * Backed by GblVar.SystemOutTableDataObs; the message column uses a custom cell factory set up
     * in initialize.
     */
    public static TableView<SystemOutTableDataModel> SystemOutTable_st;
    @FXML
    TableColumn SystemOutNumColumn;
    @FXML
    TableColumn SystemOutColumn;
    /**
     * Contains the tabs of the main scene Fit,Results and simulation, in order
     * to bind mouse and/or keyboard selection on their tabs.
     */
    @FXML
    public TabPane myTabPane;
    /**
     * initialize also stores this pane's selection model in GblVar.myselectionModel, so tab
     * switching can be driven from static code.
     */
    public static TabPane myTabPane_st;
    @FXML
    public StackPane stackpane;
    /**
     * Permits multiple panes to be overlaid on top of one another within the
     * same set of bounds defined by a single stackpane.
     */
    @FXML
    public StackPane myStackPane;
    /**
     * Static mirror of the overlay stack pane, assigned in initialize.
     */
    public static StackPane myStackPane_st;
    /*
     * Columns of the exp concentration table 
     */
    @FXML
    public TableColumn expTableNumColumn;
    /**
     * This mirror ends in `_St` with a capital S, unlike most others, so callers must use that
     * exact spelling.
     */
    public static TableColumn expTableNumColumn_St;
    @FXML
    public TableColumn expTableExpColumn;
    public static TableColumn expTableExpColumn_st;
    @FXML
    public TableColumn expTableObsColumn;
    public static TableColumn expTableObsColumn_st;
    /**
     * Consists of 3 columns number,concentration, weight of concentration
     */
    @FXML
    public TableView<ExpTableDataModel> ExpTable;
    /**
     * Backed by GblVar.ExpDataTableDataObs. It is editable, allows multi-cell selection and starts
     * with the single row (1, "0", "0").
     */
    public static TableView<ExpTableDataModel> ExpTable_st;
    //Columns of coordinate tracer coordTable  explained in fxml 
    /**
     * Consists of 3 columns number,time, coordX
     */
    @FXML
    TableColumn coordinateTableNumColumn;
    @FXML
    public TableColumn coordinateTableTimeColumn; // for tracer table time
    public static TableColumn coordinateTableTimeColumn_st; // for tracer table time
    @FXML
    public TableColumn coordinateTableXcoordColumn;
    public static TableColumn coordinateTableXcoordColumn_st;
    @FXML
    public TableView<CoordTableDataModel> coordTable;
    /**
     * Backed by GblVar.CoordTableDataObs, which initialize replaces with a fresh list holding one
     * row (1, "0", "0").
     */
    public static TableView<CoordTableDataModel> coordTable_st;
    //Consists of 4 columns number,time, coordX, coordC of simTab, explained in fxml
    @FXML
    TableColumn simNumColumn;
    @FXML
    public TableColumn simTimeColumn;
    public static TableColumn simTimeColumn_st;
    @FXML
    public TableColumn simXcolumn;
    public static TableColumn simXcolumn_st;
    @FXML
    public TableColumn simCColumn;
    public static TableColumn simCColumn_st;
    @FXML
    public TableView<SimulationTableDataModel> simTable;
    /**
     * Backed by GblVar.simTableDataObs, seeded with the four-field row (1, "0", "0", "0").
     */
    public static TableView<SimulationTableDataModel> simTable_st;

    // Text fields that hold the value for each Table column of the input tables
    // explained in fxml
    @FXML
    public TextField ExpC_TextField;
    /**
     * Entry fields paired with the three tables. Their values reach the tables through the
     * reducer's add methods, which the addTo handlers call on a fresh SampleControllerReducer each
     * time.
     */
    public static TextField ExpC_TextField_St;
    @FXML
    public TextField ExpW_TextField;
    public static TextField ExpW_TextField_St;
    @FXML
    public TextField CoordT_Textfield;
    public static TextField CoordT_Textfield_St;
    @FXML
    public TextField CoordX_Textfield;
    public static TextField CoordX_Textfield_St;
    @FXML
    public TextField SimT_Textfield;
    public static TextField SimT_Textfield_St;
    @FXML
    public TextField SimX_Textfield;
    public static TextField SimX_Textfield_St;
    @FXML
    public TextField SimC_Textfield;
    public static TextField SimC_Textfield_St;

    @FXML
    public TextField commentsTxtField;
    public static TextField commentsTxtField_st;
    // Continue button to continue fitting after interupption 
    @FXML
    public Button continueBtn;
    /**
     * Disabled at startup and again by StartPPest once fitting is under way, so the button is only
     * usable after something else enables it.
     */
    public static Button continueBtn_st;
    // filled splined chart of Results tab 
    // Description in fxml
    @FXML
    public static CurveFittedAreaChart splineChart_st;
    //Allows defining the "Name" of the botAxsis of sline chart of resultsTab
    // explained in fxml
    public static NumberAxis splineBotAxis;
    //Allows defining the "Name" of the leftAxis of sline chart of resultsTab 
    public static NumberAxis splineLeftAxis;
    @FXML
    public TextField historyTextField;
    public static TextField historyTextField_st;
    @FXML
    public Button startService;
    @FXML
    public Button stopService;
    /**
     * startService_st carries the pulsing Glow effect installed at the end of initialize;
     * stopService_st starts hidden, and StartPPest reads its visibility to decide whether to
     * update the status text.
     */
    public static Button startService_st;
    public static Button stopService_st;
    @FXML
    public  Button simulateButton;   
    /**
     * Its text is reset to "Simulate Data" during initialize.
     */
    public static Button simulateButton_st;
    @FXML
    public Button showResultsButton;
    /**
     * Hidden during initialize; something else has to make it visible before the user can open
     * results from this button.
     */
    public static Button showResultsButton_st;
    /**
     * Joins the three radio buttons into one ToggleGroup, so at most one of them is selected at a
     * time and hideSplineSeries removes at most one series per call.
     */
    ToggleGroup tg; // Toggle group for the 3 radio buttons(fitted,simulated,exp series)
    @FXML
    public RadioButton fittedRadioButton;
    @FXML
    public RadioButton expRadioButton;
    @FXML
    public RadioButton simRadioButton;
    @FXML
    public Label projectNamelbl;
    public static Label projectNamelbl_st;
    @FXML
    public Label saveDatelbl;
    public static Label saveDatelbl_st;
    //Explained in .fxml
    //In right Fit set pars section
    @FXML
    public TextField TextField1;
    /**
     * TextField1 to TextField27 and CheckBox1 to CheckBox9 form the fit-parameter section. Each
     * has a static mirror so the reducer and the load and save code can read and fill them by
     * name.
     */
    public static TextField TextField1_st;
    @FXML
    public TextField TextField2;
    public static TextField TextField2_st;
    @FXML
    public TextField TextField3;
    public static TextField TextField3_st;
    @FXML
    public TextField TextField4;
    public static TextField TextField4_st;
    @FXML
    public TextField TextField5;
    public static TextField TextField5_st;
    @FXML
    public TextField TextField6;
    public static TextField TextField6_st;
    @FXML
    public TextField TextField7;
    public static TextField TextField7_st;
    @FXML
    public TextField TextField8;
    public static TextField TextField8_st;
    @FXML
    public TextField TextField9;
    public static TextField TextField9_st;
    @FXML
    public TextField TextField10;
    public static TextField TextField10_st;
    @FXML
    public TextField TextField11;
    public static TextField TextField11_st;
    @FXML
    public TextField TextField12;
    public static TextField TextField12_st;
    @FXML
    public TextField TextField13;
    public static TextField TextField13_st;
    @FXML
    public TextField TextField14;
    public static TextField TextField14_st;
    @FXML
    public TextField TextField15;
    public static TextField TextField15_st;
    @FXML
    public TextField TextField16;
    public static TextField TextField16_st;
    @FXML
    public TextField TextField17;
    public static TextField TextField17_st;
    @FXML
    public TextField TextField18;
    public static TextField TextField18_st;
    @FXML
    public TextField TextField19;
    public static TextField TextField19_st;
    @FXML
    public TextField TextField20;
    public static TextField TextField20_st;
    @FXML
    public TextField TextField21;
    public static TextField TextField21_st;
    @FXML
    public TextField TextField22;
    public static TextField TextField22_st;
    @FXML
    public TextField TextField23;
    public static TextField TextField23_st;
    @FXML
    public TextField TextField24;
    public static TextField TextField24_st;
    @FXML
    public TextField TextField25;
    public static TextField TextField25_st;
    @FXML
    public TextField TextField26;
    public static TextField TextField26_st;
    @FXML
    public TextField TextField27;
    public static TextField TextField27_st;
    @FXML
    public CheckBox CheckBox1;
    public static CheckBox CheckBox1_st;
    @FXML
    public CheckBox CheckBox2;
    public static CheckBox CheckBox2_st;
    @FXML
    public CheckBox CheckBox3;
    public static CheckBox CheckBox3_st;
    @FXML
    public CheckBox CheckBox4;
    public static CheckBox CheckBox4_st;
    @FXML
    public CheckBox CheckBox5;
    public static CheckBox CheckBox5_st;
    @FXML
    public CheckBox CheckBox6;
    public static CheckBox CheckBox6_st;
    @FXML
    public CheckBox CheckBox7;
    public static CheckBox CheckBox7_st;
    @FXML
    public CheckBox CheckBox8;
    public static CheckBox CheckBox8_st;
    @FXML
    public CheckBox CheckBox9;
    public static CheckBox CheckBox9_st;
    
    //In right Simulate set pars section
    @FXML
    public TextField TextField28;
    /**
     * TextField28 onward belong to the simulation-parameter section, mirrored in the same way as
     * the fit fields.
     */
    public static TextField TextField28_st;
    @FXML
    public TextField TextField29;
    public static TextField TextField29_st;
    @FXML
    public TextField TextField30;
    public static TextField TextField30_st;
    @FXML
    public TextField TextField31;
    public static TextField TextField31_st;
    @FXML
    public TextField TextField32;
    public static TextField TextField32_st;
    @FXML
    public TextField TextField33;
    public static TextField TextField33_st;
    @FXML
    public TextField TextField34;
    public static TextField TextField34_st;
    @FXML
    public TextField TextField35;
    public static TextField TextField35_st;
    @FXML
    public TextField TextField36;
    public static TextField TextField36_st;
    /**
     * TextField37 to TextField40 are passed together, in this order, to generateInputConstantXorT
     * with true and to clearTextFields by the constant-x handlers.
     */
    @FXML
    public TextField TextField37;
    public static TextField TextField37_st;
    @FXML
    public TextField TextField38;
    public static TextField TextField38_st;
    @FXML
    public TextField TextField39;
    public static TextField TextField39_st;
    @FXML
    public TextField TextField40;
    public static TextField TextField40_st;
    /**
     * TextField41 to TextField44 are the matching four fields for the constant-t handlers, which
     * call generateInputConstantXorT with false.
     */
    @FXML
    public TextField TextField41;
    public static TextField TextField41_st;
    @FXML
    public TextField TextField42;
    public static TextField TextField42_st;
    @FXML
    public TextField TextField43;
    public static TextField TextField43_st;
    @FXML
    public TextField TextField44;
    public static TextField TextField44_st;
    @FXML
    public ProgressBar progressBarSimul;
    /**
     * Set to 0.01 with the label "0%" at startup, rather than to zero.
     */
    public static ProgressBar progressBarSimul_st;
    @FXML
    public Label progressLabel;
    public static Label progressLabel_st;
    @FXML
    public TextField TextField45;
    public static TextField TextField45_st;
    @FXML
    public TextField TextField46;
    public static TextField TextField46_st;
    @FXML
    public TextField TextField47;
    public static TextField TextField47_st;
    @FXML
    public TextField TextField48;
    public static TextField TextField48_st;
    @FXML
    public TextField TextField49;
    public static TextField TextField49_st;
    @FXML
    public TextField TextField50;
    public static TextField TextField50_st;
    @FXML
    public TextField TextField51;
    public static TextField TextField51_st;
    @FXML
    public TextField TextField52;
    public static TextField TextField52_st;
    @FXML
    public TextField TextField53;
    public static TextField TextField53_st;
    
    @FXML
    public CheckBox CheckBox11;
    /**
     * CheckBox11 to CheckBox99 are the simulation section's checkboxes, mirrored like CheckBox1 to
     * CheckBox9.
     */
    public static CheckBox CheckBox11_st;
    @FXML
    public CheckBox CheckBox22;
    public static CheckBox CheckBox22_st;
    @FXML
    public CheckBox CheckBox33;
    public static CheckBox CheckBox33_st;
    @FXML
    public CheckBox CheckBox44;
    public static CheckBox CheckBox44_st;
    @FXML
    public CheckBox CheckBox55;
    public static CheckBox CheckBox55_st;
    @FXML
    public CheckBox CheckBox66;
    public static CheckBox CheckBox66_st;
    @FXML
    public CheckBox CheckBox77;
    public static CheckBox CheckBox77_st;
    @FXML
    public CheckBox CheckBox88;
    public static CheckBox CheckBox88_st;
    @FXML
    public CheckBox CheckBox99;
    public static CheckBox CheckBox99_st;
    /**
     * Buttons that use the binded methods on their onAction to save/load the
     * current project
     */
    @FXML
    public Button SaveBtn;
    /**
     * SaveBtn and LoadBtn have no static mirror; they are reached only through the handlers wired
     * to them in FXML.
     */
    @FXML
    public Button LoadBtn;
    //Status label of main scene, explained in FXML
    @FXML
    public Label statusLabel;
    /**
     * Shared status line. Several handlers here write short outcomes to it through the static
     * mirror, while fuller messages go to the system-out table.
     */
    public static Label statusLabel_st;
    //// Group 1
    @FXML
    public Label label1;
    /**
     * The three label, Group and WebView sets that follow (suffixes 1-9, 11-99 and 111-999, with
     * the sixth entry of the third set named 667) are each mirrored one by one in initialize.
     */
    public static Label label1_st;
    @FXML
    public Label label2;
    public static Label label2_st;
    @FXML
    public Label label3;
    public static Label label3_st;
    @FXML
    public Label label4;
    public static Label label4_st;
    @FXML
    public Label label5;
    public static Label label5_st;
    @FXML
    public Label label6;
    public static Label label6_st;
    @FXML
    public Label label7;
    public static Label label7_st;
    @FXML
    public Label label8;
    public static Label label8_st;
    @FXML
    public Label label9;
    public static Label label9_st;
    @FXML
    public Group group1;
    public static Group Group1_st;
    @FXML
    public Group group2;
    public static Group Group2_st;
    @FXML
    public Group group3;
    public static Group Group3_st;
    @FXML
    public Group group4;
    public static Group Group4_st;
    @FXML
    public Group group5;
    public static Group Group5_st;
    @FXML
    public Group group6;
    public static Group Group6_st;
    @FXML
    public Group group7;
    public static Group Group7_st;
    @FXML
    public Group group8;
    public static Group Group8_st;
    @FXML
    public Group group9;
    public static Group Group9_st;
    @FXML
    public WebView webViewG1;
    public static WebView webViewG1_st;
    /**
     * Each WebEngine mirror is taken from its WebView with getEngine in initialize, so code can
     * load content into a view without going through the view itself.
     */
    public static WebEngine webEngineG1_st;
    @FXML
    public WebView webViewG2;
    public static WebView webViewG2_st;
    public static WebEngine webEngineG2_st;
    @FXML
    public WebView webViewG3;
    public static WebView webViewG3_st;
    public static WebEngine webEngineG3_st;
    @FXML
    public WebView webViewG4;
    public static WebView webViewG4_st;
    public static WebEngine webEngineG4_st;
    @FXML
    public WebView webViewG5;
    public static WebView webViewG5_st;
    public static WebEngine webEngineG5_st;
    @FXML
    public WebView webViewG6;
    public static WebView webViewG6_st;
    public static WebEngine webEngineG6_st;
    @FXML
    public WebView webViewG7;
    public static WebView webViewG7_st;
    public static WebEngine webEngineG7_st;
    @FXML
    public WebView webViewG8;
    public static WebView webViewG8_st;
    public static WebEngine webEngineG8_st;
    @FXML
    public WebView webViewG9;
    public static WebView webViewG9_st;
    public static WebEngine webEngineG9_st;
    ////

    //// Group 2
    @FXML
    public Label label11;
    public static Label label11_st;
    @FXML
    public Label label22;
    public static Label label22_st;
    @FXML
    public Label label33;
    public static Label label33_st;
    @FXML
    public Label label44;
    public static Label label44_st;
    @FXML
    public Label label55;
    public static Label label55_st;
    @FXML
    public Label label66;
    public static Label label66_st;
    @FXML
    public Label label77;
    public static Label label77_st;
    @FXML
    public Label label88;
    public static Label label88_st;
    @FXML
    public Label label99;
    public static Label label99_st;

    @FXML
    public Group group11;
    public static Group Group11_st;
    @FXML
    public Group group22;
    public static Group Group22_st;
    @FXML
    public Group group33;
    public static Group Group33_st;
    @FXML
    public Group group44;
    public static Group Group44_st;
    @FXML
    public Group group55;
    public static Group Group55_st;
    @FXML
    public Group group66;
    public static Group Group66_st;
    @FXML
    public Group group77;
    public static Group Group77_st;
    @FXML
    public Group group88;
    public static Group Group88_st;
    @FXML
    public Group group99;
    public static Group Group99_st;

    @FXML
    public WebView webViewG11;
    public static WebView webViewG11_st;
    /**
     * Second set of engines, obtained the same way as the first.
     */
    public static WebEngine webEngineG11_st;
    @FXML
    public WebView webViewG22;
    public static WebView webViewG22_st;
    public static WebEngine webEngineG22_st;
    @FXML
    public WebView webViewG33;
    public static WebView webViewG33_st;
    public static WebEngine webEngineG33_st;
    @FXML
    public WebView webViewG44;
    public static WebView webViewG44_st;
    public static WebEngine webEngineG44_st;
    @FXML
    public WebView webViewG55;
    public static WebView webViewG55_st;
    public static WebEngine webEngineG55_st;
    @FXML
    public WebView webViewG66;
    public static WebView webViewG66_st;
    public static WebEngine webEngineG66_st;
    @FXML
    public WebView webViewG77;
    public static WebView webViewG77_st;
    public static WebEngine webEngineG77_st;
    @FXML
    public WebView webViewG88;
    public static WebView webViewG88_st;
    public static WebEngine webEngineG88_st;
    @FXML
    public WebView webViewG99;
    public static WebView webViewG99_st;
    public static WebEngine webEngineG99_st;

    //// Group 3
    @FXML
    public Label label111;
    public static Label label111_st;
    @FXML
    public Label label222;
    public static Label label222_st;
    @FXML
    public Label label333;
    public static Label label333_st;
    @FXML
    public Label label444;
    public static Label label444_st;
    @FXML
    public Label label555;
    public static Label label555_st;
    @FXML
    public Label label667;
    public static Label label667_st;
    @FXML
    public Label label777;
    public static Label label777_st;
    @FXML
    public Label label888;
    public static Label label888_st;
    @FXML
    public Label label999;
    public static Label label999_st;

    @FXML
    public Group group111;
    public static Group Group111_st;
    @FXML
    public Group group222;
    public static Group Group222_st;
    @FXML
    public Group group333;
    public static Group Group333_st;
    @FXML
    public Group group444;
    public static Group Group444_st;
    @FXML
    public Group group555;
    public static Group Group555_st;
    @FXML
    public Group group667;
    public static Group Group667_st;
    @FXML
    public Group group777;
    public static Group Group777_st;
    @FXML
    public Group group888;
    public static Group Group888_st;
    @FXML
    public Group group999;
    public static Group Group999_st;

    @FXML
    public WebView webViewG111;
    public static WebView webViewG111_st;
    /**
     * Third set of engines; the 667 entry is fetched like the others.
     */
    public static WebEngine webEngineG111_st;
    @FXML
    public WebView webViewG222;
    public static WebView webViewG222_st;
    public static WebEngine webEngineG222_st;
    @FXML
    public WebView webViewG333;
    public static WebView webViewG333_st;
    public static WebEngine webEngineG333_st;
    @FXML
    public WebView webViewG444;
    public static WebView webViewG444_st;
    public static WebEngine webEngineG444_st;
    @FXML
    public WebView webViewG555;
    public static WebView webViewG555_st;
    public static WebEngine webEngineG555_st;
    @FXML
    public WebView webViewG667;
    public static WebView webViewG667_st;
    public static WebEngine webEngineG667_st;
    @FXML
    public WebView webViewG777;
    public static WebView webViewG777_st;
    public static WebEngine webEngineG777_st;
    @FXML
    public WebView webViewG888;
    public static WebView webViewG888_st;
    public static WebEngine webEngineG888_st;
    @FXML
    public WebView webViewG999;
    public static WebView webViewG999_st;
    public static WebEngine webEngineG999_st;
    /**
     * Group containing nodes for managing the input of autogeneration in Static
     * Group of tab "Simulate" right Hand section. */
    @FXML
    public Group groupX1;
    /**
     * Static mirror of the first autogeneration group on the simulation tab, assigned first among
     * the group mirrors in initialize.
     */
    public static Group groupX1_st;
    /*
     * Group containing nodes for managing the input of autogeneration in Static
     * Group of tab "Simulate" right Hand section. */
    @FXML
    public Group groupX11;
    public static Group groupX11_st;
    //Recent project root menuItem explained in .fxml
    @FXML
    public Menu recentMenu;
    @FXML
    public Pane autoGenerationXpane;
    /**
     * Static mirrors of the autogeneration pane and group, assigned together near the end of the
     * mirroring block.
     */
    public static Pane autoGenerationXpane_st;
    @FXML
    public Group autoGenerateStantingXGroup;
    public static Group autoGenerateStantingXGroup_st;
    @FXML
    public TextArea SystemOutExpandedText;

    /**
     * Starts fitting with Pest or PPest, depending on the single Pest option,
     * once a project is open.
     */
    @FXML
    private void StartPPest() {
        // The whole start sequence sits in one try block, so any exception from the reducer is
        // reported as two system-out lines instead of reaching the FXML event dispatcher.
        try {
            // Fitting needs an open or newly created project; initialize sets projectFilePath to
            // null, so this guard blocks starting until OpenProject or createNewProject has set
            // it.
            if (GblVar.projectFilePath == null) {
                ErrorAndOutMessages.writeToSystemOut("Please create a new project or open an existing one before start Fitting!");
                return;
            }
            // GblVar.SinglePest picks the Pest start path; otherwise the PPest path runs. Either
            // way, the code below runs after the chosen sub returns.
            if (GblVar.SinglePest) {
                SampleControllerReducer.PestStartSub();
            } else {
                SampleControllerReducer.PPestStartSub();
            }                
            // initialize hides the stop button, so the status text and the Continue lock are
            // applied only if the start sub has made it visible. If the start fails quietly and
            // the button stays hidden, the status label is left unchanged.
            if (stopService_st.isVisible()) {
                statusLabel_st.setText("Fitting started...");
                continueBtn_st.setDisable(true);
            }

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error found can't start pest. Plz try again");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }

    /**
     * Saving as project
     *
     * @see Save_Project_as
     */
    @FXML
    private void SaveProjectAs() {
        // SaveProjectAs and SaveProject differ only in this flag: true here, false in SaveProject.
        Save_Project_as.save_Project_As(true);
    }

    /**
     * Saving project
     *
     * @see Save_Project_as
     */
    @FXML
    private void SaveProject() {
        Save_Project_as.save_Project_As(false);
    }

    /**
     * Continue the fitting process from last time interruption did occur.
     *
     * @see SampleControllerReducer#continueFitting()
     */
    @FXML
    private void continueFitting() {
        // Resumption logic, including whether continuing is possible, lives entirely in the
        // reducer; initialize sets GblVar.ContinuePossible to false at startup.
        SampleControllerReducer.continueFitting();
    }

    /**
     * Opens a project file and records whether the opening failed.
     *
     * @see Open_Project
     */
    @FXML
    private void OpenProject() {
        boolean loadSuccess;
        
        // Passes the primary stage, true and null; a false result means the project file could not
        // be read.
        loadSuccess = Open_Project.readProjectFile(GblVar.primaryStage_st, true, null);  
        if (loadSuccess == false) {
            ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
            // The flag is set on failure and cleared on success, so it reflects only the latest
            // open attempt. Example: a failed open followed by a good one leaves it false.
            GblVar.previouslyFailedProjectOpen = true;
        }
        else{
            GblVar.previouslyFailedProjectOpen = false;
        }
    }

    /**
     * Creates new project
     *
     * @see CreateNewProject
     */
    @FXML
    private void createNewProject() {
        try {
             // creatingProject is true only while CreateNewProject runs. If that call throws, the
             // reset on the next-but-one line is skipped and the flag keeps its true value.
             GblVar.creatingProject = true;
             CreateNewProject.createNewProject(GblVar.primaryStage_st);
             GblVar.creatingProject = false;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Unexpected fail to supress warning in creating project!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }

    /**
     * Terminates the running fitting process.
     */
    @FXML
    private void TerminatePPest() {
        // Termination is handled by the reducer.
        SampleControllerReducer.TerminateFitting();
    }

    /**
     * Shows the results window, creating it on first use, and loads the
     * results if the fitting is complete.
     */
    @FXML
    private void ShowResults() {
        try {
        // The two branches do the same refresh. The first also constructs the ResultsStage, before
        // anything writes to ResultsStageController.resultsTextArea_st, and only the second branch
        // calls show on the stored stage.
        if (GblVar.rresultsStage == null) {
               // Nothing is created or shown unless this check reports a completed fit. In that
               // case only the "no data" message is written.
               if(ResultsSubs.getParametersIfFittingIsComplete()){
                  GblVar.rresultsStage = new ResultsStage();
                  // The raw interval text is put in the text area first; then the same string is
                  // parsed, and formatting plus the success message happen only if parsing
                  // succeeds.
                  ResultsStageController.resultsTextArea_st.setText(GblVar.resultsStageParameterIntervals);
                  if(ResultsSubs.getShowResultsParameters(GblVar.resultsStageParameterIntervals)){                       
                            FormatResultsTab.formatResults(GblVar.SimMode);
                            ErrorAndOutMessages.writeToSystemOut("Results Loaded successfully!");
                            }
            }
           else{
                 ErrorAndOutMessages.writeToSystemOut("Error no data were found to be displayed in the results section!");
                }
          }
           else{
               // Reuse path. If the fit is complete but getShowResultsParameters returns false,
               // the text area is still refreshed and the window still shown, but formatResults
               // and the success message are skipped.
               if(ResultsSubs.getParametersIfFittingIsComplete()){
                  ResultsStageController.resultsTextArea_st.setText(GblVar.resultsStageParameterIntervals);
                  if(ResultsSubs.getShowResultsParameters(GblVar.resultsStageParameterIntervals)){                      
                            FormatResultsTab.formatResults(GblVar.SimMode);      
                            ErrorAndOutMessages.writeToSystemOut("Results Loaded successfully!");
                            }      
                  // Shown after formatting, so the window reappears with the refreshed content.
                  GblVar.stageResultsFxml.show();
                 }
               else{
                    ErrorAndOutMessages.writeToSystemOut("Error no data were found to be displayed in the results section!");
                   }
             }
        }
        catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show results window!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

    /**
     * Shows the statistics window, creating it on first use.
     * If accessed from Fitting tab
     *
     */
    @FXML
    private void ShowStatisticsFit() {
        try {
            // statFitCase is set before any other step, so the transfer, moment and formatting
            // calls that follow can tell that the request came from the fit tab; ShowStatisticsSim
            // sets it to false.
            GblVar.statFitCase = true;
            if (GblVar.sstatisicalStage == null) {
                // First use constructs the stage and then fills it. The order is always transfer
                // parameters, compute moments, then format, because formatting works on the
                // moments just computed.
                GblVar.sstatisicalStage = new StatisicalStage();
                StatisticalStageController.transParToStatsStageForFitTab();
                statisticalInfo.statsCalcMoments();
                FormatStatistics.formatStatistics();               
            } else {
                StatisticalStageController.transParToStatsStageForFitTab();                
                statisticalInfo.statsCalcMoments();
                // When reused, the existing stage is shown before formatting rather than after,
                // unlike ShowResults.
                GblVar.stageStatisticalFxml.show();
                FormatStatistics.formatStatistics();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to show statistics window!");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }
    
   /**
     * Shows the statistics window, creating it on first use.
     * If accessed from simulation tab
     * 
     */
    @FXML
    private void ShowStatisticsSim() {
        try {
            // Same flow as ShowStatisticsFit, with statFitCase false and the simulation-tab
            // transfer method. Its catch writes one fixed line without the original exception
            // text.
            GblVar.statFitCase = false;
            if (GblVar.sstatisicalStage == null) {
                GblVar.sstatisicalStage = new StatisicalStage();
                StatisticalStageController.transParToStatsStageForSimTab();
                statisticalInfo.statsCalcMoments();
                FormatStatistics.formatStatistics();                
            } else {
                StatisticalStageController.transParToStatsStageForSimTab();               
                statisticalInfo.statsCalcMoments();
                GblVar.stageStatisticalFxml.show();
                FormatStatistics.formatStatistics();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show statistics window!");
        }
    }

    /**
     * This method creates the SystemOptions scene and if scene exists, shows it.
     * Backup the initial options.
     *
     * @see SystemOptionsStage
     * @see SystemOptionsController#backupInitialOptionsMenuOptions() 
     */
    @FXML
    private void ShowSystemOptions() {
        try {
            // Created lazily and kept in GblVar, so later calls only show the existing stage.
            if (GblVar.systemOptionsStage == null) {
                GblVar.systemOptionsStage = new SystemOptionsStage();
                // The backup is taken every time the window opens, not just on creation, so it
                // holds the options as they were at the latest opening.
                SystemOptionsController.backupInitialOptionsMenuOptions();
                              
            } else {
                    GblVar.stageSysteOptionsFxml.show();
                    SystemOptionsController.backupInitialOptionsMenuOptions();                  
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show options menu!");
        }
    }

    /**
     * Access file to read recent projects file and writes extra menu items to
     * the recentMenu root name of GblVar class.
     *
     * @see RecentProjectViewer#readFromRecentProjectsFile()
     */
    @FXML
    private void ShowRecentProjects() {
        try {
            // initialize also calls this reader at startup; this handler calls it again, and any
            // exception becomes one system-out line.
            RecentProjectViewer.readFromRecentProjectsFile();
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show recent Projects");
        }
    }

    /**
     * Displays context menu for handling of table operations in excess values
     * than those typed manually
     *
     * @see extraContextMenuStage
     */
    @FXML
    private void ShowExpContextMenu() {
        // The integer tells the stage which table it serves: 1 here for the exp table, 2 from the
        // coordinate handler, 3 from the simulation handler. A new stage is constructed on every
        // call.
        new extraContextMenuStage(1);
    }

    /**
     * Displays context menu for handling of table operations in excess values
     * than those typed manually
     *
     * @see extraContextMenuStage
     */
    @FXML
    private void ShowCoordContextMenu() {
        new extraContextMenuStage(2);
    }

    /**
     * Displays context menu for handling of table operations in excess values
     * than those typed manually
     *
     * @see extraContextMenuStage
     */
    @FXML
    private void ShowSimContextMenu() {
        new extraContextMenuStage(3);
    }

    /**
     * Exit the program. Errors during shutdown are ignored.
     *
     */
    @FXML
    private void shutDownRenriDex() {
        try {
            // Any exception thrown during shutdown is discarded without a message.
            SampleControllerReducer.shutDownRenriDex();           
        } catch (Exception e) {
        }
    }

    /**
     * Displays the help text
     *
     */
    @FXML
    private void ShowHelpAbout() {
        try {
            // Same lazy pattern as the other secondary windows: construct once, store in GblVar,
            // and call show on later requests.
            if (GblVar.helpStage == null) {
                GblVar.helpStage = new HelpStage();       
            } else {
                GblVar.stageHelpFxml.show();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to show About menu!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
        }
    }

    /**
     * Save fitting data.
     * 
     */
    @FXML
    private void saveFitData() {
        // A new reducer instance is made per call; false is passed, as in saveSimData.
        SampleControllerReducer saveFit = new SampleControllerReducer();
        saveFit.saveFittingData(false);
    }

    /**
     * Save simulated data.
     * 
     */
    @FXML
    private void saveSimData() {
        SampleControllerReducer saveSim = new SampleControllerReducer();
        saveSim.saveSimulationData(false);
    }

    /**
     * This method loads the data and parameters from project file and
     * redistributes them to the program fields
     *
     * @see SampleControllerReducer#loadFitData()
     */
    @FXML
    private void loadFitData() {
        // loadFitData and loadSimData are static, so the data comes from the reducer's static
        // method; the instance built on the previous line is not kept.
        new SampleControllerReducer();
        SampleControllerReducer.loadFitData();
    }

    /**
     * This method loads the data and parameters from project file and
     * redistributes them to the program fields
     *
     * @see SampleControllerReducer#loadSimData()
     */
    @FXML
    private void loadSimData() {
        new SampleControllerReducer();
        SampleControllerReducer.loadSimData();
    }

    /**
     * This method hides the series selected by the radio buttons from the chart.
     *
     */
    @FXML
    private void hideSplineSeries() {
        // Starts as a single space, so if no radio button is selected nothing is hidden but the
        // message still reads " series was removed succefully".
        String nameSeries = " "; 
        try {
            // Animation is switched off while a series is removed and switched back on afterwards;
            // on failure the catch block re-enables it in its own try, so a second failure is
            // reported instead of escaping.
            splineChart_st.setAnimated(false);
            if (fittedRadioButton.isSelected()) {
                // Series index 0 is hidden for the fitted button, 1 for simulated and 2 for
                // experimental; because of the ToggleGroup, at most one of these three blocks
                // runs.
                Graph.hideSplineSeries(0);
                nameSeries = "Fitted";
            }
            if (simRadioButton.isSelected()) {
                Graph.hideSplineSeries(1);
                nameSeries = "Simulated";
            }
            if (expRadioButton.isSelected()) {
                Graph.hideSplineSeries(2);
                nameSeries = "Experimental";
            }
            splineChart_st.setAnimated(true);
            ErrorAndOutMessages.writeToSystemOut(nameSeries+" series was removed succefully");      
        } catch (Exception e) {
           
            ErrorAndOutMessages.writeToSystemOut("Failed to remove series");
            ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());                  
            try {
                splineChart_st.setAnimated(true);
            } catch (Exception ex) {
                 ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to reactivate Chart animations.");
            }
        }
    }
    
    /*
     * 
     *Text field input for exp data Concentration
     */
    @FXML
    private void addToExp_Table(){   
        // Each add handler builds a fresh reducer and calls its instance method, so no reducer
        // state carries over between clicks.
        SampleControllerReducer myReducer = new SampleControllerReducer();
        myReducer.addToExp_Table_Reduc();
    }
    
    /*
     * 
     * Text field input for exp data coordX
     */
    @FXML
    private void addToCoord_Table(){   
        SampleControllerReducer myReducer = new SampleControllerReducer();
        myReducer.addToCoord_Table_Reduc();
    }
    
    /*
     *
     * Text field input for entry Of simulation Data(Time, coordX, coordC) to simulation Table
     */
    @FXML
    private void addToSim_Table(){   
        SampleControllerReducer myReducer = new SampleControllerReducer();
        myReducer.addToSim_Table_Reduc();
    }
    
    /**
     * Wrapping method for function of generating input with constant x
     * 
     */
    @FXML
    private void generateInputConstantX(){
        // Passing true selects generation at constant x from TextField37 to TextField40. The
        // boolean result drives both the system-out line and the status label.
        if(GeneratingInputForSim.generateInputConstantXorT(TextField37,TextField38,TextField39,TextField40,true)){
             ErrorAndOutMessages.writeToSystemOut("Input generated and added!");
           statusLabel_st.setText("Input generated!");
        }
        else{
             ErrorAndOutMessages.writeToSystemOut("Failed generating Input!");
           statusLabel_st.setText("Failed generating Input!");
        }
    }
    
    /**
     * Wrapping method for function of generating input with constant t
     * 
     */
    @FXML
    private void generateInputConstantT(){
          // Passing false selects generation at constant t from TextField41 to TextField44, with
          // the same reporting as the constant-x handler.
          if(GeneratingInputForSim.generateInputConstantXorT(TextField41,TextField42,TextField43,TextField44,false)){
             ErrorAndOutMessages.writeToSystemOut("Input generated and added!");
           statusLabel_st.setText("Input generated!");
        }
        else{
             ErrorAndOutMessages.writeToSystemOut("Failed generating Input!");
           statusLabel_st.setText("Failed generating Input!");
        }
    }
    
    /**
     * Wrapping method for function of clearing textfields in autogeneration at constant x
     * 
     */
    @FXML
    private void cleanTextFieldAtX(){
         // Success is silent; only a false return from clearTextFields is reported, to both system
         // out and the status label.
         if(GeneratingInputForSim.clearTextFields(TextField37, TextField38, TextField39, TextField40)){
             //successful cleaning no message
         }
        else{
             ErrorAndOutMessages.writeToSystemOut("Failed cleaning Input textboxes!");
             statusLabel_st.setText("Failed cleaning!");
         }
    }   
    
     /**
     * Wrapping method for function of clearing textfields in autogeneration at constant t
     * 
     */
    @FXML
    private void cleanTextFieldAtT(){
         if(GeneratingInputForSim.clearTextFields(TextField41, TextField42, TextField43, TextField44)){
             //successful cleaning no message
         }
        else{
             ErrorAndOutMessages.writeToSystemOut("Failed cleaning Input textboxes!");
             statusLabel_st.setText("Failed cleaning!");
         }
    }
    
    /**
     * Wrapping method for function of reading next simulation
     * 
     */
     @FXML
    private void readNextSimulation(){
        // History navigation is ignored while no project is open, that is while projectFilePath is
        // null as set at startup.
        if (GblVar.projectFilePath != null) {
            HistoryViewer.readNextHistory();
        }
    }
    
    /**
     * Wrapping method for function of reading previous simulation
     * 
     */
    @FXML
    private void readPrevSimulation(){
        if (GblVar.projectFilePath != null) {
            HistoryViewer.readPreviousHistory();
        }
    }
    
    
    /**
     * Wrapping method for starting or stopping simple Simulation process by
     * click of button in simulation Tab
     */
    
    @FXML
    private void startOrstopSimpleProcess(){
        // One handler serves both actions; Simple_Process decides whether to start or stop.
        // initialize sets GblVar.simpleSimulationIsActive to false at startup.
        Simple_Process.startOrStopSimpleSimulation();
    }
    
    /**
     * Graphing the data in the table
     */
    @FXML
    private void graphSimTableTable(){
          // Plots whatever the simulation table currently holds.
          GraphingSimData.graphSimData();
    }
   
    /**
     * Copy parameters from the fit tab to the simulation tab
     */      
     @FXML
    private void copyParsFromFitToSimTab(){
        // Copies the fit-tab parameters into the simulation-tab fields through GraphingSimData.
        GraphingSimData.tab2ToTab3Transfer();
    }
   
    
   /**
     * Display the help for facing problems up in exp data
     */  
     @FXML
    private void showHintTopLightBalb(){
        // Each light-bulb handler forwards to its own static help method on the reducer.
        SampleControllerReducer.showLampTab2TopHelp();
    }
   
    
   /**
     * Display the help for facing problems up in coor data table
     */  
     @FXML
    private void showHintTopTab1LightBalb(){
        SampleControllerReducer.showLampTab1TopHelp();
    }
    
    /**
     * Display the help for facing problems up in simulation data table
     */  
     @FXML
    private void showHintBotLightBalb(){
        SampleControllerReducer.showLampTab2BotHelp();
    }
    
    @FXML
    private void showLampTab3Top1(){
        // The tab-3 light-bulb handlers each map to their own help method, with no logic here.
        SampleControllerReducer.showLampTab3Top1Help();
    }
    
    @FXML
    private void showLampTab3Top2(){
        SampleControllerReducer.showLampTab3Top2Help();
    }
    
    @FXML
    private void showLampTab3Top3(){
        SampleControllerReducer.showLampTab3Top3Help();
    }
    
    @FXML
    private void showLampTab3Top4(){
        SampleControllerReducer.showLampTab3Top4Help();
    }
    
    @FXML
    private void showLampTab3LeftBot1(){
        SampleControllerReducer.showLampTab3LeftBot1Help();
    }
    
    /**
     * This method is initialized when program starts. It binds the FXML fields
     * to their static counterparts, sets up the tables, context menus and the
     * startup state, and starts the start button glow animation.
     *
     * @param url
     * @param rb
     * 
     * @see SampleControllerReducer#OnProgramLoad()
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Every static mirror is assigned before SampleControllerReducer.OnProgramLoad and the
        // context-menu setup run, so static code called from this method sees the live nodes
        // instead of null.
        staticalAnalysisFitBt_st = staticalAnalysisFitBt;
        staticalAnalysisSimBt_st = staticalAnalysisSimBt;
        groupX11_st = groupX11;
        groupX1_st = groupX1;
        tCoordColBotSymb_st = tCoordColBotSymb;
        tSimColBotSymb_st = tSimColBotSymb;
        cSimColBotSymb_st = cSimColBotSymb;
        saveDatelbl_st = saveDatelbl;
        projectNamelbl_st = projectNamelbl;
        startService_st = startService;
        stopService_st = stopService;
        simulateButton_st= simulateButton; 
        historyTextField_st = historyTextField;
        showResultsButton_st = showResultsButton;
        PPestTable_st = PPestTable;
        myStackPane_st = myStackPane;
        ExpTable_st = ExpTable;
        coordTable_st = coordTable;
        simTable_st = simTable;
        expTableNumColumn_St = expTableNumColumn;
        ExpC_TextField_St = ExpC_TextField;
        ExpW_TextField_St = ExpW_TextField;
        CoordT_Textfield_St = CoordT_Textfield;
        CoordX_Textfield_St = CoordX_Textfield;
        SimT_Textfield_St = SimT_Textfield;
        SimX_Textfield_St = SimX_Textfield;
        SimC_Textfield_St = SimC_Textfield;
        expTableExpColumn_st = expTableExpColumn;
        expTableObsColumn_st = expTableObsColumn;
        coordinateTableTimeColumn_st = coordinateTableTimeColumn;
        coordinateTableXcoordColumn_st = coordinateTableXcoordColumn;
        simTimeColumn_st = simTimeColumn;
        simXcolumn_st = simXcolumn;
        simCColumn_st = simCColumn;
        SystemOutTable_st = SystemOutTable;
        progressBarSimul_st =  progressBarSimul;
        progressLabel_st = progressLabel;
        TextField1_st = TextField1;
        TextField2_st = TextField2;
        TextField3_st = TextField3;
        TextField4_st = TextField4;
        TextField5_st = TextField5;     
        TextField6_st = TextField6;
        TextField7_st = TextField7;
        TextField8_st = TextField8;
        TextField9_st = TextField9;
        TextField10_st = TextField10;
        TextField11_st = TextField11;
        TextField12_st = TextField12;
        TextField13_st = TextField13;
        TextField14_st = TextField14;
        TextField15_st = TextField15;
        TextField16_st = TextField16;
        TextField17_st = TextField17;
        TextField18_st = TextField18;
        TextField19_st = TextField19;
        TextField20_st = TextField20;
        TextField21_st= TextField21;
        TextField22_st= TextField22;
        TextField23_st= TextField23;
        TextField24_st= TextField24;
        TextField25_st= TextField25;
        TextField26_st= TextField26;
        TextField27_st= TextField27;
       
        CheckBox1_st = CheckBox1;
        CheckBox2_st = CheckBox2;
        CheckBox3_st = CheckBox3;
        CheckBox4_st = CheckBox4;
        CheckBox5_st = CheckBox5;
        CheckBox6_st = CheckBox6;
        CheckBox7_st = CheckBox7;
        CheckBox8_st = CheckBox8;
        CheckBox9_st = CheckBox9;
        
        TextField28_st = TextField28;
        TextField29_st = TextField29;
        TextField30_st = TextField30;
        TextField31_st = TextField31;
        TextField32_st = TextField32;
        TextField33_st = TextField33;
        TextField34_st = TextField34;
        TextField35_st = TextField35;
        TextField36_st = TextField36;
        
        TextField37_st = TextField37;
        TextField38_st = TextField38;
        TextField39_st = TextField39;
        TextField40_st = TextField40;
        TextField41_st = TextField41;
        TextField42_st = TextField42;
        TextField43_st = TextField43;
        TextField44_st = TextField44;
        TextField45_st = TextField45;
        TextField46_st = TextField46;
        TextField47_st = TextField47;
        TextField48_st = TextField48;
        TextField49_st = TextField49;
        TextField50_st = TextField50;
        TextField51_st = TextField51;
        TextField52_st = TextField52;
        TextField53_st = TextField53;
        
        CheckBox11_st = CheckBox11;
        CheckBox22_st = CheckBox22;
        CheckBox33_st = CheckBox33;
        CheckBox44_st = CheckBox44;
        CheckBox55_st = CheckBox55;
        CheckBox66_st = CheckBox66;
        CheckBox77_st = CheckBox77;
        CheckBox88_st = CheckBox88;
        CheckBox99_st = CheckBox99;
        
        statusLabel_st = statusLabel;
        myTabPane_st = myTabPane;
        commentsTxtField_st = commentsTxtField;
        
        continueBtn_st = continueBtn;
        
        label1_st = label1;
        label2_st = label2;
        label3_st = label3;
        label4_st = label4;
        label5_st = label5;
        label6_st = label6;
        label7_st = label7;
        label8_st = label8;
        label9_st = label9;

        Group1_st = group1;
        Group2_st = group2;
        Group3_st = group3;
        Group4_st = group4;
        Group5_st = group5;
        Group6_st = group6;
        Group7_st = group7;
        Group8_st = group8;
        Group9_st = group9;
        
        webViewG1_st = webViewG1;
        webViewG2_st = webViewG2;
        webViewG3_st = webViewG3;
        webViewG4_st = webViewG4;
        webViewG5_st = webViewG5;
        webViewG6_st = webViewG6;
        webViewG7_st = webViewG7;
        webViewG8_st = webViewG8;
        webViewG9_st = webViewG9;
        
        // Each engine is fetched once here and cached in a static field next to its view.
        webEngineG1_st = webViewG1.getEngine();
        webEngineG2_st = webViewG2.getEngine();
        webEngineG3_st = webViewG3.getEngine();
        webEngineG4_st = webViewG4.getEngine();
        webEngineG5_st = webViewG5.getEngine();
        webEngineG6_st = webViewG6.getEngine();
        webEngineG7_st = webViewG7.getEngine();
        webEngineG8_st = webViewG8.getEngine();
        webEngineG9_st = webViewG9.getEngine();
        
        label11_st = label11;
        label22_st = label22;
        label33_st = label33;
        label44_st = label44;
        label55_st = label55;
        label66_st = label66;
        label77_st = label77;
        label88_st = label88;
        label99_st = label99;        
        
        Group11_st = group11;
        Group22_st = group22;
        Group33_st = group33;
        Group44_st = group44;
        Group55_st = group55;
        Group66_st = group66;
        Group77_st = group77;
        Group88_st = group88;
        Group99_st = group99;      
        
        webViewG11_st = webViewG11;
        webViewG22_st = webViewG22;
        webViewG33_st = webViewG33;
        webViewG44_st = webViewG44;
        webViewG55_st = webViewG55;
        webViewG66_st = webViewG66;
        webViewG77_st = webViewG77;
        webViewG88_st = webViewG88;
        webViewG99_st = webViewG99;
        
        webEngineG11_st = webViewG11.getEngine();
        webEngineG22_st = webViewG22.getEngine();
        webEngineG33_st = webViewG33.getEngine();
        webEngineG44_st = webViewG44.getEngine();
        webEngineG55_st = webViewG55.getEngine();
        webEngineG66_st = webViewG66.getEngine();
        webEngineG77_st = webViewG77.getEngine();
        webEngineG88_st = webViewG88.getEngine();
        webEngineG99_st = webViewG99.getEngine();
        
        label111_st = label111;
        label222_st = label222;
        label333_st = label333;
        label444_st = label444;
        label555_st = label555;
        label667_st = label667;
        label777_st = label777;
        label888_st = label888;
        label999_st = label999;
         
        Group111_st = group111;
        Group222_st = group222;
        Group333_st = group333;
        Group444_st = group444;
        Group555_st = group555;
        Group667_st = group667;
        Group777_st = group777;
        Group888_st = group888;
        Group999_st = group999;       
        
        webViewG111_st = webViewG111;
        webViewG222_st = webViewG222;
        webViewG333_st = webViewG333;
        webViewG444_st = webViewG444;
        webViewG555_st = webViewG555;
        webViewG667_st = webViewG667;
        webViewG777_st = webViewG777;
        webViewG888_st = webViewG888;
        webViewG999_st = webViewG999;
        
        webEngineG111_st = webViewG111.getEngine();
        webEngineG222_st = webViewG222.getEngine();
        webEngineG333_st = webViewG333.getEngine();
        webEngineG444_st = webViewG444.getEngine();
        webEngineG555_st = webViewG555.getEngine();
        webEngineG667_st = webViewG667.getEngine();
        webEngineG777_st = webViewG777.getEngine();
        webEngineG888_st = webViewG888.getEngine();
        webEngineG999_st = webViewG999.getEngine();
        
        xCoordColBotSymb_st = xCoordColBotSymb;
        xSimColBotSymb_st = xSimColBotSymb;
        adsorImageViewFitTab_st = adsorImageViewFitTab;
        adsorImageViewSimTab_st = adsorImageViewSimTab;
         
        autoGenerationXpane_st = autoGenerationXpane;
        autoGenerateStantingXGroup_st = autoGenerateStantingXGroup;
       
       
        // The recent-projects menu is mirrored into GblVar rather than into a static field of this
        // class.
        GblVar.recentMenu_st = recentMenu;
        tg = new ToggleGroup();
        // Reads myTabPane_st, so it must follow the assignment of that mirror above.
        GblVar.myselectionModel = myTabPane_st.getSelectionModel();
        fittedRadioButton.setToggleGroup(tg);
        expRadioButton.setToggleGroup(tg);
        simRadioButton.setToggleGroup(tg);      

        // Runs after all mirrors exist but before the table lists below are created. Any rows it
        // put into those GblVar lists would be lost when the lists are replaced.
        SampleControllerReducer.OnProgramLoad();
 
        ///Setting up PESTTABLE
        PPestNumColumn.setCellValueFactory(new PropertyValueFactory<>("PPestOutNum"));
        // PropertyValueFactory looks these names up reflectively on the row model, so a property
        // renamed there without changing the string leaves the column's cells blank instead of
        // failing at compile time.
        PPestOutColumn.setCellValueFactory(new PropertyValueFactory<>("PPestOutString"));
        // A banner row numbered 0 is added so the table starts with content; the list is stored in
        // GblVar so code elsewhere appends to the same list the table shows.
        PPestTableDataModel PPestData = new PPestTableDataModel();
        PPestData.PPestOutString.setValue("<<<<<<<<<<<<<<ColloidFit++>>>>>>>>>>>");
        PPestData.PPestOutNum.setValue(0);
        GblVar.PPestTableDataObs = FXCollections.observableArrayList();
        GblVar.PPestTableDataObs.add(PPestData);
        PPestTable.setItems(GblVar.PPestTableDataObs);
        /////////////////////////////////
        
        ///Setting up SystemOutTABLE
        SystemOutNumColumn.setCellValueFactory(new PropertyValueFactory<>("SystemOutNum"));
        SystemOutColumn.setCellValueFactory(new PropertyValueFactory<>("SystemOutString"));
        
        //Application of custom Cell through callbackas of column2
        SystemOutCustomCellFactoryWithCallBack cellFactoryWithCallbackSystemOutTable = new SystemOutCustomCellFactoryWithCallBack();
        // Only the message column gets the custom cell factory; the number column uses default
        // cells.
        SystemOutColumn.setCellFactory(cellFactoryWithCallbackSystemOutTable);
        
        // Seeded with its own banner row numbered 0, in the same way as the PPest table.
        SystemOutTableDataModel SystemOutData = new SystemOutTableDataModel();
        SystemOutData.SystemOutString.setValue("<<<<<<<<<ColloidFit++>>>>>>>>");
        SystemOutData.SystemOutNum.setValue(0);
        GblVar.SystemOutTableDataObs = FXCollections.observableArrayList();
        GblVar.SystemOutTableDataObs.add(SystemOutData);
        SystemOutTable.setItems(GblVar.SystemOutTableDataObs);
        /////////////////////////////////
        
        //Setting up the Exp ConcentrationTable 
        ExpTable.setEditable(true);
        expTableExpColumn.setEditable(true);
        expTableObsColumn.setEditable(true);      
        expTableNumColumn.setCellValueFactory(new PropertyValueFactory<>("expNum"));
        expTableExpColumn.setCellValueFactory(new PropertyValueFactory<>("expCfoundString"));
        expTableObsColumn.setCellValueFactory(new PropertyValueFactory<>("expWeightfoundString"));
        //Application of custom Cell through callbackas of column2
        CustomCellFactoryCallBackExp cellFactoryWithCallbackExpTableC = new CustomCellFactoryCallBackExp(1);
        CustomCellFactoryCallBackExp cellFactoryWithCallbackExpTableObs = new CustomCellFactoryCallBackExp(2);
        expTableExpColumn.setCellFactory(cellFactoryWithCallbackExpTableC);
        expTableObsColumn.setCellFactory(cellFactoryWithCallbackExpTableObs);       
        // Cell-level multiple selection lets the user select a range of cells rather than whole
        // rows.
        ExpTable.getSelectionModel().setCellSelectionEnabled(true);       
        ExpTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE); 
        //Initial row of the exp table
        GblVar.ExpDataTableDataObs = FXCollections.observableArrayList();
        // The first row is numbered 1, unlike the banner rows of the output tables, which start at
        // 0.
        GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "0", "0"));
        ExpTable.setItems(GblVar.ExpDataTableDataObs);
        //////////////////////////
        
        //////////////////////////////////////////
        //Setting up the coordX Tracer Table 
        coordTable.setEditable(true);
        coordinateTableXcoordColumn.setCellValueFactory(new PropertyValueFactory<>("coordXFoundString"));
        coordinateTableTimeColumn.setCellValueFactory(new PropertyValueFactory<>("coordTFoundString"));
        coordinateTableNumColumn.setCellValueFactory(new PropertyValueFactory<>("coordNum"));              
        // Same scheme as the exp table: argument 1 for the time column, 2 for the x column.
        CustomCellFactoryCallBackCoord cellFactoryWithCallbackCoordTime = new CustomCellFactoryCallBackCoord(1);
        CustomCellFactoryCallBackCoord cellFactoryWithCallbackCoordX = new CustomCellFactoryCallBackCoord(2);
        coordinateTableTimeColumn.setCellFactory(cellFactoryWithCallbackCoordTime);
        coordinateTableXcoordColumn.setCellFactory(cellFactoryWithCallbackCoordX);         
        coordTable.getSelectionModel().setCellSelectionEnabled(true);
        coordTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        coordTable.setItems(GblVar.CoordTableDataObs);
              
        //Initial row of the coordinate table
        GblVar.CoordTableDataObs = FXCollections.observableArrayList();
        // A fresh list replaces GblVar.CoordTableDataObs and the next line binds the table to it,
        // so appends to the GblVar list from elsewhere show up in the table.
        GblVar.CoordTableDataObs.add(new CoordTableDataModel(1, "0", "0"));
        coordTable.setItems(GblVar.CoordTableDataObs);
        
        //////////////////////////////////////////
        //Setting up the simulation Table 
        simTable.setEditable(true);
   
        simCColumn.setEditable(true);
        // Row numbers are fixed, while the time, x and c cells stay editable.
        simNumColumn.setEditable(false);
        simTimeColumn.setEditable(true);
        simXcolumn.setEditable(true);
        
        simNumColumn.setCellValueFactory(new PropertyValueFactory<>("simNum"));
        simTimeColumn.setCellValueFactory(new PropertyValueFactory<>("simT"));
        simXcolumn.setCellValueFactory(new PropertyValueFactory<>("simX"));
        simCColumn.setCellValueFactory(new PropertyValueFactory<>("simC"));      
        // Arguments 1, 2 and 3 select the time, x and c columns of the simulation table.
        CustomCellFactoryCallBackSim cellFactoryWithCallbacksimTableT = new CustomCellFactoryCallBackSim(1);
        CustomCellFactoryCallBackSim cellFactoryWithCallbacksimTableX = new CustomCellFactoryCallBackSim(2);
        CustomCellFactoryCallBackSim cellFactoryWithCallbacksimTableC = new CustomCellFactoryCallBackSim(3);
        simTimeColumn.setCellFactory(cellFactoryWithCallbacksimTableT);
        simXcolumn.setCellFactory(cellFactoryWithCallbacksimTableX);
        simCColumn.setCellFactory(cellFactoryWithCallbacksimTableC);
        simTable.getSelectionModel().setCellSelectionEnabled(true);
        simTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        
        //Initial row of the simulation table
        GblVar.simTableDataObs = FXCollections.observableArrayList();
        GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "0", "0", "0"));
        simTable.setItems(GblVar.simTableDataObs);
                
        ///OnStartUp configurations
        GblVar.FinishedFitting = true;        
        GblVar.ExceptionFoundInReadingTracerfitRec = false;
        
        continueBtn_st.setDisable(true);
      
        GblVar.ContinuePossible = false;
                    
        GblVar.resultsBufferStr = "";
        GblVar.historyGraphID = 0;     
        GblVar.lineReadTotalRunsFile = -1;
        GblVar.lineReadTracerFitRecFile = -1;
        
        // Hiding the stop button here is what StartPPest relies on to tell whether a run actually
        // started.
        stopService.setVisible(false);
        stopService.setVisible(false);       
        GblVar.errorFoundInSmoothing = false;
        // Table 1 is the default target for table operations that read whichTableToModify.
        GblVar.whichTableToModify = 1;
        
        //Setting up context menus for each table
        CustomContextMenu1.addContextMenuToExpTable();
        CustomContextMenu1.addContextMenuToCoordTable();
        CustomContextMenu1.addContextMenuToSimTable();
      
        try{
            // Reads the decimal separator of the default locale; for example, a German locale
            // yields "," and an English one ".". The cast to DecimalFormat can fail, and the catch
            // turns that failure into two messages.
            DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
            DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
            GblVar.decimalSep = String.valueOf(symbols.getDecimalSeparator());
        }catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Error: Failed to get system decimal separator!");
            ErrorAndOutMessages.writeToSystemOut("Default decimal separator was set to \".\"");
        }
        GblVar.resultsStageParameterIntervals = "";
        
       
       // The bar starts at 0.01 of its range while the label shows "0%".
       progressBarSimul_st.setProgress(0.01);
       progressLabel_st.setText("0%");
       simulateButton_st.setText("Simulate Data");
       
       // Fills the recent-projects menu at startup; it uses GblVar.recentMenu_st, which was
       // assigned earlier in this method.
       RecentProjectViewer.readFromRecentProjectsFile();
       GblVar.simpleSimulationIsActive = false;
       showResultsButton.setVisible(false);
       GblVar.statFitCase = true;
       // Built with GblVar.sep, so the path uses the platform separator, for example
       // Saved_Simulations/Total_Runs1.txt on a system that uses "/".
       GblVar.Total_Runs_file_dir = "Saved_Simulations"+GblVar.sep+"Total_Runs1.txt";
       adsorImageViewFitTab.setVisible(false);
       adsorImageViewSimTab.setVisible(false);

        // Maps the os.name prefix to a code: "Windows..." gives 0, "Mac..." gives 1, anything
        // else, such as "Linux", gives 2.
        GblVar.CurrentOs = System.getProperty("os.name").startsWith("Windows") ? 0 : System.getProperty("os.name").startsWith("Mac") ? 1 : 2;
        GblVar.nanString = "nan";
     
        // A null path marks "no project open"; StartPPest and the history handlers check for it
        // before doing anything.
        GblVar.projectFilePath = null;
        GblVar.suggestedProjectFolder = GblVar.dirr+GblVar.sep+"projects";
        GblVar.creatingProject = false;
        
       // Only the Mac code (1) runs the first-time read and permission step.
       if(GblVar.CurrentOs == 1){
          ReadWriteFirstTimeRun.readFirstTimeExecutAndGivePerms();
        }
       
            // START Set up Start -Stop Pest button blinking
           Glow glow = new Glow();
           glow.setLevel(0);
           startService_st.setEffect(glow);
           Timeline timeline = new Timeline();
           timeline.setCycleCount(Animation.INDEFINITE);
           timeline.setAutoReverse(true);
           final KeyValue kv = new KeyValue(glow.levelProperty(), 0.3); 
           final KeyFrame kf = new KeyFrame(Duration.millis(700), kv);
           timeline.getKeyFrames().add(kf);
           timeline.play();
          
             // END set up Start-Stop Button
    }
}
