/*
 * Builds a level by hand with two holes at one spot, with delays 1 and 2, and checks that a hole
 * is drawn and rumbles only once its delay has passed, and that a hole whose drawing thread is
 * stopped first never shows.
 */
package com.dalbevio.mobile.goli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalbevio.mobile.goli.launchers.GoliLauncher;

import org.junit.Test;

public class GameLevelTest extends GameHarness {

	private static HoleMeta hole(int delay) {
		HoleMeta hole = new HoleMeta();
		hole.X = 30;
		hole.Y = 470;
		hole.m_delay = delay;
		return hole;
	}

	@Test
	public void holesDrawAndRumbleOnlyAfterTheirDelay() {
		GameLevel level = new GameLevel(4);
		level.m_holeList.add(hole(1));
		level.m_holeList.add(hole(2));
		level.initLevel(null, openLauncher());
		Hole first = level.getHoleArray()[0];
		Hole stopped = level.getHoleArray()[1];

		run(0.9);
		assertFalse(first.isDrawnOnScreen());
		assertFalse(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.rumble));
		// Stopped at 0.9 s, before its delay of 2 can run out.
		stopped.stopDrawingThread();
		run(2);

		assertTrue(first.isDrawnOnScreen());
		assertTrue(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.rumble));
		assertFalse(stopped.isDrawnOnScreen());
	}
}
