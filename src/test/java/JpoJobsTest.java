/*
 * Tests the host-callable methods of the product navigation and show-icon JPOs against the objects
 * in stubs/products.properties, packing arguments the way the host does. The column helper builds
 * a table's programMap, with an objectList of id rows and a paramList holding reportFormat. The
 * tree helper packs only an objectId. JUnit builds a fresh instance for each test, so every test
 * gets its own context and JPOs. The last test checks the error paths: unknown ids or a missing
 * objectList fail for columns, while trees and menus come back empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.WebNavTools.util.VPLMJWebTreeProductNav;
import com.matrixone.apps.domain.util.MapList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import matrix.db.Context;
import matrix.db.JPO;
import org.junit.Test;

/** Each job called as the host calls it, on the data file that ships with the stand-ins. */
public class JpoJobsTest {
    private final Context context;
    private final emxVPLMProductNav_mxJPO nav;
    private final emxVPLMShowIcon_mxJPO icon;

    public JpoJobsTest() throws Exception {
        // The path is resolved against the working directory, so the tests must run from the
        // project root.
        context = new Context("stubs/products.properties");
        // Both JPOs are built with empty arguments, and each test passes its packed map to the
        // method it calls instead.
        nav = new emxVPLMProductNav_mxJPO(context, new String[0]);
        icon = new emxVPLMShowIcon_mxJPO(context, new String[0]);
    }

    private static String[] column(String reportFormat, String... ids) throws Exception {
        // The paramList is a HashMap filled by put because Map.of rejects null values, and the
        // tests pass null as reportFormat to get the HTML output.
        HashMap<String, Object> paramList = new HashMap<>();
        paramList.put("reportFormat", reportFormat);
        // The map is copied into a HashMap so that the object unpacked from the array is a
        // HashMap.
        return JPO.packArgs(new HashMap<>(Map.of("objectList", rows(ids), "paramList", paramList)));
    }

    private static String[] tree(String objectId) throws Exception {
        return JPO.packArgs(new HashMap<>(Map.of("objectId", objectId)));
    }

    /**
     * These rows also serve as expected values, since list and map equality compare by elements
     * and entries and not by class.
     */
    private static MapList rows(String... ids) {
        MapList rows = new MapList();
        for (String id : ids) {
            rows.add(Map.of("id", id));
        }
        return rows;
    }

    @Test
    public void nameColumnGivesEncodedLinksOrPlainCsvNames() throws Exception {
        // Each expected anchor is link + id + end + the escaped name + "</a>".
        String link = "<a href=\"JavaScript:emxTableColumnLinkClick('../common/emxTree.jsp?objectId=";
        String end = "', 'null', 'null', 'false', 'content')\" class=\"object\">";
        // The name "Frame & <Fork>" of a1 is HTML-escaped here to "Frame &amp; &lt;Fork&gt;".
        assertEquals(List.of(link + "a1" + end + "Frame &amp; &lt;Fork&gt;</a>", link + "b1" + end + "Bolt M6</a>"),
                nav.getNameToDisplay(context, column(null, "a1", "b1")));
        // With reportFormat "CSV", names come back raw, with no link and no escaping.
        assertEquals(List.of("Frame & <Fork>", "Bolt M6"), nav.getNameToDisplay(context, column("CSV", "a1", "b1")));
    }

    @Test
    public void filterMenuDrawsTheObjectsMenu() throws Exception {
        assertEquals("drawMenu('a2', 'Wheel');", nav.getMenuDisplay(context, tree("a2")));
    }

    @Test
    public void expandRepresentations() throws Exception {
        // The expected rows are a2's representations in the order the data file lists them.
        assertEquals(rows("r2", "r3"), nav.getFirstLevelRepresentations(context, tree("a2")));
    }

    @Test
    public void expandWhereUsedGivesEachParent() throws Exception {
        // b1 is a child of both a1 and a2, and the parents come back in the sorted id order of
        // Context.getAllIds.
        assertEquals(rows("a1", "a2"), nav.getFirstLevelWhereUsed(context, tree("b1")));
    }

    @Test
    public void expandImplementLinks() throws Exception {
        assertEquals(rows("f1", "l1"), nav.getImplementLinks(context, tree("p1")));
    }

    @Test
    public void thumbnailColumnGivesOneEntryPerObjectInOrder() throws Exception {
        // b1 has no thumbnail key, so Context.get returns "" and its entry is an empty string
        // instead of an img tag.
        assertEquals(List.of("<div align=\"center\"><img src=\"images/bike.png\" border=\"0\" height=\"16\"/></div>", ""),
                icon.getThumbnailString(context, column(null, "p1", "b1")));
    }

    @Test
    public void treeServiceOfVPMReferenceIsAProductNavTree() throws Exception {
        // The class is loaded by name, as JpoHost loads programs, and only its type is checked.
        Object service = Class.forName("emxVPLMWebTreeService_VPMReference_mxJPO").getDeclaredConstructor().newInstance();
        assertTrue(service instanceof VPLMJWebTreeProductNav);
    }

    @Test
    public void errorPathsGiveEmptyTreesAndMenusAndFailColumns() throws Exception {
        // p1 is nobody's child, so where-used is empty but raises no error.
        assertEquals(List.of(), nav.getFirstLevelWhereUsed(context, tree("p1")));

        // Context.get throws for an id with no name key, so the columns must fail, while the tree
        // and menu calls must come back empty.
        assertThrows(Exception.class, () -> nav.getNameToDisplay(context, column(null, "unknown")));
        assertEquals("", nav.getMenuDisplay(context, tree("unknown")));
        assertEquals(List.of(), nav.getFirstLevelRepresentations(context, tree("unknown")));
        assertEquals(List.of(), nav.getFirstLevelWhereUsed(context, tree("unknown")));
        assertEquals(List.of(), nav.getImplementLinks(context, tree("unknown")));
        assertThrows(Exception.class, () -> icon.getThumbnailString(context, column(null, "unknown")));

        // Without an objectList, both column methods are expected to throw.
        String[] noObjectList = JPO.packArgs(new HashMap<>(Map.of("paramList", new HashMap<>())));
        assertThrows(Exception.class, () -> nav.getNameToDisplay(context, noObjectList));
        assertThrows(Exception.class, () -> icon.getThumbnailString(context, noObjectList));
    }
}
