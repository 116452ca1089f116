/*
 * Prints, rather than asserts, what a player meets: the launcher's buttons and whether each shows,
 * the game and level that Start opens, and after three seconds the level layer's texts and images,
 * each goli's rounded position and any overlay.
 */
package com.dalbevio.mobile.goli;

import android.view.View;
import android.view.ViewGroup;

import com.dalbevio.mobile.goli.launchers.GoliLauncher;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

/** Starts the app in Robolectric as a player does and prints what its screens hold (README). */
public class Start extends GameHarness {

	@Test
	public void start() {
		GoliLauncher activity = openLauncher();
		// The buttons are taken as all children of the start button's parent.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.start).getParent();
		System.out.println("Launcher buttons:");
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View button = buttons.getChildAt(i);
			System.out.println("  " + activity.getResources().getResourceEntryName(button.getId())
					+ (button.isShown() ? " (shown)" : " (hidden)"));
		}

		startGame();
		System.out.println("Pressed Start: " + game.getClass().getSimpleName() + ", level "
				+ GoliAndEngine.m_currGameLevel);
		run(3);
		System.out.println("Level screen: " + describe(GoliAndEngine.scene.getFirstChild()));
		for (Sprite goli : GoliAndEngine.balls_Array) {
			System.out.println("  goli at (" + Math.round(goli.getX()) + ", " + Math.round(goli.getY()) + ")");
		}
		System.out.println("Overlay: " + (overlay() == null ? "none" : describe(overlay().getLastChild())));
	}

	private static String describe(Entity layer) {
		StringBuilder holds = new StringBuilder();
		for (int i = 0; i < layer.getChildCount(); i++) {
			Entity child = layer.getChild(i);
			// Text is flattened onto one line, a sprite gives its texture region's string, and
			// anything else an empty entry; each ends with "; ".
			holds.append(child instanceof Text ? ((Text) child).getText().replace('\n', ' ')
					: child instanceof Sprite ? ((Sprite) child).getTextureRegion().toString() : "").append("; ");
		}
		return holds.toString();
	}
}
