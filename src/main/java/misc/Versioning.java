/*
 * Checks a project file's version text against a fixed list of known versions and, for the oldest
 * listed one, asks the user through a JavaFX dialog before an upgraded copy is made.
 * isAcceptedVersion stores the matched list position in the shared static upgradeType, which
 * upgradeProjectFile later reads, so the check must come first. upgradeProjectFile picks a free
 * "_upgraded" file name beside the original. It has executeUpgrade copy the file line by line,
 * replacing the version line and renumbering the simulation mode through getTheNewSimMode, and
 * then opens the copy.
 */
package misc;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.nio.file.Files;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

import dalvaVan.Open_Project;

public class Versioning
{
	
	/**
	 * Written as the second line of every upgraded copy in place of the old version line; it is
	 * also the last accepted entry.
	 */
	public static String currentVersionString="Version= 2.3.1";
	/**
	 * The order matters: a match's position becomes upgradeType and decides the outcome in
	 * isAcceptedVersion, where only position 0 leads to an upgrade.
	 */
	public static String[] acceptedVersions= {"Version= 2.0","Version= 2.1.1","Version= 2.2.1","Version= 2.3.1"};
	/**
	 * When no entry matches it ends up as 4, the array length.
	 */
	public static int upgradeType = 0;  //index of the matched entry in acceptedVersions
					
