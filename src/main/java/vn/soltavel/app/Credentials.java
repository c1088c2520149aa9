package vn.soltavel.app;

/**
 * Class information login of user
 */
public final class Credentials {
	private String accessToken;
	private long tokenExpiredTime;

	/**
	 * This leaves accessToken null and tokenExpiredTime 0 until the setters are called.
	 */
	public Credentials() {
	}

	public Credentials(String accessToken, long tokenExpiredTime) {
		this.accessToken = accessToken;
		this.tokenExpiredTime = tokenExpiredTime;
	}

	/**
	 * @return Token access
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * @param accessToken token value
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * @return Token expired time value
	 */
	public long getTokenExpiredTime() {
		return tokenExpiredTime;
	}

	/**
	 * @param tokenExpiredTime Token expired time value
	 */
	public void setTokenExpiredTime(long tokenExpiredTime) {
		this.tokenExpiredTime = tokenExpiredTime;
	}
}
