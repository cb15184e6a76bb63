/*
 * Holds preload settings for a fixed set of layouts, looked up by resource id through
 * getLayoutConfig or by name through the name map. The static block fills both maps and hands each
 * config to PreloadManager. That block runs on the first use of this class, such as a first
 * getLayoutConfig call, so that first use also triggers registration. If ApmUtils.preloadConfig is
 * null at that moment, nothing is filled or registered and every lookup returns null. Fourteen
 * layouts are configured, and each one also has a factory in FactoryRegistry.
 */
package app.layout.inflater;

import android.util.SparseArray;

import apm.util.ApmUtils;
import app.preload.view.PreloadManager;
import app.preload.view.model.CacheLifetime;
import app.preload.view.model.InstanceMode;
import app.preload.view.model.PreloadConfig;
import app.preload.view.model.PreloadTiming;

import ebooks.reader.mytopia.R;

import java.util.HashMap;

public class LayoutConfigRegistry {
    /**
     * Keyed by R.layout id, and getLayoutConfig reads only this map.
     */
    public final static SparseArray<PreloadConfig> layoutConfigsById = new SparseArray<>();
    /**
     * Keyed by the layout's resource name, which is the same string passed as the first
     * PreloadConfig argument. Each entry shares its config object with the id map, so both keys
     * lead to one instance.
     */
    public final static HashMap<String, PreloadConfig> layoutConfigsByName = new HashMap<>();

    /**
     * SparseArray.get returns null for an id that was never put. Example:
     * R.layout.item_book_grid_3x4_v3 yields the config built with AT_ONCE timing, ACTIVITY_DESTORY
     * lifetime and final argument 12. R.layout.item_book_horizon_compact has a factory but no
     * config here, so it yields null.
     */
    public static PreloadConfig getLayoutConfig(int layoutId) {
        return layoutConfigsById.get(layoutId);
    }

