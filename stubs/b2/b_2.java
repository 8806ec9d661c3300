// Stand-in for an unidentified library listener, under the name its caller uses, told when its view's layout changes.
package b2;

public interface b_2 {
    void u();
}
