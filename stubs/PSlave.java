/*
 * STAND-IN for PEST's pslave (Linux name pslaveL), which cannot be had here. Started by the GUI with no arguments in
 * a slave folder Execution_Dir/<i>; it reads the model command from standard input as the GUI writes it (in quotes,
 * ending in a newline) and then, until it is stopped,
 * runs that command in its folder each time the ppest stand-in asks by creating pest.rdy there, answering with
 * pslave.fin, which holds what pest.rdy held, when the run has ended.
 */
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class PSlave {

    public static void main(String[] args) throws Exception {
        String command = new String(System.in.readAllBytes()).trim();
        if (command.endsWith("/n")) {
            command = command.substring(0, command.length() - 2);
        }
        command = command.replace("\"", "").trim();
        Path ready = Paths.get("pest.rdy"), finished = Paths.get("pslave.fin");
        System.out.println("pslave stand-in in " + Paths.get("").toAbsolutePath() + ": model command " + command);
        while (true) {
            String request = null;
            try {
                request = Files.readString(ready);
                Files.delete(ready);
            } catch (NoSuchFileException none) {
                //no request, or a ppest starting took it back
            }
            if (request != null) {
                try {
                    // Runs the command as one program name, with its output dropped; PEST's pslave
                    // passes it to the shell instead.
                    new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                            .start().waitFor();
                } catch (Exception e) {
                    System.out.println("pslave stand-in: the model did not run: " + e);
                }
                Files.move(Files.writeString(Paths.get("pslave.fin.tmp"), request), finished, StandardCopyOption.ATOMIC_MOVE);
            }
            Thread.sleep(20);
        }
    }
}
