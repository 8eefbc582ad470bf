/*
 * Mutable pair of double coordinates, set at construction and publicly writable.
 */
package LorvaTec;

public class Point {

    public double X = 0;
    public double Y = 0;

    public Point(double xx, double yy) {
        X = xx;
        Y = yy;
    }

}
