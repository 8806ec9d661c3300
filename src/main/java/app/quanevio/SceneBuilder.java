/*
 * Material callback that, by its type, creates one group of device frame parts and attaches them
 * under the owning frame's root. FramedScreenshot makes one instance per requested material and
 * passes it through ConsumerAdapter. apply casts the value and calls build, the same for every
 * type. Each case sets a reflectance and then reads the frame's sizes and showBorder to choose
 * between two mirrored placements of every part. With showBorder false, parts move from the
 * borderWidth edges onto the borderHeight edges.
 */
package app.quanevio;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;

import app.frame2.DeviceFrameRenderer;
import app.func.ValueMapper;
import kotlin.jvm.internal.Lambda;
import com.google.ar.sceneform.math.Vector3;
import kotlin.Unit;

public final class SceneBuilder extends Lambda implements ValueMapper {

	/**
	 * Cases 0 to 3 are explicit and any other value, such as the 4 that FramedScreenshot uses,
	 * takes the default branch.
	 */
	public final int type;
	public final FramedScreenshot frame;
	

	public SceneBuilder(FramedScreenshot owner, int kind)
	{
		// Arity one, matching apply's single argument.
		super(1);
		type = kind;
		frame = owner;
	}
	
	// builds the frame parts selected by type with the given material
	public final void build(Material material)
	 {
		 switch(type)
		 {
		 case 0:
			// Reflectance is 0.7 for the body, 0.2 for type 2 and the default, 0 for type 3, and
			// unchanged for type 1.
			material.setFloat("reflectance", 0.7f);
			// The body spans borderWidth by borderHeight at the origin, with depth thickness and
			// the corner radius from setSize.
			DeviceFrameRenderer.createRoundedFrameNode(frame, frame.borderWidth, frame.borderHeight, frame.thickness, frame.cornerSize, 3, new Vector3(), material, false, false, false, false, 1920).setParent(frame.root);


			return ;

		case 1:

			if (frame.showBorder) {
				// With minThickness 2 on a 1920x1080 screen (borderWidth 186, borderHeight 107.25,
				// thickness 6), x = 53.625 − 6 − 6 = 41.625 and y = 93 − 6 − 6 = 81. The second
				// node sits 2.5 × thickness lower, at 66.
				DeviceFrameRenderer.createFrameNode(frame.thickness, frame.minThickness, 3, new Vector3(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(frame.thickness, frame.minThickness, 3, new Vector3(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3), frame.borderWidth / 2 - (3.5f * frame.thickness) - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
			} else {
				// For portrait the x offset is negated, and the two nodes differ in x instead of y
				// by the same 2.5 × thickness.
				DeviceFrameRenderer.createFrameNode(frame.thickness, frame.minThickness, 3, new Vector3(-(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3)), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(frame.thickness, frame.minThickness, 3, new Vector3(-(frame.borderHeight / 2 - (3.5f * frame.thickness) - (frame.minThickness * 3)), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
			}

			return ;

		case 2:

			material.setFloat("reflectance", 0.2f);


			if (frame.showBorder) {


				// Three small rounded parts sit on the x = borderHeight / 2 edge, at y offsets of
				// borderWidth / 5 minus 4t, minus 0.5t and plus 2t. With borderWidth 186 and t 6
				// these are 13.2, 34.2 and 49.2, and the first part is longer (2.5t against 2t).
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.5f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 1, new Vector3(frame.borderHeight * 0.5f, (frame.borderWidth / 5) - (frame.thickness * 4), 0), material, false, false, false, false, 1920).setParent(frame.root);
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.0f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 1, new Vector3(frame.borderHeight * 0.5f, (frame.borderWidth / 5) - (frame.thickness * 0.5f), 0), material, false, false, false, false, 1920).setParent(frame.root);
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.0f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 1, new Vector3(frame.borderHeight * 0.5f, (frame.borderWidth / 5) + (frame.thickness * 2.0f), 0), material, false, false, false, false, 1920).setParent(frame.root);
			} else {


				// In portrait the same offsets run along x, negated, on the y = borderWidth / 2
				// edge.
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.5f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 2, new Vector3(-((frame.borderHeight / 5) - (frame.thickness * 4)), frame.borderWidth * 0.5f, 0), material, false, false, false, false, 1920).setParent(frame.root);
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.0f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 2, new Vector3(-((frame.borderHeight / 5) - (frame.thickness * 0.5f)), frame.borderWidth * 0.5f, 0), material, false, false, false, false, 1920).setParent(frame.root);
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 2.0f, frame.thickness / 2, frame.thickness * 0.15f, frame.thickness / 2, 2, new Vector3(-((frame.borderHeight / 5) + (frame.thickness * 2.0f)), frame.borderWidth * 0.5f, 0), material, false, false, false, false, 1920).setParent(frame.root);
			}

			if (frame.showBorder) {
				// These have the same centres as the two type 1 nodes but are 10% larger, so they
				// surround them.
				DeviceFrameRenderer.createFrameNode(frame.thickness * 1.1f, frame.minThickness * 2 / 3, 3, new Vector3(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(1.1f * frame.thickness, frame.minThickness * 2 / 3, 3, new Vector3(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3), frame.borderWidth / 2 - (3.5f * frame.thickness) - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
			} else {
				DeviceFrameRenderer.createFrameNode(frame.thickness * 1.1f, frame.minThickness * 2 / 3, 3, new Vector3(-(frame.borderHeight / 2 - frame.thickness - (frame.minThickness * 3)), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(1.1f * frame.thickness, frame.minThickness * 2 / 3, 3, new Vector3(-(frame.borderHeight / 2 - (3.5f * frame.thickness) - (frame.minThickness * 3)), frame.borderWidth / 2 - frame.thickness - (frame.minThickness * 3), -(frame.thickness / 2) - (frame.minThickness / 3)), material).setParent(frame.root);
			}

			if (frame.showBorder) {
				// A single thin part goes on the opposite x edge, 2.5t beyond borderWidth / 5.
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 3.0f, frame.thickness / 3, frame.thickness * 0.01f, frame.thickness / 6, 1, new Vector3(-(0.5f * frame.borderHeight), (2.5f * frame.thickness) + (frame.borderWidth / 5), 0), material, false, false, false, false, 1920).setParent(frame.root);
			} else {
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 3.0f, frame.thickness / 3, frame.thickness * 0.01f, frame.thickness / 6, 2, new Vector3(-((2.5f * frame.thickness) + (frame.borderHeight / 5)), -(frame.borderWidth * 0.5f), 0), material, false, false, false, false, 1920).setParent(frame.root);
			}

			return ;

		case 3:

			material.setFloat("reflectance", 0);

			if (frame.showBorder) {
				// One rounded part sits centred on the −borderWidth / 2 edge, with four small
				// nodes beside it at x = i × t / 2 for i from 5 to 8, e.g. 15, 18, 21 and 24 when
				// t is 6.
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 1.5f, frame.thickness / 2, frame.thickness * 0.01f, frame.thickness / 4, 2, new Vector3(0, -(frame.borderWidth * 0.5f), 0), material, false, false, false, false, 1920).setParent(frame.root);
				int i = 5;
				while (i < 9) {
					DeviceFrameRenderer.createFrameNode(frame.thickness / 5, frame.thickness * 0.01f, 2, new Vector3((i * frame.thickness) / 2.0f, -(frame.borderWidth * 0.5f), 0), material).setParent(frame.root);
					i++;
				}
			} else {
				// In portrait the row moves to the borderHeight / 2 edge, stepping along y.
				DeviceFrameRenderer.createRoundedFrameNode(frame, frame.thickness * 1.5f, frame.thickness / 2, frame.thickness * 0.01f, frame.thickness / 4, 1, new Vector3(frame.borderHeight * 0.5f, 0, 0), material, false, false, false, false, 1920).setParent(frame.root);
				int i = 5;
				while (i < 9) {
					DeviceFrameRenderer.createFrameNode(frame.thickness / 5, frame.thickness * 0.01f, 1, new Vector3(frame.borderHeight * 0.5f, (i * frame.thickness) / 2.0f, 0), material).setParent(frame.root);
					i++;
				}
			}
			if (frame.showBorder) {
				// A slightly larger single node sits on the same edge, at 3.5t on the other side
				// of centre.
				DeviceFrameRenderer.createFrameNode(frame.thickness / 3, frame.thickness * 0.01f, 2, new Vector3(-3.5f * frame.thickness, -(frame.borderWidth * 0.5f), 0), material).setParent(frame.root);
			} else {
				DeviceFrameRenderer.createFrameNode(frame.thickness / 3, frame.thickness * 0.01f, 1, new Vector3(frame.borderHeight * 0.5f, -(3.5f * frame.thickness), 0), material).setParent(frame.root);
			}
			if (frame.showBorder) {
				// Two tiny nodes are placed on two further edges, mirrored for portrait.
				DeviceFrameRenderer.createFrameNode(frame.thickness / 6, frame.thickness * 0.01f, 2, new Vector3(3.5f * frame.thickness, frame.borderWidth * 0.5f, 0), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(frame.thickness / 6, frame.thickness * 0.01f, 1, new Vector3(-(frame.borderHeight * 0.5f), frame.borderWidth * 0.2f, 0), material).setParent(frame.root);
			} else {
				DeviceFrameRenderer.createFrameNode(frame.thickness / 6, frame.thickness * 0.01f, 1, new Vector3(-(frame.borderHeight * 0.5f), 3.5f * frame.thickness, 0), material).setParent(frame.root);
				DeviceFrameRenderer.createFrameNode(frame.thickness / 6, frame.thickness * 0.01f, 2, new Vector3(-(frame.borderHeight * 0.2f), -(frame.borderWidth * 0.5f), 0), material).setParent(frame.root);
			}
	
			return ;

		default:

			material.setFloat("reflectance", 0.2f);
			// A zero deviceInfo.size gives 0 and so a zero-width node. Otherwise size + 1 is used:
			// size 2 gives 3, and with t 6 a width of 3 × 6 / 12 = 1.5.
			int punchHoleSize = (frame.controller.deviceInfo.size != 0) ? frame.controller.deviceInfo.size + 1 : 0;
			if (frame.showBorder) {
				// Centred on y = borderWidth / 2 − 3.5 × minThickness (86 for borderWidth 186 and
				// minThickness 2), and pushed forward to z = thickness − minThickness.
				DeviceFrameRenderer.createFrameNode(((float) punchHoleSize * frame.thickness) / 12, frame.thickness * 0.01f, 3, new Vector3(0, (frame.borderWidth / 2) - (frame.minThickness * 3.5f), frame.thickness - (frame.minThickness * 1)), material).setParent(frame.root);
			} else {
				DeviceFrameRenderer.createFrameNode(((float) punchHoleSize * frame.thickness) / 12, frame.thickness * 0.01f, 3, new Vector3(-((frame.borderHeight / 2) - (frame.minThickness * 3.5f)), 0, frame.thickness - (frame.minThickness * 1)), material).setParent(frame.root);
			}

			return ;
		}		
	 
	 }
	 
	 /**
	  * Every type takes the same path. The argument must be a Material or the cast throws
	  * ClassCastException, and Unit.INSTANCE is returned whenever build returns.
	  */
	 @Override
	 public final Object apply(Object value)
	 {
		 Unit unit = Unit.INSTANCE;
		 switch(type)	 
		 {
		 
			 case 0:
				build((Material) value);
				return unit;
			 case 1:
				build((Material) value);
				return unit;
			 case 2:
				build((Material) value);
				return unit;
			 case 3:
				build((Material) value);
				return unit;
			 default:
				build((Material) value);
				return unit;	 
		 }
	 }
	 
}
