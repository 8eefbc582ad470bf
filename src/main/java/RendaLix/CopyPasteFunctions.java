package RendaLix;

import renridex.ErrorAndOutMessages;
import renridex.ResultsStageController;
import renridex.SampleController;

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
 * Keyboard copy and paste for the sample tables and the results table. Copied cells become
 * tab-separated text with one row per line, and pasted text is split the same way.
 */
public class CopyPasteFunctions {
    /**
     * Installs Ctrl+C and Ctrl+V on the main scene. Each key checks which of the three tables has
     * focus, so the keys do nothing unless one of those tables has focus.
     */
    public static void installAllTablesMainSceneCopyPasteFunctions(Scene myScene){
           
            
//            ------------COPY called every time--------------------
            try{myScene.getAccelerators().put(
                      new KeyCodeCombination(KeyCode.C, KeyCombination.CONTROL_ANY), new Runnable() {
                 // CONTROL_ANY lets the Control key be up or down, so a plain C also reaches this
                 // handler. Only the focus checks below limit what it does.
                 @Override public void run() {
                     // The checks run in order and stop at the first focused table, so at most one
                     // table is copied per key press.
                     if (SampleController.ExpTable_st.isFocused()) {
                         ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                         copyExpTableFunction();
                     } else if(SampleController.coordTable_st.isFocused()){
                          ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                         copyCoordTableFunction();
                     } else if(SampleController.simTable_st.isFocused()){
                          ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                 copySimTableFunction();}
                     
    
                 }  
                });}catch(Exception e){
                    ErrorAndOutMessages.writeToSystemOut("Error found when try to catch Ctrl+c or Cmd +c commands");
                }
            
//          ------------------ PASTE called every time -------------
            try{myScene.getAccelerators().put(
                      new KeyCodeCombination(KeyCode.V, KeyCombination.CONTROL_ANY), new Runnable() {
                 // Same focus dispatch as copy. The paste target is taken from the lowest selected
                 // row and column of the focused table.
                 @Override public void run() {
                     if (SampleController.ExpTable_st.isFocused()) {
                         ErrorAndOutMessages.writeToSystemOut("Pasting items...");                   
                         pasteToExpTable();
                     } else if(SampleController.coordTable_st.isFocused()){
                         ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                         pasteToCoordTable();
                     } else if(SampleController.simTable_st.isFocused()){
                         ErrorAndOutMessages.writeToSystemOut("Pasting items...");
                         pasteToSimTable();
                     
    
                     }  
                   
                 }
                });}catch(Exception e){
                    ErrorAndOutMessages.writeToSystemOut("Error found when try to catch Ctrl+c or Cmd +c commands");
                }
            
            
            
            
            
            
            
            
    }
    
    /**
     * Installs Ctrl+C on the results scene. put() replaces any accelerator already mapped to the
     * same combination on that scene.
     */
    public static void installResultsOutTableCopyFunctions(Scene myScene){
           
            
//            ------------COPY called every time--------------------
            try{myScene.getAccelerators().put(
                      new KeyCodeCombination(KeyCode.C, KeyCombination.CONTROL_ANY), new Runnable() {
                 @Override public void run() {
                     if (ResultsStageController.resultsTable_st.isFocused()) {
                         ErrorAndOutMessages.writeToSystemOut("Copying selected items...");
                         copyResultsTableFunction();
                     }
                 }  
                });}catch(Exception e){
                    ErrorAndOutMessages.writeToSystemOut("Error found when try to catch Ctrl+c or Cmd +c commands");
                }
            
            
            
            
            
            
            
            
            
    }
    
