/*
 * Holds one page's page, module and object labels plus a small map of extra serializable values.
 * Through parentRecorder, each recorder can reach the recorders before it.
 */
package app.report;

import java.io.Serializable;
import java.util.HashMap;

public class PageRecorder implements Serializable {

    public final String page;
    public final String module;
    public final String object;
    /**
     * The initial capacity is 4, and values must be Serializable so the recorder as a whole stays
     * serializable.
     */
    public final HashMap<String, Serializable> extraInfo = new HashMap<>(4);

    /**
     * Returns the live map, so entries a caller puts here appear in toString.
     */
    public HashMap<String, Serializable> getExtraInfoMap() {
        return extraInfo;
    }

    // 链表结构
    public PageRecorder parentRecorder;

    public PageRecorder(String page, String module, String object, PageRecorder parentRecorder) {
        this.page = page;
        this.module = module;
        this.object = object;
        this.parentRecorder = parentRecorder;
    }

    @Override
    public String toString() {
        // Nests each parent's full text in turn, ending at a null parent.
        return "PageRecorder{" +
                "page='" + page + '\'' +
                ", module='" + module + '\'' +
                ", object='" + object + '\'' +
                ", extraInfo=" + extraInfo +
                ", parentRecorder=" + parentRecorder +
                '}';
    }
}
