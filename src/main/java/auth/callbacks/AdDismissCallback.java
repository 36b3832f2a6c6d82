package auth.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pelrerel.easyaccountskt.view.AddTransactionActivity;
import com.pelrerel.easyaccountskt.view.HelpActivity;

import java.util.List;

import app.callbacks2.PurchaseOptionsCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Kind 17 continues an entry once its rewarded ad is watched: target is the AddTransactionActivity
 * and extra the message for the statement screen. Kind 18 receives the Help screen's in-app product
 * details (target and extra are both the HelpActivity) and shows the purchase options for each.
 */
public final class AdDismissCallback implements OnUserEarnedRewardListener, SkuDetailsResponseListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AdDismissCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        AddTransactionActivity.Companion.startMainWithMessage((AddTransactionActivity) this.target, (String) this.extra);
    }

    /** Only result code 0 with details shows the options; the views are set on the main thread. */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() != 0 || list == null) return;
        HelpActivity activity = (HelpActivity) this.target;
        for (SkuDetails details : list) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new PurchaseOptionsCoroutine(activity, details, activity));
        }
    }
}
