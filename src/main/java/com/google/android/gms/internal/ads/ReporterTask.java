package com.google.android.gms.internal.ads;

/**
 * Runs the reporter's loop that reports the timers from the queue.
 */
final class ReporterTask implements Runnable {

    private final CsiReporter reporter;

    ReporterTask(CsiReporter reporter) {
        this.reporter = reporter;
    }

    @Override
  public final void run() {
    // Does not return until the reporter thread is interrupted.
    reporter.drainQueue();
  }
}
