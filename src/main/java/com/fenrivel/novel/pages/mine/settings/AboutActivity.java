/*
 * Shows the about screen: a back button, a version label, and a list of menu rows built once in
 * onCreate and drawn by SettingHolder. The list always holds privacy policy, terms of service and
 * about rows. It adds a chatbot privacy row only when region, language, API level, a remote config
 * flag and the user's age all allow it. Views are looked up through a cache kept by this activity,
 * and a long press on the layout is handed to AboutDebugInfoLongClickListener.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.LocaleManager2;
import app.region.RegionManager;
import app.mine.about.AboutDebugInfoLongClickListener;
import app.mine.about.AboutFinishListener;
import app.mine.menu.items.AboutMenuItem;
import app.mine.menu.items.MineMenuItem;
import app.mine.menu.items.PrivacyPolicyMenuItem;
import app.mine.menu.items.TermsOfServiceItem;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigOptionA;
import app.account.AccountManager2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.config.IChatBotConfig;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

import e.books.reading.apps.R.id;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关于页面
 *
 */
public final class AboutActivity extends AbsActivity {
    /**
     * Created in onCreate and null before then.
     */
    public AbsRecyclerViewAdapter<MineMenuItem> adapter;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Backs _$_findCachedViewById; keyed by view id and filled as views are first looked up.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public AboutActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The content view must be set before any cached lookup, since the cache stores only
        // non-null results of findViewById.
        setContentView(R.layout.activity_about);
        ((ImageView)_$_findCachedViewById(id.about_back)).setOnClickListener(new AboutFinishListener(this));
        ((TextView)_$_findCachedViewById(id.tv_version)).setText("V4.5.4");
        //全部的菜单项
        this.adapter = new AbsRecyclerViewAdapter<MineMenuItem>(){
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettingHolder(parent);
            }
        };
        ((RecyclerView)this._$_findCachedViewById(id.aboutList)).setLayoutManager(new LinearLayoutManager((Context)this, 1, false));
        ((RecyclerView)this._$_findCachedViewById(id.aboutList)).setAdapter(this.adapter);
        // Rows are added in display order, so the chatbot row, when present, always comes last.
        AbsRecyclerViewAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList data = new ArrayList<MineMenuItem>();
            data.add(new PrivacyPolicyMenuItem((Context)this));
            data.add(new TermsOfServiceItem((Context)this));

            data.add(new AboutMenuItem((Context)this));

            RegionManager regionManager = RegionManager.INSTANCE;
            LocaleManager2.Companion companion = LocaleManager2.Companion;
            // The flag becomes true only if isIdRegion holds, the language tag is "id", the API
            // level is 23 (M) or higher, and the config value's enabled field equals 1; for
            // example, enabled 0 or an older device leaves it false.
            boolean isChatbotEnable = false;
            if (regionManager.getInstance().isIdRegion() && Intrinsics.areEqual(companion.getInstance().getLanguageTag(), "id")) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    ConfigOptionA v = SsConfigManager.getValue("fizzo_chat_bot_v440", new ConfigOptionA());
                    isChatbotEnable = v.getEnabled() == 1;
                }
            }
            // Even with the flag on, users reported as under 18 get no row, and a null item from
            // the chatbot config is skipped.
            if (isChatbotEnable && !AccountManager2.getInstance().isUnder18()) {
                MineMenuItem chatbotPrivacy = IChatBotConfig.Companion.instance.getChatbotPrivacyItem(this);
                if (chatbotPrivacy != null)
                    data.add(chatbotPrivacy);
            }

            adapter.setDataList(data);
        }

        ((LinearLayout)this._$_findCachedViewById(id.layout_about)).setOnLongClickListener(new AboutDebugInfoLongClickListener(this));
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forces one pre-draw dispatch on the window's view tree when the optimizer has a context;
        // any Throwable is swallowed, so onStop itself can't fail from it.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns the cached view for the id, or looks it up once and caches it. A missing view
     * returns null and is not cached, so each later call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        View view = this.cachedViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                this.cachedViews.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        // The trace start and end marks bracket the super call, so the traced span covers only the
        // lifecycle work.
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AboutActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
