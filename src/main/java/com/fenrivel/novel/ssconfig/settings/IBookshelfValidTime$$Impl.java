/*
 * Backs the setting stored under "reading_bookshelf_valid_time_config". updateSettings writes the
 * setting's raw JSON text into the KeyValueStorage given to the constructor, and getModel later
 * parses that text into a BookShelfValidTimeModel with Gson. The two methods share
 * mCachedSettings, which holds the last parsed model; an update that carries the key evicts it, so
 * the next read parses again. When updateSettings gets no event, it finds one itself: it reloads
 * the local cache entry or does a one-time load, guided by version, token and migration markers in
 * SettingsPreferences. Both methods are synchronized on the instance, so a read never overlaps an
 * update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.BookShelfValidTimeModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookshelfValidTime$$Impl
implements IBookshelfValidTime
{
    private static final Gson GSON = new Gson();
    
    /**
     * Compared with the marker that SettingsPreferences holds for this class. Any stored value
     * other than this one makes a null-event update reload the local cache entry and then store
     * this value, so later null-event updates skip that reload while the marker matches.
     */
    private static final int VERSION = -373124576;
    
    private KeyValueStorage mStorage;
    
    private ExposedSettingsManager mExposedManager;
    
    private IEnsure iEnsure;
    
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    
    /**
     * Holds the parsed model under the storage key. Only getModel fills it, and only with a
     * non-null result; updateSettings removes the entry whenever it writes new text for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    
    private final InstanceCreator mInstanceCreator = new InstanceCreator()
    {
        @Override
        public <T> T create(Class<T> type)
        {
            return null;
        }
    };
    
    /**
     * The storage may be null. getModel then returns null unless a model is already cached, and
     * updateSettings returns before writing any setting text or token.
     */
    public IBookshelfValidTime$$Impl(KeyValueStorage storage)
    {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }
    
    @Override()
    public synchronized BookShelfValidTimeModel getModel()
    {
        // Exposure is marked on every call, before the cache lookup, so a cache hit is recorded
        // the same way as a fresh parse.
        mExposedManager.markExposed("reading_bookshelf_valid_time_config");
        BookShelfValidTimeModel result = null;
        // A cached entry is returned as is, without rereading storage; it stays until
        // updateSettings removes it.
        if (mCachedSettings.containsKey("reading_bookshelf_valid_time_config"))
        {
            result = (BookShelfValidTimeModel)mCachedSettings.get("reading_bookshelf_valid_time_config");
        }
        else
        {
            if (mStorage != null && mStorage.contains("reading_bookshelf_valid_time_config"))
            {
                String json = mStorage.getString("reading_bookshelf_valid_time_config");
                try
                {
                    // The anonymous TypeToken subclass gives Gson the target type. Malformed text
                    // throws, the stack trace is printed, and result stays null.
                    result = GSON.fromJson(json, new TypeToken<BookShelfValidTimeModel>()
                    {
                    }.getType());
                }
                catch (Exception t)
                {
                    t.printStackTrace();
                }
            }
            // A null result (key missing, no storage, or a failed parse) is not cached, so the
            // next call tries storage again.
            if (result != null)
            {
                mCachedSettings.put("reading_bookshelf_valid_time_config", result);
            }
        }
        return result;
    }
    
    /**
     * An event from the caller is applied directly. A null event makes the method look for one
     * itself, and if none turns up, no setting text is written. For example, an event JSON of
     * {"reading_bookshelf_valid_time_config": {...}} stores that inner object as text and clears
     * the cached model.
     */
    @Override()
    public synchronized void updateSettings(SettingsUpdate event)
    {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (event == null)
        {
            // Reload from the local cache when the stored version marker differs from VERSION
            boolean needLoadLocalCache = true;
            // The key is the storage key, an underscore and the interface's full name, so each
            // settings class keeps its own markers in the shared preferences.
            int isLocalCacheMigrated =
            sp.getVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime");
            if (VERSION == isLocalCacheMigrated)
            {
                needLoadLocalCache = false;
            }
            if (needLoadLocalCache)
            {
                // The fetched entry may be null, and the marker handling below depends on that.
                event = AppUtils.getCacheEntry("");
                try
                {
                    // With one shared preferences store, the marker is stored only when an entry
                    // was found, so a missing entry is looked for again on the next null-event
                    // update. Otherwise the marker is stored either way.
                    if (mExposedManager.useOneSpForAppSettings)
                    {
                        if (event != null)
                        {
                            sp.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime",
                            VERSION);
                        }
                    }
                    else
                    {
                        sp.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime",
                        VERSION);
                    }
                }
                catch (Throwable t)
                {
                    // If reading the flag or storing the marker throws, the marker is still stored
                    // when an entry was found. The error goes to IEnsure when that service is
                    // present.
                    if (event != null)
                    {
                        sp.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime",
                        VERSION);
                    }
                    if (iEnsure != null)
                    {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
            else if (sp.isTokenChanged("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime", ""))
            {
                // Here the version marker already matches, but the token check reports a change,
                // so the cache entry is fetched again.
                event = AppUtils.getCacheEntry("");
            }
            else
            {
                try
                {
                    // This is the last fallback. Only under one shared store, and only before this
                    // class is marked migrated, the setting is loaded through
                    // DefaultSettingsLoader and the class is marked. If the load throws, the mark
                    // is not set, so the load is tried again next time.
                    if (event == null && mExposedManager.useOneSpForAppSettings &&
                    !sp.isMigrated("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime"))
                    {
                        event =
                        DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime");
                    }
                }
                catch (Throwable e)
                {
                    if (iEnsure != null)
                    {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Markers stored above stay set even when the method returns here.
        if (event == null || mStorage == null)
        {
            return;
        }
        JSONObject json = event.json;
        // optString turns the value into text, so a nested JSON object is stored as its JSON
        // string. Removing the cached model makes the next getModel parse the new text. An event
        // whose JSON lacks the key leaves both the stored text and the cache as they were.
        if (json != null && json.has("reading_bookshelf_valid_time_config"))
        {
            mStorage.putString("reading_bookshelf_valid_time_config", json.optString("reading_bookshelf_valid_time_config"));
            mCachedSettings.remove("reading_bookshelf_valid_time_config");
        }
        // This runs even when nothing was put, committing whatever the storage has pending.
        mStorage.apply();
        // The event's token is saved as a string under the per-class key in the preferences held
        // by SettingsPreferences, whether or not the JSON held the setting.
        String version = event.token;
        AppUtils.putStringPref(sp.prefs, "reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookshelfValidTime",
        version);
    }
}
