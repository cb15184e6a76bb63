package b.t.b.m.care.module;

import z.x.c.k;

/**
 * careFeatureNames is fixed at construction; the no-argument form gives an empty array.
 */
public abstract class CareModule {
    public final String[] careFeatureNames;

    public CareModule() {
        String[] strArr = new String[0];
        k.g(strArr, "careFeatureNames");
        this.careFeatureNames = strArr;
    }

    // Bit 0 of i selects an empty array instead of strArr.
    public CareModule(String[] strArr, int i) {
        String[] names = (i & 1) != 0 ? new String[0] : strArr;
        k.g(names, "careFeatureNames");
        this.careFeatureNames = names;
    }

    /**
     * Overridable hook that does nothing beyond the k.g call; the same holds for onModuleStart.
     */
    public void onModuleError(String str, Throwable th) {
        k.g(str, "moduleName");
    }

    public void onModuleStart(String str) {
        k.g(str, "moduleName");
    }
}
