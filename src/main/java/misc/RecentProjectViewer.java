package misc;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.MenuItem;

import dalvaVan.Open_Project;

public class RecentProjectViewer
{
	/*
	 * Maximum number of projects to be displayed.
	 * */
	
	static int maxAllowedProject = 5;
	
	/*
	 * A general String to help when creating a new system file for recent projects
	 * */
	static String fileNameHeader = "Below system recent projects can be seen";
	
	/*
	 * A static method to add the latest project to the recent projects file
	 * */
	public static boolean writeToRecentProjectsFile(String projectToAdd)
	{
		String lastLineRead = "";
		int ir = 0;
		
		try
		{	
			File systemFile = new File(GblVar.fileRecentProjects);
			if ( ! systemFile.isFile() )
			{
				List<String> lines = new ArrayList<String>();
				lines.add(fileNameHeader);
				lines.add(projectToAdd);
				Files.write( Paths.get(GblVar.fileRecentProjects), lines, Charset.defaultCharset());
				return true;
			}
			
			List<String> lines = Files.readAllLines( Paths.get(GblVar.fileRecentProjects), Charset.defaultCharset() );
			// An existing but empty file is treated the same as a missing one: the header and the
			// project are written as a new list.
			if ( lines.size() <= 0 )
			{
				lines.add(fileNameHeader);
				lines.add(projectToAdd);
				Files.write( Paths.get(GblVar.fileRecentProjects), lines, Charset.defaultCharset());
				return true;
			}
			else
			{
				lastLineRead = lines.get(lines.size()-1);
				// If the project is already the newest entry, the file is left unchanged.
				if ( lastLineRead.equals(projectToAdd) )
				{
					return true;
				}
			}
			
			// Removes an earlier occurrence of the same path, so re-opening an older project moves
			// it to the end instead of adding a duplicate.
			lines.remove(projectToAdd);
			
			// Drops the oldest entries at index 1, keeping the header at index 0, until at most 5
			// lines remain; after the append there are at most 6 lines. Example: header, A, B, C,
			// D, E plus F removes A and gives header, B, C, D, E, F.
			while ( lines.size() > maxAllowedProject )
			{
				lines.remove(1);
			}
			
			lines.add(projectToAdd);
				
			Files.write( Paths.get(GblVar.fileRecentProjects), lines, Charset.defaultCharset());
		}
		catch (Exception e)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed when writing  latest project to recentProjectFiles file!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			return false;
		}

