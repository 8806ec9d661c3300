// Stand-in for androidx.profileinstaller ProfileInstaller, for its DiagnosticsCallback: onResultReceived a result code
// with its cause, onDiagnosticReceived the compressed-profile diagnostic.
package androidx.profileinstaller;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    public interface DiagnosticsCallback {
        void onResultReceived(int resultCode, Object cause);

        void onDiagnosticReceived();
    }
}
