/*
 * Declares an empty public class in this package, with no fields, methods or behaviour.
 */
package GaltaRel;

public class LoadInput_tpl_FromFile {
}
