/*
 * Builds a dialog anchored to the bottom of the screen from settings collected in the nested
 * Builder. The Builder setters store text, colors, listeners and flags, and build() passes the
 * builder to the BottomDialog constructor. That constructor inflates the layout, applies each
 * value that was set and stores the resulting Dialog back in the builder's mDialog. show() and
 * dismiss() then act on that stored dialog, and button clicks report back through
 * BottomDialogCallback with this BottomDialog as the argument.
 */
package id.delta.flatlogomaker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.util.ViewUtils;

public class BottomDialog {

    /**
     * Holds every setting and, after construction, the Dialog itself; show and dismiss reach the
     * dialog only through it.
     */
    protected final Builder mBuilder;
    protected TextView mTitle;
    protected TextView mContent;
    protected ImageView mIcon;
    protected Button mOkButton;
    protected Button mCancelButton;
    protected FrameLayout mCustomView;

    protected BottomDialog(final Builder builder) {
        mBuilder = builder;
        // The dialog is created here rather than in show, so views and listeners exist before it
        // appears. A second build from the same Builder overwrites mDialog, leaving show and
        // dismiss of both BottomDialog objects acting on the newer dialog.
        mBuilder.mDialog = createDialog(builder);
    }

    /**
     * Menciptakan dialog dengan {@link Builder}.
     *
     * @param builder Objek Builder untuk pengaturan dialog.
     * @return Objek Dialog untuk Dialog.
     */
    private Dialog createDialog(final Builder builder) {
        final Dialog dialog = new Dialog(builder.mContext, R.style.BottomDialogs);
        // Inflated without a parent because the view becomes the Dialog's content only at
        // setContentView below.
        View view = LayoutInflater.from(builder.mContext).inflate(R.layout.library_bottom_dialog, null);

        mIcon = view.findViewById(R.id.bottomDialog_icon);
        mTitle = view.findViewById(R.id.bottomDialog_title);
        mContent = view.findViewById(R.id.bottomDialog_content);
        mCustomView = view.findViewById(R.id.bottomDialog_custom_view);
        mCancelButton = view.findViewById(R.id.bottomDialog_cancel);
        mOkButton = view.findViewById(R.id.bottomDialog_ok);

        // Only values that were set are applied; the icon is made visible only when one exists,
        // and anything unset keeps what the layout defines.
        if (builder.mIcon != null) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageDrawable(builder.mIcon);
        }

        if (builder.mTitle != null) {
            mTitle.setText(builder.mTitle);
        }

        if (builder.mContent != null) {
            mContent.setText(builder.mContent);
        }

        if (builder.mCustomView != null) {
            // A view can have only one parent, and addView rejects a child that already has one.
            // This detaches it by clearing that whole parent, which also removes any sibling views
            // in it.
            if (builder.mCustomView.getParent() != null) {
                ((ViewGroup) builder.mCustomView.getParent()).removeAllViews();
            }

            mCustomView.addView(builder.mCustomView);
            mCustomView.setPadding(
                    builder.mPaddingLeft, builder.mPaddingTop,
                    builder.mPaddingRight, builder.mPaddingBottom);
        }

