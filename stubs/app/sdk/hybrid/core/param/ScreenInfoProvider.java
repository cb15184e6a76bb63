// Stand-in for the hybrid kit SDK's params a page is opened with (app.sdk.hybrid.core.param), written
// from its callers, which read and put entries by name: a map of names to values.
package app.sdk.hybrid.core.param;

import java.util.HashMap;

public class ScreenInfoProvider extends HashMap<String, Object> {
}
