import com.dassault_systemes.WebNavTools.util.VPLMJWebToolsNavigation;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * A JPO to support products navigation.
 * The methods implement by this jpo can be use in three severals context:
 * 1) in tree
 * 2) during the edition of tablefixed
 * 3) during the report generation
 */
public class emxVPLMProductNav_mxJPO {
        
    private Context           context = null;
    private HashMap           paramMap = null;
    
   /**
     * constructor.
     * @param context the eMatrix <code>Context</code> object
     * @param args containes the param of this jpo
     * @see matrix.db.JPO#JPO(Context, String[])
     */
    public emxVPLMProductNav_mxJPO (Context context, String[] args) throws Exception {}


    
    
    /**
     * Returns a Vector of Strings for rendering column values of object id's
     * Name of the objects are transformed into links
     * In context: TABLE
     *
     * @param  context the eMatrix <code>Context</code> object
     * @param  args packed arguments calling the method
     * @return a Vector containing the display names, as links unless the report format is CSV
     * @exception Exception
     */        

    @ProgramCallable
        public Vector getNameToDisplay (Context context, String[] args) throws Exception {
        Vector returnVector = new Vector();
        VPLMJWebToolsNavigation oWebNavTool = VPLMJWebToolsNavigation.getNavToolInstance();
        try
        {    
            String beginTag   = "<a href=\"JavaScript:emxTableColumnLinkClick('../common/emxTree.jsp?objectId=";
            String middleTag  = "', 'null', 'null', 'false', 'content')\" class=\"object\">";
            String endTag     = "</a>";
            
            HashMap programMap = (HashMap) JPO.unpackArgs(args);
            MapList objectList = (MapList) programMap.get("objectList");
            
            HashMap paramList    = (HashMap)programMap.get("paramList");
            String reportFormat = (String)paramList.get("reportFormat");
                        
            Iterator itr = objectList.iterator();
            while(itr.hasNext())
            {
                StringBuffer strRet = new StringBuffer();
                Map mobject = (Map) itr.next();
                String strID = (String) mobject.get("id");
                String value = oWebNavTool.getNameToDisplay(context, strID);   
            
                // CSV export gets the plain name with no anchor or encoding, so spreadsheet cells
                // hold text rather than markup; any other format, including a missing one, gets
                // the link.
                if("CSV".equals(reportFormat))
                {   
                    returnVector.add(value);
                }
                else
                {   
                    // Only the display name is HTML-encoded; the id is inserted into the
                    // JavaScript link as returned from the object list, so an id holding a quote
                    // or angle bracket would change the markup.
                    strRet.append(beginTag).append(strID).append(middleTag).append(encodeHtml(value)).append(endTag);                
                    returnVector.add(strRet.toString());
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw e;
        }
            return returnVector;
        }

    /**
     * Escapes the five characters significant in HTML text and attribute values, for example a&b<c
     * becomes a&amp;b&lt;c. Null passes through as null, which the caller then appends as the text
     * "null".
     */
    private static String encodeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote is escaped too, so the value stays intact inside a
                // single-quoted attribute.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    
    /**
     * Generate the content of the Menu for a theo Filter layout
     * In context: CUSTOM_DRAWER
     *
     * @param  context the eMatrix <code>Context</code> object
     * @param  args packed arguments calling the method
     * @return a String containing drawMenu JavaScrpt function calling
     * @exception Exception
     */        

    @ProgramCallable
        public String getMenuDisplay (Context context, String[] args) throws Exception {
        VPLMJWebToolsNavigation oWebNavTool = VPLMJWebToolsNavigation.getNavToolInstance();
        // The menu falls back to an empty string when the navigation tool throws, so the drawer
        // renders empty instead of failing.
        String ValReturn = "" ;
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        try
        {    
            ValReturn = oWebNavTool.getMenuDisplay(context, programMap) ;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
            return ValReturn ;
        }
    
    
    /**
     * Expand 1st level
     * In context: COMMAND EXPAND REPRESENTATION
     *
     * @param  context the eMatrix <code>Context</code> object
     * @param  args packed arguments calling the method
     * @return MapList
     * @exception Exception
     */        

    @ProgramCallable
        public Object getFirstLevelRepresentations (Context context, String[] args) throws Exception {
        VPLMJWebToolsNavigation vplmJWebToolsNavigation = VPLMJWebToolsNavigation.getNavToolInstance();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        // The expand level is forced to "0" for every call, overriding any level the caller passed
        // in the packed arguments.
        programMap.put("Expand Level",String.valueOf(0));
        MapList objectList = new MapList();
        try
        {
            objectList  = vplmJWebToolsNavigation.getFirstlevelRepInstForTreeDisplay(context, programMap);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return new MapList();
        }
        
        if (null == objectList) {
            return new MapList();    
        }
        return objectList;
    }

    /**
     * Expand 1st level where used
     * In context: COMMAND EXPAND WHERE USED
     *
     * @param  context the eMatrix <code>Context</code> object
     * @param  args packed arguments calling the method
     * @return a MapList of maps holding the object ids
     * @exception Exception
     */        

    @ProgramCallable
        public Object getFirstLevelWhereUsed (Context context, String[] args) throws Exception {
        VPLMJWebToolsNavigation oWebNavTool = VPLMJWebToolsNavigation.getNavToolInstance();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);

        MapList objectList = new MapList();
        try {
            // Each returned string is wrapped in its own map under the key "id", the shape the
            // tree expects for each row; a null array gives an empty list.
            String[] aStringList = oWebNavTool.internalGetFirstlevelWhereUsed(context, programMap) ;
            if (aStringList != null) {
                Map mID = null ;
                for (int i=0; i < aStringList.length ; i++) {
                    mID = new HashMap() ;
                    mID.put("id", aStringList[i]) ;
                    objectList.add(mID) ;
                }
            }
            
        }
        catch (Exception e) {
            e.printStackTrace();
            return new MapList() ;
        }
        // The list was created before the try and is never reassigned, so this branch cannot be
        // taken.
        if (null == objectList) {
            return new MapList() ;
        }
        
        return objectList ;
    }
    
    /**
     * Expand Implement Links
     * In context: COMMAND EXPAND IMPLEMENT LINKS
     *
     * @param  context the eMatrix <code>Context</code> object
     * @param  args packed arguments calling the method
     * @return a MapList of maps holding the object ids
     * @exception Exception
     */        

    @ProgramCallable
        public Object getImplementLinks (Context context, String[] args) throws Exception {
        VPLMJWebToolsNavigation oWebNavTool = VPLMJWebToolsNavigation.getNavToolInstance();

        HashMap programMap = (HashMap) JPO.unpackArgs(args);

        MapList objectList = new MapList();
        try {
            // Same id-to-map wrapping as the where-used expansion; a null array gives an empty
            // list.
            String[] aStringList = oWebNavTool.internalGetImplementLinks(context, programMap) ;
            if (aStringList != null) {
                Map mID = null ;
                for (int i=0; i < aStringList.length ; i++) {
                    mID = new HashMap() ;
                    mID.put("id", aStringList[i]) ;
                    objectList.add(mID) ;
                }
            }
            
        }
        catch (Exception e) {
            e.printStackTrace();
            return new MapList() ;
        }
        if (null == objectList) {
            return new MapList() ;
        }
        
        return objectList ;
    }
}
