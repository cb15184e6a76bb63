/*
 * Shows a user's followers and followed accounts as two swipeable tabs, one fragment per tab,
 * under a header with the user's avatar and name. onCreate copies intent extras into a
 * FollowViewModel obtained through this activity's ViewModelProvider and inflates a custom view
 * for each tab. It then links a ViewPager2 adapter to a TabLayout through TabLayoutMediator and
 * seeds the follower and following counts, whose observers are attached just before. A login
 * broadcast is forwarded to TriggerLoginViewModel at once when lifecycleState is 40; in any other
 * state a flag defers it to the next onResume.
 */
package com.fenrivel.novel.feature.mine.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.image.ImageLoaderUtils;
import app.mine.follow.BackClickListener;
import app.mine.follow.FollowTabConfigurator;
import app.mine.follow.FollowTabSelectedListener;
import app.mine.follow.FollowerCountObserver;
import app.mine.follow.FollowingCountObserver;
import app.follow.tab.FollowTab;
import app.consent.ui.CountFormatter;
import app.settings.ssconfig.AppUtilsKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.feature.mine.R;
import com.fenrivel.novel.feature.mine.follow.fragment.BaseFollowFragment;
import com.fenrivel.novel.feature.mine.follow.fragment.FollowerFragment;
import com.fenrivel.novel.feature.mine.follow.fragment.FollowingFragment;
import com.fenrivel.novel.feature.mine.follow.viewmodel.FollowViewModel;
import com.fenrivel.novel.feature.mine.follow.viewmodel.TriggerLoginViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FollowListActivity extends AbsActivity {
    /**
     * Built on first getValue through a ViewModelProvider bound to this activity, so repeated
     * reads return the instance held in the activity's ViewModel store.
     */
    public final Lazy followViewModel$delegate;
    public final Lazy triggerLoginViewModel$delegate;
    public final List<FollowTabItem> tabItems;
    public String pageSource;
    public final AbsBroadcastReceiver loginReceiver;
    public boolean loginPending;
    public TabLayoutMediator tabLayoutMediator;
    public Map<Integer, View> viewCache;

    public FollowListActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.followViewModel$delegate = AppUtilsKt.lazyUnsafe(new Function0<FollowViewModel>() {
            @Override
            public FollowViewModel invoke() {
                ViewModel viewModel = new ViewModelProvider(FollowListActivity.this).get(FollowViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
                return (FollowViewModel) viewModel;
            }
        });
        this.triggerLoginViewModel$delegate = AppUtilsKt.lazyUnsafe(new Function0<TriggerLoginViewModel>() {
            @Override
            public TriggerLoginViewModel invoke() {
                ViewModel viewModel = new ViewModelProvider(FollowListActivity.this).get(TriggerLoginViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026ginViewModel::class.java)");
                return (TriggerLoginViewModel) viewModel;
            }
        });
        // One item per tab, indexed by FollowTab ordinal: FOLLOWER at 0 and FOLLOWING at 1.
        // onCreate and the pager adapter both look items up by that order. Counts start at 0 and
        // there is no tab view until onCreate inflates one.
        this.tabItems = kotlin.collections.CollectionsKt.mutableListOf(new FollowTabItem[]{new FollowTabItem(0L, FollowTab.FOLLOWER, null), new FollowTabItem(0L, FollowTab.FOLLOWING, null)});
        this.pageSource = "default";
        String[] actions = {"action_mine_login_account"};
        // Reacts only to the login action. When it arrives while lifecycleState is 40, the initial
        // status is posted right away; in any other state loginPending is set so that onResume
        // posts it once on the next resume.
        this.loginReceiver = new AbsBroadcastReceiver(actions) {
            @Override
            public void handleAction(Context context, Intent intent, String str) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(str, "action");
                if (Intrinsics.areEqual(str, "action_mine_login_account")) {
                    FollowListActivity followListActivity = FollowListActivity.this;
                    if (followListActivity.lifecycleState == 40) {
                        TriggerLoginViewModel triggerLoginViewModel = (TriggerLoginViewModel) followListActivity.triggerLoginViewModel$delegate.getValue();
                        triggerLoginViewModel.loginStatus.postValue(triggerLoginViewModel.initialStatus);
                        return;
                    }
                    followListActivity.loginPending = true;
                }
            }
        };
    }

    /**
     * Builds a tab label from the formatted count followed by a word chosen by tab, and writes the
     * same text to both the bold_tab and normal_tab views inside the given view. For followers the
     * plural quantity is 2 only when the count is above 1, so counts 0 and 1 take the singular
     * form while 5 takes the plural. A null view makes this a no-op, and a tab with any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    public static final void updateTabTitles(FollowListActivity followListActivity, View view, long j, FollowTab followTab) {
        Objects.requireNonNull(followListActivity);
        if (view != null) {
            StringBuilder sb = new StringBuilder();
            CountFormatter countFormatter = CountFormatter.INSTANCE;
            sb.append(countFormatter.formatCount(j, true));
            int ordinal = followTab.ordinal();
            if (ordinal == 0) {
                String quantityString = BaseApplication.getAppContext().getResources().getQuantityString(ebooks.reader.mytopia.R.plurals.profile_follower, j > 1 ? 2 : 1);
                Intrinsics.checkNotNullExpressionValue(quantityString, "BaseApplication.getConte\u2026file_follower, isPlurals)");
                sb.append(' ' + quantityString);
            } else if (ordinal == 1) {
                sb.append(" " + followListActivity.getResources().getString(ebooks.reader.mytopia.R.string.profile_following));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            String sb2 = sb.toString();
            ((TextView) view.findViewById(ebooks.reader.mytopia.mine.R.id.bold_tab)).setText(sb2);
            ((TextView) view.findViewById(ebooks.reader.mytopia.mine.R.id.normal_tab)).setText(sb2);
        }
    }

    public final FollowViewModel getFollowViewModel() {
        return (FollowViewModel) this.followViewModel$delegate.getValue();
    }

    /**
     * Returns pager index 1 only when the position extra equals "following"; a missing extra or
     * any other value opens the first tab. The hash comparison is a cheap pre-check before equals.
     */
    public final int getStartPosition() {
        String stringExtra = getIntent().getStringExtra("position");
        if (stringExtra == null || stringExtra.hashCode() != 765915793 || !stringExtra.equals("following")) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ebooks.reader.mytopia.mine.R.layout.activity_follow_list);
        FollowViewModel followViewModel = getFollowViewModel();
        // Missing id extras become empty strings, so the view model's ids are never null.
        String stringExtra = getIntent().getStringExtra("encryptedUserId");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("userId");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        Objects.requireNonNull(followViewModel);
        Intrinsics.checkNotNullParameter(stringExtra, "encryptedUserId");
        Intrinsics.checkNotNullParameter(stringExtra2, "userId");
        followViewModel.targetUserId = stringExtra;
        followViewModel.currentUserId = stringExtra2;
        // needRefresh is taken from the isAuthor extra and defaults to false.
        followViewModel.needRefresh = getIntent().getBooleanExtra("isAuthor", false);
        ((AppCompatImageView) _$_findCachedViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
        ImageLoaderUtils.loadImage((SimpleDraweeView) _$_findCachedViewById(R.id.title_avatar), getIntent().getStringExtra("userAvatar"));
        ((AppCompatTextView) _$_findCachedViewById(R.id.title_name)).setText(getIntent().getStringExtra("userName"));
        // Each tab view is inflated without a parent and stored on the tab item for its FollowTab
        // ordinal, before the pager and mediator are set up below.
        View inflate = LayoutInflater.from(this).inflate(ebooks.reader.mytopia.mine.R.layout.item_profile_tab_layout, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.lay\u2026profile_tab_layout, null)");
        FollowTabItem followTabItem = this.tabItems.get(FollowTab.FOLLOWER.ordinal());
        followTabItem.tabView = inflate;
        View inflate2 = LayoutInflater.from(this).inflate(ebooks.reader.mytopia.mine.R.layout.item_profile_tab_layout, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(this).inflate(R.lay\u2026profile_tab_layout, null)");
        FollowTabItem followTabItem2 = this.tabItems.get(FollowTab.FOLLOWING.ordinal());
        followTabItem2.tabView = inflate2;
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.viewpager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // Builds the page at position i from that tab item's FollowTab, so page order always
        // matches tabItems; an unexpected ordinal throws.
        viewPager2.setAdapter(new FragmentStateAdapter(supportFragmentManager, lifecycle) {
            @Override
            public Fragment createFragment(int i) {
                int ordinal = FollowListActivity.this.tabItems.get(i).tabName.ordinal();
                BaseFollowFragment fragment;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment = new FollowingFragment();
                } else {
                    fragment = new FollowerFragment();
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                return FollowListActivity.this.tabItems.size();
            }
        });
        ((TabLayout) _$_findCachedViewById(R.id.tab_layout)).addOnTabSelectedListener(new FollowTabSelectedListener(this));
        // TabLayoutMediator requires the pager to have an adapter when attach is called, which is
        // why the adapter is set first; the mediator is kept in a field.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator((TabLayout) _$_findCachedViewById(R.id.tab_layout), (ViewPager2) _$_findCachedViewById(R.id.viewpager), new FollowTabConfigurator(this));
        this.tabLayoutMediator = tabLayoutMediator;
        tabLayoutMediator.attach();
        int startPosition = getStartPosition();
        ((ViewPager2) _$_findCachedViewById(R.id.viewpager)).setOffscreenPageLimit(1);
        ((ViewPager2) _$_findCachedViewById(R.id.viewpager)).setCurrentItem(startPosition);
        // The count observers are tied to this activity's lifecycle; the two setters below then
        // seed the counts from the intent, each defaulting to 0.
        getFollowViewModel().followerCount.observe(this, new FollowerCountObserver<>(this));
        getFollowViewModel().followingCount.observe(this, new FollowingCountObserver<>(this));
        FollowViewModel followViewModel2 = getFollowViewModel();
        followViewModel2.setFollowerCount(getIntent().getLongExtra("followerCount", 0));
        followViewModel2.setFollowingCount(getIntent().getLongExtra("followingCount", 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the login receiver's registrations when the activity is destroyed.
        this.loginReceiver.unregisterAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delivers a login that arrived while lifecycleState was not 40; the flag is cleared first
        // so the status is posted only once.
        if (this.loginPending) {
            this.loginPending = false;
            TriggerLoginViewModel triggerLoginViewModel = (TriggerLoginViewModel) this.triggerLoginViewModel$delegate.getValue();
            triggerLoginViewModel.loginStatus.postValue(triggerLoginViewModel.initialStatus);
        }
    }

    /**
     * Returns the view with id i, looking it up with findViewById on first use and caching it. A
     * missing view returns null and is not cached, so later calls search again.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * Per-tab state: the count, which tab it is, and the inflated tab view. equals and hashCode
     * cover all three fields, so assigning tabView changes an item's hash.
     */
    public static final class FollowTabItem {
        public long count;
        public final FollowTab tabName;
        public View tabView;

        public FollowTabItem(long j, FollowTab followTab, View view) {
            Intrinsics.checkNotNullParameter(followTab, "tabName");
            this.count = j;
            this.tabName = followTab;
            this.tabView = null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FollowTabItem)) {
                return false;
            }
            FollowTabItem followTabItem = (FollowTabItem) obj;
            if (this.count != followTabItem.count) {
                return false;
            }
            if (this.tabName != followTabItem.tabName) {
                return false;
            }
            return Intrinsics.areEqual(this.tabView, followTabItem.tabView);
        }

        @Override
        public int hashCode() {
            // Combines count, then tabName, then tabView with the usual multiplier of 31; a null
            // tabView adds 0.
            int hashCode = (this.tabName.hashCode() + (Long.hashCode(this.count) * 31)) * 31;
            View view = this.tabView;
            return hashCode + (view == null ? 0 : view.hashCode());
        }

        @Override
        public String toString() {
            return "FollowTabItem(count=" + this.count + ", tabName=" + this.tabName + ", tabView=" + this.tabView + ")";
        }
    }
}
