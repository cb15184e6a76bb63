/*
 * Fills in the login reward banner once its ViewStub inflates. It first sizes the background, icon
 * and text for small or normal screens. It then reads the reward currency, amount and wording from
 * the JSON config and writes the formatted amount into the banner. The amount view is widened to
 * the measured width of the formatted text, and the description comes from a localized template
 * with the amount and currency unit put in.
 */
package app.mine;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ScreenUtils;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;
import alvenix.page.CurrencyType;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RewardViewInflateListener implements ViewStub.OnInflateListener {
    public final ViewStub viewStub;
    /**
     * Config read only through opt getters, so a missing or wrongly typed key falls back to a
     * default instead of throwing.
     */
    public final JSONObject config;

    public RewardViewInflateListener(ViewStub viewStub, JSONObject jSONObject) {
        this.viewStub = viewStub;
        this.config = jSONObject;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        ViewGroup.LayoutParams layoutParams;
        int i;
        // A null inflated view means nothing is changed.
        if (view != null) {
            ImageView bgView = (ImageView) view.findViewById(R.id.iv_bg);
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_rp);
            TextView amountView = (TextView) view.findViewById(R.id.tv_amount);
            TextView descView = (TextView) view.findViewById(R.id.tv_desc);
            if (bgView != null) {
                layoutParams = bgView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            // Small screens get a 150dp background, a 40 by 40dp icon, 28sp amount text, and 12sp
            // description text with no top margin. Other screens only set the background to 178dp.
            if (ScreenUtils.isSmallScreen()) {
                if (layoutParams != null) {
                    layoutParams.height = ScreenUtils.dpToPixel(this.viewStub.getContext(), 150.0f);
                }
                int dpToPixel = ScreenUtils.dpToPixel(this.viewStub.getContext(), 40.0f);
                ViewGroup.LayoutParams iconLayoutParams = null;
                if (iconView != null) {
                    iconLayoutParams = iconView.getLayoutParams();
                }
                if (iconLayoutParams != null) {
                    iconLayoutParams.width = dpToPixel;
                }
                if (iconLayoutParams != null) {
                    iconLayoutParams.height = dpToPixel;
                }
                if (iconView != null) {
                    iconView.setLayoutParams(iconLayoutParams);
                }
                if (amountView != null) {
                    amountView.setTextSize(28.0f);
                }
                ViewGroup.LayoutParams descLayoutParams = null;
                if (descView != null) {
                    descLayoutParams = descView.getLayoutParams();
                }
                ViewGroup.MarginLayoutParams descMarginParams;
                // Only ConstraintLayout params have their top margin cleared.
                if (descLayoutParams instanceof ConstraintLayout.LayoutParams) {
                    descMarginParams = (ConstraintLayout.LayoutParams) descLayoutParams;
                } else {
                    descMarginParams = null;
                }
                if (descMarginParams != null) {
                    descMarginParams.topMargin = 0;
                }
                if (descView != null) {
                    descView.setLayoutParams(descMarginParams);
                }
                if (descView != null) {
                    descView.setTextSize(12.0f);
                }
            } else {
                if (layoutParams != null) {
                    layoutParams.height = ScreenUtils.dpToPixel(this.viewStub.getContext(), 178.0f);
                }
            }
            if (bgView != null) {
                bgView.setLayoutParams(layoutParams);
            }
            if (bgView != null) {
                bgView.setImageResource(R.drawable.img_login_half_top_view_gold);
            }
            JSONObject jSONObject = this.config;
            CurrencyType currencyType = CurrencyType.COIN;
            // The reward type defaults to the coin type when the key is absent.
            String rewardType = jSONObject.optString("key_login_gold_reward_type", currencyType.getType());
            // Coins default to an amount of 500. Any other currency defaults to 50000, which the
            // division below shows as 500.
            if (Intrinsics.areEqual(rewardType, currencyType.getType())) {
                i = 500;
            } else {
                i = 50000;
            }
            boolean specificAmount = this.config.optBoolean("key_login_gold_specific_amount");
            int rewardAmount = this.config.optInt("key_login_gold_reward_amount", i);
            // A zero or negative configured amount is treated as missing and replaced by the
            // default.
            if (rewardAmount <= 0) {
                rewardAmount = i;
            }
            // non-coin amounts are configured in cents
            if (!Intrinsics.areEqual(rewardType, currencyType.getType())) {
                // Integer division truncates: 12345 becomes 123, and 99 becomes 0.
                i = rewardAmount / 100;
            } else {
                i = rewardAmount;
            }
            String amountText = ServiceLocator.getService(IAlveNixLiteService.class).getCurrencyFormatter().formatAmount(String.valueOf(i));
            // The icon uses the same coin test as the amount rules: the coin image for coins, and
            // the other image for every other currency.
            iconView.setImageResource(Intrinsics.areEqual(currencyType.getType(), rewardType) ? R.drawable.img_login_top_view_gold_coin : R.drawable.img_login_top_view_gold_rp);
            if (amountView != null) {
                amountView.setText(amountText);
            }
            // Width is measured on the formatted amount before the currency unit is added, so the
            // unit only affects the description text.
            float textWidth = 0.0f;
            if (amountView != null) {
                TextPaint paint = amountView.getPaint();
                if (paint != null) {
                    textWidth = paint.measureText(amountText);
                }
            }
            // With no paint, or text that measures zero, the amount view keeps its existing width.
            if (textWidth > 0.0f) {
                ViewGroup.LayoutParams amountLayoutParams = null;
                if (amountView != null) {
                    amountLayoutParams = amountView.getLayoutParams();
                }
                if (amountLayoutParams != null) {
                    // The view is made 6dp wider than the text. For example, 100px of text on a 3x
                    // density screen gives 118px.
                    amountLayoutParams.width = (int) (ScreenUtils.dpToPixelFloat(this.viewStub.getContext(), 6.0f) + textWidth);
                }
                if (amountView != null) {
                    amountView.setLayoutParams(amountLayoutParams);
                }
            }
            String currencyUnit = ServiceLocator.getService(IAlveNixLiteService.class).getCurrencyFormatter().getCurrencyUnit(rewardType);
            // With no currency unit, the description is left unset.
            if (currencyUnit != null) {
                // IDR puts the unit ahead of the amount; every other currency gets the amount, a
                // space, then the unit.
                if (Intrinsics.areEqual(rewardType, CurrencyType.IDR.getType())) {
                    StringBuilder builder = AppUtils.builderOf(currencyUnit, amountText);
                    amountText = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(amountText);
                    builder.append(' ');
                    builder.append(currencyUnit);
                    amountText = builder.toString();
                }
                // specificAmount chooses the claim template over the total template. Every
                // {amount_str} in the chosen template is replaced, case-sensitively, with the
                // amount and its unit.
                String string = this.viewStub.getContext().getString(specificAmount ? R.string.log_in_ug_claim_title : R.string.log_in_ug_total_title);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (sp…ng.log_in_ug_total_title)");
                descView.setText(kotlin.text.StringsKt.replace(string, "{amount_str}", amountText, false));
            }
        }
    }
}
