/*
 * Completable that runs its Action synchronously on each subscribe and reports either completion
 * or the thrown error.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class RunnableCompletable extends Completable {
   public final Action action;

   public RunnableCompletable(Action action) {
      this.action = action;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      // The downstream gets a disposable before the action runs, and if it disposes in the
      // meantime neither terminal event is sent.
      SequentialDisposable d = new SequentialDisposable(Disposable.empty());
      observer.onSubscribe(d);

      try {
         this.action.run();
      } catch (Throwable e) {
         // Fatal errors such as VirtualMachineError are rethrown rather than passed to onError.
         Exceptions.throwIfFatal(e);
         if (!d.isDisposed()) {
            observer.onError(e);
         }

         return;
      }

      if (!d.isDisposed()) {
         observer.onComplete();
      }
   }
}
