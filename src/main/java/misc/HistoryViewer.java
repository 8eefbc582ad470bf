/*
 * Loads one saved fitting run from the total-runs history file, chosen by its position in the
 * file, and shows it. The run's observation table goes to a spline chart, and nine fitted
 * parameters go to text fields on the controller. ReadTotalRunFileForHistory counts '***New
 * Simulation***' marker lines to find the run and uses the last run when the requested id is out
 * of range. It then parses the fixed-layout block that follows the marker. readNextHistory and
 * readPreviousHistory read the id that a successful load wrote to the history field, then ask for
 * the neighbouring run.
 */
package misc;

import LorvaTec.Graph;

import renridex.ErrorAndOutMessages;
import renridex.SampleController;

import java.io.File;

public class HistoryViewer {

	/**
	 * Returns true when a run was shown and also when there is nothing to show: no file, no
	 * markers, or an empty table. It returns false when reading, parsing or display fails.
	 * historyId counts from 1. Any value outside 1..count, including the -1 callers pass for
	 * "latest", loads the last run. setBoudaries additionally fits the chart axes to the data.
	 */
	public static boolean ReadTotalRunFileForHistory(int historyId, boolean setBoudaries) {
		String LineRead = null;
		File totalRunsFile;
		MyCustomExistingFileReader totalRunsReader;
		int expNum = 0, ir = 0, simId = 0;
		double Dx = 0, R1 = 0, R2 = 0, Kirr = 0, U = 0, tp = 0, th = 0, l2 = 0, CoDummy = 0;
		boolean tab1UpdatedCorrectly = true;
		double[][] txC = null;
		double temptxC = 0;
		String charSeparators = "\\s+";
		String[] ValuesRead = null;
		double SimulationTime = 0;

		try {
			totalRunsFile = new File(GblVar.fileTotalRunsFile);
			if (!(totalRunsFile.exists())) {
				// no history written yet, nothing to show
				return true;
			}
			totalRunsFile.setWritable(true);
			totalRunsFile.setReadable(true);
			totalRunsReader = null;
		} catch (Exception e) {
			ErrorAndOutMessages.writeToSystemOut("Internal Error: Failed opening the pest fitting simulations history");
			ErrorAndOutMessages.writeToSystemOut("Original Error : " + e.getMessage());
			return false;
		}
		try {
			totalRunsReader = new MyCustomExistingFileReader(totalRunsFile.toString());
			try {
				// First pass: each marker line increments simId, and reaching historyId stops the
				// loop with the reader just past that marker. If the id is never reached, simId
				// ends as the total number of runs in the file.
				while ((LineRead = totalRunsReader.readLine()) != null) {
					if (LineRead.contains("***New Simulation***")) {
						simId++;
						if (simId == historyId) {
							// fileRead successfully
							System.err.println("Sim id: " + String.valueOf(simId) + " was found");
							break;
						}
					}
				}
			} catch (Exception e) {
				totalRunsReader.closeEverything();
				return false;
			}
			if (simId == 0) {
				// no fitting has taken place yet!
				totalRunsReader.closeEverything();
				return true;
			}

			// Read the latest simulation findings if historyId is bigger than simId or below 1
			// so lets reopen the stream
			if (historyId > 0 && historyId <= simId) {

				// ok required Id (historyId) is below max (simId)

			} else {

				// -1 means "latest", so only other out-of-range ids are reported. For example,
				// asking for 7 in a file with 4 runs prints 4 and loads run 4.
				if (historyId != -1) {
					ErrorAndOutMessages.writeToSystemOut("Max available simulation found: " + simId);
				}

				// find last line of the total runs file and read the latest results
				totalRunsReader.closeEverything();
				// The reader cannot rewind, so the file is reopened. The count from the first pass
				// then becomes the target, which stops the second scan at the last marker.
				totalRunsReader = new MyCustomExistingFileReader(totalRunsFile.toString());

				historyId = simId;
				simId = 0;

				try {
					while ((LineRead = totalRunsReader.readLine()) != null) {
						if (LineRead.contains("***New Simulation***")) {
							simId++;
							if (simId == historyId) {
								// fileRead successfully
								System.err.println("Sim id: " + String.valueOf(simId) + " was found");
								break;
							}
						}
					}
				} catch (Exception e) {
					totalRunsReader.closeEverything();
					return false;
				}
			}
			// extract all data and finally the last results
			// let read all lines, parameter values - counter
			ir = 0;
			// Block layout after the marker: a row count, the total time, then ten label/value
			// line pairs from column length to CoDummy. Five more lines follow, then one line per
			// observation.
			LineRead = totalRunsReader.readLine();
			// All whitespace is stripped before parsing, so " 12 " gives expNum 12 and a 3 x 12
			// table. A non-integer line throws and is handled by the outer catch as a failure.
			LineRead = LineRead.replaceAll("\\s+", "");
			
			expNum = Integer.parseInt(LineRead);
			
			txC = new double[3][expNum];
			// Total Simulation Time
			LineRead = totalRunsReader.readLine();
			SimulationTime = ParseToDouble.parse(LineRead);
			// Column Lenght
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			double L = ParseToDouble.parse(LineRead);
			// Dispersion
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			Dx = ParseToDouble.parse(LineRead);
			// R1
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			R1 = ParseToDouble.parse(LineRead);
			// R2
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			R2 = ParseToDouble.parse(LineRead);
			// K-irrev
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			Kirr = ParseToDouble.parse(LineRead);
			// K-Rev
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			U = ParseToDouble.parse(LineRead);
			// tp-dim
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			tp = ParseToDouble.parse(LineRead);
			// th-dim
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			th = ParseToDouble.parse(LineRead);
			// l2
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			l2 = ParseToDouble.parse(LineRead);
			// CoDummy
			totalRunsReader.readLine();
			LineRead = totalRunsReader.readLine();
			CoDummy = ParseToDouble.parse(LineRead);

			// These five lines between the last parameter value and the first data row are skipped
			// unread.
			totalRunsReader.readLine();
			totalRunsReader.readLine();
			totalRunsReader.readLine();
			totalRunsReader.readLine();
			totalRunsReader.readLine();

			ir = 0;
			try {
				// Each row is trimmed and split on whitespace, and its first three numbers fill
				// column ir-1 of txC rows 0, 1 and 2. A row with fewer than three tokens, or a
				// file that ends early, throws. That closes the reader and returns false.
				while (ir < expNum) {
					ir++;
					LineRead = totalRunsReader.readLine();
					LineRead = LineRead.trim();
					ValuesRead = LineRead.split(charSeparators);

					ParseToDouble.parse(ValuesRead[0]);
					
					// include also observations
					txC[0][ir - 1] = ParseToDouble.parse(ValuesRead[0]);
					txC[1][ir - 1] = ParseToDouble.parse(ValuesRead[1]);
					txC[2][ir - 1] = ParseToDouble.parse(ValuesRead[2]);

				}
				totalRunsReader.closeEverything();
			} catch (Exception ex1) {
				totalRunsReader.closeEverything();
				return false;
			}


			// ir stays 0 only when expNum is zero or negative; then nothing is plotted and the
			// call counts as success.
			if (ir == 0) {
				totalRunsReader.closeEverything();
				return true;
			}

			// The chart is drawn before the fields are filled. If updateTab1Pars then fails, the
			// new chart stays on screen while the method returns false.
			Graph.createSplineChart(txC);
			if(setBoudaries)
			{
				Graph.setBoundariesAndAxisFormatSplineChart(txC);
			}
			
			// now write new parameters
			tab1UpdatedCorrectly = updateTab1Pars(Dx, R1, R2, Kirr, U, tp, th, l2, CoDummy);

			// The exception thrown here is caught by the outer handler, which shows the retry
			// message and returns false.
			if (tab1UpdatedCorrectly == false) {
				GblVar.ContinuePossible = false;
				ErrorAndOutMessages.writeToSystemOut(
						"Internal error: Failed to bring to screen the data read from totalRuns.txt");
				throw new Exception("Internal Error");
			} else {
				// if reading got here, everything went OK!
				GblVar.ContinuePossible = true;

				// readNextHistory and readPreviousHistory read this value as the current position.
				// After a fallback it holds the last run's id, not the id that was requested.
				SampleController.historyTextField_st.setText(String.valueOf(simId));

			}

		} catch (Exception ex2) {
			// return false so the caller can re-try
			if (totalRunsReader != null) {
				totalRunsReader.closeEverything();
			}
			ErrorAndOutMessages.show(
					"Failed to properly modify the graphing tab with data from the history coming from totalRunsFile");
			ErrorAndOutMessages.show("The system will try again");
			return false;
		}

		totalRunsReader.closeEverything();
		return true;

	}

