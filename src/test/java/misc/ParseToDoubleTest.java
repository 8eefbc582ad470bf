/*
 * Checks the parser's rules: a decimal comma and surrounding spaces are accepted, and the nan
 * placeholder parses to NaN, yet only isFloatOrNan counts it as valid.
 */
package misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParseToDoubleTest {

    @Test
    void decimalCommaIsReadAndTheNanPlaceholderIsNaNButNoNumber() {
        // Set explicitly because the placeholder is a shared global the assertions depend on.
        GblVar.nanString = "nan";
        // 1,2340e-03 is read as 1.2340e-03, that is 0.001234.
        assertEquals(1.234e-3, ParseToDouble.parse("1,2340e-03"), 1e-12);
        assertTrue(ParseToDouble.isFloat(" 2.5 "));
        assertTrue(Double.isNaN(ParseToDouble.parse(" nan ")));
        assertFalse(ParseToDouble.isFloat("nan"));
        assertFalse(ParseToDouble.isFloat(""));
        assertFalse(ParseToDouble.isFloat("abc"));
        assertTrue(ParseToDouble.isFloatOrNan("nan"));
        assertFalse(ParseToDouble.isFloatOrNan(null));
    }
}
