/*
 * Sets up the results window that FXML loads. initialize copies each injected control into a
 * matching static field, so static code elsewhere can reach the table, text area, parameter
 * fields, web views and groups without a controller instance. It binds the five table columns to
 * ResultsOutDataModel properties, turns on multi-cell selection, gives four columns a custom cell
 * factory and attaches a context menu. The table's rows are the shared list
 * GblVar.resultsOutTableDataObs, which initialize creates anew with one row of ones. The close and
 * copy handlers pass their work to GblVar's stage and to CopyPasteFunctions.
 */
package renridex;

import RendaLix.CopyPasteFunctions;
import RendaLix.CustomCellFactoryCallBackResults;
import RendaLix.CustomContextMenu2;
import RendaLix.ResultsOutDataModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import misc.GblVar;

public class ResultsStageController implements Initializable {
    
    @FXML
    public TableView<ResultsOutDataModel> resultsTable;
     /**
      * Filled in by initialize, so it is null until the FXML loader has created this controller,
      * and static callers must not use it before then.
      */
     public static TableView<ResultsOutDataModel> resultsTable_st;
    
    @FXML
    TableColumn resultsOutNumCol;

    @FXML
    public TableColumn resultsOutTStringCol;
    public static TableColumn resultsOutTStringCol_st;
    
    @FXML
    public TableColumn resultsOutXStringCol;
    public static TableColumn resultsOutXStringCol_st;
    
    @FXML
    public TableColumn resultsOutCFitStringCol ;
    public static TableColumn resultsOutCFitStringCol_st ;
    
    @FXML
    public TableColumn resultsOutCExpStringCol  ;
    public static TableColumn resultsOutCExpStringCol_st  ;
    
    
    @FXML
    public TextArea resultsTextArea;
    public static TextArea resultsTextArea_st;
    
    @FXML
    public TextField par1Val;
    public static TextField par1Val_st;
    
    @FXML
    public TextField par2Val;
    public static TextField par2Val_st;  
    
    @FXML
    public TextField par3Val;
    public static TextField par3Val_st;   
    
     @FXML
    public TextField par4Val;
    public static TextField par4Val_st;      
    
    @FXML
    public TextField par1ValUpper;
    public static TextField par1ValUpper_st;
    
    @FXML
    public TextField par2ValUpper;
    public static TextField par2ValUpper_st;      
    
    @FXML
    public TextField par3ValUpper;
    public static TextField par3ValUpper_st;  

    @FXML
    public TextField par4ValUpper;
    public static TextField par4ValUpper_st;    

    @FXML
    public TextField par1ValLower;
    public static TextField par1ValLower_st;
    
    @FXML
    public TextField par2ValLower;
    public static TextField par2ValLower_st;      
    
    @FXML
    public TextField par3ValLower;
    public static TextField par3ValLower_st;     

    @FXML
    public TextField par4ValLower;
    public static TextField par4ValLower_st;     
    
    @FXML
    public WebView par1Web;
    public static WebView par1Web_st;
    /**
     * Engine of par1Web, taken once in initialize so static code can load content into the view
     * without going through the WebView.
     */
    public static WebEngine webEngine1_st;

    @FXML
    public WebView par2Web;
    public static WebView par2Web_st;
    public static WebEngine webEngine2_st;

    @FXML
    public WebView par3Web;
    public static WebView par3Web_st;
    public static WebEngine webEngine3_st;
    
    @FXML
    public WebView par4Web;
    public static WebView par4Web_st;
    public static WebEngine webEngine4_st;

    @FXML
    public Group group1;
    public static Group group1_st;  
    
    @FXML
    public Group group2;
    public static Group group2_st;
    
    @FXML
    public Group group3;
    public static Group group3_st;  
    
    @FXML
    public Group group4;
    public static Group group4_st;


    
    // The close button
    @FXML
    private void hideResultsStage() {
        // Hides rather than closes, so the controls behind the static fields stay in place when
        // the stage is shown again.
        GblVar.stageResultsFxml.hide();        
    }
            

    @FXML
    
    private void copySelectedCells() {
        // Called from the FXML to copy only the selected cells; the work itself is done in
        // CopyPasteFunctions.
        CopyPasteFunctions.copyResultsTableFunction();
    }

    @FXML
    
