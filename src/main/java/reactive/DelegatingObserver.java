/*
 * Observer, disposable and scheduled task in one object, serving both modes of
 * DeferredSubscription; the AtomicReference holds the current upstream or scheduled disposable. In
 * mode 0 it moves onComplete and onError onto a Scheduler. In mode 1 it is itself scheduled and
 * subscribes its source when run.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

public final class DelegatingObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable {
   // 0: terminal events are delivered again through the scheduler; 1: subscribes the source when run
   public final int mode;
   public final CompletableObserver downstream;
   /**
    * The Scheduler in mode 0; in mode 1, a SequentialDisposable for the scheduled subscription.
    */
   public final Object resource;
   /**
    * The pending error in mode 0; in mode 1, the source to subscribe.
    */
   public Object value;

   public DelegatingObserver(CompletableObserver actual, Scheduler scheduler) {
      this.mode = 0;
      this.downstream = actual;
      this.resource = scheduler;
   }

   public DelegatingObserver(Completable source, CompletableObserver actual) {
      this.mode = 1;
      this.downstream = actual;
      this.value = source;
      this.resource = new SequentialDisposable();
   }

   @Override
   public void onSubscribe(Disposable d) {
      switch (this.mode) {
         case 0:
            // setOnce lets only the first upstream through, and only then is the downstream told,
            // with this object as its disposable.
            if (DisposableHelper.setOnce(this, d)) {
               this.downstream.onSubscribe(this);
            }
            return;
         default:
            // Mode 1 already gave itself to the downstream before scheduling, so the upstream is
            // only stored.
            DisposableHelper.setOnce(this, d);
            return;
      }
   }

   @Override
   public void onError(Throwable e) {
      switch (this.mode) {
         case 0:
            // The error is saved before scheduling so run can read it on the scheduler; replace
            // swaps the upstream disposable for the scheduled task so that dispose can cancel
            // delivery.
            this.value = e;
            DisposableHelper.replace(this, ((Scheduler)this.resource).scheduleDirect(this));
            return;
         default:
            this.downstream.onError(e);
            return;
      }
   }

   @Override
   public void onComplete() {
      switch (this.mode) {
         case 0:
            DisposableHelper.replace(this, ((Scheduler)this.resource).scheduleDirect(this));
            return;
         default:
            this.downstream.onComplete();
            return;
      }
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0:
            // A null value means completion; a saved error is cleared before it is delivered.
            Throwable ex = (Throwable)this.value;
            CompletableObserver observer = this.downstream;
            if (ex != null) {
               this.value = null;
               observer.onError(ex);
            } else {
               observer.onComplete();
            }
            return;
         default:
            ((Completable)this.value).subscribe(this);
            return;
      }
   }

   @Override
   public boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable)this.get());
   }

   @Override
   public void dispose() {
      switch (this.mode) {
         case 0:
            DisposableHelper.dispose(this);
            return;
         default:
            DisposableHelper.dispose(this);
            ((SequentialDisposable)this.resource).dispose();
            return;
      }
   }
}
