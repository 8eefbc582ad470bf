package misc;

/**
 * PARSE THE NUMBERS TYPED OR READ AS TEXT (a decimal comma is taken as a point)
 */
public class ParseToDouble {

    //======TEXT TO DOUBLE (the nan placeholder gives NaN)======
    public static double parse(String str) {
        if (str.trim().equalsIgnoreCase(GblVar.nanString)) {
            return Double.NaN;
        }
        return Double.parseDouble(str.trim().replace(',', '.'));
    }

    //======IS IT A NUMBER (the nan placeholder is not)======
    public static boolean isFloat(String str) {
        if (str == null || str.trim().isEmpty() || str.trim().equalsIgnoreCase(GblVar.nanString)) {
            return false;
        }
        try {
            return !Double.isNaN(parse(str));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //======IS IT A NUMBER OR THE nan PLACEHOLDER======
    public static boolean isFloatOrNan(String str) {
        return isFloat(str) || (str != null && str.trim().equalsIgnoreCase(GblVar.nanString));
    }
}
