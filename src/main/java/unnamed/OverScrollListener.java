package unnamed;

import android.view.MotionEvent;

/**
 * Receives the touch events of a refresh layout's scrolling child, as a chain of decorators does:
 * each may consume an event or pass it on to the next.
 */
public interface OverScrollListener {

    boolean dispatchTouchEvent(MotionEvent ev);

    boolean onInterceptTouch(MotionEvent ev);

    boolean onDispatchIntercept(MotionEvent ev);

    void onTouchDown(MotionEvent ev);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onRelease(MotionEvent ev, boolean canScroll);
}
