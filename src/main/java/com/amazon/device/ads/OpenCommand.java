/*
 * MRAID command whose execute reads the url argument and passes it to the open handler held by
 * MraidRegistry.
 */
package com.amazon.device.ads;

import java.util.Map;

/**
 * The open command opens a url
 */
class OpenCommand extends MraidCommand {
	OpenCommand(Map<String, String> argMap, CommandDelegate delegate) {
		super(argMap, delegate);
	}

	@Override
	void execute() {
		String url = getString("url");
		MraidRegistry.getOpenHandler().open(url);
	}
}
