// Stand-in for the xbridge service SDK's built-in bridge method ViewUpdateMethod (see BuiltInMethod).
package bridgeservice.view;

import bridgeservice.BuiltInMethod;

public class ViewUpdateMethod extends BuiltInMethod {
}
