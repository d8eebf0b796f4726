/*
 * Holds a status code and a list of x/y coordinate pairs.
 */
package com.torsaro.weibao.lib_base.utils.amap;

import java.util.List;
import java.util.Locale;

public class ConvertResultBean {

    public int status;
    public List<Coordinate> result;

    public static class Coordinate {

        public double x;
        public double y;

        @Override
        public String toString() {
            // Six decimals each: x=116.4, y=39.9 gives "116.400000,39.900000".
            return String.format(Locale.CHINA, "%f,%f", x, y);
        }
    }
}
