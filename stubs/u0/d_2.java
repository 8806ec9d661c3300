// Stand-in for androidx.profileinstaller ProfileInstaller.DiagnosticsCallback (R8 name d_2): s a result code with
// its cause, o the compressed-profile diagnostic.
package u0;

public interface d_2 {
    void s(int resultCode, Object cause);

    void o();
}
