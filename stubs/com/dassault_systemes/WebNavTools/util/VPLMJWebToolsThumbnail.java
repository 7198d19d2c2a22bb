/* Stand-in for the host's thumbnail tool: reads the object's thumbnail from the session's data. */
package com.dassault_systemes.WebNavTools.util;

import java.util.HashMap;
import matrix.db.Context;

public class VPLMJWebToolsThumbnail {
    public static VPLMJWebToolsThumbnail getThumbnailToolInstance() {
        return new VPLMJWebToolsThumbnail();
    }

    public String getThumbnailPath(Context context, HashMap paramList, String id) throws Exception {
        return context.get(id, "thumbnail");
    }
}
