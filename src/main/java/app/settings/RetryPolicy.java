/*
 * Mutable holder for a retry limit that starts at 3.
 */
package app.settings;

public final class RetryPolicy {
	public int maxRetries;

	{
		this.maxRetries = 3;
	}

	public RetryPolicy() {
	}

}
