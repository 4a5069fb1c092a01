/*
 * Stacks pages from a ChargePagerAdapter one client height apart and shows page n by scrolling to
 * n times that height. populate keeps only the current page and its neighbours instantiated,
 * tracked as ItemInfo entries. onMeasure populates and sizes every child, and onLayout places each
 * child by its position. setCurrentItem, data changes, restored state and the end of a drag all go
 * through setCurrentItemInternal. An adapter must be set before any measure, touch or call that
 * reads it.
 */
package com.quavelor.mddwwj.pager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A ViewPager whose pages are stacked vertically; setCurrentItem or a vertical drag changes the
 * page.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * Values sent to onPageScrollStateChanged; they equal ViewPager's idle, dragging and settling
     * constants.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Pages now instantiated, each with its adapter position and the object that instantiateItem
     * returned.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    private final ItemPositionComparator comparator = new ItemPositionComparator();
    private ChargePagerAdapter adapter;
    private PageChangeListener listener;
    private Scroller scroller;
    private int curItem;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * True until the first onLayout; until then, page changes only record curItem and leave the
     * scroll to layout.
     */
    private boolean firstLayout = true;
    /**
     * Set only around populate inside onMeasure, so that addView adds children without requesting
     * another layout.
     */
    private boolean inLayout;
    private boolean dragging;
    /**
     * Y of the previous touch event, used for drag deltas and the touch-slop check.
     */
    private float lastMotionY;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new Scroller(context, new QuinticEaseOutInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Distance a finger must move before a drag starts, and the fling speed in pixels per
        // second, both scaled for the screen.
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(ChargePagerAdapter chargePagerAdapter) {
        adapter = chargePagerAdapter;
        // requestLayout makes the next measure pass populate pages from the new adapter.
        adapter.registerDataSetObserver(new PagerDataSetObserver(this));
        requestLayout();
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    public void setCurrentItem(int item) {
        // Animates only once the view is laid out; before that, the first onLayout applies the
        // jump.
        setCurrentItemInternal(item, !firstLayout);
    }

    void setCurrentItemInternal(int item, boolean smoothScroll) {
        // With no pages there is nothing to select, and the listener is not called.
        if (adapter.getCount() <= 0) {
            return;
        }
        // Clamped: with 5 pages, 7 becomes 4 and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = curItem != item;
        curItem = item;
        if (firstLayout) {
            requestLayout();
        } else {
            // populate runs first so that the target page and its neighbours exist before
            // scrolling to them.
            populate();
            int destY = getClientHeight() * item;
            // A zero client height means the view has no size, so it jumps instead of animating.
            if (smoothScroll && getClientHeight() > 0) {
                smoothScrollTo(destY);
            } else {
                scroller.abortAnimation();
                scrollTo(0, destY);
                pageScrolled(destY);
            }
        }
        // onPageSelected fires only on a real change, right away, before any smooth scroll ends.
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    /** Drops pages the adapter no longer has, then fills around the current page again. */
    void dataSetChanged() {
        adapter.startUpdate(this);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            // Asks where each kept object now sits: POSITION_NONE destroys it, a non-negative
            // index moves it, and POSITION_UNCHANGED, which is negative, leaves it in place.
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            } else if (newPos >= 0) {
                ii.position = newPos;
            }
        }
        adapter.finishUpdate(this);
        // Re-clamped for a shrunken adapter; with 0 pages it becomes 0.
        curItem = Math.max(0, Math.min(curItem, adapter.getCount() - 1));
        populate();
        requestLayout();
    }

    /** Keeps the current page and one page on each side of it. */
    void populate() {
        adapter.startUpdate(this);
        // Window of at most three positions: current 0 of 5 gives 0..1, and current 4 gives 3..4.
        // With no pages, end is -1, so every item is destroyed.
        int start = Math.max(0, curItem - 1);
        int end = Math.min(adapter.getCount() - 1, curItem + 1);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < start || ii.position > end) {
                adapter.destroyItem(this, ii.position, ii.object);
                it.remove();
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = position;
                ii.object = adapter.instantiateItem(this, position);
                items.add(ii);
            }
        }
        Collections.sort(items, comparator);
        ItemInfo cur = infoForPosition(curItem);
        // The adapter is told which page is current, with null when that page has no item.
        adapter.setPrimaryItem(this, curItem, cur != null ? cur.object : null);
        adapter.finishUpdate(this);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) return ii;
        }
        return null;
    }

    /**
     * Maps a child view back to its item through isViewFromObject, scanning every entry.
     */
    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) return ii;
        }
        return null;
    }

    private int getClientHeight() {
        // Height available to one page, which is also the scroll distance between pages.
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers; the pages do not affect it.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        inLayout = true;
        // Populating before measuring children ensures that newly instantiated pages get measured
        // too.
        populate();
        inLayout = false;
        int childWidth = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getClientHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the current page aligned when the height changes: page 2 sits at 2000 with height
        // 1000 and moves to 1600 with height 800. Any running animation is cut short.
        if (h != oldh) {
            scroller.abortAnimation();
            scrollTo(0, curItem * getClientHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getClientHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                // Page n's top lies n client heights below the top padding, matching the scroll of
                // n times the height that shows it.
                int top = getPaddingTop() + ii.position * height;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
            }
        }
        // The first layout applies the page chosen before heights were known.
        if (firstLayout) {
            scrollTo(0, curItem * height);
            pageScrolled(curItem * height);
        }
        firstLayout = false;
    }

    private void smoothScrollTo(int y) {
        // Animates the difference from the current scroll over 400 ms; if there is no difference,
        // the state goes straight to idle.
        int dy = y - getScrollY();
        if (dy == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        scroller.startScroll(0, getScrollY(), 0, dy, 400);
        // Requests a frame so that computeScroll starts stepping the scroller.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current Y and asks for another; once the scroller
        // stops, a settle ends in idle.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            pageScrolled(scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void pageScrolled(int y) {
        int height = getClientHeight();
        if (listener != null && height > 0) {
            // Splits y into page, fraction and pixels: height 1000 and y 2300 give 2, 0.3 and 300.
            listener.onPageScrolled(y / height, (y % height) / (float) height, y % height);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                // A touch landing mid-animation counts as a drag at once, so it catches the moving
                // page.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev.getY());
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
        }
        // Returning true takes the rest of the gesture away from the children.
        return dragging;
    }

    private void startDragIfMoved(float y) {
        // lastMotionY is reset at the crossing point so the page does not jump by the slop
        // distance.
        if (!dragging && Math.abs(y - lastMotionY) > touchSlop) {
            dragging = true;
            lastMotionY = y;
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed when there are no pages.
        if (adapter.getCount() == 0) {
            return false;
        }
        // One tracker per gesture, obtained lazily and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int height = getClientHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev.getY());
                if (dragging) {
                    // The scroll follows the finger in reverse and stays between the first and
                    // last page: 3 pages at height 1000 allow 0..2000, and a finger moving up 50
                    // px scrolls 50 px further down.
                    int maxY = (adapter.getCount() - 1) * height;
                    int y = Math.max(0, Math.min(maxY, getScrollY() + (int) (lastMotionY - ev.getY())));
                    lastMotionY = ev.getY();
                    scrollTo(0, y);
                    pageScrolled(y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && height > 0) {
                    // Velocity is in pixels per second, and a negative value means the finger
                    // moved up.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    int page = getScrollY() / height;
                    float offset = (getScrollY() % height) / (float) height;
                    // A fast upward fling goes to the next page, a fast downward fling to the page
                    // whose top is in view, and a slow release to the nearer page. With y 2300 and
                    // height 1000, these give 3, 2 and 2, and targets past the end are clamped.
                    int target = velocity < -minFlingVelocity ? page + 1
                            : velocity > minFlingVelocity ? page : Math.round(page + offset);
                    setCurrentItemInternal(target, true);
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = curItem;
        ss.adapterState = adapter.saveState();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Adapter state is restored before the page is set, and the page is set without animation.
        adapter.restoreState(ss.adapterState, ss.loader);
        setCurrentItemInternal(ss.position, false);
    }
}
