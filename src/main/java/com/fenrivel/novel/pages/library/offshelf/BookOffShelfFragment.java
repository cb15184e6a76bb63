/*
 * Shows the page for a book that is no longer available, with an empty-state group, an animated
 * illustration, back and report buttons, and recommendations. parseArguments fills the book id,
 * name, genre type and position; initData then places the empty-state group by genre, loads the
 * configured error text and the animation, and for genre type 1 fetches recommendations while a
 * spinner turns. Any other genre posts a load failure straight away. Results and errors reach
 * RecommendDataConsumer and RecommendErrorConsumer, which receive this fragment, and each initData
 * call ends by reporting an enter_ban_book_page event.
 */
package com.fenrivel.novel.pages.library.offshelf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import analytics.event.Params;
import app.transition.PageTransition;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ScreenUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.TypeOnlyConfig;
import app.library.offshelf.OffShelfLoadFailureTask;
import app.library.offshelf.RecommendCellMapper;
import app.library.offshelf.RecommendDataConsumer;
import app.library.offshelf.RecommendErrorConsumer;
import app.navigation.AppNavigator;
import app.startup.BusinessInitHelper;
import app.webview.bridge.WebUrlConfigHolder;
import app.kit.common.ext.util.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.OffshelfSettingsConf;
import com.fenrivel.novel.widget.GeckoLottieView;

