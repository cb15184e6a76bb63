package com.fenrivel.novel.feature.audio.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.audio.callback.AutoSwitchCallback;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.playback.AudioSdkManager;
import app.audio.player.listener.BackClickListener;
import app.audio.player.listener.CatalogueClickListener;
import app.audio.player.listener.FastBackwardClickListener;
import app.audio.player.listener.FastForwardClickListener;
import app.audio.player.listener.FeedbackReasonErrorConsumer;
import app.audio.player.listener.FeedbackReasonSuccessConsumer;
import app.audio.player.listener.FragmentDetailClickListener;
import app.audio.player.listener.NextChapterClickListener;
import app.audio.player.listener.PlayPauseClickListener;
import app.audio.player.listener.PreviousChapterClickListener;
import app.audio.player.listener.PlayerAddBookshelfListener;
import app.audio.player.listener.PlayerSeekBarListener;
import app.audio.player.listener.SpeedDialogOpenListener;
import app.audio.player.listener.ToneListClickListener;
import app.audio.player.listener.AudioCatalogItem;
import app.book.model.BookKind;
import app.catalog.foot.SilentErrorConsumer;
import app.feedback.view.FeedbackReasonDialog;
import app.image.TaggedLogger;
import app.reader.audiosync.AudioSyncListener;
import app.widget.scheme.ServiceLocator;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import com.fenrivel.baselib.base.AbsFragment;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.audio.databinding.FragmentAudioPlayerBinding;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;
import detail.catalog.CatalogDialog;
import reader.audio.AudioEventListener;
import reader.audio.AudioPlayer;
import reader.audio.AudioSdkListener;
import reader.audio.AudioService;
import reader.audio.util.AudioUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The audio player page hosted by AudioPlayActivity: it shows the book and chapter that the
 * launching intent names ("bookId", "chapterId"), the play progress, and hands the clicks on its
 * controls to the listeners in app.audio.player.listener, which read and update its fields.
 */
public class AudioPlayFragment extends AbsFragment {

    /** Mask passed by callers that take every optional argument's default. */
    public static final int DEFAULT_FLAG = 0;

