// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the holder of the authorization in progress.
package b.r.e.a.a.t;

import java.util.concurrent.atomic.AtomicReference;

public class b {
    public final AtomicReference<a> a = new AtomicReference<>();
}
