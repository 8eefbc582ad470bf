/*
 * Maps numeric parameter IDs to display symbols held in GblVar, and maps the fitted parameter
 * names listed in GblVar to such numeric IDs. getParNumAndID scans GblVar.fittedParameterNames and
 * records, for each name, the 1-based position of a key from its fixed list that occurs in that
 * name. newSymbolBasedOnModelAndID turns an ID into a symbol string for a given simulation mode,
 * and a scan result of 1 to 9 falls in the range that lookup accepts while a 0 is rejected there.
 * Both methods read only static state in GblVar, and every mode threshold above 7 is computed from
 * the lengths of GblVar's checkbox option arrays, so those arrays must be filled before either
 * call. Errors are written through ErrorAndOutMessages.writeToSystemOut and turned into a fallback
 * return value (the NaN symbol or null), so no exception reaches the caller.
 */
package JalnoDor;

import renridex.ErrorAndOutMessages;

import misc.GblVar;

/**
 * Holds only two private static helpers and no fields, so nothing is kept between calls and the
 * results depend only on the arguments and the current contents of GblVar.
 */
public class temp
{
    // Finds the parameter symbol for a given parameter ID, based on the simulation model used.
    // Depending on the simulation model, the same ID might correspond to different symbols.
    // MESSAGE#1: be VERY carefull with this method!
    private static String newSymbolBasedOnModelAndID( int simulationMode, int ID )
    {
        // Starts empty, and the final else branch only writes a message, so a mode that matches no
        // branch returns this starting value unchanged rather than the NaN symbol.
        String newSymbol = "";
        // Every exception thrown in this block, including the per-mode ID checks below, lands in
        // the catch, which returns GblVar.simpleStringSymbol_NaN instead of rethrowing.
        try
        {
            // The 1 to 9 guard applies to every mode, because nine is the largest parameter count
            // of any branch; modes with fewer parameters also reject higher IDs in their own final
            // else. For example, ID 0 or ID 10 throws here and the method returns the NaN symbol.
            if ( ID <= 0 || ID > 9 ) throw new Exception( "Unexpected Identification number was found for parameter symbol " + String.valueOf( ID ) );
            // The literal modes 0 to 7 are tested before the computed offsets, and an if-else
            // chain stops at its first match. If an offset built from the array lengths happens to
            // equal one of 0 to 7, the literal branch answers for it.
            if ( simulationMode == 0 ) // Note that getting to this point means ID>0
            {
                // Mode 0 takes kirr at 4, U at 5, A at 6 and Min at 9. Modes 0 and 4 have
                // identical tables, modes 1, 3, 5 and 7 share another, and modes 2 and 6 share a
                // third.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 1 )
            {
                // Odd modes differ from mode 0 only at ID 6, which gives tp instead of A, and at
                // ID 9, which gives Co instead of Min. IDs 1 to 5, 7 and 8 are the same.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 2 )
            {
                // Mode 2 matches mode 0 except that ID 5 gives Ueff instead of U.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_Ueff;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 3 )
            {
                // Same table as mode 1, so ID 6 gives tp and ID 9 gives Co.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 4 )
            {
                // Same table as mode 0, so ID 6 gives A and ID 9 gives Min.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 5 )
            {
                // Same table as modes 1 and 3.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 6 )
            {
                // Same table as mode 2, with Ueff at ID 5.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_Ueff;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == 7 )
            {
                // Same table as modes 1, 3 and 5.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_kirr;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 0 )
            {
                // This first computed mode equals the colloid array length. Its table matches mode
                // 0 except that ID 4 gives L instead of kirr, so the four colloid-offset modes
                // repeat the pattern of modes 0 to 3 with L in place of kirr.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_L;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 1 )
            {
                // Colloid length plus 1 matches mode 1 with L at ID 4, giving U at 5, tp at 6 and
                // Co at 9.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_L;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 2 )
            {
                // Colloid length plus 2 matches mode 2 with L at ID 4, so ID 5 gives Ueff.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_L;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_Ueff;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_A;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Min;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + 3 )
            {
                // Colloid length plus 3 has the same table as colloid length plus 1.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Dx;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_r1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_r2;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_L;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_U;
                else if ( ID == 6 ) newSymbol = GblVar.simpleStringSymbol_tp;
                else if ( ID == 7 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 8 ) newSymbol = GblVar.simpleStringSymbol_lasterisc;
                else if ( ID == 9 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length )// Min Dept, point charges, continuum, 1 binding site
            {
                // From colloid plus virus lengths onward the tables are shorter and each branch's
                // final else rejects IDs past its own count. Here there are four entries, so ID 5
                // throws and yields the NaN symbol.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_k1;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_k2;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_rb;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 1 ) // Min Dept, point charges, continuum, 2 binding sites
            {
                // The same ID can mean a different symbol in a neighbouring mode: here ID 3 is n
                // and ID 4 is th, whereas the previous mode gives th for 3 and rb for 4. Callers
                // must use the numbering of the exact mode they pass.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_k1;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_k2;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_n;
                else if ( ID == 4 ) newSymbol = GblVar.simpleStringSymbol_th;
                else if ( ID == 5 ) newSymbol = GblVar.simpleStringSymbol_rb;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 2 ) // Min Dept, point charges, discrete, 1 binding site
            {
                // IDs 1 to 3 select a, a1 and a2 in that order.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_a;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_a1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_a2;
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 3 ) // Min Dept, point charges, discrete, 2 binding site
            {
                // Three entries, with Qo first. The k1 and k2 symbols sit at IDs 2 and 3 here, not
                // at 1 and 2 as in the two preceding continuum modes.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Qo;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_k1;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_k2;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 4 )// Min Dept, semi-contin, no binding sites
            {
                // Two entries; ID 3 or higher throws and yields the NaN symbol.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_k;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_cg;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 5 ) // Min Dept, semi-contin, 1 binding sites
            {
                // Two entries, a and a1; the same symbols sit at IDs 1 and 2 in the discrete
                // single-site mode as well.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_a;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_a1;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 6 ) // Min Dept, semi-contin, 2 binding site
            {
                // Two entries, kp2 and Ceqa.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_kp2;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_Ceqa;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 7 )// Min Dept, cylindrical, no binding sites
            {
                // Only ID 1 is valid here; any ID from 2 to 9 throws.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_k;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 8 ) // Min Dept, cylindrical, 1 binding site
            {
                // Two entries, with k kept at ID 1 as in the preceding mode and a added at ID 2.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_k;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_a;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + 9 )  // Min Dept, cylindrical, 2 binding sites
            {
                // Two entries, Qo and a1.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Qo;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_a1;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length + 0 ) // Single Ion Adsorption List 
            {
                // The adsorption modes start after the colloid, virus and adsorption array lengths
                // added together. This one maps ID 1 to Co and ID 2 to L.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_L;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else if ( simulationMode == GblVar.colloidCheckBoxSysOptsHolder.length + GblVar.virusCheckBoxSysOptsHolder.length + GblVar.adsorptionCheckBoxSysOptsHolder.length + 1 )  // Single Ion Adsorption
            {
                // Extends the previous adsorption table with a_greek at ID 3 and keeps Co and L at
                // the same IDs.
                if ( ID == 1 ) newSymbol = GblVar.simpleStringSymbol_Co;
                else if ( ID == 2 ) newSymbol = GblVar.simpleStringSymbol_L;
                else if ( ID == 3 ) newSymbol = GblVar.simpleStringSymbol_a_greek;
                else throw new Exception( "Unexpected Id= " + String.valueOf( ID ) + " for the specific model= " + String.valueOf( simulationMode ) );
            }
            else
                ErrorAndOutMessages.writeToSystemOut( "Failed to properly format the fitting results: adding parameter names. Incorrect simulation model number found: " + String.valueOf( GblVar.SimMode ) );
            // Get the new string to return
            return newSymbol;
        }
        catch ( Exception e )
        {
            // The first line is a generic message; the second carries e.toString(), which includes
            // the specific text built above, such as the offending ID and mode.
            ErrorAndOutMessages.writeToSystemOut( "Internal Error: Failed to get the correct parameter sysmbols for each  simulations model" );
            ErrorAndOutMessages.writeToSystemOut( "Original Error: " + e.toString() );
            // A string is still returned so that callers building output text can carry on, with
            // the NaN symbol standing in the place of the parameter.
            return GblVar.simpleStringSymbol_NaN;
        }
    }

    // For each fitted parameter name, finds the ID (1-based position in parNames) of the generic
    // parameter name it contains. Returns null on failure.
    // MESSAGE#1: be VERY carefull with this method!
    private static int[] getParNumAndID()
    {
        // Each key's 1-based position in this array is the ID recorded for a matching name, so
        // reordering or inserting keys changes every ID after that point. Matching is a
        // case-sensitive substring test, and a one-letter key such as "u" matches any name
        // containing that letter.
        String[] parNames = new String[]
        {
            "dcx", "r1", "r2", "kirr", "u", "tp", "th", "l2", "c0"
        };
        // ir counts keys from 1 for each name. iR is the 0-based output slot and starts at -1, so
        // the first increment points it at slot 0.
        int ir = 0, iR = -1;
        // Stays null unless at least one fitted name exists, which is why null is also the result
        // on the empty path.
        int[] ID = null;
        try
        {
            // An empty list throws here and the catch returns null, so null means either no fitted
            // names or a failure during the scan.
            if ( GblVar.fittedParameterNames.size() > 0 )
            {
                // One slot per fitted name. Java fills a new int array with zeros, so a name that
                // contains no key keeps ID 0, which the symbol lookup rejects.
                ID = new int[GblVar.fittedParameterNames.size()];
                // The list's iteration order fixes the output order: ID[i] belongs to the i-th
                // fitted name.
                for ( String fittedParameterNameFound : GblVar.fittedParameterNames )
                {
                    // Advanced once per name before the inner scan, so each name writes only its
                    // own slot.
                    iR += 1;
                    // Without this reset the second name's keys would be counted from 10 upward
                    // and its IDs would fall outside 1 to 9.
                    ir = 0; // don't forget this is needed!
                    // All nine keys are tested for every name, with no early exit.
                    for ( String parName : parNames )
                    {
                        ir += 1;
                        // indexOf returns -1 when the key is absent and an index of 0 or more when
                        // present, so adding 1 makes the test true exactly when the key occurs
                        // anywhere in the name. A null entry in the list would throw here and lead
                        // to the catch.
                        if ( ( fittedParameterNameFound.indexOf( parName ) + 1 ) > 0 )
                        {
                            // With no break, a later matching key overwrites an earlier one. For a
                            // name such as "kirr_u", "kirr" first writes 4 and then "u" writes 5,
                            // so the result is 5.
                            ID[iR] = ir;
                        }
                    }
                }
            }
            else throw new Exception( "No fitted parameters were found!" );
            // Has the same length as GblVar.fittedParameterNames, and each entry is 0 or a key
            // position from 1 to 9.
            return ID;
        }
        catch ( Exception e )
        {
            // The same two-line pattern as the symbol lookup: a generic message followed by the
            // exception's text.
            ErrorAndOutMessages.writeToSystemOut( "Internal Error: Failed to properly format the results window based on the simulation model selected!" );
            ErrorAndOutMessages.writeToSystemOut( "Original Error: " + e.toString() );
            // Callers must check for null before indexing, because both the empty list and any
            // exception end here.
            return null;
        }
    }
}
