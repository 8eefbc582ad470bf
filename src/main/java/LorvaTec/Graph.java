/*
 * Keeps the chart held in SampleController.splineChart_st in step with three data series: fitted
 * at list index 0, simulated at index 1 and experimental at index 2, which is the order
 * CreateDummySplineChartFigs adds them in. formLoadSplineChartFormat builds the chart with
 * placeholder points and axis labels. After that, each update method takes a data matrix whose row
 * GblVar.botAxisCol gives the x values and row 2 the y values, then resizes and overwrites the
 * matching series in place rather than replacing it. setBoundariesAndAxisFormatSplineChart
 * rescales both axes from the same kind of matrix, and hideSplineSeries and
 * removeSeriesFromSplineChart shrink or drop a series by its index.
 */
package LorvaTec;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import javafx.collections.ObservableList;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;

import misc.GblVar;
import misc.ParseToDouble;

public class Graph {

    /**
     * Series drawn at chart index 0. CreateDummySplineChartFigs replaces it with a new instance,
     * and each updateFittingSeriesSplineChart call rebinds it to the chart's own series at index
     * 0.
     */
    public static XYChart.Series<Number, Number> fittedSeriesSpline = new XYChart.Series<>();
    /**
     * Series drawn at chart index 1. CreateDummySplineChartFigs replaces it with a new instance,
     * and each updateSimulatedDataGraph call rebinds it to the chart's series at index 1.
     */
    public static XYChart.Series<Number, Number> SimulatedSeriesSpline = new XYChart.Series<>();
    /**
     * Series drawn at chart index 2. Unlike the other two fields, CreateDummySplineChartFigs does
     * not recreate it, so its first instance is the one created here.
     */
    public static XYChart.Series<Number, Number> expSeriesScatter = new XYChart.Series<>();

    /**
     * Entry point for redrawing the fitted series. Any exception that escapes
     * updateFittingSeriesSplineChart is reported, and the fitting run is ended through
     * SampleControllerReducer.TerminateFitting. Such an exception can come from indexing txC or
     * the series list outside the method's inner try blocks.
     */
    public static void createSplineChart(double [][] txC) {
        try {
            updateFittingSeriesSplineChart(txC);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal Graphing error found.");
            ErrorAndOutMessages.writeToSystemOut("Please save any work and restart RenriDex++");
            SampleControllerReducer.TerminateFitting();
        }
    }
//------------------------------------------------    
    /*Use to update the experimental series data of the curve Spline chart
     Input is the full data matrix but the Spline will get only the x,y axis
     */
//------------------------------------------------    

