// Stand-in for an unidentified library listener (R8 name b2.b_2) told when its view's layout changes.
package b2;

public interface b_2 {
    void u();
}
