/*
 * Holds one system-output row as a text property and a number property, with getters and setters
 * over their values.
 */
package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.management.openmbean.SimpleType;

public class SystemOutTableDataModel {

    /**
     * Both start empty, reading null and 0; setSystemOutInt throws on a null argument when it
     * unboxes it.
     */
    public SimpleStringProperty SystemOutString = new SimpleStringProperty();
    public SimpleIntegerProperty SystemOutNum = new SimpleIntegerProperty();
    public SimpleType TexType;

    //=========== Getters and Setters ============
    public String getSystemOutString() {
        return SystemOutString.get();
    }
    
    public void setSystemOutString(String SystemOutString) {    
        this.SystemOutString.set(SystemOutString);
    }
    
    public Integer getSystemOutNum() {
        return SystemOutNum.get();
    }
    
    public void setSystemOutInt(Integer SystemOutNum) {  
        this.SystemOutNum.set(SystemOutNum);
    }
}
