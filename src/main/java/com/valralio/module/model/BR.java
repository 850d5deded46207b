/*
 * Holds the data-binding id table; its only entry, _all, is 0.
 */
package com.valralio.module.model;

public class BR {
  public static final int _all = 0;
}
