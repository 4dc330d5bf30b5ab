/*
 * Turns a fast vertical fling into a short polling loop on a Handler. Every 10 ms the loop checks
 * whether the view from refreshLayout.v() has reached its top or bottom. If it has, the loop
 * passes the stored velocity and the tick count to refreshLayout.m(). Touch callbacks are
 * forwarded to an optional listener first. onTouchDown records whether the view started at the top
 * or bottom, and onFling uses that to skip flings that continue past the edge where the gesture
 * began.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TwinklingFlingHandler extends BaseFlingHandler {
	/**
	 * Tick counter for the loop. A value of 60 or more means stopped, so one loop runs at most 60
	 * ticks, about 600 ms.
	 */
	public int offsetCounter = 0;
	public boolean isTop = false;
	public boolean isBottom = false;
	public boolean isFling = false;
	public float velocity;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int touchSlop = refreshLayout.w();
			// 0 starts the fling check, 1 continues it, 2 stops it
			switch (msg.what) {
			case 0:
			case 1:
				if (msg.what == 0) {
					// Starting at -1 makes the first tick count 0.
					offsetCounter = -1;
				}
				offsetCounter++;
				View targetView = refreshLayout.v();
				if (refreshLayout.b()) {
					// For example, with velocity 4000 and the view at the top on tick 12, the loop
					// calls F(4000, 12). It then zeroes the velocity and sets the counter to 60,
					// which ends the loop.
					if (velocity >= 3000.0F) {
						if (ScrollUtils.isViewAtTop(targetView, touchSlop)) {
							refreshLayout.m().F(velocity, offsetCounter);
							velocity = 0.0F;
							offsetCounter = 60;
						}
					} else if (velocity <= -3000.0F) {
						if (ScrollUtils.isViewAtBottom(targetView, touchSlop)) {
							refreshLayout.m().E(velocity, offsetCounter);
							velocity = 0.0F;
							offsetCounter = 60;
						}
					}
				}
				// The loop reschedules itself with message 1 until the counter reaches 60. A
				// message 2 or an edge hit above ends the chain.
				if (offsetCounter < 60) {
					mHandler.sendEmptyMessageDelayed(1, 10);
				}
				return;
			case 2:
				// Stops the loop. A tick already queued still runs its checks once, then does not
				// reschedule because the counter is past 60.
				offsetCounter = 60;
				return;
			default:
				return;
			}
		}
	};

	public TwinklingFlingHandler(TwinklingRefreshLayout.d refreshLayoutListener,  OverScrollListener listener) {
		super(refreshLayoutListener, listener);
	}

	@Override
	public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY) {
		if (listener != null) {
			listener.onScroll(e1, e2, distanceX, distanceY, velocityX, velocityY);
		}
	}

	@Override
	public boolean onInterceptTouch(MotionEvent ev) {
		return this.listener != null && this.listener.onInterceptTouch(ev);
	}

	@Override
	public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (listener != null) {
			listener.onFling(e1, e2, velocityX, velocityY);
		}
		if (refreshLayout.h()) {
			float dy = e2.getY() - e1.getY();
			// Skips the fling when the drag moved up by more than w() and the view was at the
			// bottom at touch-down. The next check is the mirror case for a downward drag that
			// started at the top.
			if ((int) dy < -refreshLayout.w() && this.isBottom) {
				return;
			}

			if ((int) dy > refreshLayout.w() && this.isTop) {
				return;
			}

			this.velocity = velocityY;
			// Only flings of at least 3000 in either direction start the loop. Slower ones clear
			// the velocity and mark the loop as stopped.
			if (Math.abs(velocityY) >= 3000.0F) {
				mHandler.sendEmptyMessage(0);
				isFling = true;
			} else {
				velocity = 0.0F;
				offsetCounter = 60;
			}
		}

	}

	@Override
	public void onRelease(MotionEvent ev, boolean canScroll) {
		if (listener != null) {
			// The listener sees a fling only if one started since the last release and scrolling
			// is allowed. The flag is then cleared.
			listener.onRelease(ev, isFling && canScroll);
		}
		isFling = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return this.listener != null && this.listener.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onDispatchIntercept(MotionEvent ev) {
		return this.listener != null && this.listener.onDispatchIntercept(ev);
	}

	@Override
	public void onTouchDown(MotionEvent ev) {
		if (this.listener != null) {
			this.listener.onTouchDown(ev);
		}
		// These values are taken at touch-down so that onFling can compare the gesture's direction
		// against the starting edge.
		isTop = ScrollUtils.isViewAtTop(refreshLayout.v(), refreshLayout.w());
		isBottom = ScrollUtils.isViewAtBottom(refreshLayout.v(), refreshLayout.w());
	}

}
