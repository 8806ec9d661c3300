// Stand-in for androidx.loader's LoaderManagerImpl, for its LoaderViewModel: the view model the default view-model
// factory makes; nothing of it is called.
package androidx.loader.app;

import androidx.lifecycle.ViewModel;

public final class LoaderManagerImpl {
    public static final class LoaderViewModel extends ViewModel {
    }
}
