/*
 * A ScrollView that passes every scroll change to registered listeners and reports when scrolling
 * has stopped. onScrollChanged records the position and, on the first change of a scroll, posts a
 * runnable after 100 ms. The runnable compares the position with its last snapshot and either
 * reports the end to the scroll-ended listener or posts itself again after 150 ms. The scrolling
 * flag, shared by both, keeps at most one check pending. All three constructors build identical
 * state.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.HashSet;
import java.util.Set;

public class TcScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        public void onScrollChanged(int x, int y);
    }

    public interface OnScrollEndedListener {
        public void onScrollEnded(int x, int y);
    }

    /**
     * The first check comes sooner than later ones; the position must be unchanged across one
     * interval to count as stopped.
     */
    private final int SCROLL_CHECK_INITIAL_DELAY_MS = 100;
    private final int SCROLL_CHECK_SUBSEQUENT_DELAYS_MS = 150;

    private int scrollY;
    private int scrollX;

    /**
     * new Handler() binds to the constructing thread's looper, so the checks run on that thread.
     */
    private Handler scrollCheckedHandler;

    private boolean scrolling;
    private Set<OnScrollChangedListener> mListeners;
    private OnScrollEndedListener mScrollEndedListener;

    public TcScrollView(Context context) {
        super(context);
        mListeners = new HashSet<>();
        scrollCheckedHandler = new Handler();
        scrollCheckedRunnable = new Runnable() {
            // The snapshot starts at 0,0 and persists between scrolls. E.g. a scroll to y 300: at
            // 100 ms the snapshot 0 differs, so it stores 300 and posts again; at 250 ms y is
            // still 300, so the end is reported.
            private int oldScrollX;
            private int oldScrollY;

            @Override
            public void run() {
                if (oldScrollX == scrollX && oldScrollY == scrollY) {
                    // Clearing the flag lets the next scroll change start a new check.
                    scrolling = false;
                    if (mScrollEndedListener != null)
                        mScrollEndedListener.onScrollEnded(scrollX, scrollY);
                }
                else {
                    oldScrollX = scrollX;
                    oldScrollY = scrollY;
                    scrollCheckedHandler.postDelayed(scrollCheckedRunnable, SCROLL_CHECK_SUBSEQUENT_DELAYS_MS);
                }
            }
        };
    }

    public TcScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListeners = new HashSet<>();
        scrollCheckedHandler = new Handler();
        scrollCheckedRunnable = new Runnable() {
            private int oldScrollX;
            private int oldScrollY;

            @Override
            public void run() {
                if (oldScrollX == scrollX && oldScrollY == scrollY) {
                    scrolling = false;
                    if (mScrollEndedListener != null)
                        mScrollEndedListener.onScrollEnded(scrollX, scrollY);
                }
                else {
                    oldScrollX = scrollX;
                    oldScrollY = scrollY;
                    scrollCheckedHandler.postDelayed(scrollCheckedRunnable, SCROLL_CHECK_SUBSEQUENT_DELAYS_MS);
                }
            }
        };
    }

    public TcScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mListeners = new HashSet<>();
        scrollCheckedHandler = new Handler();
        scrollCheckedRunnable = new Runnable() {
            private int oldScrollX;
            private int oldScrollY;

            @Override
            public void run() {
                if (oldScrollX == scrollX && oldScrollY == scrollY) {
                    scrolling = false;
                    if (mScrollEndedListener != null)
                        mScrollEndedListener.onScrollEnded(scrollX, scrollY);
                }
                else {
                    oldScrollX = scrollX;
                    oldScrollY = scrollY;
                    scrollCheckedHandler.postDelayed(scrollCheckedRunnable, SCROLL_CHECK_SUBSEQUENT_DELAYS_MS);
                }
            }
        };
    }

    public void addOnScrollChangedListener(OnScrollChangedListener aListener)
    {
        // Set semantics: adding the same listener twice keeps one entry, and call order is
        // unspecified.
        mListeners.add(aListener);
    }

    private Runnable scrollCheckedRunnable;

    public void setOnScrollEndedListener(OnScrollEndedListener listener){
        mScrollEndedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY)
    {
        super.onScrollChanged(x, y, oldX, oldY);

        // Listeners see the new position before scrollX and scrollY are updated for the end check.
        for (OnScrollChangedListener listener : mListeners)
        {
            listener.onScrollChanged(x, y);
        }

        scrollX = x;
        scrollY = y;

        // While a check is pending, later changes only update the position, which the runnable
        // picks up.
        if (!scrolling) {
            scrollCheckedHandler.postDelayed(scrollCheckedRunnable, SCROLL_CHECK_INITIAL_DELAY_MS);
            scrolling = true;
        }
    }
}
