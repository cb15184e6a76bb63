// Stand-in for the xbridge service SDK's built-in bridge method ViewOpenMethod (see BuiltInMethod).
package bridgeservice.view;

import bridgeservice.BuiltInMethod;

public class ViewOpenMethod extends BuiltInMethod {
}
