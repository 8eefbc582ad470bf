/*
 * STAND-IN for PEST's pest and ppest (Linux names pestL and ppestL; ppestL runs this with -Dparallel=true), which
 * cannot be had here. Started by the GUI as "pestL tracer_fit" / "ppestL tracer_fit" in Execution_Dir.
 * It reads the control file <case>.pst that the Pest_Interface stand-in writes (control data, parameter group
 * increments, parameters with log/none/fixed/tied transforms and bounds, observations with weights, model command,
 * template and instruction files) and fits the adjustable parameters by weighted least squares within their bounds,
 * as PEST does: Gauss-Marquardt-Levenberg with forward finite-difference derivatives, a few Marquardt lambdas tried
 * each iteration, parameter changes limited by RELPARMAX/FACPARMAX, PEST's NOPTMAX/PHIREDSTP/NPHINORED/RELPARSTP stops.
 * Each model run writes the model input from the template, deletes the model output, runs the model and reads the
 * output through the instruction file (instructions lN, w and !obs!, w skipping one word).
 *   pest:  runs the model command with /bin/sh in Execution_Dir, one run after another.
 *   ppest: runs each batch of runs (the derivative runs, then the lambda trials) in parallel in the slave folders that
 *          <case>.rmf names: it writes the input there and creates pest.rdy holding its process id; the pslave
 *          stand-in in that folder runs the model and answers with pslave.fin holding the same id.
 * Standard output (the GUI's PPest log) reports each iteration, with parameter names in double quotes as PEST does.
 * At the end it runs the model once more with the best parameters and writes <case>.rec last, in PEST's layout:
 * "Number of observations : n", OPTIMISATION RESULTS, the parameter table with 95% confidence limits (linear,
 * from the last Jacobian), the observation table with measured and calculated values, the "See file" lines
 * (the .sen and .res files they name are not written).
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Pest {

    static final boolean PARALLEL = Boolean.getBoolean("parallel");
    static final Path EXEC = Paths.get("").toAbsolutePath();
    static List<String> parName = new ArrayList<>(), obsName = new ArrayList<>();
    static String[] trans;
    static double[] val, lo, hi, obs, wt;
    static int[] adj;
    static int tiedChild = -1, tiedParent = -1, calls = 0;
    static double tiedRatio;
    static String command;
    static String[] io;
    static BlockingQueue<Path> free;
    static ExecutorService pool;
    static StringBuilder record = new StringBuilder();

    public static void main(String[] args) {
        try {
            fit(args[0]);
            System.exit(0);
        } catch (Exception e) {
            say(" Error: " + e);
            System.exit(1);
        }
    }

    static void fit(String caseName) throws Exception {
        //the GUI gives Pest_Interface only one second: wait for its control file to be newer than the GUI's input
        for (int i = 0; i < 100 && new File(caseName + ".pst").lastModified() < new File("ParsToFit.txt").lastModified(); i++) {
            Thread.sleep(100);
        }
        List<String> pst = Files.readAllLines(Paths.get(caseName + ".pst"));
        List<String> control = section(pst, "control data");
        double[] dims = numbers(control.get(1)), lam = numbers(control.get(3)), lim = numbers(control.get(4));
        double[] stop = numbers(control.get(6));
        String[] group = section(pst, "parameter groups").get(0).trim().split("\\s+");
        // Only the first line of the parameter groups section is read, and its INCTYP, FORCEN and
        // method columns are ignored, so every parameter gets a relative increment with this one
        // DERINC and DERINCLB; PEST reads these settings for each group separately.
        double derinc = Double.parseDouble(group[2]), derinclb = Double.parseDouble(group[3]);
        int npar = (int) dims[0], nobs = (int) dims[1], numlam = (int) lam[4], noptmax = (int) stop[0];
        List<String> pars = section(pst, "parameter data");
        trans = new String[npar];
        val = new double[npar];
        lo = new double[npar];
        hi = new double[npar];
        List<Integer> adjustable = new ArrayList<>();
        for (int i = 0; i < npar; i++) {
            String[] t = pars.get(i).trim().split("\\s+");
            parName.add(t[0]);
            trans[i] = t[1];
            val[i] = Double.parseDouble(t[3]);
            lo[i] = Double.parseDouble(t[4]);
            hi[i] = Double.parseDouble(t[5]);
            if (t[1].equals("log") || t[1].equals("none")) {
                adjustable.add(i);
            }
        }
        // Each tie line overwrites the previous one, so only the last tied parameter follows its
        // parent, whereas PEST keeps every tied parameter.
        for (String tie : pars.subList(npar, pars.size())) {
            String[] t = tie.trim().split("\\s+");
            tiedChild = parName.indexOf(t[0]);
            tiedParent = parName.indexOf(t[1]);
            tiedRatio = val[tiedChild] / val[tiedParent];
        }
        adj = adjustable.stream().mapToInt(Integer::intValue).toArray();
        List<String> obsLines = section(pst, "observation data");
        obs = new double[nobs];
        wt = new double[nobs];
        for (int i = 0; i < nobs; i++) {
            String[] t = obsLines.get(i).trim().split("\\s+");
            obsName.add(t[0]);
            obs[i] = Double.parseDouble(t[1]);
            wt[i] = Double.parseDouble(t[2]);
        }
        command = section(pst, "model command line").get(0).trim();
        io = String.join(" ", section(pst, "model input/output")).trim().split("\\s+");

        //======run folders: Execution_Dir, or the slave folders of the run management file======
        List<Path> folders = new ArrayList<>();
        if (PARALLEL) {
            List<String> rmf = Files.readAllLines(Paths.get(caseName + ".rmf"));
            for (int i = 0; i < (int) numbers(rmf.get(1))[0]; i++) {
                Path dir = EXEC.resolve(rmf.get(i + 2).trim().split("\\s+")[1]).normalize();
                Files.deleteIfExists(dir.resolve("pest.rdy"));
                Files.deleteIfExists(dir.resolve("pslave.fin"));
                folders.add(dir);
            }
        } else {
            folders.add(EXEC);
        }
        free = new LinkedBlockingQueue<>(folders);
        pool = Executors.newFixedThreadPool(folders.size());
        say(" PEST stand-in" + (PARALLEL ? " (parallel, " + folders.size() + " slaves)" : "") + ", case " + caseName);
        say(" Model command line: " + command);

        //======Gauss-Marquardt-Levenberg======
        int m = adj.length;
        double[] x = new double[m];
        for (int j = 0; j < m; j++) {
            x[j] = toFit(adj[j], val[adj[j]]);
        }
        double[] s = runAll(List.of(x)).get(0);
        double phi = phi(s), lambda = lam[0];
        say("   Running model 1 time....");
        say("   Sum of squared weighted residuals (ie phi) = " + e(phi));
        double[][] a = new double[m][m];
        String why = "the maximum number of optimisation iterations has been reached";
        int noReduction = 0, smallReduction = 0, smallChange = 0;
        for (int it = 1; it <= noptmax && phi > 0; it++) {
            say("");
            say(" OPTIMISATION ITERATION NO.        : " + it);
            say("   Model calls so far             : " + calls);
            say("   Starting phi for this iteration: " + e(phi));
            double[] p = values(x), dx = new double[m];
            List<double[]> steps = new ArrayList<>();
            for (int j = 0; j < m; j++) {
                // Derivatives here are always forward differences, stepping backwards only when
                // the forward step would pass the upper bound; PEST can also switch to central
                // differences when a group asks for it.
                double v = p[adj[j]], h = Math.max(derinc * Math.abs(v), derinclb);
                double[] x2 = x.clone();
                x2[j] = toFit(adj[j], v + h <= hi[adj[j]] ? v + h : v - h);
                dx[j] = x2[j] - x[j];
                steps.add(x2);
            }
            List<double[]> ds = runAll(steps);
            double[] g = new double[m];
            for (int j = 0; j < m; j++) {
                for (int k = 0; k < m; k++) {
                    a[j][k] = 0;
                    for (int i = 0; i < nobs; i++) {
                        a[j][k] += wt[i] * wt[i] * (ds.get(j)[i] - s[i]) / dx[j] * (ds.get(k)[i] - s[i]) / dx[k];
                    }
                }
                for (int i = 0; i < nobs; i++) {
                    g[j] += wt[i] * wt[i] * (ds.get(j)[i] - s[i]) / dx[j] * (obs[i] - s[i]);
                }
            }
            //upgrades for lambda/RLAMFAC, lambda, lambda*RLAMFAC, ... on the scaled normal matrix
            List<double[]> trials = new ArrayList<>();
            double[] lambdas = new double[numlam];
            for (int q = 0; q < numlam; q++) {
                lambdas[q] = lambda * Math.pow(lam[1], q - 1);
                double[][] b = new double[m][m];
                double[] sc = new double[m], r = new double[m];
                for (int j = 0; j < m; j++) {
                    sc[j] = a[j][j] > 0 ? 1 / Math.sqrt(a[j][j]) : 1;
                }
                for (int j = 0; j < m; j++) {
                    for (int k = 0; k < m; k++) {
                        b[j][k] = sc[j] * a[j][k] * sc[k] + (j == k ? lambdas[q] : 0);
                    }
                    r[j] = sc[j] * g[j];
                }
                double[] d = solve(b, r);
                double f = 1;
                for (int j = 0; j < m; j++) {
                    d[j] *= sc[j];
                    // The choice between the FACPARMAX and the RELPARMAX limit is made from the
                    // log transform, and the PARCHGLIM column of the parameter data is never read;
                    // PEST picks the limit from each parameter's PARCHGLIM.
                    double limit = trans[adj[j]].equals("log") ? Math.log10(lim[1]) : lim[0] * Math.abs(p[adj[j]]);
                    if (limit > 0 && Math.abs(d[j]) > limit) {
                        f = Math.min(f, limit / Math.abs(d[j]));
                    }
                }
                double[] x2 = new double[m];
                for (int j = 0; j < m; j++) {
                    int i = adj[j];
                    x2[j] = toFit(i, Math.min(hi[i], Math.max(lo[i], fromFit(i, x[j] + f * d[j]))));
                }
                trials.add(x2);
            }
            List<double[]> ts = runAll(trials);
            int best = 0;
            for (int q = 0; q < numlam; q++) {
                say("     Lambda = " + e(lambdas[q]) + "  ----->");
                say(String.format(Locale.ROOT, "       Phi = %s  (%7.3f of starting phi)", e(phi(ts.get(q))), phi(ts.get(q)) / phi));
                best = phi(ts.get(q)) < phi(ts.get(best)) ? q : best;
            }
            double newPhi = phi(ts.get(best)), reduction = 0, change = 0;
            int changed = 0;
            if (newPhi < phi) {
                double[] p2 = values(trials.get(best));
                for (int j = 0; j < m; j++) {
                    double c = Math.abs(p2[adj[j]] - p[adj[j]]) / Math.max(Math.abs(p[adj[j]]), 1e-300);
                    changed = c > change ? j : changed;
                    change = Math.max(change, c);
                }
                reduction = (phi - newPhi) / phi;
                x = trials.get(best);
                s = ts.get(best);
                phi = newPhi;
                lambda = lambdas[best];
                noReduction = 0;
            } else {
                lambda = lambda * Math.pow(lam[1], numlam);
                noReduction++;
            }
            say("   Lowest phi this iteration: " + e(phi));
            double[] now = values(x);
            for (int j = 0; j < m; j++) {
                say(String.format(Locale.ROOT, "   %-14s = %s", "\"" + parName.get(adj[j]) + "\"", e(now[adj[j]])));
            }
            if (m > 0) {
                say(String.format(Locale.ROOT, "   Maximum relative parameter change: %s  [\"%s\"]", e(change), parName.get(adj[changed])));
            }
            smallReduction = reduction < stop[1] ? smallReduction + 1 : 0;
            smallChange = change < stop[4] ? smallChange + 1 : 0;
            if (noReduction >= stop[3]) {
                why = "no phi reduction in " + (int) stop[3] + " successive iterations";
                break;
            }
            if (smallReduction >= stop[2]) {
                why = "relative phi reduction below " + stop[1] + " in " + (int) stop[2] + " successive iterations";
                break;
            }
            if (smallChange >= stop[5]) {
                why = "relative parameter change below " + stop[4] + " in " + (int) stop[5] + " successive iterations";
                break;
            }
        }
        if (phi == 0) {
            why = "phi is zero";
        }
        say("");
        say(" Optimisation complete: " + why + ".");
        say("   Running model one last time with best parameters.....");
        s = runAll(List.of(x)).get(0);
        say("   Total model calls: " + calls);
        writeRecord(caseName, x, s, phi, a);
    }

    //======<case>.rec, written last and in one move: the GUI stops PEST as soon as it finds the results======
    static void writeRecord(String caseName, double[] x, double[] s, double phi, double[][] a) throws Exception {
        int m = adj.length, n = obs.length;
        double[] p = values(x), half = new double[m];
        double t = tQuantile(Math.max(1, n - m));
        for (int j = 0; j < m; j++) {
            double[] unit = new double[m];
            unit[j] = 1;
            half[j] = phi == 0 ? 0 : t * Math.sqrt(phi / Math.max(1, n - m) * solve(copy(a), unit)[j]);
        }
        List<String> rec = new ArrayList<>();
        rec.add("                 PEST RUN RECORD: CASE " + caseName + "  (PEST stand-in)");
        rec.add("");
        rec.add(" Case dimensions:-");
        rec.add("");
        rec.add("    Number of parameters                           :  " + p.length);
        rec.add("    Number of adjustable parameters                :  " + m);
        rec.add("    Number of observations                         :  " + n);
        rec.add("");
        rec.addAll(Arrays.asList(record.toString().split("\n")));
        rec.add("");
        rec.add("");
        rec.add("                             OPTIMISATION RESULTS");
        rec.add("");
        rec.add("");
        rec.add("Adjustable parameters ----->");
        rec.add("");
        rec.add(" Parameter        Estimated         95% percent confidence limits");
        rec.add("                  value             lower limit       upper limit");
        for (int j = 0; j < m; j++) {
            int i = adj[j];
            rec.add(String.format(Locale.ROOT, "  %-16s%-18s%-18s%s", parName.get(i), e(p[i]),
                    e(fromFit(i, x[j] - half[j])), e(fromFit(i, x[j] + half[j]))));
        }
        rec.add("");
        rec.add(" Note: confidence limits provide only an indication of parameter uncertainty.");
        rec.add("       They rely on a linearity assumption which  may not extend as far in ");
        rec.add("       parameter space as the confidence limits themselves - see PEST manual.");
        rec.add("");
        for (String kind : new String[]{"tied", "fixed"}) {
            if (!Arrays.asList(trans).contains(kind)) {
                continue;
            }
            rec.add((kind.equals("tied") ? "Tied" : "Fixed") + " parameters ----->");
            rec.add("");
            rec.add(" Parameter        " + (kind.equals("tied") ? "Estimated" : "Fixed"));
            rec.add("                  value");
            for (int i = 0; i < p.length; i++) {
                if (trans[i].equals(kind)) {
                    rec.add(String.format(Locale.ROOT, "  %-16s%s", parName.get(i), e(p[i])));
                }
            }
            rec.add("");
        }
        rec.add("See file " + caseName + ".sen for parameter sensitivities.");
        rec.add("");
        rec.add("Observations ----->");
        rec.add("");
        rec.add(" Observation      Measured       Calculated     Residual       Weight         Group");
        rec.add("                  value          value");
        for (int i = 0; i < n; i++) {
            // The Group column always shows the fixed text "obsgroup", while PEST prints the group
            // named for each observation in the control file.
            rec.add(String.format(Locale.ROOT, " %-17s%-15s%-15s%-15s%-15s%s", obsName.get(i), e(obs[i]), e(s[i]),
                    e(obs[i] - s[i]), e(wt[i]), "obsgroup"));
        }
        rec.add("");
        rec.add("See file " + caseName + ".res for more details of residuals in graph-ready format.");
        rec.add("");
        rec.add(String.format(Locale.ROOT, " Sum of squared weighted residuals (ie phi)                = %s", e(phi)));
        Path tmp = Paths.get(caseName + ".rec.tmp");
        Files.write(tmp, rec);
        Files.move(tmp, Paths.get(caseName + ".rec"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    //======model runs, one per parameter set, spread over the run folders======
    static List<double[]> runAll(List<double[]> sets) throws Exception {
        List<Future<double[]>> runs = new ArrayList<>();
        for (double[] x : sets) {
            double[] p = values(x);
            runs.add(pool.submit(() -> {
                Path dir = free.take();
                try {
                    return run(p, dir);
                } finally {
                    free.put(dir);
                }
            }));
        }
        List<double[]> out = new ArrayList<>();
        for (Future<double[]> run : runs) {
            out.add(run.get());
        }
        calls += sets.size();
        return out;
    }

    static double[] run(double[] p, Path dir) throws Exception {
        List<String> tpl = Files.readAllLines(EXEC.resolve(io[0]));
        Pattern marker = Pattern.compile(Pattern.quote(tpl.get(0).trim().split("\\s+")[1]) + "(.*?)"
                + Pattern.quote(tpl.get(0).trim().split("\\s+")[1]));
        List<String> input = new ArrayList<>();
        for (String line : tpl.subList(1, tpl.size())) {
            Matcher mt = marker.matcher(line);
            StringBuilder sb = new StringBuilder();
            while (mt.find()) {
                mt.appendReplacement(sb, Matcher.quoteReplacement(field(p[parName.indexOf(mt.group(1).trim())], mt.group().length())));
            }
            mt.appendTail(sb);
            input.add(sb.toString());
        }
        Files.writeString(dir.resolve(io[1]), String.join(System.lineSeparator(), input));
        Files.deleteIfExists(dir.resolve(io[3]));
        if (PARALLEL) {
            //the request names this ppest, and only the answer that names it counts: a slave may still end a run
            //that an earlier, stopped ppest asked for
            String request = String.valueOf(ProcessHandle.current().pid());
            Path tmp = Files.writeString(dir.resolve("pest.rdy.tmp"), request);
            Files.move(tmp, dir.resolve("pest.rdy"), StandardCopyOption.ATOMIC_MOVE);
            for (String answer = ""; !answer.equals(request); Thread.sleep(20)) {
                if (Files.exists(dir.resolve("pslave.fin"))) {
                    answer = Files.readString(dir.resolve("pslave.fin"));
                    Files.delete(dir.resolve("pslave.fin"));
                }
            }
        } else {
            new ProcessBuilder("/bin/sh", "-c", command).directory(dir.toFile()).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        }
        List<String> ins = Files.readAllLines(EXEC.resolve(io[2]));
        List<String> out = Files.readAllLines(dir.resolve(io[3]));
        double[] sim = new double[obs.length];
        String[] words = null;
        int line = -1, k = 0;
        for (String instruction : ins.subList(1, ins.size())) {
            for (String t : instruction.trim().split("\\s+")) {
                if (t.startsWith("l")) {
                    line += Integer.parseInt(t.substring(1));
                    words = out.get(line).trim().split("\\s+");
                    k = 0;
                } else if (t.equals("w")) {
                    k++;
                } else {
                    sim[obsName.indexOf(t.substring(1, t.length() - 1))] = Double.parseDouble(words[k++]);
                }
            }
        }
        return sim;
    }

    //======parameter values: adjustable ones from the fit vector (log10 where transformed), l2 following kirr======
    static double[] values(double[] x) {
        double[] p = val.clone();
        for (int j = 0; j < adj.length; j++) {
            p[adj[j]] = fromFit(adj[j], x[j]);
        }
        if (tiedChild >= 0) {
            p[tiedChild] = tiedRatio * p[tiedParent];
        }
        return p;
    }

    static double toFit(int i, double v) {
        return trans[i].equals("log") ? Math.log10(v) : v;
    }

    static double fromFit(int i, double x) {
        return trans[i].equals("log") ? Math.pow(10, x) : x;
    }

    static double phi(double[] sim) {
        double f = 0;
        for (int i = 0; i < obs.length; i++) {
            f += Math.pow(wt[i] * (obs[i] - sim[i]), 2);
        }
        return f;
    }

    //======Gaussian elimination with partial pivoting======
    static double[] solve(double[][] b, double[] r) {
        int m = r.length;
        r = r.clone();
        for (int c = 0; c < m; c++) {
            int piv = c;
            for (int i = c + 1; i < m; i++) {
                piv = Math.abs(b[i][c]) > Math.abs(b[piv][c]) ? i : piv;
            }
            double[] row = b[c];
            b[c] = b[piv];
            b[piv] = row;
            double tmp = r[c];
            r[c] = r[piv];
            r[piv] = tmp;
            for (int i = c + 1; i < m; i++) {
                double f = b[i][c] / b[c][c];
                for (int k = c; k < m; k++) {
                    b[i][k] -= f * b[c][k];
                }
                r[i] -= f * r[c];
            }
        }
        double[] d = new double[m];
        for (int i = m - 1; i >= 0; i--) {
            d[i] = r[i];
            for (int k = i + 1; k < m; k++) {
                d[i] -= b[i][k] * d[k];
            }
            d[i] /= b[i][i];
        }
        return d;
    }

    static double[][] copy(double[][] a) {
        double[][] c = new double[a.length][];
        for (int i = 0; i < a.length; i++) {
            c[i] = a[i].clone();
        }
        return c;
    }

    //======Student's t, two-sided 95% (Cornish-Fisher expansion, Abramowitz and Stegun 26.7.5)======
    static double tQuantile(int nu) {
        double z = 1.959963985, z3 = z * z * z, z5 = z3 * z * z, z7 = z5 * z * z, z9 = z7 * z * z;
        return z + (z3 + z) / 4 / nu + (5 * z5 + 16 * z3 + 3 * z) / 96 / nu / nu
                + (3 * z7 + 19 * z5 + 17 * z3 - 15 * z) / 384 / Math.pow(nu, 3)
                + (79 * z9 + 776 * z7 + 1482 * z5 - 1920 * z3 - 945 * z) / 92160 / Math.pow(nu, 4);
    }

    //======a value written into a template field of the given width======
    static String field(double v, int width) {
        String s = String.format(Locale.ROOT, "%.12E", v);
        for (int digits = 11; s.length() > width && digits > 0; digits--) {
            s = String.format(Locale.ROOT, "%." + digits + "E", v);
        }
        return String.format("%-" + width + "s", s);
    }

    static String e(double v) {
        return String.format(Locale.ROOT, "%.5E", v);
    }

    static double[] numbers(String line) {
        return Arrays.stream(line.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
    }

    static List<String> section(List<String> pst, String name) {
        int start = pst.indexOf("* " + name) + 1, end = start;
        while (end < pst.size() && !pst.get(end).startsWith("*")) {
            end++;
        }
        return pst.subList(start, end);
    }

    static synchronized void say(String line) {
        System.out.println(line);
        record.append(line).append('\n');
    }
}
