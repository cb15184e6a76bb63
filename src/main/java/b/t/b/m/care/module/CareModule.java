package b.t.b.m.care.module;

import kotlin.jvm.internal.Intrinsics;

/**
 * careFeatureNames is fixed at construction; the no-argument form gives an empty array.
 */
public abstract class CareModule {
    public final String[] careFeatureNames;

    public CareModule() {
        String[] strArr = new String[0];
        Intrinsics.checkNotNullParameter(strArr, "careFeatureNames");
        this.careFeatureNames = strArr;
    }

    // Bit 0 of i selects an empty array instead of strArr.
    public CareModule(String[] strArr, int i) {
        String[] names = (i & 1) != 0 ? new String[0] : strArr;
        Intrinsics.checkNotNullParameter(names, "careFeatureNames");
        this.careFeatureNames = names;
    }

    /**
     * Overridable hook that does nothing beyond the Intrinsics.checkNotNullParameter call; the same holds for onModuleStart.
     */
    public void onModuleError(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "moduleName");
    }

    public void onModuleStart(String str) {
        Intrinsics.checkNotNullParameter(str, "moduleName");
    }
}