		return true;
	}

	
	/*
	 * analyze file of names of recent projects to collect their names. If file not found it will
	 * create a new clean one (only needed/used for system files initialization)
	 * */
	public static boolean readFromRecentProjectsFile()
	{
		try
		{	
			File systemFile = new File(GblVar.fileRecentProjects);
			if ( ! systemFile.isFile() )
			{
				List<String> tmpLines = new ArrayList<String>();
				tmpLines.add(fileNameHeader);
				// The "..." placeholder gives the menu one entry even before any project has been
				// opened.
				tmpLines.add("...");
				Files.write( Paths.get(GblVar.fileRecentProjects), tmpLines, Charset.defaultCharset());
				transferProjectsNamesToMenu(tmpLines);
				return true;
			}
			
			// Lines are passed as read, so a hand-edited file with more than six lines is rejected
			// by transferProjectsNamesToMenu.
			List<String> lines = Files.readAllLines( Paths.get(GblVar.fileRecentProjects), Charset.defaultCharset() );
			transferProjectsNamesToMenu(lines);
		}
		catch (Exception e)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed when reading recent project file!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			return false;
		}

		return true;
	}
	
	
	/*
	 * Checks and shortens the name of a project before inserted to main menu of the application so that
	 * it fits the menu
	 * */
    private static String resizeProjectName(String projectName)
	{
		int startingSize = 15;
    	int endintSize = 40;
		// Names up to 58 characters are returned unchanged.
		int totalSize = startingSize + endintSize + 3;
		String tmpString = "";

		try
		{
			if (projectName==null)
			{
				return "...";
			}
			
			if (projectName.length()<=totalSize)
			{
				return projectName;
			}
			
			// Keeps the first 16 characters (substring end index is startingSize+1) and the last
			// 40, giving 59 characters. Example: a 100-character path becomes characters 0 to 15,
			// then "...", then characters 60 to 99.
			tmpString = projectName.substring(0,startingSize+1) + "..." + projectName.substring(projectName.length() - endintSize);
			return 	tmpString;
		}
		catch ( Exception e )
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error was found when sizing the project name's length.");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			return "...";
		}
	}
	
	/*
	 * From List of String to menuElements and Actions
	 * */
	public static boolean transferProjectsNamesToMenu(List<String> projectNamesIn)
	{
		/*
		 * try to initialize properly the recent project names
		 * */
		try
		{
			// A null list or a list with only the header is replaced by the header plus "...", so
			// the menu always gets at least one item.
			if ((projectNamesIn==null) || (projectNamesIn.size() <= 1) )
			{
				projectNamesIn = new ArrayList<String>();
				projectNamesIn.add(fileNameHeader);
				projectNamesIn.add("...");
			}
			// Index 0 is the header, so up to maxAllowedProject + 1 lines, that is six, are
			// accepted.
			if (projectNamesIn.size() > maxAllowedProject + 1  )
			{
				throw new Exception("Found more projects to display that the allowed!");
			}
		}
		catch ( Exception e )
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error was found when adding the recent project to the respective menu");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			return false;
		}
		
		/*
		* Effectively final reference to the project names, used by the menu item handlers.
		* */
		List<String> projectNames = projectNamesIn;
				
		/*
		 * adding all tasks to the respective menu in the graphical interface
		 * */
		try
		{
			if ( GblVar.recentMenu_st != null )
			{
				// Clearing first makes repeated calls replace the menu contents instead of adding
				// to them.
				GblVar.recentMenu_st.getItems().clear();
			}
			
			// The menu shows the shortened name, while the handler below opens the full path taken
			// from projectNames at the same index.
			MenuItem projects1 = new MenuItem(resizeProjectName(projectNamesIn.get(1)));

			/*
			 * In case a user presses it the following code will be executed; 
			 * */
			projects1.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent e)
				{
					ErrorAndOutMessages.writeToSystemOut("Opening requested proeject");
					// With the placeholder list, this handler tries to open "..." as a project
					// path and logs a failure when readProjectFile returns false.
					if ( ! Open_Project.readProjectFile(null,false,projectNames.get(1)) )
					{
						ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
					}
				}
			});
			
			
			/*
			 * First
			 * */
			if ( projectNamesIn.size() <= 2 )
			{
				// Each size check adds only the items built so far and returns, so items are
				// created for indexes 1 up to size minus 1.
				GblVar.recentMenu_st.getItems().addAll( projects1);
				return true;
			}
			
			// Items 2 to 5 repeat the first item's pattern, each reading its own fixed index in
			// projectNames.
			MenuItem projects2 = new MenuItem(resizeProjectName(projectNamesIn.get(2)));


			projects2.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent e)
				{
					ErrorAndOutMessages.writeToSystemOut("Opening requested proeject");
					if ( ! Open_Project.readProjectFile(null,false,projectNames.get(2)) )
					{
						ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
					}
				}
			});

			
			
			/*
			 * Second
			 * */
			if ( projectNamesIn.size() <= 3 )
			{
				GblVar.recentMenu_st.getItems().addAll( projects1 , projects2 );
				return true;
			}
			
			MenuItem projects3 = new MenuItem(resizeProjectName(projectNamesIn.get(3)));

			projects3.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent e)
				{
					ErrorAndOutMessages.writeToSystemOut("Opening requested proeject");
					if ( ! Open_Project.readProjectFile(null,false,projectNames.get(3)) )
					{
						ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
					}
				}
			});

			
			/*
			 * Third
			 * */
			if ( projectNamesIn.size() <= 4 )
			{
				GblVar.recentMenu_st.getItems().addAll( projects1 , projects2 , projects3 );
				return true;
			}
			
			MenuItem projects4 = new MenuItem(resizeProjectName(projectNamesIn.get(4)));

			
			projects4.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent e)
				{
					ErrorAndOutMessages.writeToSystemOut("Opening requested proeject");
					if ( ! Open_Project.readProjectFile(null,false,projectNames.get(4)) )
					{
						ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
					}
				}
			});
			
			
			
			/*
			 * Fourth
			 * */
			if ( projectNamesIn.size() <= 5 )
			{
				GblVar.recentMenu_st.getItems().addAll( projects1 , projects2 , projects3 , projects4 );
				return true;
			}
			
			MenuItem projects5 = new MenuItem(resizeProjectName(projectNamesIn.get(5)));

			
			projects5.setOnAction(new EventHandler<ActionEvent>()
			{
				@Override
				public void handle(ActionEvent e)
				{
					ErrorAndOutMessages.writeToSystemOut("Opening requested proeject");
					if ( ! Open_Project.readProjectFile(null,false,projectNames.get(5)) )
					{
						ErrorAndOutMessages.writeToSystemOut("Failed to open the project file!");
					}				}
			});
			
			
			
			/*
			 * Fifth
			 * */
			if ( projectNamesIn.size() <= 6 )
			{
				GblVar.recentMenu_st.getItems().addAll( projects1 , projects2 , projects3 , projects4 , projects5 );
				return true;
			}
			
			/*
			 * More projects than allowed
			 * */
			else
			{
				// Reached only when the list has more than six lines, which the earlier size check
				// already rejects.
				ErrorAndOutMessages.writeToSystemOut("Internal Error was found when adding the recent projects to the respective menus. More projects were found than expected!");
				return false;
			}
		}
		catch (Exception e)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal Error was found when adding the recent projects to the respective menus");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			return false;
		}
	}
}