            /**
             * Copies the selected cells of the experiment table as a rectangle spanning the lowest
             * to the highest selected row and column. Positions inside that rectangle that are not
             * selected are copied as empty strings. Any exception is shown as a message and the
             * clipboard is left unchanged.
             */
            public static void copyExpTableFunction(){
        ObservableList<TablePosition> posList = SampleController.ExpTable_st.getSelectionModel().getSelectedCells();
        try {
            
            
            //----for the purpose of copy and paste and the unusual weird selection of cells in Java, we make a 2d cell array 
            /*
            The whole copy procedure consists of a lot of steps:
            1. Find lowest coll and row, so that we know the starting point
            2. Make an array covering the whole selected area
            3. Fill that array with empty strings
            4. Put the content of every selected cell in that tmp array, with the decimal separator replaced
            5. Join the array to a tab/newline separated string
            6. Let the Clipboard hold all these values on the String Clipboard Content
            */
            int getLowestColl = getLowestCol(posList);
            int getLowestRoww = getLowestRow(posList);
            // The array spans the bounding box of the selection. Example: cells at (row 3, col 1)
            // and (row 5, col 2) give lowest col 1 and row 3, so the array is 3 rows by 2 columns.
            int tempArrayColdim = getMaxCol(posList) - getLowestColl + 1;
            int tempArrayRowdim = getMaxRow(posList) - getLowestRoww +1;
            // With an empty selection all four bounds come out as 0, so this is a 1 by 1 array and
            // the clipboard receives an empty string.
            String[][] tempCellStringArray = new String[tempArrayRowdim][tempArrayColdim];
            //---- --- 3. Fill all of the cells with empty strings
            for(int i = 0 ; i <= tempArrayRowdim-1 ; i++){
                for(int j = 0 ; j <= tempArrayColdim-1 ; j++){
                    // Pre-filling with "" keeps gaps in a non-rectangular selection from printing
                    // as "null".
                    tempCellStringArray[i][j] = "";
                }
            }
            
            
            StringBuilder clipboardString = new StringBuilder();
            for (TablePosition p : posList) {
                int r = p.getRow();
                int c = p.getColumn();
                Object cell = SampleController.ExpTable_st.getColumns().get(c).getCellData(r);
                // An empty model cell is copied as an empty field, so the tab layout stays
                // aligned.
                if (cell == null) {
                    cell = "";
                }
                
                //--------------------
                if(cell.toString().contains(",")){
                    //---if there is a comma picked up, it is replaced by the configured decimal separator
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll(",",GblVar.decimalSep);
                } else if(cell.toString().contains(".")){
                    // Only one separator kind is rewritten per cell. Commas take priority, and
                    // dots are rewritten only when no comma is present. The dot must be escaped
                    // because replaceAll reads it as a regex, and any $ or \ in GblVar.decimalSep
                    // is read as a replacement group or escape.
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll("\\.",GblVar.decimalSep);
                } else {
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString(); //---if the value is not with a dot or comma then we still have to add it to the temp array
                }
                                
            }
            //----- -- 5. Join the tmp array to the clipboard string
            for(int i = 0 ; i<=tempArrayRowdim-1 ; i++){
                for(int j= 0 ; j<=tempArrayColdim-1 ; j++){
                    clipboardString.append(tempCellStringArray[i][j]);
                    // A tab goes between columns with none after the last one, so each line has
                    // exactly width-1 tabs.
                    if(j < tempArrayColdim-1){ clipboardString.append('\t'); }
                }//end of 2nd for loop
                // A newline goes between rows with none after the last one. The paste side also
                // drops trailing empty lines when splitting.
                if(i < tempArrayRowdim-1){ clipboardString.append('\n');  }
            }//end of 1st for loop
            //--------------------------------
            final ClipboardContent content = new ClipboardContent();
            content.putString(clipboardString.toString());
            // This replaces all formats on the system clipboard with the single plain string.
            Clipboard.getSystemClipboard().setContent(content);
            
        } catch (Exception e) {
            // Any failure here is reported to the user, and the clipboard is then left as it was
            // before this call.
            ErrorAndOutMessages.show("Error when copying to clipboard");
        }         
       
}
            /**
             * Same procedure as the experiment table copy, applied to the coordinate table.
             */
            public static void copyCoordTableFunction(){
        ObservableList<TablePosition> posList = SampleController.coordTable_st.getSelectionModel().getSelectedCells();
        try {
            
            
            //----for the purpose of copy and paste and the unusual weird selection of cells in Java, we make a 2d cell array 
            /*
            The whole copy procedure consists of a lot of steps:
            1. Find lowest coll and row, so that we know the starting point
            2. Make an array covering the whole selected area
            3. Fill that array with empty strings
            4. Put the content of every selected cell in that tmp array, with the decimal separator replaced
            5. Join the array to a tab/newline separated string
            6. Let the Clipboard hold all these values on the String Clipboard Content
            */
            int getLowestColl = getLowestCol(posList);
            int getLowestRoww = getLowestRow(posList);
            int tempArrayColdim = getMaxCol(posList) - getLowestColl + 1;
            int tempArrayRowdim = getMaxRow(posList) - getLowestRoww +1;
            String[][] tempCellStringArray = new String[tempArrayRowdim][tempArrayColdim];
            //---- --- 3. Fill all of the cells with empty strings
            for(int i = 0 ; i <= tempArrayRowdim-1 ; i++){
                for(int j = 0 ; j <= tempArrayColdim-1 ; j++){
                    tempCellStringArray[i][j] = "";
                }
            }
            
            
            StringBuilder clipboardString = new StringBuilder();
            for (TablePosition p : posList) {
                int r = p.getRow();
                int c = p.getColumn();
                Object cell = SampleController.coordTable_st.getColumns().get(c).getCellData(r);
                if (cell == null) {
                    cell = "";
                }
                
                //--------------------
                if(cell.toString().contains(",")){
                    //---if there is a comma picked up, it is replaced by the configured decimal separator
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll(",",GblVar.decimalSep);
                } else if(cell.toString().contains(".")){
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll("\\.",GblVar.decimalSep);
                }
                else {
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString(); //---if the value is not with a dot or comma then we still have to add it to the temp array
                }
                                
            }
            //----- -- 5. Join the tmp array to the clipboard string
            for(int i = 0 ; i<=tempArrayRowdim-1 ; i++){
                for(int j= 0 ; j<=tempArrayColdim-1 ; j++){
                    clipboardString.append(tempCellStringArray[i][j]);
                    if(j < tempArrayColdim-1){ clipboardString.append('\t'); }
                }//end of 2nd for loop
                if(i < tempArrayRowdim-1){ clipboardString.append('\n');  }
            }//end of 1st for loop
            //--------------------------------
            final ClipboardContent content = new ClipboardContent();
            content.putString(clipboardString.toString());
            Clipboard.getSystemClipboard().setContent(content);
            
        } catch (Exception e) {
            ErrorAndOutMessages.show("Error when copying to clipboard");
        }         
       
}
            /**
             * Copies from the simulation table. Column index 2 is the X column, and when X is
             * hidden the selected indices have to be mapped to the real column list.
             */
            public static void copySimTableFunction(){
        ObservableList<TablePosition> posList = SampleController.simTable_st.getSelectionModel().getSelectedCells();
        // Visibility is read from getColumns().get(2), so the X column must stay at index 2 of the
        // column list.
        boolean xColumnVisible = false ;
        try {
            
            //-- find out if the X column is visible or not
            xColumnVisible = SampleController.simTable_st.getColumns().get(2).isVisible();
            
            
            //----for the purpose of copy and paste and the unusual weird selection of cells in Java, we make a 2d cell array 
            /*
            The whole copy procedure consists of a lot of steps:
            1. Find lowest coll and row, so that we know the starting point
            2. Make an array covering the whole selected area
            3. Fill that array with empty strings
            4. Put the content of every selected cell in that tmp array, with the decimal separator replaced
            5. Join the array to a tab/newline separated string
            6. Let the Clipboard hold all these values on the String Clipboard Content
            */
            int getLowestColl = getLowestCol(posList);
            // Bounds come from the selected indices as reported, so with X hidden the array
            // columns follow the visible layout.
            int getLowestRoww = getLowestRow(posList);
            int tempArrayColdim = getMaxCol(posList) - getLowestColl + 1;
            int tempArrayRowdim = getMaxRow(posList) - getLowestRoww +1;
            String[][] tempCellStringArray = new String[tempArrayRowdim][tempArrayColdim];
            //---- --- 3. Fill all of the cells with empty strings
            for(int i = 0 ; i <= tempArrayRowdim-1 ; i++){
                for(int j = 0 ; j <= tempArrayColdim-1 ; j++){
                    tempCellStringArray[i][j] = "";
                }
            }
            
            
            
            StringBuilder clipboardString = new StringBuilder();
            for (TablePosition p : posList) {
                int r = p.getRow();
                int c = p.getColumn();               
                
                
                //----------------------------------------------------------
                //-- with the X column hidden, the selected column 2 is the C column (table column 3)
                
                
                if(!xColumnVisible && c == 2){
                    // With X hidden, selected index 2 is treated as the C column, which sits at
                    // index 3 of the full column list.
                    c++;
                    
                }
                
                // The value is read with the shifted index. Right after the read, index 3 is
                // shifted back to 2 so it lands in the array slot of the selected column.
                Object cell = SampleController.simTable_st.getColumns().get(c).getCellData(r);
                if (cell == null) {
                    cell = "";
                
               
                    
                } 
                
                  //--if we are not showing the column-, we should minus the col counts (c) to match it again
                if(!xColumnVisible && c == 3) c--;
                
                //--------------------
                if(cell.toString().contains(",")){
                    //---if there is a comma picked up, it is replaced by the configured decimal separator
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll(",",GblVar.decimalSep);
                } else if(cell.toString().contains(".")){
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll("\\.",GblVar.decimalSep);
                }
                else {
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString(); //---if the value is not with a dot or comma then we still have to add it to the temp array
                }
                
                    
                    
                    
                }//--end of p
                                
             
            //----- -- 5. Join the tmp array to the clipboard string
            for(int i = 0 ; i<=tempArrayRowdim-1 ; i++){
                for(int j= 0 ; j<=tempArrayColdim-1 ; j++){
                    clipboardString.append(tempCellStringArray[i][j]);
                    if(j < tempArrayColdim-1){ clipboardString.append('\t'); }
                }//end of 2nd for loop
                if(i < tempArrayRowdim-1){ clipboardString.append('\n');  }
            }//end of 1st for loop
            //--------------------------------
            final ClipboardContent content = new ClipboardContent();
            content.putString(clipboardString.toString());
            Clipboard.getSystemClipboard().setContent(content);
            
        } catch (Exception e) {
            ErrorAndOutMessages.show("Error when copying to clipboard");
        }         
       
}
            /**
             * Copies from the results table. Column index 1 is the X column and is treated the
             * same way as X in the simulation copy.
             */
            public static void copyResultsTableFunction(){
        ObservableList<TablePosition> posList = ResultsStageController.resultsTable_st.getSelectionModel().getSelectedCells();
        boolean xColumnVisible = false;
        try {
            
            // Column index 1 must stay the X column for this mapping to hold.
            xColumnVisible  =ResultsStageController.resultsTable_st.getColumns().get(1).isVisible();
            
            //----for the purpose of copy and paste and the unusual weird selection of cells in Java, we make a 2d cell array 
            /*
            The whole copy procedure consists of a lot of steps:
            1. Find lowest coll and row, so that we know the starting point
            2. Make an array covering the whole selected area
            3. Fill that array with empty strings
            4. Put the content of every selected cell in that tmp array, with the decimal separator replaced
            5. Join the array to a tab/newline separated string
            6. Let the Clipboard hold all these values on the String Clipboard Content
            */
            int getLowestColl = getLowestCol(posList);
            int getLowestRoww = getLowestRow(posList);
            int tempArrayColdim = getMaxCol(posList) - getLowestColl + 1;
            int tempArrayRowdim = getMaxRow(posList) - getLowestRoww +1;
            String[][] tempCellStringArray = new String[tempArrayRowdim][tempArrayColdim];
            //---- --- 3. Fill all of the cells with empty strings
            for(int i = 0 ; i <= tempArrayRowdim-1 ; i++){
                for(int j = 0 ; j <= tempArrayColdim-1 ; j++){
                    tempCellStringArray[i][j] = "";
                }
            }
            
            
            StringBuilder clipboardString = new StringBuilder();
            for (TablePosition p : posList) {
                int r = p.getRow();
                int c = p.getColumn();
                
                //--if we are not showing the column-, we should add the col counts
                if(!xColumnVisible && c>=1) c++;
                // With X hidden, every index from 1 up is shifted right to skip X and then shifted
                // back for the array. Example: selected index 1 reads table column 2 and is stored
                // in array column 1.
                Object cell = ResultsStageController.resultsTable_st.getColumns().get(c).getCellData(r);
                if (cell == null) {
                    cell = "";
                }
                
                //--if we are not showing the column-, we should minus the col counts again to match the tmp tableview cell array
                if(!xColumnVisible && c>=2) c--;
                //----------------------------------------------------------
               
                
                //--------------------
                if(cell.toString().contains(",")){
                    //---if there is a comma picked up, it is replaced by the configured decimal separator
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll(",",GblVar.decimalSep);
                } else if(cell.toString().contains(".")){
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString().replaceAll("\\.",GblVar.decimalSep);
                }
                else {
                    tempCellStringArray[r - getLowestRoww][c - getLowestColl] = cell.toString(); //---if the value is not with a dot or comma then we still have to add it to the temp array
                }
            }
                                
             
            //----- -- 5. Join the tmp array to the clipboard string
            for(int i = 0 ; i<=tempArrayRowdim-1 ; i++){
                for(int j= 0 ; j<=tempArrayColdim-1 ; j++){
                    clipboardString.append(tempCellStringArray[i][j]);
                    if(j < tempArrayColdim-1){ clipboardString.append('\t'); }
                }//end of 2nd for loop
                if(i < tempArrayRowdim-1){ clipboardString.append('\n');  }
            }//end of 1st for loop
            //--------------------------------
            final ClipboardContent content = new ClipboardContent();
            content.putString(clipboardString.toString());
            Clipboard.getSystemClipboard().setContent(content);
            
        } catch (Exception e) {
            ErrorAndOutMessages.show("Error when copying to clipboard: Results stage");
        }         
       
}
            