    public static void updateExperimentalSplineGraph(double [][] txC) {
        int seriesIncomLenght;
        int seriesExistLenght;
        // The point count comes from the x row. The y row 2 is read at the same indices, so it
        // must be at least this long.
        seriesIncomLenght = txC[GblVar.botAxisCol].length;

        if (SampleController.splineChart_st.getData().isEmpty() == true) {
            // When the chart has no series yet, a three-point placeholder series is added and txC
            // is not plotted on this call.
            addDummyValues();
        } else if (SampleController.splineChart_st.getData().isEmpty() == false) {
            ObservableList<XYChart.Series<Number, Number>> aLLobservableSeries = SampleController.splineChart_st.getData();

            if (aLLobservableSeries == null || aLLobservableSeries.isEmpty() == true) {
                addDummyValues();
            } else {
                if (aLLobservableSeries != null || aLLobservableSeries.isEmpty() == false) {
                    // Index 2 holds the experimental series, given the order set in
                    // CreateDummySplineChartFigs. The field is rebound to the chart's own instance
                    // so that the edits below show on screen.
                    expSeriesScatter = aLLobservableSeries.get(2);//get the Experimental Series
                    // An empty series is left as it is. This method only resizes and overwrites
                    // points that already exist; it never seeds an empty series.
                    if (expSeriesScatter == null || expSeriesScatter.getData().isEmpty() == true) {
                        //Do nothing!!!
                    } else {
                        seriesExistLenght = expSeriesScatter.getData().size();

                        try {
                            if (seriesExistLenght > seriesIncomLenght) {
                                // Shrink case: the surplus is dropped from the front. For example,
                                // 5 existing points and 3 incoming removes indices 0 and 1,
                                // leaving 3 points that the loop then overwrites with txC values.
                                expSeriesScatter.getData().remove(0, seriesExistLenght - seriesIncomLenght);
                                for (int i = 0; i < (seriesIncomLenght); i++) {
                                    XYChart.Data<Number, Number> d = expSeriesScatter.getData().get(i);
                                    if (d == null) {

                                    } else {
                                        // A failure on one point is reported together with its x
                                        // and y values, and the loop carries on with the next
                                        // point.
                                        try {
                                            d.setXValue(txC[GblVar.botAxisCol][i]);
                                            d.setYValue(txC[2][i]);
                                        } catch (Exception e) {
                                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Fitted data found. PLz restart Fitting!");
                                            ErrorAndOutMessages.writeToSystemOut("Element at X=" + Double.toString(txC[GblVar.botAxisCol][i]) + "and Y= " + Double.toString(txC[2][i]));
                                        }
                                    }
                                }

                            } else if (seriesExistLenght <= seriesIncomLenght) {
                                // Growth case: for example, 2 existing points and 4 incoming
                                // appends new points for indices 2 and 3. The next loop then
                                // overwrites indices 0 and 1, so the series ends up holding
                                // exactly the incoming values. When the lengths are equal, nothing
                                // is appended and every point is overwritten.
                                for (int i = seriesExistLenght; i < seriesIncomLenght; i++) {
                                    expSeriesScatter.getData().add(new XYChart.Data(txC[GblVar.botAxisCol][i], txC[2][i]));
                                }

                                for (int i = 0; i < (seriesExistLenght); i++) {
                                    expSeriesScatter.getData().get(i).setXValue(txC[GblVar.botAxisCol][i]);
                                    expSeriesScatter.getData().get(i).setYValue(txC[2][i]);
                                }
                            }
                        } catch (Exception e) {
                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Experimental data found. PLz restart Fitting!");
                        }

                    }

                }
            }
        }
    }
//------------------------------------------------    
    /*Use to update the fitting series data of the curve Spline chart
     Input is the full data matrix but the Spline will get only the x,y axis
     */
//------------------------------------------------   

