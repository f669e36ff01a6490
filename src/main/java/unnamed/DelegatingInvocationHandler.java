/*
 * Forwards calls made on a dynamic proxy to a target object. Each method is looked up again by its
 * declaring class name in the target's class loader, so an interface loaded by another loader
 * still resolves. Equality and hash code follow the target, so two handlers wrapping equal targets
 * are equal.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object target;

    public DelegatingInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof DelegatingInvocationHandler) {
            other = ((DelegatingInvocationHandler) other).target;
        }
        // Another handler is unwrapped so that the comparison is target to target; any other
        // object is compared with the target directly.
        return target.equals(other);
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final Object
            invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object t = target;
        ClassLoader targetCL = t.getClass().getClassLoader();
        try {
            // Resolve the method again through the target's class loader.
            Class<?> clazz =
                    Class.forName(method.getDeclaringClass().getName(), true, targetCL);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method declaredMethod = clazz.getDeclaredMethod(method.getName(), parameterTypes);
            return declaredMethod.invoke(t, args);
        } catch (InvocationTargetException e) {
            // Rethrows what the target method threw, not the reflection wrapper, so proxy callers
            // see the target's own exception.
            throw e.getTargetException();
        } catch (ReflectiveOperationException failed) {
            // The reflection failed, so log it and rethrow.
            ErrorThrower.log("Reflection failed for method ", method, failed);
            // Lookup failures, such as a class or method missing from the target's loader, are
            // logged with the method and then rethrown unchanged.
            throw failed;
        }
    }
}
