package RendaLix;

/* this is the call back for creating a custom cell from the object CoordTableDataModel:
 * the editing cell of the simulation table, committing into the CoordTableDataModel */
public class CustomCellFactoryCallBackCoord extends CustomCellFactoryCallBackSim {

    /* this sets the column number to 0 (number), 1 (T) or 2 (X column) based on the cell we are editing*/
    public CustomCellFactoryCallBackCoord(int columnNum) {
        super(columnNum);
    }

    /*columnNum determines if we are editting on the column with number 0 (number), 1 (T) or 2(X) */
    @Override
    protected void commitToDataModel(Object item, String mystring) {
        if (columnNum == 1) {
            ((CoordTableDataModel) item).setCoordTFoundString(mystring.replaceAll(",", "."));
        } else if (columnNum == 2) {
            ((CoordTableDataModel) item).setCoordXFoundString(mystring.replaceAll(",", "."));
        } else if (columnNum == 0) {
            ((CoordTableDataModel) item).setCoordNum(Integer.parseInt(mystring));
        }
    }
}
