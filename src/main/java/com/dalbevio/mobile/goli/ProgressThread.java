package com.dalbevio.mobile.goli;

import android.os.Handler;
import android.os.Message;

/**
 * Counts the loading from 0 upward and sends each count to the handler in arg1, one message a
 * step, until setState(STATE_DONE) stops it.
 */
public class ProgressThread extends Thread {

	private static final int STEP_MILLIS = 10;

	private Handler mHandler;
	/**
	 * Volatile because setState is called from another thread; without it the loop could keep
	 * running on a stale value.
	 */
	private volatile int mState;
	private int total;

	ProgressThread(Handler h) {
		mHandler = h;
	}

	public void run() {
		mState = GoliAndEngine.STATE_RUNNING;
		total = 0;
		while (mState == GoliAndEngine.STATE_RUNNING) {
			try {
				Thread.sleep(STEP_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			Message msg = mHandler.obtainMessage();
			msg.arg1 = total;
			mHandler.sendMessage(msg);
			// Incremented after sending, so the first message carries 0.
			total++;
		}
	}

	/* sets the current state for the thread, used to stop the thread */
	public void setState(int state) {
		mState = state;
	}
}
