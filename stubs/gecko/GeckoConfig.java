// Stand-in for the resource updater SDK's (geckox) client configuration, under the shortened package
// its callers import; written from them.
package gecko;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GeckoConfig {
    public final Context context;
    public final long appId;
    public final String appVersion;
    public final String deviceId;
    public final Object netWork;
    public final Object statisticMonitor;
    public final String host;
    public final File resRootDir;
    public final List<String> accessKeys;
    public final List<String> localAccessKeys;

    GeckoConfig(Builder b) {
        context = b.context;
        appId = b.appId;
        appVersion = b.appVersion;
        deviceId = b.deviceId;
        netWork = b.netWork;
        statisticMonitor = b.statisticMonitor;
        host = b.host;
        resRootDir = b.resRootDir;
        accessKeys = new ArrayList<>(b.accessKeys);
        localAccessKeys = new ArrayList<>(b.localAccessKeys);
    }

    public static class Builder {
        final Context context;
        long appId;
        public String appVersion;
        public String deviceId;
        public Object netWork;
        public Object statisticMonitor;
        public String host;
        public File resRootDir;
        final List<String> accessKeys = new ArrayList<>();
        final List<String> localAccessKeys = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppId(long appId) {
            this.appId = appId;
            return this;
        }

        public Builder addAccessKey(String accessKey) {
            accessKeys.add(accessKey);
            return this;
        }

        public Builder addLocalAccessKey(String accessKey) {
            localAccessKeys.add(accessKey);
            return this;
        }

        public GeckoConfig build() {
            return new GeckoConfig(this);
        }
    }
}
