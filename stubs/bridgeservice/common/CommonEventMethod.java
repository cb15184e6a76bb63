// Stand-in for the xbridge service SDK's built-in bridge method CommonEventMethod (see BuiltInMethod).
package bridgeservice.common;

import bridgeservice.BuiltInMethod;

public class CommonEventMethod extends BuiltInMethod {
}
