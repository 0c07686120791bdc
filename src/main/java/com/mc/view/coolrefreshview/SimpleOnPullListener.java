/*
 * Gives empty bodies for four OnPullListener callbacks so subclasses override only what they use;
 * onRefreshing stays abstract and must be implemented.
 */
package com.mc.view.coolrefreshview;

public abstract class SimpleOnPullListener implements
		OnPullListener {

	@Override
	public void onPullBegin(CoolRefreshView view) {

	}

	@Override
	public void onPullRefreshComplete(CoolRefreshView view) {

	}

	@Override
	public void onReset(CoolRefreshView view,
			boolean automatic) {

	}


	@Override
	public void onPositionChange(CoolRefreshView view,
			int state, int lastPosition, int currentPosition) {

	}

}
