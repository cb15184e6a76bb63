package b.a.b.a.g_2;

import modules.infra.hybrid.kit.HybridEnvironment;

/**
 * The hybrid kit's process-wide state, under the name the kit's initializer reads it by.
 */
public final class b_4 {
    private b_4() {
    }

    public static HybridEnvironment a() {
        return HybridEnvironment.instance;
    }
}
