/*
 * Builds the cold-start interest step shown from the splash screen and handles the dialog's two
 * callbacks. When an age range is picked in the id region, it reads the "category_collect_type"
 * setting twice: once to choose one of three 12-entry category lists, and once to choose the
 * matching container (flex box, 2-column grid or 3-column grid). It then prefetches the list's
 * images, wires the dialog buttons and slides the age page out while the category page slides in.
 * When interests arrive with non-empty ug info in the id region, it runs the splash exit
 * animations, shows a rescaled background bitmap and dismisses the dialog. Every other case calls
 * activity.proceedToNext(). The two reads of the setting agree only if its value does not change
 * between them.
 */
package app.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.jalrimex.PelneFenCallback
import app.jalrimex.PelneFenDialog
import app.jalrimex.CategoryPageAnimListener
import app.jalrimex.ColdStartCategoryListener
import app.jalrimex.ColdStartConfirmAction
import app.jalrimex.ColdStartSkipAction
import app.jalrimex.InterestCategoryListener
import app.jalrimex.InterestCategoryListenerAlt
import app.jalrimex.InterestCategoryListenerThird
import app.talvetix.category.preference.CategoryPreferenceManager
import app.image.LocalConfig
import app.image.ScreenUtils
import app.region.RegionManager
import app.report2.ReportManager
import app.sdk.core.ImageLoadRequest
import cache.file.FileCacheHelper
import app.settings.ssconfig.SsConfigManager
import app.ui.category.prefer.CategoryItem2
import app.ui.category.prefer.CategoryPreferFlowAdapter
import app.util2.AppUtils
import app.widget.scheme.ServiceLocator

import analytics.event.Params

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.pages.library.bookshelf.decoration.GridSpacingItemDecoration
import com.fenrivel.novel.pages.splash.SplashActivity
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout
import com.fenrivel.novel.rpc.model.AgeRange
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapterV2
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapterV3

import ebooks.reader.mytopia.R

import java.util.Objects

/**
 * Implements the dialog callbacks for a splash activity. The constructor's dialog is used only to
 * dismiss it in onInterestsLoaded. onAgeRangeSelected instead works on whatever
 * activity.getPelneFenDialog() returns, so it can be a different instance or null.
 */