	//*********************************************************************************************
   	public static int isAcceptedVersion(String VersionString)
	{
	// Returns 0 when the oldest listed version matched and the user agreed to upgrade, and 1 for
	// any of the three later versions. It returns -1 when the user declines or an exception is
	// raised before a result is set, and -2 for an unknown version.
	int accepted=-1;
	int irr=0;
			
	 try
		{
		 for (String acceptedVersion : acceptedVersions) 
		 {
			 // Tests whether the listed entry contains the given text, not the reverse; for
			 // example "Version= 2.2.1" stops the loop with irr at 2.
			 if (acceptedVersion.indexOf(VersionString)+1>0)
			 {
				 accepted=0;
				 break;
			 }
			 // Counts entries passed over; after a full loop without a match it equals
			 // acceptedVersions.length.
			 irr++;
		 }
		
			upgradeType = irr;
			
			
			// Position 0 needs an upgrade, 1 to 3 open as they are, and anything else is rejected,
			// where only 4 can occur.
			switch (irr){
			case 0:
				accepted = 0;  
				break;
				
			case 1: 
				accepted = 1;
				
				break;
		    case 2: 
				accepted = 1;
				
				break;
		    case 3: 
				accepted = 1;
				
				break;
			default: 
				accepted = -2;
			}
			
		 
			// Only the upgrade case shows the dialog; declining turns the result into -1 so the
			// caller is told not to open the file.
			if (accepted==0)
				if (takeActionsToMakeCompatibleProject())
				{
					ErrorAndOutMessages.writeToSystemOut("Incompatible project found. An upgrated  compatible project file will be created!");
					
					accepted = 0;
					
				}
				else
					accepted=-1;
			if (accepted==-2)
				ErrorAndOutMessages.writeToSystemOut("Incompatible project found. The current RenriDex can not open the selected project!");
			return accepted;
		}
		catch(Exception e)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to properly identify the version of the current Project.");
			ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
		}
		
		
		
		
		// Reached only after an exception; accepted then keeps whatever value it had, -1 if the
		// failure came inside the loop.
		return accepted;
	}
	
	//*********************************************************************************************
	private static boolean takeActionsToMakeCompatibleProject()
	{
		boolean upgradeCurrentProject=false;
		try
		{
			// showAndWait blocks until the dialog closes, and JavaFX requires it on the
			// application thread; any exception raised here is caught below and treated as a
			// refusal.
			Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
			alert.setTitle("Project file needs upgrade!");
			alert.setHeaderText("The selected project file was created from an older version of RenriDex. ");
			alert.setContentText("Do you want to create an upgraded copy of the current project file in the same directory?");

			Optional<ButtonType> result = alert.showAndWait();
			// Any button other than OK counts as a refusal.
			if (result.get() == ButtonType.OK){
				return true;
			}
			else {
				ErrorAndOutMessages.writeToSystemOut("Possible project upgrade was canceled. The selected project file will not open!");
				return false;
			}
		}
		catch(Exception e)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to properly determine whether an upgraded version of the currently setected proejct file should be created!");
			ErrorAndOutMessages.writeToSystemOut("Original error: "+e.toString());
			return false;
		}

		
		
		
	
	}
	
	//*********************************************************************************************
	public static boolean upgradeProjectFile(File projectFilePathTobeCopied)
	{
		 // Returns false when the source is missing, its name has no '.', no free name is found or
		 // the upgrade fails. Otherwise it returns true, including when upgradeType is not 0, in
		 // which case no copy is written.
		 String upgradingPhrase = "_upgraded";
		 File projectFilePathOfDuplicate = null;
		 String possibleName="";
		 String possibleName2="";
		 String justName="";
		 String justNameExt="";
	 	 String justPath = "";
	 	File tempFile = null;
		 try
		 {
			 //first check whether we get the right file 
			if (!Files.exists(projectFilePathTobeCopied.toPath()))
			{
				ErrorAndOutMessages.writeToSystemOut("Failed to locate properly the selected current project. Please try to selected it again");
				return false;
			}
			
			
			 possibleName=projectFilePathTobeCopied.getName();
			 justPath = projectFilePathTobeCopied.toString();
			 // Keeps the directory with its trailing separator; with no '.' in the file name the
			 // substring calls below throw and the catch returns false.
			 justPath=justPath.substring(0,justPath.lastIndexOf(GblVar.sep)+1); 
			 justName = possibleName.substring(0,possibleName.lastIndexOf('.'));
			 justNameExt = possibleName.substring(possibleName.lastIndexOf('.'),possibleName.length());
			 // Example: /data/proj.rdx gives justPath /data/, justName proj, justNameExt .rdx and
			 // the candidate proj_upgraded.rdx.
			 possibleName2=justName+upgradingPhrase+justNameExt;
			
			
			 
			 //let's try to be sensible and not allow wide variety in duplicate names but even this is generous
			 if (Files.exists((new File(justPath+possibleName2).toPath())))
			 {
				 // Tries proj_upgraded2.rdx through proj_upgraded19.rdx and stops at the first
				 // that does not exist; if all exist, possibleName2 is left at the 19 variant and
				 // the check below reports failure.
				 for (int i=2;i<20;i++)
				 {
					 possibleName2=justName+upgradingPhrase+new Integer(i).toString()+justNameExt;  //try to see if it exist a different name too
					 if (!Files.exists((new File(justPath+possibleName2).toPath())))
				 		break;
				 }
				 
				 tempFile= new File(justPath+possibleName2);
				 if (Files.exists(tempFile.toPath())  )
				 {
					 ErrorAndOutMessages.writeToSystemOut("Failed to find a new name for the duplicate upgraded project file. File already exists");
					 ErrorAndOutMessages.writeToSystemOut("Please delete the file:"+justName+upgradingPhrase+justNameExt+"  and try again");
					 return false;
				 }
			 }
			 else
			 {
				 tempFile= new File(justPath+possibleName2);
			 }
			 
			 
			 // upgradeType is the position stored by the last isAcceptedVersion call, so that call
			 // must come first.
			 if (upgradeType==0)
			 {
				 if (executeUpgrade(projectFilePathTobeCopied, tempFile)) //tempFile specifies the new name of the upgraded file
					{
					 	ErrorAndOutMessages.writeToSystemOut("The updated project  file: "+possibleName2.toString()+", was properly udpated.");
					 	
					    // The new copy is opened right away; a failed open is only recorded in the
					    // shared flag, and the method still returns true.
					    if(!Open_Project.readProjectFile(GblVar.primaryStage_st,false,tempFile.toString()))
					    {
					    	 ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
						     
						     GblVar.previouslyFailedProjectOpen=true; //this is for the project open through this line
					    }
					    else
					    	GblVar.previouslyFailedProjectOpen=false;
					    
					    
					}	
					else
						return false;
			 }
			 
			else
				return true;
			
		
		 }
		 catch(Exception e)
		 {
			 ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to find a new name for the duplicate upgraded project file. File already exists.");
				ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
				return false;
		 }
		 return true;
	}
	
	//*********************************************************************************************
	private static boolean executeUpgrade(File originalProjectFile, File projectFileToModify)
	{
		 MyCustomExistingFileReader projectReader=null;
		 MyCustomFileWriter projectWriter=null;
		 String lineRead="";
		 String lineTobeWritten="";
		 
		 try
		 {
			 // The reader and writer are closed on both the success and the failure path below.
			 projectReader = new MyCustomExistingFileReader(originalProjectFile.toString());   //this specifies the original project file we that initially selected
			 projectWriter = new MyCustomFileWriter(projectFileToModify.toString(),true,false); 
			 
			
			 
			 lineRead=projectReader.readLine();
			 	projectWriter.writeLineWithException(lineRead);
			
			// The original's second line is taken as the version line and dropped, so the copy
			// carries currentVersionString in its place.
			projectReader.readLine(); //skip the version - this gets the version line
			
			
			 projectWriter.writeLineWithException(currentVersionString);
			
			 while((lineRead=projectReader.readLine())!=null)
			  {
				 projectWriter.writeLineWithException(lineRead);
				 
				 // Each line holding this marker triggers a rewrite of the line two below it,
				 // while the line right after the marker is copied unchanged.
				 if(lineRead.indexOf("<<Start system Menu>>")+1>0)
				   {
				      lineRead=projectReader.readLine();
				    						      
				      if(lineRead==null)
					     throw new Exception("End of project file was reched before upgrading modifications end");
				    else
					projectWriter.writeLineWithException(lineRead);
				    

					// A null result is taken as the end of the file and fails the upgrade.
					String[] readTokens = projectReader.readLineIntoTokens(); //this contains the content of the next line of the project file
					if(readTokens!=null){
					    
					    // A non-numeric first token makes parseInt throw, which the catch turns
					    // into a false result.
					    int oldSimMode = Integer.parseInt(readTokens[0]);
						
					    int newSimMode;
					    if ((newSimMode = getTheNewSimMode(oldSimMode)) == -1){
							throw new Exception("Failed while updating Simulation mode !");
						}
					    
					    readTokens[0] = Integer.toString(newSimMode);  //convert the new simulation mode back to String
					    
					    // Tokens are rejoined with a space after each, so tokens 3, 1 and 0 are
					    // written as "7 1 0 " with a trailing space.
					    StringBuilder builder = new StringBuilder();
					    for (String value:readTokens)
					    {
					      builder.append(value).append(" ");
					    }
					    projectWriter.writeLineWithException(builder.toString());
					}
					else
					    throw new Exception("End of project file was reached before upgrading with the required modifications.");
					
					
					
				}
				 
			  }
			 
			 
		 }
		 catch(Exception e)
		 {
			 ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to upgrade the created duplicate file.");
			 ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
				if (projectReader!=null)
					 projectReader.closeEverything();
				 if (projectWriter!=null)
					 projectWriter.closeEverything();	 
				return false;
		 }
		
		 
		 
		 
		 
		 if (projectReader!=null)
			 projectReader.closeEverything();
		 if (projectWriter!=null)
			 projectWriter.closeEverything();
		 return true;
	}
	
	//*********************************************************************************************
	private static int getTheNewSimMode(int oldSimMode)
	{
	    // Shifts each old mode from 0 to 17 up by four, so 3 becomes 7 and 17 becomes 21; any
	    // other value, such as 18 or a negative one, yields -1, which executeUpgrade treats as
	    // failure.
	    int newSimulationMode = 0;
	    
	    try
	    {
	    	switch (oldSimMode) {
			case 0:
				newSimulationMode = 4;
				break;
			case 1:
				newSimulationMode = 5;
				break;
			case 2:
				newSimulationMode = 6;
				break;
			case 3:
				newSimulationMode = 7;
				break;
			case 4:
				newSimulationMode = 8;
				break;
			case 5:
				newSimulationMode = 9;
				break;
			case 6:
				newSimulationMode = 10;
				break;
			case 7:
				newSimulationMode = 11;
				break;
			case 8:
				newSimulationMode = 12;
				break;
			case 9:
				newSimulationMode = 13;
				break;
			case 10:
				newSimulationMode = 14;
				break;
			case 11:
				newSimulationMode = 15;
				break;
			case 12:
				newSimulationMode = 16;
				break;
			case 13:
				newSimulationMode = 17;
				break;
			case 14:
				newSimulationMode = 18;
				break;
			case 15:
				newSimulationMode = 19;
				break;
			case 16:
				newSimulationMode = 20;
				break;
			case 17:
				newSimulationMode = 21;
				break;
			default:
				ErrorAndOutMessages.writeToSystemOut("Error simulation mode couldn't be specified!");
				newSimulationMode = -1;
			}
		
	    }
	    catch (Exception e)
	    {
	    	ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to upgrade the created duplicate file. Simulation mode couldn't be specified!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: "+e.toString());
			newSimulationMode = -1;
	    }
	   
	    return newSimulationMode;
	}
	
	
	
	
}
