package app.novel.biz.resource;

/** A downloaded resource package as stored in the database. */
public class ResourceEntity {
    public String id;
    public String url;
    public String md5;
    public int version;
    public String type;
    public String path;
    public long createTime;
    public long updateTime;
}
