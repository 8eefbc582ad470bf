/*
 * Holds one results row as a row number and four text columns, each a JavaFX property created up
 * front, and exposes plain getters and setters over their values.
 */
package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class ResultsOutDataModel {
    /**
     * Fields start unset: the number reads 0 and every string reads null until its setter runs.
     * They are public, so callers may also bind or listen to them directly.
     */
    public SimpleIntegerProperty resultsOutNum = new SimpleIntegerProperty();
    public SimpleStringProperty resultsOutTString = new SimpleStringProperty();
    public SimpleStringProperty resultsOutXString = new SimpleStringProperty();
    public SimpleStringProperty resultsOutCFitString = new SimpleStringProperty();
    public SimpleStringProperty resultsOutCExpString = new SimpleStringProperty();

    /**
     * Returns the int value boxed, so it is never null.
     */
    public Integer getResultsOutNum() {
        return resultsOutNum.get();
    }

    /**
     * Setting null throws a NullPointerException when the Integer is unboxed for the int property.
     */
    public void setResultsOutNum(Integer resultsOutNum) {
        this.resultsOutNum.set(resultsOutNum);
    }

    public String getResultsOutTString() {
        return resultsOutTString.get();
    }

    public void setResultsOutTString(String resultsOutTString) {
        this.resultsOutTString.set(resultsOutTString);
    }

    public String getResultsOutXString() {
        return resultsOutXString.get();
    }

    public void setResultsOutXString(String resultsOutXString) {
        this.resultsOutXString.set(resultsOutXString);
    }

    public String getResultsOutCFitString() {
        return resultsOutCFitString.get();
    }

    public void setResultsOutCFitString(String resultsOutCFitString) {
        this.resultsOutCFitString.set(resultsOutCFitString);
    }

    public String getResultsOutCExpString() {
        return resultsOutCExpString.get();
    }

    public void setResultsOutCExpString(String resultsOutCExpString) {
        this.resultsOutCExpString.set(resultsOutCExpString);
    }
}
