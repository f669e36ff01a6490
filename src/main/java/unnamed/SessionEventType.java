/*
 * Lists session event kinds, each with a fixed number returned by getNumber: 0 for unknown, 1 for
 * session start.
 */
package unnamed;

public enum SessionEventType implements NumberedEnum {
        EVENT_TYPE_UNKNOWN(0),
            SESSION_START(1);

            public final int number;

                SessionEventType(int number) {
                    this.number = number;
                }

                @Override
                public final int getNumber() {
                    return number;
                }

}
