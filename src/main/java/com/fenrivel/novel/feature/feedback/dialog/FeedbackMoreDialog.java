/*
 * Builds a feedback panel that slides up over the activity's content view. It holds a text field,
 * an optional list of selectable reasons taken from the static reasonInfo, and a submit button.
 * show() adds the view, then in a posted step measures the panel, fades the background in, and
 * starts a 1 ms preset animation; that animation's end listener slides the panel up and starts
 * keyboard observation. dismiss() reverses the animations. When the background fade ends it stops
 * the keyboard observer, detaches the view, notifies the dismiss listener, and reports the typed
 * advice, the selected reason keys and the reader info. setReaderInfo must be called before any
 * dismissal completes.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.image.KeyboardHelper;
import app.feedback.view.ReaderInfoDialog;
import app.feedback.listeners.FeedbackMoreTextWatcher;
import app.feedback.listeners.NoOpClickListener;
import app.feedback.listeners.MoreDialogDismissClickListener;
import app.feedback.listeners.MoreDialogCloseClickListener;
import app.feedback.listeners.TypoReasonSelectListener;
import app.feedback.listeners.MoreDialogSubmitClickListener;
import app.feedback.listeners.ParentInterceptTouchListener;
import app.reader.feature.read.feedback.model.TypoDialogReaderInfo;

import app.monitor.util.MonitorUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ScreenUtils;

import com.fenrivel.baselib.widget.LineFeedLayoutManager;
import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackMoreDialog extends FrameLayout implements ReaderInfoDialog {
    public View backgroundView;
    /**
     * Distance in pixels the panel travels when sliding in and out. It is set in show() and reused
     * by dismiss().
     */
    public int dialogHeight;
    public ConstraintLayout dialogLayout;
    /**
     * Set to true by the constructor and read only by updateSubmitBackground.
     */
    public boolean enabledByDefault;
    public EditText feedbackEditText;
    public boolean hasContent;
    public boolean hasSelection;
    public boolean hasSubmitted;
    public ImageView closeButton;
    public boolean isShowing;
    /**
     * Guards dismiss() against re-entry while its background fade is running. It is reset when
     * that fade ends.
     */
    private boolean isDismissing;
    public TextView descText;
    public TypoReasonAdapter reasonAdapter;
    public LinearLayout submitButton;
    public TypoDialogReaderInfo readerInfo;
    public ReaderInfoDialog.OnDismissListener dismissListener;
    public ConstraintLayout scrollContentLayout;
    public ConstraintLayout submitContainer;
    public RecyclerView reasonRecycler;
    public View maskView;

    public KeyboardHelper softInputHelper;

    public TextView editCountText;
    /**
     * Shared by every instance and read once per constructor call. Changing it afterwards does not
     * alter dialogs that already exist.
     */
    public static FeedbackReasonInfo reasonInfo;
    /**
     * Holds the reason keys in the same order as the adapter positions, so a selected position i
     * maps to reasonKeys.get(i) when dismiss() builds select_tag.
     */
    public final List<String> reasonKeys = new ArrayList();
    /**
     * Duration in milliseconds for every show and dismiss animation except the 1 ms preset step.
     */
    public final long animationDuration = 300;

    public FeedbackMoreDialog(Context context) {
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FeedbackMoreDialog(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Chooses the submit button's drawable from three flags. It uses the "on" background when no
     * reason is selected and either text is present or enabledByDefault is false, and the "off"
     * background otherwise. Example: hasSelection false with hasContent true gives "on", while
     * hasSelection true gives "off" whatever the other flags hold. It does nothing when the button
     * is missing from the layout.
     */
    public static final void updateSubmitBackground(FeedbackMoreDialog dialog) {
        if ((!dialog.hasSelection && (dialog.hasContent || !dialog.enabledByDefault)) != false) {
            LinearLayout submitButton = dialog.submitButton;
            if (submitButton != null) {
                submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_on));
                return;
            }
            return;
        }
        LinearLayout submitButton = dialog.submitButton;
        if (submitButton != null) {
            submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_off));
        }
    }

    public FeedbackMoreDialog(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.enabledByDefault = true;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_more_dialog, this);
        this.backgroundView = findViewById(R.id.feedback_background);
        this.dialogLayout = (ConstraintLayout) findViewById(R.id.layout_feedback_dialog);
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.scrollContentLayout = (ConstraintLayout) findViewById(R.id.feedback_layout_in_scroll_view);
        this.submitContainer = (ConstraintLayout) findViewById(R.id.layout_submit);
        this.reasonRecycler = (RecyclerView) findViewById(R.id.rv_feedback_reason);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_navigator_margin);
        this.feedbackEditText = (EditText) findViewById(R.id.feedback_et);
        this.editCountText = (TextView) findViewById(R.id.tv_edit_count);
        this.submitButton = (LinearLayout) findViewById(R.id.btn_submit);
        this.maskView = findViewById(R.id.view_mask);
        this.descText = (TextView) findViewById(R.id.feedback_desc);
        // The counter text starts at 0/300 before any text is typed.
        TextView textView = this.editCountText;
        if (textView != null) {
            textView.setText("0/300");
        }
        EditText editText = this.feedbackEditText;
        if (editText != null) {
            // Prefixes the hint already set in the layout with a single space.
            StringBuilder builder = new StringBuilder().append(' ');
            EditText editText2 = this.feedbackEditText;
            builder.append((Object) (editText2 != null ? editText2.getHint() : null));
            editText.setHint(builder.toString());
        }
        FeedbackReasonInfo feedbackReasonInfo = reasonInfo;
        List<String> reasons = feedbackReasonInfo != null ? feedbackReasonInfo.reasonList : null;
        List<String> reasonKeyList = feedbackReasonInfo != null ? feedbackReasonInfo.reasonStarlingKeyList : null;
        // Reasons are shown only when there are at least two and each has a matching key
        if ((((reasons == null || reasons.isEmpty() ? 1 : 0) == 0 && ((reasonKeyList == null || reasonKeyList.isEmpty() ? 1 : 0) == 0) && reasons.size() >= 2 && reasons.size() == reasonKeyList.size() ? 1 : 0) == 0)) {
            // Without usable reasons, the description and the list are both hidden.
            TextView textView2 = this.descText;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = this.reasonRecycler;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Caps the visible reasons at nine while reasonKeys keeps the full key list. Example:
            // with 12 reasons and 12 keys, the adapter shows 9 and reasonKeys holds 12, so any
            // selected index below 9 still finds its key.
            List copyList = CollectionsKt.toMutableList(reasons.size() > 9 ? reasons.subList(0, 9) : reasons);
            this.reasonKeys.clear();
            this.reasonKeys.addAll(reasonKeyList);
            TypoReasonAdapter typoReasonAdapter = new TypoReasonAdapter(getContext(), copyList);
            typoReasonAdapter.enabled = true;
            this.reasonAdapter = typoReasonAdapter;
            RecyclerView recyclerView2 = this.reasonRecycler;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new LineFeedLayoutManager(4));
            }
            RecyclerView recyclerView3 = this.reasonRecycler;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
                    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                        Intrinsics.checkNotNullParameter(rect, "outRect");
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(parent, "parent");
                        Intrinsics.checkNotNullParameter(state, "state");
                        // Adds a 12 dp gap to the right and a 4 dp gap below each reason item, on
                        // top of any offsets already in the rect.
                        rect.right = ScreenUtils.dp2px(12.0f) + rect.right;
                        rect.bottom = ScreenUtils.dp2px(4.0f) + rect.bottom;
                    }
                });
            }
            RecyclerView recyclerView4 = this.reasonRecycler;
            if (recyclerView4 != null) {
                recyclerView4.setAdapter(this.reasonAdapter);
            }
            TypoReasonAdapter typoReasonAdapter2 = this.reasonAdapter;
            if (typoReasonAdapter2 != null) {
                // Reason taps go to TypoReasonSelectListener, which receives this dialog. The
                // listener is only attached when the reason list is shown.
                typoReasonAdapter2.itemClickListener = new TypoReasonSelectListener(this);
            }
        }
        ConstraintLayout constraintLayout = this.dialogLayout;
        if (constraintLayout != null) {
            // Giving the panel a click listener makes it clickable, so touches inside the panel
            // are consumed there and do not pass to the background view behind it.
            constraintLayout.setOnClickListener(NoOpClickListener.instance);
        }
        View view = this.backgroundView;
        if (view != null) {
            view.setOnClickListener(new MoreDialogDismissClickListener(this));
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new MoreDialogCloseClickListener(this));
        }
        EditText editText3 = this.feedbackEditText;
        if (editText3 != null) {
            editText3.addTextChangedListener(new FeedbackMoreTextWatcher(this));
        }
        LinearLayout linearLayout2 = this.submitButton;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new MoreDialogSubmitClickListener(this));
        }
        EditText editText4 = this.feedbackEditText;
        if (editText4 != null) {
            editText4.setOnTouchListener(ParentInterceptTouchListener.instance);
        }
    }

    @Override // app.feedback.view.ReaderInfoDialog
    @SuppressLint({"ObjectAnimatorBinding"})
    public void dismiss() {
        // Slides the panel down by dialogHeight while fading it out, and fades the background from
        // 0.4 to 0. Removal, the dismiss callback and the report all wait for the background
        // animation to end. Calls made while that animation is running are ignored.
        if (this.isDismissing) {
            return;
        }
        this.isDismissing = true;
        // Hides the keyboard before the panel starts moving, so the panel slides out without the
        // keyboard still showing.
        AppUtils.hideKeyboard(getContext());
        float translationY = getTranslationY();
        ConstraintLayout constraintLayout = this.dialogLayout;
        // The start value is this view's own translationY, not the panel's. With a translationY of
        // 0 and a dialogHeight of 1500, the panel moves from 0 to 1500 pixels.
        ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(constraintLayout, "translationY", translationY, this.dialogHeight + translationY);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this.dialogLayout, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideDownAnimator).with(fadeOutAnimator);
        long duration = this.animationDuration;
        animatorSet.setDuration(duration);
        animatorSet.start();
        // Runs from 0.4 to 0, the reverse of the 0 to 0.4 fade-in in show(), so the dimmed
        // background clears at the same pace.
        ObjectAnimator backgroundFadeAnimator = ObjectAnimator.ofFloat(this.backgroundView, "alpha", 0.4f, 0.0f);
        backgroundFadeAnimator.setDuration(duration);
        backgroundFadeAnimator.start();
        Intrinsics.checkNotNullExpressionValue(backgroundFadeAnimator, "animator4");
        // The listener is added after start(). The end callback still fires because the animation
        // finishes on a later frame.
        backgroundFadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                String reasonPart;
                Intrinsics.checkNotNullParameter(animator, "animator");
                KeyboardHelper keyboardHelper = FeedbackMoreDialog.this.softInputHelper;
                if (keyboardHelper != null) {
                    // Stops the observer created by FeedbackMoreDialogSlideInListener when the
                    // panel finished sliding in.
                    keyboardHelper.stopObserving();
                }
                ViewParent parent = FeedbackMoreDialog.this.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    // Detaching the view lets a later show() pass its indexOfChild check and add
                    // the view again.
                    viewGroup.removeView(FeedbackMoreDialog.this);
                }
                FeedbackMoreDialog.this.isShowing = false;
                // Clearing both flags makes isShown() return false and lets dismiss() run again on
                // a later show.
                FeedbackMoreDialog.this.isDismissing = false;
                ReaderInfoDialog.OnDismissListener onDismissListener = FeedbackMoreDialog.this.dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                FeedbackMoreDialog feedbackMoreDialog = FeedbackMoreDialog.this;
                EditText editText = feedbackMoreDialog.feedbackEditText;
                // When the text field is missing, String.valueOf receives null and advice becomes
                // the four-character text "null", not an empty string.
                String advice = String.valueOf(editText != null ? editText.getText() : null);
                TypoReasonAdapter typoReasonAdapter = feedbackMoreDialog.reasonAdapter;
                // Comma-separated keys of the selected reasons
                String reasonKey = "";
                if (typoReasonAdapter != null) {
                    boolean[] stateList = typoReasonAdapter.selected;
                    if (stateList != null) {
                        Intrinsics.checkNotNullExpressionValue(stateList, "stateList");
                        int i = 0;
                        // Example: with selected states [true, false, true] and keys [a, b, c],
                        // reasonKey becomes "a,c". When no reason list was shown, the adapter is
                        // null and reasonKey stays empty.
                        for (boolean selected : stateList) {
                            int nextIndex = i + 1;
                            if (selected) {
                                StringBuilder builder = new StringBuilder().append(reasonKey);
                                if (reasonKey.length() == 0) {
                                    reasonPart = feedbackMoreDialog.reasonKeys.get(i);
                                } else {
                                    reasonPart = "," + feedbackMoreDialog.reasonKeys.get(i);
                                }
                                reasonKey = builder.append(reasonPart).toString();
                            }
                            i = nextIndex;
                        }
                    }
                }
                boolean submitted = feedbackMoreDialog.hasSubmitted;
                TypoDialogReaderInfo typoDialogReaderInfo = feedbackMoreDialog.readerInfo;
                if (typoDialogReaderInfo == null) {
                    // Reaching this point without a prior setReaderInfo call throws, so the report
                    // is never sent in that case.
                    Intrinsics.throwUninitializedPropertyAccessException("readerInfo");
                    throw null;
                }
                String bookId = typoDialogReaderInfo.bookId;
                String groupId = typoDialogReaderInfo.groupId;
                String paragraphId = typoDialogReaderInfo.paragraphId;
                String selectionText = typoDialogReaderInfo.selectionText;
                Intrinsics.checkNotNullParameter(advice, "advice");
                Intrinsics.checkNotNullParameter(paragraphId, "paragraphId");
                Intrinsics.checkNotNullParameter(selectionText, "selectionText");
                Intrinsics.checkNotNullParameter(reasonKey, "reasonKey");
                Params params = new Params();
                params.put("advice", advice);
                // has_submit records whether hasSubmitted was true at the moment the dismissal
                // ended.
                if (submitted) {
                    params.put("has_submit", "submit");
                } else {
                    params.put("has_submit", "non_submit");
                }
                params.put("book_id", bookId);
                params.put("group_id", groupId);
                params.put("paragraph_id", paragraphId);
                params.put("text_content", selectionText);
                params.put("select_tag", reasonKey);
                // Sent on every completed dismissal, whether or not anything was submitted.
                ReportManager.reportEvent("leave_content_select_more", params);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
    }

    @Override // app.feedback.view.ReaderInfoDialog
    public boolean isShown() {
        // Becomes true only once the posted step in show() runs, and false when the dismiss fade
        // ends. Between a show() call and that step, this returns false.
        return this.isShowing;
    }

    @Override // app.feedback.view.ReaderInfoDialog
    public void setOnDismissListener(ReaderInfoDialog.OnDismissListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Keeps a single listener, so each call replaces the previous one.
        this.dismissListener = listener;
    }

    @Override // app.feedback.view.ReaderInfoDialog
    public void setReaderInfo(TypoDialogReaderInfo typoDialogReaderInfo) {
        Intrinsics.checkNotNullParameter(typoDialogReaderInfo, "typoDialogReaderInfo");
        this.readerInfo = typoDialogReaderInfo;
        // This method only ever makes the mask visible. A later call with showMask false leaves an
        // already visible mask as it is.
        if (typoDialogReaderInfo.showMask) {
            View view = this.maskView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override // app.feedback.view.ReaderInfoDialog
    @SuppressLint({"ObjectAnimatorBinding"})
    public void show() {
        View contentView;
        Window window;
        View decorView;
        Activity activity = AppUtils.getActivity(getContext());
        // Looks up the activity's android.R.id.content container through the window's decor view.
        // Any missing link in that chain leaves contentView null, and the view is then not added.
        if (activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null) {
            contentView = null;
        } else {
            contentView = decorView.findViewById(android.R.id.content);
        }
        ViewGroup viewGroup = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
        // The indexOfChild check keeps repeated show() calls from adding the view twice. The -1
        // values are MATCH_PARENT for both width and height.
        if (viewGroup != null && viewGroup.indexOfChild(this) == -1) {
            viewGroup.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        // Deferred to a later main-thread message so the panel's measured height can be read after
        // it has been added.
        post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FeedbackMoreDialog feedbackMoreDialog = FeedbackMoreDialog.this;
                boolean hasHeight = true;
                feedbackMoreDialog.isShowing = true;
                Context context = feedbackMoreDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The fallback height is the screen height minus 50 dp, replaced by the panel's
                // measured height when that is nonzero. Example: a 2000 px screen at density 3
                // gives 2000 minus 150, which is 1850; a measured panel of 900 px sets
                // dialogHeight to 900.
                feedbackMoreDialog.dialogHeight = AppUtils.getScreenHeight(MonitorUtils.findActivity(context)) - AppUtils.dpToPx(FeedbackMoreDialog.this.getContext(), 50.0f);
                FeedbackMoreDialog feedbackMoreDialog2 = FeedbackMoreDialog.this;
                ConstraintLayout constraintLayout = feedbackMoreDialog2.dialogLayout;
                if (constraintLayout != null) {
                    if (constraintLayout.getHeight() == 0) {
                        hasHeight = false;
                    }
                    if (hasHeight) {
                        feedbackMoreDialog2.dialogHeight = constraintLayout.getHeight();
                    }
                }
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(FeedbackMoreDialog.this.backgroundView, "alpha", 0.0f, 0.4f);
                fadeInAnimator.setDuration(FeedbackMoreDialog.this.animationDuration);
                fadeInAnimator.start();
                Intrinsics.checkNotNullExpressionValue(fadeInAnimator, "animator1");
                // When this fade ends, FeedbackMoreDialogFadeInListener marks the background
                // clickable.
                fadeInAnimator.addListener(new FeedbackMoreDialogFadeInListener(FeedbackMoreDialog.this));
                FeedbackMoreDialog feedbackMoreDialog3 = FeedbackMoreDialog.this;
                // Moves the dialog off screen first; the slide-in starts when this ends
                ObjectAnimator presetAnimator = ObjectAnimator.ofFloat(feedbackMoreDialog3.dialogLayout, "translationY", 0.0f, feedbackMoreDialog3.dialogHeight);
                // The 1 ms duration makes the jump off screen effectively instant, and its end
                // triggers the slide-up in FeedbackMoreDialogSlideInListener.
                presetAnimator.setDuration(1L);
                presetAnimator.start();
                Intrinsics.checkNotNullExpressionValue(presetAnimator, "animator2");
                presetAnimator.addListener(new FeedbackMoreDialogSlideInListener(FeedbackMoreDialog.this));
            }
        });
    }

    public FeedbackMoreDialog(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of defaultsMask replaces attributeSet with null and bit 4 replaces defStyleAttr
        // with 0. The one-argument constructor passes 6, so both defaults apply; the two-argument
        // constructor passes 4, so only defStyleAttr is defaulted.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
