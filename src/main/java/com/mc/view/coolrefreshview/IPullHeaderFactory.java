/*
 * Builds a PullHeader for a given context and reports a pin-content flag.
 */
package com.mc.view.coolrefreshview;

import android.content.Context;

public interface IPullHeaderFactory {
	public PullHeader made(Context context);

	public boolean isPinContent();
}
