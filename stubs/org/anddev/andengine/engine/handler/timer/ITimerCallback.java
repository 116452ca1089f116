/* Stand-in for the AndEngine GLES1 engine (org.anddev.andengine), which no registry serves: only what the game calls. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
