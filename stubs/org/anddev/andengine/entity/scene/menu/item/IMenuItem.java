/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IMenuItem extends IUpdateHandler {
	int getID();

	void setAlpha(float pAlpha);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	void setPosition(float pX, float pY);
}
