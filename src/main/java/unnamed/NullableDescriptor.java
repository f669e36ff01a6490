/*
 * Wraps a c94 descriptor to mark it nullable. The name and toString gain a trailing question mark,
 * and c always returns true. getNames returns a set computed once from the delegate, and most
 * other members forward to the wrapped descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements c94, NameSetProvider {
    public final Set annotations;
    public final c94 delegate;
    public final String name;

    /**
     * The name and name set are computed once at construction: a delegate named Foo yields Foo?.
     */
    public NullableDescriptor(c94 delegate) {
        delegate.getClass();
        this.delegate = delegate;
        this.name = delegate.a() + "?";
        this.annotations = DescriptorNames.namesOf(delegate);
    }

    @Override
    public final String a() {
        return this.name;
    }

    @Override
    public final Set getNames() {
        return this.annotations;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final int d(String str) {
        str.getClass();
        return this.delegate.d(str);
    }

    @Override
    public final ObjectPool e() {
        return this.delegate.e();
    }

    /**
     * Two wrappers are equal when their delegates are equal, and this method returns false for a
     * bare delegate. hashCode multiplies the delegate hash by 31, so a delegate hash of 5 becomes
     * 155.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableDescriptor)) {
            return false;
        }
        c94 other = ((NullableDescriptor) obj).delegate;
        if (!ObjectUtils.areEqual(this.delegate, other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int f() {
        return this.delegate.f();
    }

    @Override
    public final String g(int i) {
        return this.delegate.g(i);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final boolean h() {
        return this.delegate.h();
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final List i(int i) {
        return this.delegate.i(i);
    }

    @Override
    public final c94 j(int i) {
        return this.delegate.j(i);
    }

    @Override
    public final String toString() {
        return this.delegate + "?";
    }
}
