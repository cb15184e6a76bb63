/*
 * Builds the login hint text with terms-of-service and privacy-policy links, and supplies no
 * chatbot privacy menu item. getLoginHint formats a localized sentence around the two localized
 * link names and finds where each name lands in the result. Over each range it attaches a
 * TermsOfServiceSpan or PrivacyPolicySpan, the T1 text color and an underline.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import app.consent.ui.PrivacyPolicySpan;
import app.consent.ui.TermsOfServiceSpan;
import app.mine.menu.items.MineMenuItem;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyTopiaChatBotConfig implements IChatBotConfig {
    @Override
    public SpannableString getLoginHint(Context context, String enterFrom) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(context, "context");
        String tmp = context.getResources().getString(R.string.common_continue_to_agree_policys_desc_no_url);
        Intrinsics.checkNotNullExpressionValue(tmp, "context.resources.getStr…gree_policys_desc_no_url)");
        // The same two resource strings are fetched again below, so the names being searched for
        // match the text inserted here.
        String format = AppUtils.formatArgs(new Object[]{context.getResources().getString(R.string.common_terms_of_service), context.getResources().getString(R.string.common_privacy_policy)}, 2, tmp, "format(format, *args)");
        SpannableString spannableString = new SpannableString(format);
        String strTerm = context.getResources().getString(R.string.common_terms_of_service);
        Intrinsics.checkNotNullExpressionValue(strTerm, "context.resources.getStr….common_terms_of_service)");
        String strPrivacy = context.getResources().getString(R.string.common_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(strPrivacy, "context.resources.getStr…ng.common_privacy_policy)");
        // indexOf finds only the first occurrence, so if a translation repeats a name earlier in
        // the sentence, the span lands on that earlier copy. Example: "Terms" found at index 10
        // gives the range 10 to 15, end exclusive.
        int startTerm = StringsKt.indexOf(format, strTerm, 0, false);
        int endTerm = strTerm.length() + startTerm;
        int startPrivacy = StringsKt.indexOf(format, strPrivacy, 0, false);
        int endPrivacy = strPrivacy.length() + startPrivacy;
        spannableString.setSpan(new TermsOfServiceSpan(context), startTerm, endTerm, 33);
        spannableString.setSpan(new PrivacyPolicySpan(context), startPrivacy, endPrivacy, 33);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.texticon_T1)), startTerm, endTerm, 33);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.texticon_T1)), startPrivacy, endPrivacy, 33);
        spannableString.setSpan(new UnderlineSpan(), startTerm, endTerm, 33);
        spannableString.setSpan(new UnderlineSpan(), startPrivacy, endPrivacy, 33);
        return spannableString;
    }

    @Override
    public MineMenuItem getChatbotPrivacyItem(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always null for this flavor, so callers need to handle a missing chatbot privacy item.
        return null;
    }
}
