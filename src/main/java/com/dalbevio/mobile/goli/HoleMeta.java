/*
 * Plain holder for a hole's position and its delay in seconds before Hole shows it.
 */
package com.dalbevio.mobile.goli;

public class HoleMeta {

  public float X;
  public float Y;
  public int   m_delay;
}
