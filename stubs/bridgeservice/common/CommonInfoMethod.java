// Stand-in for the xbridge service SDK's built-in bridge method CommonInfoMethod (see BuiltInMethod).
package bridgeservice.common;

import bridgeservice.BuiltInMethod;

public class CommonInfoMethod extends BuiltInMethod {
}
