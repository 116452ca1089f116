/*
 * Builds the about screen's content: About() creates three text labels and three sprites from the
 * fonts and texture regions kept statically in GoliAndEngine. It then attaches all of them to the
 * first layer of GoliAndEngine.abtscene.
 */
package com.dalbevio.mobile.goli;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class AboutScene extends Scene {
	protected static MenuScene aboutMenuScene;
	
	public AboutScene(int pLayerCount) {
		super(pLayerCount);
	}

	public void About()
	{
		ChangeableText lTextVersion = new ChangeableText(125, 104,  GoliAndEngine.mFont2, "VERSION 2.0");
		ChangeableText lTextConcept = new ChangeableText(25, 141,  GoliAndEngine.mFont2, "CONCEPT,DESIGN & DEVELOPMENT");	
		ChangeableText lTextFollowUsOn = new ChangeableText(110, 220,  GoliAndEngine.mFont2, "FOLLOW US ON");

		
		Sprite copyright = new Sprite(40, 450, GoliAndEngine.copyrightTextureRegion);
		final Sprite abtBackground = new Sprite(0, 0, GoliAndEngine.abtBackGroundTextureRegion);
		Sprite dalbevioSprite = new Sprite(80, 167, GoliAndEngine.dalbevioTextureRegion);
		
		
		// The background is attached first so everything attached after it is drawn on top.
		// Entities go onto the static abtscene, not this instance, so that scene needs a layer
		// before About() runs, and each call adds another full set.
		GoliAndEngine.abtscene.getFirstChild().attachChild(abtBackground);
		
		GoliAndEngine.abtscene.getFirstChild().attachChild(lTextVersion);
		GoliAndEngine.abtscene.getFirstChild().attachChild(lTextConcept);	
		GoliAndEngine.abtscene.getFirstChild().attachChild(lTextFollowUsOn);
	
		GoliAndEngine.abtscene.getFirstChild().attachChild(copyright);
		
		GoliAndEngine.abtscene.getFirstChild().attachChild(dalbevioSprite);

	}
	
}
