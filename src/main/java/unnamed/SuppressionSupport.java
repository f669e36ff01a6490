/*
 * Searches Throwable's public methods once, during class initialization, for addSuppressed taking
 * a single Throwable and stores the match in addSuppressedMethod, leaving it null when none fits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

/**
 * Looks up {@code Throwable.addSuppressed(Throwable)} by reflection.
 */
public abstract class SuppressionSupport {

	/** The {@code addSuppressed} method, or null when it is not available. */
	public static final Method addSuppressedMethod;

	static {
		// getMethods lists public methods, inherited ones included.
		final Method[] declaredMethods = Throwable.class.getMethods();
		Method methodMatch = null;
		for (Method method : declaredMethods) {
			if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
				continue;
			}
			Class<?>[] parameterTypes = method.getParameterTypes();
			// A matching name alone is not enough; the method must take exactly one parameter of
			// type Throwable.
			if (!(parameterTypes.length == 1) || !Intrinsics.areEqual(parameterTypes[0],
					Throwable.class))
				continue;
			methodMatch = method;
			break;
		}
		addSuppressedMethod = methodMatch;
		for (Method method : declaredMethods) {
			if (!Intrinsics.areEqual(method.getName(), "getSuppressed")) {
				continue;
			}
			break;
		}
	}
}
