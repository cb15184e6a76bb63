/*
 * Runs SplitCompat.install for a context the first time a given AssetManager is seen. A weak
 * reference to the most recent AssetManager gives a lock-free early return. Inside the lock the
 * same check repeats, then a set of identity hashes decides whether install runs.
 */
package app.delivery.assets;

import android.content.Context;
import android.content.res.AssetManager;

import app.image.LogUtils2;

import push.util.PushUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AssetFixer {

    /**
     * Identity hashes of AssetManagers that install succeeded for; entries are only added, and
     * only inside synchronized(this).
     */
    public Set<Integer> fixedAssetHashes = new LinkedHashSet<>();
    /**
     * Volatile so the unlocked read in fixAssets sees the latest write; weak so it never keeps an
     * AssetManager alive.
     */
    public volatile WeakReference<AssetManager> assetManagerRef;

    /**
     * The marker is ignored; both subclasses pass null.
     */
    public AssetFixer(DefaultConstructorMarker marker) {}

    /**
     * Applies the asset fix once per AssetManager instance, remembered by its identity hash.
     */
    public final void fixAssets(Context context, AssetManager assets) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assets, "assets");
        WeakReference<AssetManager> ref = assetManagerRef;
        // A cleared reference yields null, which never equals the non-null assets, so a collected
        // manager falls through to the locked path.
        if (Intrinsics.areEqual(ref != null ? ref.get() : null, assets)) {
            return;
        }
        synchronized (this) {
            WeakReference<AssetManager> currentRef = assetManagerRef;
            // Checked again under the lock because another thread may have stored this manager
            // since the unlocked read.
            if (Intrinsics.areEqual(currentRef != null ? currentRef.get() : null, assets)) {
                return;
            }
            // The hash set also covers managers seen before the latest one, which assetManagerRef
            // alone no longer remembers.
            int hashCode = System.identityHashCode(assets);
            if (!fixedAssetHashes.contains(hashCode)) {
                try {
                    // The reference is written before install runs, so even if install throws,
                    // later calls with this manager return at the early check.
                    assetManagerRef = new WeakReference<>(assets);
                    com.google.android.play.core.splitcompat.SplitCompat.install(context);
                    fixedAssetHashes.add(hashCode);
                    LogUtils2.errorLogAlt("aab-delivery", "AssetManager must fix! context:" + context.getClass().getName());
                } catch (Exception e) {
                    // On failure the hash is not added; the exception and its message go to
                    // PushUtils.
                    PushUtils.reportThrowableWithMessage(e, "fixAssets > " + e.getMessage());
                }
            }
        }
    }

}
