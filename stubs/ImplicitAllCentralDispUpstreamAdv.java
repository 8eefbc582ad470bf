/*
 * STAND-IN for the simulation model "implicit_all_central_disp_upstream_adv" (.exe on Windows, ...advM on macOS,
 * ...advL on Linux), the outside program RenriDex starts for a simple simulation (DraleTo/Simple_Process) and that
 * PEST or a PEST slave starts for every model run of a fit. The original cannot be had; this replacement computes the
 * same kind of curves from the same input. Started by the launcher stubs/implicit_all_central_disp_upstream_advL,
 * without arguments, in its working folder.
 *
 * Reads input.txt in the working folder: line 1 SimMode, lines 2-10 the nine parameter slots (first token), line 14
 * the Total_Runs file (relative to the working folder or absolute), line 15 "ERRREL ERRABS LIMIT delay", from line 17
 * one row a point, of which only the first two tokens (t and x) are read.
 * Writes print.txt (three header lines, then "t x C" for each input row in input order, no newline after the last
 * row; it is also the file the PEST instruction file reads), appends one ***New Simulation*** block to the Total_Runs
 * file in one write (the layout FenleRex/ReadTotalRunsFileAndGraph reads), and prints progress 0..100 on stdout.
 *
 * Equations per SimMode (parameters in slot order; S = (rho/theta) C*, the attached particles per pore volume):
 *  0-7 colloids, 8-11 viruses; in 2, 3, 6, 7, 10, 11 the U slot holds the Ueff the GUI computed with gravity.
 *     slots: Dx, r1, r2, kirr (lambda for viruses), U, A (even) or tp (odd), theta, lambda*, Mo (even) or Co (odd)
 *       dC/dt = Dx d2C/dx2 - U dC/dx - (kirr + r1) C + r2 S
 *       dS/dt = r1 C - (r2 + lambda*) S                     C = S = 0 at t = 0, U > 0, column 0 < x < L
 *     even modes: instantaneous injection, mass Mo / (A theta) per unit pore area put at the inlet at t = 0;
 *     odd modes: pulse, inlet flux U C - Dx dC/dx = U Co for 0 < t <= tp and 0 afterwards; outlet dC/dx = 0.
 *     Backward Euler in time on a grid of cells, central differences for dispersion, upstream differences for
 *     advection; C(t, x) interpolated between cell centres. Modes 0-3 and 4-7 use the same equations.
 *  12-16 kinetic adsorption: q = Cads(t), q(0) = 0, driven by Csol = the x column (linear between rows):
 *     12 linear driving force  k1, k2, theta, rho_b      dq/dt = k1 (theta / rho_b) Csol - k2 q
 *     13 Freundlich            k1, k2, n, theta, rho_b   dq/dt = k1 (theta / rho_b) Csol^n - k2 q
 *     14 Elovich type          a, a1, a2                 dq/dt = a Csol exp(-a1 q) - a2 q
 *     15 Langmuir              Qo, k1, k2                dq/dt = k1 Csol (Qo - q) - k2 q
 *     16 pseudo-first order    k, cg                     dq/dt = k (cg Csol - q)
 *  17-18 kinetic adsorption against time (x not used):
 *     17 Elovich               a, a1                     q = ln(1 + a a1 t) / a1
 *     18 pseudo-second order   kp2, Ceqa                 q = kp2 Ceqa^2 t / (1 + kp2 Ceqa t)
 *  19-21 isotherms, the t column holds Csol (x not used):
 *     19 linear k: q = k Csol;  20 Freundlich k, a: q = k Csol^a;  21 Langmuir Qo, a1: q = Qo a1 Csol / (1 + a1 Csol)
 *  22-23 decay against time (x not used):
 *     22 first order           Co, lambda                C = Co exp(-lambda t)
 *     23 to a residual part    Co, lambda, alpha         C = Co (alpha + (1 - alpha) exp(-lambda t))
 * Accuracy line: LIMIT is the least number of cells and of time steps (transport) or of RK4 steps (12-16); ERRREL,
 * ERRABS and the delay number are not needed. Transport grids are refined further (up to 5000 cells and steps) until
 * U dz/2 and U^2 dt/2, the numerical dispersion of upstream differences and backward Euler, are each below Dx/20, and
 * the dispersion used in the central differences is Dx minus that numerical dispersion.
 */
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class ImplicitAllCentralDispUpstreamAdv {

    static int limit;
    static double columnLength = 0;
    static int lastProgress = -1;

    public static void main(String[] args) throws Exception {
        long start = System.nanoTime();
        progress(0);
        List<String> in = Files.readAllLines(Paths.get("input.txt"), Charset.defaultCharset());
        int mode = (int) Math.round(num(in.get(0)));
        double[] p = new double[9];
        for (int i = 0; i < 9; i++) {
            p[i] = num(in.get(i + 1));
        }
        limit = (int) Math.min(Math.max(num(in.get(14).trim().split("\\s+")[2]), 10), 20000);
        List<String[]> rows = new ArrayList<>();
        for (String line : in.subList(16, in.size())) {
            if (!line.isBlank()) {
                rows.add(line.trim().split("\\s+"));
            }
        }
        int n = rows.size();
        double[] t = new double[n], x = new double[n];
        for (int i = 0; i < n; i++) {
            t[i] = num(rows.get(i)[0]);
            x[i] = num(rows.get(i)[1]);
        }

        double[] c = new double[n];
        if (mode <= 11) {
            c = transport(mode, p, t, x);
        } else if (mode <= 16) {
            c = kinetic(mode, p, t, x);
        } else {
            for (int i = 0; i < n; i++) {
                c[i] = closedForm(mode, p, t[i]);
            }
        }

        String nl = System.lineSeparator();
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < n; i++) {
            data.append(rows.get(i)[0]).append("   ").append(rows.get(i)[1]).append("   ")
                    .append(String.format(Locale.ROOT, "%.10E", c[i])).append(i < n - 1 ? nl : "");
        }
        Files.writeString(Paths.get("print.txt"), "Stand-in model implicit_all_central_disp_upstream_adv, SimMode " + mode + nl
                + "NbData " + n + nl + "t   x   C" + nl + data, Charset.defaultCharset());

        String[] slot = {"dcx", "r1", "r2", "kirr", "u", "tp", "th", "l2", "c0"};
        StringBuilder block = new StringBuilder("***New Simulation***" + nl + n + nl + (System.nanoTime() - start) / 1e9 + nl
                + "Total simulation time [s] above, column length below (0 for the adsorption and decay models)" + nl + columnLength + nl);
        for (int i = 0; i < 9; i++) {
            block.append("Slot ").append(i + 1).append(" (").append(slot[i]).append(") =").append(nl).append(p[i]).append(nl);
        }
        block.append("Simulated values, SimMode ").append(mode).append(nl).append("NbData rows follow").append(nl)
                .append("Columns: t, x, C").append(nl).append("(as in print.txt)").append(nl).append("t   x   C").append(nl)
                .append(data).append(nl);
        Path totalRuns = Paths.get(in.get(13).trim());
        Files.createDirectories(totalRuns.toAbsolutePath().getParent()); // a slave folder may not have it
        Files.writeString(totalRuns, block, Charset.defaultCharset(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        progress(100);
    }

    //======FIRST NUMBER OF A LINE OR TOKEN======
    static double num(String s) {
        return Double.parseDouble(s.trim().split("\\s+")[0].replace(',', '.'));
    }

    //======PROGRESS 0, 10, ..., 100 ON STDOUT======
    static void progress(double percent) {
        int p = (int) percent / 10 * 10;
        if (p > lastProgress) {
            System.out.println(p);
            lastProgress = p;
        }
    }

    //======TRANSPORT 0-11: IMPLICIT ADVECTION-DISPERSION WITH ATTACHMENT/DETACHMENT======
    static double[] transport(int mode, double[] p, double[] t, double[] x) {
        double disp = p[0], r1 = p[1], r2 = p[2], k = p[3], u = p[4], tpOrA = p[5], th = p[6], ls = p[7], coOrMo = p[8];
        boolean pulse = mode % 2 == 1;
        double tMax = 0, xMax = 0;
        for (int i = 0; i < t.length; i++) {
            tMax = Math.max(tMax, t[i]);
            xMax = Math.max(xMax, x[i]);
        }
        columnLength = 1.1 * xMax + 6 * Math.sqrt(disp * tMax) + 1e-9;
        int cells = (int) Math.min(Math.max(limit, 10 * columnLength * u / disp), Math.max(limit, 5000));
        double h0 = tMax / Math.min(Math.max(limit, 10 * tMax * u * u / disp), Math.max(limit, 5000));
        double dz = columnLength / cells;
        double[] c = new double[cells], s = new double[cells], cp = new double[cells], dp = new double[cells];
        if (!pulse) {
            c[0] = coOrMo / (tpOrA * th) / dz;
        }
        // march from stop to stop: every row time, and tp where the pulse ends
        TreeSet<Double> stops = new TreeSet<>();
        for (double ti : t) {
            if (ti > 0) {
                stops.add(ti);
            }
        }
        if (pulse && tpOrA > 0 && tpOrA < tMax) {
            stops.add(tpOrA);
        }
        double[] out = new double[t.length];
        double now = 0;
        for (double stop : stops) {
            int steps = (int) Math.ceil((stop - now) / h0 - 1e-9);
            double h = (stop - now) / steps;
            for (int j = 0; j < steps; j++) {
                double cin = pulse && now + (j + 0.5) * h < tpOrA ? coOrMo : 0;
                // backward Euler: S_new = keep (S + h r1 C_new) put into the C equation gives one tridiagonal system
                double a = h * Math.max(disp - u * dz / 2 - u * u * h / 2, 0) / (dz * dz), b = h * u / dz, keep = 1 / (1 + h * (r2 + ls));
                double react = h * (k + r1 - r2 * h * r1 * keep);
                for (int i = 0; i < cells; i++) {
                    double lo = i > 0 ? -(a + b) : 0, up = i < cells - 1 ? -a : 0;
                    double di = 1 + b + (i > 0 ? a : 0) + (i < cells - 1 ? a : 0) + react;
                    double rhs = c[i] + h * r2 * keep * s[i] + (i == 0 ? b * cin : 0);
                    double m = di - (i > 0 ? lo * cp[i - 1] : 0);
                    cp[i] = up / m;
                    dp[i] = (rhs - (i > 0 ? lo * dp[i - 1] : 0)) / m;
                }
                for (int i = cells - 1; i >= 0; i--) {
                    c[i] = dp[i] - (i < cells - 1 ? cp[i] * c[i + 1] : 0);
                    s[i] = keep * (s[i] + h * r1 * c[i]);
                }
                progress(90 * (now + (j + 1) * h) / tMax);
            }
            now = stop;
            for (int i = 0; i < t.length; i++) {
                if (t[i] == stop) {
                    double z = x[i] / dz - 0.5;
                    int iz = (int) Math.floor(z);
                    out[i] = z <= 0 ? c[0] : iz >= cells - 1 ? c[cells - 1] : c[iz] + (z - iz) * (c[iz + 1] - c[iz]);
                }
            }
        }
        return out;
    }

    //======KINETIC ADSORPTION 12-16: dq/dt AND ITS RK4 INTEGRATION ALONG THE ROWS======
    static double rate(int mode, double[] p, double cs, double q) {
        switch (mode) {
            case 12:
                return p[0] * p[2] / p[3] * cs - p[1] * q;
            case 13:
                return p[0] * p[3] / p[4] * Math.pow(cs, p[2]) - p[1] * q;
            case 14:
                return p[0] * cs * Math.exp(-p[1] * q) - p[2] * q;
            case 15:
                return p[1] * cs * (p[0] - q) - p[2] * q;
            default:
                return p[0] * (p[1] * cs - q);
        }
    }

    static double[] kinetic(int mode, double[] p, double[] t, double[] x) {
        double[] out = new double[t.length];
        double tMax = 0, q = 0, now = 0;
        for (double ti : t) {
            tMax = Math.max(tMax, ti);
        }
        for (int i = 0; i < t.length; i++) {
            double t0 = now, c0 = i > 0 ? x[i - 1] : x[i], c1 = x[i];
            while (now < t[i]) {
                // step: at most tMax/LIMIT, and short enough for the local slope -df/dq (stiff rates)
                double slope = Math.abs(rate(mode, p, c1, q + 1e-6 * (Math.abs(q) + 1e-6)) - rate(mode, p, c1, q)) / (1e-6 * (Math.abs(q) + 1e-6));
                double h = Math.min(Math.min(tMax / limit, 1 / (slope + 1e-300)), t[i] - now);
                double ca = c0 + (c1 - c0) * (now - t0) / (t[i] - t0), cm = c0 + (c1 - c0) * (now + h / 2 - t0) / (t[i] - t0);
                double cb = c0 + (c1 - c0) * (now + h - t0) / (t[i] - t0);
                double k1 = rate(mode, p, ca, q), k2 = rate(mode, p, cm, q + h / 2 * k1);
                double k3 = rate(mode, p, cm, q + h / 2 * k2), k4 = rate(mode, p, cb, q + h * k3);
                q += h / 6 * (k1 + 2 * k2 + 2 * k3 + k4);
                now = h == t[i] - now ? t[i] : now + h;
            }
            out[i] = q;
            progress(90.0 * (i + 1) / t.length);
        }
        return out;
    }

    //======ADSORPTION 17-21 AND DECAY 22-23: CLOSED FORMS======
    static double closedForm(int mode, double[] p, double t) {
        switch (mode) {
            case 17:
                return Math.log(1 + p[0] * p[1] * t) / p[1];
            case 18:
                return p[0] * p[1] * p[1] * t / (1 + p[0] * p[1] * t);
            case 19:
                return p[0] * t;
            case 20:
                return p[0] * Math.pow(t, p[1]);
            case 21:
                return p[0] * p[1] * t / (1 + p[1] * t);
            case 22:
                return p[0] * Math.exp(-p[1] * t);
            default:
                return p[0] * (p[2] + (1 - p[2]) * Math.exp(-p[1] * t));
        }
    }
}
