// Stand-in for the resource updater SDK's (geckox) update-check listener, under the shortened
// package its callers import; written from them. Each hook does nothing unless overridden.
package gecko.listener;

import android.util.Pair;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;
import java.util.Map;

public abstract class GeckoUpdateListener {
    public void onCheckRequestIntercept(int errorCode, Map<String, List<Pair<String, Long>>> request, Throwable e) {
    }

    public void onCheckServerVersionFail(Map<String, List<Pair<String, Long>>> request, Throwable e) {
    }

    public void onCheckServerVersionSuccess(Map<String, List<Pair<String, Long>>> request, Map<String, List<UpdatePackage>> response) {
    }

    public void onLocalNewestVersion(LocalPackageModel localPackageModel) {
    }

    public void onUpdateFailed(UpdatePackage updatePackage, Throwable th) {
    }

    public void onUpdateSuccess(UpdatePackage updatePackage, long version) {
    }
}
