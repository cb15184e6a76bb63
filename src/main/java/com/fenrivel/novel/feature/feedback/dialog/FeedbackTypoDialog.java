/*
 * Shows a bottom panel over the current activity's content where a reader flags a typo in a
 * selected passage, picks a reason and writes advice, and reports analytics events when the panel
 * opens and closes. The constructor inflates the layout, builds the reason list from six string
 * resources or from the static server reason info, and wires the click, text and selection
 * listeners. setReaderInfo must be called before show or dismiss, because both read readerInfo
 * fields for reporting. show adds the view to the activity's content frame and animates the panel
 * in; dismiss animates it out, removes it, notifies the dismiss listener and reports the chosen
 * reason and advice.
 */
package com.fenrivel.novel.feature.feedback.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.monitor.util.MonitorUtils;
import app.feedback.view.ReaderInfoDialog;
import app.feedback.listeners.KeyboardVisibilityListener;
import app.feedback.listeners.NoOpCloseClickListener;
import app.feedback.listeners.ParentTouchInterceptListener;
import app.feedback.listeners.TypoDialogDismissClickListener;
import app.feedback.listeners.TypoDialogDismissListener;
import app.feedback.listeners.TypoFeedbackTextWatcher;
import app.feedback.listeners.TypoReasonSelectionListener;
import app.feedback.listeners.TypoSubmitAction;
import app.novel.biz.reader.feedback.model.ReaderInfo;
import analytics.event.Params;
import app.image.KeyboardHelper;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;
import com.fenrivel.novel.widget.ControllableScrollView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;

public final class FeedbackTypoDialog extends FrameLayout implements ReaderInfoDialog {
    public ReaderInfo readerInfo;
    public ReaderInfoDialog.OnDismissListener dismissListener;
    /**
     * Sent as has_submit in the leave event that dismiss reports.
     */
    public boolean hasSubmitted;
    /**
     * Set true inside the runnable that show posts, and set false once the dismiss animation ends;
     * isShown returns this flag rather than the view's own visibility.
     */
    public boolean shown;

    public EditText adviceEditText;
    public boolean isAttached = true;

    public ImageView closeButton;
    public TextView editCountView;
    public View backgroundView;
    public ConstraintLayout dialogLayout;
    public ConstraintLayout scrollContentLayout;
    public ControllableScrollView scrollView;
    public ConstraintLayout submitLayout;
    public LinearLayout submitButton;

