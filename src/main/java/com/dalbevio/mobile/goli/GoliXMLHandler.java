/*
 * SAX handler that pulls one level, the one in m_requestedLevel, out of a document holding many
 * level elements and builds a GameLevel from it. startElement raises an in_ flag for the value
 * element being entered, and creates the Arc, NewLine, GoliMeta, HoleMeta or CenterMeta it belongs
 * to, adding it to the level's list. characters parses the text into whichever current object the
 * raised flags point at, and endElement lowers the flag. Set m_requestedLevel before parsing and
 * read getParsedData afterwards.
 */
package com.dalbevio.mobile.goli;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GoliXMLHandler extends DefaultHandler {

	public static final String LEVEL_TAG = "level";
	public static final String LEVEL_ID = "id";

	public static final String ARCS_BEGIN_TAG = "Arcs";
	public static final String ARC_TAG = "Arc";
	public static final String ARC_RAD = "Radius";
	public static final String ARC_ST_ANG = "StartAngle";
	public static final String ARC_END_ANG = "EndAngle";

	public static final String LINES_BEGIN = "Lines";
	public static final String LINE_TAG = "Line";
	public static final String LINE_ST_RAD = "StartRadius";
	public static final String LINE_END_RAD = "EndRadius";
	public static final String LINE_ANGLE = "LineAngle";

	public static final String MAZE_IMAGE_NAME = "MazeImageFileName";
	
	public static final String MAZE_IMAGE_LIST = "MazeImageFiles";
	
	public static final String MAZE_INVISIBLE = "MazeAnimationDelay";
	public static final String MAZE_ANIM_DURATION = "MazeAnimationDuration";
	
	
	public static final String GOLI_IMAGE_NAME = "GoliImageFileName";
    
	public static final String GOLI = "Goli";
	public static final String GOLIS = "Golis";
	public static final String HOLE = "Hole";
	public static final String HOLES = "Holes";
	public static final String HOLE_DELAY = "Delay";
	public static final String LEVEL_RUN_TIME = "RunTime";
	public static final String X = "X";
	public static final String Y = "Y";
	public static final String CENTER = "Center";
	public static final String CENTERS = "Centers";
	
	
	/**
	 * Each flag is true only between the start and end tag of its element, which is how characters
	 * knows where its text belongs.
	 */
	private boolean in_level_tag = false;
	private boolean in_arcs_tag = false;
	private boolean in_arc_tag = false;
	private boolean in_arc_radius = false;
	private boolean in_arc_st_angle = false;
	private boolean in_arc_end_angle = false;
	
	private boolean in_line_angle = false;
	private boolean in_line_st_rad = false;
	private boolean in_line_end_rad = false;
	
	private boolean in_maze_image = false;
	private boolean in_goli_image = false;
	
	private boolean in_goli_x = false;
	private boolean in_goli_y = false;
	
	private boolean in_duration = false; //not in use now
	
	private boolean in_holes = false;
	private boolean in_golis = false;
	
	private boolean in_hole_x = false;
	private boolean in_hole_y = false;
	private boolean in_hole_delay = false;
	
	private boolean in_level_runtime = false;
	
	private boolean in_center = false; 
	private boolean in_center_x = false;
	private boolean in_center_y = false; 
	
	private boolean in_maze_invisible = false;
	private boolean in_maze_duration = false;
	
	private boolean in_line_tag = false;
	private boolean in_line_begin_tag = false;

	/**
	 * These hold the most recently started element of each kind, and characters writes into them.
	 */
	private GameLevel m_currGameLevel = null;
	private Arc m_currArc = null;
	private NewLine m_currLine = null;
	
	private GoliMeta m_curGoliMeta = null;
	private HoleMeta m_currHole = null;
	private CenterMeta m_curCenter = null;
	
	/**
	 * startDocument reads this, so it must be set before parsing. m_processingLevel follows the id
	 * of the latest level tag, and both default to 1, so elements before any level tag count as
	 * matching.
	 */
	public int m_requestedLevel = 1;
	public int m_processingLevel = 1;
	
	public GameLevel getParsedData() {
		return m_currGameLevel;
	}

	@Override
	public void startDocument() throws SAXException {
		// Building the GameLevel also resets GameLevel's static arc and line lists. The
		// placeholder Arc and NewLine objects give characters a target if a value element appears
		// outside an Arc or Line.
		this.m_currGameLevel = new GameLevel(m_requestedLevel);
		m_currArc = new Arc();
		m_currLine = new NewLine();
	}
	@Override
	public void endDocument() throws SAXException {
		
	}
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		if (localName.equals(LEVEL_TAG)) {
			in_level_tag = true;
			// A level tag without a numeric id makes parseInt throw NumberFormatException, which
			// stops the parse.
			String levelId = atts.getValue(LEVEL_ID);
			int level = Integer.parseInt(levelId);
			m_processingLevel = level;
			
			if(m_processingLevel != m_requestedLevel)
				return;
		}
		// Elements of other levels return here, so no flag is raised and characters ignores their
		// text; with m_requestedLevel 3, everything under level id 2 is skipped.
		if(m_processingLevel != m_requestedLevel)
			return;
		
		if (localName.equals(ARCS_BEGIN_TAG)) {
			in_arcs_tag = true;
			// A new list replaces any arcs added earlier, so Arc elements count only from the last
			// Arcs element on.
			m_currGameLevel.setArcList(new ArrayList<Arc>());
	
		} else if( localName.equals(ARC_TAG)) {
			//Start a New Arc Tag
			in_arc_tag = true;
			m_currArc = new Arc();
			(m_currGameLevel.getArcList()).add(m_currArc);
			
		} else if(localName.equals(ARC_RAD)) {
				this.in_arc_radius = true;
				
		} else if(localName.equals(ARC_ST_ANG)) {
			     
			this.in_arc_st_angle = true;
			
		}else if(localName.equals(ARC_END_ANG)) {
		     
			this.in_arc_end_angle = true;
			
		} else if(localName.equals(LINES_BEGIN)) {   // Begin Lines
			// Like Arcs, a Lines element starts a fresh list, discarding lines added before it.
			this.in_line_begin_tag = true;
			//create a new List for Lines
			m_currGameLevel.setLineList(new ArrayList<NewLine>());
			
		} else if(localName.equals(LINE_TAG)) { //Start a New Line Tag
			
			this.in_line_tag = true;
			//create a new Line ADT 
			m_currLine = new NewLine();
			(m_currGameLevel.getLineList()).add(m_currLine);
			
			
		} else if(localName.equals(LINE_ANGLE)) {
			
			this.in_line_angle = true;
			
		} else if(localName.equals(LINE_ST_RAD)) {
			
			this.in_line_st_rad = true;
			
		} else if(localName.equals(LINE_END_RAD)) {
			
			this.in_line_end_rad = true;
			
		}else if(localName.equals(MAZE_IMAGE_NAME)) {
			
			this.in_maze_image = true;
			
		}else if(localName.equals(GOLI_IMAGE_NAME)) {
			
			this.in_goli_image =true;
			
		} else if(localName.equals(MAZE_INVISIBLE)) {
			
			this.in_maze_invisible = true;
			
		} else if(localName.equals(MAZE_ANIM_DURATION)) {
			
			this.in_maze_duration = true;
		} else if(localName.equals(MAZE_IMAGE_LIST)) {
			
			// Clearing here drops maze image names collected before this element, so
			// MazeImageFileName entries must come after it.
			if(this.m_currGameLevel.m_levelImages == null)
			   this.m_currGameLevel.m_levelImages = new ArrayList<String>();
			else
			   this.m_currGameLevel.m_levelImages.clear();
				
		} else if(localName.equals(GOLIS)) {
			
			
			this.in_golis = true;
			m_currGameLevel.m_goliMetaList = new ArrayList<GoliMeta>();
		}
		else if(localName.equals(GOLI)) {
			
			m_curGoliMeta = new GoliMeta();
			// GameLevel's constructor already made this list, so a Goli outside Golis is still
			// kept, but a later Golis element replaces the list and drops it; holes and centers
			// behave the same way.
			this.m_currGameLevel.m_goliMetaList.add(m_curGoliMeta);
		}
		else if(localName.equals(HOLES)) {
			
			this.in_holes = true;
			m_currGameLevel.m_holeList = new ArrayList<HoleMeta>();
		}else if(localName.equals(HOLE)) {
			
			m_currHole = new HoleMeta();
			this.m_currGameLevel.m_holeList.add(m_currHole);
		}
		else if(localName.equals(CENTERS)) {
			
			this.in_center = true;
			m_currGameLevel.m_centerList = new ArrayList<CenterMeta>();
		}else if(localName.equals(CENTER)) {
			
			m_curCenter = new CenterMeta();
			this.m_currGameLevel.m_centerList.add(m_curCenter);
		}else if(localName.equals(X)) {
			
			// X and Y are shared by goli, hole and center elements; the enclosing Golis, Holes or
			// Centers flag picks the target, checked in that order.
			if(this.in_golis)
			  this.in_goli_x = true;
			else if(this.in_holes)
			  this.in_hole_x = true;
			else if(in_center)
			  in_center_x = true;
		}else if(localName.equals(Y)) {
			
			if(this.in_golis)
			  this.in_goli_y = true;
			else if(this.in_holes )
			  this.in_hole_y = true;
			else if(in_center)
			  in_center_y = true;
		}else if(localName.equals(HOLE_DELAY)) {
			
			this.in_hole_delay = true;
			
		}else if(localName.equals(LEVEL_RUN_TIME)) {
			
			this.in_level_runtime = true;
			
		}
		
	}
	
	@Override
	public void endElement(String namespaceURI, String localName,
			String qName) throws SAXException {
		if (localName.equals(LEVEL_TAG)) {
			in_level_tag = false;
		} else if (localName.equals(ARCS_BEGIN_TAG)) {
			in_arcs_tag = false;
	
		} else if( localName.equals(ARC_TAG)) {

			in_arc_tag = false;
		} else if(localName.equals(ARC_RAD)) {
			this.in_arc_radius = false;
			
		} else if(localName.equals(ARC_ST_ANG)) {
		
			this.in_arc_st_angle = false;
			
		}else if(localName.equals(ARC_END_ANG)) {
	     
			this.in_arc_end_angle = false;
			
		} else if(localName.equals(LINE_TAG)) {
			
			this.in_line_tag = false;
			
		} else if(localName.equals(LINE_ANGLE)) {
			
			this.in_line_angle = false;
			
		} else if(localName.equals(LINE_ST_RAD)) {
			
			this.in_line_st_rad = false;
			
		} else if(localName.equals(LINE_END_RAD)) {
			
			this.in_line_end_rad = false;
			
		}else if(localName.equals(MAZE_IMAGE_NAME)) {
			
			this.in_maze_image = false;
			
		}else if(localName.equals(GOLI_IMAGE_NAME)) {
			
			this.in_goli_image = false;
			
		}else if(localName.equals(MAZE_INVISIBLE)) {
			
			this.in_maze_invisible = false;
			
		}else if(localName.equals(MAZE_ANIM_DURATION)) {
			
			this.in_maze_duration = false;
			
		}else if(localName.equals(GOLIS)) {
			
			
			this.in_golis = false;
		}
		else if(localName.equals(HOLES)) {
			
			this.in_holes = false;
		}else if(localName.equals(CENTERS)) {
			
			this.in_center = false; 
		}else if(localName.equals(X)) {
			
			// Mirrors startElement, so the same flag that was raised is lowered.
			if(this.in_golis)
			  this.in_goli_x = false;
			else if(this.in_holes)
			  this.in_hole_x = false;
			else if(in_center)
			  in_center_x = false;
		}else if(localName.equals(Y)) {
			
			if(this.in_golis)
			  this.in_goli_y = false;
			else if(in_holes)
			  this.in_hole_y = false;
			else if(in_center)
			  in_center_y = false;
		}else if(localName.equals(HOLE_DELAY)) {
			
			this.in_hole_delay = false;
			
		}else if(localName.equals(LEVEL_RUN_TIME)) {
			
			this.in_level_runtime = false;
			
		}
	}
	
	/**
	 * Each value is parsed from a single call, so this relies on the parser passing an element's
	 * text in one piece. Float.parseFloat accepts surrounding whitespace but Integer.parseInt does
	 * not, so integer elements must hold bare digits. Malformed numbers throw
	 * NumberFormatException out of the parse.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
	
		if(this.in_arc_radius)
			this.m_currArc.m_radius = Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_arc_st_angle)
			this.m_currArc.m_startAngle = Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_arc_end_angle)
			this.m_currArc.m_endAngle = Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_line_angle)
			this.m_currLine.m_angle = Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_line_st_rad)
			this.m_currLine.m_startRad = Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_line_end_rad)
			this.m_currLine.m_endRad = Float.parseFloat((new String(ch,start,length)));
		
		// The last four characters are cut off, turning level1.png into level1; text shorter than
		// four characters makes the String constructor throw.
		if(this.in_maze_image)
			this.m_currGameLevel.m_levelImages.add((new String(ch,start,length - 4 )));
		
		// Same four-character trim; the last GoliImageFileName read replaces the default image
		// name.
		if(this.in_goli_image)
			this.m_currGameLevel.m_goliImageName = (new String(ch,start,length -4));
		
		if(this.in_goli_x)
			this.m_curGoliMeta.X =  Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_goli_y)
			this.m_curGoliMeta.Y =  Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_hole_x)
			this.m_currHole.X =  Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_hole_y)
			this.m_currHole.Y =  Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_center_x)
			this.m_curCenter.X =  Float.parseFloat((new String(ch,start,length)));
		
		if(this.in_center_y)
			this.m_curCenter.Y =  Float.parseFloat((new String(ch,start,length)));
	
		// Hole delays are whole seconds; Hole multiplies them by 1000 for its timer.
		if(this.in_hole_delay)
			this.m_currHole.m_delay = Integer.parseInt((new String(ch,start,length)));
		
		if(this.in_maze_invisible)
			this.m_currGameLevel.m_mazeAnimationDelay = Integer.parseInt((new String(ch,start,length)));
		
		if(this.in_maze_duration)
			this.m_currGameLevel.m_mazeAnimationDuration = Integer.parseInt((new String(ch,start,length)));
		
		// RunTime sets m_LevelTimeSecs; m_duration keeps its default.
		if(this.in_level_runtime)
			this.m_currGameLevel.m_LevelTimeSecs = Integer.parseInt((new String(ch,start,length)));
		
	}

}
