/*
 * Robolectric tests checking that MainActivity builds its screen holder, fills ColorViewModel with
 * positive screen sizes and a frame size equal to the smaller side, and stores appcompat's state
 * inside the saved-state registry's bundle.
 */
package com.logicui.screenshotframer.ui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.logicui.screenshotframer.R;

import viewmodel.ColorViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsFirstScreenAndTheDeviceSize() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.screenHolder));
        assertTrue(activity.getDelegate().isCreated());
        ColorViewModel model = new androidx.lifecycle.ViewModelProvider(activity).get(ColorViewModel.class);
        assertTrue(model.screenWidth > 0 && model.screenHeight > 0);
        // The frame size equals the shorter screen side, e.g. 360 × 640 gives 360.
        assertEquals(Math.min(model.screenWidth, model.screenHeight), model.frameSize);
    }

    @Test
    public void savesItsStateUnderTheRegisteredKey() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle outState = new Bundle();
        controller.saveInstanceState(outState);
        // Components' states are nested under the registry's key; appcompat's bundle must be among
        // them.
        Bundle components = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertNotNull(components.getBundle("androidx:appcompat"));
    }
}
