// Stand-in for androidx SavedStateHandle (R8 name k0_2): the saved values by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k0_2 {
    public final Map<String, Object> regular;

    public k0_2() {
        regular = new LinkedHashMap<>();
    }

    public k0_2(Map<String, Object> initialState) {
        regular = new LinkedHashMap<>(initialState);
    }
}
