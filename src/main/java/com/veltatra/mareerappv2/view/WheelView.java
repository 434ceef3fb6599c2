/*
 * Vertical LinearLayout that rebuilds all its rows from the adapter whenever the current item
 * changes instead of moving views. A GestureDetector turns drag distances and fling speeds into
 * whole-item steps for scrollItems, which wraps or clamps the index, sends the start event once
 * per gesture and rebuilds. onTouchEvent sends the finish event when the finger lifts or the touch
 * is cancelled.
 */
package com.veltatra.mareerappv2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示适配器中当前项及其上下各两项，当前项在中间并高亮。
 * 拖动或快速滑动使当前项改变时，依次通知滚动开始与结束
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 5;
	private static final int SELECTED_COLOR = 0xFFDDDDDD;
	/** 快速滑动每移动一项所需的速度（像素/秒） */
	private static final int FLING_VELOCITY_PER_ITEM = 1000;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	/**
	 * True from the first item change in a gesture until release, so start and finish are each
	 * sent once.
	 */
	private boolean isScrolling = false;
	/**
	 * Drag distance in pixels not yet turned into whole items; cleared on each touch-down.
	 */
	private float scrolled;
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private GestureDetector gestureDetector;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scrolled = 0;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Row height is a fifth of the view, at least 1 so a zero height does not divide
				// by zero. Example: height 500 gives 100, and a scrolled of 250 moves 2 items and
				// keeps 50; dragging up moves forward.
				int itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
				scrolled += distanceY;
				int items = (int) (scrolled / itemHeight);
				scrolled -= items * itemHeight;
				scrollItems(items);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A fling upward has negative velocityY and so moves forward; e.g. -2500 moves 2
				// items, with the fraction dropped.
				scrollItems((int) (-velocityY / FLING_VELOCITY_PER_ITEM));
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		buildItems();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		buildItems();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		currentItem = index;
		buildItems();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 适配器的数据可能在之后才到，显示时重新取
		buildItems();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Rebuilding at touch-down picks up adapter data that changed since the last build.
			buildItems();
		}
		// Fed before the release check so a fling on ACTION_UP has already moved and set
		// isScrolling when the finish event is sent.
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isScrolling) {
			isScrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		// Always consumes the event so the rest of the gesture keeps arriving here.
		return true;
	}

	private void scrollItems(int items) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (items == 0 || count == 0) {
			return;
		}
		int item = currentItem + items;
		// Example with count 3: a cyclic wheel wraps item -1 to 2, and a non-cyclic one clamps
		// item 4 to 2.
		item = isCyclic ? (item % count + count) % count : Math.max(0, Math.min(count - 1, item));
		// A step clamped at an end changes nothing and sends no event.
		if (item == currentItem) {
			return;
		}
		if (!isScrolling) {
			isScrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
		currentItem = item;
		buildItems();
	}

	private void buildItems() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		// Rows run from two above to two below currentItem.
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			int index = isCyclic && count > 0 ? (i % count + count) % count : i;
			// Rows outside the range of a non-cyclic wheel, or every row when count is 0, are
			// blank placeholders.
			View view = index >= 0 && index < count ? viewAdapter.getItem(index, null, this)
					: viewAdapter.getEmptyItem(null, this);
			view.setBackgroundColor(i == currentItem ? SELECTED_COLOR : Color.TRANSPARENT);
			// Height 0 with weight 1 splits the wheel's height into five equal rows.
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}
