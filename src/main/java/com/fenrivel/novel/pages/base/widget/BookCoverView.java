/*
 * Shows a book cover image loaded through Fresco, with optional views on top of it: a rank or stat
 * label, a comic label, a top label and a reading progress bar. Each of these views sits behind a
 * lazy that finds it or inflates it from a ViewStub on first use and then sets a has-flag, so most
 * hide paths touch only views that already exist. bindBook calls bindCoverImage, which loads the
 * image, decides whether reading progress shows and subscribes for it; bindBook then draws the
 * rank label only when progress is not shown. Rounding, border and overlay changes all go through
 * the cover image's drawee hierarchy.
 */
package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;
import app.image.LogUtils2;
import app.image.ReportParams;
import app.image.cover.BookCoverRequest;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.bookcover.ui.ControllerIdProvider;
import app.bookcover.ui.NoopErrorConsumer;
import app.bookcover.ui.ProgressConsumer;
import app.bookcover.ui.TitleLayoutTask;
import app.progress2.ReadProgressRepository;
import b.t.b.image.FrescoImageLoader;
import b.t.b.image.ImageSize;
import app.settings.ssconfig.AppUtilsKt;
import app.consent.ui.ViewInflater;
import app.util.LazyUtils;
import app.common.StringChecks;

import com.facebook.imagepipeline.request.Postprocessor;

import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.R;

