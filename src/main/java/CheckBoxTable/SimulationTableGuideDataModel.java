/*
 * Holds one table row, an integer and three strings, each wrapped in a JavaFX property, with
 * getters and setters that read and write the wrapped values rather than exposing the properties.
 */
package CheckBoxTable;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class SimulationTableGuideDataModel
{
    /**
     * The fields are final, so each property object lives as long as the row and only its value
     * changes.
     */
    private final SimpleStringProperty simC;
    private final SimpleStringProperty simX;
    private final SimpleStringProperty simT;
    private final SimpleIntegerProperty simNum;
    
    public SimulationTableGuideDataModel(Integer simNum, String simT, String simX, String simC)
    {
        super();
        // The Integer is unboxed here, so a null number throws NullPointerException.
        this.simNum = new SimpleIntegerProperty(simNum);
        this.simT = new SimpleStringProperty(simT);
        this.simX = new SimpleStringProperty(simX);
        this.simC = new SimpleStringProperty(simC);
    }

    public String getSimC()
    {
        return simC.getValue();
    }
    
    public void setSimC(String simCC) 
    {
        simC.setValue(simCC);
    }
        
    public String getSimX()
    {
        return simX.getValue();
    }
    
    public void setSimX(String simXX) 
    {
        simX.setValue(simXX);
    }
    
    public String getSimT()
    {
        return simT.getValue();
    }
    
    public void setSimT(String simTT) 
    {
        simT.setValue(simTT);
    }
    
    public Integer getSimNum()
    {
        return simNum.getValue();
    }
    
    public void setSimNum(Integer simNumNum) 
    {
        simNum.setValue(simNumNum);
    }
}
