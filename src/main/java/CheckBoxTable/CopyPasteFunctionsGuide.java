package CheckBoxTable;

import renridex.ErrorAndOutMessages;
import renridex.GuideController;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;

import misc.GblVar;

/**
 * Copy and paste between the guide's simulation table and the system clipboard, using
 * tab-separated columns and newline-separated rows.
 */
public class CopyPasteFunctionsGuide 
{

    /**
     * Accelerators are installed on the whole scene, so each handler acts only when simTable_st
     * has focus; elsewhere in the scene the key press does nothing here.
     */
    public static void installGuideSImTableCopyPasteFunctions(Scene myScene)
    {

        try
        {
            
            //In case Ctrl+c or Cmd+c were pressed install on the scene an accelerator
            myScene.getAccelerators().put(new KeyCodeCombination(KeyCode.C, KeyCombination.CONTROL_ANY), 
            new Runnable() 
            {
                @Override
                public void run() 
                {
    
                    if(GuideController.simTable_st.isFocused())
                    {
                        ErrorAndOutMessages.writeToSystemOut("Copying selected items...");

                        copySimTableFunctionGuide();
                    }
                }
            });
            
        }
        catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Error found when try to catch Ctrl+c or Cmd +c commands");
        }
        
        
        try
        {
            //Case where Ctrl+v or Cmd+v were pressed
            myScene.getAccelerators().put(new KeyCodeCombination(KeyCode.V, KeyCombination.CONTROL_ANY), 
            new Runnable() 
            {
                @Override
                public void run() 
                {
    
                    if(GuideController.simTable_st.isFocused())
                    {
                        ErrorAndOutMessages.writeToSystemOut("Pasting items...");

                        pasteToSimTableGuide();
                    }
                }
            });
        }
        
        
        catch(Exception e)
        {
            ErrorAndOutMessages.writeToSystemOut("Error found when try to catch Ctrl+c or Cmd +c commands");
        }   
        
    }


    /**
     * Copies the smallest rectangle covering all selected cells. Cells inside it that are not
     * selected stay "" rather than null. Example: selecting (row 4, col 1) and (row 5, col 3)
     * gives a 2x3 block "t\t\t\n\t\tc".
     */
    public static void copySimTableFunctionGuide()
    {   
        ObservableList<TablePosition> posList=GuideController.simTable_st.getSelectionModel().getSelectedCells();
 
        boolean xColumnVisible=false;

        try
        {
            // Column 2 is the x column; whether it is visible decides how column indices are
            // mapped below.
            xColumnVisible=GuideController.simTable_st.getColumns().get(2).isVisible();
            
            int getLowestCol = getLowestCol(posList);   //get the lowest selected column
            int getLowestRoww=getLowestRow( posList);   //get the lowest selected row

            // An empty selection gives lowest 0 and max 0, so the array is 1x1 holding "" and an
            // empty string is copied.
            int tempArrayColdim=getMaxCol(posList)-getLowestCol+1;
            int tempArrayRowdim=getMaxRow(posList)-getLowestRoww+1;

            String [][] tempCellStringArray=new String [tempArrayRowdim][tempArrayColdim];

            //Initialize array to empty strings: in case we want just to copy the first and the third column, the middle element will be empty 
            //in the clipboard, not null. Very important
            for(int i=0;i<=tempArrayRowdim-1;i++)
            {
                for (int j=0;j<=tempArrayColdim-1;j++)
                {
                    tempCellStringArray[i][j]="";

                }
            }

            StringBuilder clipboardString=new StringBuilder();

            for (TablePosition p : posList) 
            {                        
                int r = p.getRow();
                int c = p.getColumn();   

                // With x hidden, visible column 2 is read from table column 3. The index is then
                // mapped back to 2 so the value lands in its visible position in the block.
                if(xColumnVisible==false && c==2)
                {
                    c=3;
                }
                Object cell = GuideController.simTable_st.getColumns().get(c).getCellData(r);               

                if (cell == null)
                { 
                    cell = "";
                }
                
                if(xColumnVisible==false && c==3)
                {
                    c=2;
                }
                
                // Either ',' or '.' is converted to GblVar.decimalSep, never both in one cell; a
                // cell containing a comma only has its commas replaced.
                if(cell.toString().contains(","))
                {
                    tempCellStringArray[r-getLowestRoww][c-getLowestCol]=cell.toString().replaceAll(",", GblVar.decimalSep);

                }
                
                else if(cell.toString().contains("."))
                {
                    // The dot is escaped because replaceAll takes a regex, where an unescaped '.'
                    // would match every character.
                    tempCellStringArray[r-getLowestRoww][c-getLowestCol]=cell.toString().replaceAll("\\.", GblVar.decimalSep);

                }
                
                else
                {
                tempCellStringArray[r-getLowestRoww][c-getLowestCol]=cell.toString();

                }

            }

            //Compose the string to be directed to clipboard
            for(int i=0;i<=tempArrayRowdim-1;i++)
            {
                for (int j=0;j<=tempArrayColdim-1;j++)
                {
                    clipboardString.append(tempCellStringArray[i][j]);


                    // Tabs go only between columns and newlines only between rows, so the text has
                    // no trailing separator.
                    if(j<tempArrayColdim-1)
                    {
                        clipboardString.append('\t');
                    }
                }
 
                if(i<tempArrayRowdim-1)
                {
                    clipboardString.append('\n');
                }
            }

            final ClipboardContent content = new ClipboardContent();        
            content.putString(clipboardString.toString());
            // This replaces everything currently on the system clipboard.
            Clipboard.getSystemClipboard().setContent(content);

        }

        catch(Exception e)
        {
            // Copy failures are shown to the user, while paste failures are only written to the
            // log.
            ErrorAndOutMessages.show("Error when copying to clipboard");
        }
    }


    //Support function that finds the lowest selected column in the posList variable
    public static int getLowestCol(ObservableList<TablePosition> posList)
    {    

        // An empty selection returns 0, which matches what getMaxCol returns for an empty list.
        if(posList.size()==0)
        {
            return 0;
        }
        else
        {
            int templowest=posList.get(0).getColumn();

            for (TablePosition p : posList) 
            {
                int c = p.getColumn();
                if(c<=templowest)
                {
                    templowest=c;
                }
            }
            return templowest;
        }

    }


    //Finds the lowest selected row in the posList variable
    public static int getLowestRow(ObservableList<TablePosition> posList)
    {    
        if(posList.size()==0)
        {
            return 0;
        }
        else
        {

            int templowest=posList.get(0).getRow();

            for (TablePosition p : posList) 
            {
                int r= p.getRow();
                if(r<=templowest)
                {
                    templowest=r;
                }
            }

            return templowest;
        }
    }
    
    

    //Support function that finds the maximum selected column in the posList variable
    public static int getMaxCol(ObservableList<TablePosition> posList)
    {
        //Find the highest column selected in table
        int tempMax=0;
        // tempMax starts at 0, so an empty list yields 0.
        for (TablePosition p : posList) 
        {
            int c = p.getColumn();
            if(c>=tempMax)
            {
                tempMax=c;
            }
        }
        return tempMax;
    }


    //Finds the maximum selected row in the posList variable
    public static int getMaxRow(ObservableList<TablePosition> posList)
    {
        //Find the highest row selected in table
        int tempMax=0;
        for (TablePosition p : posList) 
        {
            int r= p.getRow();
            if(r>=tempMax)
            {
                tempMax=r;
            }
        }
        return tempMax;
    } 
    
    
    public static void pasteToSimTableGuide()
    {

        final int tableAvailCols=2;

        boolean xColumnVisible=false;

        try
        {
            xColumnVisible=GuideController.simTable_st.getColumns().get(2).isVisible();
            String clipboardStringContent="";
            // If the clipboard holds no plain text, the replace call below fails and the catch
            // reports that the paste failed.
            clipboardStringContent=(String)Clipboard.getSystemClipboard().getContent(DataFormat.PLAIN_TEXT);        
            // Every comma becomes a dot before splitting, so "1,5" is pasted as "1.5"; commas
            // inside text are changed as well.
            clipboardStringContent=clipboardStringContent.replace(",","."); 
            String regex="\n";           //split string according to its lines
            // CRLF must be turned into LF before lone CRs are converted; otherwise each CRLF would
            // become two newlines and add empty rows.
            clipboardStringContent = clipboardStringContent.replaceAll("\r\n", "\n");
            // split drops trailing empty strings, so a final newline in the clipboard does not add
            // an empty row.
            String[] rows = clipboardStringContent.replaceAll("\r", "\n").split(regex);     

            String [][] ContentsInMatrixForm = new String[rows.length][];        //split string according to its columns    
            int r = 0;    
            for(final String row: rows)
            {
                // The -1 limit keeps trailing empty fields, so "1\t\t" gives three cells and empty
                // columns keep their place.
                ContentsInMatrixForm[r++] = row.split("\t", -1);   
            }

            ObservableList<TablePosition> posList=GuideController.simTable_st.getSelectionModel().getSelectedCells();
            int lowestColl=getLowestCol(posList);
            int lowestRoww=getLowestRow( posList);


            if(xColumnVisible==false)
            {
                //With the x column hidden, the selected column index no longer matches the model columns:
                //widen the pasted matrix by one column and fill the x slot with the default "1".

                //First create a temp array that will keep as much as space finally needed (with the +1 as column needed)
                String [][] ContentsInMatrixForm2=new String [ContentsInMatrixForm.length][ContentsInMatrixForm[0].length+1];
                int jj=0;

                // Example with x hidden, pasting from t: the row "5\t7" becomes {"5","1","7"}, so
                // the later code reads t=5, x=1, c=7.
                if(lowestColl==1)
                {
                    for(int i=0;i<ContentsInMatrixForm.length;i++)
                    {
                        for(int j=0;j<ContentsInMatrixForm[0].length;j++)
                        {
                            jj=j;
                            if(jj>=1)
                            {
                                //From the second pasted column on, values are shifted past the hidden x slot
                                jj++;
                                ContentsInMatrixForm2[i][jj]=ContentsInMatrixForm[i][j];
                            }
                            else
                            {
                                //The first pasted column goes to t as it is
                                ContentsInMatrixForm2[i][j]=ContentsInMatrixForm[i][j];
                            }
                            //The hidden x slot gets the default "1"
                            ContentsInMatrixForm2[i][1]="1";
                        }
                    }
                }

                //Pasting starts on the second visible data column: shift everything one to the right and put the default "1" in front
                else if(lowestColl==2)
                {
                    // Visible column 2 is c when x is hidden. The row "7" becomes {"1","7"}, which
                    // the x branch below writes as x=1, c=7, so x is overwritten with "1".
                    for(int i=0;i<ContentsInMatrixForm.length;i++)
                    {
                        for(int j=0;j<ContentsInMatrixForm[0].length;j++)
                        {

                            ContentsInMatrixForm2[i][j+1]=ContentsInMatrixForm[i][j];
                            ContentsInMatrixForm2[i][0]="1";
                        }
                    }
                }

                //Copy the widened matrix back into the main variable
                ContentsInMatrixForm=new String [ContentsInMatrixForm2.length][ContentsInMatrixForm2[0].length];

                for(int i=0;i<ContentsInMatrixForm2.length;i++)
                {
                    for(int j=0;j<ContentsInMatrixForm2[0].length;j++)
                    {
                        ContentsInMatrixForm[i][j]=ContentsInMatrixForm2[i][j];
                    }
                }
            }


            // A missing list is created with one blank row numbered 1 and attached to the table.
            // The paste then stops, so the user has to paste again.
            if(GuideController.simulationGuideObservableList==null)
            {      
                GuideController.simulationGuideObservableList=FXCollections.observableArrayList();
                GuideController.simulationGuideObservableList.add(new SimulationTableGuideDataModel(1,"","",""));

                GuideController.simTable_st.setItems(GuideController.simulationGuideObservableList);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");

                return;
            }
            
            // Column 0 holds the row numbering and is never pasted into.
            if(lowestColl==0)    //Don't allow pasting on the numbering column or non-existing column
            {
                ErrorAndOutMessages.writeToSystemOut("You can't paste on the numbering or on a non existant column. Try again on another column");
                return;
            }

            if(ContentsInMatrixForm.length==0 || ContentsInMatrixForm[0].length==0)
            {
                ErrorAndOutMessages.writeToSystemOut("Clipboard seems not to have appropriate data for pasting, propably empty");
                return;
            }


            // Example: with 10 rows and the paste starting at row 8, 2 rows are available. Pasting
            // 5 rows appends 3 more, so indices 8 to 12 exist before writing.
            int availableRows=GuideController.simulationGuideObservableList.size()-lowestRoww;

            if(ContentsInMatrixForm.length>availableRows)
            {                       
                //Find the number that the max existing row has
                int maxRowBefore=GuideController.simulationGuideObservableList.size()-1;
                int extraRowsNeeded=ContentsInMatrixForm.length-availableRows;

                //Now add empty ones
                for(int i=1;i<=extraRowsNeeded;i++)
                {
                    GuideController.simulationGuideObservableList.add(new SimulationTableGuideDataModel(maxRowBefore+i,"","",""));
                }

                ErrorAndOutMessages.writeToSystemOut("Added "+extraRowsNeeded+" extra rows for the pasting!");
            }

            // Columns are t=1, x=2, c=3. Each branch writes only as many columns as exist to the
            // right of the start column.
            if(lowestColl==1)
            {
                //First case: paste starting on the t column. 3 columns: t,x,c. If more than 3 columns are pasted, the rest is cut
                int irr=0; //Used for iterating to ContentsInMatrixForm table that has always starting values 0 even if you paste on lowestRoww=8.

                // A fresh row model is built here, so t, x and c are all replaced and any pasted
                // columns beyond the third are ignored.
                if(ContentsInMatrixForm[0].length>=3)
                {
                    //Case paste 3 or more columns, keep only first 3
                    for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                    {
                        
                        SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                        
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);
                        newData.setSimX(ContentsInMatrixForm[irr][1]);
                        newData.setSimC(ContentsInMatrixForm[irr][2]);

                        GuideController.simulationGuideObservableList.set(i, newData);
                        irr++;
                    }
                    
                    // The selection is reset to cover exactly the cells just written.
                    GuideController.simTable_st.getSelectionModel().clearSelection();
                    GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simTimeColumn_st, lowestRoww+ContentsInMatrixForm.length-1, GuideController.simCColumn_st);


                }

                else if(ContentsInMatrixForm[0].length==2)
                {
                    //Paste only t and x, without overwriting c.
                    for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                    {
                        // The new object is discarded at once: the existing row is edited in
                        // place, so fields that are not pasted keep their values. set(i, ...) then
                        // reports the row as replaced to list listeners.
                        SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                        
                        newData=GuideController.simulationGuideObservableList.get(i);

                        //Make sure to update numbering excplicitly
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);
                        newData.setSimX(ContentsInMatrixForm[irr][1]);

                        GuideController.simulationGuideObservableList.set(i, newData);
                        irr++;
                    }
                    
                    GuideController.simTable_st.getSelectionModel().clearSelection();
                    GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simTimeColumn_st, lowestRoww+ContentsInMatrixForm.length-1, GuideController.simXcolumn_st);
                }
                else if(ContentsInMatrixForm[0].length==1)
                {
                    //Paste only t, without overwriting x and c.
                    for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                    {
                        SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                        
                        newData=GuideController.simulationGuideObservableList.get(i);

                        //Make sure to update numbering excplicitly
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);

                        GuideController.simulationGuideObservableList.set(i, newData);
                        irr++;
                    }
                    
                    GuideController.simTable_st.getSelectionModel().clearSelection();
                    GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simTimeColumn_st, lowestRoww+ContentsInMatrixForm.length-1, GuideController.simTimeColumn_st);
                   
                }
            }


            //SimX column
            if(lowestColl==2)
            {
                // irr indexes the pasted matrix from 0, while i runs over table rows starting at
                // lowestRoww.
                int irr=0; //Used for iterating to ContentsInMatrixForm table that has always starting values 0 even if you paste on lowestRoww=8.
                // Starting at x, only x and c can be filled; any further pasted columns are
                // ignored.
                if(ContentsInMatrixForm[0].length>=2)
                {
                    //Paste contents in columns x and c
                    for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                    {
                      
                        SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                        
                        newData=GuideController.simulationGuideObservableList.get(i);

                        //Make sure to update numbering excplicitly
                        newData.setSimNum(i+1);
                        newData.setSimX(ContentsInMatrixForm[irr][0]);
                        newData.setSimC(ContentsInMatrixForm[irr][1]);

                        GuideController.simulationGuideObservableList.set(i, newData);
                        irr++;
                    }
                    
                    GuideController.simTable_st.getSelectionModel().clearSelection();
                    GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simXcolumn_st,lowestRoww+ContentsInMatrixForm.length-1, GuideController.simCColumn_st);

                }
                else if(ContentsInMatrixForm[0].length==1)
                {
                    //Paste contents in column X only
                    for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                    {
                        SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                        
                        newData=GuideController.simulationGuideObservableList.get(i);

                        //Make sure to update numbering excplicitly
                        newData.setSimNum(i+1);
                        newData.setSimX(ContentsInMatrixForm[irr][0]);

                        GuideController.simulationGuideObservableList.set(i, newData);
                        irr++;
                    }
                    
                    GuideController.simTable_st.getSelectionModel().clearSelection();
                    GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simXcolumn_st,lowestRoww+ContentsInMatrixForm.length-1, GuideController.simXcolumn_st);
                }

            }




            //SimC column
            if(lowestColl==3)
            {
                // Starting at c, only the first pasted column is used.
                int irr=0; //Used for iterating to ContentsInMatrixForm table that has always starting values 0 even if you paste on lowestRoww=8.
                //Paste contents in column C only
                for(int i=lowestRoww;i<lowestRoww+ContentsInMatrixForm.length;i++)
                {
                    
                    SimulationTableGuideDataModel newData=new SimulationTableGuideDataModel(0,"","","");
                    
                    newData=GuideController.simulationGuideObservableList.get(i);

                    //Make sure to update numbering excplicitly
                    newData.setSimNum(i+1);
                    newData.setSimC(ContentsInMatrixForm[irr][0]);

                    GuideController.simulationGuideObservableList.set(i, newData);
                    irr++;
                }
                
                GuideController.simTable_st.getSelectionModel().clearSelection();
                GuideController.simTable_st.getSelectionModel().selectRange(lowestRoww,GuideController.simCColumn_st,lowestRoww+ContentsInMatrixForm.length-1, GuideController.simCColumn_st);
            }

            int i;
            // The reported column count is capped at the columns left from the start column to c.
            // Example: 5 columns pasted at x (2) report 4-2=2. With x hidden, the count includes
            // the inserted "1" column.
            if(ContentsInMatrixForm[0].length<=4-lowestColl)
            {
                i= ContentsInMatrixForm[0].length;
            }
            else
            {
                i= 4-lowestColl;
            }

            ErrorAndOutMessages.writeToSystemOut("Pasted "+ContentsInMatrixForm.length+" rows in "+i+" columns");
        }

        catch(Exception e)
        {
            // Every failure ends here with one log line. Rows already appended or overwritten
            // before the failure are not undone.
            ErrorAndOutMessages.writeToSystemOut("Failed to paste data onto Table");
        }
    }
    
}
