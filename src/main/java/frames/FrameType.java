package frames;

import com.logicui.screenshotframer.R;

/**
 * The 2D device frames, in the order the frame selector lists them, each with its picture and label. The first
 * three take a punch-hole style.
 */
public enum FrameType {
    Basic(R.drawable.frame_basic, R.string.frame_basic),
    GalaxyFold(R.drawable.frame_galaxy_fold, R.string.frame_galaxy_fold),
    Curved(R.drawable.frame_curved, R.string.frame_curved),
    Classic(R.drawable.frame_classic, R.string.frame_classic),
    MiMIX(R.drawable.frame_mimix, R.string.frame_mimix),
    SmartisanT1(R.drawable.frame_smartisan_t1, R.string.frame_smartisan_t1),
    GalaxyS10Plus(R.drawable.frame_galaxy_s10_plus, R.string.frame_galaxy_s10_plus),
    IPhoneX(R.drawable.frame_iphone_x, R.string.frame_iphone_x),
    IPhone13(R.drawable.frame_iphone_13, R.string.frame_iphone_13),
    IPhone14Pro(R.drawable.frame_iphone_14_pro, R.string.frame_iphone_14_pro),
    IPad(R.drawable.frame_ipad, R.string.frame_ipad),
    IPadPro(R.drawable.frame_ipad_pro, R.string.frame_ipad_pro),
    Monitor(R.drawable.frame_monitor, R.string.frame_monitor),
    Laptop(R.drawable.frame_laptop, R.string.frame_laptop);

    public final int imageRes;
    public final int labelRes;

    FrameType(int imageRes, int labelRes) {
        this.imageRes = imageRes;
        this.labelRes = labelRes;
    }
}
