/*
 * Holds a mutable static game identifier string that other code can read.
 */
package com.bz.updatedomestic.pluginloader;

public class ExtraParams {
    public static String gameId = "148568";
}
