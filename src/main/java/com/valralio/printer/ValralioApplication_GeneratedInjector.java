/*
 * Declares a single Dagger members-injection method for the application, which SingletonC
 * implements.
 */
package com.valralio.printer;

public interface ValralioApplication_GeneratedInjector {
  void injectValralioApplication(ValralioApplication valralioApplication);
}
