package app.novel.business.talvetix.page.config;

/**
 * The book mall page's load-tracking switch: MallViewModel touches the first-load tracker only
 * while it is on. Off unless something sets it.
 */
public final class UgStateProvider {
    private static final UgStateProvider INSTANCE = new UgStateProvider();

    public boolean enabled;

    public static UgStateProvider getInstance() {
        return INSTANCE;
    }
}
