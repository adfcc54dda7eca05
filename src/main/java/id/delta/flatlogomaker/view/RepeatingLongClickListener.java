package id.delta.flatlogomaker.view;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * After a long press, calls onRepeat about every 10 ms until the finger lifts or the gesture is
 * cancelled.
 */
public abstract class RepeatingLongClickListener implements View.OnLongClickListener {

    private final int mDelay = 10;
    private final Handler mHandler = new Handler();

    @Override
    public boolean onLongClick(final View v) {
        // Replaces any touch listener already on v. Returning false lets normal touch handling
        // continue.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Lifting or a cancelled gesture ends the loop. The pending repeat is found by
                    // its what code 12345.
                    mHandler.removeMessages(12345);
                }
                return false;
            }
        });

        // The first call happens immediately. Each run reposts itself as a message tagged 12345 so
        // removeMessages can cancel it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onRepeat(v);
                final Message msg = Message.obtain(mHandler, this);
                msg.what = 12345;
                mHandler.sendMessageDelayed(msg, mDelay);
            }
        });

        return true;
    }

    public abstract void onRepeat(View v);
}
