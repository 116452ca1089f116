/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Steps through the tiles of its region with time while animated. */
public class AnimatedSprite extends Sprite {
	private static final int LOOP_INFINITE = -1;

	private final int mTileCount;
	private boolean mAnimationRunning;
	private long mFrameDuration;
	private int mFramesLeft;
	private long mAnimationProgress;
	/**
	 * The current tile is kept only in this field and never set on the tiled region, whereas
	 * AndEngine's tiled sprites store it on their region.
	 */
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, LOOP_INFINITE);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		this.mFrameDuration = pFrameDurationEach;
		this.mFramesLeft = pLoopCount == LOOP_INFINITE ? LOOP_INFINITE : pLoopCount * this.mTileCount - 1;
		this.mAnimationProgress = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if(!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
		while(this.mAnimationRunning && this.mAnimationProgress >= this.mFrameDuration) {
			this.mAnimationProgress -= this.mFrameDuration;
			if(this.mFramesLeft == 0) {
				this.mAnimationRunning = false;
			} else {
				if(this.mFramesLeft > 0) {
					this.mFramesLeft--;
				}
				this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
			}
		}
	}
}