import e.books.reading.apps.databinding.FragmentBookOffshelfBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class BookOffShelfFragment extends MBaseFragment<FragmentBookOffshelfBinding> {
    public static final int DEFAULT_INDEX = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String bookId = "";
    public String bookName = "";
    /**
     * Stays 1 when the arguments lack genre_type; 1 is the only value that starts the
     * recommendation request, and 4 changes the no-content button's target tab.
     */
    public int genreType = 1;
    public String position = "";

    /**
     * Bit 1 of defaultMask forces flag to false, so the call in initData with mask 1 posts false.
     * The failure task is posted to the main looper, so it runs after the current main-thread work
     * whichever thread calls this.
     */
    public static void postLoadFailure(BookOffShelfFragment bookOffShelfFragment, boolean flag, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            flag = false;
        }
        new Handler(Looper.getMainLooper()).post(new OffShelfLoadFailureTask(flag, bookOffShelfFragment));
    }

    @Override
    public void onViewBound() {
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding = this.binding;
        if (fragmentBookOffshelfBinding != null) {
            ImageView imageView = fragmentBookOffshelfBinding.back;
            if (imageView != null) {
                // The back arrow forwards to the activity's back handling through a throttled
                // click listener.
                AppUtils.setThrottledClickListener(imageView, () -> {
                    ComponentActivity activity = BookOffShelfFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding2 = this.binding;
        if (fragmentBookOffshelfBinding2 != null) {
            TextView textView = fragmentBookOffshelfBinding2.report;
            if (textView != null) {
                AppUtils.setThrottledClickListener(textView, () -> {
                    BookOffShelfFragment bookOffShelfFragment = BookOffShelfFragment.this;
                    PageRecorder pageRecorder = new PageRecorder();
                    // The report page opens with a recorder carrying source, action, book name and
                    // id, with a null name or id sent as an empty string; the last two arguments
                    // take their defaults.
                    pageRecorder.params.put("source", "book_offshelf_page");
                    pageRecorder.params.put("action", "report_btn");
                    String name = bookOffShelfFragment.bookName;
                    pageRecorder.params.put("bookname", name == null ? "" : name);
                    String id = bookOffShelfFragment.bookId;
                    pageRecorder.params.put("book_id", id != null ? id : "");
                    Context context = bookOffShelfFragment.getContext();
                    AppNavigator.openPage$default(AppNavigator.INSTANCE, context, WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getReportUrl(), pageRecorder, null, false, 24);
                    return Unit.INSTANCE;
                });
            }
        }
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding3 = this.binding;
        if (fragmentBookOffshelfBinding3 != null) {
            TextView noContentButton = fragmentBookOffshelfBinding3.tvNoContentButton;
            if (noContentButton != null) {
                AppUtils.setThrottledClickListener(noContentButton, () -> {
                    BookOffShelfFragment bookOffShelfFragment = BookOffShelfFragment.this;
                    // Genre type 4 passes "2" as the tab and other genres pass none; the activity
                    // is finished after navigating, so this page leaves the back stack.
                    String tab = bookOffShelfFragment.genreType == 4 ? "2" : null;
                    AppNavigator.openPageWithTransition$default(AppNavigator.INSTANCE, bookOffShelfFragment.getContext(), null, tab, PageTransition.RIGHT_OUT_LEFT_IN, 2);
                    Activity activity = bookOffShelfFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing strings become empty, and a missing genre_type keeps the default of 1.
            this.bookId = arguments.getString("book_id", "");
            this.bookName = arguments.getString("book_name", "");
            this.genreType = arguments.getInt("genre_type", this.genreType);
            this.position = arguments.getString("position", "");
        }
    }

    @Override
    public void initData() {
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding3;
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding5;
        LinearLayout linearLayout;
        ConstraintLayout contentLayout;
        String errorMsg;
        OffshelfSettingsConf offshelfSettingsConf;
        TextView textView;
        GeckoLottieView geckoLottieView;
        ViewGroup.LayoutParams layoutParams;
        LinearLayout linearLayout2;
        int recommendType = 1;
        // Genre type 1 gets a top margin; every other genre anchors the empty-state group to the
        // bottom of the content layout instead.
        boolean isNovel = this.genreType == 1;
        if (!isNovel) {
            FragmentBookOffshelfBinding fragmentBookOffshelfBinding6 = this.binding;
            if (fragmentBookOffshelfBinding6 != null && (contentLayout = fragmentBookOffshelfBinding6.contentLayout) != null && (fragmentBookOffshelfBinding5 = fragmentBookOffshelfBinding6) != null && (linearLayout2 = fragmentBookOffshelfBinding5.noContentGroup) != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(contentLayout);
                // Side 4 is ConstraintSet.BOTTOM and 0 is PARENT_ID, so the group's bottom is tied
                // to the parent's bottom.
                constraintSet.connect(linearLayout2.getId(), 4, 0, 4);
                constraintSet.applyTo(contentLayout);
            }
        } else {
            FragmentBookOffshelfBinding fragmentBookOffshelfBinding7 = this.binding;
            LinearLayout linearLayout3 = fragmentBookOffshelfBinding7 != null ? fragmentBookOffshelfBinding7.noContentGroup : null;
            if (linearLayout3 != null) {
                if (fragmentBookOffshelfBinding7 == null || (linearLayout = fragmentBookOffshelfBinding7.noContentGroup) == null) {
                    layoutParams = null;
                } else {
                    layoutParams = linearLayout.getLayoutParams();
                }
                ViewGroup.LayoutParams newParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The margin is 20% of screen height minus the status bar, cast before
                    // subtracting: a 2000 px screen and an 80 px status bar give 400 - 80 = 320
                    // px.
                    marginLayoutParams.topMargin = (int) (ScreenUtils.getScreenHeight(getSafeContext()) * 0.2f) - ScreenUtils.getStatusBarHeight(getSafeContext());
                    newParams = marginLayoutParams;
                } else {
                    FragmentBookOffshelfBinding fragmentBookOffshelfBinding8 = this.binding;
                    LinearLayout linearLayout4 = fragmentBookOffshelfBinding8 != null ? fragmentBookOffshelfBinding8.noContentGroup : null;
                    // Without margin params, the group's existing params are set back unchanged.
                    newParams = linearLayout4 != null ? linearLayout4.getLayoutParams() : null;
                }
                linearLayout3.setLayoutParams(newParams);
            }
        }
        ConfigData configData = BusinessInitHelper.latestConfig;
        // The configured error message replaces the layout's text only when every link of the
        // config chain is present.
        if (configData != null && (offshelfSettingsConf = configData.offshelfSettingsConfig) != null && (errorMsg = offshelfSettingsConf.errorMsgStr) != null && (fragmentBookOffshelfBinding3 = this.binding) != null && (textView = fragmentBookOffshelfBinding3.tvNoContent) != null) {
            textView.setText(errorMsg);
        }
        FragmentBookOffshelfBinding fragmentBookOffshelfBinding9 = this.binding;
        if (fragmentBookOffshelfBinding9 != null && (geckoLottieView = fragmentBookOffshelfBinding9.lottieNoContent) != null) {
            // The animation loads from the common_offshelf asset and image folder and starts
            // playing at once.
            geckoLottieView.setImageAssetsFolder("lottie_img/common_offshelf");
            geckoLottieView.setAnimation("common_offshelf.json");
            geckoLottieView.setRepeatCount(-1);
            geckoLottieView.playAnimation();
        }
        if (this.genreType == 1) {
            isNovel = true;
        }
        if (isNovel) {
            Object value = SsConfigManager.getValue("book_off_shelf_page_recommend_v415", new TypeOnlyConfig(0, 1));
            // Config type 1 asks for similar-book recommendations; any other type asks for rank
            // recommendations.
            if (((TypeOnlyConfig) value).getType() != 1) {
                recommendType = 2;
            }
            GetCommonPlanRequest getCommonPlanRequest = new GetCommonPlanRequest();
            getCommonPlanRequest.planSource = recommendType != 1 ? recommendType != 2 ? "" : "offshelf_page_rank_recommend" : "offshelf_page_similar_recommend";
            getCommonPlanRequest.bookId = this.bookId;
            int genre = this.genreType;
            // Genre types 2, 3 and 4 map to comic, audio and short play; anything else is sent as
            // novel.
            getCommonPlanRequest.genre = genre != 2 ? genre != 3 ? genre != 4 ? I18nNovelGenre.NOVEL : I18nNovelGenre.CP_SHORT_PLAY : I18nNovelGenre.AUDIO : I18nNovelGenre.COMIC;
            FragmentBookOffshelfBinding fragmentBookOffshelfBinding10 = this.binding;
            if (fragmentBookOffshelfBinding10 != null) {
                ImageView imageView = fragmentBookOffshelfBinding10.loading;
                if (imageView != null) {
                    // The spinner is 40dp and rotates about its centre. The pivot uses integer
                    // division, so a size of 121 px gives a pivot of 60.
                    // The 0 pivot types mean absolute pixels.
                    int size = AppUtils.dpToPx(BaseApplication.getAppContext(), 40.0f);
                    imageView.setVisibility(View.VISIBLE);
                    float pivot = size / 2;
                    // Each turn is 360 degrees over one second, linear and repeated forever.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 0, pivot, 0, pivot);
                    rotateAnimation.setDuration(1000L);
                    rotateAnimation.setRepeatCount(-1);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    imageView.startAnimation(rotateAnimation);
                }
            }
            // The request and its mapping to cells run on the io scheduler, results are delivered
            // on the main thread, and a response slower than 6 seconds reaches the error consumer
            // as a timeout error.
            AppUtils.getCommonPlan(getCommonPlanRequest).map(RecommendCellMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(6000L, TimeUnit.MILLISECONDS).subscribe(new RecommendDataConsumer(this), new RecommendErrorConsumer(this));
        } else {
            // Other genres skip the request and post a failure with flag false.
            postLoadFailure(this, false, 1);
        }
        String position = this.position;
        String fromBookId = this.bookId;
        Params params = new Params();
        params.put("position", position);
        params.put("from_book_id", fromBookId);
        // The event is reported for every genre, after the request is started or the failure is
        // posted.
        ReportManager.onEvent("enter_ban_book_page", params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied along with the view.
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_offshelf;
    }
}
