/*
 * Data binding property ids; only _all, zero, meaning every property.
 */
package com.valralio.module.print;

public class BR {
    public static final int _all = 0;
}
