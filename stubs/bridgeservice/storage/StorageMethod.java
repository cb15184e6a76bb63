// Stand-in for the xbridge service SDK's built-in bridge method StorageMethod (see BuiltInMethod).
package bridgeservice.storage;

import bridgeservice.BuiltInMethod;

public class StorageMethod extends BuiltInMethod {
}
