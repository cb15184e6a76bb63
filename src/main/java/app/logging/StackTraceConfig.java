/*
 * Holds the limits that Logger2.logThrowable uses to trim stack traces, and works out which
 * package prefixes count as the app's own code. The prefixes are computed once, on first request,
 * from the running application's package and activities plus any extra packages. They are then
 * reduced so that no kept prefix starts with another.
 */
package app.logging;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import app.rpc.RpcService;
import app.rpc.util.CollectionUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

public class StackTraceConfig {

    /**
     * Shared instance, created lazily by Logger2.logThrowable.
     */
    public static StackTraceConfig instance;
    public static final NoOpHook noOpHook = new NoOpHook() {
    };
    public TreeSet<String> packagePrefixes;
    /**
     * Null unless the constructor received at least one package; these are added to the prefixes
     * as given.
     */
    public String[] extraPackages;
    /**
     * Total frames to keep. Values of zero or less mean no limit, as read by Logger2.
     */
    public int maxFrames;
    /**
     * App-package frames to look for. A negative value means 1.
     */
    public int maxPackageFrames;
    /**
     * Leading frames to keep before searching for app frames. Values of zero or less mean 5.
     */
    public int maxStackDepth;

    /**
     * Every field is first set to -1 and then replaced by the arguments, so -1 never survives
     * construction.
     */
    public StackTraceConfig(int maxDepth, int maxFrames, int maxPackageFrames, String... extraPackages) {
        this.packagePrefixes = null;
        this.extraPackages = null;
        this.maxFrames = -1;
        this.maxPackageFrames = -1;
        this.maxStackDepth = -1;
        this.maxStackDepth = maxDepth;
        this.maxFrames = maxFrames;
        this.maxPackageFrames = maxPackageFrames;
        if (extraPackages.length > 0) {
            this.extraPackages = extraPackages;
        }

    }

    /**
     * Computed once and cached, so packages added to the app afterwards are not picked up.
     */
    public TreeSet<String> getPackagePrefixes() {
        if (this.packagePrefixes == null) {
            // The application context comes from RpcService's config, so that service must be able
            // to initialize here. Without a context, only the extra packages are used.
            RpcService.ensureInitialized();
            Context ctx = RpcService.config.application;
            HashSet<String> allPackages = new HashSet<>();
            if (ctx != null){
                try {
                    String packageName = ctx.getApplicationContext().getPackageName();
                    if (CollectionUtils.isNotEmpty(packageName)) {
                        allPackages.add(packageName);
                        // Only the activities array is read from the package info.
                        ActivityInfo[] activities = ctx.getApplicationContext().getPackageManager()
                                .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                                        | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS).activities;
                        if (activities != null && activities.length > 0) {
                            for (ActivityInfo activityInfo : activities) {
                                if (activityInfo != null && CollectionUtils.isNotEmpty(activityInfo.packageName)) {
                                    allPackages.add(activityInfo.packageName);
                                    String activityName = activityInfo.name;
                                    // The last two dot-separated segments of the activity class
                                    // name are cut off. For example, "p.q.ui.MainActivity" becomes
                                    // "p.q.ui" and then "p.q", which is added.
                                    int i = activityName == null ? -1 : activityName.lastIndexOf('.');
                                    if (i > 0) {
                                        String activityPackage = activityName.substring(0, i);
                                        i = activityPackage.lastIndexOf('.');
                                        if (i > 0) {
                                            allPackages.add(activityPackage.substring(0, i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package is printed and ignored; whatever was collected before the
                    // failure is kept.
                    e.printStackTrace();
                }
            }

            String[] packages = this.extraPackages;
            if (packages != null && packages.length > 0) {
                for (String extraPackage : packages) {
                    if (CollectionUtils.isNotEmpty(extraPackage)) {
                        allPackages.add(extraPackage);
                    }
                }
            }
            // Keep only the shortest prefixes: a package already covered by a kept prefix is skipped,
            // kept entries covered by the new one are dropped
            this.packagePrefixes = new TreeSet<>();
            // Matching is by plain string prefix, so "a.b" also covers "a.bc". With "a.b" and
            // "a.b.c" in either order, only "a.b" remains.
            for (String pkg : allPackages) {
                boolean add = true;
                if (!this.packagePrefixes.isEmpty()) {
                    Iterator<String> iterator = this.packagePrefixes.iterator();
                    while (iterator.hasNext()) {
                        String prefix = iterator.next();
                        if (pkg.startsWith(prefix)) {
                            add = false;
                            break;
                        }
                        if (prefix.startsWith(pkg)) {
                            iterator.remove();
                        }
                    }
                }
                if (add) {
                    this.packagePrefixes.add(pkg);
                }
            }
        }
        return this.packagePrefixes;
    }

    public interface NoOpHook {
    }
}
