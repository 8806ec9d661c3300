package settings;

import frames.FrameType;

/**
 * The 2D frame choices: the device frame, its punch-hole style (1 none, 2-4 single left/middle/right,
 * 5-6 double left/right), and the reflection and lite toggles.
 */
public final class FrameSettings {
    public FrameType frame = FrameType.Basic;
    public int style = 1;
    public boolean reflectionOn;
    public boolean liteOn;
}
