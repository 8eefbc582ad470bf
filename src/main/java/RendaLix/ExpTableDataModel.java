/*
 * Holds one row of the experiment table as three JavaFX properties, a number and two strings. Its
 * getters and setters read and write the property values, so a bound table cell sees each change.
 */
package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class ExpTableDataModel {


    public final SimpleStringProperty expCfoundString;
    public final SimpleStringProperty expWeightfoundString;
    public final SimpleIntegerProperty expNum;


    /**
     * The third argument lands in expWeightfoundString and the second in expCfoundString; a null
     * expNum fails when it is unboxed into the int property.
     */
    public ExpTableDataModel(Integer expNum, String expC, String expObs) {
        this.expWeightfoundString = new SimpleStringProperty(expObs);
        this.expNum = new SimpleIntegerProperty(expNum);
        this.expCfoundString = new SimpleStringProperty(expC);
    }
    //=========== Getters and Setters ============
    public String getExpCfoundString() {
        return expCfoundString.getValue();
    }

    public void setExpCfoundString(String expCfoundString) {
        this.expCfoundString.set(expCfoundString);
    }

    public String getExpWeightfoundString() {
        return expWeightfoundString.getValue();
    }

    public void setExpWeightfoundString(String expWeightfoundString) {
        this.expWeightfoundString.set(expWeightfoundString);
    }

    public Integer getExpNum() {
        return expNum.getValue();
    }

    public void setExpNum(Integer expNum) {
        this.expNum.set(expNum);
    }

}
