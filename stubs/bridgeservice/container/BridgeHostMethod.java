// Stand-in for the xbridge service SDK's built-in bridge method BridgeHostMethod (see BuiltInMethod).
package bridgeservice.container;

import bridgeservice.BuiltInMethod;

public class BridgeHostMethod extends BuiltInMethod {
}
