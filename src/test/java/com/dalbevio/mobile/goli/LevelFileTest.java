/*
 * Parses the 20-level XML resource twice, with the game's SAX handler and with a DOM parser, and
 * checks for each level that both give the same images, times, arcs, lines, golis, centers and
 * holes. Both sides are flattened into one list of strings in the same order, whole numbers
 * written without a decimal part, so a mismatch shows as a list difference naming the level.
 */
package com.dalbevio.mobile.goli;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class LevelFileTest {

	private static InputStream levelFile() {
		// A fresh stream for each parse, as each parse reads its stream to the end.
		return RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.test20levels);
	}

	/** Reads a level as GoliAndEngine.parseXML does. */
	private static GameLevel read(int level) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		XMLReader xr = spf.newSAXParser().getXMLReader();
		GoliXMLHandler handler = new GoliXMLHandler();
		xr.setContentHandler(handler);
		// Each call parses the whole file again for one level id.
		handler.m_requestedLevel = level;
		xr.parse(new InputSource(levelFile()));
		return handler.getParsedData();
	}

	/**
	 * Gives one value per field for each group element in document order, so k groups of n fields
	 * give k times n values, which joined() cuts back into groups.
	 */
	private static List<String> values(Element level, String group, String... fields) {
		List<String> values = new ArrayList<String>();
		NodeList groups = level.getElementsByTagName(group);
		for (int i = 0; i < groups.getLength(); i++) {
			for (String field : fields) {
				values.add(field((Element) groups.item(i), field));
			}
		}
		return values;
	}

	private static String field(Element element, String name) {
		NodeList found = element.getElementsByTagName(name);
		// A missing tag counts as "-1", so the test expects the SAX side to give -1 for a field a
		// level leaves out.
		return found.getLength() == 0 ? "-1" : found.item(0).getTextContent().trim();
	}

	private static String number(float value) {
		// Writes 150f as "150" and 2.5f as "2.5", so whole values compare in the form they take
		// without a decimal part.
		return value == (int) value ? Integer.toString((int) value) : Float.toString(value);
	}

	@Test
	public void everyLevelReadsAsTheDomParserReadsIt() throws Exception {
		NodeList levels = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(levelFile())
				.getElementsByTagName("level");
		// The file must hold 20 levels, and each level's id must be its 1-based position.
		assertEquals(20, levels.getLength());

		for (int i = 0; i < levels.getLength(); i++) {
			Element dom = (Element) levels.item(i);
			assertEquals(Integer.toString(i + 1), dom.getAttribute("id"));
			GameLevel level = read(i + 1);
			List<String> sax = new ArrayList<String>();
			// Images gain .jpg here, as the test compares them with the file names in the XML.
			for (String image : level.m_levelImages) {
				sax.add(image + ".jpg");
			}
			sax.add(Integer.toString(level.m_LevelTimeSecs));
			sax.add(Integer.toString(level.m_mazeAnimationDelay));
			sax.add(Integer.toString(level.m_mazeAnimationDuration));
			// m_arcList and m_lineList are static on GameLevel, so they are read right after this
			// level's parse and before the next.
			for (Arc arc : GameLevel.m_arcList) {
				sax.add(number(arc.m_radius) + " " + number(arc.m_startAngle) + " " + number(arc.m_endAngle));
			}
			for (NewLine line : GameLevel.m_lineList) {
				sax.add(number(line.m_angle) + " " + number(line.m_startRad) + " " + number(line.m_endRad));
			}
			for (GoliMeta goli : level.m_goliMetaList) {
				sax.add(number(goli.X) + " " + number(goli.Y));
			}
			for (CenterMeta center : level.m_centerList) {
				sax.add(number(center.X) + " " + number(center.Y));
			}
			for (HoleMeta hole : level.m_holeList) {
				sax.add(number(hole.X) + " " + number(hole.Y) + " " + hole.m_delay);
			}

			List<String> expected = new ArrayList<String>(values(dom, "MazeImageFiles", "MazeImageFileName"));
			for (String field : new String[] { "RunTime", "MazeAnimationDelay", "MazeAnimationDuration" }) {
				expected.add(field(dom, field));
			}
			expected.addAll(joined(values(dom, "Arc", "Radius", "StartAngle", "EndAngle"), 3));
			expected.addAll(joined(values(dom, "Line", "LineAngle", "StartRadius", "EndRadius"), 3));
			expected.addAll(joined(values(dom, "Goli", "X", "Y"), 2));
			expected.addAll(joined(values(dom, "Center", "X", "Y"), 2));
			expected.addAll(joined(values(dom, "Hole", "X", "Y", "Delay"), 3));
			assertEquals("level " + (i + 1), expected, sax);
		}
	}

	private static List<String> joined(List<String> values, int size) {
		List<String> joined = new ArrayList<String>();
		// values() always yields a multiple of size, so subList never runs past the end; six Arc
		// values become two strings of three.
		for (int i = 0; i < values.size(); i += size) {
			joined.add(String.join(" ", values.subList(i, i + size)));
		}
		return joined;
	}
}
