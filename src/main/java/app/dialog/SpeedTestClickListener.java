/*
 * Handles the speed test dialog's two buttons. Action 0 dismisses the dialog. Any other action
 * resets the shared counters and locks the start button. It then builds a stream that calls
 * SpeedTestCallable, wraps it in TimedSource, repeats it, subscribes on the IO scheduler and sends
 * results to SpeedTestCallback instances through the main-thread scheduler. The observer joins the
 * dialog's disposables, so dismissing the dialog disposes the run.
 */
package app.dialog;

import android.view.View;

import reactive.SchedulerWorker;
import reactive.StreamDefaults;
import reactive.StreamSource;
import reactive.WorkScheduler;

import operators.CallableSource;
import operators.RepeatSource;
import operators.SubscribeOnSource;
import operators.TimedSource;
import operators.WorkerObserver;

import immediate.CurrentThreadScheduler;

import observers.CallbackObserver;

import schedulers.SchedulerPool;

import ui.UiSchedulers;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import util.CommonUtils;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final SpeedTestDialog dialog;
    public final int action;

    public SpeedTestClickListener(SpeedTestDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Both are reset before the stream starts: the callable adds to totalSpeed, and
                // SpeedTestCallback.run compares testCount with RepeatSource.RUNS.
                dialog.testCount = 0;
                dialog.totalSpeed = 0;
                dialog.binding.btnOk.setText("Testing...");
                // Keeps a second run from starting while this one is in progress; the completion
                // or error callback makes the button clickable again.
                dialog.binding.btnOk.setClickable(false);
                // A new callable per click restarts its own test counter, so each run starts again
                // at urls[0].
                Callable<String> callable = new SpeedTestCallable(dialog);
                CallableSource source = new CallableSource(callable);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                WorkScheduler scheduler = SchedulerPool.COMPUTATION;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                TimedSource timed = new TimedSource(source, unit, scheduler);
                RepeatSource repeated = new RepeatSource(timed);
                WorkScheduler ioScheduler = SchedulerPool.IO;
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                // The repeated, timed source is subscribed through the IO scheduler, keeping the
                // blocking downloads off the calling thread.
                StreamSource observable = new SubscribeOnSource(repeated, ioScheduler);
                WorkScheduler mainScheduler = UiSchedulers.MAIN_THREAD;
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                int bufferSize = StreamDefaults.bufferSize;
                CommonUtils.verifyPositive("bufferSize", bufferSize);
                // The callback with action 0 shows each speed; the one with action 1 reaches the
                // error branch of accept; run, the completion step, does not depend on action.
                CallbackObserver observer = new CallbackObserver(
                        new SpeedTestCallback(dialog, 0),
                        new SpeedTestCallback(dialog, 1),
                        new SpeedTestCallback(dialog, 2)
                );
                Objects.requireNonNull(observer, "observer is null");
                try {
                    // Results are delivered through a worker unless the scheduler runs work in place
                    if (mainScheduler instanceof CurrentThreadScheduler) {
                        observable.subscribe(observer);
                    } else {
                        SchedulerWorker worker = mainScheduler.createWorker();
                        observable.subscribe(new WorkerObserver(observer, worker, false, bufferSize));
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException is rethrown unchanged.
                    throw e;
                } catch (Throwable e) {
                    // Other throwables are checked for fatal ones and reported, then rethrown
                    // wrapped in a NullPointerException whose cause is the original.
                    CommonUtils.throwIfFatal(e);
                    CommonUtils.onError(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Registered only after subscribe returns normally, so SpeedTestDialog.dismiss can
                // dispose a test that is still running.
                dialog.disposables.add(observer);
                break;

        }
    }

}
