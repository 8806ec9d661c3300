// Stand-in for androidx AppCompatDelegate: its view factory must be installed before onCreate.
package androidx.appcompat.app;

public final class AppCompatDelegate {
    private boolean factoryInstalled;
    private boolean created;

    public void installViewFactory() {
        factoryInstalled = true;
    }

    public void onCreate() {
        if (!factoryInstalled) throw new IllegalStateException("installViewFactory() must come before onCreate()");
        created = true;
    }

    public boolean isCreated() {
        return created;
    }
}
