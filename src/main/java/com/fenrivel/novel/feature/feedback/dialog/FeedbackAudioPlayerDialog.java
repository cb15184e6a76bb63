/*
 * Slide-up feedback panel for the audio player, built as a FrameLayout that show() attaches over
 * the activity's content view and dismiss() removes again. The constructor inflates the layout and
 * loads a reason list with a parallel list of reason keys, replacing both with server-supplied
 * lists when FeedbackTypoDialog.reasonInfo has them. It then wires click, text and selection
 * listener objects, each given this dialog. The public static helpers take the dialog as an
 * argument to redraw the reason counter, the submit button and the feeling buttons, or to send a
 * ticket. submit() must run before show() for real book and chapter ids to be reported; dismiss()
 * reports reasons, advice, feeling and listening time once its fade-out ends.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import reader.audio.AudioPlayer;
import reader.audio.AudioService;
import app.feedback.view.FeedbackReasonDialog;
import app.feedback.view.FeedbackRepository;
import app.feedback.listeners.AudioDialogCloseListener;
import app.feedback.listeners.AudioDialogDismissListener;
import app.feedback.listeners.AudioFeedbackSentConsumer;
import app.feedback.listeners.AudioFeedbackTextWatcher;
import app.feedback.listeners.AudioPlayClickListener;
import app.feedback.listeners.AudioPlayerOptionOneClickListener;
import app.feedback.listeners.AudioPlayerOptionTwoClickListener;
import app.feedback.listeners.AudioPlayerReasonSelectionListener;
import app.feedback.listeners.AudioPlayerSubmitClickListener;
import app.feedback.listeners.AudioSubmitFailureConsumer;
import app.feedback.listeners.NoOpClickListener3;
import app.feedback.listeners.ParentTouchInterceptListener2;
import app.log.upload.LogUploader;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.SsConfigManager;
import app.config4.TtsFeedbackConfig;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.KeyboardHelper;
import app.image.ScreenUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.feedback.adapter.AudioPlayerReasonAdapter;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;
import com.fenrivel.novel.rpc.model.FieldObject;
import com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig;
import com.fenrivel.novel.widget.ControllableScrollView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAudioPlayerDialog extends FrameLayout implements FeedbackReasonDialog {
    public static final FeedbackAudioPlayerDialog NO_DIALOG = null;
    public static final String TAG = FeedbackAudioPlayerDialog.class.getSimpleName();
    /**
     * Read by updateSubmitButton; together with hasAdviceText and canSubmit it decides whether the
     * submit button gets its on background.
     */
    public boolean hasReasonSelected;
    public boolean hasAdviceText;
    /**
     * Reported by dismiss() in leave_book_feedback as has_submit "true" or "false".
     */
    public boolean hasSubmitted;
    /**
     * Slide distance in pixels: content view height minus status bar height, computed in show().
     * It is the start offset of the slide-in and the extra offset of the slide-out, and stays 0
     * until show() first attaches the view.
     */
    public int dialogHeight;
    /**
     * Called once dismiss()'s background fade ends, after the view has been removed from its
     * parent.
     */
    public OnDismissListener dismissListener;
    public OnSubmitListener submitListener;
    /**
     * Created by ShowAnimationListener when the slide-in begins; dismiss() stops its observing
     * once the fade-out ends, and it stays null if dismiss() runs before then.
     */
    public KeyboardHelper keyboardHelper;
    /**
     * Feeling code read by dismiss(): 1 is reported as like, 2 as justsoso, 3 as dislike; any
     * other value, including the initial 0, adds no feeling parameter.
     */
    public int feeling;
    /**
     * Listening time sent by dismiss() as the second parameter, and only when greater than 0.
     */
    public long durationSeconds;
    public boolean isShowing;
    /**
     * Book and chapter ids start empty and are set by submit(); show() and dismiss() report both
     * and submitFeedback() sends bookId, so an empty id goes out if submit() has not run.
     */
    public String bookId = "";
    public String chapterId = "";
    /**
     * Kept index for index with the adapter's reasons: for each selected index i, dismiss() reads
     * reasons.get(i) and reasonKeys.get(i).
     */
    public final List<String> reasonKeys = new ArrayList<>();
    /**
     * Denominator of the reason counter, e.g. "(1/3)"; the constructor replaces the default 3 with
     * the configured count when that count is positive.
     */
    public int reasonTotal = 3;
    /**
     * Milliseconds for the fades and slides in show(), dismiss() and ShowAnimationListener, apart
     * from the 1 ms offset step; set to 300 in the constructor.
     */
    public final long animDuration;
    /**
     * Third condition for the on background of the submit button; set true in the constructor.
     */
    public boolean canSubmit;
    /**
     * Dimmed backdrop: faded to 0.4 alpha by show() and back to 0 by dismiss(), and set clickable
     * when the fade-in ends.
     */
    public View backgroundView;
    /**
     * Card that slides and fades; show() sets its top margin to the status bar height.
     */
    public ConstraintLayout dialogLayout;
    public ImageView closeIcon;
    public ConstraintLayout scrollContentLayout;
    public ControllableScrollView scrollView;
    public LinearLayout lottieLayout;
    public View likeButton;
    public View sosoButton;
    public View dislikeButton;
    public LottieAnimationView likeLottie;
    public LottieAnimationView sosoLottie;
    public LottieAnimationView dislikeLottie;
    public ImageView likeIcon;
    public ImageView sosoIcon;
    public ImageView dislikeIcon;
    public ConstraintLayout submitLayout;
    public RecyclerView reasonRecyclerView;
    public EditText feedbackEditText;
    public TextView editCountView;
    public ViewGroup submitButton;
    public ProgressBar loadingProgress;
    /**
     * Shown or hidden by submit() according to hasWord.
     */
    public View maskView;
    /**
     * Holds the reason texts and the selected flags array that dismiss() and submitFeedback() scan
     * by index.
     */
    public AudioPlayerReasonAdapter reasonAdapter;

    public FeedbackAudioPlayerDialog(Context context) {
        // Mask 6 has bits 2 and 4 set, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FeedbackAudioPlayerDialog(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces only defStyleAttr with 0.
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask defaults attrs, bit 4 defaults defStyleAttr
    public FeedbackAudioPlayerDialog(Context context, AttributeSet attr, int defStyleAttr, int defaultsMask) {
        // Example: for mask 6, both (6 & 2) and (6 & 4) are non-zero, so the call becomes
        // (context, null, 0); for mask 4 only the second test is non-zero.
        this(context, (defaultsMask & 2) != 0 ? null : attr, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FeedbackAudioPlayerDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.animDuration = 300L;
        this.canSubmit = true;
        // Inflating with this view as root puts the layout's views inside this FrameLayout, so the
        // lookups below can find them. Any lookup yields null if its id is absent, which is why
        // most uses below check for null.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_audio_player_dialog, this);
        this.backgroundView = findViewById(R.id.feedback_background);
        this.dialogLayout = (ConstraintLayout) findViewById(R.id.layout_feedback_dialog);
        this.closeIcon = (ImageView) findViewById(R.id.iv_close);
        this.scrollContentLayout = (ConstraintLayout) findViewById(R.id.feedback_layout_in_scroll_view);
        this.scrollView = (ControllableScrollView) findViewById(R.id.feedback_scroll_view);
        this.lottieLayout = (LinearLayout) findViewById(R.id.layout_lottie);
        this.likeButton = findViewById(R.id.btn_like);
        this.sosoButton = findViewById(R.id.btn_soso);
        this.dislikeButton = findViewById(R.id.btn_dislike);
        this.likeLottie = (LottieAnimationView) findViewById(R.id.lottie_like);
        this.sosoLottie = (LottieAnimationView) findViewById(R.id.lottie_soso);
        this.dislikeLottie = (LottieAnimationView) findViewById(R.id.lottie_dislike);
        this.likeIcon = (ImageView) findViewById(R.id.iv_like);
        this.sosoIcon = (ImageView) findViewById(R.id.iv_soso);
        this.dislikeIcon = (ImageView) findViewById(R.id.iv_dislike);
        this.submitLayout = (ConstraintLayout) findViewById(R.id.layout_submit);
        this.reasonRecyclerView = (RecyclerView) findViewById(R.id.rv_feedback_reason);
        LinearLayout navigatorMargin = (LinearLayout) findViewById(R.id.layout_navigator_margin);
        this.feedbackEditText = (EditText) findViewById(R.id.feedback_et);
        this.editCountView = (TextView) findViewById(R.id.tv_edit_count);
        this.submitButton = (ViewGroup) findViewById(R.id.btn_submit);
        this.loadingProgress = (ProgressBar) findViewById(R.id.pb_loading);
        this.maskView = findViewById(R.id.view_mask);
        LinearLayout linearLayout = this.lottieLayout;
        if (linearLayout != null) {
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the row of feeling buttons with their
            // Lottie views is drawn in software.
            linearLayout.setLayerType(1, null);
        }
        // Reads the reason count from the settings store; when none is returned, one shared
        // default TtsFeedbackConfig is created on first need and reused afterwards.
        TtsFeedbackConfig config = (TtsFeedbackConfig) SsConfigManager.getSettings(IUserModelConstConfig.class);
        if (config == null) {
            // Lazily created fallback when no settings are available
            if (TtsFeedbackConfig.instance == null) {
                TtsFeedbackConfig.instance = new TtsFeedbackConfig();
            }
            config = TtsFeedbackConfig.instance;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultModel");
                throw null;
            }
        }
        int ttsFeedbackReasonCount = config.getTtsFeedbackReasonCount();
        // Only a positive count replaces the default, so 0 or a negative value keeps reasonTotal
        // at 3.
        if (ttsFeedbackReasonCount > 0) {
            this.reasonTotal = ttsFeedbackReasonCount;
        }
        // Renders the counter as "<title> * (0/N)" with N = reasonTotal, so it has to run after
        // reasonTotal is settled above.
        setDesText(0);
        TextView textView = this.editCountView;
        if (textView != null) {
            // Initial text of the advice counter.
            textView.setText("0/300");
        }
        EditText editText = this.feedbackEditText;
        if (editText != null) {
            // Prefixes the existing hint with one space; the hint is read before it is replaced,
            // and a missing hint would yield " null".
            StringBuilder sb = new StringBuilder();
            sb.append(' ');
            EditText editText2 = this.feedbackEditText;
            sb.append((Object) (editText2 != null ? editText2.getHint() : null));
            editText.setHint(sb.toString());
        }
        // Default reason texts: eight string resources, reason1 to reason7 and then reason10. This
        // list object is the one given to the adapter and may be refilled below.
        ArrayList reasons = new ArrayList();
        String string = getContext().getResources().getString(R.string.feedback_audio_player_reason1);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ack_audio_player_reason1)");
        reasons.add(string);
        String string2 = getContext().getResources().getString(R.string.feedback_audio_player_reason2);
        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr\u2026ack_audio_player_reason2)");
        reasons.add(string2);
        String string3 = getContext().getResources().getString(R.string.feedback_audio_player_reason3);
        Intrinsics.checkNotNullExpressionValue(string3, "context.resources.getStr\u2026ack_audio_player_reason3)");
        reasons.add(string3);
        String string4 = getContext().getResources().getString(R.string.feedback_audio_player_reason4);
        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getStr\u2026ack_audio_player_reason4)");
        reasons.add(string4);
        String string5 = getContext().getResources().getString(R.string.feedback_audio_player_reason5);
        Intrinsics.checkNotNullExpressionValue(string5, "context.resources.getStr\u2026ack_audio_player_reason5)");
        reasons.add(string5);
        String string6 = getContext().getResources().getString(R.string.feedback_audio_player_reason6);
        Intrinsics.checkNotNullExpressionValue(string6, "context.resources.getStr\u2026ack_audio_player_reason6)");
        reasons.add(string6);
        String string7 = getContext().getResources().getString(R.string.feedback_audio_player_reason7);
        Intrinsics.checkNotNullExpressionValue(string7, "context.resources.getStr\u2026ack_audio_player_reason7)");
        reasons.add(string7);
        String string8 = getContext().getResources().getString(R.string.feedback_audio_player_reason10);
        Intrinsics.checkNotNullExpressionValue(string8, "context.resources.getStr\u2026ck_audio_player_reason10)");
        reasons.add(string8);
        this.reasonAdapter = new AudioPlayerReasonAdapter(getContext(), reasons);
        RecyclerView recyclerView = this.reasonRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView2 = this.reasonRecyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.reasonAdapter);
        }
        // Default keys in the same order as the texts above, so key i names text i.
        List<String> keys = this.reasonKeys;
        keys.add("feedback_audio_player_reason1");
        keys.add("feedback_audio_player_reason2");
        keys.add("feedback_audio_player_reason3");
        keys.add("feedback_audio_player_reason4");
        keys.add("feedback_audio_player_reason5");
        keys.add("feedback_audio_player_reason6");
        keys.add("feedback_audio_player_reason7");
        keys.add("feedback_audio_player_reason10");
        FeedbackReasonInfo feedbackReasonInfo = FeedbackTypoDialog.reasonInfo;
        // Server-supplied reasons replace both lists only when reasonInfo exists and both its text
        // list and its key list are non-empty; otherwise the eight defaults stay.
        if (feedbackReasonInfo != null && !AppUtils.isNullOrEmpty(feedbackReasonInfo.reasonList) && !AppUtils.isNullOrEmpty(feedbackReasonInfo.reasonStarlingKeyList)) {
            List<String> reasonList = feedbackReasonInfo.reasonList;
            Intrinsics.checkNotNullExpressionValue(reasonList, "this.reasonList");
            // The list passed to the adapter is cleared and refilled in place rather than swapped
            // for a new one.
            reasons.clear();
            reasons.addAll(reasonList);
            List<String> reasonStarlingKeyList = feedbackReasonInfo.reasonStarlingKeyList;
            Intrinsics.checkNotNullExpressionValue(reasonStarlingKeyList, "this.reasonStarlingKeyList");
            List<String> replacedKeys = this.reasonKeys;
            replacedKeys.clear();
            replacedKeys.addAll(reasonStarlingKeyList);
            AudioPlayerReasonAdapter audioPlayerReasonAdapter = this.reasonAdapter;
            if (audioPlayerReasonAdapter != null) {
                // After the data change the adapter's selection array is reallocated to its
                // reasons size, dropping earlier selections; e.g. five server reasons give five
                // false flags.
                audioPlayerReasonAdapter.notifyDataSetChanged();
                audioPlayerReasonAdapter.selected = new boolean[audioPlayerReasonAdapter.reasons.size()];
            }
        }
        ConstraintLayout constraintLayout = this.dialogLayout;
        if (constraintLayout != null) {
            // Setting a click listener makes the card clickable, so taps on it are consumed by the
            // card instead of passing to views underneath.
            constraintLayout.setOnClickListener(NoOpClickListener3.INSTANCE);
        }
        View view = this.backgroundView;
        if (view != null) {
            view.setOnClickListener(new AudioDialogDismissListener(this));
        }
        ImageView imageView = this.closeIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new AudioDialogCloseListener(this));
        }
        View likeView = this.likeButton;
        if (likeView != null) {
            likeView.setOnClickListener(new AudioPlayClickListener(this));
        }
        View sosoView = this.sosoButton;
        if (sosoView != null) {
            sosoView.setOnClickListener(new AudioPlayerOptionOneClickListener(this));
        }
        View dislikeView = this.dislikeButton;
        if (dislikeView != null) {
            dislikeView.setOnClickListener(new AudioPlayerOptionTwoClickListener(this));
        }
        EditText editText3 = this.feedbackEditText;
        if (editText3 != null) {
            editText3.addTextChangedListener(new AudioFeedbackTextWatcher(this));
        }
        ViewGroup viewGroup = this.submitButton;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(new AudioPlayerSubmitClickListener(this));
        }
        AudioPlayerReasonAdapter audioPlayerReasonAdapter2 = this.reasonAdapter;
        if (audioPlayerReasonAdapter2 != null) {
            // Row taps in the reason list reach this listener through the adapter rather than
            // through a view click listener.
            audioPlayerReasonAdapter2.itemClickListener = new AudioPlayerReasonSelectionListener(this);
        }
        EditText editText4 = this.feedbackEditText;
        if (editText4 != null) {
            editText4.setOnTouchListener(ParentTouchInterceptListener2.INSTANCE);
        }
    }

    /**
     * Attaches this view to the activity's content view if it is not already a child there, then
     * posts the fade-in and slide-in and reports show_book_feedback with source audio_player,
     * book_id and group_id (the chapter id). Calling it again while attached skips the attach and
     * the height calculation, but still animates and reports again.
     */
    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public void show() {
        // Each step from context to the content view may yield null; then nothing is attached, but
        // the animations and the report still run.
        Activity activity = AppUtils.getActivity(getContext());
        ViewGroup.MarginLayoutParams marginParams = null;
        Window window = activity != null ? activity.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        ViewGroup content = decorView != null ? (ViewGroup) decorView.findViewById(android.R.id.content) : null;
        ViewGroup container = content instanceof ViewGroup ? content : null;
        if (container != null) {
            // Attaching and sizing run only when this view is not yet a child of the content view.
            if (!(container.indexOfChild(this) != -1)) {
                int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
                // A missing status bar height (0 or less) falls back to 50 dp converted to pixels.
                if (statusBarHeight <= 0) {
                    statusBarHeight = ScreenUtils.dp2px(50.0f);
                }
                // Example: a content view measured at 2000 px with an 80 px status bar gives
                // dialogHeight 1920. The card also gets an 80 px top margin when its layout params
                // are ConstraintLayout.LayoutParams.
                this.dialogHeight = container.getMeasuredHeight() - statusBarHeight;
                if (statusBarHeight > 0) {
                    ConstraintLayout constraintLayout = this.dialogLayout;
                    ViewGroup.LayoutParams layoutParams = constraintLayout != null ? constraintLayout.getLayoutParams() : null;
                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        marginParams = (ConstraintLayout.LayoutParams) layoutParams;
                    }
                    if (marginParams != null) {
                        marginParams.topMargin = statusBarHeight;
                    }
                }
                // -1 is MATCH_PARENT for the width; the height is fixed at the content view's
                // measured height at this moment.
                container.addView(this, new ViewGroup.LayoutParams(-1, container.getMeasuredHeight()));
            }
        }
        // Posting defers the animations to a later pass of the main thread's message queue, so
        // they begin after show() has returned.
        post(new Runnable() {
            @Override
            public final void run() {
                FeedbackAudioPlayerDialog dialog = FeedbackAudioPlayerDialog.this;
                Objects.requireNonNull(dialog);
                // The backdrop fades from 0 to 0.4 alpha. The listener added after start() still
                // gets the end callback, because a 300 ms animation ends on a later frame.
                ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(dialog.backgroundView, "alpha", 0.0f, 0.4f);
                backgroundAnimator.setDuration(dialog.animDuration);
                backgroundAnimator.start();
                Intrinsics.checkNotNullExpressionValue(backgroundAnimator, "animator1");
                backgroundAnimator.addListener(new BackgroundClickableListener(dialog));
                // Moves the dialog off-screen at once; the listener then slides it back in
                ObjectAnimator offsetAnimator = ObjectAnimator.ofFloat(dialog.dialogLayout, "translationY", 0.0f, (float) dialog.dialogHeight);
                // Example: with dialogHeight 1920 the card jumps from 0 to 1920 px down, and
                // ShowAnimationListener then brings it from 1920 back to 0 over animDuration.
                offsetAnimator.setDuration(1L);
                offsetAnimator.start();
                Intrinsics.checkNotNullExpressionValue(offsetAnimator, "animator2");
                offsetAnimator.addListener(new ShowAnimationListener(dialog));
            }
        });
        // This report is sent at once, before the posted animations run.
        String bookId = this.bookId;
        String chapterId = this.chapterId;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Params params = new Params();
        params.put("source", "audio_player");
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        ReportManager.reportEvent("show_book_feedback", params);
    }

    /**
     * Hides the keyboard and starts the close animations. Removal, the dismiss listener and the
     * leave_book_feedback report all wait for the backdrop fade-out to end, so the report carries
     * the field values at that moment.
     */
    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public void dismiss() {
        AppUtils.hideKeyboard(getContext());
        // The slide-out starts from this view's own translationY and moves the card a further
        // dialogHeight down, e.g. 0 to 1920. Over the same animDuration the card fades from 1 to 0
        // alpha.
        float translationY = getTranslationY();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this.dialogLayout, "translationY", translationY, translationY + this.dialogHeight);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.dialogLayout, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(this.animDuration);
        animatorSet.start();
        // The backdrop fades from 0.4 to 0. Its end callback, not the card's animator set, drives
        // the teardown; both use animDuration.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(this.backgroundView, "alpha", 0.4f, 0.0f);
        backgroundAnimator.setDuration(this.animDuration);
        backgroundAnimator.start();
        Intrinsics.checkNotNullExpressionValue(backgroundAnimator, "animator4");
        backgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // Stops the keyboard observation started by ShowAnimationListener; skipped when
                // the helper was never created.
                KeyboardHelper keyboardHelper = FeedbackAudioPlayerDialog.this.keyboardHelper;
                if (keyboardHelper != null) {
                    keyboardHelper.stopObserving();
                }
                // Removes the view from whatever parent holds it, so a later show() finds it
                // absent and attaches it again.
                ViewParent parent = FeedbackAudioPlayerDialog.this.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(FeedbackAudioPlayerDialog.this);
                }
                FeedbackAudioPlayerDialog feedbackAudioPlayerDialog = FeedbackAudioPlayerDialog.this;
                Objects.requireNonNull(feedbackAudioPlayerDialog);
                FeedbackReasonDialog.OnDismissListener onDismissListener = FeedbackAudioPlayerDialog.this.dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                FeedbackAudioPlayerDialog feedbackAudioPlayerDialog2 = FeedbackAudioPlayerDialog.this;
                EditText editText = feedbackAudioPlayerDialog2.feedbackEditText;
                // The advice is the whole edit text; without the edit text, String.valueOf gives
                // "null".
                String advice = String.valueOf(editText != null ? editText.getText() : null);
                AudioPlayerReasonAdapter audioPlayerReasonAdapter = feedbackAudioPlayerDialog2.reasonAdapter;
                // reason and reasonKey collect the selected entries as comma-joined strings; with
                // no adapter both stay empty.
                String reason = "";
                String reasonKey = reason;
                if (audioPlayerReasonAdapter != null) {
                    boolean[] selected = audioPlayerReasonAdapter.selected;
                    if (selected != null) {
                        Intrinsics.checkNotNullExpressionValue(selected, "stateList");
                        int index = 0;
                        // Example: flags [true, false, true] over texts A, B, C and keys k1, k2,
                        // k3 build "A,C," and "k1,k3,", trimmed below to "A,C" and "k1,k3"; with
                        // nothing selected both stay "".
                        for (boolean isSelected : selected) {
                            int next = index + 1;
                            if (isSelected) {
                                reason = reason + audioPlayerReasonAdapter.reasons.get(index) + ",";
                                reasonKey = reasonKey + feedbackAudioPlayerDialog2.reasonKeys.get(index) + ",";
                            }
                            index = next;
                        }
                    }
                    // trimEnd removes every trailing comma, including the separator left after the
                    // last entry.
                    reason = StringsKt.trimEnd(reason, ',');
                    reasonKey = StringsKt.trimEnd(reasonKey, ',');
                }
                // The values below are read from the dialog's fields when the fade-out ends, not
                // when dismiss() was called.
                boolean submitted = feedbackAudioPlayerDialog2.hasSubmitted;
                String bookId = feedbackAudioPlayerDialog2.bookId;
                String chapterId = feedbackAudioPlayerDialog2.chapterId;
                int tts = feedbackAudioPlayerDialog2.feeling;
                long readDuration = feedbackAudioPlayerDialog2.durationSeconds;
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                AudioPlayer playList = ServiceLocator.getService(IAudio.class).getPlayList();
                // tone is the playlist's current tone, or -1 when the audio service has no
                // playlist.
                int currentIndex = playList != null ? playList.getCurrentTone() : -1;
                Intrinsics.checkNotNullParameter(reason, "reason");
                Intrinsics.checkNotNullParameter(advice, "advice");
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter(chapterId, "chapterId");
                Intrinsics.checkNotNullParameter(reasonKey, "reasonKey");
                // has_submit is always present, feeling only for codes 1 to 3, and second only for
                // a positive duration.
                Params params = new Params();
                params.put("source", "audio_player");
                params.put("reason", reason);
                params.put("advice", advice);
                if (submitted) {
                    params.put("has_submit", "true");
                } else {
                    params.put("has_submit", "false");
                }
                if (tts == 1) {
                    params.put("feeling", "like");
                } else if (tts == 2) {
                    params.put("feeling", "justsoso");
                } else if (tts == 3) {
                    params.put("feeling", "dislike");
                }
                params.put("book_id", bookId);
                params.put("group_id", chapterId);
                params.put("reason_key", reasonKey);
                params.put("tone", currentIndex);
                if (readDuration > 0) {
                    params.put("second", String.valueOf(readDuration));
                }
                ReportManager.reportEvent("leave_book_feedback", params);
            }
        });
    }

    /**
     * Sends a support ticket built from content and a field list with the source, the first
     * selected reason, the book id, the book name and an issue type. createTicket's request runs
     * on the io scheduler, and its result reaches AudioFeedbackSentConsumer, which also gets
     * successFlag, or AudioSubmitFailureConsumer on the main thread. A native log upload starts
     * right after subscribing, without waiting for the ticket result.
     */
    public static final void submitFeedback(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog, String content, boolean successFlag) {
        String reason = "";
        AudioPlayerReasonAdapter audioPlayerReasonAdapter = feedbackAudioPlayerDialog.reasonAdapter;
        if (audioPlayerReasonAdapter != null) {
            boolean[] selected = audioPlayerReasonAdapter.selected;
            if (selected != null) {
                int length = selected.length;
                int index = 0;
                // The scan stops at the first true flag; with no flag set, or no adapter or flags
                // array, reason stays empty.
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    int next = index + 1;
                    // Only the first selected reason goes into the ticket
                    if (selected[index]) {
                        StringBuilder builder = new StringBuilder().append("");
                        AudioPlayerReasonAdapter audioPlayerReasonAdapter2 = feedbackAudioPlayerDialog.reasonAdapter;
                        List<String> reasonTexts = audioPlayerReasonAdapter2 != null ? audioPlayerReasonAdapter2.reasons : null;
                        builder.append(reasonTexts != null ? reasonTexts.get(index) : null);
                        // The newline appended here is removed again by the trim below, so the
                        // field holds just the reason text; e.g. flags [false, true, true] give
                        // the text at index 1.
                        builder.append('\n');
                        reason = builder.toString();
                        break;
                    }
                    index = next;
                }
            }
        }
        String trimmedReason = StringsKt.trim(reason).toString();
        FeedbackRepository instance = FeedbackRepository.getInstance();
        String bookId = feedbackAudioPlayerDialog.bookId;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
        // The book name comes from the audio service and is null when no player is available.
        String bookNameById = player != null ? player.getBookNameById(feedbackAudioPlayerDialog.bookId) : null;
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(content, "content");
        ArrayList<FieldObject> fieldObjectList = new ArrayList<>();
        // Mask 16 leaves the last parameter at its default value
        FeedbackRepository.addField$default(instance, fieldObjectList, 763L, "ocicTicket_source", "audio_player", false, 16);
        FeedbackRepository.addField$default(instance, fieldObjectList, 765L, "ocicTicket_reason", trimmedReason, false, 16);
        FeedbackRepository.addField$default(instance, fieldObjectList, 761L, "ocicTicket_book_id", bookId, false, 16);
        FeedbackRepository.addField$default(instance, fieldObjectList, 760L, "ocicTicket_bookname", bookNameById, false, 16);
        FeedbackRepository.addField$default(instance, fieldObjectList, 809L, "issue_type", "174", false, 16);
        // subscribeOn moves the request to the io scheduler, and observeOn hands its result back
        // to the main thread, where the consumers may touch views.
        instance.createTicket(content, fieldObjectList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AudioFeedbackSentConsumer(feedbackAudioPlayerDialog, successFlag), new AudioSubmitFailureConsumer(feedbackAudioPlayerDialog));
        // Under Kotlin's $default convention, mask 28 (4 + 8 + 16) marks the third to fifth
        // parameters as defaulted. The 0L, 0L and null passed here are therefore replaced by the
        // defaults.
        LogUploader.upload$default(LogUploader.INSTANCE, "native_feedback_audio", LogUploader.LogType.Native, 0L, 0L, null, 28);
    }

    /** updateDesText under the name the reason list calls it by. */
    public static void refreshDesText(FeedbackAudioPlayerDialog dialog, int count) {
        updateDesText(dialog, count);
    }

    /**
     * Redraws the counter with the given number of selected reasons; count is shown as given with
     * no limit against reasonTotal, e.g. 4 with reasonTotal 3 shows "(4/3)".
     */
    public static final void updateDesText(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog, int count) {
        feedbackAudioPlayerDialog.setDesText(count);
    }

    public static final void updateSubmitBackground(FeedbackAudioPlayerDialog dialog) {
        updateSubmitButton(dialog);
    }

    /**
     * The on background needs all three flags: advice text present, a reason selected and
     * canSubmit true. Any false flag, e.g. advice typed but no reason chosen, gives the off
     * background. Only the background changes here, not whether the button takes clicks.
     */
    public static final void updateSubmitButton(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog) {
        if (feedbackAudioPlayerDialog.hasAdviceText && feedbackAudioPlayerDialog.hasReasonSelected && feedbackAudioPlayerDialog.canSubmit) {
            ViewGroup submitButton = feedbackAudioPlayerDialog.submitButton;
            if (submitButton != null) {
                submitButton.setBackground(AppCompatResources.getDrawable(feedbackAudioPlayerDialog.getContext(), R.drawable.bg_feedback_submit_on));
                return;
            }
            return;
        }
        ViewGroup submitButton = feedbackAudioPlayerDialog.submitButton;
        if (submitButton != null) {
            submitButton.setBackground(AppCompatResources.getDrawable(feedbackAudioPlayerDialog.getContext(), R.drawable.bg_feedback_submit_off));
        }
    }

    /**
     * Builds "<title> * (count/reasonTotal)", e.g. "Title * (1/3)". The description view is looked
     * up again on each call rather than held in a field.
     */
    private final void setDesText(int count) {
        TextView textView = (TextView) findViewById(R.id.feedback_desc);
        String reasonTitle = getResources().getString(R.string.feedback_audio_player_reasontitle);
        Intrinsics.checkNotNullExpressionValue(reasonTitle, "resources.getString(R.st\u2026audio_player_reasontitle)");
        String title = reasonTitle + " *";
        String text = title + " (" + count + '/' + this.reasonTotal + ')';
        SpannableString spannableString = new SpannableString(text);
        // Colours the trailing asterisk of the title
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_main)), title.length() - 1, title.length(), 33);
        textView.setText(spannableString);
    }

    /**
     * Returns the dislike button to its idle look: off icon, Lottie animation stopped and hidden
     * with INVISIBLE so it keeps its layout space, and the static icon visible.
     */
    public static final void resetDislikeState(FeedbackAudioPlayerDialog dialog) {
        ImageView imageView = dialog.dislikeIcon;
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(), R.drawable.icon_feedback_dislike_off));
        }
        LottieAnimationView lottieAnimationView = dialog.dislikeLottie;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = dialog.dislikeLottie;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = dialog.dislikeIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reset as resetDislikeState, applied to the like icon and its Lottie view.
     */
    public static final void resetLikeState(FeedbackAudioPlayerDialog dialog) {
        ImageView imageView = dialog.likeIcon;
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(), R.drawable.icon_feedback_like_off));
        }
        LottieAnimationView lottieAnimationView = dialog.likeLottie;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = dialog.likeLottie;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = dialog.likeIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reset as resetDislikeState, applied to the soso icon and its Lottie view.
     */
    public static final void resetSosoState(FeedbackAudioPlayerDialog dialog) {
        ImageView imageView = dialog.sosoIcon;
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(), R.drawable.icon_feedback_soso_off));
        }
        LottieAnimationView lottieAnimationView = dialog.sosoLottie;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = dialog.sosoLottie;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = dialog.sosoIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the listener that dismiss() calls after removal; a null argument makes the check
     * throw.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
    }

    @Override
    public void setOnSubmitListener(OnSubmitListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.submitListener = listener;
    }

    /**
     * Records the ids later used by show(), dismiss() and submitFeedback(). It shows the mask view
     * when hasWord is true and hides it with GONE otherwise; nothing is sent from here.
     */
    @Override
    public void submit(String bookId, String chapterId, FeedbackReasonInfo feedbackReasonInfo, boolean hasWord) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        if (hasWord) {
            View view = this.maskView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View view2 = this.maskView;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }
}
