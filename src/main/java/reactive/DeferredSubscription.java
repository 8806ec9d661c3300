package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

public final class DeferredSubscription extends Completable {
    public final int mode;
    public final Scheduler mapper;
    public final Completable source;

    public DeferredSubscription(Completable _ctModel, Scheduler _ctModelMapper,int _mode) {
        mode = _mode;
        source = _ctModel;
        mapper = _ctModelMapper;
    }

    @Override
    public final void subscribeActual(CompletableObserver _ctModelObserver) {
        switch (mode){
            case 0:
                // Mode 0 subscribes now and moves the terminal events onto the mapper's schedule.
                source.subscribe(new DelegatingObserver(_ctModelObserver, mapper));
                break;
            default:
                DelegatingObserver delegating = new DelegatingObserver(source,_ctModelObserver);
                // Signalled before scheduling, so downstream can dispose before the source is ever
                // subscribed.
                _ctModelObserver.onSubscribe(delegating);
                Disposable d = mapper.scheduleDirect(delegating);
                SequentialDisposable task = (SequentialDisposable) delegating.resource;
                // Keeps the scheduled task in the observer's resource, so dispose() cancels it.
                DisposableHelper.replace(task, d);
        }
    }
}
