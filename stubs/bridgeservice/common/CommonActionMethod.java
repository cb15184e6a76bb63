// Stand-in for the xbridge service SDK's built-in bridge method CommonActionMethod (see BuiltInMethod).
package bridgeservice.common;

import bridgeservice.BuiltInMethod;

public class CommonActionMethod extends BuiltInMethod {
}
