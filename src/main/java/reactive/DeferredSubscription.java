package reactive;

import core.MeshBuilder;
import disposable.Disposable;
import disposable.SequentialDisposable;
import helper.DisposableHelper;
import stream.CompletableObserver;
import stream.CompletableSource;

public final class DeferredSubscription extends MeshBuilder {
    public final int mode;
    public final CompletableSource mapper;
    public final MeshBuilder source;

    public DeferredSubscription(MeshBuilder _ctModel, CompletableSource _ctModelMapper,int _mode) {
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
                Disposable d = mapper.schedule(delegating);
                SequentialDisposable task = (SequentialDisposable) delegating.resource;
                // Keeps the scheduled task in the observer's resource, so dispose() cancels it.
                DisposableHelper.replace(task, d);
        }
    }
}
