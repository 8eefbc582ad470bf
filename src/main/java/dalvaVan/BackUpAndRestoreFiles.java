/*
 * Keeps a backup copy of ten project system files, whose working paths come from GblVar, and can
 * copy that backup back over them. backUpFiles first writes a one-line placeholder for any of nine
 * working files that is missing, then copies all ten into the directory string
 * GblVar.dirPathTobackUp. restoreSystemFiles copies the same ten backups back over the working
 * files. Both methods build each backup path the same way, so the two file lists must be kept in
 * step. Neither method throws: each prints two messages and returns false on any exception.
 */
package dalvaVan;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import misc.GblVar;
import misc.MyCustomFileWriter;

/**
 * Holds only static methods, so callers use the class directly and no instance state is shared
 * between a backup and a later restore apart from the files on disk.
 */
public class BackUpAndRestoreFiles {

    /**
     * Empty constructor; nothing needs setting up because both operations are static.
     */
    public BackUpAndRestoreFiles() {
    }
    // It will set the content of the PEST mode system files back to the copies kept in the backup directory,
    // in order to bring them to the time when the backup was taken
    public static boolean restoreSystemFiles() {
        // Starts true, but both the try and the catch assign it, so the value returned always
        // reflects the copy block.
        boolean succeeded = true;
        File TimeAndCoordsFile = new File(GblVar.fileTimeAndCoords);
        File ExpDataFile = new File(GblVar.fileExpTxt);
        File ParsToFitFile = new File(GblVar.fileParsToFit);
        File Simple_SimulationFile = new File(GblVar.fileSimpleInputTxt);
        File SystemOptionMenuFile = new File(GblVar.fileSysOpsMenu);
        File tracerFitRecFile = new File(GblVar.fileTracerFitRec);
        File totalRunsFile = new File(GblVar.fileTotalRunsFile);
        File latestMainInputTxtFile = new File(GblVar.fileLatestMainInputTxt);
        File inputTplPathFile = new File(GblVar.fileInputTpl);
        File userCommentsFile = new File(GblVar.fileUsrComments);
        //Get the backed up files for the restore
        File backUpTimeAndCoordsFile = new File(GblVar.dirPathTobackUp + TimeAndCoordsFile.getName());
        File backUpExpDataFile = new File(GblVar.dirPathTobackUp + ExpDataFile.getName());
        File backUpParsToFitFile = new File(GblVar.dirPathTobackUp + ParsToFitFile.getName());
        File backUpSimple_SimulationFile = new File(GblVar.dirPathTobackUp + Simple_SimulationFile.getName());
        File backUpSystemOptionMenuFile = new File(GblVar.dirPathTobackUp + SystemOptionMenuFile.getName());
        File backUptracerFitRecFile = new File(GblVar.dirPathTobackUp + tracerFitRecFile.getName());
        File backUptotalRunsFile = new File(GblVar.dirPathTobackUp + totalRunsFile.getName());
        // The latest main input file is the one backed up under a "main" prefix: a working file
        // named input.txt is kept as dirPathTobackUp + "maininput.txt", and backUpFiles uses the
        // identical name.
        File backUplatestMainInputTxtFile = new File(GblVar.dirPathTobackUp + "main" + latestMainInputTxtFile.getName());
        File backUpinputTplPathFile = new File(GblVar.dirPathTobackUp + inputTplPathFile.getName());
        File backupuserCommentsFile = new File(GblVar.dirPathTobackUp + userCommentsFile.getName());
        // Copies run one after another inside a single try, so if one throws, the files before it
        // have already been restored and the rest are left as they were.
        try {
            // Backup first, working file second, which is the reverse of the argument order in
            // backUpFiles.
            MyCustomFileWriter.copyFiles(backUpExpDataFile.toPath(), ExpDataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUpTimeAndCoordsFile.toPath(), TimeAndCoordsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUpParsToFitFile.toPath(), ParsToFitFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUpSimple_SimulationFile.toPath(), Simple_SimulationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUpSystemOptionMenuFile.toPath(), SystemOptionMenuFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUptracerFitRecFile.toPath(), tracerFitRecFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUptotalRunsFile.toPath(), totalRunsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUplatestMainInputTxtFile.toPath(), latestMainInputTxtFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backUpinputTplPathFile.toPath(), inputTplPathFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(backupuserCommentsFile.toPath(), userCommentsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            succeeded = true;
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error failed when restoring existing files before the Project open");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            succeeded = false;
        }
        // True only when every copy call returned without throwing.
        return succeeded;
    }

    /**
     * Returns false if a placeholder cannot be written or any copy throws, and returns true
     * otherwise.
     */
    public static boolean backUpFiles() {
        boolean succeeded = true;
        //this is some code that is used to handle the file creation in case it does not exist. 
        try {
            // One list is reused for every placeholder and cleared after each write, so each new
            // file gets only its own single header line.
            List<String> tmpLines = new ArrayList<>();
            // isFile is also false when the path names a directory, and in that case the write
            // below throws and is caught.
            if (!(new File(GblVar.fileTimeAndCoords).isFile())) {
                tmpLines.add("T    X,           just add below the data  in the T, X  order");
                // With no open options given, Files.write creates the file and writes the line in
                // the platform default charset, ending it with the system line separator.
                Files.write(Paths.get(GblVar.fileTimeAndCoords), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileExpTxt).isFile())) {
                tmpLines.add("Below Plz add the experimenta Data, and their weights i.e.  0.4   1  . Means concetrations 0.4 weight 1");
                Files.write(Paths.get(GblVar.fileExpTxt), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileParsToFit).isFile())) {
                tmpLines.add("Below the Variables that need to be fit can be seen. Add them in the manner : ParName");
                Files.write(Paths.get(GblVar.fileParsToFit), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileSimpleInputTxt).isFile())) {
                // These placeholder texts are written exactly as they stand and become the
                // starting content of each new file.
                tmpLines.add("0         !   simMode= the simulation mode. If we have instantaneous we set it to 0 if we ");
                Files.write(Paths.get(GblVar.fileSimpleInputTxt), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileSysOpsMenu).isFile())) {
                tmpLines.add("Below system options can be found");
                Files.write(Paths.get(GblVar.fileSysOpsMenu), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileTracerFitRec).isFile())) {
                tmpLines.add("PEST RUN RECORD: CASE tracer_fit");
                Files.write(Paths.get(GblVar.fileTracerFitRec), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileTotalRunsFile).isFile())) {
                tmpLines.add("Total Runs File");
                Files.write(Paths.get(GblVar.fileTotalRunsFile), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            // The latest main input file gets its own placeholder line here, and it is later
            // backed up under the "main" prefix.
            if (!(new File(GblVar.fileLatestMainInputTxt).isFile())) {
                tmpLines.add("0.00000000000000        !       simMode= the simulation mode. If we have instantaneous we ");
                Files.write(Paths.get(GblVar.fileLatestMainInputTxt), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
            if (!(new File(GblVar.fileUsrComments).isFile())) {
                tmpLines.add("user comments");
                Files.write(Paths.get(GblVar.fileUsrComments), tmpLines, Charset.defaultCharset());
                tmpLines.clear();
            }
        } catch (Exception e) {
            ErrorAndOutMessages.writeToSystemOut("Internal error failed to back up sytem files");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            succeeded = false;
            return succeeded;
        }
        //Get the files of actual use
        File TimeAndCoordsFile = new File(GblVar.fileTimeAndCoords);
        File ExpDataFile = new File(GblVar.fileExpTxt);
        File ParsToFitFile = new File(GblVar.fileParsToFit);
        File Simple_SimulationFile = new File(GblVar.fileSimpleInputTxt);
        File SystemOptionMenuFile = new File(GblVar.fileSysOpsMenu);
        File tracerFitRecFile = new File(GblVar.fileTracerFitRec);
        File totalRunsFile = new File(GblVar.fileTotalRunsFile);
        File latestMainInputTxtFile = new File(GblVar.fileLatestMainInputTxt);
        File inputTplPathFile = new File(GblVar.fileInputTpl);
        File userCommentsFile = new File(GblVar.fileUsrComments);
        //Get the backup target files
        File backUpTimeAndCoordsFile = new File(GblVar.dirPathTobackUp + TimeAndCoordsFile.getName());
        File backUpExpDataFile = new File(GblVar.dirPathTobackUp + ExpDataFile.getName());
        File backUpParsToFitFile = new File(GblVar.dirPathTobackUp + ParsToFitFile.getName());
        File backUpSimple_SimulationFile = new File(GblVar.dirPathTobackUp + Simple_SimulationFile.getName());
        File backUpSystemOptionMenuFile = new File(GblVar.dirPathTobackUp + SystemOptionMenuFile.getName());
        File backUptracerFitRecFile = new File(GblVar.dirPathTobackUp + tracerFitRecFile.getName());
        File backUptotalRunsFile = new File(GblVar.dirPathTobackUp + totalRunsFile.getName());
        // Must match the "main" prefix used in restoreSystemFiles, or a restore would read a
        // different file.
        File backUplatestMainInputTxtFile = new File(GblVar.dirPathTobackUp + "main" + latestMainInputTxtFile.getName());
        File backUpinputTplPathFile = new File(GblVar.dirPathTobackUp + inputTplPathFile.getName());
        File backUpUserCommentsFile = new File(GblVar.dirPathTobackUp + userCommentsFile.getName());
        // The order is working file first, backup second; because the copies share one try, a
        // failure part way leaves the earlier backups updated and the later ones from a previous
        // run.
        try {
            MyCustomFileWriter.copyFiles(TimeAndCoordsFile.toPath(), backUpTimeAndCoordsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(ExpDataFile.toPath(), backUpExpDataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(ParsToFitFile.toPath(), backUpParsToFitFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(Simple_SimulationFile.toPath(), backUpSimple_SimulationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(SystemOptionMenuFile.toPath(), backUpSystemOptionMenuFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(tracerFitRecFile.toPath(), backUptracerFitRecFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(totalRunsFile.toPath(), backUptotalRunsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(latestMainInputTxtFile.toPath(), backUplatestMainInputTxtFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The template input file is the one source that gets no placeholder above, so its
            // presence depends on whatever wrote it before this call.
            MyCustomFileWriter.copyFiles(inputTplPathFile.toPath(), backUpinputTplPathFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MyCustomFileWriter.copyFiles(userCommentsFile.toPath(), backUpUserCommentsFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            succeeded = true;
        } catch (Exception e) {
            // Same message as the placeholder failure, so the printed exception text is the only
            // way to tell the two failure points apart.
            ErrorAndOutMessages.writeToSystemOut("Internal error failed to back up sytem files");
            ErrorAndOutMessages.writeToSystemOut("Original error: " + e.toString());
            succeeded = false;
        }
        // True only after all ten copies completed without an exception.
        return succeeded;
    }

}
