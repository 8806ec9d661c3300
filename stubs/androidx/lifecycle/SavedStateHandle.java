// Stand-in for androidx SavedStateHandle: the saved values by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHandle {
    public final Map<String, Object> regular;

    public SavedStateHandle() {
        regular = new LinkedHashMap<>();
    }

    public SavedStateHandle(Map<String, Object> initialState) {
        regular = new LinkedHashMap<>(initialState);
    }
}
