/*
 * MRAID command that turns its arguments into position and video settings and asks the registry's
 * video handler to play the given url.
 */
package com.amazon.device.ads;

import java.util.Map;

/**
 * The PlayVideo command plays a video
 */
class PlayVideoCommand extends MraidCommand {
	PlayVideoCommand(Map<String, String> argMap, CommandDelegate delegate) {
		super(argMap, delegate);
	}

	@Override
	void execute() {
		Integer[] positions = getIntArray("position");

		MraidParcelables.PositionProperties positionProperties = null;
		// A first position entry of -1 means no position was given, so null is passed on.
		// Otherwise entries 0 to 3 are read as x, y, width and height.
		if (positions[0] != -1) {
			positionProperties = new MraidParcelables.PositionProperties();
			positionProperties.x = positions[0];
			positionProperties.y = positions[1];
			positionProperties.width = positions[2];
			positionProperties.height = positions[3];
		}

		String url = getString("url");

		MraidParcelables.VideoProperties videoProperties = new MraidParcelables.VideoProperties();
		videoProperties.setProperties(getBoolean("audioMuted"), getBoolean("autoPlay"), getBoolean("controls"), true, getBoolean("loop"), getString("startStyle"), getString("stopStyle"));
		MraidRegistry.getVideoHandler().playVideo(url, positionProperties, videoProperties);
	}
}
