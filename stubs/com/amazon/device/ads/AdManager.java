// Stand-in for the Amazon ad SDK's ad manager type, which ad properties refer to.
package com.amazon.device.ads;

class AdManager {
}