	/**
	 * All nine values are formatted before any field is touched, so a formatting failure leaves
	 * every field as it was. Each value gets its own format string. Fields 45 to 53 receive Dx,
	 * R1, R2, Kirr, U, tp, th, l2 and CoDummy in that order.
	 */
	private static boolean updateTab1Pars(double Dx, double R1, double R2, double Kirr, double U, double tp, double th,
			double l2, double CoDummy) {
		try {
			String strDx = String.format(FormattingNumbers.getFrmtString(Dx), Dx);
			String strR1 = String.format(FormattingNumbers.getFrmtString(R1), R1);
			String strR2 = String.format(FormattingNumbers.getFrmtString(R2), R2);
			String strKirr = String.format(FormattingNumbers.getFrmtString(Kirr), Kirr);
			String strU = String.format(FormattingNumbers.getFrmtString(U), U);
			String strtp = String.format(FormattingNumbers.getFrmtString(tp), tp);
			String strth = String.format(FormattingNumbers.getFrmtString(th), th);
			String strl2 = String.format(FormattingNumbers.getFrmtString(l2), l2);
			String strCoDummy = String.format(FormattingNumbers.getFrmtString(CoDummy), CoDummy);

			SampleController.TextField45_st.setText(strDx);
			SampleController.TextField46_st.setText(strR1);
			SampleController.TextField47_st.setText(strR2);
			SampleController.TextField48_st.setText(strKirr);
			SampleController.TextField49_st.setText(strU);
			SampleController.TextField50_st.setText(strtp);
			SampleController.TextField51_st.setText(strth);
			SampleController.TextField52_st.setText(strl2);
			SampleController.TextField53_st.setText(strCoDummy);

			return true;

		} catch (Exception e) {

			ErrorAndOutMessages.writeToSystemOut(
					"Internal error failed to update the Tab1 listed parameters found in TotalRuns file");

			return false;
		}
	}

