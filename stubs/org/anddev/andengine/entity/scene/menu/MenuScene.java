/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/** Each added item is a touch area; a touch that ends on an item clicks it. */
public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1, pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		final Shape menuItem = (Shape) pMenuItem;
		this.getFirstChild().attachChild(menuItem);
		this.registerTouchArea(menuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Lays the items added so far out in a column in the middle of the camera. */
	public void buildAnimations() {
		final Entity layer = this.getFirstChild();
		float height = 0;
		for(int i = 0; i < layer.getChildCount(); i++) {
			height += ((Shape) layer.getChild(i)).getHeight();
		}
		float y = (this.mCamera.getHeight() - height) / 2;
		for(int i = 0; i < layer.getChildCount(); i++) {
			final Shape menuItem = (Shape) layer.getChild(i);
			menuItem.setPosition((this.mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Shape pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null) {
			this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}
}
