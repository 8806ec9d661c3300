package frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.logicui.screenshotframer.R;

import java.io.ByteArrayOutputStream;

import app.binding.EditorBinding;
import app.storage.GallerySaver;

/**
 * PNG 导出任务：mode 0 时逐帧绘制预览并保存为 PNG，结束后以 mode 1 投递回主线程，
 * 恢复预览尺寸、隐藏进度并提示成功与失败的数量。
 */
public final class ExportPngTask implements Runnable {

    public final int mode;
    public final PreviewFrame owner;
    public final int successCount;
    public final int progressIndex;

    public ExportPngTask(PreviewFrame owner, int successCount, int progressIndex, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.successCount = successCount;
        this.progressIndex = progressIndex;
    }

    @Override
    public final void run() {
        int progressIndex1 = progressIndex;
        int successCount1 = successCount;
        PreviewFrame owner1 = owner;
        switch (mode) {
            case 0:
                {
                    // 此模式下 successCount 为导出图片的半边长
                    int successCount = 0;
                    // Each frame is selected through maxIndex and laid out before drawing, so the
                    // preview shows that frame.
                    int frameCount = owner1.bitmaps.size();
                    for (int index = 0; index < frameCount; index++) {
                        owner1.maxIndex = index;
                        owner1.layoutPreview();

                        // The bitmap is square, with a side of twice the value carried in
                        // successCount.
                        Bitmap bitmap = Bitmap.createBitmap(successCount1 * 2, successCount1 * 2, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        owner1.host.preview.draw(canvas);

                        try {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                            boolean saved = GallerySaver.saveImage(successCount1 * 2, successCount1 * 2, owner1.context, output, "image/png");
                            // A save that returns false or throws is simply not counted. Mode 1
                            // derives the failure count as total frames minus successes.
                            if (saved) successCount++;
                        } catch (Exception ignore) {
                        }
                    }

                    // The success count and the original preview index go back through owner's
                    // handler in mode 1.
                    owner1.handler.post(new ExportPngTask(owner1, successCount, progressIndex1, 1));
                    return;
                }
            default:
                {
                    // Clear the exporting flag and restore the full-size preview that the export
                    // had resized.
                    owner1.settings.exporting = false;
                    EditorBinding host = owner1.host;
                    ViewGroup.LayoutParams layoutParams = host.preview.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    host.progressPanel.setVisibility(View.GONE);
                    Context context = owner1.context;
                    Toast.makeText(context,
                            context.getString(R.string.message_success) + ": " + successCount1 + " "
                            + context.getString(R.string.message_failed) + ": " + (owner1.bitmaps.size() - successCount1),
                            Toast.LENGTH_SHORT).show();
                    // Return the preview to the frame that was selected before the export.
                    owner1.maxIndex = progressIndex1;
                    owner1.layoutPreview();
                    return;
                }
        }
    }
}
