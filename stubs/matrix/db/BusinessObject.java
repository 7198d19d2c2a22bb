/* Stand-in for the host's business object: it opens nothing, so closing it does nothing. */
package matrix.db;

public class BusinessObject {
    public void close(Context context) throws Exception {
    }
}
