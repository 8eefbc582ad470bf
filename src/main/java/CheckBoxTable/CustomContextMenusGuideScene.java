/*
 * Builds the right-click menu for the guide simulation table and carries out row insertion and
 * deletion on the shared list held in GuideController. addContextMenuToGuideSimTable needs
 * GuideController.simTable_st to exist already; it stores the menu in
 * GuideController.contextMenuSim and attaches it to that table. Insert items call
 * addToSim_Table_Empty with a fixed count, Copy and Paste hand off to CopyPasteFunctionsGuide, and
 * Delete calls deleteSimTableRow. Both row methods work from the lowest (and highest) selected row
 * index returned by CopyPasteFunctionsGuide, and they renumber moved rows so each simulation
 * number is its index plus one.
 */
package CheckBoxTable;

import renridex.ErrorAndOutMessages;
import renridex.GuideController;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TablePosition;

public class CustomContextMenusGuideScene
{
    
    public static void addContextMenuToGuideSimTable()
    {
        try{
            // Each submenu entry inserts its fixed number of blank rows at the lowest selected
            // row.
            Menu subMenu = new Menu("Insert Rows");
            MenuItem insert1Row = new MenuItem("1 Row");
            insert1Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(1);
                    ErrorAndOutMessages.writeToSystemOut("Row added 1");
                }
            });//End of insert1Row setONAction
            
            MenuItem insert2Row = new MenuItem("2 Rows");
            insert2Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(2);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 2");
                }
            });//End of insert2Row setONAction
            
            MenuItem insert4Row = new MenuItem("4 Rows");
            insert4Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(4);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 4");
                }
            });//End of insert4Row setONAction
            
            MenuItem insert6Row = new MenuItem("6 Rows");
            insert6Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(6);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 6");
                }
            });//End of insert6Row setONAction
            
            MenuItem insert8Row = new MenuItem("8 Rows");
            insert8Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(8);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 8");
                }
            });//End of insert8Row setONAction
            
            MenuItem insert10Row = new MenuItem("10 Rows");
            insert10Row.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    addToSim_Table_Empty(10);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 10");
                }
            });//End of insert10Row setONAction
            
            
            subMenu.getItems().addAll(insert1Row, insert2Row, insert4Row, insert6Row, insert8Row, insert10Row);
            // A new ContextMenu replaces whatever contextMenuSim held before, so calling this
            // method again rebuilds the menu instead of appending to it.
            GuideController.contextMenuSim = new ContextMenu();
            MenuItem itemCopy = new MenuItem("Copy");
            itemCopy.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                    CopyPasteFunctionsGuide.copySimTableFunctionGuide();
                }
            });
                
            MenuItem itemPaste = new MenuItem("Paste");
            itemPaste.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                    CopyPasteFunctionsGuide.pasteToSimTableGuide();
                }
            });
                
                
            MenuItem itemDelete = new MenuItem("Delete row(s)");
            itemDelete.setOnAction(new EventHandler<ActionEvent>()
            {
                @Override
                public void handle(ActionEvent e)
                {
                    deleteSimTableRow();
                }
            });
                
                
            // The order given here is the on-screen order: Copy, Paste, the Insert Rows submenu,
            // then Delete.
            GuideController.contextMenuSim.getItems().addAll(itemCopy, itemPaste, subMenu, itemDelete);
            GuideController.simTable_st.setContextMenu(GuideController.contextMenuSim);
        }catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Failed to show the right click menu");
        }

    }

    /**
     * Inserts extraRows blank rows starting at the lowest selected row. It grows the list at the
     * end, shifts the rows from the selection onward down by extraRows, and then overwrites the
     * gap with new blank rows.
     */
    public static void addToSim_Table_Empty(int extraRows)
    {
        try
        {
            int getLowestRoww;
            // When there is no list yet, a one-row list is created and bound to the table. The
            // method does not return here, so the insertion then runs on this new list.
            if(GuideController.simulationGuideObservableList == null)
            {
                GuideController.simulationGuideObservableList= FXCollections.observableArrayList();
                GuideController.simulationGuideObservableList.add(new SimulationTableGuideDataModel(1, "", "", ""));

                GuideController.simTable_st.setItems(GuideController.simulationGuideObservableList); 
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
            }
            ObservableList<TablePosition> posList = GuideController.simTable_st.getSelectionModel().getSelectedCells();
            getLowestRoww = CopyPasteFunctionsGuide.getLowestRow(posList);
            int maxRowBefore = 0;
            int maxRowAfter = 0;
            int i = 0;
            int maxSize = GuideController.simulationGuideObservableList.size();

            // New rows numbered from maxSize + 1 are appended first, so the later shift has slots
            // to move into.
            for(i = 0; i < extraRows; i++)
            {
                GuideController.simulationGuideObservableList.add(new SimulationTableGuideDataModel(maxSize + i + 1, "", "", ""));
            }

            if(getLowestRoww == 0 && GuideController.simulationGuideObservableList.size() == 0) 
            {
                return;
            }

            // When the lowest selected row is the last row, the appended rows are already in the
            // right place. For example, with 5 rows, selection at index 4 and 2 inserted, rows 6
            // and 7 are simply appended.
            if(getLowestRoww == maxSize - 1)
            {    
                return;
            }

            maxRowBefore = maxSize - 1;
            maxSize += extraRows;
            maxRowAfter = maxSize - 1;

            // tempVar is the lowest index that receives a shifted row. For example, with 5 rows,
            // selection at 1 and extraRows 2, maxRowAfter is 6 and tempVar = 6 - (4 - 1) = 3.
            int tempVar = maxRowAfter - (maxRowBefore - getLowestRoww);

            // The loop runs from the bottom up, so each source row is read before it is
            // overwritten. In the same example, indices 4, 3, 2 and 1 move to 6, 5, 4 and 3, and
            // each is renumbered in place.
            for(i = maxRowAfter; i >= tempVar; i--)
            {
                SimulationTableGuideDataModel addData = new SimulationTableGuideDataModel(0, "", "", "");
                addData = GuideController.simulationGuideObservableList.get(i - extraRows);
                addData.setSimNum(i+1);
                GuideController.simulationGuideObservableList.set(i, addData);
            }

            // The vacated slots get fresh blank rows. In the example, indices 1 and 2 receive rows
            // numbered 2 and 3.
            for(i = getLowestRoww; i <= getLowestRoww + extraRows - 1; i++)
            {
                GuideController.simulationGuideObservableList.set(i, new SimulationTableGuideDataModel(i+1, "", "", ""));
            }

        }catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add New Row");
        }
    }

    /**
     * Removes the contiguous range from the lowest to the highest selected row, then renumbers
     * every row after the gap.
     */
    public static void deleteSimTableRow()
    {
        ObservableList<TablePosition> posList = GuideController.simTable_st.getSelectionModel().getSelectedCells();
        try{
            int getMaxRoww = CopyPasteFunctionsGuide.getMaxRow(posList);
            int getLowestRoww = CopyPasteFunctionsGuide.getLowestRow(posList);

            // A missing list is replaced by a one-row list bound to the table, and the deletion
            // then runs against that list.
            if(GuideController.simulationGuideObservableList == null)
            {
                GuideController.simulationGuideObservableList= FXCollections.observableArrayList();
                GuideController.simulationGuideObservableList.add(new SimulationTableGuideDataModel(1, "", "", ""));

                GuideController.simTable_st.setItems(GuideController.simulationGuideObservableList);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
            }

            if(GuideController.simulationGuideObservableList.size() == 0) 
            {
                ErrorAndOutMessages.writeToSystemOut("Nothing to Delete...");
                return;
            }

            // Rows are removed from the highest index downward, so a removal never shifts an index
            // that is still to be removed. For example, a selection of 2 to 4 removes indices 4, 3
            // and 2.
            for (int i = getMaxRoww; i >= getLowestRoww; i--) {     
                GuideController.simulationGuideObservableList.remove(i);
            }
        
            // Both bounds are made one-based only for the message below; the lower bound is turned
            // back into an index before renumbering.
            getLowestRoww++;
            getMaxRoww++;

            ErrorAndOutMessages.writeToSystemOut("Deleting Row(s)... (" + getLowestRoww + "-" + getMaxRoww + ")");

            int i = 0;
            int maxSizeAfter = GuideController.simulationGuideObservableList.size();

            // Once the list is empty, there is nothing to renumber.
            if(maxSizeAfter == 0) 
            {
                return;
            }

            getLowestRoww--;

            // The rows that moved up are renumbered. For example, deleting indices 2 to 3 from 6
            // rows leaves 4 rows, and the rows now at indices 2 and 3 become numbers 3 and 4.
            for(i = getLowestRoww; i < maxSizeAfter; i++)
            {            
                SimulationTableGuideDataModel addData = new SimulationTableGuideDataModel(0, "", "", "");
                addData = GuideController.simulationGuideObservableList.get(i);
                addData.setSimNum(i+1);
                GuideController.simulationGuideObservableList.set(i, addData);
            }

            // After a deletion the view returns to the first row.
            GuideController.simTable_st.scrollTo(0);

        }catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Failed to delete Rows");
        }
    }

}
