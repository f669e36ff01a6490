/*
 * Immutable value holding a URI prefix and suffix, a refresh token, an auth token and a response
 * code. equals and hashCode treat each object field as nullable and a response code of 0 as
 * absent, passing nonzero codes to LayoutInflater2 helpers.
 */
package unnamed;

public final class InstallationResponse {
	public final AuthToken authToken;
	public final int responseCode;
	public final String refreshToken;
	public final String uriPrefix;
	public final String uriSuffix;

	public InstallationResponse(String uriPrefix, String uriSuffix, String refreshToken, AuthToken authToken, int responseCode) {
		this.uriPrefix = uriPrefix;
		this.uriSuffix = uriSuffix;
		this.refreshToken = refreshToken;
		this.authToken = authToken;
		this.responseCode = responseCode;
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof InstallationResponse) {
			InstallationResponse installationResponse = (InstallationResponse) obj;
			String str = this.uriPrefix;
			String str2 = installationResponse.uriPrefix;
			// Each field is compared null-safely: two nulls match, null against a value does not.
			if (str != null ? str.equals(str2) : str2 == null) {
				String str3 = this.uriSuffix;
				String str4 = installationResponse.uriSuffix;
				if (str3 != null ? str3.equals(str4) : str4 == null) {
					String str5 = this.refreshToken;
					String str6 = installationResponse.refreshToken;
					if (str5 != null ? str5.equals(str6) : str6 == null) {
						AuthToken authToken = this.authToken;
						AuthToken authToken2 = installationResponse.authToken;
						if (authToken != null ? authToken.equals(authToken2) : authToken2 == null) {
							int i = this.responseCode;
							int i2 = installationResponse.responseCode;
							// A zero code matches only another zero; nonzero codes go to
							// equalsOrdinal.
							if (i == 0) {
								if (i2 == 0) {
									return true;
								}
							} else if (LayoutInflater2.equalsOrdinal(i, i2)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	public final int hashCode() {
		int hashCode = this.uriPrefix == null ? 0 : this.uriPrefix.hashCode();
		int hashCode2 = this.uriSuffix == null ? 0 : this.uriSuffix.hashCode();
		int hashCode3 = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
		int hashCode4 = this.authToken == null ? 0 : this.authToken.hashCode();
		int hashCode5 = this.responseCode;
		int i = 0;
		// Multiplier 1000003 mixes the fields in order; a null prefix gives 0 ^ 1000003 = 1000003
		// as the first step.
		int hashCode6 = hashCode ^ 1000003;
		// A zero code contributes 0, in line with equals treating 0 as its own case.
		if (hashCode5 != 0) {
			i = LayoutInflater2.hashOrdinal(hashCode5);
		}
		return i ^ ((hashCode4 ^ ((((hashCode6 * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) * 1000003);
	}

	public final String toString() {
		int i = this.responseCode;
		// Prefix and suffix are joined with no separator, nulls print as null, and the code prints
		// as BAD_CONFIG for 2 and as null for any code other than 1 or 2.
		String str = "InstallationResponse{uri=" + this.uriPrefix + "" + this.uriSuffix + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + (i != 1 ? i != 2 ? "null" : "BAD_CONFIG" : "") + "}";
		return str;
	}
}
