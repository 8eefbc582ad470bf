/*
 * Picks printf-style patterns for doubles from two global settings: formatNotationIndex chooses
 * the style, in the order Best, Default, Decimal, Exponential of the options list, and
 * formatNotationDecNumIndex gives the number of decimals. getFrmtString and getFrmtString2 make
 * the same choice and return only the pattern for the caller to apply. formatAndReturnString
 * instead parses a string, applies its own pattern and falls back to the input text whenever it
 * cannot format.
 */
package misc;

import renridex.ErrorAndOutMessages;

public class FormattingNumbers {
	
	/** Returns the format based on user selection  and the to be formatted value*/
	public static String getFrmtString(double numToformat){
		
		// Both settings are read on every call, so a change in the options applies from the next
		// call on.
		int idecNum=GblVar.formatNotationDecNumIndex;
		int iType=  GblVar.formatNotationIndex; 
		try{								
			String formattingStr="%5.4e";
			switch(iType){
				case 0: //best
					// Zero needs its own test because 0.0 is below 0.001 and would otherwise take
					// the exponential branch.
					if(numToformat==0.0){
						formattingStr = "%.4f";
					}else if(numToformat<0.001 || numToformat>=1e3){
						formattingStr ="%5.4e";
					}else if(numToformat>=0.001 && numToformat<0.1){
						formattingStr = "%.4f";
					}else if (numToformat>=0.1 && numToformat<10.0){
						formattingStr = "%.3f";
					}else if (numToformat>=10.0 && numToformat<1000.0){
						formattingStr = "%.2f";
					}else{
						formattingStr ="%5.4e";
					}
					break;
				case 1: //same as best
					if(numToformat==0.0){
						formattingStr = "%.4f";
					}else if(numToformat<0.001 || numToformat>=1e3){
						formattingStr ="%5.4e";
					}else if(numToformat>=0.001 && numToformat<0.1){
						formattingStr = "%.4f";
					}else if (numToformat>=0.1 && numToformat<10.0){
						formattingStr = "%.3f";
					}else if (numToformat>=10.0 && numToformat<1000.0){
						formattingStr = "%.2f";
					}else{
						formattingStr ="%5.4e";
					}
					break;
				case 2: //normal with selected decimals
					// The decimal count is spliced in as given; with the default of 3 this builds
					// %.3f, and the exponential case builds %1.3e.
					formattingStr ="%."+Integer.toString(idecNum)+"f";
					break;
				case 3: //exponential with selected decimals
					formattingStr ="%1."+Integer.toString(idecNum)+"e";
					break;
				// An index outside 0 to 3 logs a warning and returns the four-decimal exponential
				// pattern.
				default:	
					ErrorAndOutMessages.writeToSystemOut("Warning formating value default exponential formatting imposed");							
					return  "%5.4e";
			}
			
			return formattingStr;
								
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Warning formating value "+Double.valueOf(numToformat).toString()+"  failed");	
			ErrorAndOutMessages.writeToSystemOut("Original error found: "+e.toString());
			// This fallback has three decimals and width 6, unlike the %5.4e used by the default
			// branch.
			return "%6.3e";
		}
	}
	

	/** Returns the format based on user selection  and the to be formatted value*/
	public static String getFrmtString2(double numToformat){
		
		// Same selection as getFrmtString for every index, including both fallbacks.
		int idecNum=GblVar.formatNotationDecNumIndex;
		int iType=  GblVar.formatNotationIndex; 
		try{								
			String formattingStr="%5.4e";
			switch(iType){
				case 0: //best
					if(numToformat==0.0){
						formattingStr = "%.4f";
					}else if(numToformat<0.001 || numToformat>=1e3){
						formattingStr ="%5.4e";
					}else if(numToformat>=0.001 && numToformat<0.1){
						formattingStr = "%.4f";
					}else if (numToformat>=0.1 && numToformat<10.0){
						formattingStr = "%.3f";
					}else if (numToformat>=10.0 && numToformat<1000.0){
						formattingStr = "%.2f";
					}else{
						formattingStr ="%5.4e";
					}
					break;
				case 1: //same as best
					if(numToformat==0.0){
						formattingStr = "%.4f";
					}else if(numToformat<0.001 || numToformat>=1e3){
						formattingStr ="%5.4e";
					}else if(numToformat>=0.001 && numToformat<0.1){
						formattingStr = "%.4f";
					}else if (numToformat>=0.1 && numToformat<10.0){
						formattingStr = "%.3f";
					}else if (numToformat>=10.0 && numToformat<1000.0){
						formattingStr = "%.2f";
					}else{
						formattingStr ="%5.4e";
					}
					break;
				case 2: //normal with selected decimals
					formattingStr ="%."+Integer.toString(idecNum)+"f";
					break;
				case 3: //exponential with selected decimals
					formattingStr ="%1."+Integer.toString(idecNum)+"e";
					break;
				default:	
					ErrorAndOutMessages.writeToSystemOut("Warning formating value default exponential formatting imposed");							
					return  "%5.4e";
			}
			
			return formattingStr;
								
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Warning formating value "+Double.valueOf(numToformat).toString()+"  failed");	
			ErrorAndOutMessages.writeToSystemOut("Original error found: "+e.toString());
			return "%6.3e";
		}
	}


	/** Returns the given string formatted based on user selection; non-numeric input is returned unchanged*/
	public static String formatAndReturnString(String numToFormatStr){
		
		try{		
			
			// Text that isFloat rejects is returned as it is, so non-numeric cells pass through
			// unformatted.
			if(!ParseToDouble.isFloat(numToFormatStr)){
				return numToFormatStr;
			}
			double numToFormat=ParseToDouble.parse(numToFormatStr);
			int idecNum=GblVar.formatNotationDecNumIndex;
			int iType=  GblVar.formatNotationIndex; 
			
			String formattingStr="%5.4e";
			switch(iType){
				case 0: //best
					if(numToFormat==0.0){
						formattingStr = "%.4f";
					}else if(numToFormat<0.001 || numToFormat>=1e3){
						formattingStr ="%5.4e";
					}else if(numToFormat>=0.001 && numToFormat<0.1){
						formattingStr = "%.4f";
					}else if (numToFormat>=0.1 && numToFormat<10.0){
						formattingStr = "%.3f";
					}else if (numToFormat>=10.0 && numToFormat<1000.0){
						formattingStr = "%.2f";
					}else{
						formattingStr ="%5.4e";
					}
					break;
				// Unlike the pattern getters, index 1 here keeps the original text, so its digits
				// and notation stay exactly as typed.
				case 1: //no formating modification, just return the string
					return numToFormatStr;
				case 2: //normal with selected decimals
					formattingStr ="%."+Integer.toString(idecNum)+"f";
					break;
				case 3: //exponential with selected decimals
					formattingStr ="%1."+Integer.toString(idecNum)+"e";
					break;
				default:	
					ErrorAndOutMessages.writeToSystemOut("Warning formating value default exponential formatting imposed");							
					// An unknown index also returns the text unchanged, after logging the warning.
					return  numToFormatStr;
			}
			
			// String.format uses the default locale, so the decimal separator can be a comma; a
			// negative decimal count gives an invalid pattern whose exception is caught below,
			// returning the input text.
			return String.format(formattingStr, numToFormat).toString();
								
		}
		catch(Exception e){
			ErrorAndOutMessages.writeToSystemOut("Warning formating value "+numToFormatStr+"  failed");	
			ErrorAndOutMessages.writeToSystemOut("Original error found: "+e.toString());
			return numToFormatStr;
		}
	}

}
