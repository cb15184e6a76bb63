// Stands in for the Horae main-thread scheduling SDK's config (lib.sdk.horae), which no registry
// serves; written from its caller: the message ids it handles by default and the services it watches.
package lib.sdk.horae.core.engine.dispatch;

import java.util.HashSet;
import java.util.Set;

public class HoraeConfig {
    public static volatile Set<Integer> defaultIds = new HashSet<>();
    public static volatile Set<String> serviceNames = new HashSet<>();
}
