/*
 * Holds one level's data as filled by the XML parser: maze arcs and lines, goli start points, hole
 * descriptions, centers, image names and timing values. initLevel then turns each HoleMeta into a
 * Hole view, and deallocateAll clears and drops the lists.
 */
package com.dalbevio.mobile.goli;

import android.content.Context;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class GameLevel {

	/**
	 * Static, so every constructor call and setter replaces the arc and line lists seen through
	 * all GameLevel instances, not just this one.
	 */
	public static ArrayList<Arc> m_arcList = null;
	public static ArrayList<NewLine> m_lineList = null;
	public static String DEFAULT_GOLI_IMG = "ball_black";
	
	private PhysicsWorld mPhysicsWorld;
	private int m_level = 0;
	private int m_numGolis = 8;
	public int m_duration = 80;
	private Context m_context = null;
	public ArrayList<GoliMeta> m_goliMetaList = null;
	public ArrayList<HoleMeta> m_holeList = null;
	public Hole[] m_holeArray;
	public String m_LevelImageName = "level1";
	public ArrayList<String> m_levelImages = null;
	public String m_goliImageName = DEFAULT_GOLI_IMG;
	public static final int LEVEL_COMPL_PIXELS_BET_PTS = 6;
	
	public ArrayList<CenterMeta> m_centerList = null;
	public int m_mazeAnimationDelay = -1;
	public int m_mazeAnimationDuration = -1;
	public int m_LevelTimeSecs = 80;
	
	public GameLevel(int level)
	{
		m_level = level;
		m_arcList = new ArrayList<Arc>();
		m_lineList = new ArrayList<NewLine>();
		m_goliMetaList = new ArrayList<GoliMeta>();
		m_levelImages = new ArrayList<String>();
		m_holeList = new ArrayList<HoleMeta>();
		m_centerList = new ArrayList<CenterMeta>();
	}
	
	
	/**
	 * Clears then nulls each list; a second call, or any later use of these lists, throws
	 * NullPointerException.
	 */
	public void deallocateAll()
	{
		m_arcList.clear();
		m_arcList = null;
		
		m_lineList.clear();
		m_lineList = null;
		
		m_goliMetaList.clear();
		m_goliMetaList = null;
		
	    m_levelImages.clear();
	    m_levelImages = null;
	    
	    m_holeList.clear();
	    m_holeList = null;
	    
	    m_centerList.clear();
	    m_centerList = null;
	    
	  
	}
	
	/**
	 * Run this after the hole list is filled; with no HoleMeta entries addHoles returns early and
	 * m_holeArray stays null.
	 */
	public void initLevel(final PhysicsWorld pPhysicsWorld,Context ctxt)
	{
		mPhysicsWorld = pPhysicsWorld;
		m_context = ctxt;
		addHoles(ctxt);
	}
	
	public void setArcList(ArrayList<Arc> arcList)
	{
		m_arcList = arcList;
	}
	
	public void setLineList(ArrayList<NewLine> lineList)
	{
		m_lineList = lineList;
	}
	
	public ArrayList<NewLine > getLineList()
	{
		return m_lineList;
	}

	public ArrayList<Arc > getArcList()
	{
		return m_arcList;
	}
	
	private void addHoles(Context ctxt)
	{
		if(m_holeList == null || m_holeList.size() == 0)
			return;
		m_holeArray = new Hole[m_holeList.size()];
		
		for(int i = 0; i < m_holeList.size() ; i++)
		{
			// Each Hole schedules its own delayed appearance when constructed, so the hole timers
			// start here.
			m_holeArray[i] = new Hole(ctxt,m_holeList.get(i));
		}
	}
	
	public Hole[] getHoleArray()
	{
		return m_holeArray;
	}
	
	
	/**
	 * Euclidean distance: from (0,0) to (3,4) the sum of squares is 25 and the result is 5.
	 */
	public static float distanceBetweenPts(float x1, float y1, float x2, float y2)
	{
		float d = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
		d = (float)Math.sqrt(d);
		
		return d;
	}
}
