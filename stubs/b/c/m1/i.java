package b.c.m1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the image library fork's network monitor: one shared instance holding the two
 * tiers of latency thresholds (ms), the callbacks and the DNS entries of the monitored hosts.
 * It keeps what it is given and measures nothing.
 */
public class i {
    private static i instance;

    public List<Integer> b_4 = new ArrayList<>();
    public List<Integer> c = new ArrayList<>();
    public boolean d_3;
    public boolean e;
    public int f;
    public Map<String, Object> g;
    public List<h> h;

    public static synchronized i f() {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    /** The thresholds of one tier, in the order given. */
    public List<Integer> d(List<Integer> thresholds, int tier) {
        return new ArrayList<>(thresholds);
    }

    /** Whether any callback is set. */
    public boolean g() {
        return h != null && !h.isEmpty();
    }
}
