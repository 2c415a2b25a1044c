package com.solsazo.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

/**
 * Lets the user set a colour as hex text, starting from the initial colour. OK reports it to the
 * listener; Cancel, or text that is no colour, leaves it unchanged.
 */
public class ColorPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private final ColorPickerView.OnColorChangedListener listener;
	private final int initialColor;
	private final EditText colorText;
	private boolean alphaVisible;

	public ColorPickerDialog(Context context, ColorPickerView.OnColorChangedListener listener, int initialColor) {
		super(context);
		this.listener = listener;
		this.initialColor = initialColor;
		colorText = new EditText(context);
		colorText.setSingleLine(true);
		setView(colorText);
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
		setAlphaSliderVisible(false);
	}

	/**
	 * With alpha shown the text reads #AARRGGBB; without it, #RRGGBB and the colour stays opaque.
	 */
	public void setAlphaSliderVisible(boolean visible) {
		alphaVisible = visible;
		colorText.setText(visible ? String.format("#%08X", initialColor) : String.format("#%06X", initialColor & 0xFFFFFF));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int color;
		try {
			color = Color.parseColor(colorText.getText().toString().trim());
		} catch (IllegalArgumentException e) {
			return;
		}
		listener.onColorChanged(alphaVisible ? color : color | 0xFF000000);
	}
}
