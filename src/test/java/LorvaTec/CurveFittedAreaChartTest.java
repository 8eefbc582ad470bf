/*
 * Checks the path elements the Graph tab's chart builds for each series under the two curve types
 * and a point limit. The chart is put in a Scene so CSS and layout can run. Each layOut redraws it
 * with the current GblVar options, and segments reads the class names of one path's elements. The
 * two options are saved first and restored in finally, whatever the result.
 */
package LorvaTec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Path;

import org.junit.jupiter.api.Test;

import misc.GblVar;
import renridex.FxTestSupport;
import renridex.SampleController;

/**
 * The Graph tab's chart draws its series as Bezier curves or straight lines as the system options say.
 */
class CurveFittedAreaChartTest {

    @Test
    void seriesAreCurvedUpToThePointLimitAndStraightWithLineCurveType() throws Exception {
        int savedCurveType = GblVar.curveType;
        int savedLimit = GblVar.MaXPointsSplineCanHave;
        try {
            List<List<String>> drawn = FxTestSupport.call(() -> {
                SampleController.myStackPane_st = new StackPane();
                Graph.CreateDummySplineChartFigs(); // series 0 fitted: 5 points, series 1 simulated: 3 points
                new Scene(SampleController.myStackPane_st, 400, 300);
                // With curveType 1 and a limit of 4, the five-point series is drawn straight:
                // MoveTo and five LineTo. The three-point series gets two CubicCurveTo, one per
                // pair of points.
                GblVar.curveType = 1;
                GblVar.MaXPointsSplineCanHave = 4;
                layOut();
                List<List<String>> paths = new ArrayList<>(List.of(segments(0, 1), segments(1, 1), segments(1, 0)));
                // With curveType 0, the three-point series is straight too: MoveTo and three
                // LineTo.
                GblVar.curveType = 0;
                layOut();
                paths.add(segments(1, 1));
                return paths;
            });
            assertEquals(List.of("MoveTo", "LineTo", "LineTo", "LineTo", "LineTo", "LineTo"), drawn.get(0));
            assertEquals(List.of("MoveTo", "CubicCurveTo", "CubicCurveTo"), drawn.get(1));
            // The fill path of series 1 wraps the same two curves with a LineTo before and after
            // them and closes with ClosePath.
            assertEquals(List.of("MoveTo", "LineTo", "CubicCurveTo", "CubicCurveTo", "LineTo", "ClosePath"), drawn.get(2));
            assertEquals(List.of("MoveTo", "LineTo", "LineTo", "LineTo"), drawn.get(3));
        } finally {
            GblVar.curveType = savedCurveType;
            GblVar.MaXPointsSplineCanHave = savedLimit;
        }
    }

    private static void layOut() {
        SampleController.splineChart_st.requestLayout();
        SampleController.myStackPane_st.applyCss();
        SampleController.myStackPane_st.layout();
    }

    // path 0 is the area fill, path 1 the line
    private static List<String> segments(int series, int path) {
        // Each series node is a Group whose child 0 is the area fill and child 1 the line.
        Group group = (Group) SampleController.splineChart_st.getData().get(series).getNode();
        return ((Path) group.getChildren().get(path)).getElements().stream()
                .map(e -> e.getClass().getSimpleName()).collect(Collectors.toList());
    }
}
