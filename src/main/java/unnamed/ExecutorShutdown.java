/*
 * Shuts an executor down and blocks until it terminates, leaving the shared common pool and
 * already terminated executors untouched.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown {
    public static void shutdownExecutor(ExecutorService service) {
        if (service != ForkJoinPool.commonPool() && !service.isTerminated()) {
            service.shutdown();
            boolean isTerminated = false;
            boolean isInterrupted = false;
            while (!isTerminated) {
                try {
                    // Waits in one-day slices until termination; an interrupt does not end the
                    // wait, it only escalates once to shutdownNow.
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (final InterruptedException e) {
                    if (!isInterrupted) {
                        service.shutdownNow();
                        isInterrupted = true;
                    }
                }
            }
            if (isInterrupted) {
                // Restores the interrupt status swallowed while waiting so callers can still
                // observe it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
