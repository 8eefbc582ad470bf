package CheckBoxTable;

import renridex.ErrorAndOutMessages;

import javafx.geometry.Pos;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class CustomCellFactoryCallBackCheckBoxTableStrPart implements Callback<TableColumn, TableCell> {

  int columnNum;

  //sets the column number to 0 (number), 1 (general description) or 2 (simulation type)
  public CustomCellFactoryCallBackCheckBoxTableStrPart(int columnNum) {
      this.columnNum = columnNum;
  }

  //initializes a table cell
  @Override
  public TableCell call(TableColumn column) {
      
      try{
          return new CheckBoxTableStrCell();
          
      }catch(Exception e){
          ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to construct properly the table with available fitting options");
          ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
          return null;
      }
      
  }

  public static class CheckBoxTableStrCell extends TableCell<CheckBoxTableDataModel, String> {

      //constructor for creating our read only table cell
      public CheckBoxTableStrCell() {
          this.setAlignment(Pos.CENTER);
      }

      @Override
      //show the text of the binded table model
      public void updateItem(String item, boolean empty) {
          super.updateItem(item, empty);
          if(empty) {
              setText(null);
          }
          else {
              setText(item);
          }
      }
  }
}
