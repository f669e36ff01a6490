package unnamed;

import java.util.List;

public final class BillingSetupLambda implements ChangeListener {

	public final int index;
	public final BillingClientHolder owner;

	public BillingSetupLambda(BillingClientHolder owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		// Steps chain: 0 queries in-app products then runs step 1, 1 queries subscriptions then
		// runs step 2, and any later step launches the billing coroutine.
		int kind = this.index;
		BillingClientHolder client = this.owner;
		UnitValue result = UnitValue.INSTANCE;
		switch(kind) {
			case 0:
				BillingSetupLambda next = new BillingSetupLambda(client, 1);
				client.queryProducts(EmptyItemList.INSTANCE, "inapp", next);
				break;
			case 1:
				client.queryProducts((List)client.subscriptionProducts, "subs", new BillingSetupLambda(client, 2));
				break;
			default:
				TaskDispatcher dispatcher = MainDispatcherHolder.dispatcher;
				CoroutineLauncher.launch(CoroutineUtils.createScope(AudioSessionRegistry.context), null, null, new BillingSuspendBlock(client, null, 0), 3);
				break;
		}
		return result;
	}
}
