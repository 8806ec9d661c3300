/*
 * Builds a Sceneform view size from the ScreenshotOverlay it was given, reading the overlay's
 * border and thickness fields afresh on each getSize call rather than storing a size. Changes to
 * those fields therefore show up the next time Sceneform asks for the size.
 */
package app.quanevio;

import android.view.View;

import com.google.ar.sceneform.rendering.ViewSizer;

import com.google.ar.sceneform.math.Vector3;

public final class ScreenshotSizer implements ViewSizer {
	
	/**
	 * Picks a switch case in getSize, but cases 0 to 3 and the fallback compute the same value, so
	 * any int works here, including values outside 0 to 3.
	 */
	public final int type;
	/**
	 * Held by reference, so the sizer follows later edits to the overlay's borderHeight,
	 * borderWidth and minThickness.
	 */
	public final ScreenshotOverlay overlay;

	public ScreenshotSizer(ScreenshotOverlay owner, int kind)
	{
		type = kind;
		overlay = owner;
	}
	
	
	/**
	 * All types give the same square, with depth 0. Its side is the larger of borderHeight and
	 * borderWidth, minus 3 minThickness. Example: borderHeight 186, borderWidth 107.25 and
	 * minThickness 2 give 186 - 6 = 180. Only the longer side counts, so the view always covers
	 * the shorter edge.
	 */
	@Override
	 public final Vector3 getSize(View view)
	 {
		 
		 switch(type)
		 {
		 
			 case 0:
			 // If three times minThickness is larger than both border sizes, the resulting side is
			 // negative.
			 return new Vector3(Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), 0);
			 
			 case 1:
			 return new Vector3(Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), 0);
			 
			 case 2:
			 return new Vector3(Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), 0);
			 
			 case 3:
			 return new Vector3(Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), 0);			 
		 }
		 
		 return new Vector3(Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), Math.max(overlay.borderHeight - (overlay.minThickness * 3), (overlay.borderWidth - (overlay.minThickness * 3))), 0);
	 }
	 
}
