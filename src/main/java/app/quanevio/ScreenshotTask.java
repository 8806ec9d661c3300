/*
 * Runnable with two stages for getting a screenshot onto the overlay. Type 0 makes a rotated copy
 * of the bitmap, stores it in overlay.screenshot, and posts a type 1 task with that copy to
 * overlay.handler. Any other type builds a front and a back view renderable, and
 * ScreenshotBackdropPainter paints the bitmap onto each once it is ready.
 */
package app.quanevio;

import android.graphics.Bitmap;

import com.google.ar.sceneform.rendering.ViewRenderable.Builder;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;

import app.frame2.ConsumerAdapter;

public final class ScreenshotTask implements Runnable {
	
	public final int type;
	public final ScreenshotOverlay overlay;
	public final Bitmap bitmap;
	
	public ScreenshotTask(ScreenshotOverlay owner, Bitmap image, int kind)
	{
		type = kind;
		overlay = owner;
		bitmap = image;
	}
	
	@Override
	public final void run()
	{
		switch(type)
		{
			case 0:
			// The rotation runs only while no screenshot is cached, so later runs reuse the first
			// copy whatever bitmap they carry.
			if (overlay.screenshot == null) {
				 // Copies the whole bitmap through overlay.rotationMatrix, with filtering on.
				 overlay.screenshot = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), overlay.rotationMatrix, true);
			}
			Bitmap screenshot = overlay.screenshot;
			if (screenshot != null) {
				overlay.handler.post(new ScreenshotTask(overlay, screenshot, 1));
			}
			return;
			
			default:
			// Front and back views are built separately. ScreenshotSizer gives types 2 and 3 the same
			// size.
			Builder frontBuilder = ViewRenderable.builder();
			frontBuilder.setView(overlay.context, R.layout.view_screenshot_image);
			frontBuilder.sizer = new ScreenshotSizer(overlay, 2);
			frontBuilder.build()
                .thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(overlay, bitmap, 0), 26));

			Builder backBuilder = ViewRenderable.builder();
			backBuilder.setView(overlay.context, R.layout.view_screenshot_image);
			backBuilder.sizer = new ScreenshotSizer(overlay, 3);
			backBuilder.build()
                .thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(overlay, bitmap, 1), 27));	
		}
		
	}
	
}
