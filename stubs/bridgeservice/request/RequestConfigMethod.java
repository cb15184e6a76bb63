// Stand-in for the xbridge service SDK's built-in bridge method RequestConfigMethod (see BuiltInMethod).
package bridgeservice.request;

import bridgeservice.BuiltInMethod;

public class RequestConfigMethod extends BuiltInMethod {
}
