// Stand-in for androidx.core AccessibilityViewCommand (perform(View, CommandArguments)), in the shape its one
// implementer writes: the command runs on the view and says whether it was handled.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
