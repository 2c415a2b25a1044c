package com.amazon.device.ads;

import java.util.Map;

/**
 * The log command is a utility command that is created to help with debugging MRAID ads.
 */
class LogCommand extends MraidCommand {

	LogCommand(Map<String, String> argMap, CommandDelegate delegate) {
		super(argMap, delegate);
	}

	@Override
	void execute() {
		int level = getInt("level");
		String message = getString("log");

		// A level of -1 logs nothing, and a null or empty message logs nothing at any level.
		if (level == -1) {
			return;
		}

		if (message != null && message.length() != 0) {
			switch (level) {
			case 5:
				AdsLog.warn("MRAIDLog", message);
				break;
			case 6:
				AdsLog.error("MRAIDLog", message);
				break;
			case 3:
				AdsLog.debug("MRAIDLog", message);
				break;
			case 2:
				AdsLog.verbose("MRAIDLog", message);
				break;
			// Any level other than 2, 3, 5 or 6 is logged as info.
			default:
				AdsLog.info("MRAIDLog", message);

			}

		}
	}
}
