// Stand-in for the xbridge service SDK's built-in bridge method ViewQueryMethod (see BuiltInMethod).
package bridgeservice.view;

import bridgeservice.BuiltInMethod;

public class ViewQueryMethod extends BuiltInMethod {
}
