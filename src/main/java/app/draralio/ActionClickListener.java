/*
 * Turns one click into one of five state changes, chosen by kind, on the adapter or controller
 * held in target, using the item held in payload. Frame and category clicks change the shared
 * settings first, then re-layout, then run the adapter's callback, then notify the adapter's
 * observers. Preset clicks only pass a value on, and saved-state clicks restore rotation and
 * scale. The colour action stores the option and runs a callback without notifying observers.
 */
package app.draralio;

import android.view.View;

import app.frame2.SceneController;
import app.func.ValueMapper;
import viewmodel.ColorViewModel;
import app.model.ColorOption;
import frame.PreviewFrame;
import app.frametype.FrameCategory;
import frames.FrameType;
import kotlin.jvm.internal.Intrinsics;
import app.device.DeviceInfo;
import app.model.FrameItem;
import app.model.SavedState;
import settings.FrameSettings;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a specific action; any other value, including negatives, runs the colour
     * action in the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind (FrameType for 0, FrameItem for 2, SavedState for 3,
     * ColorOption otherwise), or the cast in onClick throws ClassCastException.
     */
    public final Object payload;
    public final Object target;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // kind selects which of the shared click actions this listener performs
    @Override
    public final void onClick(View view) {
        int kindValue = this.kind;
        Object payloadValue = this.payload;
        Object targetValue = this.target;
        switch (kindValue) {
            case 0:
                FrameAdapter adapter = (FrameAdapter) targetValue;
                FrameType frame = (FrameType) payloadValue;
                // Both null checks throw before any state is touched, so a half-built listener
                // changes nothing.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(frame, "$frame");
                PreviewFrame previewFrame = adapter.controller;
                FrameSettings settings = previewFrame.frameSettings;
                // getClass() acts only as a null check: a null settings object throws
                // NullPointerException before the frame is assigned.
                settings.getClass();
                settings.frame = frame;
                // Layout runs before the callback so anything the callback reads already reflects
                // the new frame.
                previewFrame.layoutPreview();
                adapter.onPresetChange.invoke();
                // Notifying observers lets the rows be bound again, so the bold and dimmed styling
                // moves to the newly chosen frame.
                adapter.observable.notifyChanged();
                return;
            case 1:
                FrameCategory frameCategory = (FrameCategory) targetValue;
                app.frame.FrameAdapter optionAdapter = (app.frame.FrameAdapter) payloadValue;
                Intrinsics.checkNotNullParameter(frameCategory, "$frame");
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                // Only Foldable gets a non-zero scale, for example 0.2 for Foldable and 0.0 for
                // any other category.
                float scale = frameCategory == FrameCategory.Foldable ? 0.2f : 0.0f;
                SceneController sceneController = (SceneController) optionAdapter.source;
                sceneController.setScale(scale);
                DeviceInfo deviceInfo = sceneController.deviceInfo;
                deviceInfo.getClass();
                deviceInfo.category = frameCategory;
                sceneController.updatePresenter();
                optionAdapter.callback.invoke();
                optionAdapter.observable.notifyChanged();
                return;
            case 2:
                app.frames.FrameAdapter presetAdapter = (app.frames.FrameAdapter) targetValue;
                FrameItem frameItem = (FrameItem) payloadValue;
                Intrinsics.checkNotNullParameter(presetAdapter, "this$0");
                Intrinsics.checkNotNullParameter(frameItem, "$preset");
                ((ValueMapper) presetAdapter.source).apply(frameItem.value);
                return;
            case 3:
                app.frames.FrameAdapter savedStateAdapter = (app.frames.FrameAdapter) targetValue;
                SavedState savedState = (SavedState) payloadValue;
                Intrinsics.checkNotNullParameter(savedStateAdapter, "this$0");
                Intrinsics.checkNotNullParameter(savedState, "$state");
                SceneController stateController = (SceneController) savedStateAdapter.source;
                // Rotation is animated first and scale is then set directly from the same saved
                // state.
                stateController.animateRotation(savedState.rotation);
                stateController.setScale(savedState.scale);
                return;
            // Catches every kind other than 0 to 3, so a wrong kind with a non-ColorOption payload
            // fails at the cast.
            default:
                app.frame.FrameAdapter colorAdapter = (app.frame.FrameAdapter) targetValue;
                ColorOption colorOption = (ColorOption) payloadValue;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(colorOption, "$color");
                ColorViewModel colorViewModel = (ColorViewModel) colorAdapter.source;
                colorViewModel.getClass();
                colorViewModel.colors = colorOption;
                colorAdapter.callback.invoke();
                return;
        }
    }
}
