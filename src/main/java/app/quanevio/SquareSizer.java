/*
 * ViewSizer that gives a view renderable a flat square of edge size, with depth 0. Every type,
 * including ones outside 0 to 5, returns the same square, so type has no effect on the result.
 */
package app.quanevio;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public final class SquareSizer implements com.google.ar.sceneform.rendering.ViewSizer {

   public final int type;
   /**
    * Edge length of the square, e.g. 184 from FramedScreenshot.setPlaceholder.
    */
   public final float size;


	public SquareSizer(int kind, float side)
	{
		type = kind;
		size = side;
	}

	@Override
	public final Vector3 getSize(View view)
	{
		switch(type)
		{
			case 0:
				return new Vector3(size, size, 0);

			case 1:
				return new Vector3(size, size, 0);

			case 2:

				return new Vector3(size, size, 0);

			case 3:

				return new Vector3(size, size, 0);

			case 4:

				return new Vector3(size, size, 0);

			case 5:

				return new Vector3(size, size, 0);
		}
		return new Vector3(size, size, 0);
	}
	
}
