package unnamed;

import com.fenlavex.player.iap.inapppurchases.BillingService;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BillingSetupLambda implements Function0 {

	public final int index;
	public final BillingService owner;

	public BillingSetupLambda(BillingService owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		// Steps chain: 0 queries in-app products then runs step 1, 1 queries subscriptions then
		// runs step 2, and any later step restores the purchases the store holds.
		int kind = this.index;
		BillingService client = this.owner;
		Unit result = Unit.INSTANCE;
		switch(kind) {
			case 0:
				BillingSetupLambda next = new BillingSetupLambda(client, 1);
				client.queryProducts(CollectionsKt.emptyList(), "inapp", next);
				break;
			case 1:
				client.queryProducts((List)client.subscriptionProducts, "subs", new BillingSetupLambda(client, 2));
				break;
			default:
				CoroutineDispatcher dispatcher = Dispatchers.getMain();
				client.restorePurchases();
				break;
		}
		return result;
	}
}
