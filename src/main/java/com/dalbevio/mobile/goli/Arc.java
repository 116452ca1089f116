package com.dalbevio.mobile.goli;

/*This data structure represents an Arc.We store the start Angle and the Sweep Angle
 * 
 */
public class Arc {
	public float m_radius; // Radius of Arc in float.
	public float m_startAngle; // Start Angle of Arc.
	public float m_endAngle; // End Angle of Arc.
	/**
	 * Sweep is stored beside the end angle; the XML handler fills only the end angle, so parsed
	 * arcs keep a sweep of 0.
	 */
	public float m_sweepAngle; // Sweep Angle of Arc.
	
	//Constructor
	public Arc(float rad, float stAngle,float sweepAng)
	{
		m_radius = rad;
		m_startAngle = stAngle;
		m_sweepAngle = sweepAng;
	}
	
	/**
	 * Zeroed arc that the parser fills field by field as elements arrive.
	 */
	public Arc()
	{
		 m_radius = 0;
		 m_startAngle = 0;
		 m_sweepAngle = 0;
	}
}
