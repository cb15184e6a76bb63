// Stands in for the Lynx UI engine's thread strategy of a view (shortened name b.k.j.z_2), whose
// renderer is native and which does not run here: which threads a view's layout and scripts run on.
package b.k.j;

public enum z_2 {
    ALL_ON_UI,
    MOST_ON_TASM,
    PART_ON_LAYOUT,
    MULTI_THREADS;

    public int id() {
        return ordinal();
    }
}
