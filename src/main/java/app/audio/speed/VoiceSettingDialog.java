/*
 * Bottom-sheet dialog that lists the given tones in a vertical RecyclerView and marks each row's
 * state. realShow inflates the layout, wires the close icon to CloseClickListener, creates a
 * VoiceAdapter over toneInfoList, adds an AudioVoiceDialog$initView$3 item-touch listener built
 * from the dialog and the list, and then sizes and animates the window before calling
 * super.realShow. The adapter builds each row in code and, when binding, picks the name colour,
 * check mark and "new" tag from the tone's flags and two AB config groups. ToneSelectListener is
 * the callback the caller supplies for tone choices.
 */
package app.audio.speed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.PlaceholderAbConfig;
import app.config.model.ReservedAbConfigNine;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.common.ui.dialog.QueueDialog;
import app.audio.model.AudioItemBase;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.audio.widget.AudioVoiceDialog$initView$3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSettingDialog extends QueueDialog {
    /**
     * Caller-supplied callback for tone choices; it is only stored here and is reachable by code
     * that holds the dialog.
     */
    public final ToneSelectListener itemTouchListener;
    public final List<AudioItemBase> toneInfoList;
    public RecyclerView toneRecyclerView;
    public VoiceSettingDialog.VoiceAdapter voiceAdapter;

    public VoiceSettingDialog(Context context, ToneSelectListener itemTouchListener, List<? extends AudioItemBase> toneInfoList) {
        super(context, ebooks.reader.mytopia.R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemTouchListener, "itemTouchListener");
        Intrinsics.checkNotNullParameter(toneInfoList, "toneInfoList");
        this.itemTouchListener = itemTouchListener;
        // The read-only List<? extends AudioItemBase> is cast unchecked to List<AudioItemBase> so
        // the adapter's setDataList can take it; the list is not copied.
        this.toneInfoList = (List<AudioItemBase>) toneInfoList;
    }

    @Override
    public void realShow() {
        // The layout is set here and not in the constructor, so the views found below exist only
        // once realShow has run; each call builds a new adapter.
        this.setContentView(ebooks.reader.mytopia.audio.R.layout.dialog_audio_voice_setting);
        View closeView = this.findViewById(ebooks.reader.mytopia.audio.R.id.iv_close);
        closeView.setOnClickListener(new CloseClickListener(this));
        this.toneRecyclerView = (RecyclerView) this.findViewById(ebooks.reader.mytopia.audio.R.id.rv_voice_list);
        if (this.toneRecyclerView != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
            // 1 is RecyclerView.VERTICAL, so the tones stack top to bottom.
            manager.setOrientation(1);
            this.toneRecyclerView.setLayoutManager(manager);
        }

        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.voiceAdapter = new VoiceSettingDialog.VoiceAdapter(context);
        RecyclerView recyclerView = this.toneRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(voiceAdapter);
        }

        // setDataList runs after setAdapter, so the list is bound to an adapter already attached
        // to the RecyclerView.
        AbsRecyclerViewAdapter adapter = this.voiceAdapter;
        if (adapter != null) {
            adapter.setDataList(toneInfoList);
        }

        RecyclerView touchRecyclerView = this.toneRecyclerView;
        if (touchRecyclerView != null) {
            // The touch listener gets both the dialog and the list; it is added only when the list
            // view was found.
            touchRecyclerView.addOnItemTouchListener(new AudioVoiceDialog$initView$3(this, touchRecyclerView));
        }

        Window window = this.getWindow();
        // With no window the method returns before super.realShow, so none of the window settings
        // or the cancel flags are applied.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width
        // sheet at the bottom.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setWindowAnimations(ebooks.reader.mytopia.R.style.fast_slide_anim);
        window.setDimAmount(0.5F);

        // Tapping outside or pressing back both close the dialog.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        super.realShow();
    }

    /**
     * Adapter that builds every row in code instead of inflating a layout: a RelativeLayout
     * holding the tone name, a check mark and a "new" tag.
     */
    public static final class VoiceAdapter extends AbsRecyclerViewAdapter<AudioItemBase> {
        public final Context context;

        public VoiceAdapter(Context context) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            RelativeLayout container = new RelativeLayout(this.context);
            TextView toneName = new TextView(this.context);
            // The fixed id is needed because the tag below is placed with RIGHT_OF against it;
            // without the id the tag loses its position beside the name.
            toneName.setId(ebooks.reader.mytopia.R.id.audio_voice_text);
            toneName.setTextSize(16.0F);
            toneName.setMaxLines(1);
            toneName.setEllipsize(TextUtils.TruncateAt.END);
            // Width wraps the text and height is a fixed 56 dp, so every row has the same height.
            RelativeLayout.LayoutParams toneParams = new RelativeLayout.LayoutParams(-2, AppUtils.dpToPx(toneName.getContext(), (float) 56));

            // Rule 15 is RelativeLayout.CENTER_VERTICAL.
            toneParams.addRule(15);

            toneName.setGravity(Gravity.CENTER_VERTICAL);
            toneName.setLayoutParams(toneParams);
            AppUtils.setFontStyleDefaults(toneName, 0, 0.0F, 2);

            ImageView checkedImage = new ImageView(this.context);
            int checkedSize = AppUtils.dpToPx(checkedImage.getContext(), (float) 24);
            checkedImage.setImageResource(ebooks.reader.mytopia.audio.R.drawable.audio_voice_checked_with_tint);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(checkedSize, checkedSize);
            imageParams.addRule(15);
            // Rule 11 is ALIGN_PARENT_RIGHT, pinning the 24 dp check mark to the row's right edge.
            imageParams.addRule(11);
            checkedImage.setLayoutParams(imageParams);

            TextView newTagText = new TextView(this.context);
            int padding = AppUtils.dpToPx(newTagText.getContext(), (float) 8);
            newTagText.setPadding(padding, 0, padding, 0);
            newTagText.setBackground(ContextCompat.getDrawable(newTagText.getContext(), ebooks.reader.mytopia.audio.R.drawable.audio_new_tag_bg));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the tag text follows the user's font scale.
            newTagText.setTextSize(2, 12.0F);
            newTagText.setText(newTagText.getContext().getString(ebooks.reader.mytopia.R.string.common_new));
            newTagText.setTextColor(Color.parseColor("#FF4A00"));

            RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(-2, AppUtils.dpToPx(newTagText.getContext(), (float) 20));
            // Rule 1 is RIGHT_OF, and the 8 dp start margin reuses the horizontal padding value as
            // the gap after the name.
            tagParams.addRule(1, ebooks.reader.mytopia.R.id.audio_voice_text);
            tagParams.addRule(15);

            newTagText.setGravity(Gravity.CENTER);
            tagParams.setMarginStart(padding);

            newTagText.setLayoutParams(tagParams);
            AppUtils.setFontStyleDefaults(newTagText, 0, 0.0F, 2);
            container.addView(toneName);
            container.addView(checkedImage);
            container.addView(newTagText);
            // The holder keeps direct references to the three children so binding never has to
            // look them up.
            return new VoiceSettingDialog.VoiceViewHolder(container, toneName, checkedImage, newTagText);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            VoiceSettingDialog.VoiceViewHolder voiceViewHolder = (VoiceSettingDialog.VoiceViewHolder) holder;
            AudioItemBase toneInfo = this.getItem(position);
            // A position with no item leaves the recycled row exactly as its last binding set it.
            if (toneInfo != null) {
                // A downloaded tone gets the main colour and the check mark and never shows the
                // "new" tag, whatever the AB config says.
                if (toneInfo.isDownloaded) {
                    voiceViewHolder.toneName.setTextColor(this.context.getResources().getColor(ebooks.reader.mytopia.R.color.color_main));
                    voiceViewHolder.checkedImage.setVisibility(View.VISIBLE);
                    voiceViewHolder.newTagText.setVisibility(View.GONE);
                } else {
                    voiceViewHolder.toneName.setTextColor(Color.BLACK);
                    voiceViewHolder.checkedImage.setVisibility(View.GONE);
                    // For a tone that is not downloaded, the tag shows only when the catalog
                    // config group is 1, the remind config group is 1 and the tone's isSelected is
                    // true; if any one fails it stays hidden.
                    Object abValue = SsConfigManager.getValue("tts_audio_catalog_v365", new PlaceholderAbConfig());
                    Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, TtsAudioCatalogV365Model())");
                    boolean showNewTag = ((PlaceholderAbConfig) abValue).getGroup() == 1;
                    // The "new" tag needs both AB switches on and the tone flagged.
                    if (showNewTag) {
                        abValue = SsConfigManager.getValue("tts_audio_tone_remind_v365", new ReservedAbConfigNine());
                        Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, T…dioToneRemindV365Model())");
                        showNewTag = ((ReservedAbConfigNine) abValue).getGroup() == 1;

                        if (showNewTag && toneInfo.isSelected) {
                            showNewTag = true;
                        } else {
                            showNewTag = false;
                        }

                    } else {
                        showNewTag = false;
                    }

                    if (showNewTag) {
                        voiceViewHolder.newTagText.setVisibility(View.VISIBLE);
                        // Record the first time the tag is shown for this tone.
                        if (GlobalPlayInfoRecorder.getInstance().getNewToneShowTime(
                                toneInfo.priority) == -1L) {
                            GlobalPlayInfoRecorder.getInstance().saveNewToneShowTime(toneInfo.priority);
                        }
                    } else {
                        voiceViewHolder.newTagText.setVisibility(View.GONE);
                    }
                }

                // The name is set on every bind, whatever branch was taken above.
                voiceViewHolder.toneName.setText(toneInfo.name);
            }

        }
    }

    /**
     * Holds a row's root view and the three children the adapter changes when it binds a tone.
     */
    public static final class VoiceViewHolder extends AbsRecyclerViewHolder<AudioItemBase> {
        public final ImageView checkedImage;
        public final TextView newTagText;
        public final TextView toneName;

        public VoiceViewHolder(View itemView, TextView toneName, ImageView checkedImage, TextView newTagText) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(toneName, "toneName");
            Intrinsics.checkNotNullParameter(checkedImage, "checkedImage");
            Intrinsics.checkNotNullParameter(newTagText, "newTagText");
            this.toneName = toneName;
            this.checkedImage = checkedImage;
            this.newTagText = newTagText;
        }
    }

    /**
     * Callback for a chosen tone, given the dialog, the row position and the tone; the boolean
     * result is passed back to whoever calls it.
     */
    public interface ToneSelectListener {
        boolean onToneSelected(QueueDialog dialog, int position, AudioItemBase toneInfo);

        /** onToneSelected under the name the voice list's click handler calls it by. */
        default boolean onSelect(QueueDialog dialog, int position, AudioItemBase toneInfo) {
            return onToneSelected(dialog, position, toneInfo);
        }
    }
}
