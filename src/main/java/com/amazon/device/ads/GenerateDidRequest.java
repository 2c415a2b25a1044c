/*
 * Request sent to the /generate_did endpoint and timed under the register latency metric; it
 * stores the response's adId as the device id.
 */
package com.amazon.device.ads;

import org.json.JSONObject;

class GenerateDidRequest extends BaseSISRequest {
  private static final MetricNames.MetricKey latencyMetric = MetricNames.MetricKey.SIS_LATENCY_REGISTER;

  private final IdStore idStore;

  public GenerateDidRequest(IdStore idStore, AdCache cache, AppInfo storage) {
    super("SISGenerateDIDRequest", latencyMetric, "/generate_did", idStore, cache, storage);
    this.idStore = idStore;
  }

  @Override
  public void parseResponse(final JSONObject responseObject) {
    String deviceId = JsonUtils.getString(responseObject, "adId", "");

    // An absent adId is read as an empty string and leaves the stored id unchanged.
    if (deviceId.length() > 0) {
      idStore.setDeviceId(deviceId);
    }
  }
}