    public static void updateFittingSeriesSplineChart(double [][] txC) {
        int seriesIncomLenght;
        int seriesExistLenght;
        seriesIncomLenght = txC[GblVar.botAxisCol].length;

        if (SampleController.splineChart_st.getData().isEmpty() == true) {
            addDummyValues();
        } else if (SampleController.splineChart_st.getData().isEmpty() == false) {
            ObservableList<XYChart.Series<Number, Number>> aLLobservableSeries = SampleController.splineChart_st.getData();

            if (aLLobservableSeries == null || aLLobservableSeries.isEmpty() == true) {
                addDummyValues();
            } else {
                if (aLLobservableSeries != null || aLLobservableSeries.isEmpty() == false) {
                    // Index 0 holds the fitted series. Rebinding the field keeps it pointing at
                    // the instance the chart draws.
                    fittedSeriesSpline = aLLobservableSeries.get(0);//get the Fitted Series
                    if (fittedSeriesSpline == null || fittedSeriesSpline.getData().isEmpty() == true) {
                        //Do nothing!!!
                    } else {
                        seriesExistLenght = fittedSeriesSpline.getData().size();
                        try {
                            if (seriesExistLenght > seriesIncomLenght) {
                                // Same resize rule as the experimental update: surplus points are
                                // removed from the front before the remaining points are
                                // overwritten.
                                fittedSeriesSpline.getData().remove(0, seriesExistLenght - seriesIncomLenght);

                                for (int i = 0; i < (seriesIncomLenght); i++) {
                                    XYChart.Data<Number, Number> d = fittedSeriesSpline.getData().get(i);
                                    if (d == null) {

                                    } else {
                                        try {
                                            d.setXValue(txC[GblVar.botAxisCol][i]);
                                            d.setYValue(txC[2][i]);
                                        } catch (Exception e) {
                                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Fitted data found. PLz restart Fitting!");
                                            ErrorAndOutMessages.writeToSystemOut("Element at X=" + Double.toString(txC[GblVar.botAxisCol][i]) + "and Y= " + Double.toString(txC[2][i]));
                                        }
                                    }
                                }

                            } else if (seriesExistLenght <= seriesIncomLenght) {
                                // Only the missing tail is appended; the points already there are
                                // kept as the same Data objects and given new values.
                                for (int i = seriesExistLenght; i < seriesIncomLenght; i++) {
                                    fittedSeriesSpline.getData().add(new XYChart.Data(txC[GblVar.botAxisCol][i], txC[2][i]));
                                }

                                for (int i = 0; i < (seriesExistLenght); i++) {
                                    fittedSeriesSpline.getData().get(i).setXValue(txC[GblVar.botAxisCol][i]);
                                    fittedSeriesSpline.getData().get(i).setYValue(txC[2][i]);
                                }
                            }
                        } catch (Exception e) {
                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Experimental data found. PLz restart Fitting!");
                        }

                    }

                }
            }
        }
    }

//------------------------------------------------    
    /*Use to update the simulated series data of the curve Spline chart
     Input is the full data matrix but the Spline will get only the x,y axis
     */
//------------------------------------------------
    public static void updateSimulatedDataGraph(double [][] txC) {
        int seriesIncomLenght;
        int seriesExistLenght;
        seriesIncomLenght = txC[GblVar.botAxisCol].length;

        if (SampleController.splineChart_st.getData().isEmpty() == true) {
            addDummyValues();
        } else if (SampleController.splineChart_st.getData().isEmpty() == false) {

            ObservableList<XYChart.Series<Number, Number>> aLLobservableSeries = SampleController.splineChart_st.getData();

            if (aLLobservableSeries == null || aLLobservableSeries.isEmpty() == true) {
                addDummyValues();
            } else {
                if (aLLobservableSeries != null || aLLobservableSeries.isEmpty() == false) {
                    // Index 1 holds the simulated series, following the add order in
                    // CreateDummySplineChartFigs.
                    SimulatedSeriesSpline = aLLobservableSeries.get(1);//get the Simulated Series
                    if (SimulatedSeriesSpline == null || SimulatedSeriesSpline.getData().isEmpty() == true) {
                        //Do nothing!!!
                    } else {
                        seriesExistLenght = SimulatedSeriesSpline.getData().size();
                        try {
                            if (seriesExistLenght > seriesIncomLenght) {
                                // Leading points are dropped until the series length matches the
                                // incoming row length; the loop below then overwrites what
                                // remains.
                                SimulatedSeriesSpline.getData().remove(0, seriesExistLenght - seriesIncomLenght);
                                for (int i = 0; i < (seriesIncomLenght); i++) {
                                    XYChart.Data<Number, Number> d = SimulatedSeriesSpline.getData().get(i);
                                    if (d == null) {

                                    } else {
                                        try {
                                            d.setXValue(txC[GblVar.botAxisCol][i]);
                                            d.setYValue(txC[2][i]);
                                        } catch (Exception e) {
                                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Fitted data found. PLz restart Fitting!");
                                            ErrorAndOutMessages.writeToSystemOut("Element at X=" + Double.toString(txC[GblVar.botAxisCol][i]) + "and Y= " + Double.toString(txC[2][i]));

                                        }
                                    }
                                }

                            } else if (seriesExistLenght <= seriesIncomLenght) {
                                // New points are added for the indices beyond the current size,
                                // and then the existing points are overwritten with the incoming
                                // values.
                                for (int i = seriesExistLenght; i < seriesIncomLenght; i++) {
                                    SimulatedSeriesSpline.getData().add(new XYChart.Data(txC[GblVar.botAxisCol][i], txC[2][i]));
                                }

                                for (int i = 0; i < (seriesExistLenght); i++) {
                                    SimulatedSeriesSpline.getData().get(i).setXValue(txC[GblVar.botAxisCol][i]);
                                    SimulatedSeriesSpline.getData().get(i).setYValue(txC[2][i]);
                                }
                            }
                        } catch (Exception e) {
                            ErrorAndOutMessages.writeToSystemOut("Error Found when trying to graph the updated Experimental data found. PLz restart Fitting!");
                        }

                    }

                }
            }
        }
    }
//------------------------------------------------    
    /*Dummy Initialization of emty series to fill the list of series
     when there is no alternative source of information.
     
     */
//------------------------------------------------

