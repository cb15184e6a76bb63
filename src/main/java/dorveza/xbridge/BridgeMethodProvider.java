package dorveza.xbridge;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;

import java.util.Collections;
import java.util.List;

/**
 * A set of bridge methods for hybrid pages: a subclass puts its methods in {@link #methods} when it
 * is built.
 */
public abstract class BridgeMethodProvider {
    public List<? extends IDLXBridgeMethod> methods = Collections.emptyList();
}
