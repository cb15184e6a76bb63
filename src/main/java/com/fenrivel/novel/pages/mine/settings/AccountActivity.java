/*
 * Shows the account and security screen, whose content follows the login state. onCreate records
 * the email check status and the login flag, then fills the list with login, email and logout rows
 * and shows the delete-account row only when logged in. Each onResume compares the current login
 * state with the stored flag, rebuilds the list on a change, refreshes the email check status
 * while logged in, and finishes the activity when logged out. A broadcast receiver for the logout
 * action also finishes it, and onDestroy releases the receiver and both subscriptions.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.dialog.LoadingDialog2;
import app.mine.about.AccountFinishListener;
import app.mine.about.AccountListUpdater;
import app.mine.about.DeleteAccountClickListener;
import app.mine.about.NoOpThrowableConsumer;
import app.mine.menu.items.AccountLoginEntry;
import app.mine.menu.items.EmailItem;
import app.mine.menu.items.LogoutItem;
import app.mine.menu.items.MineMenuItem;
import app.account.AccountManager2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder;

import e.books.reading.apps.R.id;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 账号与安全
 *
 */
public final class AccountActivity extends AbsActivity {

    public AbsRecyclerViewAdapter<MineMenuItem> adapter;
    public LoadingDialog2 accountModel;
    public io.reactivex.disposables.Disposable disposable;
    /** The email check status request of the last resume; disposable holds the delete-account one. */
    public io.reactivex.disposables.Disposable emailStatusDisposable;
    /**
     * The login state last applied to the UI; onResume compares it with AccountManager2, so the
     * list is rebuilt only on a change.
     */
    public boolean loggedIn;
    public static final int DEFAULT_VALUE = 0;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * The email check status passed to EmailItem; the starting 1000 is replaced in onCreate before
     * any list is built.
     */
    public int userType = 1000;

    public AccountActivity() {
    }

    /**
     * Builds a new list on each call, in display order: the login entry, the email row with the
     * current userType and the stored email, and the logout row.
     */
    public final List<MineMenuItem> buildSettingItems() {
        ArrayList data = new ArrayList<MineMenuItem>();

        data.add(new AccountLoginEntry((Context)this));
        data.add(new EmailItem((Context)this, this.userType, AccountManager2.getInstance().getUserEmail2()));
        data.add(new LogoutItem((Context)this));

        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Must be read before buildSettingItems runs below, or the email row would carry the
        // starting 1000.
        this.userType = AccountManager2.getInstance().emailCheckStatus;
        ((ImageView)this._$_findCachedViewById(id.setting_back)).setOnClickListener(new AccountFinishListener(this));

        //根据登录状态更新删除账号项布局
        AccountManager2 accountManager = AccountManager2.getInstance();
        this.loggedIn = accountManager.isLoggedIn();
        ((ConstraintLayout)this._$_findCachedViewById(id.tvDeleteAccount)).setOnClickListener(new DeleteAccountClickListener(this));
        if (this.loggedIn) {
            ((ConstraintLayout)this._$_findCachedViewById(id.tvDeleteAccount)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout)this._$_findCachedViewById(id.tvDeleteAccount)).setVisibility(View.GONE);
        }

        this.adapter = new AbsRecyclerViewAdapter<MineMenuItem>(){
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettingHolder(parent);
            }
        };
        ((RecyclerView)this._$_findCachedViewById(id.settingList)).setLayoutManager(new LinearLayoutManager((Context)this, 1, false));
        ((RecyclerView)this._$_findCachedViewById(id.settingList)).setAdapter(this.adapter);
        AbsRecyclerViewAdapter adapter = this.adapter;
        if (adapter != null) {
            // Logged-out users get an empty list rather than a null one.
            adapter.setDataList((List)(this.loggedIn ? this.buildSettingItems() : new ArrayList()));
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both disposables are checked for null because either may still be unset when the
        // activity is destroyed.
        this.logoutReceiver.unregisterAll();
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        if (this.emailStatusDisposable != null) {
            this.emailStatusDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onResume", true);
        super.onResume();
        // Handles a return from screens that change login: logging in here rebuilds the rows and
        // shows delete-account, and logging out clears them and hides it.
        if (AccountManager2.getInstance().isLoggedIn()) {
            if (!this.loggedIn) {
                this.loggedIn = true;
                ((ConstraintLayout)this._$_findCachedViewById(id.tvDeleteAccount)).setVisibility(View.VISIBLE);
                AbsRecyclerViewAdapter adapter = this.adapter;
                if (adapter != null) {
                    // The data is cleared before setDataList, then notifyDataSetChanged makes the
                    // RecyclerView redraw with the new rows.
                    adapter.clearData();
                }

                AbsRecyclerViewAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.setDataList((List)this.buildSettingItems());
                }

                RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)this.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
            // Any earlier status request is disposed before a new one starts, so repeated resumes
            // keep at most one running and no late result from an old request is delivered.
            if (this.emailStatusDisposable != null) {
                this.emailStatusDisposable.dispose();
            }
            // Results are observed on the main thread before they reach AccountListUpdater, which
            // is given this activity; errors go to NoOpThrowableConsumer.instance.
            this.emailStatusDisposable = AccountManager2.getInstance().getEmailCheckStatus().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AccountListUpdater<>(this), NoOpThrowableConsumer.instance);

        } else {
            if (this.loggedIn) {
                this.loggedIn = false;
                ((ConstraintLayout)this._$_findCachedViewById(id.tvDeleteAccount)).setVisibility(View.GONE);
                AbsRecyclerViewAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.clearData();
                }

                AbsRecyclerViewAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.setDataList((List)(new ArrayList()));
                }

                RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)this.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }

            // Runs on every resume without a login, even when the flag was already false, so this
            // screen is not kept open after such a resume.
            this.finish();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same guarded pre-draw dispatch as on the about screen; any Throwable is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * On a hit, returns the stored view; on a miss, calls findViewById and caches only a non-null
     * result, so absent ids are searched again each time.
     */
    public View _$_findCachedViewById(int viewId) {
        View view = this.cachedViews.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                this.cachedViews.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.AccountActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Handles the logout account action: the activity finishes only when the action equals that
     * string and both the list view and the adapter exist, as they do once onCreate has run.
     */
    public final AbsBroadcastReceiver logoutReceiver = new AbsBroadcastReceiver(new String[]{"action_setting_logout_account"}) {
        @Override
        public void handleAction(Context context, Intent intent, String action) {
            if ((RecyclerView)AccountActivity.this._$_findCachedViewById(id.settingList) != null && AccountActivity.this.adapter != null && Intrinsics.areEqual("action_setting_logout_account", action)) {
                AccountActivity.this.finish();
            }

        }
    };
}
