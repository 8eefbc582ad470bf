/*
 * Holds one simulation row as a number and three strings kept in private JavaFX properties. Only
 * the getters and setters reach them, so table code reads and writes values rather than the
 * property objects.
 */
package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class SimulationTableDataModel {
    
  
    /**
     * Final references: a row keeps the same property objects for life, and only their values
     * change.
     */
    private final SimpleStringProperty simC;
    private final SimpleStringProperty simX;
    private final SimpleStringProperty simT;
    private final SimpleIntegerProperty simNum;

     /**
      * Argument order is number, T, X, C; a null simNum fails when it is unboxed into the int
      * property.
      */
     public SimulationTableDataModel(Integer simNum, String simT, String simX, String simC) {   
        this.simNum = new SimpleIntegerProperty(simNum);
        this.simT = new SimpleStringProperty(simT);
        this.simX = new SimpleStringProperty(simX);
        this.simC = new SimpleStringProperty(simC);
    }
        
    public String getSimC() {
        return simC.getValue();
    }
    
    public void setSimC(String simCC) {    
        simC.setValue(simCC);
    }
    //================ sim X ==============================
    public String getSimX() {
        return simX.getValue();
    }
    
    public void setSimX(String simXX) {    
        simX.setValue(simXX);
    }
     //================ sim T ==============================
    public String getSimT() {
        return simT.getValue();
    }
    
    public void setSimT(String simTT) {    
        simT.setValue(simTT);
    }

    //================ sim NUM =============================
    public Integer getSimNum() {
        return simNum.getValue();
    }
    
    public void setSimNum(Integer simNumNum) {  
        simNum.setValue(simNumNum);
    }
}
