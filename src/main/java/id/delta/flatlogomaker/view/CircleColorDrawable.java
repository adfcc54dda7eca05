/*
 * ColorDrawable that draws its color as a ringed circle over a checkerboard, so translucent colors
 * show the pattern behind them. Each draw computes the ring width and radius from the canvas
 * width, and setColor triggers a redraw by invalidating.
 */
package id.delta.flatlogomaker.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;

public class CircleColorDrawable extends ColorDrawable {
    private Paint mFillPaint;
    private Paint mStrokePaint;
    private Paint mShadowPaint;
    private float mStrokeWidth;

    public CircleColorDrawable() {
        super();
        // mStrokeWidth is still 0 at this point; draw sets the real width each time it runs.
        mStrokePaint = CheckerPattern
                .newPaintBuilder()
                .setStyle(Paint.Style.STROKE)
                .setStrokeWidth(mStrokeWidth)
                .setColor(Color.LTGRAY)
                .getPaint();
        mFillPaint = CheckerPattern
                .newPaintBuilder()
                .setStyle(Paint.Style.FILL)
                .setColor(Color.TRANSPARENT)
                .getPaint();
        // Paints a 16 px checker shader under the fill, so it shows wherever the color is
        // transparent.
        mShadowPaint = CheckerPattern
                .newPaintBuilder()
                .setShader(CheckerPattern.createCheckerShader(16))
                .getPaint();
    }

    public CircleColorDrawable(int color) {
        super(color);
        mStrokePaint = CheckerPattern
                .newPaintBuilder()
                .setStyle(Paint.Style.STROKE)
                .setStrokeWidth(mStrokeWidth).setColor(Color.LTGRAY)
                .getPaint();
        mFillPaint = CheckerPattern
                .newPaintBuilder()
                .setStyle(Paint.Style.FILL)
                .setColor(Color.TRANSPARENT)
                .getPaint();
        mShadowPaint = CheckerPattern
                .newPaintBuilder()
                .setShader(CheckerPattern.createCheckerShader(16))
                .getPaint();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // The canvas width serves for both center coordinates, so the circle is centered only on a
        // square canvas.
        float cx = canvas.getWidth() / 2f;
        mStrokeWidth = cx / 12;
        // For a 120 px canvas: cx is 60 and the ring width 5. The ring is centered on radius 55,
        // with its outer edge at 57.5. The fill and the checker use radius 52.5, so they meet the
        // ring's inner edge.
        float radius = cx - mStrokeWidth;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mFillPaint.setColor(getColor());
        canvas.drawCircle(cx, cx, radius - mStrokeWidth / 2, mShadowPaint);
        canvas.drawCircle(cx, cx, radius - mStrokeWidth / 2, mFillPaint);
        canvas.drawCircle(cx, cx, radius, mStrokePaint);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // Invalidating makes the drawable redraw so the new color shows.
        invalidateSelf();
    }
}
