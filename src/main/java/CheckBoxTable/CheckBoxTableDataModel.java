/*
 * Row model for a table of selectable simulation models, holding a number, a description, a
 * simulation type and a selection flag as JavaFX properties the table can bind to. Each time the
 * selection flag changes, a listener refreshes whichever of the two controller tables is present
 * and sets the visibility of that controller's gravity button from which model rows are ticked.
 * The listener does nothing unless the shared flag GblVar.readyToRefreshTable is true, so bulk
 * setup can change selections without any redraw.
 */
package CheckBoxTable;

import renridex.ErrorAndOutMessages;
import renridex.GuideController;
import renridex.SystemOptionsController;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;

import misc.GblVar;

public class CheckBoxTableDataModel 
{

    
    /**
     * Public so table columns can bind to it directly; every change here, whether from the check
     * box or from setSelected, runs the listener installed in the constructor.
     */
    public SimpleBooleanProperty selected;
    public SimpleStringProperty generalDescription;
    public SimpleStringProperty simulationType;
    /**
     * Kept as an integer property but handed out as text by getNumCol.
     */
    public SimpleIntegerProperty numCol;
        
    public CheckBoxTableDataModel( int numCol, String generalDescription,String simulationType, boolean selected)
    {
        
        this.numCol=new SimpleIntegerProperty(numCol);
        this.generalDescription = new SimpleStringProperty(generalDescription);
        this.simulationType = new SimpleStringProperty(simulationType);
        this.selected = new SimpleBooleanProperty(selected);     
        
        // The listener reads the table rows through the controllers' static fields instead of
        // through this row, so the button decision always reflects the whole table after the
        // change, not just this row's new value.
        this.selected.addListener(new ChangeListener<Boolean>()
        {
            public void changed(ObservableValue<? extends Boolean> ov,
                    Boolean oldValue, Boolean newValue) 
            {                  
                // The whole refresh is skipped while this flag is false; changes made during that
                // time cause no redraw and no button update until a later change fires with the
                // flag true.
                if(GblVar.readyToRefreshTable==true)
                {
                    try
                    {
                        // Either controller's table may not exist yet, so each one is refreshed
                        // only when its static reference is set; both are handled independently
                        // when both exist.
                        if(GuideController.checkBoxTable_st!=null)
                        {
 
                            //First hide column[3]
                            GuideController.checkBoxTable_st.getColumns().get(3).setVisible(false);

                            //Second open it
                            GuideController.checkBoxTable_st.getColumns().get(3).setVisible(true);
                            
                            

                            // The colloid radio choice is checked first, so if both radios were
                            // selected the colloid rule wins.
                            if(GuideController.colloidRadioModel_st.isSelected())
                            {

                                // Rows at indices up to 7 are read below, so the button is forced
                                // hidden while the table has fewer rows than the colloid model
                                // count.
                                if(GuideController.checkBoxTable_st.getItems().size()>=GblVar.numColloidModels)
                                {
                                    // The gravity button is shown if any of rows 2, 3, 6 or 7 is
                                    // ticked; for example, ticking only row 6 shows it, while
                                    // ticking only rows 0 and 5 hides it.
                                    if(GuideController.checkBoxTable_st.getItems().get(2).getSelected()==false && GuideController.checkBoxTable_st.getItems().get(3).getSelected()==false && GuideController.checkBoxTable_st.getItems().get(6).getSelected()==false
                                       && GuideController.checkBoxTable_st.getItems().get(7).getSelected()==false)
                                    {
                                        GuideController.gravityButton_st.setVisible(false);
                                    }
                                    else GuideController.gravityButton_st.setVisible(true);
                                    
                                }
                                else GuideController.gravityButton_st.setVisible(false);     
                                
                            }
                            
                            
                            
                            else if(GuideController.virusRadioModel_st.isSelected())
                            {

                                // Same guard as the colloid branch, but sized by the virus model
                                // count since only rows 2 and 3 are read here.
                                if(GuideController.checkBoxTable_st.getItems().size()>=GblVar.numVirusModels)
                                {
                                    if(GuideController.checkBoxTable_st.getItems().get(2).getSelected()==false && GuideController.checkBoxTable_st.getItems().get(3).getSelected()==false 
                                       )
                                    {
                                        GuideController.gravityButton_st.setVisible(false);
                                    }
                                    else GuideController.gravityButton_st.setVisible(true);
                                    
                                }
                                else GuideController.gravityButton_st.setVisible(false);     
                                
                            }
                            
                            
                            else
                            {
                                // With neither model radio selected, the button is always hidden.
                                GuideController.gravityButton_st.setVisible(false);

                            }
                            
                            
                            
                        }
                        
                        
                        
                        //Case for system options--------------------------------
                        
                        
                        
                        if(SystemOptionsController.checkBoxTable_st!=null)
                        {
                            
                            //First hide column[3]
                            SystemOptionsController.checkBoxTable_st.getColumns().get(3).setVisible(false);

                            //Second open it
                            SystemOptionsController.checkBoxTable_st.getColumns().get(3).setVisible(true);

                            // Same decision as for the guide table above, applied to the system
                            // options table and its own gravity button and radio buttons.
                            if(SystemOptionsController.colloidRadioModel_st.isSelected())
                            {

                                // Requires at least numColloidModels rows before reading rows 2,
                                // 3, 6 and 7.
                                if(SystemOptionsController.checkBoxTable_st.getItems().size()>=GblVar.numColloidModels)
                                {
                                    if(SystemOptionsController.checkBoxTable_st.getItems().get(2).getSelected()==false && SystemOptionsController.checkBoxTable_st.getItems().get(3).getSelected()==false && SystemOptionsController.checkBoxTable_st.getItems().get(6).getSelected()==false
                                       && SystemOptionsController.checkBoxTable_st.getItems().get(7).getSelected()==false)
                                    {
                                        SystemOptionsController.gravityButton_st.setVisible(false);
                                    }
                                    else SystemOptionsController.gravityButton_st.setVisible(true);
                                    
                                }
                                else SystemOptionsController.gravityButton_st.setVisible(false);        
                                
                                
                            }
                            
                            else if(SystemOptionsController.virusRadioModel_st.isSelected())
                            {

                                // Virus case: only rows 2 and 3 decide the button, once the row
                                // count reaches numVirusModels.
                                if(SystemOptionsController.checkBoxTable_st.getItems().size()>=GblVar.numVirusModels)
                                {
                                    if(SystemOptionsController.checkBoxTable_st.getItems().get(2).getSelected()==false && SystemOptionsController.checkBoxTable_st.getItems().get(3).getSelected()==false 
                                       )
                                    {
                                        SystemOptionsController.gravityButton_st.setVisible(false);
                                    }
                                    else SystemOptionsController.gravityButton_st.setVisible(true);
                                    
                                }
                                else SystemOptionsController.gravityButton_st.setVisible(false);     
                                
                            }
                            
                            
                            
                            
                            
                            else
                            {
                                // No model radio selected in system options, so its gravity button
                                // is hidden.
                                SystemOptionsController.gravityButton_st.setVisible(false);

                            }
                            
                            
                            
                        }
                        
                    }
                    catch(Exception e)
                    {
                        // Any exception in either refresh, such as a missing column or row index,
                        // ends the rest of the refresh and is only logged; the selection change
                        // itself is kept.
                        ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to refresh Simulation model table");
                        ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
                    }

                }

            }               
        });
    }
 
    
    
    public boolean getSelected() 
    {
        return selected.get();
    }
 
    /**
     * Setting a different value fires the change listener, so calling this with the flag on
     * triggers the table refresh and the gravity button update.
     */
    public void setSelected(boolean selected) 
    {
        this.selected.set(selected);
    }
    
    public String getGeneralDescription() 
    {
        return generalDescription.get();
    }

    public void setGeneralDescription(String generalDescription) 
    {
        this.generalDescription.set(generalDescription);
    }

    public String getSimulationType() 
    {
        return simulationType.get();
    }

    public void setSimulationType(String simulationType) 
    {
        this.simulationType.set(simulationType);
    }

    /**
     * Returns the number as text for display, for example 5 becomes "5"; the setter still takes an
     * int.
     */
    public String getNumCol() 
    {
        return String.valueOf(numCol.get());
    }

    public void setNumCol(int numCol) 
    {
        this.numCol.set(numCol);
    }
}
