// Stand-in for a library view model (R8 name t0.a_2, androidx.loader's LoaderViewModel by its package) made by the
// default view-model factory; nothing of it is called.
package t0;

import androidx.lifecycle.ViewModel;

public final class a_2 extends ViewModel {
}
