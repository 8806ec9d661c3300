// Stand-in for androidx ReportFragment (R8 name i0_2), the fragment that marks an activity's lifecycle as
// reported; from API 29 the events come through the activity callbacks (h0_2).
package androidx.lifecycle;

public class i0_2 extends android.app.Fragment {
}
