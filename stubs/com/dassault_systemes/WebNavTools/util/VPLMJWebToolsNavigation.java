/* Stand-in for the host's navigation tool: reads names and links from the session's data. */
package com.dassault_systemes.WebNavTools.util;

import com.matrixone.apps.domain.util.MapList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import matrix.db.Context;

public class VPLMJWebToolsNavigation {
    public static VPLMJWebToolsNavigation getNavToolInstance() {
        return new VPLMJWebToolsNavigation();
    }

    public String getNameToDisplay(Context context, String id) throws Exception {
        return context.get(id, "name");
    }

    public String getMenuDisplay(Context context, HashMap programMap) throws Exception {
        String id = (String) programMap.get("objectId");
        return "drawMenu('" + id + "', '" + context.get(id, "name") + "');";
    }

    public MapList getFirstlevelRepInstForTreeDisplay(Context context, HashMap programMap) throws Exception {
        MapList rows = new MapList();
        for (String id : context.getIds((String) programMap.get("objectId"), "representations")) {
            Map<String, String> row = new HashMap<>();
            row.put("id", id);
            rows.add(row);
        }
        return rows;
    }

    public String[] internalGetFirstlevelWhereUsed(Context context, HashMap programMap) throws Exception {
        String child = (String) programMap.get("objectId");
        context.get(child, "name"); // an unknown id throws, as on the server
        List<String> parents = new ArrayList<>();
        for (String id : context.getAllIds()) {
            if (Arrays.asList(context.getIds(id, "children")).contains(child)) {
                parents.add(id);
            }
        }
        return parents.toArray(new String[0]);
    }

    public String[] internalGetImplementLinks(Context context, HashMap programMap) throws Exception {
        return context.getIds((String) programMap.get("objectId"), "implements");
    }
}