        // The OK button appears only when it has text; setting a listener alone does not show it.
        if (builder.mOkText != null) {
            mOkButton.setVisibility(View.VISIBLE);
            mOkButton.setText(builder.mOkText);
            mOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the dismiss, so it can still touch the dialog. With
                    // mDismissOnClick false the dialog stays open until someone calls dismiss.
                    if (builder.mOkListener != null) {
                        builder.mOkListener.onButtonClick(BottomDialog.this);
                    }
                    if (builder.mDismissOnClick) {
                        dialog.dismiss();
                    }
                }
            });

            // 0 marks an unset color, so a color value of 0 (fully transparent black) cannot be
            // chosen and leaves the layout's text color.
            if (builder.mOkColor != 0) {
                mOkButton.setTextColor(builder.mOkColor);
            }

            // When no ripple color was set, this uses the theme's colorPrimary attribute if it
            // resolves, otherwise the colorPrimary color resource. The result is written back into
            // the builder, so a later build reuses it.
            if (builder.mButtonColor == 0) {
                TypedValue styledPrimaryColor = new TypedValue();
                if (builder.mContext.getTheme().resolveAttribute(R.attr.colorPrimary,
                        styledPrimaryColor, true)) {
                    builder.mButtonColor = styledPrimaryColor.data;
                } else {
                    builder.mButtonColor = ContextCompat.getColor(
                            builder.mContext, R.color.colorPrimary);
                }
            }

            Drawable buttonBackground =
                    ViewUtils.getRippleBackground(builder.mContext, builder.mButtonColor);

            // setBackground exists from API 16; older versions need setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mOkButton.setBackground(buttonBackground);
            } else {
                mOkButton.setBackgroundDrawable(buttonBackground);
            }
        }

        // Same rules as the OK button, except the cancel button gets no ripple background.
        if (builder.mCancelText != null) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(builder.mCancelText);
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.mCancelListener != null) {
                        builder.mCancelListener.onButtonClick(BottomDialog.this);
                    }

                    if (builder.mDismissOnClick) {
                        dialog.dismiss();
                    }
                }
            });

            if (builder.mCancelColor != 0) {
                mCancelButton.setTextColor(builder.mCancelColor);
            }
        }

        dialog.setContentView(view);
        // Cancelable starts true in the Builder constructor, letting the back key close the
        // dialog.
        dialog.setCancelable(builder.mCancelable);

        // The window spans the full screen width, takes its content's height and sits at the
        // bottom edge.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * Menunjukkan Dialog
     */
    public void show() {
        // Returns quietly instead of throwing when there is no dialog to show.
        if (mBuilder == null || mBuilder.mDialog == null) {
            return;
        }

        mBuilder.mDialog.show();
    }

    /**
     * Menghilangkan Dialog
     */
    public void dismiss() {
        if (mBuilder == null || mBuilder.mDialog == null) {
            return;
        }

        mBuilder.mDialog.dismiss();
    }

    /**
     * Receives the BottomDialog whose button was clicked, so a listener can call dismiss on it.
     */
    public interface BottomDialogCallback {
        void onButtonClick(BottomDialog dialog);
    }

    /**
     * Buat initial Builder untuk menciptakan custom Dialog.
     */
    @SuppressWarnings("unused")
    public static class Builder {

        protected Context mContext;

        protected CharSequence mTitle;
        protected CharSequence mContent;
        protected CharSequence mCancelText;
        protected CharSequence mOkText;

        protected Drawable mIcon;

        protected int mCancelColor;
        protected int mOkColor;

        protected int mButtonColor;

        /**
         * Both flags start true in the Builder constructor.
         */
        protected boolean mDismissOnClick;
        protected boolean mCancelable;

        protected View mCustomView;
        protected int mPaddingLeft;
        protected int mPaddingTop;
        protected int mPaddingRight;
        protected int mPaddingBottom;

        /**
         * Filled by the BottomDialog constructor, not by the caller; it stays null until build
         * runs.
         */
        protected Dialog mDialog;

        protected BottomDialogCallback mOkListener;
        protected BottomDialogCallback mCancelListener;

        public Builder(final Context context) {
            mContext = context;
            mCancelable = true;
            mDismissOnClick = true;
        }

        /**
         * Mengubah teks dari Button Cancel.
         */
        public Builder setCancelText(CharSequence buttonCancelText) {
            mCancelText = buttonCancelText;
            return this;
        }

        /**
         * Mengubah teks dari Button OK
         */
        public Builder setOkText(CharSequence OKText) {
            mOkText = OKText;
            return this;
        }

        /**
         * Mengubah warna dari Button cancel.
         */
        public Builder setCancelColor(@ColorRes int buttonCancelColor) {
            // The @ColorRes id is turned into an ARGB value right away with the context's
            // resources and no theme.
            mCancelColor =
                    ResourcesCompat.getColor
                            (mContext.getResources(), buttonCancelColor, null);
            return this;
        }

        /**
         * Mengubah warna dari Button OK
         */
        public Builder setOkColor(@ColorRes int OKColor) {
            mOkColor = ResourcesCompat.getColor(mContext.getResources(),
                    OKColor, null);
            return this;
        }

        /**
         * Mengubah Warna dari Button Ripple
         */
        public Builder setButtonColor(@ColorRes int buttonColor) {
            mButtonColor = ResourcesCompat.getColor(mContext.getResources(),
                    buttonColor, null);
            return this;
        }

        /**
         * Mengubah listener dari Button OK.
         */
        public Builder setOkListener(BottomDialogCallback OkListener) {
            mOkListener = OkListener;
            return this;
        }

        /**
         * Mengubah listener dari Button Cancel.
         */
        @SuppressWarnings("unused")
        public Builder setCancelListener(BottomDialogCallback cancelListener) {
            mCancelListener = cancelListener;
            return this;
        }

        /**
         * Mengubah title dari Dialog
         */
        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * Mengubah content dari Dialog
         */
        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        /**
         * Membuat Dialog berdasarkan atribut yang diatur sebelumnya.
         *
         * @return Objek Dialog untuk di show.
         */
        public BottomDialog build() {
            // Each call inflates and creates a new dialog.
            return new BottomDialog(this);
        }

        /**
         * Menciptakan dan langsung menampilkan Dialog berdasarkan atribut.
         */
        public BottomDialog buildAndShow() {
            // Shows the dialog right after building it, and returns it so the caller can dismiss
            // it later.
            BottomDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
