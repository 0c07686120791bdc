// Replacement for the CoolRefreshView fork's CoolRefreshView (library not served): written from this app's
// callers and the fork's files in the tree (PullHeader users, OnPullListener, IPullHeaderFactory), not the
// library's code.
package com.mc.view.coolrefreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mc.view.coolrefreshview.header.CityRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container for one content view. Pulling down while the content is scrolled to its top
 * brings a PullHeader down above the content; releasing at or beyond the header's offsetToRefresh starts a
 * refresh, which lasts until setRefreshing(false). The header and the OnPullListeners get each step.
 */
public class CoolRefreshView extends FrameLayout {

	/** At rest. */
	public static final int STATE_IDLE = 1;
	/** Being pulled by the user. */
	public static final int STATE_PULLING = 2;
	/** Refreshing; the header holds at offsetToKeepHeaderWhileLoading. */
	public static final int STATE_REFRESHING = 3;
	/** Going back to rest after a release or a finished refresh. */
	public static final int STATE_RETURNING = 4;

	private static final int RETURN_DURATION = 300;

	/**
	 * Makes the header of every new CoolRefreshView; by default a CityRefreshHeader that moves the content.
	 */
	private static IPullHeaderFactory pullHeaderFactory = new IPullHeaderFactory() {
		@Override
		public PullHeader made(Context context) {
			return new CityRefreshHeader();
		}

		@Override
		public boolean isPinContent() {
			return false;
		}
	};

	private final List<OnPullListener> onPullListeners = new ArrayList<>();
	private int touchSlop;
	private boolean pinContent;
	private PullHeader pullHeader;
	private View headerView;
	private int state = STATE_IDLE;
	/** How far the header is pulled down, px. */
	private int offset;
	private float downY;
	private float lastY;
	private boolean dragging;
	private ValueAnimator animator;

	public CoolRefreshView(Context context) {
		super(context);
		init(context);
	}

	public CoolRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CoolRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pinContent = pullHeaderFactory.isPinContent();
		setPullHeader(pullHeaderFactory.made(context));
	}

	public static void setPullHeaderFactory(IPullHeaderFactory factory) {
		pullHeaderFactory = factory;
	}

	public void setPullHeader(PullHeader header) {
		if (headerView != null) {
			removeView(headerView);
		}
		pullHeader = header;
		headerView = header.createHeaderView(this);
		addView(headerView);
	}

	public void addOnPullListener(OnPullListener listener) {
		onPullListeners.add(listener);
	}

	public boolean isRefreshing() {
		return state == STATE_REFRESHING;
	}

	/**
	 * true starts a refresh (the header comes down to its holding place); false ends the current one (the
	 * header goes back up).
	 */
	public void setRefreshing(boolean refreshing) {
		if (refreshing && state != STATE_REFRESHING) {
			dragging = false;
			startRefreshing();
		} else if (!refreshing && state == STATE_REFRESHING) {
			for (OnPullListener listener : receivers()) {
				listener.onPullRefreshComplete(this);
			}
			returnToRest(true);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The header is drawn over the content (it matters when the content is pinned).
		bringChildToFront(headerView);
	}

	/**
	 * The children are placed as a FrameLayout places them, then moved down by the pull: the header's
	 * bottom sits at the pull offset, and so does the content's top unless it is pinned.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		headerView.offsetTopAndBottom(offset - headerView.getMeasuredHeight());
		if (!pinContent) {
			getContentView().offsetTopAndBottom(offset);
		}
		// A refresh started before the header was measured moves down now.
		if (state == STATE_REFRESHING && animator == null) {
			moveTo(keepOffset());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				startDragIfPulled(ev.getY());
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				return canPull();
			case MotionEvent.ACTION_MOVE:
				startDragIfPulled(ev.getY());
				if (dragging) {
					int dy = (int) (ev.getY() - lastY);
					lastY += dy;
					moveTo(Math.max(0, Math.min(offset + dy, pullHeader.getConfig().totalDistance(this, headerView))));
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					if (offset >= pullHeader.getConfig().offsetToRefresh(this, headerView)) {
						startRefreshing();
					} else {
						returnToRest(false);
					}
				}
				return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * A pull may start when the view is at rest (or already pulled) and the content is at its top.
	 */
	private boolean canPull() {
		return (state == STATE_IDLE || state == STATE_PULLING) && !getContentView().canScrollVertically(-1);
	}

	private void startDragIfPulled(float y) {
		if (!dragging && canPull() && y - downY > touchSlop) {
			dragging = true;
			lastY = y;
			if (state == STATE_IDLE) {
				state = STATE_PULLING;
				for (OnPullListener listener : receivers()) {
					listener.onPullBegin(this);
				}
			}
		}
	}

	private void startRefreshing() {
		state = STATE_REFRESHING;
		for (OnPullListener listener : receivers()) {
			listener.onRefreshing(this);
		}
		animateTo(keepOffset(), null);
	}

	/**
	 * Slides back to 0, then resets; automatic is true when the reset follows a finished refresh.
	 */
	private void returnToRest(final boolean automatic) {
		state = STATE_RETURNING;
		animateTo(0, new Runnable() {
			@Override
			public void run() {
				state = STATE_IDLE;
				for (OnPullListener listener : receivers()) {
					listener.onReset(CoolRefreshView.this, automatic);
				}
			}
		});
	}

	private int keepOffset() {
		return pullHeader.getConfig().offsetToKeepHeaderWhileLoading(this, headerView);
	}

	private void animateTo(int target, final Runnable onEnd) {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
		}
		animator = ValueAnimator.ofInt(offset, target).setDuration(RETURN_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				moveTo((Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
				if (onEnd != null) {
					onEnd.run();
				}
			}
		});
		animator.start();
	}

	/**
	 * Moves the header (and the content unless pinned) to the new offset and reports the change.
	 */
	private void moveTo(int newOffset) {
		if (newOffset == offset) {
			return;
		}
		int lastOffset = offset;
		offset = newOffset;
		headerView.offsetTopAndBottom(newOffset - lastOffset);
		if (!pinContent) {
			getContentView().offsetTopAndBottom(newOffset - lastOffset);
		}
		for (OnPullListener listener : receivers()) {
			listener.onPositionChange(this, state, lastOffset, newOffset);
		}
	}

	private View getContentView() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != headerView) {
				return getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * The header first, then the listeners (a copy, so a callback may add listeners).
	 */
	private List<OnPullListener> receivers() {
		List<OnPullListener> receivers = new ArrayList<>();
		receivers.add(pullHeader);
		receivers.addAll(onPullListeners);
		return receivers;
	}
}
