package app.hybrid.kit.core.context;

/**
 * The options the kit's pre-created views are made with: the hybrid context they share until a
 * page takes one of them.
 */
public final class KitOptionsProvider {
    public static volatile BaseContext baseContext = new BaseContext();

    private KitOptionsProvider() {
    }
}
