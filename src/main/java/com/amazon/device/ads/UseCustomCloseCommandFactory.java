/*
 * Command factory that builds a UseCustomCloseCommand from the parsed argument map and delegate.
 */
package com.amazon.device.ads;

import java.util.Map;

final class UseCustomCloseCommandFactory implements CommandRegistry.CommandFactory {
	@Override
	public MraidCommand create(Map<String, String> argMap, CommandDelegate delegate) {
		return new UseCustomCloseCommand(argMap, delegate);
	}
}