class CategoryPopupController(
    val activity: SplashActivity,
    val dialog: PelneFenDialog
) : PelneFenCallback {

    /**
     * Runs after an age range is chosen. The timestamp and ug refresh happen in every case. Only
     * the id region builds the category page; any other region moves straight on with
     * proceedToNext. The ageRange argument itself is never read here.
     */
    override fun onAgeRangeSelected(ageRange: AgeRange) {
        // One clock read, stored as the dialog timestamp before the region check, so it is
        // recorded even when the flow skips the category page.
        val cur = System.currentTimeMillis()
        LocalConfig.getInstance().pelneFenTimestamp = cur
        // The ug info is refreshed before AppUtils.refreshData receives the same ugInfo object
        // below, so the refresh comes first in the id region.
        ServiceLocator.get(IUg::class.java).ugInfo.refresh()
        if (RegionManager.instance.isIdRegion()) {
            // saveCategoryCollectType runs before the two reads of "category_collect_type" below,
            // so anything it writes there is already visible to them.
            SplashActivity.saveCategoryCollectType(activity)
            AppUtils.refreshData(ServiceLocator.get(IUg::class.java).ugInfo)

            // When the activity has no dialog, the whole branch is skipped. No page switch, no
            // show event and no proceedToNext follow, so the flow waits with only the timestamp
            // and ug refresh done.
            val pelneFenDialog = activity.getPelneFenDialog()
            if (pelneFenDialog != null) {
                // Throws NullPointerException if CategoryPreferenceManager has no instance, which
                // stops the page build before any view is touched. The returned value is not used.
                Objects.requireNonNull(CategoryPreferenceManager.getInstance())
                var mData = ArrayList<CategoryItem2>().apply {
                    // A missing key reads as 0. Only 2 and 3 have their own lists, so 0, 1 and any
                    // other value all get the else list. For example, value 1 gets the else PNGs
                    // here but the flex box layout further down.
                    when (LocalConfig.getInstance().getInt("category_collect_type", 0)) {
                        // Each of the three lists has the same 12 entries in the same order, with
                        // the same label strings, names and numeric arguments. Only the image URL
                        // and the color resource differ per style.
                        2 -> {
                            // v2
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_romance),
                                    "Romance",
                                    2,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_romance.png",
                                    R.color.color_category_prefer_pink,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_kickass),
                                    "Kickass Heroine",
                                    39,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_kickass.png",
                                    R.color.color_category_prefer_purple,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_billionaire),
                                    "Billionaire",
                                    16,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_billionaire.png",
                                    R.color.color_category_prefer_blue,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_teen),
                                    "Teen Fic",
                                    17,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_teenfic.png",
                                    R.color.color_category_prefer_orange,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_arranged),
                                    "Arranged Marriage",
                                    104,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_arranged.png",
                                    R.color.color_category_prefer_orange,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_male),
                                    "Male Lead",
                                    19,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_malelead.png",
                                    R.color.color_category_prefer_blue,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_mafia),
                                    "Mafia",
                                    40,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_mafia.png",
                                    R.color.color_category_prefer_yellow,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_horor),
                                    "Horror",
                                    6,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_horror.png",
                                    R.color.color_category_prefer_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_contract),
                                    "Contract Love",
                                    24,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_contract.png",
                                    R.color.color_category_prefer_pink,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_humor),
                                    "Humor",
                                    10,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_humor.png",
                                    R.color.color_category_prefer_yellow,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_affair),
                                    "Affair",
                                    71,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_affair.png",
                                    R.color.color_category_prefer_orange,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_modern),
                                    "Modern Love",
                                    79,
                                    "http://images.example/obj/novel-images-sg/img_454_type2_modern.png",
                                    R.color.color_category_prefer_purple,
                                )
                            )
                        }
                        // Style 3 uses WebP images and the v3 color resources. Its order matches
                        // style 2, so grid positions line up across the styles.
                        3 -> {
                            // v3
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_romance),
                                    "Romance",
                                    2,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_romance.webp",
                                    R.color.color_category_prefer_v3_pink,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_kickass),
                                    "Kickass Heroine",
                                    39,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_kickass.webp",
                                    R.color.color_category_prefer_v3_red,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_billionaire),
                                    "Billionaire",
                                    16,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_billionaire.webp",
                                    R.color.color_category_prefer_v3_green,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_teen),
                                    "Teen Fic",
                                    17,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_teenfic.webp",
                                    R.color.color_category_prefer_v3_yellow,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_arranged),
                                    "Arranged Marriage",
                                    104,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_arranged.webp",
                                    R.color.color_category_prefer_v3_orange,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_male),
                                    "Male Lead",
                                    19,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_malelead.webp",
                                    R.color.color_category_prefer_v3_blue,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_mafia),
                                    "Mafia",
                                    40,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_mafia.webp",
                                    R.color.color_category_prefer_v3_grey,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_horor),
                                    "Horror",
                                    6,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_horror.webp",
                                    R.color.color_category_prefer_v3_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_contract),
                                    "Contract Love",
                                    24,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_contract.webp",
                                    R.color.color_category_prefer_v3_orange,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_humor),
                                    "Humor",
                                    10,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_humor.webp",
                                    R.color.color_category_prefer_v3_yellow,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_affair),
                                    "Affair",
                                    71,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_affair.webp",
                                    R.color.color_category_prefer_v3_pink,
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_modern),
                                    "Modern Love",
                                    79,
                                    "http://images.example/obj/novel-images-sg/img_454_type3_modern.webp",
                                    R.color.color_category_prefer_v3_green,
                                )
                            )
                        }
                        else -> {
                            // The fallback list mixes images from the img_410 and img_425 sets but
                            // keeps the same 12 entries and order as the other styles.
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_romance),
                                    "Romance",
                                    2,
                                    "http://images.example/obj/novel-images-sg/img_410_romance.png",
                                    R.color.color_category_prefer_pink
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_kickass),
                                    "Kickass Heroine",
                                    39,
                                    "http://images.example/obj/novel-images-sg/img_410_kickass.png",
                                    R.color.color_category_prefer_purple
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_billionaire),
                                    "Billionaire",
                                    16,
                                    "http://images.example/obj/novel-images-sg/img_410_billonare.png",
                                    R.color.color_category_prefer_blue
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_teen),
                                    "Teen Fic",
                                    17,
                                    "http://images.example/obj/novel-images-sg/img_410_teenfic2.png",
                                    R.color.color_category_prefer_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_arranged),
                                    "Arranged Marriage",
                                    104,
                                    "http://images.example/obj/novel-images-sg/img_425_arranged.png",
                                    R.color.color_category_prefer_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_male),
                                    "Male Lead",
                                    19,
                                    "http://images.example/obj/novel-images-sg/img_410_malelead.png",
                                    R.color.color_category_prefer_blue
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_mafia),
                                    "Mafia",
                                    40,
                                    "http://images.example/obj/novel-images-sg/img_410_mafia.png",
                                    R.color.color_category_prefer_yellow
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_horor),
                                    "Horror",
                                    6,
                                    "http://images.example/obj/novel-images-sg/img_410_horror2.png",
                                    R.color.color_category_prefer_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_contract),
                                    "Contract Love",
                                    24,
                                    "http://images.example/obj/novel-images-sg/img_425_contract.png",
                                    R.color.color_category_prefer_pink
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_humor),
                                    "Humor",
                                    10,
                                    "http://images.example/obj/novel-images-sg/img_410_humor.png",
                                    R.color.color_category_prefer_yellow
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_affair),
                                    "Affair",
                                    71,
                                    "http://images.example/obj/novel-images-sg/img_425_affair.png",
                                    R.color.color_category_prefer_orange
                                )
                            )
                            add(
                                CategoryItem2(
                                    pelneFenDialog.getContext()
                                        .getString(R.string.Newcomer_interest_modern),
                                    "Modern Love",
                                    79,
                                    "http://images.example/obj/novel-images-sg/img_425_modern.png",
                                    R.color.color_category_prefer_purple
                                )
                            )
                        }
                    }
                }
                // Starts a prefetch for every background URL in list order, with no callback. The
                // views below are built right away and do not wait for these downloads.
                for (s in mData) {
                    FileCacheHelper.getInstance().prefetch(ImageLoadRequest.fromUrl(s.backgroundUrl), null)
                }
                // Repeats the non-null check before the second read of the style setting, with the
                // same effect: it throws if the manager is missing.
                Objects.requireNonNull(CategoryPreferenceManager.getInstance())
                // The same key is read again, so the container type follows the current value. 1
                // gives a flex box, 2 a 2-column grid, 3 a 3-column grid with a bottom mask, and
                // anything else the default 2-column grid.
                when (LocalConfig.getInstance().getInt("category_collect_type", 0)) {
                    1 -> {
                        // The flex box gets two 8 dp defaults, converted with the application
                        // context rather than the dialog's.
                        var flexBoxLayout =
                            FlexBoxLayout(pelneFenDialog.getContext()).apply {
                                setDefaults(
                                    AppUtils.dpToPx(BaseApplication.getAppContext(), 8f),
                                    AppUtils.dpToPx(BaseApplication.getAppContext(), 8f)
                                )
                            }
                        // addView must happen before the cast below. The container generates the
                        // child's layout params during addView, so they are non-null only after
                        // this call, and the cast holds only when the container is a FrameLayout.
                        // If categoryContainer is null, the params stay null and the cast throws.
                        pelneFenDialog.categoryContainer?.addView(flexBoxLayout)
                        // The flex style uses 20 dp on both sides, whereas the grid styles use 12
                        // dp (12 and 17 dp for style 3) at the start and 20 dp at the end.
                        flexBoxLayout.layoutParams = (flexBoxLayout.layoutParams as FrameLayout.LayoutParams).apply {
                            width = FrameLayout.LayoutParams.MATCH_PARENT
                            height = FrameLayout.LayoutParams.WRAP_CONTENT
                            marginStart = AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)
                            marginEnd = AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)
                        }
                        // The flow adapter reports item events to InterestCategoryListenerAlt,
                        // bound to the same dialog the button actions use.
                        flexBoxLayout.setAdapter(CategoryPreferFlowAdapter(mData).apply {
                            listener = InterestCategoryListenerAlt(pelneFenDialog)
                        })
                    }
                    2 -> {
                        var mRv2 =
                            RecyclerView(pelneFenDialog.getContext()).also {
                                pelneFenDialog.categoryContainer?.addView(it)
                                it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = FrameLayout.LayoutParams.MATCH_PARENT
                                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                                    marginStart = AppUtils.dpToPx(BaseApplication.getAppContext(), 12f)
                                    marginEnd = AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)
                                }
                                // Style 2 pairs CategoryPreferAdapterV2 with
                                // InterestCategoryListenerThird. Each style has its own adapter
                                // and listener pair, so changing one style does not affect the
                                // others.
                                it.adapter = CategoryPreferAdapterV2(mData).apply {
                                    listener = InterestCategoryListenerThird(pelneFenDialog)
                                }
                                // Two columns, so the 12 entries fill six rows. The height is
                                // wrap_content, so the grid grows to fit all rows.
                                it.layoutManager = GridLayoutManager(pelneFenDialog.getContext(), 2)
                                // Styles 2 and default share the dialog's own item decoration.
                                // Style 3 builds its own spacing decoration instead.
                                it.addItemDecoration(pelneFenDialog.createItemDecoration())
                            }
                    }
                    3 -> {
                        var mRv =
                            RecyclerView(pelneFenDialog.getContext()).also {
                                // Only style 3 hides the dialog's bottomMargin view, and it does
                                // so before the grid is added.
                                pelneFenDialog.bottomMargin?.visibility = View.GONE
                                pelneFenDialog.categoryContainer?.addView(it)
                                it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = FrameLayout.LayoutParams.MATCH_PARENT
                                    // Style 3 is the only grid with a fixed height, 372 dp. The 12
                                    // entries in three columns make four rows, and any rows that
                                    // do not fit scroll inside this height.
                                    height = AppUtils.dpToPx(BaseApplication.getAppContext(), 372f)
                                    marginStart = AppUtils.dpToPx(BaseApplication.getAppContext(), 17f)
                                    marginEnd = AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)
                                }
                                // This adapter takes its listener through itemListener rather than
                                // listener. ColdStartCategoryListener receives the dialog, as the
                                // other listeners do.
                                it.adapter = CategoryPreferAdapterV3(mData).apply {
                                    itemListener = ColdStartCategoryListener(pelneFenDialog)
                                }
                                it.layoutManager = GridLayoutManager(pelneFenDialog.getContext(), 3)

                                // The first argument, 3, equals the span count set above, and the
                                // screen width is passed in pixels. The remaining dp values are
                                // converted to pixels with the application context before being
                                // handed over.
                                it.addItemDecoration(
                                    GridSpacingItemDecoration(
                                        3,
                                        ScreenUtils.getScreenWidth(pelneFenDialog.getContext()),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 3f),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 3f),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 0f),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 4f),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 6f),
                                        AppUtils.dpToPx(BaseApplication.getAppContext(), 8f)
                                    )
                                )
                            }
                        // The mask is added after the grid, so the FrameLayout draws it on top of
                        // the grid's lowest 8 dp. Gravity.BOTTOM keeps it at the container's
                        // bottom edge.
                        val bottomMask = View(pelneFenDialog.getContext())
                        bottomMask.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_category_prefer_v3_bottom_gradient_mask)
                        pelneFenDialog.categoryContainer?.addView(bottomMask)
                        // The mask's params also come from addView. It sets no margins, so it
                        // spans the container's full width, unlike the indented grid.
                        bottomMask.layoutParams = (bottomMask.layoutParams as FrameLayout.LayoutParams).apply {
                            height = AppUtils.dpToPx(BaseApplication.getAppContext(), 8f)
                            width = FrameLayout.LayoutParams.MATCH_PARENT
                            gravity = Gravity.BOTTOM
                        }
                    }
                    else -> {
                        var mRv =
                            RecyclerView(pelneFenDialog.getContext()).also {
                                pelneFenDialog.categoryContainer?.addView(it)
                                it.layoutParams = (it.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = FrameLayout.LayoutParams.MATCH_PARENT
                                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                                    marginStart = AppUtils.dpToPx(BaseApplication.getAppContext(), 12f)
                                    marginEnd = AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)
                                }
                                it.adapter = CategoryPreferAdapter(mData).apply {
                                    listener = InterestCategoryListener(pelneFenDialog)
                                }
                                it.layoutManager = GridLayoutManager(pelneFenDialog.getContext(), 2)
                                it.addItemDecoration(pelneFenDialog.createItemDecoration())
                            }
                    }
                }
                // The confirm label starts with "(0/5)" appended to the localized string. This
                // method sets it only once and never updates the counter.
                pelneFenDialog.doneButton?.text =
                    (pelneFenDialog.getContext()
                        .getString(R.string.Newcomer_interest_button) + " (0/5)")
                // Both buttons use throttled listeners, so rapid repeated taps within the throttle
                // window do not run the confirm or skip action twice.
                pelneFenDialog.doneButton?.let {
                    AppUtils.setThrottledClickListener(it, ColdStartConfirmAction(pelneFenDialog))
                }
                pelneFenDialog.skipButton?.let{
                    AppUtils.setThrottledClickListener(it, ColdStartSkipAction(pelneFenDialog))
                }
                // On the category page the close button is hidden and skip is shown. Skip is the
                // visible way out apart from confirm.
                pelneFenDialog.closeButton?.visibility = View.GONE
                // Newlines in the localized title are replaced with spaces, so a title written on
                // two lines in the resources is shown as one run of text.
                pelneFenDialog.titleView?.text =
                    BaseApplication.getAppContext().getString(R.string.Newcomer_interest_title_new)
                        .replace("\n", " ")
                pelneFenDialog.skipButton?.visibility = View.VISIBLE
                pelneFenDialog.categoryPage?.visibility = View.VISIBLE
                // The full screen width in pixels is the slide distance. For example, on a 1080 px
                // wide screen the category page starts at translationX 1080 and the age page ends
                // at -1080.
                val screenWidth: Float = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()).toFloat()

                // Moves the category page off-screen to the right almost instantly (1 ms). It was
                // made visible just above, so this keeps it from showing at 0 before the slide.
                val resetAnimator = ObjectAnimator.ofFloat(pelneFenDialog.categoryPage, "translationX", 0f, screenWidth).apply {
                    duration = 1
                }

                // The age page leaves to the left over the dialog's own duration and interpolator.
                val agePageSlideAnimator = ObjectAnimator.ofFloat(pelneFenDialog.agePage, "translationX", 0f, -screenWidth).apply {
                    duration = pelneFenDialog.animationDuration
                    interpolator = pelneFenDialog.interpolator
                }

                // The category page travels from one screen width to 0 with the same duration and
                // interpolator as the age page, so the two pages stay edge to edge during the
                // slide.
                val categoryPageSlideAnimator = ObjectAnimator.ofFloat(pelneFenDialog.categoryPage, "translationX", screenWidth, 0f).apply {
                    duration = pelneFenDialog.animationDuration
                    interpolator = pelneFenDialog.interpolator
                }

                // with() makes both slides start together when the set is started. This method
                // builds the set but never starts it itself.
                val animatorSet = AnimatorSet().apply {
                    play(agePageSlideAnimator).with(categoryPageSlideAnimator)
                }

                resetAnimator.start()
                // The slide set is handed to CategoryPageAnimListener together with the dialog,
                // after the 1 ms reset has begun.
                resetAnimator.addListener(CategoryPageAnimListener(pelneFenDialog, animatorSet))
                // The show event is sent right away, with empty Params, before the slide has run.
                ReportManager.reportEvent("cold_start_category_popup_show", Params())
            }

        }else{
            // Outside the id region no categories are built and the flow goes straight on, though
            // the timestamp and ug refresh above have already happened.
            activity.proceedToNext()
        }
    }

    /**
     * The exit path is taken only in the id region with non-empty ug info. It animates the splash
     * views, swaps the background and dismisses the dialog, then returns early. Every other case
     * falls through to proceedToNext and the readiness report. The clickContent and interests
     * arguments are not read.
     */
    override fun onInterestsLoaded(clickContent: String, interests: MutableList<CategoryItem2?>) {
        if (RegionManager.instance.isIdRegion()) {
            if(!ServiceLocator.get(IUg::class.java).ugInfo.isEmpty) {
                // The preload is started before any exit animation, so it runs alongside them.
                activity.preloadTalvetix()
                // The content view moves from its stored current offset to the shown offset over
                // 300 ms using the activity's ease interpolator.
                val contentViewAnimator = ObjectAnimator.ofFloat(activity.contentView, "translationY", activity.currentOffsetY, activity.shownOffsetY).apply {
                    duration = 300
                    interpolator = activity.easeInterpolator
                }
                contentViewAnimator.start()
                contentViewAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        super.onAnimationEnd(animation)
                        // Once the move ends, the stored offset is updated to the shown offset, so
                        // a later animation starting from currentOffsetY begins where this one
                        // stopped. If the animation is cancelled, onAnimationEnd still fires and
                        // stores the same value.
                        activity.currentOffsetY = activity.shownOffsetY
                    }
                })
                // The welcome page fades out in 200 ms, faster than the 300 ms content move and
                // mask fade.
                val welcomePageAnimator = ObjectAnimator.ofFloat(activity.welcomePage, "alpha", 1f, 0f).apply {
                    duration = 200
                }
                welcomePageAnimator.start()
                welcomePageAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        super.onAnimationEnd(animation)
                        // After the fade, the welcome page is set to GONE, so it no longer takes
                        // part in layout or touch handling.
                        activity.welcomePage?.visibility = View.GONE
                    }
                })

                // The loading page is made visible before its fade starts. An alpha animation on a
                // hidden view would not be seen.
                activity.loadingPage?.visibility = View.VISIBLE
                // The loading page fades in over 100 ms, so it is fully shown before the welcome
                // page has finished fading out.
                val loadingPageAnimator = ObjectAnimator.ofFloat(activity.loadingPage, "alpha", 0f, 1f).apply {
                    duration = 100
                }

                loadingPageAnimator.start()
                loadingPageAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {})

                // The black mask fades in over 300 ms, matching the content view move, so both
                // finish together.
                val blackMaskAnimator = ObjectAnimator.ofFloat(activity.blackMask, "alpha", 0f, 1f).apply {
                    duration = 300
                }

                blackMaskAnimator.start()
                blackMaskAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        super.onAnimationEnd(animation)
                    }
                })

                // The target size is a fixed 479 × 673 dp, converted to pixels for the activity's
                // density. At density 3 this gives 1437 × 2019 px.
                val targetWidth = AppUtils.dpToPx(activity, 479f)
                val targetHeight = AppUtils.dpToPx(activity, 673f)

                // The resource is decoded at full size here. The !! below throws if decoding
                // returns null.
                val sourceBitmap = BitmapFactory.decodeResource(
                    BaseApplication.getAppContext().getResources(),
                    R.mipmap.bg_splash_new2
                )
                val sourceWidth = sourceBitmap!!.width
                val sourceHeight = sourceBitmap.height

                // Each axis is scaled on its own, so the image is stretched when its aspect ratio
                // differs from 479:673. For example, a 1080 × 1520 source at density 3 gets
                // scaleWidth 1437/1080 ≈ 1.3306 and scaleHeight 2019/1520 ≈ 1.3283.
                val scaleWidth = targetWidth.toFloat() / sourceWidth
                val scaleHeight = targetHeight.toFloat() / sourceHeight

                val matrix = Matrix()
                // Only a scale is applied, with no translation, so the whole source maps from the
                // origin.
                matrix.postScale(scaleWidth, scaleHeight)


                // The full source rectangle is drawn through the matrix with filtering on, which
                // smooths the resize. The result is about the target pixel size, give or take
                // rounding.
                val resizedBitmap = Bitmap.createBitmap(
                    sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true
                )

                val newWidth = resizedBitmap!!.width
                val newHeight = resizedBitmap.height

                // getBgImage2() is called twice. If it returns null, neither the bitmap nor the
                // visibility change is applied, but the dialog is still dismissed below.
                activity.getBgImage2()?.setImageBitmap(resizedBitmap)
                activity.getBgImage2()?.visibility = View.VISIBLE

                // Dismissing the dialog and returning here means the exit path never calls
                // proceedToNext or sends the readiness event below.
                dialog.dismiss()
                return
            }
        }
        // Reached outside the id region, or when the ug info is empty. In those cases the dialog
        // is not dismissed here and no exit animation runs.
        activity.proceedToNext()
        // This records SsConfigManager's readiness at the moment the flow moves on, tagged with
        // the load_talvetix scene.
        val ready = SsConfigManager.isEnabled()
        // Each report is a fresh Params with a fixed scene string and the boolean status just
        // read.
        ReportManager.reportEvent("cold_boot_libra_ready", Params().apply {
            put("scene", "load_talvetix")
            put("status", ready)
        })
    }
}
