/*
 * Declares one public static int constant, _all, set to zero.
 */
package com.valralio.module.user;

public class BR {
    public static final int _all = 0;
}
