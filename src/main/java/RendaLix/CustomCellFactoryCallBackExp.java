package RendaLix;

/* this is the call back for creating a custom cell from the object ExpTableDataModel:
 * the editing cell of the simulation table, committing into the ExpTableDataModel */
public class CustomCellFactoryCallBackExp extends CustomCellFactoryCallBackSim {

    /* this sets the column number to 0 (number), 1 (C) or 2 (weight column) based on the cell we are editing*/
    public CustomCellFactoryCallBackExp(int columnNum) {
        super(columnNum);
    }

    /*columnNum determines if we are editting on the column with number 0 (number), 1 (C) or 2 (weight) */
    @Override
    protected void commitToDataModel(Object item, String mystring) {
        if (columnNum == 1) {
            ((ExpTableDataModel) item).setExpCfoundString(mystring.replaceAll(",", "."));
        } else if (columnNum == 2) {
            ((ExpTableDataModel) item).setExpWeightfoundString(mystring.replaceAll(",", "."));
        } else if (columnNum == 0) {
            ((ExpTableDataModel) item).setExpNum(Integer.parseInt(mystring));
        }
    }
}
