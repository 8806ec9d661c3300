/*
 * Supplies saved-state bundles in two modes set by the constructor. Built from an activity, it
 * returns an empty bundle. Built from a registry, it registers itself under
 * "androidx.savedstate.Restarter" and saves its set of class names as a string list under
 * "classes_to_restore".
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.logicui.screenshotframer.ui.core.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import androidx.savedstate.SavedStateRegistry;

public final class StateRestorer implements SavedStateProvider {
    // 0: provider for the activity, 1: provider listing classes to restore
    public final int kind;
    public final Object target;

    public StateRestorer(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public StateRestorer(SavedStateRegistry registry) {
        this.kind = 1;
        // A LinkedHashSet keeps class names in insertion order and drops duplicates, so the saved
        // list follows the order the names were added.
        this.target = new LinkedHashSet();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                AppCompatActivity activity = (AppCompatActivity) this.target;
                AppCompatDelegate delegate = activity.getDelegate();
                // getClass() throws NullPointerException if getDelegate returned null, before the
                // empty bundle is returned.
                delegate.getClass();
                return bundle;
            default:
                Bundle classesBundle = new Bundle();
                Set classNames = (Set) this.target;
                classesBundle.putStringArrayList("classes_to_restore", new ArrayList(classNames));
                return classesBundle;
        }
    }
}
