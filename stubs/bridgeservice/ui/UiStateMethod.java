// Stand-in for the xbridge service SDK's built-in bridge method UiStateMethod (see BuiltInMethod).
package bridgeservice.ui;

import bridgeservice.BuiltInMethod;

public class UiStateMethod extends BuiltInMethod {
}
