/*
 * Builds button-style backgrounds: a rectangle with small rounded corners filled with the given
 * color, wrapped in a ripple on Lollipop and later. getRippleBackground picks the path by API
 * level and sizes the radius with dpToPx.
 */
package id.delta.flatlogomaker.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.TypedValue;

import id.delta.flatlogomaker.R;

public class ViewUtils {

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 2 dp at density
        // 2.75 gives 5.5 + 0.5 = 6.0, cast to 6.
        return (int) (dp * density + 0.5f);
    }

    private static Drawable createRoundedDrawable(int bgColor, int rad) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(rad);
        drawable.setColor(bgColor);

        return drawable;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable createRippleDrawable(int bgColor, int rippleColor, int rad) {
        Drawable drawable = createRoundedDrawable(bgColor, rad);
        // The rounded shape is the ripple's content; with a null mask the ripple is clipped to
        // that content.
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null);
    }

    public static Drawable getRippleBackground(Context context, int bgColor) {
        int rad = dpToPx(context, 2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();

            int rippleColor;

            // When the theme resolves colorControlHighlight, its data is the ripple color;
            // otherwise a fixed fallback color is parsed.
            if (theme.resolveAttribute(R.attr.colorControlHighlight, typedValue, true)) {
                rippleColor = typedValue.data;
            } else {
                rippleColor = Color.parseColor("#88CCCCCC");
            }

            return createRippleDrawable(bgColor, rippleColor, rad);
        } else {
            // RippleDrawable needs Lollipop, so older versions get the plain rounded shape with no
            // press feedback.
            return createRoundedDrawable(bgColor, rad);
        }
    }
}