    private static void addDummyValues() {
        // Builds an unnamed series of three points: (0,0), (1,1) and (2,2). The update methods
        // call this only when the chart's list is empty, so the series lands at index 0.
        XYChart.Series<Number, Number> series = new XYChart.Series<>();
        series.getData().addAll(new XYChart.Data<>(0, 0),
                new XYChart.Data<>(1, 1),
                new XYChart.Data<>(2, 2));
        SampleController.splineChart_st.getData().add(series);
    }

//------------------------------------------------------------------------------
    /*Remove from the drawing canvas the series at the given index
     */
//------------------------------------------------------------------------------
    public static boolean removeSeriesFromSplineChart(int i) {
        // Returns true both when a series was removed and when the list was already empty and
        // nothing happened. Returns false only when the removal throws, for example for an index
        // outside the list.
        try {
            if (SampleController.splineChart_st.getData() == null || SampleController.splineChart_st.getData().isEmpty() == true) {
            } else {
                // Animation is switched off around the removal so the series disappears at once,
                // then switched back on.
                SampleController.splineChart_st.setAnimated(false);

                // Removing a series shifts every later series down one index. That changes the
                // fitted, simulated and experimental positions that the update methods read by
                // index.
                SampleController.splineChart_st.getData().remove(i);

                SampleController.splineChart_st.setAnimated(true);

            }
            return true;

        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to Remove  series from Spline Chart");
            return false;
        }
    }

//------------------------------------------------------------------------------
    /*Hide a series by shrinking it to two points at negative coordinates
     */
//------------------------------------------------------------------------------
    public static void hideSplineSeries(int i) {

        // Animation stays off while points are cut and moved, so the changes apply at once; it is
        // switched back on at the end.
        SampleController.splineChart_st.setAnimated(false);
        XYChart.Series<Number, Number> s;
        int seriesExistLenght;
        int serienceDiffence;
        if (SampleController.splineChart_st.getData().isEmpty() == true) {

        } else if (SampleController.splineChart_st.getData().isEmpty() == false) {
            ObservableList<XYChart.Series<Number, Number>> obsXYChartSeries = SampleController.splineChart_st.getData();
            if (obsXYChartSeries == null || obsXYChartSeries.isEmpty() == true) {

            } else {
                // i must be a valid index into the chart's series list, because it is used without
                // a bounds check.
                s = obsXYChartSeries.get(i);//get the series 
                if (s == null || s.getData().isEmpty() == true) {
                    //Do nothing!!!
                } else {
                    seriesExistLenght = s.getData().size();

                    if (seriesExistLenght > 2) {
                        // Keeps only the last two points; for example, 6 points removes indices 0
                        // to 3.
                        s.getData().remove(0, seriesExistLenght - 2);
                    } else if (seriesExistLenght < 2) {
                        // Empty series are skipped above, so this branch runs only for a single
                        // point and adds one point at (-1,-1).
                        serienceDiffence = 2 - seriesExistLenght;
                        for (int ii = 0; ii < serienceDiffence; ii++) {

                            s.getData().add(new XYChart.Data(-1 - ii, -1 - ii));

                        }
                    }
                    // The series always keeps two points, so a later update can grow it back from
                    // two points.
                    int dataPoints = 2;
                    //move the remaining points out of the visible area
                    for (int ii = 0; ii < dataPoints; ii++) {
                        // Sets point 0 to (-1,-1) and point 1 to (-2,-2).
                        // setBoundariesAndAxisFormatSplineChart sets the left axis lower bound to
                        // 0, so both y values lie below the plotted range.
                        XYChart.Data<Number, Number> d = s.getData().get(ii);
                        if (d == null) {

                        } else {
                            try {

                                d.setXValue(-1 - ii);
                                d.setYValue(-1 - ii);

                            } catch (Exception e) {

                                ErrorAndOutMessages.writeToSystemOut("Error Found when trying to hide series");
                                ErrorAndOutMessages.writeToSystemOut("Error Found: " + e.toString());
                            }
                        }
                    }
                }
            }
        }

        SampleController.splineChart_st.setAnimated(true);

    }

//------------------------------------------------
    /*Use to start CurveChart Graph with some default Empty series , names
     and axis
     */
//------------------------------------------------
    public static void CreateDummySplineChartFigs() {

        // Both axes start out from 0 to 4 with a tick every 1.0 (4.0 / 4). They are new objects on
        // each call and replace the axes SampleController held before.
        double maxAxisLimit = 4.0;// set the intial dimentions
        SampleController.splineBotAxis = new NumberAxis(0, maxAxisLimit, maxAxisLimit / 4);
        SampleController.splineLeftAxis = new NumberAxis(0, maxAxisLimit, maxAxisLimit / 4);

        // The chart is built on the new axes, so the axis fields and the chart belong together and
        // are recreated together.
        SampleController.splineChart_st = new CurveFittedAreaChart(SampleController.splineBotAxis, SampleController.splineLeftAxis);

        try {
            // Create an display properties
            SampleController.splineChart_st.setLegendVisible(true);
            SampleController.splineChart_st.setHorizontalGridLinesVisible(true);
            SampleController.splineChart_st.setVerticalGridLinesVisible(true);
            SampleController.splineChart_st.setAlternativeColumnFillVisible(true);
            SampleController.splineChart_st.setAlternativeRowFillVisible(true);
            // The placeholder points only fill the chart until real data arrives. Their count does
            // not matter, because the update methods resize each series to the incoming data.
            fittedSeriesSpline = new XYChart.Series<>();
            fittedSeriesSpline.getData().addAll(new XYChart.Data<>(0.5, 1),
                    new XYChart.Data<>(2, 0.5),
                    new XYChart.Data<>(1.5, 1.5),
                    new XYChart.Data<>(1, 0.5),
                    new XYChart.Data<>(0.5, 1));

            fittedSeriesSpline.setName("Fitted    ");

            // The add order fixes indices 0, 1 and 2, which the update methods use to read the
            // fitted, simulated and experimental series.
            SampleController.splineChart_st.getData().add(fittedSeriesSpline);

            SimulatedSeriesSpline = new XYChart.Series<>();
            SimulatedSeriesSpline.getData().addAll(new XYChart.Data<>(2.5, 2.5),
                    new XYChart.Data<>(3, 3),
                    new XYChart.Data<>(3.5, 2.5));

            SimulatedSeriesSpline.setName("Simulated");

            SampleController.splineChart_st.getData().add(SimulatedSeriesSpline);

            // expSeriesScatter is not recreated, so these points are added to whatever the static
            // instance already holds.
            expSeriesScatter.getData().addAll(new XYChart.Data<>(1.55, 1.3),
                    new XYChart.Data<>(0.9, 0.7),
                    new XYChart.Data<>(2.5, 2.5),
                    new XYChart.Data<>(3, 3),
                    new XYChart.Data<>(3.5, 2.5));

            expSeriesScatter.setName("Experimental");

            SampleController.splineChart_st.getData().add(expSeriesScatter);
            // Puts the chart into the scene graph under myStackPane_st.
            SampleController.myStackPane_st.getChildren().add(SampleController.splineChart_st);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to create an initial graph");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());

            // Fallback: each series gets a single (0,0) point and its name, and all three are
            // added to the chart in the same order as above.
            fittedSeriesSpline.getData().addAll(new XYChart.Data<>(0, 0));
            SampleController.splineChart_st.getData().add(fittedSeriesSpline);
            SimulatedSeriesSpline.getData().addAll(new XYChart.Data<>(0, 0));
            SampleController.splineChart_st.getData().add(SimulatedSeriesSpline);
            expSeriesScatter.getData().addAll(new XYChart.Data<>(0, 0));
            SampleController.splineChart_st.getData().add(expSeriesScatter);
            fittedSeriesSpline.setName("Fitted    ");
            SimulatedSeriesSpline.setName("Simulated");
            expSeriesScatter.setName("Experimental");

        }

    }
//------------------------------------------------
    /*Use to set the limits of the CurveChart Graph and axis
     * 
     * Setting the maximum and minimum values on the chart
     */
//------------------------------------------------

