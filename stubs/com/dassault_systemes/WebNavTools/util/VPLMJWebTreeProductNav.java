/* Stand-in for the host's web tree service base class. */
package com.dassault_systemes.WebNavTools.util;

public class VPLMJWebTreeProductNav {
}
