package RendaLix;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

/* this is a class that is hosting the data for the coordinates table of the simulation calculation*/
public class CoordTableDataModel {

    /**
     * creates new fields for the coordinates table. An integer for the row
     * number, one for the found x, and one for the found t
     */
    private final SimpleStringProperty coordXFoundString;

    private final SimpleStringProperty coordTFoundString;

    private final SimpleIntegerProperty coordNum;

    /* CoordTableDataModel creates three new CoordTableDataModel properties
     * @param coordNum: the coordinate number
     * @param coordTFoundString: the corresponding found t
     * @param coordXFoundString: the corresponding found x
     */
    public CoordTableDataModel(Integer coordNum, String coordTFoundString, String coordXFoundString) {
        this.coordNum = new SimpleIntegerProperty(coordNum);
        this.coordTFoundString = new SimpleStringProperty(coordTFoundString);
        this.coordXFoundString = new SimpleStringProperty(coordXFoundString);
    }

    /*getCoordXFoundString returns the found value of the variable "found x"*/
    public String getCoordXFoundString() {
        return coordXFoundString.getValue();
    }

    /*setCoordXFoundString sets the found value of the variable "found x"*/
    public void setCoordXFoundString(String coordXFoundString) {
        this.coordXFoundString.set(coordXFoundString);
    }

    /*getCoordTFoundString returns the found value of the variable "found t"*/
    public String getCoordTFoundString() {
        return coordTFoundString.getValue();
    }

    /*setCoordTFoundString sets the found value of the variable "found t"*/
    public void setCoordTFoundString(String coordTFoundString) {
        this.coordTFoundString.set(coordTFoundString);
    }

    /*getCoordNum returns the coordinate number*/
    public Integer getCoordNum() {
        return coordNum.getValue();
    }

    /*setCoordNum: sets the coordinate number*/
    public void setCoordNum(Integer coordNum) {
        this.coordNum.set(coordNum);
    }
}
