package misc;

/**
 * GLOBAL VARIABLES: PLAIN TEXT SYMBOLS OF THE FITTED PARAMETERS (PEST OUTPUT TABLE)
 * no '$' or '\' : they are used as replacement strings of replaceFirst
 */
public class GblVar5 {

    public static String simpleStringSymbol_Dx = "Dx";
    public static String simpleStringSymbol_r1 = "r1";
    public static String simpleStringSymbol_r2 = "r2";
    public static String simpleStringSymbol_kirr = "kirr";
    public static String simpleStringSymbol_U = "U";
    public static String simpleStringSymbol_tp = "tp";
    public static String simpleStringSymbol_th = "\u03b8";
    public static String simpleStringSymbol_lasterisc = "\u03bb*";
    public static String simpleStringSymbol_Co = "Co";
    public static String simpleStringSymbol_A = "A";
    public static String simpleStringSymbol_Min = "Mo";
    public static String simpleStringSymbol_Ueff = "Ueff";
    public static String simpleStringSymbol_L = "\u03bb";
    public static String simpleStringSymbol_k1 = "k1";
    public static String simpleStringSymbol_k2 = "k2";
    public static String simpleStringSymbol_n = "n";
    public static String simpleStringSymbol_rb = "\u03c1b";
    public static String simpleStringSymbol_a = "a";
    public static String simpleStringSymbol_a1 = "a1";
    public static String simpleStringSymbol_a2 = "a2";
    public static String simpleStringSymbol_Qo = "Qo";
    public static String simpleStringSymbol_k = "k";
    public static String simpleStringSymbol_cg = "cg";
    public static String simpleStringSymbol_kp2 = "kp2";
    public static String simpleStringSymbol_Ceqa = "Ceqa";
    public static String simpleStringSymbol_a_greek = "\u03b1";
    public static String simpleStringSymbol_NaN = "NaN";
}
