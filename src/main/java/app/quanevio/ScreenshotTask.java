package app.quanevio;

import android.graphics.Bitmap;

import com.google.ar.sceneform.rendering.u1_2;
import com.google.ar.sceneform.rendering.v1_2;
import com.logicui.screenshotframer.R;

import app.frame2.ConsumerAdapter;

public final class ScreenshotTask implements Runnable {
	
	public final int type;
	public final ScreenshotOverlay overlay;
	public final Bitmap bitmap;
	
	public ScreenshotTask(ScreenshotOverlay x, Bitmap y, int i)
	{
		type = i;
		overlay = x;
		bitmap = y;
	}
	
	@Override
	public final void run()
	{
		switch(type)
		{
			case 0:
			// The bitmap is rotated only once. Later runs reuse the cached overlay.screenshot and
			// ignore their own bitmap.
			if (overlay.screenshot == null) {
				 overlay.screenshot = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), overlay.rotationMatrix, true);
			}
			Bitmap screenshot = overlay.screenshot;
			if (screenshot != null) {
				// Passes the rotated copy on as type 1, which takes the default branch.
				overlay.handler.post(new ScreenshotTask(overlay, screenshot, 1));
			}
			return;
			
			default:
			// Front and back views are built separately. RearSizer gives types 2 and 3 the same
			// size.
			u1_2 frontBuilder = v1_2.h();
			frontBuilder.f(overlay.context, R.layout.view_screenshot_image);
			frontBuilder.c = new RearSizer(overlay, 2);
			frontBuilder.a()
                .thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(overlay, bitmap, 0), 26));

			u1_2 backBuilder = v1_2.h();
			backBuilder.f(overlay.context, R.layout.view_screenshot_image);
			backBuilder.c = new RearSizer(overlay, 3);
			backBuilder.a()
                .thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(overlay, bitmap, 1), 27));	
		}
		
	}
	
}
