package com.amazon.device.ads;

import java.util.Set;

/**
 * Holds the core properties of an ad.
 */
public class AdProperties {
	
	/** The supported ad format. */
	protected enum AdFormat {
		/**
		 * Each id must match its case in fromId, because fromId keeps its own copy of the mapping.
		 * A new constant needs a case there too.
		 */
		HTML(1007),
		MRAID1(1016),
		INTERSTITIAL(1008);
		
		/** The numeric id of the format. */
		private final int id;
		
		private AdFormat(int id) {
			this.id = id;
		}
		
		/**
		 * Returns null for any id not listed, so callers must handle null.
		 */
		static AdFormat fromId(int id) {
			switch (id) {
				case 1007:
					return HTML;
				case 1008:
					return INTERSTITIAL;
				case 1016:
					return MRAID1;
				default:
					return null;
			}
		}
		
		/**
		 * Prefers MRAID1 over HTML. It never returns INTERSTITIAL, and returns null if neither
		 * MRAID1 nor HTML is present. Throws NullPointerException if the set is null.
		 */
		static AdFormat preferredFormat(Set<AdFormat> supportedFormats) {
			if (supportedFormats.contains(MRAID1)) {
				return MRAID1;
			} else if (supportedFormats.contains(HTML)) {
				return HTML;
			}
			return null;
		}
	}
	
	/**
	 * Width and height stay 0 until their setters are called.
	 */
	private int width = 0;
    
    private int height = 0;
    
    private int loadAttempts = 0;
    
    /**
     * A value of -1 means the ad never expires; see isExpired.
     */
    private long expiresAt = -1;
    
    private int errorCount = 0;
    
    private String placementId;
    
    private Set<AdFormat> supportedFormats;
    
    private String creativeId;
    
    private String clickUrl;
    
    private boolean loaded;
    
    private boolean ready;
    
    private String locale;
    
    private Metrics sessionTimer;
    
    private AdResponse adResponse;
    
    private int refreshRate;
    
    private String requestToken;
    
    /**
     * The constructor sets this once and nothing replaces it afterwards.
     */
    private final AdManager adManager;

	public AdProperties(AdManager adManager) {
    	super();
    	this.adManager = adManager;
    	// The timer is created here and replaced only by resetSessionTimer, so getSessionTimer
    	// never returns null.
    	this.sessionTimer = new Metrics();
    }
    
    /**
	 * Returns the request token.
	 * 
	 * @return A String containing the request token.
	 */
    public String getRequestToken() {
		return this.requestToken;
	}
    
    /**
	 * Sets the ad width.
	 * 
	 * @param width
	 *            An int containing the ad width.
	 */
    protected void setWidth(int width) {
		this.width = width;
	}
    
    /**
	 * Sets when this ad expires.
	 * 
	 * @param expiresAt
	 *            The expiry time in milliseconds; a negative value means the ad never expires.
	 */
    protected void setExpiresAt(long expiresAt) {
		this.expiresAt = expiresAt;
	}
    
    /**
	 * Sets the ad response.
	 * 
	 * @param adResponse
	 *            A {@link AdResponse} object that has the ad response information.
	 */
    protected void setAdResponse(final AdResponse adResponse) {
		this.adResponse = adResponse;
	}
    
    /**
	 * Sets the request token associated with this ad.
	 * 
	 * @param requestToken
	 *            A String representing the request token.
	 */
    public void setRequestToken(final String requestToken) {
		this.requestToken = requestToken;
	}
    
    /**
	 * Sets the formats supported by this ad.
	 * 
	 * @param supportedFormats
	 *            A Set of the formats supported by this ad.
	 */
    protected void setSupportedFormats(final Set<AdFormat> supportedFormats) {
		// Stores the caller's set itself, so later changes to that set show up here.
		this.supportedFormats = supportedFormats;
	}

    
    /**
	 * Sets the ad loaded state.
	 * 
	 * @param loaded
	 *            A boolean, true if the ad was loaded successfully.
	 */
    public void setLoaded(final boolean loaded) {
		this.loaded = loaded;
	}
    
    /**
	 * Returns the click through url.
	 * 
	 * @return A String representing the click through url.
	 */
    protected String getClickUrl() {
		return this.clickUrl;
	}
    
    /**
	 * Sets the number of load attempts.
	 * 
	 * @param loadAttempts
	 *            An int containing the number of load attempts.
	 */
    protected void setLoadAttempts(final int loadAttempts) {
		this.loadAttempts = loadAttempts;
	}
    
