/*
 * Selects all text of an EditText as soon as it gains focus, so typing replaces the whole value.
 */
package com.solsazo.common;

import android.view.View;
import android.widget.EditText;

class SelectAllOnFocusListener implements View.OnFocusChangeListener  {

	final AppUtils target;
	SelectAllOnFocusListener(AppUtils target) {
		this.target = target;
	}
	@Override
	public void onFocusChange(View v, boolean focus) {
		if (focus) {
			((EditText)v).selectAll();
		}
	}

}
