/*
 * Command factory that builds an OpenCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class OpenCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new OpenCommand(argMap, delegate);
	}
}
