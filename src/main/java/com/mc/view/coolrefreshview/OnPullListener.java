package com.mc.view.coolrefreshview;

/**
 * Callbacks for each stage of a pull-to-refresh on a CoolRefreshView, from pull start to reset.
 */
public interface OnPullListener {

	/**
	 * 下拉开始
	 * @param view
	 */
	public void onPullBegin(
			CoolRefreshView view);

	/**
	 * 下拉刷新完成
	 * @param view
	 */
	public void onPullRefreshComplete(
			CoolRefreshView view);

	/**
	 * 重置
	 * @param view
	 * @param automatic
	 */
	public void onReset(CoolRefreshView view,
			boolean automatic);

	/**
	 * 正在刷新
	 * @param view
	 */
	public void onRefreshing(CoolRefreshView view);

	/**
	 * 位置改变
	 * @param view
	 * @param state
	 * @param lastPosition
	 * @param currentPosition
	 */
	public void onPositionChange(CoolRefreshView view,
			int state, int lastPosition, int currentPosition);

}
