/*
 * Callback interface whose one method takes no arguments and returns nothing.
 */
package com.solsazo.common;

public interface PrepareCallback {

	void onPrepare();

}
