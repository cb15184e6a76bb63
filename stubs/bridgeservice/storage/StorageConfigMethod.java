// Stand-in for the xbridge service SDK's built-in bridge method StorageConfigMethod (see BuiltInMethod).
package bridgeservice.storage;

import bridgeservice.BuiltInMethod;

public class StorageConfigMethod extends BuiltInMethod {
}
