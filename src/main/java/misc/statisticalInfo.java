package misc;

import RendaLix.CoordTableDataModel;
import RendaLix.ExpTableDataModel;
import RendaLix.SimulationTableDataModel;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.StatisticalStageController;

/**
 * A class that obtains and calculates the statistical analysis
 */
public class statisticalInfo {

    /**
     * Calculate the:
     * - Temporal moments
     * - Mass recovery
     * - Dispersion coefficients
     * - Dispersivity and longditudinal dispersion
     * NOTE: It is assumed that on the screen the exp. data will be shown in consequitive order!
     *
     * @return true if the calculations were completed successfully
     */
    public static boolean statsCalcMoments() {

        // Becomes false on every early exit that zeroes the outputs. It stays true for the
        // equilibrium shortcut and for a full run.
        boolean succeeded = true;//local success flag
        int ir = 0;
        int irr = 0;
        int size = 0; //size of arrays

        double dxTextFieldDbl = 0.0;//the given value for the sample size
        double UTextFieldDbl = 0.0;//the given value for the velocity
        double tpOrAreaTextFieldDbl = 0.0;//the given value for the pulse time OR the incoming area
        double porositTextFieldDbl = 0.0;//the given value for the porosity
        double C0OrMiTextFieldDbl = 0.0;//the given value for the inital concentration OR the injected mas
        double[][] txC = null;//the array will hold the given t,X,C data

        double MM1 = 0.0, Mr = 0.0;
        //Magnitudes to be calculated, first normalized moment, mass recovery

        StatisticalStageController.dxTextField_st.setStyle(""); //return the color of the background to normal
        StatisticalStageController.UTextField_st.setStyle(""); //return the color of the background to normal
        StatisticalStageController.tpOrAreaTextField_st.setStyle(""); //return the color of the background to normal
        StatisticalStageController.porositTextField_st.setStyle(""); //return the color of the background to normal
        StatisticalStageController.C0OrMiTextField_st.setStyle(""); //return the color of the background to normal

        try {

            // Equilibrium models display all zeroes but still return true, so callers cannot use
            // the return value to tell that nothing was computed.
            if (ModelTypeIsInstantOrBroad.isEqAdsorption(GblVar.SimMode)) {
                ErrorAndOutMessages.writeToSystemOut("Equilibrium models don't support temporal moments. Zero data is shown!");
                ErrorAndOutMessages.writeToSystemOut("Statistical analysis can not continue!");
                SampleController.statusLabel_st.setText("Showing statistics!");
                fillWithZeroes();//make all zeroed data.
                return succeeded; //=true
            } else if (ModelTypeIsInstantOrBroad.isNonEqAdsorption(GblVar.SimMode)) {
                //parameters are not used.
                StatisticalStageController.dxTextField_st.setText("0");
                StatisticalStageController.UTextField_st.setText("0");
                StatisticalStageController.tpOrAreaTextField_st.setText("0");
                StatisticalStageController.porositTextField_st.setText("0");
                StatisticalStageController.C0OrMiTextField_st.setText("0");
            }

            String tmpString = "0.0";

            // The assignment inside the condition keeps the field text in tmpString for the parse
            // on the next line. Checking stops at the first invalid field, and every output is
            // zeroed.
            if (!ParseToDouble.isFloat(tmpString = StatisticalStageController.dxTextField_st.getText())) {
                StatisticalStageController.dxTextField_st.setStyle("-fx-text-inner-color: red;");//change the text color of the textfield
                StatisticalStageController.dxTextField_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); //change background's  color of the textfield
                ErrorAndOutMessages.writeToSystemOut("*Dx* value couldn't be converted to number. The default value=0 , will be used instead");
                fillWithZeroes();//make all zeroed data.
                succeeded = false;
                return succeeded;
            }
            dxTextFieldDbl = ParseToDouble.parse(tmpString); //write the value for dx long of the sample

            if (!ParseToDouble.isFloat(tmpString = StatisticalStageController.UTextField_st.getText())) {
                StatisticalStageController.UTextField_st.setStyle("-fx-text-inner-color: red;");//change the text color of the textfield
                StatisticalStageController.UTextField_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); //change background's  color of the textfield
                ErrorAndOutMessages.writeToSystemOut("*U* value couldn't be converted to number. The default value=0 , will be used instead");
                fillWithZeroes();//make all zeroed data.
                succeeded = false;
                return succeeded;
            }
            UTextFieldDbl = ParseToDouble.parse(tmpString); //write the value for U