    public static void setBoundariesAndAxisFormatSplineChart(double[][] txc) {
        // set boundaries

        double botAxisMax = 0, leftAxisMax = 0;

        try {

            int colNum;
            // A GrapthTypeCAxisNum of 1 selects row 1 for the x range; 0 and any other value
            // select row 0.
            if (GblVar.GrapthTypeCAxisNum == 0) {
                colNum = 0;
            } else if (GblVar.GrapthTypeCAxisNum == 1) {
                colNum = 1;
            } else {
                colNum = 0;
            }
            //Finds max X value in the data matrix
            double tmpmax = 0, tickMarkGap = 0;
            // The scan starts from 0, so the maximum is never below 0, and all-negative data gives
            // 0. The loop bound is txc[0].length, so rows colNum and 2 must be at least that long.
            for (int i = 0; i < txc[0].length; i++) {
                if (tmpmax <= txc[colNum][i]) {
                    tmpmax = txc[colNum][i];
                }
            }
            botAxisMax = tmpmax;

            // Adds a 5% margin on both sides of the bottom axis. For example, a maximum of 100
            // gives a range of -5 to 105 with a tick of 100/6, about 16.7.
            SampleController.splineBotAxis.setLowerBound(-0.05 * botAxisMax);
            SampleController.splineBotAxis.setUpperBound(botAxisMax * 1.05);
            SampleController.splineBotAxis.tickUnitProperty().set(botAxisMax / 6);

            //Finds max Y value in the data matrix
            tmpmax = 0;
            for (int i = 0; i < txc[0].length; i++) {
                if (tmpmax <= txc[2][i]) {
                    tmpmax = txc[2][i];
                }
            }
            leftAxisMax = tmpmax;

            // The tick is 1.2 * max / 5, rounded to five significant digits by formatting with
            // %6.4e and parsing the text back. For example, a maximum of 10 gives a tick of 2.4.
            tickMarkGap = ParseToDouble.parse(String.format("%6.4e", 1.2 * leftAxisMax / 5));

            SampleController.splineLeftAxis.setLowerBound(0);
            // The upper bound is five ticks, which is about 1.2 * max. A maximum of 10 gives an
            // upper bound of 12, leaving headroom above the highest point, while the lower bound
            // stays at 0.
            leftAxisMax = ParseToDouble.parse(String.format("%6.6e", 5 * tickMarkGap));
            SampleController.splineLeftAxis.setUpperBound(leftAxisMax);
            SampleController.splineLeftAxis.tickUnitProperty().set(tickMarkGap);
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Failed to properly set limits of the Chart Axis");
            ErrorAndOutMessages.writeToSystemOut("Error found: " + e.toString());

            // On any failure, both axes fall back to a range of 0 to 101, with a tick of 100/6 on
            // the bottom axis and 20 on the left axis.
            SampleController.splineBotAxis.setUpperBound(101);
            SampleController.splineBotAxis.setLowerBound(0);
            SampleController.splineBotAxis.tickUnitProperty().set(100.0 / 6);

            SampleController.splineLeftAxis.setUpperBound(101);
            SampleController.splineLeftAxis.setLowerBound(0);
            SampleController.splineLeftAxis.tickUnitProperty().set(20);

        }

    }

//------------------------------------------------    
    /*Creates the initial spline chart and sets the axis labels
     */
//------------------------------------------------  
    public static void formLoadSplineChartFormat() {

        // This call must come first because it creates new axis objects; labels set before it
        // would go on axes that are no longer shown.
        Graph.CreateDummySplineChartFigs();

        SampleController.splineBotAxis.labelProperty().setValue("T (Times)");
        SampleController.splineLeftAxis.labelProperty().setValue("C (Concetration)");
    }

}
