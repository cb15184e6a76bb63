/*
 * Produces the consent text for login screens. buildLoginHint delegates to the chat bot config
 * implementation. bindPolicyLinks formats a region-dependent sentence around the terms-of-service
 * and privacy-policy labels and makes each label a colored clickable span that runs a caller
 * callback. ClickableLinkSpan keeps that color when drawn.
 */
package app.consent.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.region.RegionManager;

import com.fenrivel.novel.config.IChatBotConfig;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginPolicyText {

    public static final SpannableString buildLoginHint(Context context, String enterFrom) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        // A null context returns null without touching the config.
        return context == null ? null : IChatBotConfig.Companion.impl.getLoginHint(context, enterFrom);
    }

    public static final void bindPolicyLinks(
            TextView textView,
            Function0<?> tosClick,
            Function0<?> ppClick
    ) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(tosClick, "tosClick");
        Intrinsics.checkNotNullParameter(ppClick, "ppClick");
        RegionManager regionManager = RegionManager.getInstance();
        // The Colombia-region template is used when isCoRegion reports true, otherwise the generic
        // continue-to-agree description.
        int desResId = RegionManager.getInstance().isCoRegion()
                ? R.string.pelnefen_description_colombia16
                : R.string.login_launch_continue_to_agree_policys_desc;
        String termsText = textView.getContext().getResources().getString(R.string.common_terms_of_service);
        Intrinsics.checkNotNullExpressionValue(termsText, "textView.context.resourc….common_terms_of_service)");
        String privacyText = textView.getContext().getResources().getString(R.string.common_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyText, "textView.context.resourc…ng.common_privacy_policy)");
        // Both templates receive the terms label first and the privacy label second as format
        // arguments.
        String fullText = textView.getContext().getResources().getString(desResId, termsText, privacyText);
        Intrinsics.checkNotNullExpressionValue(fullText, "textView.context.resourc…    formatText2\n        )");
        // Span ranges come from the first occurrence of each label in the formatted text, so the
        // template must contain both labels verbatim; e.g. a 16-character terms label found at
        // index 12 is spanned from 12 to 28.
        int termsStart = StringsKt.indexOf(fullText, termsText, 0, false);
        int termsEnd = termsText.length() + termsStart;
        int privacyStart = StringsKt.indexOf(fullText, privacyText, 0, false);
        int privacyEnd = privacyText.length() + privacyStart;
        SpannableString spannableString = new SpannableString(fullText);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
        // outside the link; the color int is the same one ClickableLinkSpan draws with.
        spannableString.setSpan(new ForegroundColorSpan(-16777216), termsStart, termsEnd, 33);
        spannableString.setSpan(new ClickableLinkSpan(tosClick), termsStart, termsEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(-16777216), privacyStart, privacyEnd, 33);
        spannableString.setSpan(new ClickableLinkSpan(ppClick), privacyStart, privacyEnd, 33);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        // Highlight color 0 is fully transparent, so tapping a link shows no highlight background.
        textView.setHighlightColor(0);
    }

    public static final class ClickableLinkSpan extends ClickableSpan {
        public final Function0<?> clickBlock;

        public ClickableLinkSpan(Function0<?> clickBlock) {
            Intrinsics.checkNotNullParameter(clickBlock, "clickBlock");
            this.clickBlock = clickBlock;
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            clickBlock.invoke();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // super applies the default link styling first, then the color is overridden and any
            // shadow removed, so the link matches its foreground span color.
            super.updateDrawState(ds);
            ds.setColor(-16777216);
            ds.clearShadowLayer();
        }
    }
}
