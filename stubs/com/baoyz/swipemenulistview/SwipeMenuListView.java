// Stand-in for baoyz swipemenulistview's SwipeMenuListView: a ListView whose row shows its menu when swiped left.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    SwipeMenuCreator creator;
    OnMenuItemClickListener itemListener;
    OnMenuStateChangeListener stateListener;
    OnSwipeListener swipeListener;
    int openPosition = INVALID_POSITION;
    int touchPosition = INVALID_POSITION;
    float downX, downY;
    boolean swiping;
    final int slop;

    // onMenuItemClick answering false closes the menu.
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    // The menu shows and hides at once, without animation.
    public void setOpenInterpolator(Interpolator interpolator) {
    }

    public void setCloseInterpolator(Interpolator interpolator) {
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        stateListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void showMenu(int position, boolean show) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof LinearLayout) {
            for (int k = 1; k < ((LinearLayout) row).getChildCount(); k++) {
                ((LinearLayout) row).getChildAt(k).setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    void openMenu(int position) {
        if (position == openPosition) {
            return;
        }
        closeMenu();
        openPosition = position;
        showMenu(position, true);
        if (stateListener != null) {
            stateListener.onMenuOpen(position);
        }
    }

    void closeMenu() {
        int position = openPosition;
        if (position == INVALID_POSITION) {
            return;
        }
        openPosition = INVALID_POSITION;
        showMenu(position, false);
        if (stateListener != null) {
            stateListener.onMenuClose(position);
        }
    }

    // True while a sideways swipe owns the touch: left opens the row's menu, right closes it.
    boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchPosition = pointToPosition((int) downX, (int) downY);
                if (touchPosition != openPosition) {
                    closeMenu();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && touchPosition != INVALID_POSITION && Math.abs(dx) > slop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart(touchPosition);
                    }
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (swipeListener != null) {
                    swipeListener.onSwipeEnd(touchPosition);
                }
                // Here a release anywhere left of the touch-down point opens the menu once the
                // swipe has passed the touch slop, and any other release closes it; the library
                // opens only past half the menu's width or on a fling.
                if (ev.getX() < downX) {
                    openMenu(touchPosition);
                } else {
                    closeMenu();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    // Each row: the adapter's view, then the menu items (hidden until the row's menu is open).
    class MenuAdapter implements WrapperListAdapter {
        final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View old = null;
            if (row == null) {
                row = new LinearLayout(getContext());
            } else {
                old = row.getChildAt(0);
                row.removeAllViews();
            }
            View content = inner.getView(position, old, parent);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // Showing the items here narrows this content view to make room, with no sliding,
            // whereas in the library the content slides left to uncover the menu.
            row.addView(content, new LinearLayout.LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1));
            // The creator runs on every getView here, so recycled rows rebuild their menu; the
            // library runs it only when it makes a new row view.
            final SwipeMenu menu = new SwipeMenu();
            if (creator != null) {
                creator.create(menu);
            }
            for (int k = 0; k < menu.items.size(); k++) {
                SwipeMenuItem item = menu.items.get(k);
                // Items show only their title here; the library's items can also show an icon.
                TextView view = new TextView(getContext());
                view.setBackground(item.background);
                view.setText(item.title);
                view.setTextSize(item.titleSize);
                view.setTextColor(item.titleColor);
                view.setGravity(Gravity.CENTER);
                // A recycled row at the open position keeps its menu shown here, while the library
                // closes a row's menu whenever it reuses the row.
                view.setVisibility(position == openPosition ? VISIBLE : GONE);
                final int index = k;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener == null || !itemListener.onMenuItemClick(position, menu, index)) {
                            closeMenu();
                        }
                    }
                });
                row.addView(view, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
