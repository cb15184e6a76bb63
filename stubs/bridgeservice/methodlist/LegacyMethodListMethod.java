// Stand-in for the xbridge service SDK's built-in bridge method LegacyMethodListMethod (see BuiltInMethod).
package bridgeservice.methodlist;

import bridgeservice.BuiltInMethod;

public class LegacyMethodListMethod extends BuiltInMethod {
}
