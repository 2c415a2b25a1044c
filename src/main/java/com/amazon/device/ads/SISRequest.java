package com.amazon.device.ads;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One SIS call: endpoint, name, latency metric, headers, params and response handling.
 * Implementations may return null for headers or params, as SISPingRequest does, so callers must
 * accept null.
 */
interface SISRequest {

    /**
     * The {@code IdStore} used during the request.
     * 
     * @return The IdStore being used.
     */
    public IdStore getIdStore();

    /**
     * Parses the response for any required updates to the SIS request.
     * 
     * @param responseObject The response to the request.
     */
    public void parseResponse(final JSONObject responseObject);

    /**
     * The endpoint for the given request.
     * 
     * @return The endpoint for the given request.
     */
    public String getEndpoint();

    /**
     * The metric that will be used to record the amount of time spent making the request.
     * 
     * @return The metric to be used for the amount of time spent making the request.
     */
    public MetricNames.MetricKey getMetric();

    /**
     * The headers that will be sent along with the request.
     * 
     * @return The headers that will be sent along with the request.
     */
    public HashMap<String, String> getHeaders();

    /**
     * The name of the request.
     * 
     * @return The name of the request.
     */
    public String getRequestName();

    /**
     * The parameters sent with the request.
     * 
     * @return The parameters sent with the request.
     */
    public HashMap<String, String> getParams();
}
