/*
 * Declares an empty class with no fields and no methods.
 */
package ZalreZo;

public class ReadPrintOutPut {
}
