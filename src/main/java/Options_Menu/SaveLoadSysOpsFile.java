/*
 * Saves the system options held in static GblVar fields to a text file, reads them back in, and
 * refreshes the chart axis labels and the fitting, graph and simulation tabs to match. The writer
 * puts a header line first and then a fixed sequence of lines. On each line the values come first
 * and a "!" label follows. The reader skips the header, splits each later line into tokens and
 * assigns them to fields by position alone, so the writer's line order and the reader's switch
 * cases must stay aligned. Both paths recompute botAxisCol and then call the UI update, and a
 * second small file holds only the showGuide setting.
 */
package Options_Menu;

import JalnoDor.FormatFittingTab;
import JalnoDor.FormatGraphTab;
import JalnoDor.FormatSimTab;

import renridex.GravityConfigurationController;
import renridex.SampleController;
import renridex.SampleControllerReducer;

import static renridex.ErrorAndOutMessages.writeToSystemOut;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

import misc.FittingOrSimStatus;
import misc.GblVar;
import misc.MyCustomExistingFileReader;
import misc.MyCustomFileWriter;
import misc.ParallelPestSet;
import misc.ParseToDouble;

/**
 * Stateless holder of static methods; all state read or written lives in GblVar and in the two
 * files named there.
 */
public class SaveLoadSysOpsFile {
       
