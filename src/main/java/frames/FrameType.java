package frames;

/**
 * The 2D device frames, in the order the frame selector lists them.
 */
public enum FrameType {
    Basic,
    GalaxyFold,
    Curved,
    Classic,
    MiMIX,
    SmartisanT1,
    GalaxyS10Plus,
    IPhoneX,
    IPhone13,
    IPhone14Pro,
    IPad,
    IPadPro,
    Monitor,
    Laptop
}
