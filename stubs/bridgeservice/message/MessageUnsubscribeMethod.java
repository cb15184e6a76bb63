// Stand-in for the xbridge service SDK's built-in bridge method MessageUnsubscribeMethod (see BuiltInMethod).
package bridgeservice.message;

import bridgeservice.BuiltInMethod;

public class MessageUnsubscribeMethod extends BuiltInMethod {
}
