/*
 * A single no-argument action that an implementer runs through execute.
 */
package com.amazon.device.ads;

interface Callback {
  public void execute();
}
