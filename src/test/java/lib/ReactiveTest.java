/*
 * Checks a completable built from a runnable and a wrapper that moves subscription or delivery
 * onto a scheduler. Test schedulers hold every step until triggered, so the test can see when the
 * action runs, when completion reaches the observer and that disposing first stops the action.
 */
package lib;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import reactive.DeferredSubscription;
import reactive.RunnableCompletable;

@RunWith(RobolectricTestRunner.class)
public class ReactiveTest {

    @Test
    public void completableFromActionRunsOnItsSchedulers() {
        List<String> log = new ArrayList<>();
        RunnableCompletable action = new RunnableCompletable(() -> log.add("ran"));
        TestScheduler subscribeOn = new TestScheduler();
        TestScheduler observeOn = new TestScheduler();
        // The inner wrapper, kind 1, subscribes on one scheduler; the outer, kind 0, delivers on
        // the other, so each step waits for its own scheduler.
        TestObserver<Void> observer = new DeferredSubscription(new DeferredSubscription(action, subscribeOn, 1), observeOn, 0).test();
        assertTrue(log.isEmpty());
        subscribeOn.triggerActions();
        assertEquals(List.of("ran"), log);
        // The action has run, but completion still waits for the delivery scheduler.
        observer.assertNotComplete();
        observeOn.triggerActions();
        observer.assertComplete();

        TestObserver<Void> failing = new DeferredSubscription(new RunnableCompletable(() -> {
            throw new IllegalStateException("boom");
        }), observeOn, 0).test();
        // The thrown error is held back until the delivery scheduler runs, then reaches the
        // observer.
        failing.assertNoErrors();
        observeOn.triggerActions();
        failing.assertError(IllegalStateException.class);

        TestObserver<Void> disposed = new DeferredSubscription(action, subscribeOn, 1).test();
        // Disposed before the scheduler runs, so the action never runs and the log keeps its
        // single entry.
        disposed.dispose();
        subscribeOn.triggerActions();
        assertEquals(1, log.size());
    }
}
