/*
 * Compares the services the push module expects with those the app's manifest declares, using the
 * package manager. For each expected service it checks that it is declared and that it runs in the
 * expected process when one is given. It also checks that each of its intent-filter actions
 * resolves to it within this package. Every problem is logged rather than thrown, and the caller
 * gets a single boolean.
 */
package lib.core.push.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import app.push.log.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that the components the push module needs are declared in the manifest, in the right
 * process and with their intent filters.
 */
public final class ComponentChecker {
    /**
     * The app's declared providers, read once.
     */
    public static volatile List<ProviderInfo> providerInfos;

    private ComponentChecker() {
    }

    /**
     * Logs each component that is missing, in another process or without one of its intent
     * filters; true when none is.
     */
    public static boolean checkComponents(Context context, String tag, String module, List<ComponentInfo> components) {
        // With no expected components there is nothing to check, so the result is true.
        if (components == null || components.isEmpty()) {
            return true;
        }
        ServiceInfo[] declared;
        // If the package info cannot be read, the check fails at once without looking at any
        // component.
        try {
            declared = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (Throwable e) {
            Logger2.e(tag, module + " can't read the declared services: " + e);
            return false;
        }
        boolean valid = true;
        List<ComponentInfo> missing = new ArrayList<>();
        for (ComponentInfo component : components) {
            ServiceInfo found = null;
            // Services are matched by class name only. A null array of declared services leaves
            // every component missing.
            if (declared != null) {
                for (ServiceInfo info : declared) {
                    if (TextUtils.equals(info.name, component.name)) {
                        found = info;
                        break;
                    }
                }
            }
            if (found == null) {
                missing.add(component);
                continue;
            }
            // An empty expected process name skips the process check.
            if (!TextUtils.isEmpty(component.processName) && !TextUtils.equals(component.processName, found.processName)) {
                Logger2.e(tag, module + component.name + " should be declared in process " + component.processName
                        + ", but now is " + found.processName);
                valid = false;
            }
            for (ComponentInfo.IntentFilterInfo filter : component.intentFilters) {
                if (filter.actions == null) {
                    continue;
                }
                for (String action : filter.actions) {
                    // Each action is resolved as an intent limited to this package. It passes only
                    // if one of the matching services has this component's name.
                    Intent intent = new Intent(action);
                    intent.setPackage(context.getPackageName());
                    List<ResolveInfo> resolved = context.getPackageManager().queryIntentServices(intent, 0);
                    boolean matched = false;
                    if (resolved != null) {
                        for (ResolveInfo resolveInfo : resolved) {
                            if (resolveInfo.serviceInfo != null && TextUtils.equals(resolveInfo.serviceInfo.name, component.name)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        Logger2.e(tag, module + component.name + " need intent filter action " + action);
                        valid = false;
                    }
                }
            }
        }
        // Missing services are reported together in one line after the loop. ComponentInfo's
        // toString makes that line show the class names.
        if (!missing.isEmpty()) {
            Logger2.e(tag, module + " .You should declare services {" + missing + "} in AndroidManifest.xml");
            valid = false;
        }
        return valid;
    }
}
