/*
 * Holds one immutable snapshot of session data: the session and first-session ids, a session
 * index, an event timestamp in microseconds, a data-collection state, an installation id and an
 * auth token. Equality, hashing and the text form all cover these same seven fields.
 */
package unnamed;

public final class SessionInfo {
    public final DataCollectionState dataCollectionStatus;
    public final long eventTimestampUs;
    public final int sessionIndex;
    public final String sessionId;
    public final String firstSessionId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

        public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionState dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
            // getClass() throws NullPointerException for a null sessionId, firstSessionId or
            // token, so these three are never null, while the other references are stored without
            // a check.
            sessionId.getClass();
            firstSessionId.getClass();
            firebaseAuthenticationToken.getClass();
            this.sessionId = sessionId;
            this.firstSessionId = firstSessionId;
            this.sessionIndex = sessionIndex;
            this.eventTimestampUs = eventTimestampUs;
            this.dataCollectionStatus = dataCollectionStatus;
            this.firebaseInstallationId = firebaseInstallationId;
            this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof SessionInfo)) {
                    return false;
                }
                
                SessionInfo sessionInfo = (SessionInfo) obj;
                // Any differing field makes the objects unequal, while the same instance, or one
                // that matches in all seven fields, falls through to true.
                if ((!EqualityUtils.areEqual(this.sessionId, sessionInfo.sessionId)) || (!EqualityUtils.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) || this.sessionIndex != sessionInfo.sessionIndex || this.eventTimestampUs != sessionInfo.eventTimestampUs || (!this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus)) || (!this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId)) || (!EqualityUtils.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in constructor order with multiply-by-31 chaining and adds the
            // token hash last, reading the same seven fields that equals compares.
            return this.firebaseAuthenticationToken.hashCode() + HashUtils.hashWithString((this.dataCollectionStatus.hashCode() + HashUtils.hashWithLong((Integer.hashCode(this.sessionIndex) + HashUtils.hashWithString(this.sessionId.hashCode() * 31, this.firstSessionId, 31)) * 31, this.eventTimestampUs, 31)) * 31, this.firebaseInstallationId, 31);
        }

            @Override
            public final String toString() {
                // Prints every field, the auth token included.
                return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ")";
            }

}
