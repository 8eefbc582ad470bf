/*
 * Starts the JavaFX application: start loads the main window from FXML and preloads every
 * secondary window as a root and scene stored in GblVar, so other code can show them later without
 * reloading. GblVar.showGuide decides whether the guide window or the main window appears first.
 * Close requests on both are consumed and handed to reducer methods, and finally the raw
 * command-line arguments are passed on so a given file can be opened.
 */
package renridex;

import CheckBoxTable.CopyPasteFunctionsGuide;

import DorvoFen.GuiderStage;

import RendaLix.CopyPasteFunctions;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import misc.GblVar;

import dalvaVan.ProjectFileHandlerWin;

/**
 * MAIN CLASS FROM WHERE THE PROGRAM GETS STARTED
 */
public class RenriDex extends Application {

    /**
     * Left empty; all setup happens in start on the JavaFX application thread.
     */
    @Override
    public void init() {
    }

    //========================================================================
    /*
    START THE STAGE PROPERLY
     */
    //========================================================================
    @Override
    public void start(Stage primaryStage) throws Exception {
        Parent root;
        // If Sample.fxml is not found next to this class, the load throws and start ends before
        // any window appears.
        root = FXMLLoader.load(getClass().getResource("Sample.fxml"));
        Scene mainScene = new Scene(root);
        CopyPasteFunctions.installAllTablesMainSceneCopyPasteFunctions(mainScene);

        // Stored globally so other classes can reach and show the main stage, which matters when
        // the guide is shown first.
        GblVar.primaryStage_st = primaryStage;
        primaryStage.setTitle("RenriDex++ @All Rights Reserved");
        primaryStage.setScene(mainScene);


        ////========================RESULTS STAGE OF FXML===========
        GblVar.rootResultsFxml = FXMLLoader.load(getClass().getResource("ResultsStage.fxml"));
        GblVar.resultsScene = new Scene(GblVar.rootResultsFxml);
        
       CopyPasteFunctions.installResultsOutTableCopyFunctions(GblVar.resultsScene);
        ////========================STATISTICAL STAGE===============
        GblVar.rootStatisticalFxml = FXMLLoader.load(getClass().getResource("StatisticalStage.fxml"));
        GblVar.statisticalScene = new Scene(GblVar.rootStatisticalFxml);
        ////=======================Show system out expanded==============
        GblVar.rootShowSystemOutExpandedFxml = FXMLLoader.load(getClass().getResource("ShowSystemOutExpanded.fxml"));
        GblVar.ShowSystemOutExpandedScene = new Scene(GblVar.rootShowSystemOutExpandedFxml);

        ////====================ADD MORE OPTIONS TO THE CONTEXT MENU================
        GblVar.rootContextMenuSceneFxml = FXMLLoader.load(getClass().getResource("ContexMenusExtraOptions.fxml"));
        GblVar.contextMenuScene = new Scene(GblVar.rootContextMenuSceneFxml);
        //===========================ADD SYSTEM OPTIONS==============
        GblVar.rootSystemOptionsFxml = FXMLLoader.load(getClass().getResource("systemOptions.fxml"));
        GblVar.systemOptionsScene = new Scene(GblVar.rootSystemOptionsFxml);
        //===========================GRAVITY CONFIGURATION==============
        GblVar.rootGravityFxml = FXMLLoader.load(getClass().getResource("GravityConfiguration.fxml"));
        GblVar.gravityScene = new Scene(GblVar.rootGravityFxml);
        //===========================HELP==============
        GblVar.rootHelpFxml = FXMLLoader.load(getClass().getResource("HelpStage.fxml"));
        GblVar.helpScene = new Scene(GblVar.rootHelpFxml);
        //#############################
        //BUILD THE GUIDE
        //#######################
        GblVar.rootGuiderFxml = FXMLLoader.load(getClass().getResource("Guide.fxml"));
        GblVar.guiderScene =new Scene(GblVar.rootGuiderFxml);

        // Only the value 1 opens the guide; in that case the main stage is left hidden here, and
        // any other value shows it directly.
        if(GblVar.showGuide == 1){
            //show guide here..
            CopyPasteFunctionsGuide.installGuideSImTableCopyPasteFunctions(GblVar.guiderScene);
            // An existing guide stage is shown again instead of building a second one.
            if(GblVar.guiderStage == null){

            GblVar.guiderStage = new GuiderStage();

            }else{

                GblVar.stageGuiderFxml.show();

            }

                    // Needs GblVar.stageGuiderFxml to be set by this point, or this call throws.
                    GblVar.stageGuiderFxml.setOnCloseRequest(new EventHandler<WindowEvent>() {

                @Override
                public void handle(WindowEvent event) {
                    event.consume();//override the close request here as you want it otherwise the program will just stop

                    GuideControllerReducer.exitGuide();
                }
            });
        }else{
              primaryStage.show();
        }
        //==============
        primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>() {

                @Override
                public void handle(WindowEvent event) {
                    event.consume();//override the close request here as you want it otherwise the program will just stop



                    // Because the event is consumed, the window closes only if this method closes
                    // it.
                    SampleControllerReducer.shutDownRenriDex();
                }
            });
        // Diagnostic on standard error showing where the main FXML was resolved from.
        System.err
                .println("FXML resource: " + getClass().getResource("Sample.fxml"));

        // getRaw gives the arguments exactly as passed to main, unparsed, so a file path on the
        // command line reaches the handler.
        ProjectFileHandlerWin.doubleClickToOpenFile(getParameters().getRaw());
        
    }

    //=========CMD LINE ARGS=================================
    public static void main(String[] args) {
        // launch constructs this class, calls init and then start, and keeps args available
        // through getParameters.
        launch(args);
    }
    //=========END CMD LINE ARGS=============================
}
