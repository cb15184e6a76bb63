// Stand-in for the websocket channel SDK's channel info (known to the code only by its shortened name
// b.a.o.i.a): what a channel is registered with, and its builder a_2. Written from its one caller,
// WsChannelManager.registerChannel.
package b.a.o.i;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a {
    public final int aid;
    public final int fpid;
    public final int appVersion;
    public final String appKey;
    public final int channelId;
    public final String deviceId;
    public final String installId;
    public final List<String> urls;
    public final Map<String, String> extra;
    public final Map<String, String> headers;

    public a(int aid, int fpid, int appVersion, String appKey, int channelId, String deviceId, String installId,
             List<String> urls, Map<String, String> extra, boolean unused1, String k, Object unused2, String l,
             boolean unused3, String m, a_2 builder) {
        this.aid = aid;
        this.fpid = fpid;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.installId = installId;
        this.urls = urls;
        this.extra = extra;
        this.headers = builder != null ? builder.c : new LinkedHashMap<String, String>();
    }

    @Override
    public String toString() {
        return "ChannelInfo(channelId=" + channelId + ", aid=" + aid + ", fpid=" + fpid + ", urls=" + urls + ')';
    }

    public static class a_2 {
        /** Channel id. */
        public int a;
        /** Extra parameters. */
        public final Map<String, String> b_4 = new LinkedHashMap<>();
        /** Request headers. */
        public final Map<String, String> c = new LinkedHashMap<>();
        /** Server addresses. */
        public final List<String> d = new ArrayList<>();
        /** fpid. */
        public int e;
        /** aid. */
        public int f;
        /** App version code. */
        public int g;
        /** App key. */
        public String h;
        /** Device id. */
        public String i;
        /** Install id. */
        public String j;
        public String k;
        public String l;
        public String m;

        public a_2(int channelId) {
            this.a = channelId;
        }
    }
}
