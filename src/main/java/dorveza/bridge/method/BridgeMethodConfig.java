package dorveza.bridge.method;

/**
 * A bridge method as a hybrid page registers it: its name, who may call it, whether it is on, and
 * the handler that runs it.
 */
public class BridgeMethodConfig {
    public enum Access {
        PUBLIC,
        PROTECT,
        PRIVATE,
        SECURE
    }

    public String name;
    public Access access = Access.PRIVATE;
    public boolean enabled = true;
    public BridgeHandler handler;
}
