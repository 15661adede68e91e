package com.welnonia.sky.whalecamera.photo;

import android.graphics.Matrix;

public class MatrixUtils {


    /*
     * Maps one or two points (x, y[, x, y]) with the scale and translation
     * of the matrix; skew and perspective are ignored.
     */
    public static void mapPoints(Matrix xform, float[] xy) {

        // getValues overwrites all nine entries, so the initial zeros never matter.
        float [] mapPointsMatrixValues = new float[] {0, 0, 0, 0, 0, 0, 0, 0, 0};

        xform.getValues(mapPointsMatrixValues);

        // values are ordered as; 0 1 2
        //                        3 4 5
        //                        6 7 8
        xy[0] = mapPointsMatrixValues[0] * xy[0] + mapPointsMatrixValues[2];
        // With scale 2, 3 and translation 10, 5, the point (1, 1) maps to (12, 8). xy is changed
        // in place.
        xy[1] = mapPointsMatrixValues[4] * xy[1] + mapPointsMatrixValues[5];

        // Any other length maps only the first pair, and an array with fewer than two entries
        // throws.
        if (xy.length == 4) {
            xy[2] = mapPointsMatrixValues[0] * xy[2] + mapPointsMatrixValues[2];
            xy[3] = mapPointsMatrixValues[4] * xy[3] + mapPointsMatrixValues[5];
        }
    }

}