            //---------------------------------------------------------------------------------------
            public static void copyAllResultsTableFunction(){
                // selectAll stays in effect after the copy, so the whole results table remains
                // selected.
                try{
        ResultsStageController.resultsTable_st.getSelectionModel().selectAll();
        copyResultsTableFunction();
                } catch(Exception e){
                ErrorAndOutMessages.show("Error when selecting all cells from results table");
            }
    }
        //---------------------------------------------------------------------------------------
    //--- THESE 4 FUNCTIONS FIND THE LOWEST AND HIGHEST SELECTED COLUMNS AND ROWS ---------------
    public static int getLowestCol(ObservableList<TablePosition> posList){

        // Returns 0 for an empty selection. The paste methods treat 0 as the numbering column and
        // stop there.
        if(posList.size()==0) return 0;
       int templowest = posList.get(0).getColumn();
        
        for (TablePosition p : posList) {
            int c = p.getColumn();    
            // Using <= only means ties keep reassigning the same value, and the minimum does not
            // change.
            if(c<=templowest){
                templowest = c;
            }
            
        }
        return templowest;
    }
    
     public static int getLowestRow(ObservableList<TablePosition> posList){
         
      if(posList.size()==0) return 0;
       int templowest = posList.get(0).getRow();
        
        for (TablePosition p : posList) {
            int r = p.getRow();    
            if(r<=templowest){
                templowest = r;
            }
            
        }
        return templowest;
    
     }
     public static int getMaxCol(ObservableList<TablePosition> posList){
        
      // Starting at 0 is enough because table indices are never negative, and an empty list also
      // yields 0.
      int tempMax = 0;
        
        for (TablePosition p : posList) {
            int c = p.getColumn();    
            if(c>=tempMax){
                tempMax = c;
            }
            
        }
        return tempMax;
    }
     
