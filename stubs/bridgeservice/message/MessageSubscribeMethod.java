// Stand-in for the xbridge service SDK's built-in bridge method MessageSubscribeMethod (see BuiltInMethod).
package bridgeservice.message;

import bridgeservice.BuiltInMethod;

public class MessageSubscribeMethod extends BuiltInMethod {
}
