// Stand-in for the Spark container SDK's list of a page's popup lifecycle callbacks (kept on the
// page's context), under the shortened name its callers import; written from them.
package app.spark.lifecycle;

import java.util.List;

public class f2 {
    public final List<u_2> a;

    public f2(List<u_2> a) {
        this.a = a;
    }
}
