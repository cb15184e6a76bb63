// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the runtime info handed to a page (params by name).
package b.a.b.a.f0;

import java.util.LinkedHashMap;

public class d extends LinkedHashMap<String, Object> {
}
