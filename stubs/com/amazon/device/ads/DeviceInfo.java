// Stand-in for the Amazon ad SDK's device information type.
package com.amazon.device.ads;

interface DeviceInfo {
}
