/*
 * Command factory that builds a PlayVideoCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class PlayVideoCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new PlayVideoCommand(argMap, delegate);
	}
}
