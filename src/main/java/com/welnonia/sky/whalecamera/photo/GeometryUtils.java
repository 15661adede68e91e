/*
 * Static helpers for points given as float arrays of x then y: straight-line distance, and the
 * direction from the second point to the first in degrees.
 */
package com.welnonia.sky.whalecamera.photo;

public class GeometryUtils {

    public static double distanceBetween(float[] p1, float[] p2) {
        return distance(p1[0], p1[1], p2[0], p2[1]);
    }

    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public static double angleBetween(float[] location1, float[] location2) {
        return angleSnapped(location1[0], location1[1], location2[0], location2[1], 0);
    }

    public static double angleSnapped(float x1, float y1, float x2, float y2, float snapDegrees) {
        if ((x1 == x2) && (y1 == y2)) {
            return 0;
        } else {
            // Arguments are x before y, so the angle runs from the +y axis toward +x: p1 (1,0), p2
            // (0,0) gives atan2(1,0), 90 degrees.
            double angle = Math.atan2(x1 - x2, y1 - y2);
            // Snapped angles are not normalized: with snap 45, -100 degrees gives round(-2.22) =
            // -2, so -90.
            if (snapDegrees > 0) {
                return Math.round(toDegrees(angle) / snapDegrees) * snapDegrees;
            } else {
                return normalizeDegrees(toDegrees(angle));
            }
        }
    }

    public static double toDegrees(double rad) {
        return rad * (180 / Math.PI);
    }

    public static double normalizeDegrees(double degrees) {
        // A negative angle is shifted up one turn: -90 gives -90 + 360 = 270.
        if (degrees < 0) {
            return (degrees % -360) + 360;
        } else {
            return degrees % 360;
        }
    }
}
