// Stand-in for the xbridge service SDK's built-in bridge method UiActionMethod (see BuiltInMethod).
package bridgeservice.ui;

import bridgeservice.BuiltInMethod;

public class UiActionMethod extends BuiltInMethod {
}
