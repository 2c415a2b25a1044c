// Stand-in for the Amazon ad SDK's session metrics; it records when the session started.
package com.amazon.device.ads;

class Metrics {
  private final long startedAt = System.currentTimeMillis();
}
