// Stands in for the verification (Turing) SDK (bundled.sdk.turing), which no registry serves; written
// from its caller: keeps the state listener the host sets.
package bundled.sdk.turing.state;

public class TuringStateHolder {
    private static final TuringStateHolder INSTANCE = new TuringStateHolder();

    public volatile Object listener;

    public static TuringStateHolder instance() {
        return INSTANCE;
    }
}
