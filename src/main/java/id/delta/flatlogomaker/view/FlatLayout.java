package id.delta.flatlogomaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws the long flat shadow of its children behind them: their silhouette cast
 * at the angle (degrees, 0 towards the right, growing clockwise) up to its own edge, tinted from
 * the first colour next to the shape to the second at the far end, and kept inside its background's
 * shape, so that rounded corners stay transparent. No colours, no shadow.
 */
public class FlatLayout extends FrameLayout {

    private int mAngle = 30;
    private int[] mColors;

    /**
     * Two bitmaps of the layout's size, drawn into each other in turn while the silhouette is
     * smeared. They are kept while the size stays the same.
     */
    private Bitmap[] mBitmaps;
    private Canvas[] mCanvases;

    private final Paint mTintPaint = new Paint();
    private final Paint mMaskPaint = new Paint();
    private final Rect mChildRect = new Rect();

    public FlatLayout(Context context) {
        super(context);
        init();
    }

    public FlatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setAngle(int angle) {
        mAngle = angle;
        invalidate();
    }

    /**
     * The first two entries are used: the colour next to the shape and the one at the far end.
     */
    public void setColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mColors != null && getWidth() > 0 && getHeight() > 0) {
            drawShadow(canvas);
        }
        super.dispatchDraw(canvas);
    }

    private void drawShadow(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mBitmaps == null || mBitmaps[0].getWidth() != width
                || mBitmaps[0].getHeight() != height) {
            mBitmaps = new Bitmap[2];
            mCanvases = new Canvas[2];
            for (int i = 0; i < 2; i++) {
                mBitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mCanvases[i] = new Canvas(mBitmaps[i]);
            }
        }

        // Silhouette: the visible children drawn once into the first bitmap. Their hit rects,
        // which include moves and rotations, give the bounds where the gradient starts.
        Rect bounds = null;
        mBitmaps[0].eraseColor(0);
        long drawingTime = getDrawingTime();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            drawChild(mCanvases[0], child, drawingTime);
            child.getHitRect(mChildRect);
            if (bounds == null) {
                bounds = new Rect(mChildRect);
            } else {
                bounds.union(mChildRect);
            }
        }
        if (bounds == null) {
            return;
        }

        // Smear by doubling: each pass draws the result so far again, shifted by 1, 2, 4 ... px
        // along the direction, until the cast covers the diagonal.
        double radians = Math.toRadians(mAngle);
        float dx = (float) Math.cos(radians);
        float dy = (float) Math.sin(radians);
        double diagonal = Math.hypot(width, height);
        int from = 0;
        for (int step = 1; step < diagonal; step *= 2) {
            int to = 1 - from;
            mBitmaps[to].eraseColor(0);
            mCanvases[to].drawBitmap(mBitmaps[from], 0, 0, null);
            mCanvases[to].drawBitmap(mBitmaps[from], step * dx, step * dy, null);
            from = to;
        }

        // Gradient along the direction, from the nearest point of the children's bounds to the
        // farthest corner of this layout.
        float start = Math.min(Math.min(bounds.left * dx + bounds.top * dy,
                        bounds.right * dx + bounds.top * dy),
                Math.min(bounds.left * dx + bounds.bottom * dy,
                        bounds.right * dx + bounds.bottom * dy));
        float end = Math.max(Math.max(0, width * dx),
                Math.max(height * dy, width * dx + height * dy));
        if (end - start < 1) {
            end = start + 1;
        }
        mTintPaint.setShader(new LinearGradient(start * dx, start * dy, end * dx, end * dy,
                mColors[0], mColors[1], Shader.TileMode.CLAMP));
        mCanvases[from].drawRect(0, 0, width, height, mTintPaint);

        // Mask: the background drawn into the spare bitmap keeps only the shadow inside its shape.
        Drawable background = getBackground();
        if (background != null) {
            mBitmaps[1 - from].eraseColor(0);
            background.draw(mCanvases[1 - from]);
            mCanvases[from].drawBitmap(mBitmaps[1 - from], 0, 0, mMaskPaint);
        }

        canvas.drawBitmap(mBitmaps[from], 0, 0, null);
    }
}
