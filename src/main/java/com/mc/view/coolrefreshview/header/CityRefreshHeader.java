/*
 * A pull-to-refresh header that inflates its own layout and changes its visuals as CoolRefreshView
 * reports pull events. createHeaderView must run first, since it stores the context and the child
 * views that every other callback uses. While the user pulls down, onPositionChange picks a
 * numbered animation frame from the pull distance and swaps the tip text at the refresh threshold.
 * onRefreshing shows and starts a frame animation, which onReset and onPullRefreshComplete stop
 * again. All distances come from the config, which derives them from the header's measured height.
 */
package com.mc.view.coolrefreshview.header;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.view.R;
import com.mc.view.coolrefreshview.CoolRefreshView;
import com.mc.view.coolrefreshview.PullHeader;

/**
 * City刷新头部
 *
 */
public class CityRefreshHeader implements PullHeader {

	ImageView iv_refresh_anim;
	TextView tv_pull_to_load_text;
	ImageView iv_refresh_progress;
	LinearLayout lv_refresh_tips;
	private View headerView;

	/**
	 * True while the pull-down tip is shown, so the text is set only when the threshold is
	 * crossed, not on every position change.
	 */
	private boolean isDownArrow = true;

	private Context context;

	private Resources getResources() {
		return headerView.getResources();
	}

	@Override
	public void onPullBegin(CoolRefreshView view) {
		iv_refresh_progress.setVisibility(View.GONE);
		lv_refresh_tips.setVisibility(View.VISIBLE);
		iv_refresh_anim.setVisibility(View.VISIBLE);
		iv_refresh_anim.setImageResource(R.drawable.animated_1);
		tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_pull_down_to_refresh));
		isDownArrow = true;
	}

	@Override
	public void onPositionChange(CoolRefreshView view, int state, int lastPosition, int currentPosition) {

		final int offsetToRefresh = getConfig().offsetToRefresh(view, headerView);
		// Maps distance to a frame number: with a header 100 px tall, offsetToRefresh is 120 and
		// the step is 120/27 = 4, so position 60 gives frame 15.
		int index = currentPosition / (offsetToRefresh / 27);
		//下拉
		if (state == 2) {

			if (currentPosition < offsetToRefresh) {
				//0 - 27
				if(index <= 27){
				// Looks the frame up by resource name rather than keeping a table of ids.
				int identifier = getResources().getIdentifier("animated_"+index,"drawable",context.getPackageName());
					iv_refresh_anim.setImageResource(identifier);
				}else{
					iv_refresh_anim.setImageResource(R.drawable.animated_27);
				}

				if (!isDownArrow) {
					tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_pull_down_to_refresh));
					isDownArrow = true;
				}
			} else {
				// At or past the threshold the frame is left unchanged and only the text switches,
				// once.
				if (isDownArrow) {
					tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_release_to_refresh));
					isDownArrow = false;
				}
			}
		}
	}

	@Override
	public void onRefreshing(CoolRefreshView view) {
		tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_refreshing)); //刷新中
		iv_refresh_anim.setVisibility(View.GONE);
		iv_refresh_progress.setVisibility(View.VISIBLE);
		lv_refresh_tips.setVisibility(View.GONE);
		startAnim();
	}

	@Override
	public void onReset(CoolRefreshView view, boolean automatic) {
		tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_pull_down_to_refresh));
		iv_refresh_anim.setVisibility(View.GONE);
		iv_refresh_progress.setVisibility(View.GONE);
		lv_refresh_tips.setVisibility(View.VISIBLE);
		stopAnim();
	}

	@Override
	public void onPullRefreshComplete(CoolRefreshView view) {
		tv_pull_to_load_text.setText(getResources().getString(R.string.coolrefreshview_complete));
		iv_refresh_anim.setVisibility(View.GONE);
		iv_refresh_progress.setVisibility(View.GONE);
		lv_refresh_tips.setVisibility(View.VISIBLE);
		stopAnim();
	}

	@Override
	public View createHeaderView(CoolRefreshView view) {
		context = view.getContext();
		headerView = LayoutInflater.from(context).inflate(R.layout.layout_city_refresh_header, view, false);
		iv_refresh_anim = (ImageView) headerView.findViewById(R.id.iv_refresh_anim);
		tv_pull_to_load_text = (TextView) headerView.findViewById(R.id.tv_pull_to_load_text);
		iv_refresh_progress = (ImageView) headerView.findViewById(R.id.iv_refresh_progress);
		lv_refresh_tips = (LinearLayout) headerView.findViewById(R.id.lv_refresh_tips);
		// This background is the frame animation that startAnim and stopAnim cast to
		// AnimationDrawable.
		iv_refresh_progress.setBackgroundResource(R.drawable.city_loading);
		return headerView;
	}

	/**
	 * Distances scale with the measured header height; at 100 px the total is 200, refresh
	 * triggers at 120, and 100 is kept visible while loading.
	 */
	private DefaultConfig config = new DefaultConfig() {


		@Override
		public int totalDistance(CoolRefreshView view, View headerView) {
			return (int) (headerView.getMeasuredHeight() * 2f);
		}

		@Override
		public int offsetToRefresh(CoolRefreshView view, View headerView) {
			return (int) (headerView.getMeasuredHeight() * 1.2f);
		}

		@Override
		public int offsetToKeepHeaderWhileLoading(CoolRefreshView view, View headerView) {
			return headerView.getMeasuredHeight();
		}
	};

	@Override
	public Config getConfig() {
		return config;
	}

	private void startAnim(){
		AnimationDrawable progress = (AnimationDrawable) iv_refresh_progress.getBackground();
		if (progress != null) {
			progress.start();
		}
	}
	private void stopAnim(){
		AnimationDrawable progress = (AnimationDrawable) iv_refresh_progress.getBackground();
		if (progress.isRunning()) {
			progress.stop();
		}
	}
}
