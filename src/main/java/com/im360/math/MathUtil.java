/*
 * Computes the Euclidean distance between two 2D points, or its square without the square root; dx
 * and dy are multiplied as floats before widening to double.
 */
package com.im360.math;

public class MathUtil {
    public static double getDistance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;

        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double getDistanceSquared(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;

        return dx * dx + dy * dy;
    }
}
