/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.valralio.printer;

public class DataBindingTriggerClass {
  public DataBindingTriggerClass() {
  }
}
