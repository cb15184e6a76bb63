package lib.core.push.check;

import java.util.ArrayList;
import java.util.List;

/**
 * A component the push module expects in the manifest: its class name, process, authority and
 * intent filters.
 */
public class ComponentInfo {
    public final String name;
    public String processName;
    public String authority;
    public final List<IntentFilterInfo> intentFilters = new ArrayList<>();

    public ComponentInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The actions one intent filter of the component must hold.
     */
    public static class IntentFilterInfo {
        public final List<String> actions;

        public IntentFilterInfo(List<String> actions) {
            this.actions = actions;
        }

        @Override
        public String toString() {
            return String.valueOf(actions);
        }
    }
}
