// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: its background write of the app's ART
// baseline profile. This host has no ART to take a profile, so the write only looks for the profile asset and
// logs what it found.
package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ProfileInstallerInitializer {
    public static void writeInBackground(Context context) {
        new Thread(() -> {
            try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
                Log.d("ProfileInstaller", "baseline profile of " + profile.available() + " bytes not installed: no ART");
            } catch (IOException e) {
                Log.d("ProfileInstaller", "no baseline profile");
            }
        }).start();
    }
}
