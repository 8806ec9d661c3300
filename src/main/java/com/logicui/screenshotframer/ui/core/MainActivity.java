package com.logicui.screenshotframer.ui.core;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.logicui.screenshotframer.R;

import app.editor.EditorFragment;
import app.screenshot.ui.ScreenshotFragment;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.SavedStateHook;
import app.ui.StateRestorer;
import settingsui.SettingsFragment;
import viewmodel.ColorViewModel;

/**
 * The app's start: the 2D editor first, with a tab row that reaches the 3D screen and the settings.
 */
public final class MainActivity extends AppCompatActivity {

    public MainActivity() {
        addOnContextAvailableListener(new SavedStateHook(this));
        stateController.registry.registerProvider("androidx:appcompat", new StateRestorer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // The screens size their previews from the device's screen.
        ColorViewModel model = new ViewModelProvider(this).get(ColorViewModel.class);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        model.screenWidth = metrics.widthPixels;
        model.screenHeight = metrics.heightPixels;
        model.density = metrics.density;
        model.frameSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        findViewById(R.id.editorTab).setOnClickListener(view -> show(new EditorFragment()));
        findViewById(R.id.sceneTab).setOnClickListener(view -> show(new ScreenshotFragment()));
        findViewById(R.id.settingsTab).setOnClickListener(view -> show(new SettingsFragment()));
        show(new EditorFragment());
    }

    /** Puts a screen in the holder; the screen before it is destroyed. */
    public void show(Fragment screen) {
        new BackStackRecord(getSupportFragmentManager()).replace(R.id.screenHolder, screen).commitInternal(false);
    }
}
