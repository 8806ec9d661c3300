// Stand-in for kotlinx-coroutines' private ThreadState, the accumulator of a context fold that
// FoldOperation's last kind passes along unchanged; nothing of it is called.
package kotlinx.coroutines.internal;

public final class ThreadState {
}
