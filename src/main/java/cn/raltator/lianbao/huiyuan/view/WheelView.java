/*
 * Builds a vertical picker on top of ScrollView. setItems pads the list with blank rows and fills
 * a LinearLayout with one TextView per row. createItemView measures the first row to fix the
 * view's height. Lifting the finger posts scrollerTask so the snap can end in onItemSelected.
 * currentItem is the shared state: setItems and setSeletion write it, and getSeletedItem and
 * onItemSelected read it.
 */
package cn.raltator.lianbao.huiyuan.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raltator.lianbao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件. The items are TextViews in a vertical LinearLayout, with firstItem empty items
 * above and below, so the wheel shows firstItem * 2 + 1 rows and the middle one, between the two
 * divider lines, is selected. When a scroll ends it snaps to an item (ScrollSnapTask) and reports
 * it through onItemSelected. Indexes count the empty items too: with offset 1 the first real
 * item is 1.
 */
public class WheelView extends ScrollView {

    /**
     * Milliseconds between two scroll position reads of scrollerTask.
     */
    int scrollDelay = 50;
    /**
     * The latest width from onSizeChanged, which stays 0 until the first layout.
     */
    int width;
    Paint dividerPaint;
    /**
     * Height of one item; 0 until the first item is measured.
     */
    int itemHeight = 0;
    /**
     * The scroll y recorded at each ACTION_UP, just before scrollerTask is posted.
     */
    int lastScrollY;
    Runnable scrollerTask = new ScrollSnapTask(this);
    /**
     * Index of the selected item, empty items included.
     */
    int currentItem;
    /**
     * The offset: empty items above and below, and so the index of the first real item.
     */
    int firstItem = 1;

    private LinearLayout itemLayout;
    private List<String> items = new ArrayList<>();
    private OnWheelViewListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemLayout);

        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.generalRed));
        // The stroke is one dp wide: density is pixels per dp, so the lines are 3 px thick on a
        // screen with density 3.
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setBackground(new DividerDrawable(this));
    }

    /**
     * Call this before setItems. The padding and currentItem read firstItem at that moment, and
     * the wheel height is fixed when the first row is measured.
     */
    public void setOffset(int offset) {
        this.firstItem = offset;
    }

    /**
     * Replaces the items and selects the first one. The scroll position is not changed; callers
     * follow with setSeletion(0) where it may have moved.
     */
    public void setItems(List<String> list) {
        // With offset 1 and the list [a, b], the rows become blank, a, b, blank, and currentItem 1
        // points at a.
        items = new ArrayList<>();
        for (int i = 0; i < firstItem; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < firstItem; i++) {
            items.add("");
        }
        itemLayout.removeAllViews();
        for (String item : items) {
            itemLayout.addView(createItemView(item));
        }
        currentItem = firstItem;
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            // All items share one style, so the first one gives the height of every row.
            textView.measure(0, 0);
            itemHeight = textView.getMeasuredHeight();
            // If the view has no layout params yet, the height is left alone, and because
            // itemHeight is now nonzero no later row tries again. Example: 48 px rows with offset
            // 2 give a wheel 240 px tall.
            if (getLayoutParams() != null) {
                getLayoutParams().height = itemHeight * (firstItem * 2 + 1);
                setLayoutParams(getLayoutParams());
            }
        }
        return textView;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /**
     * This indexes the padded list. Before any setItems the list is empty, so get throws.
     */
    public String getSeletedItem() {
        return items.get(currentItem);
    }

    /**
     * Selects the item at position, counted without the empty items, and scrolls to it.
     */
    public void setSeletion(int position) {
        // Example: offset 1 and position 2 set currentItem to 3, which is the third real item.
        currentItem = position + firstItem;
        // The scroll is posted, so it runs on a later turn of the UI loop, after pending layout.
        post(new ScrollToItemTask(this, position));
    }

    /**
     * Top and bottom y of the selected row: the row below the firstItem empty ones.
     */
    int[] getDividerPositions() {
        // Example: itemHeight 48 and offset 1 put the lines at y 48 and y 96.
        return new int[]{itemHeight * firstItem, itemHeight * (firstItem + 1)};
    }

    /**
     * Reports the snapped item. A wheel without real items has nothing to report.
     */
    void onItemSelected() {
        // The size check passes only when at least one real item sits between the padding rows:
        // offset 1 with one item gives a size of 3.
        if (listener != null && items.size() > firstItem * 2) {
            listener.onResult(currentItem, items.get(currentItem));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    /**
     * When the finger lifts, scrollerTask watches the scroll (a fling may go on) and snaps once it
     * stops.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the lift is acted on. Every event still reaches super, so normal scrolling and
        // flinging keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // The first check is delayed by 50 ms, which gives a fling time to move the view.
            postDelayed(scrollerTask, scrollDelay);
        }
        return super.onTouchEvent(ev);
    }
}
