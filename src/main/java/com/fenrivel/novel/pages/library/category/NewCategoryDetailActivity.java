/*
 * Shows the book lists of a set of categories as pages under a row of category tabs, with a group
 * of filter buttons. onCreate binds the views, wraps the ViewPager in a CommonLayout showing a
 * loading state and starts loadCategories. loadCategories fetches the category list on the io
 * scheduler and handles the result on the main thread. A usable result fills several parallel
 * lists in the same index order and builds one CategoryDetailListFragment per category. It then
 * binds the ViewPager and SlidingTabLayout, selects the tab whose id matches the categoryId extra,
 * reports an enter event and builds a radio button for each rule value of the first filter. An
 * empty result or an error delivered to the error consumer shows the failure state, and onDestroy
 * disposes a fetch that is still running.
 */
package com.fenrivel.novel.pages.library.category;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.book.data.BookDataRepository;
import app.popup.data.CategoryHolder;
import app.category.ui.NewCategoryDetailBackListener;
import app.category.ui.NewCategoryDetailPageListener;
import app.category.ui.NewCategoryDetailRetryListener;
import app.category.ui.NewCategoryDetailTabListener;
import app.category.ui.TabCheckedListener;
import app.category.ui.TabPreDrawListener;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.util2.AppUtils;
import lib.outline.string.helper.Outlines;
import app.monitor.util.MonitorUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.tab.SlidingTabLayout;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public class NewCategoryDetailActivity extends AbsActivity {
    public static final int defaultPosition = 0;
    public String categoryId;
    public SimpleDraweeView categoryImage;
    public FrameLayout listContainer;
    public CommonLayout statusLayout;
    public RadioGroup tagRadioGroup;
    public SlidingTabLayout.InnerPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * categoryNames, starlingKeys, categoryIds, backImages and categories are appended together
     * for each category in loadCategories. Index i in each of them therefore refers to the same
     * category, and to fragments.get(i) and tab i.
     */
    public List<String> categoryNames = new ArrayList();
    public List<String> starlingKeys = new ArrayList();
    /**
     * Filter value sent with the category request and handed to the selected fragment. It is empty
     * for the first request, then set to the first rule value of the first filter.
     */
    public String ruleValue = "";
    public ArrayList<RuleValuePair> ruleValues = new ArrayList<>();
    public ArrayList<String> categoryIds = new ArrayList<>();
    public List<CategoryItem> categories = new ArrayList();
    public ImageView arrowDownImage;
    /**
     * Holds the fetch subscription. loadCategories checks it to refuse overlapping requests, and
     * onDestroy disposes it.
     */
    public Disposable loadDisposable = null;
    public ViewPager viewPager;
    /**
     * selectedIndex is the position of the tab whose id matches categoryId, and stays 0 when none
     * matches. currentIndex is set equal to it once loading succeeds.
     */
    public int selectedIndex = 0;
    public int currentIndex = 0;
    public List<String> backImages = new ArrayList();
    public boolean hasLoaded = false;
    public String selectedEnterType = "";

    public final void loadCategories() {
        Disposable disposable = this.loadDisposable;
        // A subscription that is not yet disposed means the previous fetch has not finished, so
        // this call returns without starting another.
        if (disposable != null && !disposable.isDisposed()) {
            LogUtils2.i("CategoryDetailFragment", "ignore current request for another loadmore request is running");
            return;
        }
        BookDataRepository repository = BookDataRepository.INSTANCE;
        // The request runs on the io scheduler and both consumers run on the main thread, so every
        // view and list update below happens on the UI thread.
        this.loadDisposable = BookDataRepository.getInstance().fetchCategoryList("", this.ruleValue, 0L, 10L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CategoryHolder>() {
            @Override
            public void accept(CategoryHolder categoryHolder) throws Exception {
                // Both the category list and the filter list must be non-empty; otherwise the
                // failure status is set at the end of this consumer.
                if (!MonitorUtils.isEmptyCollection(categoryHolder.category.categories) && !MonitorUtils.isEmptyCollection(categoryHolder.category.categoryFilter)) {
                    Iterator<CategoryItem> iterator = categoryHolder.category.categories.iterator();
                    while (iterator.hasNext()) {
                        CategoryItem item = iterator.next();
                        NewCategoryDetailActivity.this.categories.add(item);
                        NewCategoryDetailActivity.this.categoryNames.add(item.name);
                        NewCategoryDetailActivity.this.starlingKeys.add(item.starlingKey);
                        NewCategoryDetailActivity.this.categoryIds.add(item.id);
                        NewCategoryDetailActivity.this.backImages.add(item.backImage);
                        LogUtils2.e(LogUtils2.TAG, NewCategoryDetailActivity.this.categoryNames.toString() + "__" + NewCategoryDetailActivity.this.categoryIds.toString() + "__", new Object[0]);
                    }
                    // Only the first filter's rule values are used. That filter needs at least one
                    // value, because its first value becomes ruleValue just below.
                    Iterator<RuleValuePair> ruleIterator = categoryHolder.category.categoryFilter.get(0).ruleValues.iterator();
                    while (ruleIterator.hasNext()) {
                        NewCategoryDetailActivity.this.ruleValues.add(ruleIterator.next());
                    }
                    NewCategoryDetailActivity activity = NewCategoryDetailActivity.this;
                    activity.ruleValue = activity.ruleValues.get(0).value;
                    // The loop does not stop at a match, so with duplicate ids the last match
                    // wins; with no match selectedIndex keeps its value. Example: ids [7, 9, 12]
                    // and categoryId 9 give selectedIndex 1.
                    for (int i = 0; i < NewCategoryDetailActivity.this.categoryIds.size(); i++) {
                        if (NewCategoryDetailActivity.this.categoryId.equals(NewCategoryDetailActivity.this.categoryIds.get(i))) {
                            NewCategoryDetailActivity.this.selectedIndex = i;
                        }
                    }
                    NewCategoryDetailActivity host = NewCategoryDetailActivity.this;
                    for (int i = 0; i < host.categoryNames.size(); i++) {
                        String cid = host.categoryIds.get(i);
                        // The fragment's cname argument is the category's starling key, not its
                        // display name; cid is the category id.
                        String categoryName = host.starlingKeys.get(i);
                        Intrinsics.checkNotNullParameter(cid, "cid");
                        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
                        AbsFragment newInstance = new CategoryDetailListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", cid);
                        bundle.putString("cname", categoryName);
                        newInstance.setArguments(bundle);
                        host.fragments.add(newInstance);
                    }
                    String titlesMessage = Outlines.newBuilder("Titles:").append(NewCategoryDetailActivity.this.categoryNames.toString()).toString();
                    LogUtils2.e(LogUtils2.TAG, titlesMessage, new Object[0]);
                    NewCategoryDetailActivity target = NewCategoryDetailActivity.this;
                    // The adapter pages over fragments with categoryNames as titles. Both lists
                    // gain one entry per category, so their sizes match.
                    target.pagerAdapter = new SlidingTabLayout.InnerPagerAdapter(target.getSupportFragmentManager(), NewCategoryDetailActivity.this.fragments, NewCategoryDetailActivity.this.categoryNames);
                    NewCategoryDetailActivity.this.viewPager.setAdapter(NewCategoryDetailActivity.this.pagerAdapter);
                    SlidingTabLayout slidingTabLayout = NewCategoryDetailActivity.this.tabLayout;
                    ViewPager viewPager = NewCategoryDetailActivity.this.viewPager;
                    List titles = NewCategoryDetailActivity.this.categoryNames;
                    // The block below binds the tab layout to the ViewPager inline. Each check
                    // that fails throws an IllegalStateException from this consumer, and the tabs,
                    // listeners and buttons are then not set up.
                    Objects.requireNonNull(slidingTabLayout);
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        if (!AppUtils.isNullOrEmpty(titles)) {
                            if (titles.size() == viewPager.getAdapter().getCount()) {
                                slidingTabLayout.viewPager = viewPager;
                                slidingTabLayout.titles = titles;
                                // Removing the listener before adding it keeps the tab layout
                                // registered only once on the pager.
                                viewPager.removeOnPageChangeListener(slidingTabLayout);
                                slidingTabLayout.viewPager.addOnPageChangeListener(slidingTabLayout);
                                // Starting on selectedIndex opens the pager on the category named
                                // by the intent, with a smooth scroll.
                                slidingTabLayout.currentTab = NewCategoryDetailActivity.this.selectedIndex;
                                slidingTabLayout.viewPager.setCurrentItem(slidingTabLayout.currentTab, true);
                                slidingTabLayout.refresh(true);
                                for (int i = 0; i < NewCategoryDetailActivity.this.categoryNames.size(); i++) {
                                    // Each tab child must be a TextView for this cast. Its tag
                                    // records its index for the pre-draw listener.
                                    TextView textView = (TextView) NewCategoryDetailActivity.this.tabLayout.getTabContainer().getChildAt(i);
                                    textView.setTag(Integer.valueOf(i));
                                    textView.getViewTreeObserver().addOnPreDrawListener(new TabPreDrawListener(NewCategoryDetailActivity.this, textView));
                                }
                                // Only the initially selected fragment receives the filter here.
                                // The cast relies on every entry in fragments being a
                                // CategoryDetailListFragment, which the loop above ensures.
                                NewCategoryDetailActivity.this.currentIndex = NewCategoryDetailActivity.this.selectedIndex;
                                ((CategoryDetailListFragment) NewCategoryDetailActivity.this.fragments.get(NewCategoryDetailActivity.this.currentIndex)).setFilter(NewCategoryDetailActivity.this.ruleValue);
                                // The header image shows the back image of the selected category,
                                // taken at the same index as its tab.
                                ImageLoaderUtils.loadImage(NewCategoryDetailActivity.this.categoryImage, NewCategoryDetailActivity.this.backImages.get(NewCategoryDetailActivity.this.selectedIndex));
                                // Status 2 is set once the pager is bound, after status 1 from
                                // onCreate; status 3 is used on failure.
                                NewCategoryDetailActivity.this.statusLayout.setStatus(2);
                                int position = NewCategoryDetailActivity.this.currentIndex;
                                String starlingKey = NewCategoryDetailActivity.this.starlingKeys.get(position);
                                String gid = NewCategoryDetailActivity.this.categoryIds.get(NewCategoryDetailActivity.this.currentIndex);
                                String status = NewCategoryDetailActivity.this.ruleValue;
                                Params params = Outlines.newParams("page_type", "landing_page");
                                // rank is one-based: a selectedIndex of 2 is reported as rank "3".
                                params.put("rank", String.valueOf(position + 1));
                                String classification;
                                // classification is the starling key lower-cased in the root
                                // locale, or null when the category has no key.
                                if (starlingKey != null) {
                                    Locale locale = Locale.ROOT;
                                    classification = Outlines.toLowerCase(locale, "ROOT", starlingKey, locale, "this as java.lang.String).toLowerCase(locale)");
                                } else {
                                    classification = null;
                                }
                                params.put("classification", classification);
                                params.put("gid", gid);
                                params.put("enter_type", "default");
                                params.put("status", status);
                                ReportManager.reportEvent("enter_classification", params);
                                // The first enter event is labelled default, and selectedEnterType
                                // records that label.
                                NewCategoryDetailActivity.this.selectedEnterType = "default";
                                // Page and tab listeners are attached only after the initial
                                // selection, filter, image and enter event are in place.
                                NewCategoryDetailActivity.this.viewPager.addOnPageChangeListener(new NewCategoryDetailPageListener(NewCategoryDetailActivity.this));
                                NewCategoryDetailActivity.this.tabLayout.setOnTabSelectListener(new NewCategoryDetailTabListener(NewCategoryDetailActivity.this));
                                // Existing buttons are cleared before one radio button per rule
                                // value is added, in ruleValues order.
                                NewCategoryDetailActivity.this.tagRadioGroup.removeAllViews();
                                for (int i = 0; i < NewCategoryDetailActivity.this.ruleValues.size(); i++) {
                                    RadioButton radioButton = (RadioButton) LayoutInflater.from(NewCategoryDetailActivity.this).inflate(R.layout.category_tag_item, NewCategoryDetailActivity.this.tagRadioGroup, false);
                                    radioButton.setText(NewCategoryDetailActivity.this.ruleValues.get(i).name);
                                    // An empty BitmapDrawable replaces the default radio
                                    // indicator, so only the text shows.
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable((Bitmap) null);
                                    radioButton.setButtonDrawable(bitmapDrawable);
                                    // The first button starts checked, matching the ruleValue
                                    // chosen above.
                                    if (i == 0) {
                                        radioButton.setChecked(true);
                                        radioButton.setTypeface(Typeface.DEFAULT);
                                    }
                                    // The view id equals the button's index in ruleValues, so a
                                    // checked id is also an index into that list.
                                    radioButton.setId(i);
                                    radioButton.setOnCheckedChangeListener(new TabCheckedListener(NewCategoryDetailActivity.this));
                                    // The first button gets a 16dp left margin and the last a 16dp
                                    // right margin. With a single rule value, only the left margin
                                    // is set because of the else-if.
                                    if (i == 0) {
                                        RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
                                        layoutParams.leftMargin = ScreenUtils.dp2px(NewCategoryDetailActivity.this, 16.0f);
                                        radioButton.setLayoutParams(layoutParams);
                                    } else if (i == NewCategoryDetailActivity.this.ruleValues.size() - 1) {
                                        RadioGroup.LayoutParams layoutParams2 = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
                                        layoutParams2.rightMargin = ScreenUtils.dp2px(NewCategoryDetailActivity.this, 16.0f);
                                        radioButton.setLayoutParams(layoutParams2);
                                    }
                                    NewCategoryDetailActivity.this.tagRadioGroup.addView(radioButton);
                                }
                                return;
                            }
                            throw new IllegalStateException("Titles length must be the same as the page count !");
                        }
                        throw new IllegalStateException("Titles can not be EMPTY !");
                    }
                    throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
                }
                // Reached when the category list or the filter list in the result is empty.
                NewCategoryDetailActivity.this.statusLayout.setStatus(3);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error delivered by the fetch shows status 3, the same as an empty result.
                NewCategoryDetailActivity.this.statusLayout.setStatus(3);
            }
        });
    }

    @Override
    public boolean isSlideBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_category_detail);
        ScreenUtils.initStatusBar(this);
        ScreenUtils.setStatusBarMode(this, false);
        // categoryId chooses the initially selected tab. loadCategories compares it with equals
        // against each loaded id.
        this.categoryId = getIntent().getStringExtra("categoryId");
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.tl_category);
        this.viewPager = (ViewPager) findViewById(R.id.vp_book_list);
        this.tagRadioGroup = (RadioGroup) findViewById(R.id.rg_tag_button);
        this.categoryImage = (SimpleDraweeView) findViewById(R.id.iv_category);
        this.listContainer = (FrameLayout) findViewById(R.id.vp_container);
        this.arrowDownImage = (ImageView) findViewById(R.id.iv_arrow_down);
        this.arrowDownImage.setOnClickListener(new NewCategoryDetailBackListener(this));
        // CommonLayout wraps the ViewPager and is added to the list container, so the loading,
        // content and failure states appear in place of the pager. The retry listener is given
        // this activity.
        this.statusLayout = CommonLayout.wrap(this.viewPager, new NewCategoryDetailRetryListener(this));
        this.statusLayout.setBackgroundColor(getResources().getColor(R.color.color_F6F6F6));
        this.listContainer.addView(this.statusLayout);
        // Status 1 stays on until the fetch result or error sets status 2 or 3.
        this.statusLayout.setStatus(1);
        // Loading starts only after every view field is bound, because the success consumer uses
        // all of them.
        loadCategories();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context. Any
        // Throwable it raises is dropped so that onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Flush pending pre-draw listeners before the activity stops.
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity", "onResume", false);
    }

    @Override
    public void onDestroy() {
        // Disposing a fetch that is still running keeps its consumers from touching views after
        // the activity is destroyed.
        Disposable disposable = this.loadDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
