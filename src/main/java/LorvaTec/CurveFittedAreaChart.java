package LorvaTec;

import renridex.ErrorAndOutMessages;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.chart.AreaChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.shape.CubicCurveTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;

import misc.GblVar;

/**
 * An AreaChart whose series lines and fills can be drawn as cubic curves instead of straight
 * segments.
 */
public class CurveFittedAreaChart extends AreaChart<Number, Number> {

    public CurveFittedAreaChart(NumberAxis xAxis, NumberAxis yAxis) {
        super(xAxis, yAxis);
    }

//------------------------------------------------
    /*Lays the series out with straight lines and, if the curve type is 1 (bezier),
     redraws each series of 3 to MaXPointsSplineCanHave points as a smooth curve
     */
//------------------------------------------------
    @Override
    protected void layoutPlotChildren() {
        // The parent layout rebuilds the straight paths first. Smoothing then replaces them on
        // every layout pass.
        super.layoutPlotChildren();
        if (GblVar.curveType == 1) {
            for (XYChart.Series<Number, Number> series : getData()) {
                // A series with fewer than 3 points or more than MaXPointsSplineCanHave points
                // stays straight.
                if (series.getData().size() > 2 && series.getData().size() <= GblVar.MaXPointsSplineCanHave) {
                    // The series node is a Group holding the fill path at index 0 and the line
                    // path at index 1.
                    ObservableList<Node> paths = ((Group) series.getNode()).getChildren();
                    smooth((Path) paths.get(1), (Path) paths.get(0));
                }
            }
        }
    }

//------------------------------------------------
    /*Replaces the straight segments of the line and of the area fill by cubic
     curves through the same points. The control points follow the direction
     of the neighbouring points, scaled by GblVar.smoothingRatio
     */
//------------------------------------------------
    private static void smooth(Path linePath, Path fillPath) {
        try {
            ObservableList<PathElement> lineElements = linePath.getElements();
            ObservableList<PathElement> fillElements = fillPath.getElements();
            List<Point> p = new ArrayList<>();
            for (PathElement element : lineElements) {
                if (element instanceof LineTo) {
                    p.add(new Point(((LineTo) element).getX(), ((LineTo) element).getY()));
                }
            }
            int n = p.size();
            double r = GblVar.smoothingRatio;
            List<PathElement> curves = new ArrayList<>();
            for (int i = 0; i < n - 1; i++) {
                Point before = p.get(Math.max(i - 1, 0));
                // At the ends, the missing neighbour is the end point itself. With r = 0.2 and
                // points (0,0), (10,10), (20,0), the first curve gets control points (2,2) and
                // (6,10).
                Point after = p.get(Math.min(i + 2, n - 1));
                curves.add(new CubicCurveTo(
                        p.get(i).X + r * (p.get(i + 1).X - before.X), p.get(i).Y + r * (p.get(i + 1).Y - before.Y),
                        p.get(i + 1).X - r * (after.X - p.get(i).X), p.get(i + 1).Y - r * (after.Y - p.get(i).Y),
                        p.get(i + 1).X, p.get(i + 1).Y));
            }
            //fill: move to the base line, up to the first point, the curves, down to the base line, close
            List<PathElement> fill = new ArrayList<>();
            fill.add(fillElements.get(0));
            fill.add(new LineTo(p.get(0).X, p.get(0).Y));
            fill.addAll(curves);
            // The last two elements of the original fill are reused unchanged.
            fill.addAll(fillElements.subList(fillElements.size() - 2, fillElements.size()));
            // The MoveTo is added only after the fill has copied the curves, so the fill gets no
            // MoveTo in its middle.
            curves.add(0, new MoveTo(p.get(0).X, p.get(0).Y));
            lineElements.setAll(curves);
            fillElements.setAll(fill);
        } catch (Exception e) {
            // An empty path makes p.get(0) throw. The failure is flagged and logged, not rethrown.
            GblVar.errorFoundInSmoothing = true;
            ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to smooth the curves of the graph. Straight lines are drawn instead.");
            ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
        }
    }

}
