package com.valralio.printer.ui;

/**
 * Implemented by ActivityC, so the activity component can inject MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Sets MainActivity's injected members on the instance passed in.
   */
  void injectMainActivity(MainActivity mainActivity);
}
