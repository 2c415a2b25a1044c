/*
 * Command factory that builds a ResizeCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class ResizeCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new ResizeCommand(argMap, delegate);
	}
}