    /**
	 * Sets the click through url for this ad.
	 * 
	 * @param clickUrl
	 *            A String containing the click through url.
	 */
    protected void setClickUrl(final String clickUrl) {
		this.clickUrl = clickUrl;
	}
    
    /**
	 * Sets the ready state.
	 * 
	 * @param isReady
	 *            A boolean, true if the ad is ready.
	 */
    protected void setReady(final boolean isReady) {
		this.ready = isReady;
	}
    
    /**
	 * Returns the supported formats.
	 * 
	 * @return A {@link Set} containing the supported formats.
	 */
    protected Set<AdFormat> getSupportedFormats() {
		// Returns null if setSupportedFormats was never called.
		return this.supportedFormats;
	}
    
    /**
	 * Sets the error count.
	 * 
	 * @param errorCount
	 *            An int containing the number of errors.
	 */
    protected void setErrorCount(final int errorCount) {
		this.errorCount = errorCount;
	}
    
    /**
	 * Sets the placement id.
	 * 
	 * @param placementId
	 *            A String containing the placement id.
	 */
    protected void setPlacementId(final String placementId) {
		this.placementId = placementId;
	}
    
    /**
	 * Returns the width.
	 * 
	 * @return An int representing the width.
	 */
    protected int getWidth() {
		return this.width;
	}
    
	/**
	 * Sets the refresh rate for the ad.
	 * 
	 * @param refreshRate
	 *            An int containing the refresh rate for the ad.
	 */
    public void setRefreshRate(final int refreshRate) {
		this.refreshRate = refreshRate;
	}
    
    /**
	 * Sets the creative id for this ad.
	 * 
	 * @param creativeId
	 *            A String containing the creative id for this ad.
	 */
    protected void setCreativeId(final String creativeId) {
		this.creativeId = creativeId;
	}
    
    /**
	 * Returns the placement id.
	 * 
	 * @return A String containing the placement id.
	 */
    protected String getPlacementId() {
		return this.placementId;
	}
    
	/**
	 * Sets the ad height.
	 * 
	 * @param height
	 *            An int containing the ad height.
	 */
    protected void setHeight(final int height) {
		this.height = height;
	}
    
	/**
	 * Sets the locale for the ad.
	 * 
	 * @param locale
	 *            A String containing the locale for the ad.
	 */
    public void setLocale(final String locale) {
		this.locale = locale;
	}
    
    /**
	 * Returns the creative id.
	 * @return String The creative id for this property.
	 */
    protected String getCreativeId() {
		return this.creativeId;
	}

    /**
	 * Returns true if the ad is loaded.
	 * 
	 * @return boolean, true if the ad is loaded.
	 */
    public boolean isLoaded() {
		return this.loaded;
	}
    
    /**
	 * Returns true if the ad is ready.
	 * 
	 * @return boolean, true if the ad is ready.
	 */
    protected boolean isReady() {
		return this.ready;
	}
    
	/**
	 * Returns the locale.
	 * 
	 * @return A String representing the locale.
	 */
    public String getLocale() {
		return this.locale;
	}
    
	/**
	 * Returns the session timer.
	 * 
	 * @return Metrics The session timer for this property.
	 */
	public Metrics getSessionTimer() {
		return this.sessionTimer;
	}
    
    /**
	 *	Returns the ad response for these properties.
	 * 
	 *	@return {@link AdResponse} ad response for these properties.
	 */
	protected AdResponse getAdResponse() {
		return this.adResponse;
	}
    
    /**
	 * Gets the AdManager associated with this AdProperties object.
	 * @return AdManager.
	 */
	protected AdManager getAdManager() {
		return adManager;
	}
	
    /**
	 * Gets the refresh rate for this ad.
	 * @return int The refresh rate for this ad.
	 */
	public int getRefreshRate() {
		return this.refreshRate;
	}
	
    /**
	 * Gets the height for this ad.
	 * @return int The height for this ad.
	 */
    protected int getHeight() {
		return this.height;
	}
    
	/**
	 * Returns true if the ad is expired.
	 * 
	 * @return boolean, true if the ad is expired.
	 */
	public boolean isExpired() {
		
		// Any negative value means the ad never expires, not only the default -1.
		if (this.expiresAt < 0) {
			return false;
		}
		
		// The check is strictly greater, and expiresAt must be wall-clock epoch milliseconds. With
		// expiresAt 1000, a time of 1000 is not expired and 1001 is.
		return System.currentTimeMillis() > this.expiresAt;
	}
	
    /**
	 * Replaces the session timer with a new one.
	 */
	public void resetSessionTimer() {
		// Callers still holding the old Metrics keep that instance, and later getSessionTimer
		// calls return the new one.
		this.sessionTimer = new Metrics();
	}
}
