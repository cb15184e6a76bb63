// Stand-in for the xbridge service SDK's built-in bridge method CommonSettingMethod (see BuiltInMethod).
package bridgeservice.common;

import bridgeservice.BuiltInMethod;

public class CommonSettingMethod extends BuiltInMethod {
}
