package app.billing.state;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzb;

import org.jetbrains.annotations.NotNull;

import billing.BillingApi;
import billing.PurchaseUpdateListener;
import billing.QueryCallback;
import b.f.a.a.d;
import b.f.a.a.l;
import b.f.a.a.n;
import b.f.a.a.s;
import b.j.a.d.f.j.b_2;

public final class QueryProduct {

    private static final String TAG = "byte_billing";

    /**
     * Product results go to IdleQueryProductConsumer, which also receives billingClient, or to
     * IdleQueryProductErrorConsumer.
     */
    public final void queryProductDetailsAsync(
            @NotNull b.f.a.a.c billingClient,
            @NotNull final BillingApi businessAction,
            @NotNull final QueryCallback listener
    ) {
        Log.i(TAG, "IdleState,QueryProduct.queryProductDetailsAsync: query from business server ");
        businessAction.queryProducts().subscribe(
                new IdleQueryProductConsumer(listener, billingClient),
                new IdleQueryProductErrorConsumer(listener)
        );
    }

    /**
     * Every outcome reaches listener through QueryPurchasesCallback. Early exits pass s.l or s.g,
     * and a null return from bcl.h passes bcl.f(); each of these passes b_2.n as the list.
     */
    public final void querySubPurchasesAsync(
            @NotNull b.f.a.a.c billingClient,
            @NotNull final BillingApi businessAction,
            @NotNull final PurchaseUpdateListener listener
    ) {
        Log.i(TAG, "QueryProduct.querySubPurchasesAsync: 83 ");

        QueryPurchasesCallback callback = new QueryPurchasesCallback(listener);

        d bcl;
        // Throws ClassCastException if billingClient is not a d.
        bcl = (d) billingClient;
        // When bcl.d() is false, the callback gets s.l and no query is made.
        if (!bcl.d()) {
            callback.a(
                    s.l,
                    b_2.n);
            return;
        }

        if (TextUtils.isEmpty("subs")) {
            zzb.f("BillingClient", "Please provide a valid product type.");
            callback.a(
                    s.g,
                    b_2.n);
            return;
        }
        if (bcl.h(
                new n(bcl,
                        "subs",
                        callback),
                (long) 30000,
                new l(callback),
                bcl.e()
        ) == null) {
            callback.a(
                    bcl.f(),
                    b_2.n);
        }
    }
}
