package network.request.params;

/** The URL a page's network request goes to, and the tag it is reported under. */
public class RequestParams2 {
    private final String url;
    private final String tag;

    public RequestParams2(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
