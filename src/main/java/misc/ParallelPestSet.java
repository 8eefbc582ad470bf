/*
 * Copies a per-core-count template .rmf file over the project's current .rmf file, so that the
 * Parallel PEST setup matches the number of cores chosen. The whole file is read into memory and
 * then written line by line through MyCustomFileWriter. If the target file does not exist, a
 * one-line placeholder is written first, then overwritten by the same copy. Any exception is
 * logged, open writers are closed, and the method returns false instead of throwing.
 */
package misc;

import renridex.ErrorAndOutMessages;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class ParallelPestSet
{
	public static boolean configureParallelPest(final int numberOfCoresSelected)
	{
		Path existingRmfFilePath = new File(GblVar.existingRmfFile).toPath();
		MyCustomFileWriter myRmrWriter = null;
		MyCustomFileWriter tempMyRmrWriter = null;
		
		try
		{
			// The template folder number is one more than the cores selected: with 3 cores the
			// path is GblVar.dirNumber_Of_Slaves + "4" + separator + rmf file name.
			String newRmfFileString = GblVar.dirNumber_Of_Slaves + new Integer(numberOfCoresSelected+1).toString() + GblVar.sep +  GblVar.rmfJustFileName;
			Path newRmfFilepath = new File (newRmfFileString).toPath();
			
			
			if ( Files.exists(existingRmfFilePath) )
			{
				// The template must already exist; if it is missing, readAllLines throws and the
				// catch block returns false before the existing .rmf file is touched.
				List<String> tmpLines = Files.readAllLines(newRmfFilepath,Charset.defaultCharset());
				myRmrWriter = new MyCustomFileWriter(GblVar.existingRmfFile,false,false);
				
				for (final String line : tmpLines)
				{
					myRmrWriter.writeLineWithException(line);
				}
				myRmrWriter.closeEverything();
			}
			else if ( Files.exists(existingRmfFilePath) )
			{
				throw new Exception("Failed to find and modify an .Rmf file!");
			}
			else
			{
				// The .rmf file is missing, so create it first and then overwrite it
				tempMyRmrWriter = new MyCustomFileWriter(GblVar.existingRmfFile,true,false);
				tempMyRmrWriter.writeLineWithException("Dummy line Manually created");
				tempMyRmrWriter.closeEverything();
				
				// Re-checked because the placeholder write may not have produced a file; without
				// one the copy is abandoned with an exception.
				if ( Files.exists(existingRmfFilePath) )
				{
					myRmrWriter = new MyCustomFileWriter(GblVar.existingRmfFile,false,false);
					List<String> tmpLines = Files.readAllLines(newRmfFilepath,Charset.defaultCharset());
					
					for (final String line : tmpLines)
					{
						myRmrWriter.writeLineWithException(line);
					}
					myRmrWriter.closeEverything();
				}
				else
				{
					throw new Exception("Failed to find and modify an Rmf file!");
				}
			}			
		}
		catch (Exception e)
		{
			// The writers are closed here as well because an exception can skip the
			// closeEverything calls inside the try block.
			ErrorAndOutMessages.writeToSystemOut("Internal Eror: Failed to configure properly the Parallel Pest enviroment!");
			ErrorAndOutMessages.writeToSystemOut("Original Error: " + e.toString());
			if ( myRmrWriter!=null )
			{
				myRmrWriter.closeEverything();
			}
			if ( tempMyRmrWriter!=null )
			{
				tempMyRmrWriter.closeEverything();
			}
			return false;	
		}
		return true;
	}
}
