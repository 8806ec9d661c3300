package app.frametype;

import com.logicui.screenshotframer.R;

/** The 3D device categories, with their icon and title; SceneController picks the presenter by the order. */
public enum FrameCategory {
    Basic(R.drawable.ic_category_phone, R.string.category_phone),
    Tablet(R.drawable.ic_category_tablet, R.string.category_tablet),
    Foldable(R.drawable.ic_category_foldable, R.string.category_foldable),
    TabletCase(R.drawable.ic_category_tablet_case, R.string.category_tablet_case);

    public final int iconRes;
    public final int titleRes;

    FrameCategory(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
