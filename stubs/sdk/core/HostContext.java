// Stand-in for the host-app context interface of the maker's platform SDK (sdk.core.HostContext),
// written from its one implementer, app.lifecycle2.AppInfo: what the SDK asks of the app about itself.
package sdk.core;

import android.content.Context;

public interface HostContext {
    Context getContext();

    int getAid();

    String getAppName();

    String getChannel();

    String getChannelName();

    String getVersion();

    int getVersionCode();

    int getUpdateVersionCode();

    int getManifestVersionCode();
}