    private void copyAllCells() {
        CopyPasteFunctions.copyAllResultsTableFunction();
    }
    
        
            @Override   public void initialize(URL url, ResourceBundle rb)    
            {
            resultsTable_st = resultsTable;
            resultsTextArea_st = resultsTextArea;
            par1Val_st = par1Val;
            par2Val_st = par2Val; 
            par3Val_st = par3Val;
            par4Val_st = par4Val;
                
            par1ValUpper_st = par1ValUpper;
            par2ValUpper_st = par2ValUpper;
            par3ValUpper_st = par3ValUpper;
            par4ValUpper_st = par4ValUpper;
            
            par1ValLower_st = par1ValLower;
            par2ValLower_st = par2ValLower;
            par3ValLower_st = par3ValLower;
            par4ValLower_st = par4ValLower;
            
            
            group1_st = group1;
            group2_st = group2;
            group3_st = group3;
            group4_st = group4;

                par1Web_st = par1Web;
                par2Web_st = par2Web;
                par3Web_st = par3Web;
                par4Web_st = par4Web;   
                                
                // getEngine returns the WebView's own engine; keeping it lets static code call
                // load or loadContent directly.
                webEngine1_st = par1Web_st.getEngine();
                webEngine2_st = par2Web_st.getEngine();
                webEngine3_st = par3Web_st.getEngine();
                webEngine4_st = par4Web_st.getEngine();
                
                // The text area starts hidden, so only the table shows when the window first
                // opens.
                resultsTextArea_st.setVisible(false);

            resultsOutXStringCol_st = resultsOutXStringCol;
            resultsOutCFitStringCol_st  = resultsOutCFitStringCol;
            resultsOutCExpStringCol_st   = resultsOutCExpStringCol;
            

            resultsOutTStringCol_st = resultsOutTStringCol;
            
            
            // PropertyValueFactory finds a property or getter by reflection from the given name,
            // so each string must match ResultsOutDataModel: "resultsOutNum" maps to
            // resultsOutNumProperty() or getResultsOutNum(). A name that matches nothing leaves
            // the cells blank instead of failing.
            resultsOutNumCol.setCellValueFactory(new PropertyValueFactory<ResultsOutDataModel, String>("resultsOutNum"));

            resultsOutTStringCol.setCellValueFactory(new PropertyValueFactory<ResultsOutDataModel, String>("resultsOutTString"));

            resultsOutXStringCol.setCellValueFactory(new PropertyValueFactory<ResultsOutDataModel, String>("resultsOutXString"));

            resultsOutCFitStringCol.setCellValueFactory(new PropertyValueFactory<ResultsOutDataModel, String>("resultsOutCFitString"));

            resultsOutCExpStringCol.setCellValueFactory(new PropertyValueFactory<ResultsOutDataModel, String>("resultsOutCExpString"));
            
            
            // Cell selection together with MULTIPLE mode lets the user pick any set of individual
            // cells instead of whole rows.
            resultsTable.getSelectionModel().setCellSelectionEnabled(true);
            resultsTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
            
            resultsTable.setEditable(false); 
            
            
            // The integer given to each factory sets its column: 1 for X, 2 for T, 3 for CExp and
            // 4 for CFit. The number column keeps its default cells.
            CustomCellFactoryCallBackResults cellFactoryWithCallBackResultsX
                    =  new  CustomCellFactoryCallBackResults(1);        
            
            CustomCellFactoryCallBackResults cellFactoryWithCallBackResultsT
                    =  new  CustomCellFactoryCallBackResults(2);    
            
            CustomCellFactoryCallBackResults cellFactoryWithCallBackResultsCExp
                    =  new  CustomCellFactoryCallBackResults(3);      
            
            CustomCellFactoryCallBackResults cellFactoryWithCallBackResultsCFit
                    =  new  CustomCellFactoryCallBackResults(4);       
            

            resultsOutXStringCol.setCellFactory(cellFactoryWithCallBackResultsX);
            resultsOutTStringCol.setCellFactory(cellFactoryWithCallBackResultsT);
            resultsOutCExpStringCol.setCellFactory(cellFactoryWithCallBackResultsCExp);
            resultsOutCFitStringCol.setCellFactory(cellFactoryWithCallBackResultsCFit);
                            
            // Called with no argument, after every static reference above has been assigned.
            CustomContextMenu2.addContextMenuToResultsTable();
        

          
            // Placeholder row shown until real results are available
            ResultsOutDataModel resultsData = new ResultsOutDataModel();
            
            // setResultsOutNum takes a number, while the other four setters take strings.
            resultsData.setResultsOutNum(1);
           
            resultsData.setResultsOutTString("1");
            resultsData.setResultsOutXString("1");
            resultsData.setResultsOutCExpString("1");
            resultsData.setResultsOutCFitString("1");


            // A new observable list replaces any earlier one held in GblVar. setItems below makes
            // the table watch this list, so later adds or removes on it appear in the table;
            // assigning a different list to GblVar.resultsOutTableDataObs would not.
            GblVar.resultsOutTableDataObs = FXCollections.observableArrayList();
            GblVar.resultsOutTableDataObs.add(resultsData);

            resultsTable.setItems(GblVar.resultsOutTableDataObs);
        
       
      }
        
}
