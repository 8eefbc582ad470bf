package CheckBoxTable;

import RendaLix.CustomCellFactoryCallBackSim;

/* this is the call back for creating a custom cell from the object SimulationTableGuideDataModel:
 * the editing cell of the simulation table, committing into the SimulationTableGuideDataModel */
public class CustomCellFactoryCallBackSimGuide extends CustomCellFactoryCallBackSim {

    /* this sets the column number to 0 (number), 1 (T), 2 (X) or 3 (C column) based on the cell we are editing*/
    public CustomCellFactoryCallBackSimGuide(int columnNum) {
        super(columnNum);
    }

    /*columnNum determines if we are editting on the column with number 0 (number), 1 (T), 2(X) or 3(C) */
    @Override
    protected void commitToDataModel(Object item, String mystring) {
        if (columnNum == 1) {
            ((SimulationTableGuideDataModel) item).setSimT(mystring.replaceAll(",", "."));
        } else if (columnNum == 2) {
            ((SimulationTableGuideDataModel) item).setSimX(mystring.replaceAll(",", "."));
        } else if (columnNum == 3) {
            ((SimulationTableGuideDataModel) item).setSimC(mystring.replaceAll(",", "."));
        } else if (columnNum == 0) {
            ((SimulationTableGuideDataModel) item).setSimNum(Integer.parseInt(mystring));
        }
    }
}