	/**
	 * Steps one run forward from the id shown in the history field. Unparsable text or a negative
	 * id loads the latest run, and 0 becomes 1. With 4 runs and 4 shown, the request for 5 falls
	 * back to run 4, so the view stays on the last run.
	 */
	public static boolean readNextHistory() {
	
		int histID;
		String numIDstr = "-1";
		try {
			numIDstr = SampleController.historyTextField_st.getText();
			histID = Integer.parseInt(numIDstr);
		} catch (Exception e) {
			ErrorAndOutMessages
			.writeToSystemOut("Error the history ID value given: " + numIDstr + ", is not a valid integer number");
			ErrorAndOutMessages.writeToSystemOut(
					"The latest simulation will be displayed if exists!");
			try {
				return ReadTotalRunFileForHistory(-1,true);
			}
			catch(Exception ex)
			{
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the latest Simulation!");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
				return false;
			}	
		}
		
		if (histID < 0) {
			ErrorAndOutMessages.writeToSystemOut("Error the history ID value given: " + numIDstr
					+ ", is negative or zero value, which not acceptable!");
			ErrorAndOutMessages
					.writeToSystemOut("The latest simulation will be displayed, if exists!");
			try {
				return ReadTotalRunFileForHistory(-1,true);
			}
			catch(Exception ex)
			{
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the latest Simulation!");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
				return false;
			}
		}
		
		try {
			// Integer.MAX_VALUE + 1 wraps to a negative id, which ReadTotalRunFileForHistory also
			// resolves to the latest run.
			histID = histID + 1;
			return ReadTotalRunFileForHistory(histID,true);
		}
		catch(Exception ex)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the simulation asked!");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
			return false;
		}
		
	}
	
	/**
	 * Steps one run back. Unparsable text loads the latest run, and a negative id loads run 1.
	 * From run 1 the request for 0 is out of range, so the view wraps to the last run. From 0 the
	 * request is -1, which loads the latest run without the out-of-range message.
	 */
	public static boolean readPreviousHistory()
	{
		int histID;
		String numIDstr = "-1";
		try {
			numIDstr = SampleController.historyTextField_st.getText();
			histID = Integer.parseInt(numIDstr);
		} catch (Exception e) {
			ErrorAndOutMessages
			.writeToSystemOut("Error the history ID value given: " + numIDstr + ", is not a valid integer number");
			ErrorAndOutMessages.writeToSystemOut(
					"The latest simulation will be displayed if exists!");
			try {
				return ReadTotalRunFileForHistory(-1,true);
			}
			catch(Exception ex)
			{
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the latest Simulation!");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
				return false;
			}	
		}
		
		if (histID < 0) {
			ErrorAndOutMessages.writeToSystemOut("Error the history ID value given: " + numIDstr
					+ ", is negative or zero value, which not acceptable!");
			ErrorAndOutMessages
					.writeToSystemOut("The first simulation will be displayed, if exists!");
			try {
				return ReadTotalRunFileForHistory(1,true);
			}
			catch(Exception ex)
			{
				ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the latest Simulation!");
				ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
				return false;
			}
		}
		
		try {
			histID = histID - 1;
			return ReadTotalRunFileForHistory(histID,true);
		}
		catch(Exception ex)
		{
			ErrorAndOutMessages.writeToSystemOut("Internal error: Failed to read the history of Fitting Simulations File and get the simulation asked!");
			ErrorAndOutMessages.writeToSystemOut("Original error: " + ex.toString());
			return false;
		}
		
	}
	
}
