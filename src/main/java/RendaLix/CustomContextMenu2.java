/*
 * Builds a two-item right-click menu for the results table and attaches it there. Each item logs a
 * message through ErrorAndOutMessages and then hands the work to a CopyPasteFunctions method. The
 * menu is also kept in the shared GblVar.contextMenuResultOut field.
 */
package RendaLix;

import renridex.ErrorAndOutMessages;
import renridex.ResultsStageController;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

import misc.GblVar;

public class CustomContextMenu2 {
    /**
     * Each call creates a fresh menu and replaces whatever GblVar held before.
     * ResultsStageController.resultsTable_st must already exist: a null table raises a
     * NullPointerException, which the catch below reports.
     */
    public static void addContextMenuToResultsTable() {
        try {

            MenuItem itemCopy = new MenuItem("Copy");
            itemCopy.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(final ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                    CopyPasteFunctions.copyResultsTableFunction();
                }
            });
            MenuItem itemCopyAll = new MenuItem("CopyAll");
            itemCopyAll.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(final ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                    CopyPasteFunctions.copyAllResultsTableFunction();
                }
            });
            
            GblVar.contextMenuResultOut = new ContextMenu();
            GblVar.contextMenuResultOut.getItems().addAll(itemCopy, itemCopyAll);
            ResultsStageController.resultsTable_st.setContextMenu(GblVar.contextMenuResultOut);
         } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show the right click menu");
        }
    }
}
