/*
 * Callback contract that hands a single untyped object to its listener.
 */
package com.cynelio.worldplay.utils.listener;

public interface InfoCallback {
	void callback(Object object);
}
