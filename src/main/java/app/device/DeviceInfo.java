package app.device;

import app.frametype.FrameCategory;

/** The 3D device being shown: its category and its punch-hole size (0 none, 1 small, 2 medium, 3 large). */
public final class DeviceInfo {
    public FrameCategory category = FrameCategory.Basic;
    public int size;
}
