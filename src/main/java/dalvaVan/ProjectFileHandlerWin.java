package dalvaVan;

import renridex.ErrorAndOutMessages;

import java.util.List;

public class ProjectFileHandlerWin {
	/**************************************************************
    Method doubleClickToOpenFile:
    Retrieves a list of parameters and the the first is a string
    containing the project location and name
	**************************************************************/
	public static void doubleClickToOpenFile(List<String> parameters){
		try{
			//get the first parameter that is the desired file
			//if parameter have element, else do nothing
			if(parameters != null && !parameters.isEmpty()){
				ErrorAndOutMessages.writeToSystemOut("File found:" + parameters.get(0));
				Open_Project.readProjectFile(null, false, parameters.get(0));
			}
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed to initialize the double click file opening!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
		}
	}
}
