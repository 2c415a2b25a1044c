/*
 * Holds a fixed width and height and renders them as one screenSize entry of a JavaScript object
 * literal.
 */
package com.amazon.device.ads;

class ScreenSize extends JavaScriptProperty {

	private final int width;
	private final int height;

	ScreenSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
	
	public static ScreenSize create(final int width, final int height) {
		return new ScreenSize(width, height);
	}

	@Override
	public String toJavaScript() {
		// For width 320 and height 480 this yields screenSize: { width: 320, height: 480 }.
		return "screenSize: { width: " + width + ", height: " + height + " }";
	}
}
