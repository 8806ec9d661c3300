package app.frametype;

/** The 3D device categories; SceneController picks the presenter by the order. */
public enum FrameCategory {
    Basic,
    Tablet,
    Foldable,
    TabletCase
}