            if (!ParseToDouble.isFloat(tmpString = StatisticalStageController.tpOrAreaTextField_st.getText())) {
                StatisticalStageController.tpOrAreaTextField_st.setStyle("-fx-text-inner-color: red;");//change the text color of the textfield
                StatisticalStageController.tpOrAreaTextField_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); //change background's  color of the textfield
                ErrorAndOutMessages.writeToSystemOut("Value couldn't be converted to number. The default value=0 , will be used instead");
                fillWithZeroes();//make all zeroed data.
                succeeded = false;
                return succeeded;
            }
            tpOrAreaTextFieldDbl = ParseToDouble.parse(tmpString); //give the value for the tp Or Area parameter

            if (!ParseToDouble.isFloat(tmpString = StatisticalStageController.porositTextField_st.getText())) {
                StatisticalStageController.porositTextField_st.setStyle("-fx-text-inner-color: red;");//change the text color of the textfield
                StatisticalStageController.porositTextField_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); //change background's  color of the textfield
                ErrorAndOutMessages.writeToSystemOut("*θ* Value couldn't be converted to number. The default value=0 , will be used instead");
                fillWithZeroes();//make all zeroed data.
                succeeded = false;
                return succeeded;
            }
            porositTextFieldDbl = ParseToDouble.parse(tmpString); //give the value for the porosity

            if (!ParseToDouble.isFloat(tmpString = StatisticalStageController.C0OrMiTextField_st.getText())) {
                StatisticalStageController.C0OrMiTextField_st.setStyle("-fx-text-inner-color: red;");//change the text color of the textfield
                StatisticalStageController.C0OrMiTextField_st.setStyle("-fx-text-inner-color: red; -fx-background-color: yellow"); //change background's  color of the textfield
                ErrorAndOutMessages.writeToSystemOut("Value couldn't be converted to number. The default value=0 , will be used instead");
                fillWithZeroes();///make all zeroed data.
                succeeded = false;
                return succeeded;
            }
            C0OrMiTextFieldDbl = ParseToDouble.parse(tmpString); //give the value for C0 OR injected mass (mi)

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error found when validating given parameters for statistical analysis!");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            fillWithZeroes();///make all zeroed data.
            succeeded = false;
            return succeeded;
        }
        //Now obtain the exp data: t and C=f(t,x)
        txC = null;//the array will hold the given t,X,C data
        try {
            // With the fit case, times come from the coordination table and concentrations from
            // the experimental table. Otherwise both come from the simulation table.
            if (GblVar.statFitCase) { //choose the suteble table to collect the data from
                //-----get exp observer lists data-------
                if (!validateExpTableDataMomentCase()) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Experimental table to numbers. Please check the given values and try again!");
                    fillWithZeroes();///make all zeroed data.
                    succeeded = false;
                    return succeeded;
                }
                //Coordination data
                if (!validateCoordTableDataMomentCase()) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Coordination table to numbers. Please check the given values and try again!");
                    fillWithZeroes();///make all zeroed data.
                    succeeded = false;
                    return succeeded;
                }

                // Row i of each table is paired into one (t, C) point, so the counts must match
                // exactly.
                if (GblVar.CoordTableDataObs.size() != GblVar.ExpDataTableDataObs.size()) {
                    ErrorAndOutMessages.writeToSystemOut("The sizes of the Experimental Table and the Coordation table dont much");
                    ErrorAndOutMessages.writeToSystemOut("Exp. data size: " + GblVar.ExpDataTableDataObs.size() + " while Coord. size: " + GblVar.CoordTableDataObs.size());
                    fillWithZeroes();///make all zeroed data.
                    succeeded = false;
                    return succeeded;
                }
                // Row 0 holds t, row 1 holds x and row 2 holds C. x is filled but no moment uses
                // it.
                txC = new double[3][GblVar.CoordTableDataObs.size()];
                size = GblVar.CoordTableDataObs.size();
                for (int i = 0; i < size; i++) {
                    txC[0][i] = ParseToDouble.parse(GblVar.CoordTableDataObs.get(i).getCoordTFoundString());//t
                    txC[1][i] = 0;//x
                    txC[2][i] = ParseToDouble.parse(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString());//C
                }

            } else {
                //------get sim. observer lists data-----
                if (!validateSimTableDataMomentCase()) {
                    ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                    fillWithZeroes();///make all zeroed data.
                    succeeded = false;
                    return succeeded;
                }

                txC = new double[3][GblVar.simTableDataObs.size()];
                size = GblVar.simTableDataObs.size();
                for (int i = 0; i < size; i++) {
                    // Whitespace is stripped before the empty check, so a cell holding only spaces
                    // is rejected instead of being parsed.
                    String tmpStr1 = GblVar.simTableDataObs.get(i).getSimT().replaceAll("\\s+", ""); //string which will be converted to double
                    // Always "0", so its empty check never triggers.
                    String tmpStr2 = "0"; //string which will be converted to double //not in use
                    String tmpStr3 = GblVar.simTableDataObs.get(i).getSimC().replaceAll("\\s+", ""); //string which will be converted to double
                    if (tmpStr1.isEmpty() || tmpStr2.isEmpty() || tmpStr3.isEmpty()) {
                        ErrorAndOutMessages.writeToSystemOut("Failed to convert all values from Simulations table to numbers. Please check the given values and try again!");
                        fillWithZeroes();///make all zeroed data.
                        succeeded = false;
                        return succeeded;
                    }
                    txC[0][i] = ParseToDouble.parse(tmpStr1);//t
                    txC[1][i] = ParseToDouble.parse(tmpStr2);//x

                    txC[2][i] = ParseToDouble.parse(tmpStr3);//C
                }
            }//end if

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error when getting the exp data found on the fitting tab, to use them for statistical analysis");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            fillWithZeroes();///make all zeroed data.
            succeeded = false;
            return succeeded;
        }

        //Now the calculation of the properties
        ir = 0;
        irr = 0;
        size = 0;
        MM1 = 0.0;
        double m0 = 0, m1 = 0, m2 = 0, m3 = 0, aL_disp = 0;
        Mr = 0.0;

        try {
            //------------------
            //calculate the temporal moments - require exp. data
            // - zero
            // - first
            // - second
            // - third
            //------------------

            ir = 0;
            irr = 0;
            // Every row of txC has the same length, so the time row gives the point count.
            size = txC[0].length;

            //zero moment: M_0=S0^Inf(C(x,t)dt)
            m0 = 0.0;
            for (ir = 1; ir < size; ir++) {
                // Trapezoidal rule over consecutive rows, so rows must be in increasing time
                // order, since a backwards step adds a negative width. Example: t = 0, 2 and C =
                // 1, 3 give (3 + 1) * (2 - 0) / 2 = 4. With zero or one row the loop never runs
                // and every moment stays 0.
                m0 = m0 + (txC[2][ir] + txC[2][ir - 1]) * (txC[0][ir] - txC[0][ir - 1]) / (2.0); //with trapees
            }

            //first moment: M_1=S0^Inf(t*C(x,t)dt)
            m1 = 0.0;
            for (ir = 1; ir < size; ir++) {
                // Same trapezoid, with each concentration weighted by its own time. For t = 0, 2
                // and C = 1, 3 this gives (3*2 + 1*0) * 2 / 2 = 6, so MM1 below becomes 6 / 4 =
                // 1.5.
                m1 = m1 + (txC[2][ir] * txC[0][ir] + txC[2][ir - 1] * txC[0][ir - 1]) * (txC[0][ir] - txC[0][ir - 1]) / (2.0);//with trapees
            }

            //second moment: M_2=S0^Inf(t*t*C(x,t)dt)
            m2 = 0.0;
            for (ir = 1; ir < size; ir++) {
                // Weight is t squared. For the same rows this gives (3*4 + 1*0) * 2 / 2 = 12.
                m2 = m2 + (txC[2][ir] * txC[0][ir] * txC[0][ir] + txC[2][ir - 1] * txC[0][ir - 1] * txC[0][ir - 1]) * (txC[0][ir] - txC[0][ir - 1]) / (2.0);//with trapees
            }

            //third moment: M_3=S0^Inf(t*t*t*C(x,t)dt)
            m3 = 0.0;
            for (ir = 1; ir < size; ir++) {
                // Weight is t cubed. For the same rows this gives (3*8 + 1*0) * 2 / 2 = 24.
                m3 = m3 + (txC[2][ir] * txC[0][ir] * txC[0][ir] * txC[0][ir] + txC[2][ir - 1] * txC[0][ir - 1] * txC[0][ir - 1] * txC[0][ir - 1]) * (txC[0][ir] - txC[0][ir - 1]) / (2.0);//with trapees
            }

            //Calculate the normalized first moment: Ik=M1/M0
            if (m0 == 0.0) {
                ErrorAndOutMessages.writeToSystemOut("The calculation of the First Normalized Temporal Moment is impossible since the zero moment was found to be zero!");
                MM1 = 0.0;
            } else {
                // Only an exact zero is guarded. A small or negative m0, for example from times
                // that run backwards, still divides.
                MM1 = m1 / m0; //first normalized moment
            }

            //----calculate the Dispersivity and dispersion coefficient--
            if (ModelTypeIsInstantOrBroad.isBroadPulse(GblVar.SimMode) || ModelTypeIsInstantOrBroad.isInstantaenous(GblVar.SimMode)) {
                if (UTextFieldDbl == 0) {
                    ErrorAndOutMessages.writeToSystemOut("can't calculate the dispersivity because velocity  was found to be  zero");
                    aL_disp = 0.0;
                } else {
                    // Example: dx = 0.5 and U = 2 give 0.25. For any other model type aL_disp
                    // stays 0.
                    aL_disp = dxTextFieldDbl / UTextFieldDbl; //the Dispersivity
                }
            }

            //Calculate the mass recovery
            if (ModelTypeIsInstantOrBroad.isBroadPulse(GblVar.SimMode)) {
                // Checks the product, so a zero in either C0 or tp alone is enough to skip the
                // calculation.
                if (C0OrMiTextFieldDbl * tpOrAreaTextFieldDbl == 0.0) {
                    Mr = 0;
                    ErrorAndOutMessages.writeToSystemOut("can't calculate the Mass Recovery since either tp is zero or the flux concetration is zero moment was found to be zero");
                } else {
                    // Broad pulse: mass recovery is m0 / (C0 * tp). For example m0 = 4, C0 = 2 and
                    // tp = 1 give 2. A single zero check on the product covers either factor being
                    // zero.
                    Mr = m0 / (C0OrMiTextFieldDbl * tpOrAreaTextFieldDbl); //for broadpulse
                }

            } else if (ModelTypeIsInstantOrBroad.isInstantaenous(GblVar.SimMode)) {
                if (C0OrMiTextFieldDbl == 0.0) {
                    Mr = 0;
                    ErrorAndOutMessages.writeToSystemOut("Can't calculate the Mass Recovery since  injected mass was found to be zero");
                } else {
                    // Instantaneous pulse: mass recovery is m0 * U * A * θ / Mi. For example m0 =
                    // 4, U = 1, A = 2, θ = 0.5 and Mi = 2 give 2. A zero U, A or θ yields 0 with
                    // no message.
                    Mr = m0 * (UTextFieldDbl * tpOrAreaTextFieldDbl * porositTextFieldDbl) / C0OrMiTextFieldDbl; //for instantaneous pulse
                }
            } else if (ModelTypeIsInstantOrBroad.isNonEqAdsorption(GblVar.SimMode)) {
                // For this model Mr and aL_disp keep their initial 0.
                ErrorAndOutMessages.writeToSystemOut("Non equilibrium adsorption model can only calculate  specific types of Moments!");
            }

            //------------------
            //Write to the fields and to the labels the calculated data
            //------------------
            //  first the temporal moments
            String tmpString = "0.0";

            tmpString = String.format(FormattingNumbers.getFrmtString2(m0), m0);
            StatisticalStageController.zeroTempMomentTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(m1), m1);
            StatisticalStageController.FirstTempMomentTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(m2), m2);
            StatisticalStageController.SecTempMomentTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(m3), m3);
            StatisticalStageController.ThirdTempMomentTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(MM1), MM1);
            StatisticalStageController.FirstNormMomentTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(Mr), Mr);
            StatisticalStageController.MassRecTextField_st.setText(tmpString);

            tmpString = String.format(FormattingNumbers.getFrmtString2(aL_disp), aL_disp);
            StatisticalStageController.DispTextField_st.setText(tmpString);

            //--Write the Labels with the selected units
            String tmpTime = GblVar.timeUnitsOptionsStr_short[GblVar.TimeUnitsIndex];
            String tmpMass = GblVar.massUnitsOptionsStr_short[GblVar.MassUnitsIndex];
            String tmpLength = GblVar.mass2UnitsOptionsStr_short[GblVar.Mass2UnitsIndex];
            String tmpLength2 = GblVar.mass2UnitsOptionsStr_short2[GblVar.Mass2UnitsIndex];

            // Indices up to 5 are treated as mass units in the concentration denominator. The
            // labels are still written afterwards.
            if (GblVar.Mass2UnitsIndex <= 5) {
                ErrorAndOutMessages.writeToSystemOut("Warning you have selected a mass unit for the concetration denominator. Moments units will also have mass units at the denominator part. This is acceptable for attachment equations, while it is not valid for transport equations. In the second case the concentration denominator should have length units. ");
            }
            // Moment k integrates t^k * C over dt, so its unit is time^(k+1) * mass / length. The
            // three labels that follow use powers 2, 3 and 4.
            StatisticalStageController.webEngine6_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + tmpTime + " " + tmpMass + "/" + tmpLength);
            StatisticalStageController.webEngine7_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + tmpTime + "<sup>2</sup> " + tmpMass + "/" + tmpLength);
            StatisticalStageController.webEngine8_st.loadContent("<body style='font-size: 15px;text-align:left;text-align:bot;'>" + tmpTime + "<sup>3</sup> " + tmpMass + "/" + tmpLength);
            StatisticalStageController.webEngine9_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + tmpTime + "<sup>4</sup> " + tmpMass + "/" + tmpLength);
            // The normalized first moment m1 / m0 leaves only time. The next label marks mass
            // recovery as dimensionless, and the one after it shows dispersivity in length units.
            StatisticalStageController.webEngine10_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + tmpTime);
            StatisticalStageController.webEngine11_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + "-");
            StatisticalStageController.webEngine12_st.loadContent("<body style='font-size: 15px;text-align:left;'>" + tmpLength2);

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error when calculating the statistical properties of the breakthrough cruves given by the user");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            fillWithZeroes(); ///make all zeroed data.
            succeeded = false;
            return succeeded;
        }

        ErrorAndOutMessages.writeToSystemOut("Statistical analysis finished successfully!");
        SampleController.statusLabel_st.setText("Showing statistics!"); //inform the user that the statistical analysis was done
        return succeeded;

    }
    ////-------private helper methods--------

    /**
     * Helper method to check if all values from the Experimental data can be converted to floats
     *
     * @return false on failure
     */
    private static boolean validateExpTableDataMomentCase() {
        boolean evalSucceeded = true;
        int ir = 0;
        for (int i = 0; i < GblVar.ExpDataTableDataObs.size(); i++) { //exp data
            //validate the Exp. data  
            ir++;
            //skip validation of the cells of the first-x column, not in use:
            if (!ParseToDouble.isFloat(GblVar.ExpDataTableDataObs.get(i).getExpCfoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }

        }
        return evalSucceeded;
    }

    /**
     * Helper method to check if all values from the Coordination data can be converted to floats
     *
     * @return false on failure
     */
    private static boolean validateCoordTableDataMomentCase() {
        boolean evalSucceeded = true;
        int ir = 0;
        for (int i = 0; i < GblVar.CoordTableDataObs.size(); i++) {
            //validate the Coordination data 
            ir++;
            if (!ParseToDouble.isFloat(GblVar.CoordTableDataObs.get(i).getCoordTFoundString())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
        }
        return evalSucceeded;
    }

    /**
     * Helper method to check if all values from the Simulation data can be converted to floats
     *
     * @return false on failure
     */
    private static boolean validateSimTableDataMomentCase() {
        boolean evalSucceeded = true;
        for (int i = 0; i < GblVar.simTableDataObs.size(); i++) {
            // With the x column hidden, the simulation rows themselves are overwritten with "0".
            // This changes the shared table data, not only this calculation.
            if (!SampleController.simXcolumn_st.isVisible()) {
                GblVar.simTableDataObs.get(i).setSimX("0"); //set all x's to zero;not in use
            }
            // Validates the raw cell text. The read loop later strips whitespace from the same
            // text before parsing.
            if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimT())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
            if (!ParseToDouble.isFloat(GblVar.simTableDataObs.get(i).getSimC())) {
                evalSucceeded = false;
                return evalSucceeded;
            }
        }
        return evalSucceeded;
    }

    /**
     * Fill all the textfields with default value 0. It resets the statistical tab
     */
    private static void fillWithZeroes() {
        // Only the seven result fields are reset. Unit labels and field styles keep whatever they
        // last showed.
        StatisticalStageController.zeroTempMomentTextField_st.setText("0");
        StatisticalStageController.FirstTempMomentTextField_st.setText("0");
        StatisticalStageController.SecTempMomentTextField_st.setText("0");
        StatisticalStageController.ThirdTempMomentTextField_st.setText("0");
        StatisticalStageController.FirstNormMomentTextField_st.setText("0");
        StatisticalStageController.MassRecTextField_st.setText("0");
        StatisticalStageController.DispTextField_st.setText("0");
    }
}
