// Stand-in for the Doubango NGN stack's NgnStringUtils.
package org.fenvavia.ngn.utils;

public class NgnStringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
