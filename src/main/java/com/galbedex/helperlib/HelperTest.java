/*
 * Returns the constant string "OK" and touches no state.
 */
package com.galbedex.helperlib;

public class HelperTest {
    public static String test() {
        return "OK";
    }
}
