/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** The place of an image in a texture, the size of the image. */
public class TextureRegion {
	private final Texture mTexture;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	protected final ITextureSource mTextureSource;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final ITextureSource pTextureSource) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mTextureSource = pTextureSource;
	}

	public int getWidth() {
		return this.mTextureSource.getWidth();
	}

	public int getHeight() {
		return this.mTextureSource.getHeight();
	}

	@Override
	public String toString() {
		return this.mTextureSource.toString();
	}
}
