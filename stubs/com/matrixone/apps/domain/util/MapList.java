/* Stand-in for the host's list of maps, the rows that tables and trees pass and get back. */
package com.matrixone.apps.domain.util;

import java.util.ArrayList;
import java.util.Map;

public class MapList extends ArrayList<Map> {
}