    public static int getMaxRow(ObservableList<TablePosition> posList){
         
     int tempMax = 0;
        
        for (TablePosition p : posList) {
            int r = p.getRow();    
            if(r>=tempMax){
                tempMax = r;
            }
            
        }
        return tempMax;
     }     
    
    /**
     * Pastes clipboard text into the coordinate table, starting at the top-left selected cell.
     * Column 1 takes time and column 2 takes X. Clipboard columns beyond what fits are ignored.
     * Any exception stops the paste and may leave earlier rows already written.
     */
    static void pasteToCoordTable(){
        int tableAvailCols = 2;
        
        try{
        String clipboardStringContent = "";
        // getContent returns null when the clipboard has no plain text, and the next line then
        // throws into the catch below.
        clipboardStringContent = (String) Clipboard.getSystemClipboard().getContent(DataFormat.PLAIN_TEXT);
        // Commas are turned into dots before splitting, so a value copied out with a comma
        // separator comes back with a dot. Example: copied "1,5" is pasted as "1.5".
        clipboardStringContent = clipboardStringContent.replace(",",".");
        final String regex = "\n";
        clipboardStringContent = clipboardStringContent.replaceAll("\r\n", "\n");
        // Windows and old Mac line endings are reduced to "\n" before splitting. split drops
        // trailing empty rows, so a final newline does not add a row, and text made only of
        // newlines gives zero rows. An empty string still gives one row with one empty cell.
        String rows[] = clipboardStringContent.replaceAll("\r", "\n").split(regex);
           String ContentsInMatrixForm[][] = new String[rows.length][];
           int r = 0;
            for (String row : rows) {
                // The -1 limit keeps trailing empty cells. Example: "2\t" gives two cells, the
                // second one empty.
                ContentsInMatrixForm[r++] = row.split("\t",-1);
            }
            
            
            //-----------------CASES For COLUMN LIMITATION
            ObservableList<TablePosition> posList = SampleController.coordTable_st.getSelectionModel().getSelectedCells();
            int lowestColl = getLowestCol(posList);
            int lowestRoww = getLowestRow(posList);
               
            // ------- 1. If this is the first pasting action and the array is null
            if(GblVar.CoordTableDataObs == null) {
                // When no list exists yet, a single blank row is created and shown and nothing is
                // pasted. The user has to paste again.
                GblVar.CoordTableDataObs = FXCollections.observableArrayList();
                GblVar.CoordTableDataObs.add(new CoordTableDataModel(1,"",""));
                SampleController.coordTable_st.setItems(GblVar.CoordTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
                return;
            }
            //------ 2. If you want to paste over the column 0 - No allowed for obvious reasons
            if(lowestColl == 0) {
                //actually then it means that youre trying to paste on the numbering, so we do nothing   
                ErrorAndOutMessages.writeToSystemOut("You can't paste on the numbering or on a non existant column. Try again on another column"); return;
            }
            //-------3. If clipboard copied data are empty, then we have to exit this function -NO ACTIONS WITHOUT VALUES
             if(ContentsInMatrixForm.length == 0 || ContentsInMatrixForm[0].length == 0) {
                  {ErrorAndOutMessages.writeToSystemOut("Clipboard seems not to have appropriate data for pasting, propably empty"); return;}
             }
            //------4. ADDING EXTRA ROWS FOR THE DATA FROM CLIPBOARD TO BE PASTED
            int availableRows = GblVar.CoordTableDataObs.size() - lowestRoww;
            // Rows are appended until the paste fits. Example: 5 rows, paste starting at row 3
            // with 4 lines gives availableRows 2, so 2 rows are added with numbers 5 and 6. These
            // rows are added before a column branch is chosen, so they remain even if no branch
            // below matches.
            if(ContentsInMatrixForm.length > availableRows){
                //we must extend the data row table to match the clipboard data
                int maxRowBefore = GblVar.CoordTableDataObs.size()-1;
                int extraRowsNeeded = ContentsInMatrixForm.length - availableRows;
                for(int i=1 ; i <= extraRowsNeeded ; i++){
                    // maxRowBefore + i continues the 1-based numbering, because the row at index
                    // size-1 carries number size.
                    GblVar.CoordTableDataObs.add(new CoordTableDataModel(maxRowBefore + i,"",""));
                }
                ErrorAndOutMessages.writeToSystemOut("Added " + extraRowsNeeded + " extra rows for the pasting!");
            }
            
            
            
            
            //------------------PASTE TO CELLS ACCORDING TO COLLOWEST--------        
              //-------------- STARTING COLLOWEST = 1
               if(lowestColl==1){ 
                //-----THIS CASE IS Time--> and from now on time is col 0 in the clipboard data
                // ------we definitely have to paste some values to column 1 (Time) but we also have to find out how many columns the clipboard data has
                int irr = 0;
                // The number of clipboard columns is taken from the first row only. Every later
                // row needs at least that many cells, or the loop ends in the catch after the
                // earlier rows have been written.
                if(ContentsInMatrixForm[0].length >= 2){
                    //this means that we have at least 2 columns [1] X {0},{1}
                    //except if there is an inner empty tab
                    //loop all of the pasting values into table
                    for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        //------ making a new modelCell from scratch
                        CoordTableDataModel newData = new CoordTableDataModel(0,"","");
                        //------handling datacells 
                        newData.setCoordNum(i+1);
                        // This branch writes a newly built model for each row, so the row's
                        // earlier object is replaced rather than edited.
                        newData.setCoordTFoundString(ContentsInMatrixForm[irr][0]);
                        newData.setCoordXFoundString(ContentsInMatrixForm[irr][1]);
                        
                        //-----plugin to the table's data row
                        GblVar.CoordTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.coordTable_st.getSelectionModel().clearSelection();
               // The pasted block is reselected, so a following copy picks up exactly what was
               // pasted.
               SampleController.coordTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.coordinateTableTimeColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.coordinateTableXcoordColumn_st);                  
                } else { //---Other case , only one column to paste
                    //we are pasting a one column value to the TIME column
                    //--------------- FOR TABLES WITH TIME ONLY IN THE FIRST COLUMN ------------------------
                      for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        // Single-column branches edit the existing row object. Writing it back
                        // with set fires a list change for that row.
                        CoordTableDataModel newData = new CoordTableDataModel(0,"","");
                        //------handling datacells of the existing row
                        newData =  GblVar.CoordTableDataObs.get(i);
                        newData.setCoordNum(i+1);
                        newData.setCoordTFoundString(ContentsInMatrixForm[irr][0]);
                        
                        //-----plugin to the table's data row
                        GblVar.CoordTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               
                                      // -------------Resetting and making new selection in the cells
               SampleController.coordTable_st.getSelectionModel().clearSelection();
               SampleController.coordTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.coordinateTableTimeColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.coordinateTableTimeColumn_st);                  
                } 
            } //------------------------ ENDING COLLOWEST = 1 ---------------------------------
                // A paste starting at the X column writes only the first clipboard column. Any
                // further columns are ignored.
                if(lowestColl==2){ 
                    //---------------ONLY X COLUMN WE START FROM - STARTING COLL = 2
                    // -----------paste to X coordinate only
                    int irr = 0;
                for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        CoordTableDataModel newData = new CoordTableDataModel(0,"","");
                        //------handling datacells of the existing row
                        newData =  GblVar.CoordTableDataObs.get(i);
                        newData.setCoordNum(i+1);
                        newData.setCoordXFoundString(ContentsInMatrixForm[irr][0]);//----the 0 cuz its only one value per array
                        //-----plugin to the table's data row
                        GblVar.CoordTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
    
                    
                    // -------------Resetting and making new selection in the cells
               SampleController.coordTable_st.getSelectionModel().clearSelection();
               SampleController.coordTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.coordinateTableXcoordColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.coordinateTableXcoordColumn_st);
                }
               
