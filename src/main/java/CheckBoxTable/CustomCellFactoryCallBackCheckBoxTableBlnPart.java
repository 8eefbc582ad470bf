package CheckBoxTable;

import renridex.ErrorAndOutMessages;

import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

/**
 * Every call builds a fresh cell; if building fails the error is logged and null is returned
 * instead of throwing.
 */
public class CustomCellFactoryCallBackCheckBoxTableBlnPart implements Callback<TableColumn, TableCell> {

  //initializes a table cell
  @Override
  public TableCell call(TableColumn column) {
      
      try{
          return new CheckBoxTableCell2();
          
      }catch(Exception e){
          ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to construct properly the table with available fitting options");
          ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
          return null;
      }
      
  }

  /**
   * Makes the checkbox column act like a radio group: after any click exactly the clicked row's
   * selected value is true and every other row's is false.
   */
  public static class CheckBoxTableCell2 extends TableCell<CheckBoxTableDataModel, Boolean> {

      //the checkbox belonging to this cell
      private final CheckBox myCheckBox = new CheckBox();
      private ObservableValue<Boolean> ov;

      //constructor for creating our table cell
      public CheckBoxTableCell2() {
          //align the checkbox inside the cell and set the graphics
          myCheckBox.setAlignment(Pos.CENTER);
          this.setAlignment(Pos.CENTER);
          setGraphic(myCheckBox);

          EventHandler<ActionEvent> eh = new EventHandler<ActionEvent>() {
        //action method being called when the user clicks the checkbox
              @Override
              public void handle(ActionEvent event) {
                  try{
                      if (event.getSource() instanceof CheckBox) {
                        CheckBox check = (CheckBox)event.getSource();
                        System.out.println("Action performed on checkbox " + check.getText());
                        // Passes the box's new state, so false means the user just unchecked a
                        // box.
                        myCommitEdit(check.isSelected());
                    }
                  }catch(Exception e){
                      ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to refresh handle CheckBox Click");
                      ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
                  }
                
        }
    };

    myCheckBox.setOnAction(eh);
      }

      @Override
      //update the checkbox according to the value from the binded table model
      public void updateItem(Boolean item, boolean empty) {
          // Must run first so the cell's item, empty state and index are current before they are
          // read below.
          super.updateItem(item, empty);
          if(empty) {
              setText(null);
              setGraphic(null);
          }
          else {

              // Restored on every non-empty update because an empty update removes the graphic and
              // the same cell is reused for other rows.
              setGraphic(myCheckBox);

              //get the observable boolean value
              ov = getTableColumn().getCellObservableValue(this.getIndex());

              //set the value of the checkbox base on the binding data model
            myCheckBox.setSelected(ov.getValue());
          }
      }

      @Override
      //start editing the table cell's checkbox
      public void startEdit() {
          super.startEdit();
      }

      //commit the user edition to the cell's data binding value
      @Override
      public void commitEdit(Boolean item) {
          super.commitEdit(item);
      }
      
      //action to consider after editing has committed
      public void myCommitEdit(Boolean item)
      {
          super.commitEdit(item);
          int index = this.getTableRow().getIndex();
          int id = 0;
          int tableSize = this.getTableView().getItems().size();

          // The flag stays false while every other row is cleared and is set back to true before
          // the clicked row is set, so only that last change happens with it true.
          misc.GblVar.readyToRefreshTable = false;

          for(id = 0; id < tableSize; id++)
          {
               if(id != index)
               {
                  this.getTableView().getItems().get(id).selected.setValue(false);
               }
          }
          misc.GblVar.readyToRefreshTable = true;
          
          // Set for the clicked row whatever item is, so unchecking a box never leaves the table
          // with no selected row.
          this.getTableView().getItems().get(index).selected.setValue(true);
          
          // The click just unchecked the box while its model stays true; ticking it again keeps
          // the display in step with the model.
          if(item == false)
          {
              myCheckBox.setSelected(true);
          }

      }
  }
}
