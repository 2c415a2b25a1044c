/*
 * Command factory that builds a CloseCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class CloseCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new CloseCommand(argMap, delegate);
	}
}
