/*
 * Completable that runs another Completable with a Scheduler in one of two ways chosen by mode,
 * using DelegatingObserver in both.
 */
package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

public final class DeferredSubscription extends Completable {
    public final int mode;
    public final Scheduler scheduler;
    public final Completable source;

    public DeferredSubscription(Completable upstream, Scheduler runOn,int kind) {
        mode = kind;
        source = upstream;
        scheduler = runOn;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (mode){
            case 0:
                // Mode 0 subscribes now and moves the terminal events onto the scheduler's schedule.
                source.subscribe(new DelegatingObserver(observer, scheduler));
                break;
            // Any other mode hands the downstream a disposable first and then schedules the
            // subscription to the source; the scheduled task's handle goes into the observer's
            // SequentialDisposable, so disposing the downstream also cancels a subscription that
            // has not run yet.
            default:
                DelegatingObserver delegating = new DelegatingObserver(source,observer);
                observer.onSubscribe(delegating);
                Disposable d = scheduler.scheduleDirect(delegating);
                SequentialDisposable task = (SequentialDisposable) delegating.resource;
                DisposableHelper.replace(task, d);
        }
    }
}
