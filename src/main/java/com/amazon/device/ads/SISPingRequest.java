/*
 * Describes a ping to the /ping endpoint, timed under the ping latency metric, with no headers and
 * a response handler that does nothing. Its only parameter is adId, looked up through
 * SystemProperties under debug.adid, with the constructor's device id passed as the fallback.
 */
package com.amazon.device.ads;

import java.util.HashMap;

import org.json.JSONObject;

class SISPingRequest implements SISRequest {
  private static final MetricNames.MetricKey latencyMetric = MetricNames.MetricKey.SIS_LATENCY_PING;

  private final String deviceId;

  private final IdStore idStore;

  public SISPingRequest(IdStore idStore, String deviceId) {
    this.deviceId = deviceId;
    this.idStore = idStore;
  }

  @Override
  public IdStore getIdStore() {
    return idStore;
  }

  /**
   * The ping response is ignored; nothing is stored from it.
   */
  @Override
  public void parseResponse(final JSONObject responseObject) {
  }

  @Override
  public String getEndpoint() {
    return "/ping";
  }

  @Override
  public MetricNames.MetricKey getMetric() {
    return latencyMetric;
  }

  @Override
  public HashMap<String, String> getHeaders() {
    // Returns null rather than an empty map when there are no headers.
    return null;
  }

  @Override
  public String getRequestName() {
    return "SISPingRequest";
  }

  @Override
  public HashMap<String, String> getParams() {
    String amazonDeviceId = SystemProperties.get("debug.adid", deviceId);
    // A null id makes getParams log an error and return null instead of a map.
    if (amazonDeviceId == null) {
      AdsLog.error("SISPingRequest", "AmazonDeviceId is null");
      return null;
    }

    final HashMap<String, String> params = new HashMap<String, String>();
    params.put("adId", amazonDeviceId);

    return params;
  }
}
