package reactive;

import action.ActionTask;
import core.MeshBuilder;
import disposable.SequentialDisposable;
import stream.CompletableObserver;
import task.Task;
import util.ParamChecks;

public final class RunnableCompletable extends MeshBuilder {
   public final Task runnable;

   public RunnableCompletable(ActionTask r) {
      this.runnable = r;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      // Signalled before running the task, so downstream can dispose while it runs. After
      // disposal, no terminal event is delivered.
      SequentialDisposable d = new SequentialDisposable(EMPTY);
      observer.onSubscribe(d);

      try {
         this.runnable.run();
      } catch (Throwable e) {
         // Fatal errors are handed to throwIfFatal before they can reach onError.
         ParamChecks.throwIfFatal(e);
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