    public final TaggedLogger logger8 = new TaggedLogger("Audio-AudioPlayFragment}");
    public final Interpolator seekInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentAudioPlayerBinding binding;
    public String bookId = "";
    public String chapterId = "";
    public int speedIndex;
    public float progressRatio;
    public boolean isSeeking;
    public boolean playOptEnabled;
    public int textColor = Color.WHITE;
    public int backgroundColor = Color.BLACK;
    public ImageView playButton;
    public CatalogDialog catalogDialog;
    public AudioCatalogItem catalogItem;
    public FeedbackReasonInfo feedbackReasonInfo;
    public AudioPlayer.AutoSwitchCallback playerCallback;


    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            bookId = nonNull(args.getString("bookId"));
            chapterId = nonNull(args.getString("chapterId"));
            progressRatio = args.getFloat("start_progress", 0.0f);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_player, container, false);
        binding.backIcon.setOnClickListener(new BackClickListener(this));
        binding.ivAddBookshelf.setOnClickListener(new PlayerAddBookshelfListener(this));
        binding.bookCoverLayout.setOnClickListener(new FragmentDetailClickListener(this));
        binding.llSpeed.setOnClickListener(new SpeedDialogOpenListener(this));
        binding.llVoice.setOnClickListener(new ToneListClickListener(this));
        binding.llCatalog.setOnClickListener(new CatalogueClickListener(this));
        binding.tvAudioProgress.setOnClickListener(new FastBackwardClickListener(this));
        binding.tvAudioDuration.setOnClickListener(new FastForwardClickListener(this));
        binding.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        binding.feedbackIcon.setOnClickListener(v -> openFeedback());
        ServiceLocator.getService(IFeedback.class).getUserFeedbackReasonInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedbackReasonSuccessConsumer<>(this), FeedbackReasonErrorConsumer.INSTANCE);
        // The add-to-shelf icon shows whether the book is on the shelf as a listen book, as its add puts it there.
        BookShelfManager.getInstance().isInLocalBookShelf(bookId, BookKind.LISTEN).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSubscribeIcon, SilentErrorConsumer.INSTANCE);
        // The play, previous and next controls sit in the control area; a chapter they start
        // reports to the page's callback.
        playerCallback = switchCallback;
        playButton = addControl(new PlayPauseClickListener(this), R.drawable.full_screen_play, Gravity.CENTER);
        addControl(new PreviousChapterClickListener(this), R.drawable.full_screen_previous, Gravity.START);
        addControl(new NextChapterClickListener(this), R.drawable.full_screen_next, Gravity.END);
        refreshChapterTitle(this, null, 1);
        ServiceLocator.getService(IAudio.class).addListener(chapterListener);
        setHintColors();
        // The page plays the chapter it was opened for when the launcher asks it to ("need_start").
        if (args != null && args.getBoolean("need_start", false) && !bookId.isEmpty()) {
            AudioBookInfo info = bookInfo();
            GlobalPlayManager.getInstance().tryPlay(bookId, chapterId, progressRatio, info != null ? info.coverUrl : null, true, switchCallback, false);
        } else if (!bookId.isEmpty() && !AudioUtils.isCurrentAudio(bookId, chapterId)) {
            // Opened for a chapter the player does not hold (a //speech link), the page loads it for
            // its Play: the chapter named, else as the launcher (AudioImpl.startPlay) takes it, the
            // book's listen progress, else the book's first chapter.
            if (!chapterId.isEmpty()) {
                loadChapter(bookId, chapterId, progressRatio);
            } else {
                GlobalPlayInfoRecorder.getListenProgress$default(GlobalPlayInfoRecorder.getInstance(), bookId, false, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        progress -> loadChapter(progress.bookId, progress.chapterId, progress.startProgress),
                        error -> GlobalPlayManager.getInstance().requestRelatedCatalog(bookId, first -> loadChapter(bookId, first, 0f)));
            }
        }
        return binding.getRoot();
    }

    /** Makes book the player's listen book and loads its chapter, which the page's Play then plays. */
    private void loadChapter(String book, String chapter, float progress) {
        ServiceLocator.getService(IAudio.class).getPlayer().setListenBook(new AudioService.BookData2(book, null, null, null, null, null, null, null, null, null, null, null));
        GlobalPlayManager.getInstance().tryPlay(book, chapter, progress, null, false, switchCallback, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceLocator.getService(IAudio.class).removeListener(chapterListener);
    }

    /** Follows the chapter the player moves to (its skip buttons, a chapter's end): its title shows. */
    public final AudioSdkListener chapterListener = new AudioSyncListener() {
        @Override
        public void onPlayInfoLoaded(String listId, String itemId, int position, int playSpeed) {
            chapterId = nonNull(itemId);
            refreshChapterTitle(AudioPlayFragment.this, null, 1);
        }

        @Override
        public void onPlayInfoChanged(AudioEventListener.AudioPlayInfo audioPlayInfo) {
        }

        /** The time and the seek bar follow the playing position (milliseconds), save while dragged. */
        @Override
        public void onProgressChanged(int progress, int duration) {
            if (binding != null && !isSeeking) {
                binding.seekBar.setMax(duration);
                binding.seekBar.setProgress(progress);
                updateProgress(progress, duration);
            }
        }

        @Override
        public void onPlayComplete() {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }
    };

    /** The feedback panel for the book and chapter that play; a sent feedback carries the play position (seconds). */
    private void openFeedback() {
        FeedbackReasonDialog dialog = ServiceLocator.getService(IFeedback.class).createAudioPlayerDialog(requireActivity());
        dialog.setOnSubmitListener(() -> AudioSdkManager.getPosition() / 1000L);
        dialog.submit(bookId, chapterId, feedbackReasonInfo, false);
        dialog.show();
    }

    /** A control of the area's height, square, its picture centred, at gravity in the area. */
    private ImageView addControl(View.OnClickListener listener, int picture, int gravity) {
        ImageView control = new ImageView(binding.controlArea.getContext());
        control.setImageResource(picture);
        control.setScaleType(ImageView.ScaleType.CENTER);
        control.setOnClickListener(listener);
        int size = binding.controlArea.getLayoutParams().height;
        binding.controlArea.addView(control, new FrameLayout.LayoutParams(size, size, gravity));
        return control;
    }

    /** Follows the book the global player plays: its chapter and its catalog. */
    public final AutoSwitchCallback switchCallback = new AutoSwitchCallback() {
        @Override
        public void onChapterChanged(String chapterId) {
        }

        @Override
        public void onCatalogLoaded(String bookId, List<Catalog> list) {
            updateNextButton();
            refreshChapterTitle(AudioPlayFragment.this, null, 1);
        }

        @Override
        public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
            logger8.log(6, "catalog error " + bookId + " " + throwable);
        }

        @Override
        public void onPlayInfoChanged(AudioEventListener.AudioPlayInfo audioPlayInfo) {
            bookId = audioPlayInfo.bookId;
            chapterId = audioPlayInfo.chapterId;
            updatePrevNextState();
        }
    };

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private AudioBookInfo bookInfo() {
        return AudioDataManager.Companion.getInstance().getBookInfo(bookId);
    }

    /** Loads the book's audio info again when nothing plays yet. */
    public void requestData() {
        showLoading();
        AudioSdkManager.playCurrentChapter();
    }

    public void showLoading() {
        if (playButton != null) {
            playButton.setEnabled(false);
        }
    }

    public void updateSubscribeIcon(boolean added) {
        if (binding != null) {
            binding.ivAddBookshelf.setSelected(added);
            binding.ivAddBookshelf.setAlpha(added ? 0.5f : 1.0f);
        }
    }

    public void updatePrevNextState() {
        if (playButton != null) {
            playButton.setEnabled(true);
        }
    }

    public void updateNextButton() {
        if (binding != null) {
            hintView(binding.getRoot(), R.id.arrow_up).setEnabled(AudioSdkManager.hasNextChapter());
        }
    }

    /** Shows progress and max (milliseconds) as mm:ss. */
    public void updateProgress(int progress, int max) {
        if (binding == null) {
            return;
        }
        if (max > 0) {
            progressRatio = (float) progress / max;
        }
        binding.tvAudioProgress.setText(formatTime(progress));
        binding.tvAudioDuration.setText(formatTime(max));
    }

    private static String formatTime(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void setHintColors() {
        if (binding == null) {
            return;
        }
        ((TextView) hintView(binding.progressHintLayout, R.id.tv_audio_hint_progress)).setTextColor(Color.WHITE);
        ((TextView) hintView(binding.progressHintLayout, R.id.tv_audio_hint_slash)).setTextColor(textColor);
        ((TextView) hintView(binding.progressHintLayout, R.id.tv_audio_hint_duration)).setTextColor(textColor);
    }

    /** The view id under parent, else elsewhere in the page (the page's layout may keep it beside parent). */
    private static View hintView(View parent, int id) {
        View view = parent.findViewById(id);
        return view != null ? view : parent.getRootView().findViewById(id);
    }

    public static void hideToast(AudioPlayFragment fragment) {
        if (fragment.binding != null) {
            fragment.binding.layoutChapterTip.setVisibility(View.GONE);
        }
    }

    public static void handlePanelClick(AudioPlayFragment fragment) {
        hideToast(fragment);
    }

    public static void seekTo(AudioPlayFragment fragment, int progress) {
        int target = Math.max(progress, 0);
        AudioSdkManager.seekTo(target);
        if (fragment.binding != null) {
            SeekBar seekBar = fragment.binding.seekBar;
            seekBar.setProgress(target);
            fragment.updateProgress(target, seekBar.getMax());
        }
    }

    public static void updateSeekHint(AudioPlayFragment fragment, SeekBar seekBar) {
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.progressHintLayout.clearAnimation();
        fragment.binding.progressHintLayout.setVisibility(View.VISIBLE);
        ((TextView) hintView(fragment.binding.progressHintLayout, R.id.tv_audio_hint_progress)).setText(formatTime(seekBar.getProgress()));
        ((TextView) hintView(fragment.binding.progressHintLayout, R.id.tv_audio_hint_duration)).setText(formatTime(seekBar.getMax()));
    }

    /**
     * Shows the chapter name; bit 1 of mask takes it from the book info instead of title: the
     * catalog name of the chapter that plays, as the global player shows it, else the book's.
     */
    public static void refreshChapterTitle(AudioPlayFragment fragment, String title, int mask) {
        AudioBookInfo info = fragment.bookInfo();
        if ((mask & 1) != 0) {
            Catalog catalog = info != null ? info.findCatalog(fragment.chapterId) : null;
            title = catalog != null ? catalog.getCatalogName() : info != null ? info.chapterName : null;
        }
        if (fragment.binding == null) {
            return;
        }
        if (info != null && info.bookName != null) {
            fragment.binding.tvBookName.setText(info.bookName);
        }
        fragment.binding.tvChapterName.setText(title == null ? "" : title);
    }

    /** Leaves the player; position tells where the click came from. */
    public static void onReadBookClicked(AudioPlayFragment fragment, String position) {
        fragment.logger8.log(4, "onReadBookClicked " + position);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
