/*
 * Copies a child process's output stream to a print stream on its own thread, one byte at a time,
 * until the end of the stream; if reading fails, it reports on standard error and stops the
 * fitting.
 */
package DraleTo;

import renridex.SampleControllerReducer;

import java.io.InputStream;
import java.io.PrintStream;

public class ProcessGobbler extends Thread {

    InputStream InStream;
    PrintStream OutStream;

    public ProcessGobbler(InputStream InputStream, PrintStream OutPutStream) {
        InStream = InputStream;
        OutStream = OutPutStream;
    }

    //run method
    @Override
    public void run() {
        try {
            int charRead;

            while ((charRead = InStream.read()) != -1) {
                // Each byte is cast straight to a char, so a character encoded in more than one
                // byte is printed as several separate chars.
                OutStream.print((char) charRead);
            }
        } catch (Exception ex) {
            System.err.println("Internal Error: couldn't Create the Process Readers. Processes will fail. Please Restart RenriDex after you save you current Work ");
            System.err.println("Original error: " + ex.toString());

            SampleControllerReducer.TerminateFitting();
        }

    }
}
