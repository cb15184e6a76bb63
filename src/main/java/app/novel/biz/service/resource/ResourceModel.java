package app.novel.biz.service.resource;

import java.util.HashMap;
import java.util.Map;

/** A resource package as the resource service hands it out. */
public class ResourceModel {
    public final String id;
    public final String url;
    public String contentMd5;
    public int version;
    public String path;
    public long createTime;
    public long updateTime;
    public final Map<String, String> extra = new HashMap<>();

    public ResourceModel(String id, String url) {
        this.id = id;
        this.url = url;
    }

    /** Records the resource's type among its extras. */
    public void updateExtra(String type) {
        extra.put("type", type);
    }
}
