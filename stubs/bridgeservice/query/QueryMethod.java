// Stand-in for the xbridge service SDK's built-in bridge method QueryMethod (see BuiltInMethod).
package bridgeservice.query;

import bridgeservice.BuiltInMethod;

public class QueryMethod extends BuiltInMethod {
}
