/*
 * RecyclerView with a grid layout whose column count follows its measured width. The XML
 * columnWidth attribute is read once at construction, and every measure pass divides the measured
 * width by it to set the span count.
 */
package id.delta.flatlogomaker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom RecyclerView yang bisa mendeteksi jumlah kolom pada grid.
 */
@SuppressWarnings("unused")
public class AutoFitGrid extends RecyclerView {

    private GridLayoutManager mLayoutManager;
    /**
     * Column width in pixels; -1 means no columnWidth was given, and then onMeasure leaves the
     * span count at its starting value of 1.
     */
    private int mColumnWidth = -1;

    public AutoFitGrid(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutoFitGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoFitGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            mColumnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts with one span, which onMeasure replaces once the width is known; this runs even
        // without attrs, so the code-only constructor also gets a grid.
        mLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (mColumnWidth > 0) {
            // Integer division rounds down and the floor is 1: a 1080 px width with 300 px columns
            // gives 3 spans, and a 200 px width gives 1, not 0.
            int spanCount = Math.max(1, getMeasuredWidth() / mColumnWidth);
            mLayoutManager.setSpanCount(spanCount);
        }
    }
}
