/*
 * Fills in the reward header of a LoginFragment once its view stub inflates. It shrinks the header
 * for small screens, reads the reward type and amount from the JSON passed in, and formats the
 * amount through the coin config service. It then writes the amount, its icon, a text width fitted
 * to it, and a title built from the amount and unit. The JSON is only read, never changed.
 */
package app.mine;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ScreenUtils;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.mine.LoginFragment;

import ebooks.reader.mytopia.R;

import alvenix.page.CurrencyType;

import org.json.JSONObject;

public class TopGoldInflateListener implements ViewStub.OnInflateListener {
    public final LoginFragment fragment;
    public final JSONObject rewardData;

    public TopGoldInflateListener(LoginFragment loginFragment, JSONObject jSONObject) {
        this.fragment = loginFragment;
        this.rewardData = jSONObject;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public void onInflate(ViewStub viewStub, View view) {
        // A null inflated view means there is nothing to fill, so the listener returns early.
        if (view == null) {
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_rp);
        TextView textView = (TextView) view.findViewById(R.id.tv_amount);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_desc);
        // On small screens the background is cut to 220dp high, the icon to a 40dp square, the
        // amount to 28sp and the description to 12sp with no top margin.
        if (ScreenUtils.isSmallScreen()) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPixel(this.fragment.getSafeContext(), 220.0f);
            imageView.setLayoutParams(layoutParams);
            int dpToPixel = ScreenUtils.dpToPixel(this.fragment.getSafeContext(), 40.0f);
            ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
            layoutParams2.width = dpToPixel;
            layoutParams2.height = dpToPixel;
            imageView2.setLayoutParams(layoutParams2);
            textView.setTextSize(28.0f);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) textView2.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            textView2.setLayoutParams(marginLayoutParams);
            textView2.setTextSize(12.0f);
        }
        // The type defaults to the coin type; a missing or non-positive amount falls back to 500
        // for coins and 50000 for any other type.
        String optString = this.rewardData.optString("key_login_gold_reward_type", CurrencyType.COIN.getType());
        int optInt = this.rewardData.optInt("key_login_gold_reward_amount", CurrencyType.COIN.getType().equals(optString) ? 500 : 50000);
        if (optInt <= 0) {
            optInt = CurrencyType.COIN.getType().equals(optString) ? 500 : 50000;
        }
        // Non-coin amounts are stored in hundredths.
        if (!CurrencyType.COIN.getType().equals(optString)) {
            // Integer division drops the remainder, so 50000 becomes 500 and 12345 becomes 123.
            optInt /= 100;
        }
        String formatAmount = ServiceLocator.get(IAlveNixLiteService.class).getCoinConfig().formatAmount(String.valueOf(optInt));
        // With an empty formatted string the icon and amount text keep their layout defaults.
        if (!formatAmount.isEmpty()) {
            imageView2.setImageResource(CurrencyType.COIN.getType().equals(optString) ? R.drawable.img_login_top_view_gold_coin : R.drawable.img_login_top_view_gold_rp);
            textView.setText(formatAmount);
        }
        Paint paint = textView.getPaint();
        if (paint != null) {
            float measureText = paint.measureText(formatAmount);
            if (measureText > 0.0f) {
                ViewGroup.LayoutParams layoutParams3 = textView.getLayoutParams();
                if (layoutParams3 != null) {
                    // The width is the measured text width plus 6dp in pixels; at density 3 with
                    // 90px of text it is 108.
                    layoutParams3.width = (int) (this.fragment.getSafeContext().getResources().getDisplayMetrics().density * 6.0f + measureText);
                    textView.setLayoutParams(layoutParams3);
                }
            }
        }
        String unitText = ServiceLocator.get(IAlveNixLiteService.class).getCoinConfig().getUnitText(optString);
        // Without unit text the description is left as laid out.
        if (unitText != null) {
            // A missing specific-amount flag reads as false and picks the total title.
            boolean optBoolean = this.rewardData.optBoolean("key_login_gold_specific_amount");
            // IDR puts the unit before the amount.
            String amountText = (CurrencyType.IDR.getType().equals(optString)
                    ? AppUtils.newBuilderPair(unitText, formatAmount)
                    : AppUtils.newBuilderPair(formatAmount, unitText)).toString();
            // The chosen title's {amount_str} placeholder is replaced with the amount and unit in
            // the order set above.
            textView2.setText(this.fragment.getSafeContext().getString(optBoolean ? R.string.log_in_ug_claim_title : R.string.log_in_ug_total_title).replace("{amount_str}", amountText));
        }
    }
}
