/*
 * Builds a NetworkRequest whose URL is the config's creative id followed by an encoded JSON
 * fragment. The fragment holds a client tag, the SDK version and metrics. It merges the config's
 * session-timer metrics with any metrics supplied through setMetrics. Building the URL resets the
 * session timer after its metrics have been written. isConfigured checks the prerequisites, but
 * createRequest does not check them itself.
 */
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class JsonRequestBuilder {
	private AdProperties config;
	private Metrics metrics;

	public JsonRequestBuilder(AdProperties config) {
		this.config = config;
	}

	public NetworkRequest createRequest() {
		NetworkRequest networkRequest = NetworkRequest.create();
		networkRequest.setUrl(buildEndpointUrl());
		return networkRequest;
	}

	/**
	 * Returns true only when there is a config with a non-empty creative id and the AdRuntime
	 * config holds an app key that is neither null nor "123".
	 */
	public boolean isConfigured() {
		if (config == null) {
			return false;
		}

		String creativeId = config.getCreativeId();
		if (creativeId == null || creativeId.equals("")) {
			return false;
		}

		String applicationKey = AdRuntime.getInstance().getConfig().getAppKey();
		if (applicationKey == null || applicationKey.equals("123")) {
			return false;
		}

		return true;
	}

	private String buildEndpointUrl() {
		String encodedBody = EncodingUtils.encode(buildJsonBody());
		String result = config.getCreativeId() + encodedBody;
		// The reset comes after buildJsonBody has read the session timer, so this request still
		// carries the timer's current values.
		config.resetSessionTimer();
		return result;
	}

	protected String buildJsonBody() {
		JSONObject json = new JSONObject();

		JsonUtils.putString(json, "c", "msdk");
		JsonUtils.putString(json, "v", SdkVersionInfo.getVersion());

		addMetrics(json, config.getSessionTimer());
		addMetrics(json, metrics);

		String result = json.toString();
		// Strip the enclosing braces of the JSON object
		result = result.substring(1, result.length() - 1);
		// Example: {"c":"msdk","v":...} becomes "c":"msdk","v":..., which is then encoded and
		// appended to the creative id.
		return result;
	}

	/**
	 * Does nothing when metrics is null. A TimerStart is stored by key and paired with a later
	 * TimerEnd for the same key; an end with no start before it is skipped. Durations and string
	 * values are written right away. Counters are added up by key and written after the loop.
	 */
	protected static void addMetrics(JSONObject json, Metrics metrics) {
		if (metrics == null) {
			return;
		}

		Map<MetricTypes.MetricKey, Long> timers = new HashMap<MetricTypes.MetricKey, Long>();
		Map<MetricTypes.MetricKey, Integer> counters = new HashMap<MetricTypes.MetricKey, Integer>();
		String prefix = metrics.getPrefix();
		if (prefix != null) {
			// A non-null prefix becomes "prefix_", and it is added only to keys whose usesPrefix
			// returns true.
			prefix = prefix + "_";
		}

		// The loop runs over an array snapshot of the metrics collection, not over the collection
		// itself.
		Metrics.Metric[] allMetrics = metrics.getMetrics().toArray(new Metrics.Metric[metrics.getMetrics().size()]);
		for (Metrics.Metric metric : allMetrics) {
			String key = metric.key.getName();
			if (prefix != null && metric.key.usesPrefix()) {
				key = prefix + key;
			}
			if (metric instanceof Metrics.TimerStart) {
				Metrics.TimerStart timerStart = (Metrics.TimerStart) metric;
				timers.put(metric.key, timerStart.timestamp);
			} else {
				long duration;
				if (metric instanceof Metrics.TimerEnd) {
					Metrics.TimerEnd timerEnd = (Metrics.TimerEnd) metric;
					Long startTime = timers.get(metric.key);
					if (startTime == null) {
						continue;
					}
					// Example: a start at 100 and an end at 250 write 150 under the key.
					duration = timerEnd.timestamp - startTime.longValue();
				} else if (metric instanceof Metrics.Duration) {
					duration = ((Metrics.Duration) metric).duration;
				} else if (metric instanceof Metrics.Counter) {
					Metrics.Counter counter = (Metrics.Counter) metric;
					Integer counterTotal = counters.get(metric.key);
					int count = (counterTotal == null) ?
							counter.increment :
							counterTotal.intValue() + counter.increment;
					counters.put(metric.key, Integer.valueOf(count));
					continue;
				} else if (metric instanceof Metrics.StringValue) {
					JsonUtils.putString(json, key, ((Metrics.StringValue) metric).value);
					continue;
				} else {
					continue;
				}

				JsonUtils.putLong(json, key, duration);
			}

		}

		for (Map.Entry<MetricTypes.MetricKey, Integer> entry : counters.entrySet()) {
			String key = entry.getKey().getName();
			if (prefix != null && entry.getKey().usesPrefix()) {
				key = prefix + key;
			}
			JsonUtils.putInt(json, key, entry.getValue().intValue());
		}
	}

	public void setMetrics(Metrics metrics) {
		this.metrics = metrics;
	}
}
