/*
 * Holds a goli's X/Y position, filled from level XML, and an image name.
 */
package com.dalbevio.mobile.goli;

public class GoliMeta {

	public float X;
	public float Y;
	
	public String m_imageName;
}
