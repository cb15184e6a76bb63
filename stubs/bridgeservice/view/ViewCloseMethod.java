// Stand-in for the xbridge service SDK's built-in bridge method ViewCloseMethod (see BuiltInMethod).
package bridgeservice.view;

import bridgeservice.BuiltInMethod;

public class ViewCloseMethod extends BuiltInMethod {
}
