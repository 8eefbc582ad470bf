package misc;

/**
 * GLOBAL VARIABLES: SYMBOLS (HTML FOR THE WEBVIEWS), LABELS AND COLUMN TITLES
 */
public class GblVar3 {

    private static final String B = "<body style='font-size: 15px;text-align:center;'>", E = "</body>";

    //======FITTED PARAMETER SYMBOLS======
    public static String webEngineContent_Dx = B + "D<sub>x</sub>" + E;
    public static String webEngineContent_r1 = B + "r<sub>1</sub>" + E;
    public static String webEngineContent_r2 = B + "r<sub>2</sub>" + E;
    public static String webEngineContent_kirr = B + "k<sub>irr</sub>" + E;
    public static String webEngineContent_U = B + "U" + E;
    public static String webEngineContent_tp = B + "t<sub>p</sub>" + E;
    public static String webEngineContent_th = B + "\u03b8" + E;
    public static String webEngineContent_lasterisc = "<body style='font-size: 15px;text-align:right;'>\u03bb<sup>*</sup></body>";
    public static String webEngineContent_Co = B + "C<sub>o</sub>" + E;
    public static String webEngineContent_A = B + "A" + E;
    public static String webEngineContent_Min = B + "M<sub>o</sub>" + E;
    public static String webEngineContent_Ueff = B + "U<sub>eff</sub>" + E;
    public static String webEngineContent_L = B + "\u03bb" + E;
    public static String webEngineContent_k1 = B + "k<sub>1</sub>" + E;
    public static String webEngineContent_k2 = B + "k<sub>2</sub>" + E;
    public static String webEngineContent_n = B + "n" + E;
    public static String webEngineContent_rb = B + "\u03c1<sub>b</sub>" + E;
    public static String webEngineContent_a = B + "a" + E;
    public static String webEngineContent_a1 = B + "a<sub>1</sub>" + E;
    public static String webEngineContent_a2 = B + "a<sub>2</sub>" + E;
    public static String webEngineContent_Qo = B + "Q<sub>o</sub>" + E;
    public static String webEngineContent_k = B + "k" + E;
    public static String webEngineContent_cg = B + "c<sub>g</sub>" + E;
    public static String webEngineContent_kp2 = B + "k<sub>p2</sub>" + E;
    public static String webEngineContent_Ceqa = B + "C<sub>eq,a</sub>" + E;
    public static String webEngineContent_a_greek = B + "\u03b1" + E;
    public static String webEngineContent_NaN = B + "NaN" + E;

    //======GRAVITY WINDOW SYMBOLS======
    public static String gwebEngineContent_Fs = B + "f<sub>s</sub>" + E;
    public static String gwebEngineContent_rp = B + "\u03c1<sub>p</sub>" + E;
    public static String gwebEngineContent_rw = B + "\u03c1<sub>w</sub>" + E;
    public static String gwebEngineContent_dp = B + "d<sub>p</sub>" + E;
    public static String gwebEngineContent_mw = B + "\u03bc<sub>w</sub>" + E;
    public static String gwebEngineContent_g = B + "g" + E;
    public static String gwebEngineContent_bAngle = B + "\u03b2" + E;
    public static String gwebEngineContent_T = B + "T" + E;
    public static String gwebEngineContent_b = B + "b" + E;
    public static String gwebEngineContent_e = B + "\u03b5" + E;
    public static String gwebEngineContent_Area = B + "A" + E;
    public static String gwebEngineContent_Q = B + "Q" + E;
    public static String gwebEngineContent_Unormal = B + "U" + E;
    public static String gwebEngineContent_Us = B + "U<sub>s</sub>" + E;
    public static String gwebEngineContent_Ueff = B + "U<sub>eff</sub>" + E;
    public static String gwebEngineContent_th = B + "\u03b8" + E;

    //======STATISTICS WINDOW LABELS======
    public static String labelText_Dx = "Dispersion coefficient";
    public static String labelText_U = "Interstitial velocity";
    public static String labelText_tp = "Pulse duration";
    public static String labelText_Area = "Cross-sectional area";
    public static String labelText_th = "Porosity";
    public static String labelText_Co = "Source concentration";
    public static String labelText_Min = "Injected mass";

    //======RESULTS TABLE COLUMN TITLES======
    public static String columnName_X = "X";
    public static String columnName_Csol = "Csol";
    public static String columnName_Cadso = "Cads^o";
    public static String columnResutName_CsolExp = "Csol Exp.";
    public static String columnResutName_CsolFit = "Csol Fit.";
    public static String columnResutName_CsolSim = "Csol Sim.";
    public static String columnResutName_CadsExp = "Cads Exp.";
    public static String columnResutName_CadsFit = "Cads Fit.";
    public static String columnTopHeader_TimeT = "Time T";
    public static String columnTopHeader_C = "C";
}
