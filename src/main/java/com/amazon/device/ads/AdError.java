package com.amazon.device.ads;

/**
 * An object detailing the error that occurred on a failed ad request.
 */
public final class AdError {

	/** Enumerates the type of error that can occur on ad request failure. */
	public enum ErrorCode {
		/** A general network error. */
		NETWORK_ERROR,
		/** The network request timed out. */
		NETWORK_TIMEOUT,
		/** No ad was returned. */
		NO_FILL,
		/**
		 * An unrecoverable error has occurred on the client.
		 */
		INTERNAL_ERROR,
		/** Something about the request is not correct. */
		REQUEST_ERROR
	};

	/**
	 * Both fields are final, so an AdError never changes after construction. The message is kept
	 * exactly as passed, including null.
	 */
	private final ErrorCode code;
	private final String message;

    /**
     * The constructor is package-private, so only code in this package creates errors.
     */
    AdError(final ErrorCode code, final String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Returns the code of this error.
	 * 
	 * @return An {@link ErrorCode} value describing this error.
	 */
	public ErrorCode getCode() {
		return this.code;
	}

	/**
	 * Returns a {@code String} detailing this error.
	 * 
	 * @return A {@code String} detailing this error.
	 */
	public String getMessage() {
		return this.message;
	}
}
