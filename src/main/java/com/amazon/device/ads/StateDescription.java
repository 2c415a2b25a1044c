/*
 * Renders a CommandDelegate.State as a lowercase, quoted state entry of a JavaScript object
 * literal.
 */
package com.amazon.device.ads;

import java.util.Locale;

class StateDescription extends JavaScriptProperty {
	private final CommandDelegate.State state;

	StateDescription(final CommandDelegate.State state) {
		this.state = state;
	}

	public static StateDescription of(final CommandDelegate.State state) {
		return new StateDescription(state);
	}

    @Override
	public String toJavaScript() {
		// Locale.US keeps the lowercasing independent of the device locale, so "DEFAULT" becomes
		// state: 'default'.
		return "state: '" + state.toString().toLowerCase(Locale.US) + "'";
	}
}
