// Stand-in for the Amazon ad SDK (no ad service is reachable here): the ad a listener callback is about.
package com.amazon.device.ads;

public interface AdAdapterSource {
}
