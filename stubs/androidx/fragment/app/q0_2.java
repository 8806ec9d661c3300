// Stand-in for androidx FragmentManagerViewModel (R8 name q0_2): the retained state of a fragment manager.
package androidx.fragment.app;

import androidx.lifecycle.r0_2;

public final class q0_2 extends r0_2 {
    public final boolean stateAutomaticallySaved;

    public q0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
