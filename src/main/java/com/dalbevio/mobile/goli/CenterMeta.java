/*
 * Plain X/Y point that the level parser fills from each Center element.
 */
package com.dalbevio.mobile.goli;

public class CenterMeta {
   
	public float X;
	public float Y;
	
}