    //WE SAVE TO A FILE THE SYSTEM OPTIONS 
    //Write important data to file to be loaded during initialization    
    public static boolean writeSysOpsFile() {
        // The reader discards the first line without parsing it, so this text only has to occupy
        // one line.
        String expHeader="Below system options can be found";    
        
        
               
        //-we have to use my class (MyCustomFileWriter myFileSysOpsWriter)!!!
        // to write the file , We need the whole path!!!
        MyCustomFileWriter myFileSysOpsWriter= new MyCustomFileWriter(GblVar.fileSysOpsMenu,Boolean.TRUE,Boolean.FALSE);
        
        try {                 
            
            // WriteLine reports failure through the LineWrittenSuccess flag instead of an
            // exception, so the flag is checked right after the call.
            myFileSysOpsWriter.WriteLine(expHeader);         
            if (!myFileSysOpsWriter.LineWrittenSuccess) {           
                writeToSystemOut("Failed to Write the Data from the System Options Menu to the systemOptionMenu.txt");
                writeToSystemOut("Please try again !!!");
                //close files and return false
                myFileSysOpsWriter.closeEverything();
                return false;           
            }                  
            
            //Write System Options Menu Info
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.SimMode).toString() + "    !SimMode: If 0 we have istantaneous source....");
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.TimeUnitsIndex).toString() + "    !TimeUnitsIndex: If 0 we have Years units....");
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.LengthUnitsIndex).toString() + "    !LengthUnitsIndex: If 0 we have Km units....");
            // Four values on one line, read back by case 3 as tokens 0 to 3 in this same order;
            // adding a value here needs a matching token index there.
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.MassUnitsIndex).toString() + "   " + new Integer(GblVar.Mass2UnitsIndex).toString() + "  " + new Integer(GblVar.Mass3UnitsIndex).toString() + "   " + new Integer(GblVar.Mass4UnitsIndex).toString() + "    !MassUnitsIndex, Mass2UnitsIndex, Mass3UnitsIndex, Mass4UnitsIndex: First is for the nominator of Y axis and the second for the denominator of y axis If 0 we have Tons units, third nominator x axis adsorption and forth denominator x adsorption....");
            // Read by case 4 as three tokens: graph type, notation format index, decimal count
            // index.
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.GrapthTypeCAxisNum).toString() + "   " + new Integer(GblVar.formatNotationIndex).toString() + "   " + new Integer(GblVar.formatNotationDecNumIndex).toString() + "    !GrapthTypeCTimeBl, formatNotationIndex, formatNotationDecNumIndex: If 1 we Graph C over T  ...., type of number format (i.e 1.E-1), number of decimals in the previous notation");
            // Double.toString may emit exponent form such as 1.0E-4, which the reader passes to
            // ParseToDouble.parse rather than Integer.parseInt.
            myFileSysOpsWriter.writeLineWithException(new Double(GblVar.RelSimulationsAccuracy).toString() + "    !RelSimulationsAccuracy: Relative accuracy....");
            myFileSysOpsWriter.writeLineWithException(new Double(GblVar.AbsSimulationsAccuracy).toString() + "    !AbsSimulationsAccuracy: Absolute accuracy, if zero we only have Limitaions based on relative accuracy....");
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.maxSubdivisions).toString() + "    !maxSubdivisions: Maximum subdivions in integration method....");
            // The boolean is stored as 1 or 0; case 8 of the reader maps 0 to false and any other
            // integer to true.
            Integer myInt=GblVar.SinglePest?1:0;
            myFileSysOpsWriter.writeLineWithException(myInt.toString() + "    !SinglePest: If 1 we have Single Pest and not Parallel Pest source....");
            // Read by case 9 and later passed to ParallelPestSet.configureParallelPest when
            // SinglePest is false.
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.ProcessNumIndex).toString() + "    !ProcessNumIndex: If 0 we have only one process we shouldnt even use PPest....");
            
            //write gravity options
            if(!GravityConfigurationController.writeGravityToSystemOptFile(myFileSysOpsWriter)){
                // The writer is closed before returning, so a failed gravity write never leaves
                // the file handle open.
                writeToSystemOut("Failed saving System Options to file.");
                myFileSysOpsWriter.closeEverything();
                return false;
            }
            
            //write the slider delay and the curve type
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.sliderDelayTimeInt).toString() + "   " + new Integer(GblVar.curveType).toString() + "    !sliderDelayTimeInt: The value of the delay slider. Takes values form 0% to 100%.... ! curveType  : if curvetype is 0 we have line if curvetype is 1 we have bezier splines....");
            // Last data line, read by case 12; any line written after it would be ignored by the
            // reader's switch.
            myFileSysOpsWriter.writeLineWithException(new Integer(GblVar.maxDisplayedLines).toString() + "    !maxDisplayedLines: Maximum lines kept in the system out and Pest out tables....");
                                
            //Close file here
            myFileSysOpsWriter.closeEverything();        
            
            //set bottom axis coloumn
            if(GblVar.GrapthTypeCAxisNum==0 || GblVar.GrapthTypeCAxisNum==2 || GblVar.GrapthTypeCAxisNum==3)
                GblVar.botAxisCol=0;
            else
                GblVar.botAxisCol=1;
            
            //secondary system file
            if(!writeSysOpsFile2())
                writeToSystemOut("Failed to write store to the file the selection show or not show the user guide!");
            
            //updateGraph
            if(!updateAndFormatUiWittDataFromSystemOptions())
                writeToSystemOut("Failed updating Chart axis with the changes done in System Options Menu!");
                
            //return true
            return true;
        } catch (Exception e) {
        
            // Reached for exceptions from any step after the header, including the second file and
            // the UI update, which run after the file was closed.
            writeToSystemOut("Internal Error: Failed saving System Options to file ");
            writeToSystemOut("Original Error: "+e.toString());
        
        }
        
        
        //close streams
        myFileSysOpsWriter.closeEverything();
        
        //return false
        return false;    
    }
    
    //Write important data to the second system options file    
    public static boolean writeSysOpsFile2() {
        // Same header text that readSysOpsFile2 writes when it has to create the file, so both
        // produce the same two-line layout.
        String fileNameHeader="Below system options 2 can be seen";     
         
        //Create written writer
        MyCustomFileWriter mySytemFile2Writer= new MyCustomFileWriter(GblVar.fileSystemOptionsMenu2Str,Boolean.TRUE,Boolean.FALSE);        
        // Both lines use WriteLine, so success is judged by the LineWrittenSuccess flag after each
        // call.
        try { 
            //write comment in header
            mySytemFile2Writer.WriteLine(fileNameHeader);
            if (!mySytemFile2Writer.LineWrittenSuccess) {
                writeToSystemOut("Failed to write the comments to file");
                writeToSystemOut("Please try again !!!");
                mySytemFile2Writer.closeEverything();                        
                return false;
            }

            //write variable and close every thing
            mySytemFile2Writer.WriteLine(String.valueOf(GblVar.showGuide));
            // On failure the file is closed and false returned, leaving a file that may hold only
            // the header.
            if (!mySytemFile2Writer.LineWrittenSuccess) {
                writeToSystemOut("Failed to write the comments to file");
                writeToSystemOut("Please try again !!!");
                mySytemFile2Writer.closeEverything();                        
                return false;
            }

            //Close file here
            mySytemFile2Writer.closeEverything(); 
            
        } catch (Exception e) {
        
            // Covers unexpected exceptions from opening or writing; the writer is closed here as
            // well before false is returned.
            writeToSystemOut("Internal error: Failed to save extended System Options Data");
            writeToSystemOut("Original error: "+e.toString());
        
            //close file
            mySytemFile2Writer.closeEverything();            
            return false;
        }
 
        // True only after both lines were written and the writer closed.
        return true;
    }
    
    //READ FILE FOR SYSTEM OPTIONS
    public static boolean readSysOpsFile() {
        // Opened before the process check so that every early return below can close it.
        MyCustomExistingFileReader myFileSysOpsReader;
        myFileSysOpsReader=new MyCustomExistingFileReader(GblVar.fileSysOpsMenu);
        
        //Declare token array and initialize to null
        String[] stringTokenRead=null;
        // lineIndex starts at -1 and is raised before the switch, so the first data line after the
        // header maps to case 0.
        int lineIndex=-1,tmpVar=0;
        
        //Check if we can stop the fit process if started!
        try{
            // When getFitOrSimStatus returns false the user is asked whether to stop the running
            // processes before options are loaded.
            if(FittingOrSimStatus.getFitOrSimStatus()==false) {
                Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setTitle("Processes still active!");
                alert.setHeaderText("Fitting or Simulating processes are still active."
                               + " In order to do any changes to system options no processes should be active!");
                alert.setContentText("Do you want to terminate any"
                                   + " current processes and save the changes to the options menu?");

                Optional<ButtonType> result = alert.showAndWait();
                // Only the OK button leads on to termination; any other result takes the cancel
                // branch.
                if (result.get() == ButtonType.OK){
                    // ... user chose OK
                    boolean terminationSuccesfull = SampleControllerReducer.TerminateFitting();

                    // A failed termination only shows a warning; the method then goes on to read
                    // the file anyway.
                    if(!terminationSuccesfull) {
                        Alert alert2 = new Alert(Alert.AlertType.WARNING);
                        alert2.setTitle("Processes still active!");
                        alert2.setHeaderText("Fitting or Simulating processes failed to stop. Saving options!");
                        alert2.setContentText("Please try again after manually termminating the processes!");
                        alert2.showAndWait();

                    }   
                } else {
                    // ... user chose CANCEL or closed the dialog
                    writeToSystemOut("Saving options was canceled by the user!");
                    // Cancelling returns false before any option is read, so GblVar keeps its
                    // current values.
                    myFileSysOpsReader.closeEverything();
                    return false;
                }
            }
        }
        catch(Exception e){
            // An exception from the status check or the dialogs aborts loading and closes the
            // reader.
            writeToSystemOut("Internal error: Failed checking if we have any system processes active");
            writeToSystemOut("Original error: "+e.toString());
            myFileSysOpsReader.closeEverything();
            //return false
            return false;
        }
      
        try {
         
            //Read file read: text under headers & filename or content
            myFileSysOpsReader.readLine();
            if(!myFileSysOpsReader.LineReadSuccess) {
                writeToSystemOut("Failed to read the Data from the systemOptionMenu.txt");            
                myFileSysOpsReader.closeEverything();
                return false;
            }  
            
            //While tokens not null read
            while ((stringTokenRead=myFileSysOpsReader.readLineIntoTokens())!=null) {
                lineIndex++;
                //if read ok
                if(!myFileSysOpsReader.LineReadSuccess) {
                    myFileSysOpsReader.closeEverything();
                    writeToSystemOut("Failed to read the systemOptionMenu.txt file, to get system options"); 
                    writeToSystemOut("Available system options maybe incomlete"); 
                    return false;
                }            
            
                //System Options Read...
                switch (lineIndex) {
                    case 0:
                        //SimMode
                        GblVar.SimMode=Integer.parseInt(stringTokenRead[0]);      
                        break;                    
                    case 1:
                        //TimeUnitsIndex
                        GblVar.TimeUnitsIndex=Integer.parseInt(stringTokenRead[0]);                     
                        break;  
                    case 2:
                        //LengthUnitsIndex
                        GblVar.LengthUnitsIndex=Integer.parseInt(stringTokenRead[0]); 
                        break; 
                    case 3:
                        //MassUnitsIndex, Mass2UnitsIndex, Mass3UnitsIndex, Mass4UnitsIndex
                        GblVar.MassUnitsIndex=Integer.parseInt(stringTokenRead[0]);           
                        GblVar.Mass2UnitsIndex=Integer.parseInt(stringTokenRead[1]);
                        GblVar.Mass3UnitsIndex=Integer.parseInt(stringTokenRead[2]);
                        GblVar.Mass4UnitsIndex=Integer.parseInt(stringTokenRead[3]);
                        break; 
                    case 4:
                        //GrapthTypeCAxisNum, formatNotationIndex, formatNotationDecNumIndex
                        GblVar.GrapthTypeCAxisNum=Integer.parseInt(stringTokenRead[0]);         
                        GblVar.formatNotationIndex=Integer.parseInt(stringTokenRead[1]);         
                        GblVar.formatNotationDecNumIndex=Integer.parseInt(stringTokenRead[2]);
                        break; 
                    case 5:
                        //RelSimulationsAccuracy
                        GblVar.RelSimulationsAccuracy=ParseToDouble.parse(stringTokenRead[0]);  
                        break; 
                    case 6:
                        //AbsSimulationsAccuracy
                        GblVar.AbsSimulationsAccuracy=ParseToDouble.parse(stringTokenRead[0]);         
                        break; 
                    case 7:
                        //maxSubdivisions
                        GblVar.maxSubdivisions=Integer.parseInt(stringTokenRead[0]);      
                        break; 
                    case 8:
                        //SinglePest
                        tmpVar = Integer.parseInt(stringTokenRead[0]);                            
                        // Any nonzero integer, such as 2, enables SinglePest; only 0 disables it.
                        GblVar.SinglePest=(tmpVar==0)?false:true;       
                        break; 
                    case 9:
                        //ProcessNumIndex
                        GblVar.ProcessNumIndex=Integer.parseInt(stringTokenRead[0]);                                                                           
                        break;
                    case 10:
                        //gravity
                        if(!GravityConfigurationController.readGravityToSystemOptFile(stringTokenRead)){
                            writeToSystemOut("Failed reading System Options from file.");
                            // Returns false at once; lines after the gravity line are not read in
                            // that case.
                            return false;
                        }    
                        break;
                    case 11:
                        //slider delay and curve type
                        GblVar.sliderDelayTimeInt=Integer.parseInt(stringTokenRead[0]);                                      
                        GblVar.curveType=Integer.parseInt(stringTokenRead[1]); 
                        break;
                    case 12:
                        //maxDisplayedLines
                        GblVar.maxDisplayedLines=Integer.parseInt(stringTokenRead[0]);
                        break;
                }//end switch  
            }//end while loop to get the tokens        
            
            //botaxis coloumn check
            if(GblVar.GrapthTypeCAxisNum==0 || GblVar.GrapthTypeCAxisNum==2 || GblVar.GrapthTypeCAxisNum==3)
                GblVar.botAxisCol=0;
            else
                GblVar.botAxisCol=1;
        
            //Update Ui
            if(!updateAndFormatUiWittDataFromSystemOptions())
                writeToSystemOut("Failed updating user interface with the changes done in System Options Menu!");
            
            //read information regarding whether to display or not the user guide
            if(!readSysOpsFile2())
                writeToSystemOut("Failed to properly read the system options file describing wheter to display or not the \"user Guide\"!");
            
            //if not single pest, configure parallel pest with the number of processes
            //if that fails, ask the user to configure it in the options menu
            if(!GblVar.SinglePest)
                if(!ParallelPestSet.configureParallelPest(GblVar.ProcessNumIndex))
                    //failed, display error
                    writeToSystemOut("Please go to options menu and manually configure Single pest mode. ");                
            
        } catch (Exception e) {
            // Catches parse errors and failures from the UI update or parallel setup, all of which
            // run while the reader is still open.
            writeToSystemOut("Failed "+e.toString());                       
            myFileSysOpsReader.closeEverything();
            return false;
        }  
        
   
        //Close file here
        myFileSysOpsReader.closeEverything();
        
        //we should return true
        return true;
    
    }   
    
    //file to read the info if user guide should be shown 
    public static boolean readSysOpsFile2() {
    // Starts null so the catch block can tell whether a reader was ever opened.
    MyCustomExistingFileReader myFileSysOpsReader = null;
 
        
        try {
            //First we use this whole code to check if the file exists & it's a file
            File systemFile= new File(GblVar.fileSystemOptionsMenu2Str);       
            // A missing file is created with the header and the value 1, so a first run always
            // finds a second line and sets showGuide to 1.
            if(systemFile.isFile()==false) {
                //create content of file lines
                List<String> tmpLines = new ArrayList<>();
                tmpLines.add("Below system options 2 can be seen");
                tmpLines.add("1");

                //create file
                Files.write(Paths.get(GblVar.fileSystemOptionsMenu2Str), tmpLines, Charset.defaultCharset());                        
            }
            
            //create a file reader object
            myFileSysOpsReader=new MyCustomExistingFileReader(GblVar.fileSystemOptionsMenu2Str);

            //Read file read: text under headers & filename or content
            myFileSysOpsReader.readLine();
            
            //get the value
            GblVar.showGuide=Integer.valueOf(myFileSysOpsReader.readLine());
            
            //Close file here
            myFileSysOpsReader.closeEverything();       
            
            
        } catch (Exception e) {
            // Reports create, read and parse failures alike, closing the reader only if it was
            // opened.
            writeToSystemOut("Internal Error: Failed when reading second system options file!");
            writeToSystemOut("Original Error: "+e.toString());
            if(myFileSysOpsReader!=null)
                myFileSysOpsReader.closeEverything();
            return false;
        }
        
        // True once showGuide was set from the file.
        return true;
    }
    
    //UPDATE GUI TABS
    public static boolean updateAndFormatUiWittDataFromSystemOptions() {
        // Both labels are built first and only assigned to the chart axes after the two choices
        // succeed.
        String botAxisUnits,LeftAxisUnits;
        
        try {
            //ALTER BOTAXIS NAME based on the system options source type
            if(GblVar.GrapthTypeCAxisNum==0) {
                botAxisUnits="T ["+GblVar.timeUnitsOptionsStr[GblVar.TimeUnitsIndex]+"]";
            }
            else if(GblVar.GrapthTypeCAxisNum==1) {
                botAxisUnits="X ["+GblVar.lengthUnitsOptionsStr[GblVar.LengthUnitsIndex]+"]";
            }
            else if(GblVar.GrapthTypeCAxisNum==2) {
                botAxisUnits="T ["+GblVar.timeUnitsOptionsStr[GblVar.TimeUnitsIndex]+"]";
            } 
            else if(GblVar.GrapthTypeCAxisNum==3) {
                //check if both variables are unused
                //if so just write C [-] 
                if(GblVar.mass3UnitsOptionsStr[GblVar.Mass3UnitsIndex].contains("-") && GblVar.mass4UnitsOptionsStr[GblVar.Mass4UnitsIndex].contains("-"))
                    botAxisUnits="C [-]";
                else //else write what was before
                    botAxisUnits="C ["+GblVar.mass3UnitsOptionsStr[GblVar.Mass3UnitsIndex]+"/"+GblVar.mass4UnitsOptionsStr[GblVar.Mass4UnitsIndex]+"]";
            }
            else {
                // Unknown graph types fall back to a time label and log the unexpected value.
                botAxisUnits="T ["+GblVar.timeUnitsOptionsStr[GblVar.TimeUnitsIndex]+"]";
                writeToSystemOut("Internal error was found when adding the bottom axis name. Unexpected axis units were found");
            }
            
            //find units for left axis too
            if(GblVar.massUnitsOptionsStr[GblVar.MassUnitsIndex].contains("-")&& GblVar.mass2UnitsOptionsStr[GblVar.Mass2UnitsIndex].contains("-"))
                LeftAxisUnits="C [-]";
              else if(GblVar.GrapthTypeCAxisNum==0 || GblVar.GrapthTypeCAxisNum==1)
                LeftAxisUnits="C ["+GblVar.massUnitsOptionsStr[GblVar.MassUnitsIndex]+"/"+GblVar.mass2UnitsOptionsStr[GblVar.Mass2UnitsIndex]+"]";
            else if(GblVar.GrapthTypeCAxisNum==2 || GblVar.GrapthTypeCAxisNum==3)
                LeftAxisUnits="C* ["+GblVar.massUnitsOptionsStr[GblVar.MassUnitsIndex]+"/"+GblVar.mass2UnitsOptionsStr[GblVar.Mass2UnitsIndex]+"]";
            else {
                // Fallback for an unknown graph type, logged like the bottom axis case.
                LeftAxisUnits="C ["+GblVar.massUnitsOptionsStr[GblVar.MassUnitsIndex]+"/"+GblVar.mass2UnitsOptionsStr[GblVar.Mass2UnitsIndex]+"]";
                writeToSystemOut("Internal error was found when adding the top axis name. Unexpected axis units were found");
            }
                
            //axis name update, splineBotAxis & splineLeftAxis belong to SampleController.java
            SampleController.splineBotAxis.labelProperty().setValue(botAxisUnits);
            SampleController.splineLeftAxis.labelProperty().setValue(LeftAxisUnits);

            //Update all formaters with the respectent numbers
            FormatFittingTab.formatFitTab(GblVar.SimMode);
            FormatGraphTab.formatGraphTab(GblVar.SimMode);
            FormatSimTab.formatSimTab(GblVar.SimMode);
            
        } catch (Exception e) {
            // Any failure, from a bad unit index to an uncreated axis, is logged and reported as
            // false to the caller.
            writeToSystemOut("Internal Error: Failed to update user graphical interface with data found in the options menu!");
            writeToSystemOut("Original Error: "+e.toString());
            return false;
        }
        
        // True after both labels are set and all three tabs formatted.
        return true;
    }
    
}
