package com.valralio.printer

import org.junit.runner.notification.RunListener

/**
 * All tests run in one JVM, and Bugly (CrashReport, set up by every test's ValralioApplication) ends
 * the process with System.exit(1) on an uncaught exception in any thread unless a default handler
 * was set before it; then it hands the exception to that one. Set here, before the first test (this
 * is surefire's JUnit listener, see the pom): the exception is printed, as the JVM does by default,
 * and the run goes on.
 */
class KeepJvmAlive : RunListener() {
    /**
     * Surefire creates this listener before any test runs, so the handler is in place before Bugly
     * is set up.
     */
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"${thread.name}\" (uncaught; Bugly would have ended the test JVM)")
            // The handler only prints: it neither rethrows nor exits, so the remaining tests still
            // run.
            e.printStackTrace()
        }
    }
}
