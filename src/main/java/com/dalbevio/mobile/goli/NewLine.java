package com.dalbevio.mobile.goli;

/* This data structure represents a Lines Part of Maze.
 *  
 * 
 */

public class NewLine {
	/**
	 * Line along a fixed angle, running from one radius to another.
	 */
	public float m_angle; // Slope of Line with X-axis
	public float m_startRad; // Radius from where line starts.
	public float m_endRad; // Radius where line ends.
	
	public NewLine(float angle, float stRad, float endRad)
	{
		m_angle = angle;
		m_startRad = stRad;
		m_endRad = endRad;
	}
	
	public NewLine()
	{
		 m_angle = 0;
		 m_startRad = 0;
		 m_endRad = 0; 
	}
}
