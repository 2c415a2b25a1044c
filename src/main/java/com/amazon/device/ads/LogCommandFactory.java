/*
 * Command factory that builds a LogCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class LogCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new LogCommand(argMap, delegate);
	}
}
