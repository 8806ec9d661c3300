// Stand-in for androidx FragmentManagerViewModel: the retained state of a fragment manager.
package androidx.fragment.app;

import androidx.lifecycle.r0_2;

public final class FragmentManagerViewModel extends r0_2 {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
