package com.dalbevio.mobile.goli;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.dalbevio.mobile.goli.launchers.GoliLauncher;

/**
 * A hole drawn only after its delay has passed. The rumble sound plays at that moment.
 */
public class Hole extends View {

	public int Y;
	public int X;
	public int m_delay;
	public Context m_context;
	public Canvas m_canvas;
	public boolean isDrawTime = false;
	public Animation goliFallAnim,holeFadeInAnim;
	 
	private Runnable drawingThread = new Runnable() {
		@Override
		public void run() {
			isDrawTime = true;
			GoliLauncher.playRumbleSound();
		}
	};
	private Handler mHandler;
	/**
	 * Shared by every hole and decoded once, on the first construction.
	 */
	public static Bitmap m_holeBitmap;
	
	public Hole(Context cont,HoleMeta metaData)
	{
		super(cont);
		this.X = (int) metaData.X;
		this.Y = (int) metaData.Y;
		this.m_context = cont;
		this.m_delay = metaData.m_delay;
		if(m_holeBitmap == null)
		{
		   m_holeBitmap = BitmapFactory.decodeResource(cont.getResources(), R.drawable.ballinhole8);
		}
		
		 // Create the Handler object and show the hole once the delay has passed
	    mHandler = new Handler();
	    // Runs on the Looper of the thread that builds the hole; a delay of 3 gives 3000 ms.
	    mHandler.postDelayed(drawingThread, m_delay * 1000);
	}
	
	/*
	 * This method returns if the Hole is drawn on the screen based on delay expired.
	 */
	public boolean isDrawnOnScreen()
	{
		return isDrawTime;
	}
	
	
	public int getHoleWidth()
	{
		return m_holeBitmap.getWidth();
	}
	/*
	 * This method cancels the pending delayed drawing callback.
	 */
	public void stopDrawingThread(){
		// After this, isDrawTime stays false if the timer had not fired yet. Calling it again
		// passes null to removeCallbacks.
		mHandler.removeCallbacks(drawingThread);
		drawingThread = null;
		
	}
	
	public void drawHole(Canvas canvas)
	{
		if(isDrawTime)
		{
		  // The bitmap is centred on (X, Y) by shifting it half its width and height.
		  canvas.drawBitmap(m_holeBitmap,(this.X - m_holeBitmap.getWidth()/2),(this.Y - m_holeBitmap.getHeight()/2),null);
		}
	}
	
}
