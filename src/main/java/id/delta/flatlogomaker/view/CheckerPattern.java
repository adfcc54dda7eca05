/*
 * Makes a repeating gray-and-white checkerboard shader from a small generated tile. It also offers
 * a fluent builder for anti-aliased Paint objects, and the tile itself is drawn with a paint from
 * that builder.
 */
package id.delta.flatlogomaker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class CheckerPattern {

    // Ukuran minimum petak dan warna kotak-kotak
    private static final int MIN = 8;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int GRAY = 0xFFD0D0D0;

    public static Shader createCheckerShader(int size) {
        // Rounds size down to an even number and raises it to at least MIN, so the tile splits
        // into equal halves: 15 becomes 14, and 5 becomes 4 and then 8.
        size = Math.max(MIN, size / 2 * 2);
        return new BitmapShader(createCheckerBitmap(size), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public static PaintBuilder newPaintBuilder() {
        return new PaintBuilder();
    }

    public static class PaintBuilder {

        private Paint mPaint;

        /**
         * Private, so builders come only from newPaintBuilder; each one starts an anti-aliased
         * Paint, and its setters change that same Paint.
         */
        private PaintBuilder() {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public Paint getPaint() {
            return mPaint;
        }

        public PaintBuilder setStrokeWidth(float width) {
            mPaint.setStrokeWidth(width);
            return this;
        }

        public PaintBuilder setColor(int color) {
            mPaint.setColor(color);
            return this;
        }

        public PaintBuilder setStyle(Paint.Style style) {
            mPaint.setStyle(style);
            return this;
        }

        public PaintBuilder setShader(Shader shader) {
            mPaint.setShader(shader);
            return this;
        }
    }

    private static Bitmap createCheckerBitmap(int size) {
        final Paint p = newPaintBuilder().getPaint();
        final Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(bm);
        // size is even here, so r is exactly half: a 14 px tile has 7 px squares.
        final int r = Math.round(size / 2f);
        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                // Squares where x+y is even, (0,0) and (1,1), are white and the other two are
                // gray, so REPEAT tiling gives an unbroken checkerboard.
                p.setColor((x + y) % 2 == 0 ? WHITE : GRAY);
                c.drawRect(x * r, y * r, (x + 1) * r, (y + 1) * r, p);
            }
        }
        return bm;
    }
}
