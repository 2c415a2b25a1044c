package com.solsazo.colorpicker;

/**
 * Holds the listener type that ColorPickerDialog reports a picked colour to.
 */
public final class ColorPickerView {
	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}
}
