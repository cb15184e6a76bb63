// Stand-in for the bridge SDK's list of values a page passes, written from its callers.
package bridge;

import java.util.ArrayList;
import java.util.List;

public class XReadableArray {
    private final List<Object> values;

    public XReadableArray(List<Object> values) {
        this.values = values != null ? new ArrayList<>(values) : new ArrayList<>();
    }

    public int size() {
        return values.size();
    }

    public XDynamic get(int index) {
        return new XDynamic(values.get(index));
    }

    public List<Object> toList() {
        return values;
    }
}
