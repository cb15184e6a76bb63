/*
 * Shows a rating and comment panel for one book as a full-screen view added over the activity's
 * content view. show attaches it and animates the dim background and panel in. showEditMode swaps
 * the cancel row for the editing row, and dismiss animates both out and removes the view from its
 * parent. getUpdateAction compares the current text and stars with the comment held in the
 * presenter's status LiveData to pick an update kind. updateCommentList rebuilds the view model's
 * comment list around the signed-in user's own comment, and setCurInputType switches input between
 * the soft keyboard and an emoji panel.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.callback.AppUtils;
import app.resource.Resource;
import app.image.ImageLoaderUtils;
import app.image.KeyboardHelper;
import app.image.LogUtils2;
import app.account.AccountManager2;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.UserInfoModel;
import app.comment.helper.CommentHelper;
import app.comment.helper.CommentHelperManager;
import app.social.comment.model2.CommentEventReporter;
import app.bookscore.dialog.BookCommentHideAction;
import app.bookscore.dialog.BookCommentTouchListener;
import app.bookscore.dialog.CommentCloseClickListener;
import app.bookscore.dialog.CommentSubmitClickListener;
import app.bookscore.dialog.CommentTextWatcher;
import app.bookscore.dialog.DialogDismissCallback;
import app.bookscore.dialog.DialogDismissLambda;
import app.bookscore.dialog.DialogHeightFixer;
import app.bookscore.dialog.EmojiButtonLambda;
import app.bookscore.dialog.EmojiPanelListener;
import app.bookscore.dialog.EmptyClickListener;
import app.bookscore.dialog.StarRatingListener;
import app.monitor.util.MonitorUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;
import com.fenrivel.novel.rpc.model.NovelCommentUpdateType;
import com.fenrivel.novel.widget.CommonStarView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import kotlin.text.StringsKt;

public final class BookCommentDialog extends FrameLayout {
    /**
     * 300 ms, used by most animations here. The swap of the cancel row for the edit row uses half
     * of it for each step: 150 ms out, then 150 ms in.
     */
    public final long animDuration;
    public long bookId;
    public String enterFrom;
    public Dialog dialog;

    /**
     * Screen width in px, set in the constructor. In showEditMode the cancel row slides out left
     * by this distance and the edit row slides in from the right by the same distance.
     */
    public int cancelSlideOffset;
    public EmojiPanelView emojiPanel;
    /**
     * Set true by hideEmojiPanel and set false when toggleInputType leaves emoji input.
     */
    public boolean emojiPanelHidden;
    public CommentEditView.InputType inputType;
    /**
     * Set true by show and by showEditMode; isInputPanelShowing returns it.
     */
    public boolean isExpanded;
    /**
     * Set true in show's posted runnable and set false only after dismiss's background fade ends
     * and the view has been removed.
     */
    public boolean isShowing;
    /**
     * bind replaces it only when given a non-null value, so a null mode keeps the previous one.
     */
    public int mode;
    /**
     * Downward translationY that hides the panel. It starts as the screen height, show replaces it
     * with the panel's measured height when that is not zero, and dismiss slides the panel to it.
     */
    public int panelHiddenOffset;
    public String position;
    public BookCommentViewModel viewModel;
    public ConstraintLayout cancelLayout;
    public CommonStarView starView;
    public OnStarClickListener starClickListener;
    public KeyboardHelper tracker;
    /**
     * Supplies the stored comment through viewModel.statusLiveData, and bind replaces the
     * constructor's value with a lookup by book id. When it is null, getUpdateAction sees no
     * previous text or score and dismiss skips the status repost.
     */
    public CommentHelper presenter;
    public long threadId;
    public boolean isDismissing;
    public ConstraintLayout editBarLayout;
    public ConstraintLayout editLayout;
    public EditText feedbackEditText;

    public interface OnDismissListener {
    }

    public interface OnStarClickListener {
        void onStarClick(int index, float score);
    }

    public View feedbackBackground;
    public ConstraintLayout feedbackDialogLayout;
    public FrameLayout bookSealLayout;
    public SimpleDraweeView bookSealImage;
    public TextView rateDescView;
    public ImageView closeView;
    public int dialogHeight;
    public TextView editCountView;
    public TextView submitView;
    public TextView moreAdviceView;
    public View maskView;
    public ImageView inputTypeView;
    public ImageView hidePanelView;
    public LinearLayout emojiLayout;

    // Bits of defStyleRes mark arguments left at their defaults: 2 attrs, 4 defStyleAttr, 8 parameterPresenter.
    public BookCommentDialog(Context context, AttributeSet attrs, int defStyleAttr, CommentHelper parameterPresenter, int defStyleRes) {
        super(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        if ((defStyleRes & 8) != 0) {
            parameterPresenter = null;
        }
        new LinkedHashMap<>();
        this.dialogHeight = AppUtils.dp2px(context, 291.0F);
        this.animDuration = 300L;
        this.position = "";
        this.enterFrom = "";
        this.inputType = CommentEditView.InputType.KeyBoard;
        // Inflating with this view as root attaches the layout's views as children, and every
        // findViewById below depends on that. Each lookup can return null if the layout lacks that
        // id, which is why each use is null-checked.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_book_comment_dialog, this);
        this.feedbackBackground = this.findViewById(R.id.feedback_background);
        this.feedbackDialogLayout = (ConstraintLayout) this.findViewById(R.id.layout_feedback_dialog);
        this.bookSealLayout = (FrameLayout) this.findViewById(R.id.layout_book_seal);
        this.bookSealImage = (SimpleDraweeView) this.findViewById(R.id.sdv_book_seal);
        this.rateDescView = (TextView) this.findViewById(R.id.tv_rate_desc);
        this.starView = (CommonStarView) this.findViewById(R.id.star_view);
        this.closeView = (ImageView) this.findViewById(R.id.iv_close);
        this.cancelLayout = (ConstraintLayout) this.findViewById(R.id.layout_cancel);
        this.editLayout = (ConstraintLayout) this.findViewById(R.id.layout_edit);
        LinearLayout navigatorMarginLayout = (LinearLayout) this.findViewById(R.id.layout_navigator_margin);
        this.feedbackEditText = (EditText) this.findViewById(R.id.feedback_et);
        this.editCountView = (TextView) this.findViewById(R.id.tv_edit_count);
        this.submitView = (TextView) this.findViewById(R.id.tv_submit);
        this.moreAdviceView = (TextView) this.findViewById(R.id.tv_more_advice);
        this.maskView = this.findViewById(R.id.view_mask);
        this.editBarLayout = (ConstraintLayout) this.findViewById(R.id.cl_edit_bar);
        this.inputTypeView = (ImageView) this.findViewById(R.id.iv_input_type);
        this.hidePanelView = (ImageView) this.findViewById(R.id.iv_hide_panel);
        this.emojiLayout = (LinearLayout) this.findViewById(R.id.ll_emoji);
        TextView countView = this.editCountView;
        if (countView != null) {
            // Starting counter text, set before the text watcher is attached further down.
            countView.setText("0/800");
        }

        if (this.feedbackEditText != null) {
            // Prefixes one space to the layout's hint, so a hint of "Write" becomes " Write".
            String hint = new StringBuilder().append(' ').append(this.feedbackEditText.getHint()).toString();
            this.feedbackEditText.setHint(hint);
        }

        // Both offsets start from the screen size: the height for hiding the panel below, and the
        // width for the sideways row swap.
        this.panelHiddenOffset = AppUtils.heightOf(MonitorUtils.getScreenSize(this.getContext()));
        this.cancelSlideOffset = AppUtils.widthOf(MonitorUtils.getScreenSize(this.getContext()));
        String adviceText = String.valueOf(this.moreAdviceView != null ? this.moreAdviceView.getText() : null);
        String optionalText = " " + this.getContext().getString(R.string.common_optional);
        String fullText = adviceText + optionalText;
        SpannableString spannable = new SpannableString(fullText);
        int grayColor = ContextCompat.getColor(this.getContext(), R.color.color_888888);
        // The suffix is grey and the original text is bold (StyleSpan 1 is Typeface.BOLD). For
        // example, a 12-character advice text plus a 9-character suffix gives 21 characters: grey
        // covers 12 to 21 and bold covers 0 to 12.
        int optionalStart = fullText.length() - optionalText.length();
        spannable.setSpan(new ForegroundColorSpan(grayColor), optionalStart, fullText.length(), 33);
        spannable.setSpan(new StyleSpan(1), 0, fullText.length() - optionalText.length(), 33);
        if (this.moreAdviceView != null) {
            this.moreAdviceView.setText(spannable);
        }

        // The mask is shown only in mode 5 and is GONE otherwise.
        if (this.mode == 5) {
            if (this.maskView != null) {
                this.maskView.setVisibility(View.VISIBLE);
            }
        } else if (this.maskView != null) {
            this.maskView.setVisibility(View.GONE);
        }

        Context panelContext = this.getContext();
        // Built in code and added to emojiLayout at full width and wrap-content height. It must
        // exist before setCurInputType runs below, since that call shows or hides it.
        this.emojiPanel = new EmojiPanelView(panelContext, null, 0, null, null, 30);
        if (this.emojiLayout != null) {
            this.emojiLayout.addView(this.emojiPanel, new ViewGroup.LayoutParams(-1, -2));
        }

        if (this.emojiLayout != null) {
            // Posted, so DialogHeightFixer runs on a later pass of the main thread, after the
            // emoji panel has been added.
            this.emojiLayout.post(new DialogHeightFixer(this));
        }

        // Run after emojiPanel is created, so the starting keyboard state also sets the toggle
        // icon and the panel's visibility. Before that point, the null-checked panel steps would
        // be skipped.
        this.setCurInputType(CommentEditView.InputType.KeyBoard);
        if (this.feedbackDialogLayout != null) {
            // Setting any click listener makes the panel clickable, so taps inside it are consumed
            // there and do not reach the background behind it.
            this.feedbackDialogLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        }

        if (this.feedbackBackground != null) {
            // Only taps outside the panel reach the background, because the panel consumes its own
            // taps.
            AppUtils.setOnClick(this.feedbackBackground, new DialogDismissLambda(this));
        }

        if (this.closeView != null) {
            AppUtils.setOnClick(this.closeView, new DialogDismissCallback(this));
        }

        if (this.inputTypeView != null) {
            AppUtils.setOnClick(this.inputTypeView, new EmojiButtonLambda(this));
        }

        if (this.hidePanelView != null) {
            AppUtils.setOnClick(this.hidePanelView, new BookCommentHideAction(this));
        }

        if (this.emojiPanel != null) {
            this.emojiPanel.setOnEmojiPanelOperatedListener(new EmojiPanelListener(this));
        }

        if (this.feedbackEditText != null) {
            this.feedbackEditText.addTextChangedListener(new CommentTextWatcher(this));
        }

        if (this.feedbackEditText != null) {
            this.feedbackEditText.setOnTouchListener(new BookCommentTouchListener(this));
        }

        if (this.starView != null) {
            this.starView.setOnStarClickListener(new StarRatingListener(this));
        }

        if (this.cancelLayout != null) {
            this.cancelLayout.setOnClickListener(new CommentCloseClickListener(this));
        }

        if (this.submitView != null) {
            this.submitView.setOnClickListener(new CommentSubmitClickListener(this));
        }

        // Stored last. bind later replaces it with the helper looked up by book id.
        this.presenter = parameterPresenter;
    }

    // The book comment list's form: no style resource, so only the flags above are taken.
    public BookCommentDialog(Context context, AttributeSet attrs, int defStyleAttr, CommentHelper parameterPresenter) {
        this(context, attrs, defStyleAttr, parameterPresenter, 0);
    }

    public BookCommentDialog(Context context) {
        // 14 sets bits 2, 4 and 8, so attrs, defStyleAttr and the presenter all take their
        // defaults.
        this(context, null, 0, null, 14);
    }

    public BookCommentDialog(Context context, AttributeSet attrs) {
        // 12 sets bits 4 and 8: attrs is kept, defStyleAttr becomes 0 and the presenter null.
        this(context, attrs, 0, null, 12);
    }

    public BookCommentDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        // 8 drops only the presenter and keeps both attrs and defStyleAttr.
        this(context, attrs, defStyleAttr, null, 8);
    }

    /**
     * Returns null when both the trimmed text and the whole-number score match the stored comment.
     * It returns OnlyScore when only the score differs, OnlyComment when only the text differs,
     * and CommentAndScore when both differ. For example, stored "good" at 3 stars against a
     * current " good " at 4 stars: trimming makes the texts equal and the scores differ, so the
     * result is OnlyScore.
     */
    private final NovelCommentUpdateType getUpdateAction() {
        String currentText = StringsKt.trim(String.valueOf(feedbackEditText != null ? feedbackEditText.getText() : null)).toString();
        Integer currentScore = null;
        if (starView != null) {
            // The int cast drops any fractional part of the star score before it is compared.
            currentScore = (int) starView.getScore();
        }

        String previousText = null;
        Integer previousScore = null;
        if (presenter != null) {
            LiveData statusData = presenter.viewModel.statusLiveData;
            if (statusData != null) {
                Resource status = (Resource) statusData.getValue();
                if (status != null) {
                    // Status data is read as a BookCommentModel. The previous text is trimmed like
                    // the current one, so leading or trailing spaces alone never count as a
                    // change.
                    CommentModel comment = (BookCommentModel) status.data;
                    if (comment != null) {
                        previousText = comment.text;
                    }

                    if (previousText != null) {
                        previousText = StringsKt.trim(previousText).toString();
                    }
                }
            }
        }

        if (presenter != null) {
            LiveData statusData = presenter.viewModel.statusLiveData;
            if (statusData != null) {
                Resource status = (Resource) statusData.getValue();
                if (status != null) {
                    CommentModel comment = (BookCommentModel) status.data;
                    if (comment != null) {
                        // Without a presenter, status or comment, both previous values stay null.
                        // The current text is never null, so in that case the text always counts
                        // as changed.
                        previousScore = comment.score;
                    }
                }
            }
        }

        LogUtils2.i("BookCommentDialog", "getUpdateActionType curText: " + currentText + ", preText: " + previousText + ", curScore: " + currentScore + ", preScore: " + previousScore);
        if (Intrinsics.areEqual(currentScore, previousScore) && Intrinsics.areEqual(currentText, previousText)) {
            return null;
        } else if (!Intrinsics.areEqual(currentScore, previousScore) && Intrinsics.areEqual(currentText, previousText)) {
            return NovelCommentUpdateType.OnlyScore;
        } else {
            // Reached only when the texts differ: a different score as well gives CommentAndScore,
            // and a matching score gives OnlyComment.
            return !Intrinsics.areEqual(currentScore, previousScore) && !Intrinsics.areEqual(currentText, previousText) ? NovelCommentUpdateType.CommentAndScore : NovelCommentUpdateType.OnlyComment;
        }
    }

    /**
     * Greys the submit label and disables it; enableSubmit below restores black text and enables
     * it.
     */
    public final void disableSubmit() {
        if (submitView != null) {
            submitView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_14000000));
        }

        if (this.submitView != null) {
            submitView.setEnabled(false);
        }

    }

    public final void enableSubmit() {
        if (submitView != null) {
            submitView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
        }

        if (this.submitView != null) {
            submitView.setEnabled(true);
        }

    }

    // The book comment list's names: its book, whether the input panel is open, closing the
    // emoji panel and going back (dismissing the dialog).
    public final void setBookInfo(String imageUrl, long bookId, long threadId, int mode) {
        // The int mode is boxed before it is passed on, so this path always replaces the stored
        // mode, unlike a null passed straight to bind.
        bind(imageUrl, bookId, threadId, mode);
    }

    /**
     * True once show or showEditMode has run.
     */
    public final boolean isInputPanelShowing() {
        return isExpanded;
    }

    public final void hideEmojiPanel() {
        hideEmojiPanel(this);
    }

    public final void goBack() {
        dismiss();
    }

    /** hideEmojiPanel under the name the comment helper's back handling calls it by. */
    public final void hideInputPanel() {
        hideEmojiPanel();
    }

    /** goBack under the name the comment helper's back handling calls it by. */
    public final void close() {
        goBack();
    }

    /** dismiss under the name the cancel row's click listener calls it by. */
    public final void closeDialog() {
        dismiss();
    }

    public final CommentEditView.InputType getCurInputType() {
        return inputType;
    }

    /**
     * Called when the toggle icon is pressed, with behaviour that depends on the current input
     * type.
     */
    public final void toggleInputType() {
        // In keyboard input this only hides the keyboard; the input type and the emoji panel are
        // not changed here.
        if (this.inputType == CommentEditView.InputType.KeyBoard) {
            AppUtils.hideKeyboard(this.getContext());
        } else if (this.inputType == CommentEditView.InputType.Emoji) {
            // Leaving emoji input: the type returns to keyboard first, and the panel is then made
            // invisible explicitly.
            this.emojiPanelHidden = false;
            this.setCurInputType(CommentEditView.InputType.KeyBoard);
            if (this.emojiPanel != null) {
                this.emojiPanel.setVisibility(View.INVISIBLE);
            }

            ConstraintLayout editBar = this.editBarLayout;
            if (editBar != null) {
                // The edit bar and the emoji container each slide from their current offset back
                // to 0 over 300 ms, and each is set GONE when its slide ends.
                ObjectAnimator editBarAnimator = ObjectAnimator.ofFloat(editBar, "translationY", new float[]{editBar.getTranslationY(), 0.0F});
                editBarAnimator.setDuration(animDuration);
                editBarAnimator.start();
                // The end listener is added after start, but the end callback comes on a later
                // frame of the 300 ms run, so it still fires.
                editBarAnimator.addListener(new HideViewOnEndListener(editBar));
            }

            LinearLayout emojiContainer = this.emojiLayout;
            if (emojiContainer != null) {
                ObjectAnimator emojiAnimator = ObjectAnimator.ofFloat(emojiContainer, "translationY", new float[]{emojiContainer.getTranslationY(), 0.0F});
                emojiAnimator.setDuration(animDuration);
                emojiAnimator.start();
                emojiAnimator.addListener(new HideLinearLayoutOnEndListener(emojiContainer));
            }
        }

    }

    /**
     * Stores the type and updates the toggle icon and the emoji panel together, so the three never
     * disagree.
     */
    public final void setCurInputType(CommentEditView.InputType curInputType) {
        this.inputType = curInputType;
        // Ordinal 0 shows the emoji icon and hides and disables the panel. Ordinal 1 shows the
        // keyboard icon and shows and enables the panel. Any other ordinal only stores the type.
        switch (curInputType.ordinal()) {
            case 0:
                if (inputTypeView != null) {
                    inputTypeView.setImageResource(R.drawable.icon_comment_edit_emoji_skwhite);
                }

                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.INVISIBLE);
                }

                if (emojiPanel != null) {
                    emojiPanel.setEnabled(false);
                }
                break;
            case 1:
                if (inputTypeView != null) {
                    inputTypeView.setImageResource(R.drawable.icon_comment_edit_keyboard_skwhite);
                }

                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.VISIBLE);
                }

                if (emojiPanel != null) {
                    emojiPanel.setEnabled(true);
                }
                break;
        }

    }

    /**
     * Sets the book shown in the seal image and the ids used in reports, updates the mask from
     * mode, and switches presenter to the helper registered for this book.
     */
    public final void bind(String imageUrl, long bookId, long threadId, Integer mode) {
        ImageLoaderUtils.loadImage(bookSealImage, imageUrl);
        this.bookId = bookId;
        this.threadId = threadId;
        // A null mode keeps the earlier value, and the mask visibility below still follows it.
        if (mode != null) {
            this.mode = mode.intValue();
        }

        if (maskView != null) {
            maskView.setVisibility(this.mode == 5 ? View.VISIBLE : View.GONE);
        }

        // The helper is keyed by the book id as decimal text: book 12345 looks up "12345". This
        // replaces whatever presenter the constructor received.
        presenter = CommentHelperManager.getInstance().get(String.valueOf(bookId));
    }

    /**
     * Fills the panel from an existing comment. A null comment changes nothing.
     */
    public final void setBookCommentInfo(BookCommentModel comment) {
        if (comment != null) {
            if (starView != null) {
                starView.setScore(comment.score);
            }

            // Empty text leaves the field as it is, so only the stars are restored.
            if (!MonitorUtils.isEmpty(comment.text)) {
                if (feedbackEditText != null) {
                    feedbackEditText.setText(comment.text);
                }
            }
        }
    }

    /**
     * Adds this view at full width and height to the activity's android.R.id.content group, so it
     * covers the content but not the system bars.
     */
    public final void attachToActivity() {
        Activity activity = AppUtils.getActivity(this.getContext());
        ViewGroup contentLayout = null;
        View contentView = null;
        Window window;
        View decorView;
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            contentView = decorView.findViewById(android.R.id.content);
        }

        if (contentView instanceof ViewGroup) {
            contentLayout = (ViewGroup) contentView;
        }

        // With no activity or content group the dialog stays detached.
        if (contentLayout != null) {
            contentLayout.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }

    }

    /**
     * Shows the dialog in stages: attach now, then fade in the background and hide the panel
     * below, then slide it up and focus the text field.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void show() {
        this.attachToActivity();
        // Posted so the work runs on a later main-thread pass, after attachment, when the panel
        // may already have its measured height.
        this.post(new Runnable() {
            @Override
            public final void run() {
                isShowing = true;
                isExpanded = true;
                panelHiddenOffset = AppUtils.heightOf(MonitorUtils.getScreenSize(getContext()));
                // A height of 0 means the panel has not been laid out yet, so the screen height
                // stays the offset. A 600 px panel gives an offset of 600.
                if (feedbackDialogLayout != null && feedbackDialogLayout.getHeight() != 0) {
                    panelHiddenOffset = feedbackDialogLayout.getHeight();
                }

                // The background dims from 0 to 0.4 alpha, and EnableFeedbackClickOnEndListener
                // makes it clickable when the fade ends.
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(feedbackBackground, "alpha", new float[]{0.0F, 0.4F});
                fadeInAnimator.setDuration(animDuration);
                fadeInAnimator.start();
                fadeInAnimator.addListener(new EnableFeedbackClickOnEndListener(BookCommentDialog.this));
                // A 1 ms animation moves the panel out of sight at once, and its end listener
                // starts the real slide-up, so the slide always begins from the hidden offset.
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "translationY", new float[]{0.0F, panelHiddenOffset});
                hideAnimator.setDuration(1L);
                hideAnimator.start();
                hideAnimator.addListener(new RevealPanelOnEndListener(BookCommentDialog.this));
            }
        });
        // Reported as soon as show is called, before the posted animations run, using the stored
        // position and enterFrom.
        CommentEventReporter.reportEnterCommentPanel(CommentEventReporter.INSTANCE, this.bookId, 0L, position, "book_comment", 0, enterFrom, null, null, null, 464);
    }

    /**
     * Expands the panel from its compact state: the panel slides to 0, the header parts move into
     * place and the seal shrinks back to normal size, while the cancel row gives way to the edit
     * row.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void showEditMode() {
        isExpanded = true;
        float startY = feedbackDialogLayout != null ? feedbackDialogLayout.getTranslationY() : 0.0F;
        ObjectAnimator panelAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "translationY", new float[]{startY, 0.0F});
        panelAnimator.setDuration(animDuration);
        panelAnimator.start();
        // The rate text starts 52 dp lower and the stars start 65 dp lower, and both rise to 0
        // over 300 ms.
        ObjectAnimator rateDescAnimator = ObjectAnimator.ofFloat(rateDescView, "translationY", new float[]{AppUtils.dp2px(this.getContext(), 52.0F), 0.0F});
        rateDescAnimator.setDuration(animDuration);
        rateDescAnimator.start();
        ObjectAnimator starAnimator = ObjectAnimator.ofFloat(starView, "translationY", new float[]{AppUtils.dp2px(this.getContext(), 65.0F), 0.0F});
        starAnimator.setDuration(animDuration);
        starAnimator.start();
        ObjectAnimator sealTranslateAnimator = ObjectAnimator.ofFloat(bookSealLayout, "translationY", new float[]{-(float) AppUtils.dp2px(this.getContext(), 5.0F), 0.0F});
        // The seal starts enlarged, 2.79 times tall and 2.75 times wide, and 5 dp higher, then
        // shrinks to its normal size and place.
        ObjectAnimator sealScaleYAnimator = ObjectAnimator.ofFloat(bookSealLayout, "scaleY", new float[]{2.79F, 1.0F});
        ObjectAnimator sealScaleXAnimator = ObjectAnimator.ofFloat(bookSealLayout, "scaleX", new float[]{2.75F, 1.0F});
        AnimatorSet sealSet = new AnimatorSet();
        sealSet.play(sealTranslateAnimator).with(sealScaleYAnimator).with(sealScaleXAnimator);
        sealSet.setDuration(animDuration);
        sealSet.start();
        // The cancel row slides left by the screen width and fades out over 150 ms.
        ObjectAnimator cancelSlideAnimator = ObjectAnimator.ofFloat(cancelLayout, "translationX", new float[]{0.0F, -(float) this.cancelSlideOffset});
        ObjectAnimator cancelFadeAnimator = ObjectAnimator.ofFloat(cancelLayout, "alpha", new float[]{1.0F, 0.0F});
        AnimatorSet cancelSet = new AnimatorSet();
        cancelSet.play(cancelSlideAnimator).with(cancelFadeAnimator);
        cancelSet.setDuration(animDuration / 2);
        cancelSet.start();
        cancelSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Starts only after the cancel row is gone, so the two rows never show together.
                // The edit row comes in from the right over the next 150 ms, finishing about 300
                // ms after the method was called.
                ObjectAnimator editSlideAnimator = ObjectAnimator.ofFloat(editLayout, "translationX", new float[]{(float) cancelSlideOffset, 0.0F});
                ObjectAnimator editFadeAnimator = ObjectAnimator.ofFloat(editLayout, "alpha", new float[]{0.0F, 1.0F});
                AnimatorSet animation = new AnimatorSet();
                animation.play(editSlideAnimator).with(editFadeAnimator);
                animation.setDuration(animDuration / 2);
                animation.start();
                if (closeView != null) {
                    closeView.setEnabled(true);
                }

                if (submitView != null) {
                    submitView.setEnabled(true);
                }

                // Focus and the keyboard come only after the cancel row has left, together with
                // enabling close and submit.
                if (feedbackEditText != null) {
                    feedbackEditText.requestFocus();
                }

                AppUtils.showKeyboard(BookCommentDialog.this.getContext());
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // The close and submit views fade in over the full 300 ms, alongside the row swap.
        ObjectAnimator closeFadeAnimator = ObjectAnimator.ofFloat(closeView, "alpha", new float[]{0.0F, 1.0F});
        closeFadeAnimator.setDuration(animDuration);
        closeFadeAnimator.start();
        ObjectAnimator submitFadeAnimator = ObjectAnimator.ofFloat(submitView, "alpha", new float[]{0.0F, 1.0F});
        submitFadeAnimator.setDuration(animDuration);
        submitFadeAnimator.start();
        // Reported with no enterFrom, unlike the report made in show.
        CommentEventReporter.reportEnterCommentPanel(CommentEventReporter.INSTANCE, this.bookId, 0L, position, "book_comment", 0, null, null, null, null, 496);
    }

    /**
     * Hides the dialog: reposts the stored comment status, hides the keyboard, animates the panel
     * and background out, and removes this view when the background fade ends.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public final void dismiss() {
        // Skipped when the presenter is null.
        if (!isDismissing && presenter != null) {
            LiveData statusData = presenter.viewModel.statusLiveData;
            Resource status;
            if (statusData != null) {
                status = (Resource) statusData.getValue();
            } else {
                status = null;
            }

            BookCommentModel comment = null;
            if (status != null) {
                comment = (BookCommentModel) status.data;
            }

            if (presenter != null) {
                MutableLiveData statusLiveData = presenter.viewModel.statusLiveData;
                if (statusLiveData != null) {
                    // Posting a new SUCCESS Resource that holds the same comment notifies
                    // observers of statusLiveData again, even though the data is unchanged.
                    statusLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, comment, null, null));
                }
            }
        }

        // The keyboard is hidden before the slide, so the panel does not move away while the
        // keyboard still covers it.
        AppUtils.hideKeyboard(this.getContext());
        float startY = feedbackDialogLayout != null ? feedbackDialogLayout.getTranslationY() : 0.0F;
        // The slide starts from the panel's current offset, so it works from both the compact
        // state and the expanded state.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "translationY", new float[]{startY, (float) panelHiddenOffset});
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(feedbackDialogLayout, "alpha", new float[]{1.0F, 0.0F});
        AnimatorSet dismissSet = new AnimatorSet();
        dismissSet.play(slideAnimator).with(fadeAnimator);
        dismissSet.setDuration(animDuration);
        dismissSet.start();
        // The background fades from 0.4, the level show sets, down to 0. Its end triggers the
        // removal.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(feedbackBackground, "alpha", new float[]{0.4F, 0.0F});
        backgroundAnimator.setDuration(animDuration);
        backgroundAnimator.start();
        backgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is removed once the background fade ends, so the same instance can be
                // shown again by calling show, which re-attaches it.
                ViewGroup parentGroup = null;
                ViewParent parent = BookCommentDialog.this.getParent();
                if (parent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) parent;
                }

                if (parentGroup != null) {
                    parentGroup.removeView(BookCommentDialog.this);
                }

                // Cleared after removal, so isShowing stays true while the exit animation runs.
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    public final void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setSort(String sort) {
    }

    public final void setOnStarClickListener(OnStarClickListener listener) {
        this.starClickListener = listener;
    }

    public final void setOnDismissListener(OnDismissListener listener) {
    }

    public final void setViewModel(BookCommentViewModel model) {
        viewModel = model;
    }

    /**
     * Static access to the private getUpdateAction for code outside this class.
     */
    public static final NovelCommentUpdateType getUpdateActionType(BookCommentDialog dialog) {
        return dialog.getUpdateAction();
    }

    /**
     * Switches to keyboard input and hides the emoji panel, without animation and without changing
     * the edit bar or emoji container.
     */
    public static final void hideEmojiPanel(BookCommentDialog dialog) {
        dialog.setCurInputType(CommentEditView.InputType.KeyBoard);
        if (dialog.emojiPanel != null) {
            dialog.emojiPanel.setVisibility(View.INVISIBLE);
        }

        dialog.emojiPanelHidden = true;
        // Shows the keyboard because keyboard input was just selected.
        AppUtils.showKeyboard(dialog.getContext());
    }

    /** updateCommentList under the name the add and update consumers call it by. */
    public static final void updateCommentList2(BookCommentDialog dialog, BookCommentModel myComment) {
        updateCommentList(dialog, myComment);
    }

    /**
     * Rebuilds the comment list held by the view model so the user's own comment appears once. It
     * appends new replies, drops the user's earlier entry, and places myComment according to the
     * sort mode. Nothing happens when no view model has been set.
     */
    public static final void updateCommentList(BookCommentDialog dialog, BookCommentModel myComment) {
        BookCommentViewModel model = dialog.viewModel;
        if (model != null) {
            List<BookCommentModel> newList = new ArrayList();
            Resource commentResource = model.commentListLiveData.getValue();
            List<BookCommentModel> comments = null;
            if (commentResource != null) {
                comments = (List) commentResource.data;
            }

            // Only a mutable list is used; read-only Kotlin lists are dropped.
            if (!(comments instanceof List && (!(comments instanceof KMappedMarker) || comments instanceof KMutableList))) {
                comments = null;
            }

            Resource replyResource = model.replyListLiveData.getValue();
            List replies = null;
            if (replyResource != null) {
                replies = (List) replyResource.data;
            }

            if (replies != null && comments != null) {
                // Replies not already present are appended to the list object held by
                // commentListLiveData itself, not to a copy made here.
                for (Object reply : replies) {
                    // contains uses equals, so a reply equal to a comment already in the list is
                    // not added again.
                    if (!comments.contains(reply)) {
                        comments.add((BookCommentModel) reply);
                    }
                }
            }

            // Ends as the index of the last comment by the signed-in user, or -1 if there is none;
            // each later match overwrites an earlier one.
            int ownIndex = -1;
            if (comments != null) {
                int index = 0;
                for (Iterator iterator = comments.iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index can only go negative after int overflow past 2^31 - 1 items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    UserInfoModel userInfo = ((BookCommentModel) item).userInfo;
                    // Ids are compared as strings: a userId of 42 becomes "42". A comment without
                    // userInfo gives null.
                    String userId = userInfo != null ? Long.valueOf(userInfo.userId).toString() : null;
                    if (Intrinsics.areEqual(userId, AccountManager2.getInstance().getUserIdString())) {
                        ownIndex = index;
                    }

                    index = nextIndex;
                }
            }

            if (ownIndex > -1 && comments != null) {
                // ownIndex is an int, so this is List.remove(int index), not remove(Object). It
                // removes only the last match, and the removal also edits the list held by
                // commentListLiveData.
                comments.remove(ownIndex);
            }

            String myText = myComment != null ? myComment.text : null;
            // With no text in myComment, the list is posted without the user's comment, and no
            // insert index is posted.
            if (MonitorUtils.isEmpty(myText)) {
                model.myCommentLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, myComment, null, null));
                model.commentListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, comments, null, null));
            } else {
                if (myComment != null) {
                    myComment.isShown = true;
                }

                // Position reported on errorLiveData; it stays 0 unless the sort mode is
                // smart_hot.
                int insertIndex = 0;
                String sortMode = model.getSortMode();
                // smart_hot puts the user's comment last. With 4 other comments the new list holds
                // 5 items, and insertIndex is set to 5.
                if (Intrinsics.areEqual(sortMode, "smart_hot")) {
                    if (comments != null) {
                        newList.addAll(comments);
                    }

                    if (myComment != null) {
                        newList.add(myComment);
                    }

                    insertIndex = newList.size();
                } else if (Intrinsics.areEqual(sortMode, "smart_time")) {
                    if (myComment != null) {
                        newList.add(myComment);
                    }

                    if (comments != null) {
                        newList.addAll(comments);
                    }
                }

                // For any other sort mode newList is still empty, so an empty list is posted.
                model.myCommentLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, myComment, null, null));
                model.commentListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, newList, null, null));
                // errorLiveData carries the insert index as its SUCCESS data, not an error.
                model.errorLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, insertIndex, null, null));
            }
        }

    }


}