import java.util.Arrays;
import java.util.NoSuchElementException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public class BookCoverView extends FrameLayout implements ControllerIdProvider {
    /**
     * Each lazy below wraps one of the inner Function0 classes, so its view is looked up or
     * inflated on the first getValue and cached after that; the label lazies also set their
     * has-flag at that moment.
     */
    public final Lazy coverImageViewLazy;
    public final Lazy coverLabelV2Lazy;
    public final Lazy comicLabelLazy;
    public final Lazy newTopLabelLazy;
    public final Lazy continueReadLabelLazy;
    public final Lazy comicLabelTextLazy;
    public final Lazy progressContainerLazy;
    public final Lazy readProgressLazy;
    /**
     * Created on the first setCoverOverlay and reused afterwards; clearCover detaches it from the
     * hierarchy but keeps this reference.
     */
    public Drawable overlayDrawable;
    /**
     * The has-flags below turn true once the matching lazy has been evaluated, so the view may
     * exist; hide paths check them to avoid inflating a stub just to set it GONE.
     */
    public boolean hasLabelV2;
    public boolean hasComicLabel;
    public boolean hasProgressContainer;
    /**
     * Unlike the other flags, this one is rewritten on every bindCoverImage and is true only when
     * that bind was allowed to show reading progress.
     */
    public boolean hasReadProgress;
    public boolean hasNewTopLabel;
    /**
     * Subscription for the current book's reading progress; it is disposed on every rebind so a
     * result for an earlier book cannot reach a recycled view.
     */
    private Disposable progressDisposable;

    public BookCoverView(@NonNull Context context) {
        this(context, null);
    }

    public BookCoverView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the lazies before inflating the layout because setBorder, setCornersRadius and
     * bindCoverTag below all resolve the cover image through them.
     */
    public BookCoverView(@NonNull Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        coverImageViewLazy = LazyUtils.lazy(new OriginCoverLazy());
        coverLabelV2Lazy = LazyUtils.lazy(new CoverLabelV2Lazy());
        comicLabelLazy = LazyUtils.lazy(new ComicLabelLazy());
        newTopLabelLazy = LazyUtils.lazy(new NewTopLabelLazy());
        continueReadLabelLazy = LazyUtils.lazy(new ContinueReadLabelLazy());
        comicLabelTextLazy = LazyUtils.lazy(new ComicLabelTextLazy());
        progressContainerLazy = LazyUtils.lazy(new ProgressContainerLazy());
        readProgressLazy = LazyUtils.lazy(new ReadProgressLazy());
        ViewInflater.inflateView(c, getLayoutId(), this, true);

        // Styleable indices used here: 0 and 1 are layout width and height, 2 is the view tag, 3
        // is the corner radius, 4 is the border colour and 5 is the border width.
        final TypedArray array =
                c.obtainStyledAttributes(attrs, e.books.reading.apps.R.styleable.BookCoverView, defStyle, 0);
        // getLayoutDimension gives -1 for match_parent and -2 for wrap_content, so only explicit
        // sizes later yield a positive width and height.
        final int frescoControllerViewWidth =
                array.getLayoutDimension(0, -1);
        final int frescoControllerViewHeight =
                array.getLayoutDimension(1, -1);
        // Fallback tag, the simple class name, an at sign and the hex hash code, for example
        // BookCoverView@1a2b3c.
        String defaultViewTag = this.getClass().getSimpleName() + "@" +
                Integer.toHexString(this.hashCode());
        String bindViewTag =
                array.getString(2);
        if (TextUtils.isEmpty(bindViewTag)) {
            LogUtils2.warnLogAlt("BookCoverView", "suggest defined attribute " +
                    "frescoImageViewTag");
        } else {
            defaultViewTag = bindViewTag;
        }
        int borderColor = array.getColor(4, 0);
        int borderWidth = array.getDimensionPixelSize(5, 0);
        // The border is applied before the corner radius; both only take effect if the hierarchy
        // already has RoundingParams.
        if (borderWidth > 0) {
            this.setBorder(borderWidth, borderColor);
        }
        if (array.hasValue(3)) {
            int cornerRadius =
                    array.getDimensionPixelSize(3,
                            0);
            if (cornerRadius > 0) {
                this.setCornersRadius(cornerRadius);
            }
        }
        // Only views inflated from XML get a tag at construction; views built in code must call
        // bindCoverTag or setImageViewTag themselves.
        if (null != attrs) {
            bindCoverTag(defaultViewTag, frescoControllerViewWidth,
                    frescoControllerViewHeight);
        }
        array.recycle();

    }

    // Bits of mask select which arguments take their default values.
    public static void bindBook$default(BookCoverView view, ItemDataModel book, ExtrasData extrasData,
                                        boolean enableBookRank, Postprocessor decodeOptions, int mask, Object obj) {
        // Mask bit 4 defaults enableBookRank to false, for example mask 4 gives bindBook(book,
        // extras, false, null).
        view.bindBook(book, extrasData, (mask & 4) != 0 ? false : enableBookRank, null);
    }

    public static void bindCoverImage$default(BookCoverView view, String url, Postprocessor decodeOptions,
                                              ExtrasData extrasData, int mask, Object obj) {
        // Mask bit 2 drops the postprocessor and mask bit 4 substitutes default extras with scene
        // "others", so mask 6 loads the url with neither.
        view.bindCoverImage(url, (mask & 2) != 0 ? null : decodeOptions,
                (mask & 4) != 0 ? new ExtrasData(null, null, 3) : extrasData);
    }

    public static /* synthetic */ void setCoverOverlayOrDefault(BookCoverView view, float overlayRatio, int overlayColor, int baseAlpha, int mask, Object obj) {
        // Mask bit 2 defaults the colour to black and bit 4 defaults the base alpha to 255; with
        // mask 6 and ratio 0.5 the overlay alpha becomes 127.
        if ((mask & 2) != 0) {
            overlayColor = Color.BLACK;
        }
        if ((mask & 4) != 0) {
            baseAlpha = 255;
        }
        view.setCoverOverlay(overlayRatio, overlayColor, baseAlpha);
    }

    public static void updateComicLabel$default(BookCoverView view, boolean show, boolean emptyHide,
                                                String label, int mask, Object obj) {
        // Mask bit 2 forces emptyHide to false, so an empty label falls back to default text
        // instead of hiding.
        view.updateComicLabel(show, (mask & 2) != 0 ? false : emptyHide, label);
    }

    /** bindBook, as the search holders call it. */
    public final void bind(ItemDataModel book, ExtrasData extrasData, boolean enableBookRank, Postprocessor decodeOptions) {
        bindBook(book, extrasData, enableBookRank, decodeOptions);
    }

    /** bindBook with no decode options. */
    /** bindBook under the name the comic recommend list calls it by. */
    public final void bindItem(ItemDataModel book, ExtrasData extrasData, boolean enableBookRank) {
        bindBook(book, extrasData, enableBookRank);
    }

    public final void bindBook(ItemDataModel book, ExtrasData extrasData, boolean enableBookRank) {
        bindBook(book, extrasData, enableBookRank, null);
    }

    /**
     * Records the bind in the extras and loads the cover, then handles the rank label, which is
     * only touched when the just-finished bindCoverImage did not turn on progress.
     */
    public final void bindBook(ItemDataModel book, ExtrasData extrasData, boolean enableBookRank,
                               Postprocessor decodeOptions) {
        boolean isDark = extrasData.isDark;
        extrasData.book = book;
        // Each bind increments the book's version and reports it as bind_count; for example
        // version 4 becomes 5 and is sent as 5.
        int newVersion = book.version + 1;
        book.version = newVersion;
        extrasData.bindCount = newVersion;
        extrasData.genreId = book.genre;
        bindCoverImage(book.thumbUrl, decodeOptions, extrasData);
        if (!this.hasReadProgress) {
            // The progress container is fetched only if it was created before, so it is hidden
            // without inflating a stub.
            ViewGroup evalReadProgressContainer = this.hasProgressContainer ?
                    getMReadProgressContainer() : null;
            if (evalReadProgressContainer != null) {
                evalReadProgressContainer.setVisibility(View.GONE);
            }
            String coverStatValue = book.coverStatValue;
            boolean coverIsHot = book.coverIsHot;
            boolean hasScore = book.hasScore;
            // The label view is created only when a rank is to be shown, meaning enableBookRank
            // plus a stat value or a score, or when it already exists and may need hiding.
            TextView evalMCoverLabelV2Tv =
                    enableBookRank && (!TextUtils.isEmpty(coverStatValue) || hasScore) ||
                            this.hasLabelV2 ? getMCoverLabelV2Tv() : null;
            if (evalMCoverLabelV2Tv != null) {
                if (!enableBookRank) {
                    evalMCoverLabelV2Tv.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(coverStatValue) && !hasScore) {
                    evalMCoverLabelV2Tv.setVisibility(View.GONE);
                } else {
                    ObjectRef labelText = new ObjectRef<>();
                    labelText.element = coverStatValue;
                    if (coverIsHot) {
                        setRankIcon(book, isDark, evalMCoverLabelV2Tv);
                    } else {
                        setRankIcon(book, isDark, evalMCoverLabelV2Tv);
                        // For non-hot books the text is cut at its last space, so "1.2K reads"
                        // becomes "1.2K"; a space at index 0 or no space leaves the text whole.
                        String statText = coverStatValue == null ? "" : coverStatValue;
                        int lastIndexOfText = StringsKt.lastIndexOf(statText, " ", StringsKt.getLastIndex(statText), false);
                        if (lastIndexOfText > 0) {
                            String substring = statText.substring(0, lastIndexOfText);
                            labelText.element = substring;
                        }
                    }
                    if (isDark) {
                        Drawable background = ContextCompat.getDrawable(getContext(),
                                R.drawable.bg_book_cover_label_dark);
                        evalMCoverLabelV2Tv.setBackground(background);
                        evalMCoverLabelV2Tv.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_707070));
                    } else {
                        Drawable background = ContextCompat.getDrawable(getContext(),
                                R.drawable.bg_book_cover_label_new);
                        evalMCoverLabelV2Tv.setBackground(background);
                        evalMCoverLabelV2Tv.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_white));
                    }
                    evalMCoverLabelV2Tv.setSingleLine(false);
                    // The task is posted before setText, so it runs after this bind and reads the
                    // final label text through the shared ObjectRef.
                    post(new TitleLayoutTask(evalMCoverLabelV2Tv, this, labelText));
                    evalMCoverLabelV2Tv.setText((CharSequence) labelText.element);
                    // A scored book with no stat text shows "--" in grey rather than an empty
                    // label.
                    if (TextUtils.isEmpty((CharSequence) labelText.element) && hasScore) {
                        evalMCoverLabelV2Tv.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.color_888888));
                        evalMCoverLabelV2Tv.setText("--");
                    }
                    evalMCoverLabelV2Tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Picks the icon in priority order: hot, then score (grey when the stat text is empty), then
     * short-video play, then plain views; only hot and views have dark variants.
     */
    public final void setRankIcon(ItemDataModel book, boolean dark, TextView label) {
        Context context = getContext();
        String coverStatValue = book.coverStatValue;
        int iconRes = book.coverIsHot ? (dark ? R.drawable.icon_rank_book_hot_dark_v2 : R.drawable.icon_rank_book_hot_v2) : book.hasScore ? (coverStatValue == null || coverStatValue.length() == 0) ? R.drawable.icon_rank_book_score_grey_v2 : R.drawable.icon_rank_book_score_v2 : book.coverIsVideoPlay ? R.drawable.icon_rank_short_video_view : (dark ? R.drawable.icon_rank_book_view_dark_v2 : R.drawable.icon_rank_book_view_v2);
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable != null) {
            // The icon is sized to a 12dp square with 1dp padding and placed at the end of the
            // text; setCompoundDrawables needs bounds set, unlike the intrinsic-size variant.
            drawable.setBounds(0, 0, AppUtils.dpToPx(getContext(), (float) 12.0d), AppUtils.dpToPx(getContext(), (float) 12.0d));
        }
        label.setCompoundDrawablePadding(AppUtils.dpToPx(getContext(), (float) 1.0d));
        label.setCompoundDrawables(null, null, drawable, null);
    }

    /** bindCoverImage with no decode options, as the shelf holders call it. */
    public final void bindCover(String coverUrl, ExtrasData extrasData) {
        bindCoverImage(coverUrl, null, extrasData);
    }

    /** bindCover, as the history list calls it (Fresco decodes every format it serves). */
    public final void bindCoverWithAvifSupport(String coverUrl, ExtrasData extrasData) {
        bindCover(coverUrl, extrasData);
    }

    /** bindCoverImage$default under the name the history holder calls it by. */
    public static void loadCover(BookCoverView view, String url, Postprocessor decodeOptions,
                                 ExtrasData extrasData, int mask, Object obj) {
        bindCoverImage$default(view, url, decodeOptions, extrasData, mask, obj);
    }

    /** bindCoverImage$default under the name the profile holders call it by. */
    public static void bindCover(BookCoverView view, String url, Postprocessor decodeOptions,
                                 ExtrasData extrasData, int mask, Object obj) {
        bindCoverImage$default(view, url, decodeOptions, extrasData, mask, obj);
    }

    /** bindCoverImage$default under the name the post, continue-read and UG book list holders call it by. */
    public static void bindCover$default(BookCoverView view, String url, Postprocessor decodeOptions,
                                         ExtrasData extrasData, int mask, Object obj) {
        bindCoverImage$default(view, url, decodeOptions, extrasData, mask, obj);
    }

    /** bindCover with default extras, as the comment detail holder calls it. */
    public final void loadCover(String coverUrl) {
        bindCover(coverUrl, new ExtrasData());
    }

    /** Loads the cover at coverUrl with default extras; the callback sees the decoded bitmap. */
    public final void setCover(String coverUrl, Postprocessor callback) {
        bindCoverImage(coverUrl, callback, new ExtrasData());
    }

    /**
     * Loads coverUrl into the drawee with a report carrying bind_count and genre, and at the same
     * time starts or cancels the reading-progress subscription for extrasData.book.
     */
    public final void bindCoverImage(String coverUrl, Postprocessor decodeOptions,
                                     ExtrasData extrasData) {
        boolean showProgress = true;
        boolean loadProgress = false;
        ItemDataModel book = extrasData.book;
        // The book's own thumbnail wins over the given url
        if (book != null) {
            String thumbUrl = book.thumbUrl;
            if (thumbUrl != null) {
                // When the extras carry a book with a thumbnail, that thumbnail replaces the
                // coverUrl argument.
                coverUrl = thumbUrl;
            }
        }
        ReportParams reportParams =
                new BookCoverRequest(extrasData.useScene, extrasData.pageName,
                        0L, null, 12);
        reportParams.getParams().put("bind_count", extrasData.bindCount);
        reportParams.getParams().put("genre", extrasData.genreId);
        // Progress is shown only if the extras are enabled and carry a book; ExtrasData starts
        // with enabled false, so callers must set it.
        if (!extrasData.enabled || book == null) {
            showProgress = false;
        }
        this.hasReadProgress = showProgress;
        ItemDataModel book2 = extrasData.book;
        String bookId = book2 != null ? book2.bookId : null;
        ItemDataModel book3 = extrasData.book;
        BookKind bookType = book3 != null ? book3.bookType : null;
        if (bookType == null) {
            bookType = BookKind.READ;
        }
        // A progress query also needs a non-empty book id; with a book but no id, hasReadProgress
        // stays true yet nothing is loaded.
        if (showProgress && !(bookId == null || bookId.length() == 0)) {
            loadProgress = true;
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (loadProgress) {
            ViewGroup mReadProgressContainer = getMReadProgressContainer();
            if (mReadProgressContainer != null) {
                ProgressBar mReadProgress = getMReadProgress();
                if (mReadProgress != null) {
                    // The progress lookup runs on the io scheduler and its result reaches the bar
                    // and container on the main thread.
                    progressDisposable = ReadProgressRepository.getInstance().getBookReadProgressRx(bookId, bookType).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressConsumer<>(mReadProgress,
                                    mReadProgressContainer),
                                    NoopErrorConsumer.INSTANCE);
                }
            }
        }
        FrescoImageLoader.load(getMCoverImageView(), coverUrl, decodeOptions, true, reportParams);
    }

    /**
     * Returns the comic label when forced, which may inflate it, or when it was created earlier;
     * otherwise null, so callers hiding it never inflate it.
     */
    public final View getComicLabelIfShown(boolean forceShow) {
        if (forceShow || this.hasComicLabel) {
            return getMComicLabelView();
        }
        return null;
    }

    /**
     * For example show true, emptyHide false and label null does not hide the label but falls back
     * to default text.
     */
    public final void updateComicLabel(boolean show, boolean emptyHide, String label) {
        boolean shouldHide = (emptyHide && (label == null || label.length() == 0)) || !show;
        View evalAlt = getComicLabelIfShown(!shouldHide);
        if (evalAlt != null) {
            if (shouldHide) {
                evalAlt.setVisibility(View.GONE);
                return;
            }
            if (!(label == null || label.length() == 0)) {
                TextView mComicLabelText = getMComicLabelTextView();
                if (mComicLabelText != null) {
                    mComicLabelText.setText(label);
                }
            } else {
                // Fallback order: AppUtilsKt.cacheKey, then the common_comics string; if both are
                // empty the label is hidden.
                CharSequence text = AppUtilsKt.cacheKey;
                if (text.length() == 0) {
                    text = getContext().getString(R.string.common_comics);
                }
                if (text.length() != 0) {
                    TextView mComicLabelText2 = getMComicLabelTextView();
                    if (mComicLabelText2 != null) {
                        mComicLabelText2.setText(text);
                    }
                } else {
                    evalAlt.setVisibility(View.GONE);
                    return;
                }
            }
            evalAlt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always creates the comic label; an empty label hides it, and otherwise it is shown and an
     * existing top label is hidden, so the two are never shown together.
     */
    public final void showComicLabelText(String label) {
        View evalAlt = getComicLabelIfShown(true);
        if (evalAlt != null) {
            View mNewTopLabelView;
            if (StringChecks.isEmptyString(label)) {
                evalAlt.setVisibility(View.GONE);
                return;
            }
            TextView mComicLabelText = getMComicLabelTextView();
            if (mComicLabelText != null) {
                mComicLabelText.setText(label);
            }
            evalAlt.setVisibility(View.VISIBLE);
            if (this.hasNewTopLabel) {
                mNewTopLabelView = getMNewTopLabelView();
            } else {
                mNewTopLabelView = null;
            }
            if (mNewTopLabelView != null) {
                mNewTopLabelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The mirror of showComicLabelText: always creates the top label, and on a non-empty label
     * hides the comic label only if it already exists.
     */
    public final void updateNewTopLabel(String label) {
        View newTopLabel = getMNewTopLabelView();
        if (newTopLabel != null) {
            if (StringChecks.isEmptyString(label)) {
                newTopLabel.setVisibility(View.GONE);
                return;
            }
            TextView continueReadLabel = getMNewTopLabelTextView();
            if (continueReadLabel != null) {
                continueReadLabel.setText(label);
            }
            newTopLabel.setVisibility(View.VISIBLE);
            View mComicLabelView = getComicLabelIfShown(false);
            if (mComicLabelView != null) {
                mComicLabelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * getIsInflateOpt is true in this class, so the v2 layout with ViewStubs is used unless a
     * subclass overrides it.
     */
    public int getLayoutId() {
        return getIsInflateOpt() ? R.layout.book_mall_common_book_cover_v2
                : R.layout.book_mall_common_book_cover;
    }

    public boolean getIsInflateOpt() {
        return true;
    }

    /**
     * Stores the tag on the cover image under fresco_image_view_key and, when both sizes are
     * positive, registers the size in FrescoImageLoader.viewSizeMap under the same tag.
     */
    public final void bindCoverTag(String frescoControllerTag, int width, int height) {
        if (frescoControllerTag == null) {
            frescoControllerTag = this.getClass().getSimpleName() + "@" +
                    Integer.toHexString(this.hashCode());
        }
        ImageView mCoverImageView = getMCoverImageView();
        if (!TextUtils.isEmpty(frescoControllerTag)) {
            mCoverImageView.setTag(R.id.fresco_image_view_key, frescoControllerTag);
            // match_parent (-1) or wrap_content (-2) sizes leave no entry in the size map.
            if (width > 0 && height > 0 && frescoControllerTag != null) {
                FrescoImageLoader.viewSizeMap.put(frescoControllerTag, new ImageSize(width, height));
            }
        }
    }

    /** bindCoverTag under the name the store's book cover item factory calls it by. */
    public final void setImageViewTag(String frescoControllerTag, int width, int height) {
        bindCoverTag(frescoControllerTag, width, height);
    }

    @Override
    public String getControllerId() {
        // Returns the id of the drawee controller currently on the cover image, or null when it is
        // not an AbstractDraweeController or none is set.
        Object controller = getMCoverImageView().getController();
        com.facebook.drawee.controller.AbstractDraweeController commonAbstractDraweeController = controller instanceof com.facebook.drawee.controller.AbstractDraweeController ?
                (com.facebook.drawee.controller.AbstractDraweeController) controller : null;
        return commonAbstractDraweeController != null ?
                commonAbstractDraweeController.getId() : null;
    }

    private final ProgressBar getMReadProgress() {
        return (ProgressBar) this.readProgressLazy.getValue();
    }

    private final ViewGroup getMReadProgressContainer() {
        return (ViewGroup) this.progressContainerLazy.getValue();
    }

    private final TextView getMCoverLabelV2Tv() {
        return (TextView) this.coverLabelV2Lazy.getValue();
    }

    private final View getMComicLabelView() {
        return (View) this.comicLabelLazy.getValue();
    }

    private final TextView getMComicLabelTextView() {
        return (TextView) this.comicLabelTextLazy.getValue();
    }

    private final View getMNewTopLabelView() {
        return (View) this.newTopLabelLazy.getValue();
    }

    private final TextView getMNewTopLabelTextView() {
        return (TextView) this.continueReadLabelLazy.getValue();
    }

    private final SimpleDraweeView getMCoverImageView() {
        Object coverImageViewLazy = this.coverImageViewLazy.getValue();
        return (SimpleDraweeView) coverImageViewLazy;
    }

    public void setBookCoverAlpha(float alpha) {
        getMCoverImageView().setAlpha(alpha);
    }

    /**
     * Clears both the image and the overlay; the overlay drawable field stays set, so a later
     * setCoverOverlay reuses it.
     */
    public final void clearCover() {
        SimpleDraweeView mCoverImageView = getMCoverImageView();
        mCoverImageView.setImageDrawable(null);
        SimpleDraweeView coverImageView = getMCoverImageView();
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = coverImageView.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setOverlayImage(null);
        }
    }

    /**
     * Fills all eight values of the existing radii array, an x and y pair for each corner, in
     * place, then sets the params again so the hierarchy applies them; without existing
     * RoundingParams nothing happens.
     */
    private final void setCornersRadius(float radius) {
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getMCoverImageView().getHierarchy();
        if (hierarchy != null) {
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams != null) {
                Arrays.fill(roundingParams.getCornersRadii(), radius);
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy1 = getMCoverImageView().getHierarchy();
                if (hierarchy1 != null) {
                    hierarchy1.setRoundingParams(roundingParams);
                }
            }
        }
    }

    public final void setCornerRadii(float topLeft, float topRight, float bottomRight,
                                     float bottomLeft) {
        // Rounding is reapplied unless the current radii already match
        boolean isCornerRadiiUpdated = true;
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getMCoverImageView().getHierarchy();
        if (hierarchy != null) {
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams != null) {
                // The radii array holds x,y pairs, so indices 0, 2, 4 and 6 are the x radii of
                // top-left, top-right, bottom-right and bottom-left; only these are compared.
                float[] radii = roundingParams.getCornersRadii();
                if (radii != null) {
                    isCornerRadiiUpdated = !(radii[0] == topLeft &&
                            radii[2] == topRight &&
                            radii[4] == bottomRight &&
                            radii[6] == bottomLeft);
                }
            }
        }
        if (isCornerRadiiUpdated) {
            // Fresh params replace the old ones, so any border set earlier through setBorder is
            // not carried over.
            com.facebook.drawee.generic.RoundingParams newParams = new com.facebook.drawee.generic.RoundingParams();
            newParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy1 = getMCoverImageView().getHierarchy();
            if (hierarchy1 != null) {
                hierarchy1.setRoundingParams(newParams);
            }
        }
    }

    public final void setBorder(float borderWidth, int borderColor) {
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getMCoverImageView().getHierarchy();
        if (hierarchy != null) {
            com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams != null) {
                // A negative width throws IllegalArgumentException here, but only when rounding
                // params exist; otherwise the call does nothing.
                com.facebook.common.internal.Preconditions.checkArgument(borderWidth >=
                        0.0f, "the border width cannot be < 0");
                roundingParams.setBorderWidth(borderWidth);
                roundingParams.setBorderColor(borderColor);
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy1 = getMCoverImageView().getHierarchy();
                if (hierarchy1 != null) {
                    hierarchy1.setRoundingParams(roundingParams);
                }
            }
        }
    }

    /** setCoverOverlay(ratio), as the history list calls it. */
    public final void setCoverDim(float overlayRation) {
        setCoverOverlay(overlayRation);
    }

    /** setCoverOverlay with the defaults of setCoverOverlayOrDefault: black, base alpha 255. */
    public final void setCoverOverlay(float overlayRation) {
        setCoverOverlay(overlayRation, Color.BLACK, 255);
    }

    public final void setCoverOverlay(float overlayRation, @ColorInt int overlayColor,
                                      int baseAlpha) {
        // Only the first call's colour is used to build the drawable; later calls change only its
        // alpha.
        if (this.overlayDrawable == null) {
            this.overlayDrawable = new ColorDrawable(overlayColor);
        }
        Drawable overlayDrawable = this.overlayDrawable;
        if (overlayDrawable != null) {
            // Alpha is baseAlpha times the ratio, truncated: 255 and 0.4 give 102, and a ratio of
            // 0 makes the overlay invisible.
            overlayDrawable.setAlpha((int) (((float) baseAlpha) * overlayRation));
        }
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getMCoverImageView().getHierarchy();
        if (hierarchy != null) {
            hierarchy.setOverlayImage(this.overlayDrawable);
        }
    }

    // Inflates the ViewStub with this id when inflate optimisation is on, else finds the view.
    public final <T extends View> T findOrInflateView(int viewId, boolean defaultOpt) {
        View view;
        // The stub path inflates once; the lazies call this once per id, because after inflation
        // the stub with that id is gone from the tree.
        if (getIsInflateOpt() && defaultOpt) {
            ViewStub stub = (ViewStub) findViewById(viewId);
            view = stub != null ? stub.inflate() : null;
        } else {
            view = findViewById(viewId);
        }
        return (T) view;
    }

    public static /* synthetic */ View findViewOrDefault$default(BookCoverView bookCoverView, int viewId, boolean defaultOpt, int mask, Object obj) {
        // Mask bit 2 forces defaultOpt to true, so the lazies that pass false with mask 2 still
        // take the stub-inflation path.
        if ((mask & 2) != 0) {
            defaultOpt = true;
        }
        return bookCoverView.findOrInflateView(viewId, defaultOpt);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a label that exists and has text is checked again after a size change.
        if (this.hasLabelV2) {
            TextView coverLabelV2Tv = getMCoverLabelV2Tv();
            if (coverLabelV2Tv != null) {
                TextView mCoverLabelV2Tv = coverLabelV2Tv;
                if (!TextUtils.isEmpty(mCoverLabelV2Tv.getText())) {
                    mCoverLabelV2Tv.setSingleLine(false);
                    // The label is allowed to wrap first and measured after layout; if the text
                    // needs more than one line it is shortened by applyLabelNumber, and then
                    // forced back to a single line.
                    post((Runnable) new Runnable() {
                        @Override
                        public final void run() {
                            if (mCoverLabelV2Tv.getLineCount() > 1) {
                                BookCoverView.applyLabelNumber(BookCoverView.this, mCoverLabelV2Tv.getText().toString(), mCoverLabelV2Tv);
                            }
                            mCoverLabelV2Tv.setSingleLine(true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Static route to the private container getter for ReadProgressLazy; calling it creates the
     * container and sets hasProgressContainer.
     */
    public static final ViewGroup containerOf(BookCoverView view) {
        return view.getMReadProgressContainer();
    }

    private final class OriginCoverLazy extends Lambda implements Function0 {

        OriginCoverLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The cover image is a plain findViewById, so it must be in the layout directly rather
            // than behind a stub.
            return (SimpleDraweeView) findViewById(R.id.book_origin_cover);
        }
    }

    private final class CoverLabelV2Lazy extends Lambda implements Function0 {

        CoverLabelV2Lazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            hasLabelV2 = true;
            return BookCoverView.findViewOrDefault$default(BookCoverView.this, R.id.book_cover_label_v2, false, 2, null);
        }
    }

    private final class ComicLabelLazy extends Lambda implements Function0 {
        ComicLabelLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            hasComicLabel = true;
            return BookCoverView.findViewOrDefault$default(BookCoverView.this, R.id.comic_label, false, 2, null);
        }
    }

    private final class NewTopLabelLazy extends Lambda implements Function0 {

        NewTopLabelLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            hasNewTopLabel = true;
            return BookCoverView.findViewOrDefault$default(BookCoverView.this, R.id.book_cover_label_v3, false, 2, null);
        }
    }

    private final class ContinueReadLabelLazy extends Lambda implements Function0 {

        ContinueReadLabelLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Calls findOrInflateView with false, so the label text is found by id, not inflated;
            // it lives inside a label view inflated elsewhere.
            return (TextView) BookCoverView.this.findOrInflateView(R.id.tv_new_continue_read_label, false);
        }
    }

    private final class ComicLabelTextLazy extends Lambda implements Function0 {

        ComicLabelTextLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Found by plain id lookup, so it returns null until the comic label stub has been
            // inflated.
            return (TextView) BookCoverView.this.findOrInflateView(R.id.comic_label_tv, false);
        }
    }

    private final class ProgressContainerLazy extends Lambda implements Function0 {

        ProgressContainerLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            hasProgressContainer = true;
            return BookCoverView.findViewOrDefault$default(BookCoverView.this, R.id.progress_container, false, 2, null);
        }
    }

    private final class ReadProgressLazy extends Lambda implements Function0 {

        ReadProgressLazy() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Looking up the bar forces the container lazy first; the bar is null if the container
            // is absent.
            ViewGroup container = BookCoverView.containerOf(BookCoverView.this);
            return container != null ? (ProgressBar) container.findViewById(R.id.read_progress) : null;
        }
    }

    /**
     * Per-bind options: scene and page name go to the cover report, book and enabled gate reading
     * progress, isDark picks label colours, and bindCount and genreId start at -1 until bindBook
     * fills them.
     */
    public static final class ExtrasData {
        public String useScene;
        public String pageName;
        public ItemDataModel book;
        public boolean enabled;
        public boolean isDark;
        public int bindCount;
        public int genreId;

        /** The defaults: useScene "others", no page name. */
        public ExtrasData() {
            this(null, null, 3);
        }

        /** Extras for the given scene, with no page name. */
        public ExtrasData(String useScene) {
            this(useScene, null, 2);
        }

        /**
         * Mask bit 1 replaces useScene with "others"; ExtrasData(String) passes mask 2, which
         * leaves that bit clear, so its scene is kept.
         */
        public ExtrasData(String useScene, String pageName, int mask) {
            if ((mask & 1) != 0) {
                useScene = "others";
            }
            this.useScene = useScene;
            this.pageName = null;
            this.genreId = -1;
            this.bindCount = -1;
        }
    }

    /**
     * Shortens a wrapped label to its whole-number part, keeping one trailing non-digit unit:
     * "12.5K" becomes "12K" and "3.7" becomes "3"; when the parsed number is 0 or less the text is
     * left unchanged.
     */
    public static final void applyLabelNumber(BookCoverView coverView, String labelText, TextView labelView) {
        // numberValue is 1 for null or empty text, and the XOR with 1 lets only non-empty text
        // through.
        int numberValue = labelText == null || labelText.length() == 0 ? 1 : 0;
        if ((numberValue ^ 1) != 0) {
            int length = labelText.length();
            numberValue = labelText.length() == 0 ? 1 : 0;
            if (numberValue != 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            char lastChar = labelText.charAt(StringsKt.getLastIndex(labelText));
            // When the last character is not a digit it is removed before parsing, and a text that
            // fails to parse yields 0.
            int number = (int) (Character.isDigit(lastChar) ? AppUtils.parseDoubleOr(labelText, 0.0d) : AppUtils.parseDoubleOr(labelText.subSequence(0, length - 1).toString(), 0.0d));
            if (number > 0) {
                String str = Character.isDigit(lastChar) ? String.valueOf(number) : "" + number + lastChar;
                labelView.setText(str);
            }
        }
    }
}
