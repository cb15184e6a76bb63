// Stand-in for the xbridge service SDK's built-in bridge method MethodListMethod (see BuiltInMethod).
package bridgeservice.methodlist;

import bridgeservice.BuiltInMethod;

public class MethodListMethod extends BuiltInMethod {
}
