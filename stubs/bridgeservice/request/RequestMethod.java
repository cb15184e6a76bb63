// Stand-in for the xbridge service SDK's built-in bridge method RequestMethod (see BuiltInMethod).
package bridgeservice.request;

import bridgeservice.BuiltInMethod;

public class RequestMethod extends BuiltInMethod {
}
