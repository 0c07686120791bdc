// Replacement for the CoolRefreshView fork's PullHeader (library not served): written from this app's callers
// (header/CityRefreshHeader), not the library's code.
package com.mc.view.coolrefreshview;

import android.view.View;

/**
 * The header a CoolRefreshView shows above its content. It gets every pull callback before the view's
 * OnPullListeners do.
 */
public interface PullHeader extends OnPullListener {

	/**
	 * Inflates the header with the CoolRefreshView as parent (not attached).
	 */
	View createHeaderView(CoolRefreshView view);

	Config getConfig();

	/**
	 * Pull distances in px, measured from the rest position down.
	 */
	interface Config {

		/**
		 * Releasing at or beyond this starts a refresh.
		 */
		int offsetToRefresh(CoolRefreshView view, View headerView);

		/**
		 * The farthest the header can be pulled.
		 */
		int totalDistance(CoolRefreshView view, View headerView);

		/**
		 * Where the header stays while refreshing.
		 */
		int offsetToKeepHeaderWhileLoading(CoolRefreshView view, View headerView);
	}

	/**
	 * Refresh at, and hold at, the header's height; pull up to twice that.
	 */
	class DefaultConfig implements Config {

		@Override
		public int offsetToRefresh(CoolRefreshView view, View headerView) {
			return headerView.getMeasuredHeight();
		}

		@Override
		public int totalDistance(CoolRefreshView view, View headerView) {
			return headerView.getMeasuredHeight() * 2;
		}

		@Override
		public int offsetToKeepHeaderWhileLoading(CoolRefreshView view, View headerView) {
			return headerView.getMeasuredHeight();
		}
	}
}