    public View maskView;
    public TextView typoContentView;
    /**
     * Analytics keys matched to the adapter's reason labels by position, so reasonKeys index i
     * names the same reason as label index i.
     */
    public final List<String> reasonKeys = new ArrayList<>();
    public TypoReasonAdapter reasonAdapter;
    public RecyclerView reasonRecyclerView;
    /**
     * Length in milliseconds of every fade and slide in show and dismiss, except the
     * one-millisecond jump that moves the panel off screen.
     */
    public final long animDuration = 300;
    /**
     * Distance in pixels that the panel slides. show computes it, and dismiss reuses the value as
     * the slide-out distance.
     */
    public int dialogHeight;
    public boolean isSubmitting;
    private boolean dismissing;
    public KeyboardHelper keyboardWatcher;
    public Dialog dialog;
    /**
     * Static, and read only in the constructor, so it must be assigned before the dialog is
     * created for its reasons to replace the defaults.
     */
    public static FeedbackReasonInfo reasonInfo;

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void dismiss() {
        // Guards against a second dismiss starting another set of exit animations while the first
        // set is still running; the flag is cleared only when the background fade ends.
        if (dismissing) {
            return;
        }
        dismissing = true;
        AppUtils.hideKeyboard(getContext());
        float i = getTranslationY();
        // The panel slides down by dialogHeight, starting from this view's own translationY, while
        // it fades out over the same duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialogLayout, "translationY", i, i + dialogHeight);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(dialogLayout, "alpha", 1f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
        // The background fade is a separate animator, and its end callback does all the teardown,
        // so removal happens after 300 ms and not when the panel set finishes.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.4f, 0f);
        animator4.setDuration(animDuration);
        animator4.start();
        animator4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                KeyboardHelper keyboardHelper = keyboardWatcher;
                if (keyboardHelper != null) {
                    // Stops the keyboard observer that show created once the entry animation
                    // ended.
                    keyboardHelper.stopObserving();
                }
                ViewGroup viewGroup = null;
                ViewParent parent = FeedbackTypoDialog.this.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    // Takes the view out of whatever parent show added it to, so a later show adds
                    // it again.
                    viewGroup.removeView(FeedbackTypoDialog.this);
                }
                shown = false;
                dismissing = false;
                OnDismissListener dismissListener = FeedbackTypoDialog.this.dismissListener;
                if (dismissListener != null) {
                    // The listener is notified after the view is removed and the flags are reset,
                    // so it can call show again right away.
                    dismissListener.onDismiss();
                }
                EditText advice = adviceEditText;
                String advice2 = String.valueOf(advice != null ? advice.getText() : null);
                String reason = "";
                String reasonKey = "";
                TypoReasonAdapter adepter = reasonAdapter;
                boolean[] stateList;
                // selected comes from the adapter; each true entry at index i is read against
                // reasonKeys at the same index. Example: with entries 1 and 3 true, reason and
                // reasonKey end as the label and key at index 3.
                if (adepter != null && (stateList = adepter.selected) != null) {
                    // The last selected reason wins.
                    int index = 0;
                    for (boolean selected : stateList) {
                        if (selected) {
                            reason = adepter.reasons.get(index);
                            reasonKey = reasonKeys.get(index);
                        }
                        index++;
                    }
                }
                // Reports even when nothing was submitted; hasSubmitted tells the two cases apart.
                // readerInfo must be non-null here.
                reportLeaveBookFeedback(reason, advice2, hasSubmitted, readerInfo.bookId, readerInfo.groupId, readerInfo.paragraphId, readerInfo.selectionText, reasonKey);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void setOnDismissListener(ReaderInfoDialog.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void setReaderInfo(ReaderInfo typoDialogReaderInfo) {
        readerInfo = typoDialogReaderInfo;
        if (typoDialogReaderInfo.showMask) {
            View mask = maskView;
            if (mask != null) {
                mask.setVisibility(VISIBLE);
            }
        }
        TextView textView = typoContentView;
        if (textView != null) {
            textView.setText(readerInfo.selectionText);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void show() {
        View decorView;
        Window window;
        Activity activity = AppUtils.getActivity(getContext());
        ViewGroup viewGroup = null;
        // Follows activity, then window, then decor view. If any step is null, viewGroup stays
        // null and the view is not attached.
        if (!(activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null)) {
            viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
        }

        // indexOfChild returns -1 only when this view is not already a child, so repeated calls
        // never add it twice; the -1 layout params make it fill the content frame.
        if ((viewGroup instanceof ViewGroup) && viewGroup.indexOfChild(this) == -1) {
            viewGroup.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        // Posting defers the work until after layout, so dialogLayout has a measured height to
        // read.
        post(new Runnable() {
            @Override
            public final void run() {
                shown = true;

                // Fallback height is the screen height minus 50 dp. Example: a 2000 px screen at
                // density 3 gives 2000 − 150 = 1850 px.
                dialogHeight = AppUtils.getScreenHeight(MonitorUtils.findActivity(getContext())) - AppUtils.dpToPx(getContext(), 50f);

                ConstraintLayout constraintLayout = dialogLayout;

                // A measured panel height takes precedence; it is zero when layout has not yet
                // happened.
                if (constraintLayout != null && constraintLayout.getHeight() != 0) {
                    dialogHeight = constraintLayout.getHeight();
                }
                // Fades the dim background in to 0.4, the same value that dismiss fades out from.
                ObjectAnimator animator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 0.4f);
                animator.setDuration(animDuration);
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        View bgView = backgroundView;

                        if (bgView != null) {
                            // The background becomes clickable only after it is fully faded in, so
                            // taps during the entry animation do not reach its dismiss listener.
                            bgView.setClickable(true);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                // Moves the panel off screen at once so it can slide in from below.
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(dialogLayout, "translationY", 0f, (float) dialogHeight);
                animator2.setDuration(1);
                animator2.start();
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Runs after the off-screen jump, sliding the panel up from dialogHeight
                        // to 0 while it fades in.
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(dialogLayout, "translationY", dialogHeight, 0);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(dialogLayout, "alpha", 0f, 1f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(animator3).with(animator4);
                        animatorSet.setDuration(animDuration);
                        animatorSet.start();
                        Activity hostActivity = AppUtils.getActivity(getContext());
                        // The helper gets a null window when no activity is found.
                        KeyboardHelper keyboardHelper = new KeyboardHelper(hostActivity != null ? hostActivity.getWindow() : null);
                        keyboardWatcher = keyboardHelper;
                        IntRef floatRef = new IntRef();
                        IntRef floatRef2 = new IntRef();

                        // The two IntRef holders start at 0 and are handed to the visibility
                        // listener as mutable state shared across keyboard callbacks.
                        keyboardHelper.keyboardListener = new KeyboardVisibilityListener(floatRef, FeedbackTypoDialog.this, floatRef2);
                        keyboardHelper.startObserving(null);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            }
        });

        // Reported at once in show, before the posted runnable runs; readerInfo must already be
        // set.
        reportShowBookFeedback(readerInfo.bookId, readerInfo.groupId, readerInfo.paragraphId, readerInfo.selectionText);

    }

    public FeedbackTypoDialog(Context context) {
        // Mask 6 sets both bits, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public FeedbackTypoDialog(Context context, AttributeSet attributeSet) {
        // Mask 4 drops only defStyleAttr, so the given attributeSet is kept.
        this(context, attributeSet, 0, 4);
    }

    // Bit 2 of mask drops attributeSet, bit 4 drops defStyleAttr.
    public FeedbackTypoDialog(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FeedbackTypoDialog(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new LinkedHashMap();

        // Inflates into this view, so every findViewById below searches the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_typo_dialog, this);

        backgroundView = findViewById(R.id.feedback_background);
        dialogLayout = findViewById(R.id.layout_feedback_dialog);
        closeButton = findViewById(R.id.iv_close);
        scrollContentLayout = findViewById(R.id.feedback_layout_in_scroll_view);
        scrollView = findViewById(R.id.feedback_scroll_view);
        submitLayout = (ConstraintLayout) findViewById(R.id.layout_submit);
        reasonRecyclerView = (RecyclerView) findViewById(R.id.rv_feedback_reason);
        LinearLayout navigatorMarginLayout = (LinearLayout) findViewById(R.id.layout_navigator_margin);

        typoContentView = (TextView) findViewById(R.id.tv_typo_content);
        adviceEditText = (EditText) findViewById(R.id.feedback_et);
        editCountView = (TextView) findViewById(R.id.tv_edit_count);

        submitButton = (LinearLayout) findViewById(R.id.btn_submit);

        maskView = findViewById(R.id.view_mask);

        TextView textView = (TextView) findViewById(R.id.feedback_desc);
        // Appends two spaces and an asterisk. Example: "Details" becomes "Details  *", and the
        // span below colors only the final character.
        final String text = textView.getText().toString() + "  *";

        // Colors the trailing asterisk that marks the field as required.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_main)),
                text.length() - 1,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableString);

        if (editCountView != null) {
            // Counter starts at zero out of 300 characters; the text watcher attached below holds
            // a reference to this dialog.
            editCountView.setText("0/300");
        }

        EditText editText = adviceEditText;
        if (editText != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(' ');
            EditText editText2 = adviceEditText;
            // The hint is rebuilt with one leading space before the layout's own hint text.
            sb.append((Object) (editText2 != null ? editText2.getHint() : null));
            editText.setHint(sb.toString());
        }

        List<String> reasonDefaultData = new ArrayList<>();
        String string;
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default1);
        reasonDefaultData.add(string);
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default2);
        reasonDefaultData.add(string);
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default3);
        reasonDefaultData.add(string);
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default4);
        reasonDefaultData.add(string);
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default5);
        reasonDefaultData.add(string);
        string = getContext().getResources().getString(R.string.feedback_contenterror_reason_default6);
        reasonDefaultData.add(string);
        // The six default labels are loaded in the same order as the six keys added below, which
        // keeps the position pairing the dismiss report relies on.
        reasonAdapter = new TypoReasonAdapter(getContext(), reasonDefaultData);

        if (reasonRecyclerView != null) {
            reasonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (reasonRecyclerView != null) {
            reasonRecyclerView.setAdapter(reasonAdapter);
        }
        // Each default key is the name of the string resource whose text sits at the same
        // position.
        reasonKeys.add("feedback_contenterror_reason_default1");
        reasonKeys.add("feedback_contenterror_reason_default2");
        reasonKeys.add("feedback_contenterror_reason_default3");
        reasonKeys.add("feedback_contenterror_reason_default4");
        reasonKeys.add("feedback_contenterror_reason_default5");
        reasonKeys.add("feedback_contenterror_reason_default6");

        // Server-provided reasons replace the defaults when both lists are present.
        FeedbackReasonInfo info = reasonInfo;
        // Both the label list and the key list must be non-empty; if either is missing, the six
        // defaults stay.
        if (info != null && !AppUtils.isNullOrEmpty(info.reasonList) && !AppUtils.isNullOrEmpty(info.reasonStarlingKeyList)) {
            reasonDefaultData.clear();
            reasonDefaultData.addAll(info.reasonList);
            reasonKeys.clear();
            reasonKeys.addAll(info.reasonStarlingKeyList);
            if (reasonAdapter != null) {
                TypoReasonAdapter adapter = reasonAdapter;

                adapter.notifyDataSetChanged();
                // selected is reallocated to the size of the adapter's reasons list, which clears
                // any earlier choice. The dismiss loop indexes reasonKeys by these positions, so
                // the server key list must be at least as long.
                adapter.selected = new boolean[adapter.reasons.size()];
            }
        }

        ConstraintLayout constraintLayout = dialogLayout;

        if (constraintLayout != null) {
            // Giving the panel a click listener makes it clickable, so taps on the panel are
            // consumed by it and do not fall through to the background's dismiss listener.
            constraintLayout.setOnClickListener(NoOpCloseClickListener.INSTANCE);
        }
        View bgView = backgroundView;

        if (bgView != null) {
            // Tapping the dimmed area outside the panel closes the dialog, but only once show has
            // made the background clickable.
            bgView.setOnClickListener(new TypoDialogDismissClickListener(this));
        }
        ImageView imageView = closeButton;

        if (imageView != null) {
            imageView.setOnClickListener(new TypoDialogDismissListener(this));
        }
        EditText editText3 = adviceEditText;

        if (editText3 != null) {
            editText3.addTextChangedListener(new TypoFeedbackTextWatcher(this));
        }
        TypoReasonAdapter adapter2 = reasonAdapter;

        if (adapter2 != null) {
            adapter2.itemClickListener = new TypoReasonSelectionListener(this);
        }
        if (submitButton != null) {
            // The submit handler is attached through a throttled click listener, which limits how
            // often rapid repeated taps trigger it.
            AppUtils.setThrottledClickListener(submitButton, new TypoSubmitAction(this));
        }
        if (adviceEditText != null) {
            EditText editText4 = adviceEditText;

            editText4.setOnTouchListener(ParentTouchInterceptListener.INSTANCE);
        }
    }

    /**
     * The leave event's fields: has_submit is sent as the text "true" or "false", and reason and
     * reason_key are empty strings when no reason was selected.
     */
    private static void reportLeaveBookFeedback(String reason, String advice, boolean hasSubmit, String bookId, String groupId, String paragraphId, String textContent, String reasonKey) {
        Params params = new Params();
        params.put("source", "reader_content");
        params.put("reason", reason);
        params.put("advice", advice);
        if (hasSubmit) {
            params.put("has_submit", "true");
        } else {
            params.put("has_submit", "false");
        }
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        params.put("paragraph_id", paragraphId);
        params.put("text_content", textContent);
        params.put("reason_key", reasonKey);
        ReportManager.reportEvent("leave_book_feedback", params);
    }

    /**
     * Shares the source, book, group, paragraph and text fields with the leave event, so the two
     * events can be matched to each other.
     */
    private static void reportShowBookFeedback(String bookId, String groupId, String paragraphId, String textContent) {
        Params params = new Params();
        params.put("source", "reader_content");
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        params.put("paragraph_id", paragraphId);
        params.put("text_content", textContent);
        ReportManager.reportEvent("show_book_feedback", params);
    }

}
