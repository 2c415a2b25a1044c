/*
 * Empty interface; it declares no methods to implement.
 */
package com.solsazo.common;

public interface SyncListener {
}
