/*
 * A TextView that sets its typeface from FontLoader.load in each of its three constructors. This
 * way it gets that font whether it is created in code or inflated from XML, with or without a
 * default style attribute.
 */
package id.delta.flatlogomaker.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconsAwesome extends TextView {

    public IconsAwesome(Context context) {
        super(context);
        applyTypeface();
    }

    public IconsAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public IconsAwesome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        setTypeface(FontLoader.load(getContext()));
    }
}
