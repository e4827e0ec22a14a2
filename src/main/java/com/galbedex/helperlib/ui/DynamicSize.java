/*
 * Mutable pixel width and height pair returned by SizeHelper's size calculations.
 */
package com.galbedex.helperlib.ui;

public class DynamicSize {
    public int width;
    public int height;
}
