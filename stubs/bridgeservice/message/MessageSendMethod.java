// Stand-in for the xbridge service SDK's built-in bridge method MessageSendMethod (see BuiltInMethod).
package bridgeservice.message;

import bridgeservice.BuiltInMethod;

public class MessageSendMethod extends BuiltInMethod {
}