    // Registers the preload settings of each layout, both by resource id and by name
    static {
        // The null check covers only the field. get() is then called once per config, so each
        // config receives whatever value that call returns at the time it is made.
        if (ApmUtils.preloadConfig != null) {
            // Only this first layout uses the INFINITE lifetime; all the others use
            // ACTIVITY_DESTORY.
            PreloadTiming timing = PreloadTiming.AT_ONCE;
            CacheLifetime lifetime = CacheLifetime.INFINITE;
            // Every config built in this block uses InstanceMode.MUTIPLE.
            InstanceMode launchMode = InstanceMode.MUTIPLE;
            // Arguments by type are the name, an array of layout ids, timing, lifetime, instance
            // mode, the value from ApmUtils.preloadConfig, and an integer that differs between
            // layouts (5 here).
            PreloadConfig layoutConfig = new PreloadConfig(
                    "layout_tab_my_custom",
                    new int[]{R.layout.layout_tab_my_custom},
                    timing,
                    lifetime,
                    launchMode,
                    ApmUtils.preloadConfig.get(),
                    5
            );
            // Both maps hold the config before register is called on it, and registration follows
            // the source order of these blocks.
            layoutConfigsById.put(R.layout.layout_tab_my_custom, layoutConfig);
            layoutConfigsByName.put("layout_tab_my_custom", layoutConfig);
            PreloadManager.instance.register(layoutConfig);
            // timing2, lifetime2 and launchMode2 are shared by the next eight configs,
            // layoutConfig1 through layoutConfig8, which all use AT_ONCE timing and
            // ACTIVITY_DESTORY lifetime.
            PreloadTiming timing2 = PreloadTiming.AT_ONCE;
            CacheLifetime lifetime2 = CacheLifetime.ACTIVITY_DESTORY;
            InstanceMode launchMode2 = InstanceMode.MUTIPLE;
            // When adding a layout, the name string, the id in the array, both map keys and the
            // register call must all refer to the same layout. Otherwise a lookup by name and a
            // lookup by id can return different configs, or one of them can return null.
            PreloadConfig layoutConfig1 = new PreloadConfig(
                    "item_talvetix_category_horizonlist_v390",
                    new int[]{R.layout.item_talvetix_category_horizonlist_v390},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_talvetix_category_horizonlist_v390, layoutConfig1);
            layoutConfigsByName.put("item_talvetix_category_horizonlist_v390", layoutConfig1);
            PreloadManager.instance.register(layoutConfig1);
            PreloadConfig layoutConfig2 = new PreloadConfig(
                    "item_talvetix_grid_3x4_compact_pager_v390",
                    new int[]{R.layout.item_talvetix_grid_3x4_compact_pager_v390},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_talvetix_grid_3x4_compact_pager_v390, layoutConfig2);
            layoutConfigsByName.put("item_talvetix_grid_3x4_compact_pager_v390", layoutConfig2);
            PreloadManager.instance.register(layoutConfig2);
            PreloadConfig layoutConfig3 = new PreloadConfig(
                    "item_book_horizon_holder_layout_v2",
                    new int[]{R.layout.item_book_horizon_holder_layout_v2},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    4
            );
            layoutConfigsById.put(R.layout.item_book_horizon_holder_layout_v2, layoutConfig3);
            layoutConfigsByName.put("item_book_horizon_holder_layout_v2", layoutConfig3);
            PreloadManager.instance.register(layoutConfig3);
            PreloadConfig layoutConfig4 = new PreloadConfig(
                    "item_book_grid_3x4_v2",
                    new int[]{R.layout.item_book_grid_3x4_v2},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    9
            );
            layoutConfigsById.put(R.layout.item_book_grid_3x4_v2, layoutConfig4);
            layoutConfigsByName.put("item_book_grid_3x4_v2", layoutConfig4);
            PreloadManager.instance.register(layoutConfig4);
            PreloadConfig layoutConfig5 = new PreloadConfig(
                    "item_talvetix_rank_holder",
                    new int[]{R.layout.item_talvetix_rank_holder},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_talvetix_rank_holder, layoutConfig5);
            layoutConfigsByName.put("item_talvetix_rank_holder", layoutConfig5);
            PreloadManager.instance.register(layoutConfig5);
            PreloadConfig layoutConfig6 = new PreloadConfig(
                    "item_mall_unlimited_category_collect_holder",
                    new int[]{R.layout.item_mall_unlimited_category_collect_holder},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_mall_unlimited_category_collect_holder, layoutConfig6);
            layoutConfigsByName.put("item_mall_unlimited_category_collect_holder", layoutConfig6);
            PreloadManager.instance.register(layoutConfig6);
            PreloadConfig layoutConfig7 = new PreloadConfig(
                    "item_unlimited_category_collect_each_element",
                    new int[]{R.layout.item_unlimited_category_collect_each_element},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    5
            );
            layoutConfigsById.put(R.layout.item_unlimited_category_collect_each_element, layoutConfig7);
            layoutConfigsByName.put("item_unlimited_category_collect_each_element", layoutConfig7);
            PreloadManager.instance.register(layoutConfig7);
            PreloadConfig layoutConfig8 = new PreloadConfig(
                    "item_book_grid_3x4_v3",
                    new int[]{R.layout.item_book_grid_3x4_v3},
                    timing2,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    12
            );
            layoutConfigsById.put(R.layout.item_book_grid_3x4_v3, layoutConfig8);
            layoutConfigsByName.put("item_book_grid_3x4_v3", layoutConfig8);
            PreloadManager.instance.register(layoutConfig8);
            // The last five configs, layoutConfig9 through layoutConfig13, switch to IDEL timing
            // but keep lifetime2 and launchMode2.
            PreloadTiming timing3 = PreloadTiming.IDEL;
            PreloadConfig layoutConfig9 = new PreloadConfig(
                    "item_talvetix_post_community_holder_rv",
                    new int[]{R.layout.item_talvetix_post_community_holder_rv},
                    timing3,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_talvetix_post_community_holder_rv, layoutConfig9);
            layoutConfigsByName.put("item_talvetix_post_community_holder_rv", layoutConfig9);
            PreloadManager.instance.register(layoutConfig9);
            PreloadConfig layoutConfig10 = new PreloadConfig(
                    "item_talvetix_singlebook_compact",
                    new int[]{R.layout.item_talvetix_singlebook_compact},
                    timing3,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_talvetix_singlebook_compact, layoutConfig10);
            layoutConfigsByName.put("item_talvetix_singlebook_compact", layoutConfig10);
            PreloadManager.instance.register(layoutConfig10);
            PreloadConfig layoutConfig11 = new PreloadConfig(
                    "item_trending_expand_fix_layout",
                    new int[]{R.layout.item_trending_expand_fix_layout},
                    timing3,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    1
            );
            layoutConfigsById.put(R.layout.item_trending_expand_fix_layout, layoutConfig11);
            layoutConfigsByName.put("item_trending_expand_fix_layout", layoutConfig11);
            PreloadManager.instance.register(layoutConfig11);
            // layoutConfig12 and layoutConfig13 are the only IDEL configs whose integer is not 1;
            // they use 2 and 8 respectively.
            PreloadConfig layoutConfig12 = new PreloadConfig(
                    "item_post_community_card_v3",
                    new int[]{R.layout.item_post_community_card_v3},
                    timing3,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    2
            );
            layoutConfigsById.put(R.layout.item_post_community_card_v3, layoutConfig12);
            layoutConfigsByName.put("item_post_community_card_v3", layoutConfig12);
            PreloadManager.instance.register(layoutConfig12);
            PreloadConfig layoutConfig13 = new PreloadConfig(
                    "item_book_horizon_holder_layout",
                    new int[]{R.layout.item_book_horizon_holder_layout},
                    timing3,
                    lifetime2,
                    launchMode2,
                    ApmUtils.preloadConfig.get(),
                    8
            );
            // After this final register call, each map holds fourteen configs, one per distinct
            // layout id.
            layoutConfigsById.put(R.layout.item_book_horizon_holder_layout, layoutConfig13);
            layoutConfigsByName.put("item_book_horizon_holder_layout", layoutConfig13);
            PreloadManager.instance.register(layoutConfig13);
        }
    }
}
