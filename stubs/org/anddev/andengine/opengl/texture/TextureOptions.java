/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * Carries no filter settings, unlike AndEngine's bilinear options.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}