               //--Displaying how many rows/columns we want to paste onto the Table
                int i;
                // The reported column count is capped at the columns left in the table. Example:
                // start column 2 with 3 clipboard columns reports 3-2 = 1.
                if(ContentsInMatrixForm[0].length <= 3-lowestColl)
                { i = ContentsInMatrixForm[0].length; }  else i = 3-lowestColl;
            ErrorAndOutMessages.writeToSystemOut("Pasted " + ContentsInMatrixForm.length + " rows in " + i + " columns");
            
            } catch(Exception e){
            // Only a console message is written on failure, unlike the copy methods, which show a
            // dialog.
            ErrorAndOutMessages.writeToSystemOut("Failed to paste data onto Table");
        }
        
        
        
    }

    
    
    /**
     * Pastes into the experiment table. Column 1 is the first value column and column 2 is the
     * weight column, with the same steps and limits as the coordinate paste.
     */
    static void pasteToExpTable(){
        int tableAvailCols = 2;
        
        try{
        String clipboardStringContent = "";
        clipboardStringContent = (String) Clipboard.getSystemClipboard().getContent(DataFormat.PLAIN_TEXT);
        clipboardStringContent = clipboardStringContent.replace(",",".");
        final String regex = "\n";
        clipboardStringContent = clipboardStringContent.replaceAll("\r\n", "\n");
        String rows[] = clipboardStringContent.replaceAll("\r", "\n").split(regex);
           String ContentsInMatrixForm[][] = new String[rows.length][];
           int r = 0;
            for (String row : rows) {
                ContentsInMatrixForm[r++] = row.split("\t",-1);
            }
            
            
            //-----------------CASES For COLUMN LIMITATION
            ObservableList<TablePosition> posList = SampleController.ExpTable_st.getSelectionModel().getSelectedCells();
            int lowestColl = getLowestCol(posList);
            int lowestRoww = getLowestRow(posList);
               
            // ------- 1. If this is the first pasting action and the array is null
            if(GblVar.ExpDataTableDataObs == null) {
                GblVar.ExpDataTableDataObs = FXCollections.observableArrayList();
                GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(1,"",""));
                SampleController.ExpTable_st.setItems(GblVar.ExpDataTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
                return;
            }
            //------ 2. If you want to paste over the column 0 - No allowed for obvious reasons
            if(lowestColl == 0) {
                //actually then it means that youre trying to paste on the numbering, so we do nothing   
                ErrorAndOutMessages.writeToSystemOut("You can't paste on the numbering or on a non existant column. Try again on another column"); return;
            }
            //-------3. If clipboard copied data are empty, then we have to exit this function -NO ACTIONS WITHOUT VALUES
             if(ContentsInMatrixForm.length == 0 || ContentsInMatrixForm[0].length == 0) {
                  {ErrorAndOutMessages.writeToSystemOut("Clipboard seems not to have appropriate data for pasting, propably empty"); return;}
             }
            //------4. ADDING EXTRA ROWS FOR THE DATA FROM CLIPBOARD TO BE PASTED
            int availableRows = GblVar.ExpDataTableDataObs.size() - lowestRoww;
            if(ContentsInMatrixForm.length > availableRows){
                //we must extend the data row table to match the clipboard data
                int maxRowBefore = GblVar.ExpDataTableDataObs.size()-1;
                int extraRowsNeeded = ContentsInMatrixForm.length - availableRows;
                for(int i=1 ; i <= extraRowsNeeded ; i++){
                    GblVar.ExpDataTableDataObs.add(new ExpTableDataModel(maxRowBefore + i,"",""));
                }
                ErrorAndOutMessages.writeToSystemOut("Added " + extraRowsNeeded + " extra rows for the pasting!");
            }
            
            
            
            
            //------------------PASTE TO CELLS ACCORDING TO COLLOWEST--------        
              //-------------- STARTING COLLOWEST = 1
               if(lowestColl==1){ 
                //-----THE FOLLOWING 2 COLUMNS ARE VALUES AND WEIGHT
                // ------we definitely have to paste some values to column 1 but we also have to find out how many columns the clipboard data has
                int irr = 0;
                if(ContentsInMatrixForm[0].length >= 2){
                    //this means that we have at least 2 columns [1] X {0},{1}
                    //except if there is an inner empty tab
                    //loop all of the pasting values into table
                    for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        //------ making a new modelCell from scratch
                        ExpTableDataModel newData = new ExpTableDataModel(0,"","");
                        //------handling datacells 
                        newData.setExpNum(i+1);
                        // The first clipboard column goes to the value and the second to the
                        // weight. Any further columns are ignored.
                        newData.setExpCfoundString(ContentsInMatrixForm[irr][0]);
                        newData.setExpWeightfoundString(ContentsInMatrixForm[irr][1]);
                        
                        //-----plugin to the table's data row
                        GblVar.ExpDataTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.ExpTable_st.getSelectionModel().clearSelection();
               // The reselection covers both value columns, from expTableExpColumn_st to
               // expTableObsColumn_st.
               SampleController.ExpTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.expTableExpColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.expTableObsColumn_st);                  
                } else { //---Other case , only one column to paste
                    //we are pasting a one column value to the first value column
                      for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        ExpTableDataModel newData = new ExpTableDataModel(0,"","");
                        //------handling datacells of the existing row
                        newData =  GblVar.ExpDataTableDataObs.get(i);
                        newData.setExpNum(i+1);
                        newData.setExpCfoundString(ContentsInMatrixForm[irr][0]);
                        
                        //-----plugin to the table's data row
                        GblVar.ExpDataTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               
                                      // -------------Resetting and making new selection in the cells
               SampleController.ExpTable_st.getSelectionModel().clearSelection();
               SampleController.ExpTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.expTableExpColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.expTableExpColumn_st);                  
                } 
            } //------------------------ ENDING COLLOWEST = 1 ---------------------------------
                if(lowestColl==2){ 
                    //---------------ONLY WEIGHT COLUMN WE START FROM - STARTING COLL = 2
                    int irr = 0;
                for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        ExpTableDataModel newData = new ExpTableDataModel(0,"","");
                        //------handling datacells of the existing row
                        newData =  GblVar.ExpDataTableDataObs.get(i);
                        newData.setExpNum(i+1);
                        newData.setExpWeightfoundString(ContentsInMatrixForm[irr][0]);//----the 0 cuz its only one value per array
                        //-----plugin to the table's data row
                        GblVar.ExpDataTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
    
                    
                    // -------------Resetting and making new selection in the cells
               SampleController.ExpTable_st.getSelectionModel().clearSelection();
               SampleController.ExpTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.expTableObsColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.expTableObsColumn_st);
                }
               
               //--Displaying how many rows/columns we want to paste onto the Table
                int i;
                // The count is capped at 3 minus the start column, the same as in the coordinate
                // paste.
                if(ContentsInMatrixForm[0].length <= 3-lowestColl)
                { i = ContentsInMatrixForm[0].length; }  else i = 3-lowestColl;
            ErrorAndOutMessages.writeToSystemOut("Pasted " + ContentsInMatrixForm.length + " rows in " + i + " columns");
            
            } catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to paste data onto Table");
        }
        
    }
    
       
    /**
     * Pastes into the simulation table, whose columns are time, X and C at indices 1 to 3. When X
     * is hidden, a "1" is inserted as the X value in every pasted row.
     */
    static void pasteToSimTable(){
        int tableAvailCols = 2;
        // Visibility is read from column index 2, so X must stay at that index.
        boolean xColumnVisible = false;
        
        try{
            
        //---Checking the visibility of the X column
        xColumnVisible = SampleController.simTable_st.getColumns().get(2).isVisible();
            
        String clipboardStringContent = "";
        clipboardStringContent = (String) Clipboard.getSystemClipboard().getContent(DataFormat.PLAIN_TEXT);
        clipboardStringContent = clipboardStringContent.replace(",",".");
        final String regex = "\n";
        clipboardStringContent = clipboardStringContent.replaceAll("\r\n", "\n");
        String rows[] = clipboardStringContent.replaceAll("\r", "\n").split(regex);
           String ContentsInMatrixForm[][] = new String[rows.length][];
           int r = 0;
            for (String row : rows) {
                ContentsInMatrixForm[r++] = row.split("\t",-1);
            }
            
            //-----------------CASES For COLUMN LIMITATION
            ObservableList<TablePosition> posList = SampleController.simTable_st.getSelectionModel().getSelectedCells();
            int lowestColl = getLowestCol(posList);
            int lowestRoww = getLowestRow(posList);
               
                   //--------if the X column is hidden, we have to insert a "1" for X in all of the rows
               //-- do it in a secondary table, and then insert it to the first
                  
                 if(!xColumnVisible ) {
                     // The widened matrix is sized from the first row's width. This line runs
                     // before the empty-clipboard check, so zero rows throws here and ends in the
                     // catch.
                     String[][]  ContentsInMatrixForm2 = new String[ContentsInMatrixForm.length][ContentsInMatrixForm[0].length +1];
                     int jj = 0;
                     // With X hidden, a selection in column 1 starts at time. Clipboard column 0
                     // stays in place, columns from 1 up move one to the right, and "1" fills
                     // column 1. Example: "0.5\t2" becomes 0.5, 1, 2, and a single "0.5" becomes
                     // 0.5, 1, which then lands in the time and X branch.
                     if(lowestColl == 1) {
                         //-----we add the 1 to the 2nd column
                         for(int i = 0 ; i < ContentsInMatrixForm.length ; i++) {
                             for(int j = 0 ; j < ContentsInMatrixForm[0].length ; j++) {
                                 jj = j;
                                  // jj is the target column in the widened row, which is j plus 1
                                  // for every column after time.
                                  if(jj>=1)
                                 {
                                     jj++;//---adding 1 compensating for the inserted X column
                                     ContentsInMatrixForm2[i][jj] = ContentsInMatrixForm[i][j];
                                 }
                                 else ContentsInMatrixForm2[i][j] = ContentsInMatrixForm[i][j] ;       
                                 
                                 // Rewriting the same "1" on every inner pass gives the same
                                 // result as writing it once per row.
                                 ContentsInMatrixForm2[i][1] = "1";
                             }//-------end of the 2nd for loop
                         }//----------end of 1st for loop
                     }//-------------end of lowestColl if
                     else if(lowestColl == 2)
                     {
                         //------the data is shifted one column to the right and the 1 goes to the first column
                         for(int i = 0 ; i < ContentsInMatrixForm.length ; i++) {
                             for(int j = 0 ; j < ContentsInMatrixForm[0].length ; j++) {
                                 // With X hidden, visible column 2 is C. Since lowestColl stays 2,
                                 // the data moves to index 1 and "1" goes to index 0, so the X,C
                                 // branch below writes X = 1. Example: "3" becomes 1, 3.
                                 ContentsInMatrixForm2[i][j+1] = ContentsInMatrixForm[i][j];
                                 
                                 ContentsInMatrixForm2[i][0] = "1";
                             }
                         }//---------end of 1st
                     }//--------------end of lowestColl if
                     
              
                     //----now we are ready to exchange the 2d arrays by the new Array created
                    ContentsInMatrixForm = new String[ContentsInMatrixForm2.length][ContentsInMatrixForm2[0].length];
                    // The original matrix is replaced cell by cell with the widened one. From here
                    // on all widths refer to the widened layout.
                    for(int i = 0 ; i < ContentsInMatrixForm2.length ; i++) {
                             for(int j = 0 ; j < ContentsInMatrixForm2[0].length ; j++) {
                                 ContentsInMatrixForm[i][j] = ContentsInMatrixForm2[i][j];   
                             }
                    }//---------end of 2nd for loop
                     
                 }//--------------end of IF NOT X COLUMN AVAILABLE > a 1 value is inserted for the X coordinate
              
                
            // ------- 1. If this is the first pasting action and the array is null
            if(GblVar.simTableDataObs == null) {
                // Same first-paste rule as the other tables: create one blank row, show it and
                // return without pasting.
                GblVar.simTableDataObs = FXCollections.observableArrayList();
                GblVar.simTableDataObs.add(new SimulationTableDataModel(1,"","",""));
                SampleController.simTable_st.setItems(GblVar.simTableDataObs);
                ErrorAndOutMessages.writeToSystemOut("Table seems to be empty. Please Try again.");
                return;
            }
            //------ 2. If you want to paste over the column 0 - No allowed for obvious reasons
            if(lowestColl == 0) {
                //actually then it means that youre trying to paste on the numbering, so we do nothing   
                ErrorAndOutMessages.writeToSystemOut("You can't paste on the numbering or on a non existant column. Try again on another column"); return;
            }
            //-------3. If clipboard copied data are empty, then we have to exit this function -NO ACTIONS WITHOUT VALUES
             if(ContentsInMatrixForm.length == 0 || ContentsInMatrixForm[0].length == 0) {
                  {ErrorAndOutMessages.writeToSystemOut("Clipboard seems not to have appropriate data for pasting, propably empty"); return;}
             }
            //------4. ADDING EXTRA ROWS FOR THE DATA FROM CLIPBOARD TO BE PASTED
            int availableRows = GblVar.simTableDataObs.size() - lowestRoww;
            if(ContentsInMatrixForm.length > availableRows){
                //we must extend the data row table to match the clipboard data
                int maxRowBefore = GblVar.simTableDataObs.size()-1;
                int extraRowsNeeded = ContentsInMatrixForm.length - availableRows;
                for(int i=1 ; i <= extraRowsNeeded ; i++){
                    GblVar.simTableDataObs.add(new SimulationTableDataModel(maxRowBefore + i,"","",""));
                }
                ErrorAndOutMessages.writeToSystemOut("Added " + extraRowsNeeded + " extra rows for the pasting!");
            }
            
            
            
            
            //------------------PASTE TO CELLS ACCORDING TO COLLOWEST--------        
              //-------------- STARTING COLLOWEST = 1
               if(lowestColl==1){ 
                // ------we definitely have to paste some values to column 1 (Time) but we also have to find out how many columns the clipboard data has
                int irr = 0;
                // Three or more clipboard columns fill time, X and C from a newly built model.
                // Columns beyond the third are ignored.
                if(ContentsInMatrixForm[0].length >= 3){
                    //this means that we have at least 3 columns , SIM INTO [t],[X],[C]
                    //-----TIME,X,C-----
                    //except if there is an inner empty tab
                    //loop all of the pasting values into table
                    for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        //------ making a new modelCell from scratch
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells 
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);
                        newData.setSimX(ContentsInMatrixForm[irr][1]);
                        newData.setSimC(ContentsInMatrixForm[irr][2]);
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simTimeColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simCColumn_st);
                } else if(ContentsInMatrixForm[0].length == 2){
                    //you must paste only to time and X column ---T,X ---
                    for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells of the existing row
                        newData =  GblVar.simTableDataObs.get(i);
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);
                        newData.setSimX(ContentsInMatrixForm[irr][1]);
                        
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simTimeColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simXcolumn_st);
                } else if(ContentsInMatrixForm[0].length == 1){
                    //---------------ADD TIME ONLY TO TIME COLUMN --t---------------------------------------
                    for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells of the existing row
                        newData =  GblVar.simTableDataObs.get(i);
                        newData.setSimNum(i+1);
                        newData.setSimT(ContentsInMatrixForm[irr][0]);
                        
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simTimeColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simTimeColumn_st);
                }
             
            } //------------------------ ENDING COLLOWEST = 1 ---------------------------------
                if(lowestColl==2){ 
                    //---------------TABLE STARTS FROM X COLUMN DEFINITELY [X],[C]
                    // -----------paste to not only X coordinate , but to C also 
                    int irr = 0;
                    // A paste starting at X fills X and C when there are two or more columns, or
                    // only X when there is one.
                    if(ContentsInMatrixForm[0].length >= 2){
                        //---------------X,C---------------
                          for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells of the existing row
                        newData =  GblVar.simTableDataObs.get(i);
                        newData.setSimNum(i+1);
                        newData.setSimX(ContentsInMatrixForm[irr][0]);
                        newData.setSimC(ContentsInMatrixForm[irr][1]);
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simXcolumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simCColumn_st);
                        
                    } else if(ContentsInMatrixForm[0].length == 1){
                        //---------------ONLY X COLUMN -------------[X]-----------------------------------
                        for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells of the existing row
                        newData =  GblVar.simTableDataObs.get(i);
                        newData.setSimNum(i+1);
                        newData.setSimX(ContentsInMatrixForm[irr][0]);
                        
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simXcolumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simXcolumn_st);
                    }
                    
                    
                }
               
                // A paste starting at C writes only the first clipboard column.
                if(lowestColl==3){
                  // -----------paste to the C column only! -----------------------------
                  int irr = 0;
                  
                  for(int i = lowestRoww ;  i < lowestRoww + ContentsInMatrixForm.length ; i++){
                        SimulationTableDataModel newData = new SimulationTableDataModel(0,"","","");
                        //------handling datacells of the existing row
                        newData =  GblVar.simTableDataObs.get(i);
                        newData.setSimNum(i+1);
                        newData.setSimC(ContentsInMatrixForm[irr][0]);
                        
                        //-----plugin to the table's data row
                        GblVar.simTableDataObs.set(i , newData);                        
                        
                        irr++;
                    }//------ END OF ROW FETCHING LOOP
               // -------------Resetting and making new selection in the cells
               SampleController.simTable_st.getSelectionModel().clearSelection();
               SampleController.simTable_st.getSelectionModel().selectRange(lowestRoww,
                       SampleController.simCColumn_st, lowestRoww + ContentsInMatrixForm.length -1,
                       SampleController.simCColumn_st);
                   
                }
               
               //--Displaying how many rows/columns we want to paste onto the Table
                int i;
                // The count is capped at 4 minus the start column, because this table has three
                // data columns. Example: start column 2 with 3 clipboard columns reports 2.
                if(ContentsInMatrixForm[0].length <= 4-lowestColl)
                { i = ContentsInMatrixForm[0].length; }  else i = 4-lowestColl;
            ErrorAndOutMessages.writeToSystemOut("Pasted " + ContentsInMatrixForm.length + " rows in " + i + " columns");
            
            } catch(Exception e){
            ErrorAndOutMessages.writeToSystemOut("Failed to paste data onto Table");
        }  
    }
    
}
