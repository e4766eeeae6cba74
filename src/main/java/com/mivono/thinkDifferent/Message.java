/*
 * Holds the Context passed to its constructor.
 */
package com.mivono.thinkDifferent;

import android.content.Context;

public class Message {

	Context context;
	public Message(Context context) {
		this.context = context;
	}
}
