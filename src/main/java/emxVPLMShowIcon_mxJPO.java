import com.dassault_systemes.WebNavTools.util.VPLMJWebToolsThumbnail;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.JPO;

/**
 * The <code>emxVPLMShowIcon</code> class contains code for the "Show Icon" Object.
 * display the thumbnail using the VPLMJWebToolsThumbnail class.
 *
 */
public class emxVPLMShowIcon_mxJPO {
    
    private Context context = null;
    private HashMap paramMap = null;
    
    // Attribute Discipline to switch for thumbnail or photos
    public static String ATTRIBUTE         = "VPLMatt/PLMEntity/V_discipline";
    
    /**
     * constructor.
     * @param context the eMatrix <code>Context</code> object
     * @param args containes the param of this jpo
     * @see matrix.db.JPO#JPO(Context, String[])
     */
    public emxVPLMShowIcon_mxJPO (Context context, String[] args) throws Exception {
    }
    
    
    /**
     * Returns the thumbnail display for table content.
     * In Context: TABLE
     * @param xContext the eMatrix <code>Context</code> object
     * @param args containes the param for the request
     * @exception Exception if the operation fails
     * @returns a <code>Vector</code> containing, per object, the HTML image tag for its thumbnail
     *
     */
    @ProgramCallable
        public Object getThumbnailString (Context xContext, String[] args) throws Exception
    {
        // service argument structure
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        // The table framework supplies objectList and paramList; without objectList the iterator
        // call throws and the method fails.
        MapList objectList = (MapList) programMap.get("objectList");
        HashMap paramList = (HashMap) programMap.get("paramList");
        // Business Object var for the connection
        BusinessObject wbo  = null;
        // Vector which contains the return strings to display
        Vector returnString = new Vector() ;
        Map mobject = null;
        
        String sURL = "";
        VPLMJWebToolsThumbnail vplmJWebToolsThumbnail = VPLMJWebToolsThumbnail.getThumbnailToolInstance();
        try 
        {
            Iterator itr = objectList.iterator();
            while(itr.hasNext()){

                mobject = (Map) itr.next();
                String strId = (String)mobject.get("id");
                // An empty or null path is added as is, so every object still gets exactly one
                // entry and rows stay aligned with objectList.
                sURL =  vplmJWebToolsThumbnail.getThumbnailPath(xContext, paramList, strId);

                if (null != sURL && sURL.length() > 0) {
                    StringBuffer tmp = new StringBuffer();
                    // Wraps the thumbnail in a centered image fixed at 16 pixels high; the path is
                    // inserted without escaping.
                    tmp.append("<div align=\"center\">")
                    .append("<img src=\"")
                    .append(sURL)
                    .append("\" border=\"0\" height=\"16\"")
                    .append("/>")
                    .append("</div>");
                    sURL = tmp.toString();
                }
                returnString.addElement(sURL);
            }
        }
        catch(Exception ex)
        {
            // Errors are logged to standard output and rethrown, so no column shorter than the
            // object list is returned.
            System.out.println("emxVPLMShowIcon: getThubnailString: "+ex.toString());

            // The object is never assigned in this method, so this close is never reached.
            if(wbo!=null)
                wbo.close(xContext);
            throw ex;
        }
        return returnString;
    }

    
}
