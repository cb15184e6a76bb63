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


    public static final RuleValueCache placeholder = null;
    /**
     * Created on the first getInstance call. SYNCHRONIZED mode makes concurrent first calls share
     * one instance.
     */
    public static final Lazy<RuleValueCache> instanceLazy = AppUtilsKt.lazyWithMode
            (LazyThreadSafetyMode.SYNCHRONIZED, RuleValueCacheInitializer.INSTANCE);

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
