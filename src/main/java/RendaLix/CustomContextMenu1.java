/*
 * Adds right-click menus to three JavaFX tables (the Exp, Coord and Sim tables held on
 * SampleController) and implements the row insert and delete actions those menus trigger. Each
 * table's rows live in a shared ObservableList on GblVar; the insert and delete methods edit that
 * list in place and rewrite each moved row's 1-based number so it matches its new index. Copy and
 * paste are handed off to CopyPasteFunctions, which also supplies the lowest and highest selected
 * row indices used here. Each of the three tables gets the same set of methods, differing only in
 * the list, table and row model involved.
 */
package RendaLix;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TablePosition;

import misc.GblVar;

/**
 * Holds only static methods, and all state goes through GblVar and SampleController, so callers
 * never create an instance.
 */
public class CustomContextMenu1 {

    /**
     * Builds a fresh menu for the Exp table and installs it, so the table must already exist on
     * SampleController before this runs.
     */
    public static void addContextMenuToExpTable() {
        try {
            // Submenu whose six entries each insert a fixed number of blank rows at the lowest
            // selected row.
            Menu subMenu = new Menu("Insert Rows");

            // Each handler below does the same two steps: the insert call first, then a log line
            // with the count.
            MenuItem insert1Row = new MenuItem("1 Row");
            insert1Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(1);
                    ErrorAndOutMessages.writeToSystemOut("Row added 1");

                }
            });
            MenuItem insert2Row = new MenuItem("2 Rows");
            insert2Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(2);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 2");

                }
            });
            MenuItem insert4Row = new MenuItem("4 Rows");
            insert4Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(4);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 4");

                }
            });
            MenuItem insert6Row = new MenuItem("6 Rows");
            insert6Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(6);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 6");

                }
            });
            MenuItem insert8Row = new MenuItem("8 Rows");
            insert8Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(8);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 8");

                }
            });

            MenuItem insert10Row = new MenuItem("10 Rows");
            insert10Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToExp_Table_Empty(10);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 10");

                }
            });
            // Items appear in the submenu in the order listed here: 1, 2, 4, 6, 8, 10.
            subMenu.getItems().addAll(insert1Row, insert2Row, insert4Row, insert6Row, insert8Row, insert10Row);
            // Each call replaces the menu stored in GblVar, so calling this twice drops the old
            // menu object rather than adding items to it.
            GblVar.contextMenuExp = new ContextMenu();
            MenuItem itemCopy = new MenuItem("Copy");
            itemCopy.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                    CopyPasteFunctions.copyExpTableFunction();
                }
            });
            MenuItem itemPaste = new MenuItem("Paste");
            itemPaste.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                    CopyPasteFunctions.pasteToExpTable();
                }
            });

            MenuItem itemDelete = new MenuItem("Delete row(s)");
            itemDelete.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    deleteExpTableRow();
                }
            });
            // The top-level order of the menu is Copy, Paste, the Insert Rows submenu, then
            // Delete.
            GblVar.contextMenuExp.getItems().addAll(itemCopy, itemPaste, subMenu, itemDelete);
            SampleController.ExpTable_st.setContextMenu(GblVar.contextMenuExp);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show the right click menu");

        }
    }

    /**
     * Same layout as the Exp menu, but the handlers target the Coord table's list and the Coord
     * copy, paste and delete routines, and the menu is stored in GblVar.contextMenuCoord.
     */
    public static void addContextMenuToCoordTable() {
        try {
            Menu subMenu = new Menu("Insert Rows");

            MenuItem insert1Row = new MenuItem("1 Row");
            insert1Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(1);
                    ErrorAndOutMessages.writeToSystemOut("Row added 1");

                }
            });
            MenuItem insert2Row = new MenuItem("2 Rows");
            insert2Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(2);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 2");

                }
            });
            MenuItem insert4Row = new MenuItem("4 Rows");
            insert4Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(4);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 4");

                }
            });
            MenuItem insert6Row = new MenuItem("6 Rows");
            insert6Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(6);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 6");

                }
            });
            MenuItem insert8Row = new MenuItem("8 Rows");
            insert8Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(8);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 8");

                }
            });

            MenuItem insert10Row = new MenuItem("10 Rows");
            insert10Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToCoord_Table_Empty(10);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 10");

                }
            });
            subMenu.getItems().addAll(insert1Row, insert2Row, insert4Row, insert6Row, insert8Row, insert10Row);
            GblVar.contextMenuCoord = new ContextMenu();
            MenuItem itemCopy = new MenuItem("Copy");
            itemCopy.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                    CopyPasteFunctions.copyCoordTableFunction();
                }
            });
            MenuItem itemPaste = new MenuItem("Paste");
            itemPaste.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                    CopyPasteFunctions.pasteToCoordTable();
                }
            });
            MenuItem itemDelete = new MenuItem("Delete row(s)");
            itemDelete.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    deleteCoordTableRow();
                }
            });
            GblVar.contextMenuCoord.getItems().addAll(itemCopy, itemPaste, subMenu, itemDelete);
            SampleController.coordTable_st.setContextMenu(GblVar.contextMenuCoord);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show the right click menu");

        }
    }

    /**
     * Same layout again for the Sim table, with the menu stored in GblVar.contextMenuSim.
     */
    public static void addContextMenuToSimTable() {
        try {
            Menu subMenu = new Menu("Insert Rows");

            MenuItem insert1Row = new MenuItem("1 Row");
            insert1Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(1);
                    ErrorAndOutMessages.writeToSystemOut("Row added 1");

                }
            });
            MenuItem insert2Row = new MenuItem("2 Rows");
            insert2Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(2);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 2");

                }
            });
            MenuItem insert4Row = new MenuItem("4 Rows");
            insert4Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(4);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 4");

                }
            });
            MenuItem insert6Row = new MenuItem("6 Rows");
            insert6Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(6);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 6");

                }
            });
            MenuItem insert8Row = new MenuItem("8 Rows");
            insert8Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(8);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 8");

                }
            });

            MenuItem insert10Row = new MenuItem("10 Rows");
            insert10Row.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    addToSim_Table_Empty(10);
                    ErrorAndOutMessages.writeToSystemOut("Rows added 10");

                }
            });
            subMenu.getItems().addAll(insert1Row, insert2Row, insert4Row, insert6Row, insert8Row, insert10Row);
            GblVar.contextMenuSim = new ContextMenu();
            MenuItem itemCopy = new MenuItem("Copy");
            itemCopy.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                    CopyPasteFunctions.copySimTableFunction();
                }
            });
            MenuItem itemPaste = new MenuItem("Paste");
            itemPaste.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                    CopyPasteFunctions.pasteToSimTable();
                }
            });
            MenuItem itemDelete = new MenuItem("Delete row(s)");
            itemDelete.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    deleteSimTableRow();
                }
            });
            GblVar.contextMenuSim.getItems().addAll(itemCopy, itemPaste, subMenu, itemDelete);
            SampleController.simTable_st.setContextMenu(GblVar.contextMenuSim);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to show the right click menu");

        }
    }

    /**
     * Inserts extraRows blank rows at the lowest selected index of the Exp list and pushes the
     * rows from there down by extraRows, renumbering them. It first grows the list by appending
     * placeholders, then overwrites positions from the end backwards.
     */
    public static void addToExp_Table_Empty(int extraRows) {
        try {
            // With no list yet, this makes a one-row list, binds it to the table and returns
            // without inserting, so the user has to invoke the action a second time.
            if (GblVar.ExpDataTableDataObs == null) {
                GblVar.ExpDataTableDataObs = FXCollections.observableArrayList();
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "", ""));
                SampleController.ExpTable_st.setItems(GblVar.ExpDataTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
                return;
            }
            // The selected cells feed getLowestRow, and its result becomes the insertion index.
            ObservableList<TablePosition> posList = SampleController.ExpTable_st.getSelectionModel().getSelectedCells();
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            // The size is captured before appending, because the shift arithmetic below needs the
            // old last index.
            int maxSize = GblVar.ExpDataTableDataObs.size();
            // Appends extraRows rows numbered after the old last row; with 5 rows and extraRows 2
            // these are numbered 6 and 7. They are overwritten later unless an early return below
            // fires.
            for (int i = 0; i < extraRows; i++) {
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(maxSize + i + 1, "", ""));

            }

            if (getLowestRoww == 0 && GblVar.ExpDataTableDataObs.size()==0) {
                return;
            }
            // When the lowest selected row is the old last row, no shift is done and the new rows
            // simply stay appended at the end.
            if (getLowestRoww == maxSize - 1) {
                return;
            }
            int maxRowBefore = maxSize - 1;
            maxSize = maxSize+extraRows;
            int maxRowAfter = maxSize - 1;
            // tempVar works out to getLowestRoww + extraRows, the first index that receives a
            // shifted row. With 5 rows, lowest 1 and extraRows 2: before 4, after 6, tempVar
            // 6-(4-1)=3.
            int tempVar = maxRowAfter - (maxRowBefore - getLowestRoww);
            // The loop walks downward so every source index i-extraRows is read before a later
            // step overwrites it. In the example, indices 4,3,2,1 move to 6,5,4,3 and are
            // renumbered 7,6,5,4.
            for (int i = maxRowAfter; i >= tempVar; i--) {
                ExpTableDataModel addData = new ExpTableDataModel(0, "", "");
                // The same model object is moved, not copied, and its number is changed in place.
                // The object briefly sits at both indices until its old slot is overwritten by a
                // later pass or by a blank row.
                addData = GblVar.ExpDataTableDataObs.get(i - extraRows); // since the rows have increased previous index shifts by no of extra rows
                addData.setExpNum(i + 1);// 1st row displays 1 not 0
                GblVar.ExpDataTableDataObs.set(i, addData); //set the new data        
            }

            //once the shifting is complete make the insert rows 
            for (int i = getLowestRoww; i <= getLowestRoww + extraRows - 1; i++) // starting from i and adding extra rows
            {

                // This fills the gap left at getLowestRoww through getLowestRoww+extraRows-1 with
                // fresh blank rows. In the example, indices 1 and 2 get rows numbered 2 and 3.
                GblVar.ExpDataTableDataObs.set(i, (new ExpTableDataModel(i + 1, "", "")));
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add New Row");
        }

    }

    /**
     * Same algorithm as the Exp version, with one difference: after creating a missing list it
     * does not return, so the insert continues on the new one-row list.
     */
    public static void addToCoord_Table_Empty(int extraRows) {
        try {
            if (GblVar.CoordTableDataObs == null) {
                GblVar.CoordTableDataObs = FXCollections.observableArrayList();
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(1, "", ""));
                SampleController.coordTable_st.setItems(GblVar.CoordTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            }
            // The selection is read from the Coord table, so the insert index follows what the
            // user picked there.
            ObservableList<TablePosition> posList = SampleController.coordTable_st.getSelectionModel().getSelectedCells();
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            int maxSize = GblVar.CoordTableDataObs.size();
            for (int i = 0; i < extraRows; i++) {
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(maxSize + i + 1, "", ""));

            }

            if (getLowestRoww == 0 && GblVar.CoordTableDataObs.size()==0) {
                return;
            }
            // As in the Exp version, selecting the old last row leaves the new rows appended at
            // the end.
            if (getLowestRoww == maxSize - 1) {
                return;
            }
            int maxRowBefore = maxSize - 1;
            maxSize = maxSize+extraRows;
            int maxRowAfter = maxSize - 1;
            // Equals getLowestRoww + extraRows, the lowest index that gets a shifted row.
            int tempVar = maxRowAfter - (maxRowBefore - getLowestRoww);
            for (int i = maxRowAfter; i >= tempVar; i--) {
                CoordTableDataModel addData = new CoordTableDataModel(0, "", "");
                // Walking down from the end keeps each source row intact until it has been moved.
                addData = GblVar.CoordTableDataObs.get(i - extraRows); // since the rows have increased previous index shifts by no of extra rows
                addData.setCoordNum(i + 1);// 1st row displays 1 not 0
                GblVar.CoordTableDataObs.set(i, addData); //set the new data        
            }

            //once the shifting is complete make the insert rows 
            for (int i = getLowestRoww; i <= getLowestRoww + extraRows - 1; i++) // starting from i and adding extra rows
            {

                // This replaces the vacated slots with blank Coord rows numbered by index plus
                // one.
                GblVar.CoordTableDataObs.set(i, (new CoordTableDataModel(i + 1, "", "")));
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add New Row");
        }

    }

    /**
     * Sim-table copy of the insert. Its model takes a number plus three strings, and, like the
     * Coord version, it keeps going after creating a missing list.
     */
    public static void addToSim_Table_Empty(int extraRows) {
        try {
            if (GblVar.simTableDataObs == null) {
                GblVar.simTableDataObs = FXCollections.observableArrayList();
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "", "", ""));
                SampleController.simTable_st.setItems(GblVar.simTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            }
            // The insertion index comes from the Sim table's current cell selection.
            ObservableList<TablePosition> posList = SampleController.simTable_st.getSelectionModel().getSelectedCells();
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            int maxSize = GblVar.simTableDataObs.size();
            for (int i = 0; i < extraRows; i++) {
                GblVar.simTableDataObs.add(new SimulationTableDataModel(maxSize + i + 1, "", "", ""));

            }

            if (getLowestRoww == 0 && GblVar.simTableDataObs.size()==0) {
                return;
            }
            // With the last original row selected, the appended rows are the whole insert.
            if (getLowestRoww == maxSize - 1) {
                return;
            }
            int maxRowBefore = maxSize - 1;
            maxSize = maxSize+extraRows;
            int maxRowAfter = maxSize - 1;
            // First destination index of the shift, which is getLowestRoww + extraRows.
            int tempVar = maxRowAfter - (maxRowBefore - getLowestRoww);
            for (int i = maxRowAfter; i >= tempVar; i--) {
                SimulationTableDataModel addData = new SimulationTableDataModel(0, "", "", "");
                // The downward order guarantees index i-extraRows still holds its original row
                // when read.
                addData = GblVar.simTableDataObs.get(i - extraRows); // since the rows have increased previous index shifts by no of extra rows
                addData.setSimNum(i + 1);// 1st row displays 1 not 0
                GblVar.simTableDataObs.set(i, addData); //set the new data        
            }

            //once the shifting is complete make the insert rows 
            for (int i = getLowestRoww; i <= getLowestRoww + extraRows - 1; i++) // starting from i and adding extra rows
            {

                // The gap is filled with fresh Sim rows whose numbers match their 1-based
                // position.
                GblVar.simTableDataObs.set(i, (new SimulationTableDataModel(i + 1, "", "", "")));
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Error when trying to add New Row");
        }

    }

    /**
     * Deletes the whole index range from the lowest to the highest selected row and renumbers the
     * rows that follow. Every row in between is removed even if only cells in the two end rows
     * were selected.
     */
    static void deleteExpTableRow() {
        // This read sits outside the try, so an exception here is not caught by the handler below.
        ObservableList<TablePosition> posList = SampleController.ExpTable_st.getSelectionModel().getSelectedCells();
        try {

            int getMaxRoww = CopyPasteFunctions.getMaxRow(posList);
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            // When the list is missing, a one-row list is created and bound, and since it then has
            // size 1, the delete goes on against it.
            if (GblVar.ExpDataTableDataObs == null) {
                GblVar.ExpDataTableDataObs = FXCollections.observableArrayList();
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1, "", ""));
                SampleController.ExpTable_st.setItems(GblVar.ExpDataTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            }
            // An empty list means there is nothing to delete.
            if (GblVar.ExpDataTableDataObs.size() == 0) {
                ErrorAndOutMessages.writeToSystemOut("Nothing to Delete...");
                return;
            }
            // Rows are removed from the highest index down, so removing one does not shift the
            // indices still waiting to be removed. For a selection of rows 2 to 3, index 3 goes
            // first, then index 2.
            for (int i = getMaxRoww; i >= getLowestRoww; i--) {
                GblVar.ExpDataTableDataObs.remove(i);
            }
            // to display row no 
            getLowestRoww = getLowestRoww + 1;
            // Both ends are converted to 1-based numbers for the log only; for indices 2 to 3 it
            // prints (3-4).
            getMaxRoww = getMaxRoww + 1;
            ErrorAndOutMessages.writeToSystemOut("Deleting Row(s)... (" + getLowestRoww + "-" + getMaxRoww + ")");
            int maxSizeAfter = GblVar.ExpDataTableDataObs.size();

            // If nothing is left, there are no rows to renumber.
            if (maxSizeAfter == 0) {
                return;
            }

            // This converts back to the 0-based index of the first row that slid into the gap.
            getLowestRoww--;
            // With 6 rows and rows 2 to 3 deleted, 4 rows remain, and indices 2 and 3 are
            // renumbered 3 and 4; rows before the gap keep their numbers.
            for (int i = getLowestRoww; i < maxSizeAfter; i++) // renumber the rows following the deleted ones
            {

                ExpTableDataModel addData = new ExpTableDataModel(0, "", "");
                addData = GblVar.ExpDataTableDataObs.get(i);
                addData.setExpNum(i + 1);
                GblVar.ExpDataTableDataObs.set(i, addData);
            }
            // Scrolls the table back to the top once renumbering is done.
            SampleController.ExpTable_st.scrollTo(0);

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to delete Rows");
        }

    }

    /**
     * Coord version of the range delete: it removes from the highest selected index down, then
     * renumbers from the gap onward through setCoordNum.
     */
    static void deleteCoordTableRow() {
        ObservableList<TablePosition> posList = SampleController.coordTable_st.getSelectionModel().getSelectedCells();
        try {

            int getMaxRoww = CopyPasteFunctions.getMaxRow(posList);
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            if (GblVar.CoordTableDataObs == null) {
                GblVar.CoordTableDataObs = FXCollections.observableArrayList();
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(1, "", ""));
                SampleController.coordTable_st.setItems(GblVar.CoordTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            }
            if (GblVar.CoordTableDataObs.size() == 0) {
                ErrorAndOutMessages.writeToSystemOut("Nothing to Delete...");
                return;
            }
            // Reverse order keeps the pending indices valid as rows are removed.
            for (int i = getMaxRoww; i >= getLowestRoww; i--) {
                GblVar.CoordTableDataObs.remove(i);
            }
            // to display row no 
            getLowestRoww = getLowestRoww + 1;
            getMaxRoww = getMaxRoww + 1;
            ErrorAndOutMessages.writeToSystemOut("Deleting Row(s)... (" + getLowestRoww + "-" + getMaxRoww + ")");
            int maxSizeAfter = GblVar.CoordTableDataObs.size();

            if (maxSizeAfter == 0) {
                return;
            }

            // Back to the 0-based start of the rows that shifted up into the deleted range.
            getLowestRoww--;
            for (int i = getLowestRoww; i < maxSizeAfter; i++) // renumber the rows following the deleted ones
            {

                CoordTableDataModel addData = new CoordTableDataModel(0, "", "");
                addData = GblVar.CoordTableDataObs.get(i);
                addData.setCoordNum(i + 1);
                GblVar.CoordTableDataObs.set(i, addData);
            }
            SampleController.coordTable_st.scrollTo(0);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to delete Rows");
        }

    }

    /**
     * Sim version of the range delete, renumbering with setSimNum after removing the selected
     * span.
     */
    static void deleteSimTableRow() {
        ObservableList<TablePosition> posList = SampleController.simTable_st.getSelectionModel().getSelectedCells();
        try {

            int getMaxRoww = CopyPasteFunctions.getMaxRow(posList);
            int getLowestRoww = CopyPasteFunctions.getLowestRow(posList);
            if (GblVar.simTableDataObs == null) {
                GblVar.simTableDataObs = FXCollections.observableArrayList();
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1, "", "", ""));
                SampleController.simTable_st.setItems(GblVar.simTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

            }
            if (GblVar.simTableDataObs.size() == 0) {
                ErrorAndOutMessages.writeToSystemOut("Nothing to Delete...");
                return;
            }
            // Removing from the top index down avoids the index shift a forward loop would cause.
            for (int i = getMaxRoww; i >= getLowestRoww; i--) {
                GblVar.simTableDataObs.remove(i);
            }
            // to display row no 
            getLowestRoww = getLowestRoww + 1;
            getMaxRoww = getMaxRoww + 1;
            ErrorAndOutMessages.writeToSystemOut("Deleting Row(s)... (" + getLowestRoww + "-" + getMaxRoww + ")");
            int maxSizeAfter = GblVar.simTableDataObs.size();

            if (maxSizeAfter == 0) {
                return;
            }

            // Back to the 0-based index where renumbering has to begin.
            getLowestRoww--;
            for (int i = getLowestRoww; i < maxSizeAfter; i++) // renumber the rows following the deleted ones
            {

                SimulationTableDataModel addData = new SimulationTableDataModel(0, "", "", "");
                addData = GblVar.simTableDataObs.get(i);
                addData.setSimNum(i + 1);
                GblVar.simTableDataObs.set(i, addData);
            }
            SampleController.simTable_st.scrollTo(0);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to delete Rows");
        }

    }

}
