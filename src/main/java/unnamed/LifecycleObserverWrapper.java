/*
 * Ties a MenuProvider's place in a ListenerRegistry to lifecycle events. It is added to the
 * listeners on the up event matching the chosen LifecycleState, removed on the matching down
 * event, and unregistered on ON_DESTROY. Each add or remove is followed by the registry's
 * onChanged runnable.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverWrapper implements LifecycleEventObserver
{
	public final LifecycleState event;
	public final ListenerRegistry registry;
	public final MenuProvider observer;

	public LifecycleObserverWrapper(ListenerRegistry registry, LifecycleState event, MenuProvider observer)
	{
		this.registry = registry;
		this.event = event;
		this.observer = observer;
	}

	@Override
	public final void onStateChanged(LifecycleObserverRef source, LifecycleEvent eventValue)
	{
		ListenerRegistry registry = this.registry;
		// These getClass() calls only force a NullPointerException when the value is null.
		registry.getClass();
		Runnable cleanup = registry.onChanged;
		CopyOnWriteArrayList listeners = registry.listeners;
		LifecycleEvent.Companion.getClass();
		LifecycleState state = event;
		state.getClass();
		LifecycleEvent addState = null;

		// States with ordinal 2, 3 and 4 add the observer on ON_CREATE, ON_START and ON_RESUME.
		// Any other state has no add event.
		switch (state.ordinal())
		{
			case 2:
				addState = LifecycleEvent.ON_CREATE;
				break;
			case 3:
				addState = LifecycleEvent.ON_START;
				break;
			case 4:
				addState = LifecycleEvent.ON_RESUME;
				break;
			default:
				break;
		}

		MenuProvider observer = this.observer;

		if (eventValue == addState)
		{
			listeners.add(observer);
			cleanup.run();
			return;
		}

		LifecycleEvent destroyState = LifecycleEvent.ON_DESTROY;

		// ON_DESTROY is checked before the down event, so it unregisters whatever state was
		// chosen.
		if (eventValue == destroyState)
		{
			registry.unregister(observer);
			return;
		}

		LifecycleEvent removeState = null;

		// The down event mirrors the up event: ON_STOP for ordinal 3 and ON_PAUSE for ordinal 4.
		switch (state.ordinal())
		{
			case 2:
				removeState = destroyState;
				break;
			case 3:
				removeState = LifecycleEvent.ON_STOP;
				break;
			case 4:
				removeState = LifecycleEvent.ON_PAUSE;
				break;
			default:
				break;
		}

		if (eventValue == removeState)
		{
			listeners.remove(observer);
			cleanup.run();
		}
	}
}
