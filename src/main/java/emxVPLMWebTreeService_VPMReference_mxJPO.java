import com.dassault_systemes.WebNavTools.util.VPLMJWebTreeProductNav;

/**
 * Web tree service JPO for VPMReference objects, based on <code>VPLMJWebTreeProductNav</code>.
 */
public class emxVPLMWebTreeService_VPMReference_mxJPO extends  VPLMJWebTreeProductNav {
}
