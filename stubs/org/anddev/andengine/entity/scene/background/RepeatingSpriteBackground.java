/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** Carries what the game hands it; nothing is drawn. */
public class RepeatingSpriteBackground {
	private final float mWidth;
	private final float mHeight;
	private final ITextureSource mTextureSource;

	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final ITextureSource pTextureSource) {
		this.mWidth = pCameraWidth;
		this.mHeight = pCameraHeight;
		this.mTextureSource = pTextureSource;
	}
}
