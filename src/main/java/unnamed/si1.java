/*
 * A subclass of xt whose overrides do nothing. d() and p() return 0, s() returns null, and b
 * ignores all of its arguments. The constructor passes its int, track group and int array to xt
 * unchanged.
 */
package unnamed;

import java.util.List;

public final class si1 extends xt {
    public si1(int i, mt4 trackGroup, int[] iArr) {
        super(i, trackGroup, iArr);
    }

    @Override // unnamed.xt, unnamed.eq2
    public final int d() {
        return 0;
    }

    @Override // unnamed.xt, unnamed.eq2
    public final void b(long j, long j2, long j3, List list, eq2[] selections) {
    }

    @Override // unnamed.xt, unnamed.eq2
    public final int p() {
        return 0;
    }

    @Override // unnamed.xt, unnamed.eq2
    public final Object s() {
        return null;
    }
}
