/*
 * Helpers for domain allow lists, exception text, and interceptor changes on cached Retrofit
 * instances. Domain checks go through matchesDomain, which getFinalWhiteDomains also uses to skip
 * entries the list already covers. addInterceptorToCache and removeInterceptorFromCache edit the
 * interceptor list of each Retrofit in a snapshot of the cache.
 */
package app.net.service;

import app.http.cache.QuestionnaireFragment;
import app.monitor.util.MonitorUtils;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RetrofitUtils {
    /**
     * Returns true when any non-empty entry covers str, and false for an empty str or an empty
     * list.
     */
    public static boolean isInWhiteDomainList(final String str, List<String> domainList) {
        if (MonitorUtils.isEmptyString(str) || MonitorUtils.isNullOrEmpty(domainList)) {
            return false;
        }
        for (String domain : domainList) {
            if (!MonitorUtils.isEmptyString(domain) && matchesDomain(str, domain)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesDomain(String host, String domain) {
        // A leading dot means a suffix match only: .example.com matches a.example.com but not
        // example.com.
        if (domain.startsWith(".")) {
            return host.endsWith(domain);
        }
        // Without a leading dot, the domain matches the exact host or any subdomain. example.com
        // matches api.example.com but not badexample.com, because the suffix checked is
        // .example.com.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Writes the stack traces of throwable, its cause and the cause's cause into one string;
     * returns null if printing throws.
     */
    public static String throwable2Str(Throwable throwable) {
        StringWriter buffer = null;
        PrintWriter writer = null;
        String detail = null;
        try {
            buffer = new StringWriter();
            writer = new PrintWriter(buffer);

            throwable.printStackTrace(writer);
            Throwable cause = throwable.getCause();
            if (cause != null) {
                cause.printStackTrace(writer);
                Throwable casuse2 = cause.getCause();
                if (casuse2 != null) {
                    casuse2.printStackTrace(writer);
                }
            }
            detail = buffer.toString();

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        return detail;
    }

    /**
     * Splits on commas, trims each entry, and appends it unless whiteDomains already covers it.
     * Example: example.com, api.example.com into an empty list adds example.com, then skips
     * api.example.com as a subdomain of the entry just added.
     */
    public static void getFinalWhiteDomains(String domains, List<String> whiteDomains) {
        if (MonitorUtils.isEmptyString(domains) || whiteDomains == null) return;
        String[] domains2 = domains.split(",");
        for (String d : domains2) {
            if (!MonitorUtils.isEmptyString(d) && !isInWhiteDomainList(d.trim(), whiteDomains)) {
                whiteDomains.add(d.trim());
            }
        }
    }

    public static void addInterceptorToCache(QuestionnaireFragment<String, Retrofit> cache, Interceptor interceptor) {
        if (cache == null) {
            return;
        }
        int size = 0;
        // The size is read under the cache's own lock, and an empty cache is skipped without
        // taking a snapshot.
        synchronized (cache) {
            size = cache.size;
        }
        if (size > 0) {
            Map<String, Retrofit> map = cache.snapshot();
            Collection<Retrofit> values = map.values();
            synchronized (map) {
                for (Retrofit retrofit : values) {
                    List<Interceptor> interceptors = retrofit.interceptors();
                    if (interceptors != null) {
                        // Appends only when absent, so repeated calls with the same interceptor
                        // leave one copy per instance.
                        if (!interceptors.contains(interceptor)) {
                            interceptors.add(interceptor);
                        }
                    }
                }
            }
        }
    }

    public static void removeInterceptorFromCache(QuestionnaireFragment<String, Retrofit> cache, Interceptor interceptor) {
        if (cache == null) {
            return;
        }
        int size = 0;
        synchronized (cache) {
            size = cache.size;
        }
        if (size > 0) {
            Map<String, Retrofit> map = cache.snapshot();
            Collection<Retrofit> values = map.values();
            synchronized (map) {
                for (Retrofit retrofit : values) {
                    List<Interceptor> interceptors = retrofit.interceptors();
                    if (interceptors != null) {
                        // Removes one occurrence from each cached instance's list.
                        interceptors.remove(interceptor);
                    }
                }
            }
        }
    }
}
