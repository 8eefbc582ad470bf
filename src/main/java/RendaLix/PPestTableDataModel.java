/*
 * Holds one output row as a string property and an int property, both created empty, so an unset
 * row reads null and 0.
 */
package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class PPestTableDataModel {
    public SimpleStringProperty PPestOutString = new SimpleStringProperty();
    public SimpleIntegerProperty PPestOutNum = new SimpleIntegerProperty();

    public String getPPestOutString() {
        return PPestOutString.get();
    }

    public void setPPestOutString(String PPestOutString) {
        this.PPestOutString.set(PPestOutString);
    }

    public Integer getPPestOutNum() {
        return PPestOutNum.get();
    }

    /**
     * A null argument throws when it is unboxed into the int property.
     */
    public void setPPestOutInt(Integer PPestOutNum) {
        this.PPestOutNum.set(PPestOutNum);
    }
}
