package app.category.ui.model;

import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.RuleValuePair;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Process-wide map from rule id to rule value, in insertion order.
 */
public final class RuleValueCache {

    public final Map<Integer, RuleValuePair> ruleValues = new LinkedHashMap<>();
    /** The same map, under the name the category pages write it by. */
    public final Map<Integer, RuleValuePair> ruleValueMap = ruleValues;


    public static final RuleValueCache placeholder = null;
    /**
     * Created on the first getInstance call. SYNCHRONIZED mode makes concurrent first calls share
     * one instance.
     */
    public static final Lazy<RuleValueCache> instanceLazy = AppUtilsKt.lazyWithMode
            (LazyThreadSafetyMode.SYNCHRONIZED, RuleValueCacheInitializer.INSTANCE);

    /** The instance, for the callers that read it as a field (built on first use of the class). */
    public static final RuleValueCache INSTANCE = instanceLazy.getValue();

    public static final RuleValueCache getInstance() {
        RuleValueCache value = instanceLazy.getValue();
        return value;
    }


    public final RuleValuePair getRuleValue(Integer key) {
        // A null key returns null without touching the map.
        if (key == null) {
            return null;
        }
        return ruleValues.get(key);
    }
}
