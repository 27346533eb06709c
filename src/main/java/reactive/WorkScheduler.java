/*
 * Hands out workers; SchedulerPool and CurrentThreadScheduler make a new one on each call.
 */
package reactive;

public interface WorkScheduler {
    SchedulerWorker createWorker();
}
