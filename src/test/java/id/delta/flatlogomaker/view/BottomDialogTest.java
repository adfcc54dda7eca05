/*
 * Checks BottomDialog's builder by building and showing one dialog per button from the same
 * builder. Each listener records whether it received the BottomDialog returned by buildAndShow,
 * and whether the underlying dialog was still showing when it ran. The dialog must be dismissed
 * after each click.
 */
package id.delta.flatlogomaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import id.delta.flatlogomaker.AppTestBase;
import id.delta.flatlogomaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BottomDialogTest extends AppTestBase {

    /** Title and content show; OK and Cancel call their own listener, then dismiss. */
    @Test
    public void buttonsCallTheirListenersAndDismiss() {
        List<String> calls = new ArrayList<>();
        // One-element arrays let the lambdas read values that are assigned later, inside the loop.
        BottomDialog[] shown = new BottomDialog[1];
        Dialog[] dialog = new Dialog[1];
        BottomDialog.Builder builder = new BottomDialog.Builder(startMain())
                .setTitle("Title").setContent("Content")
                .setOkText("OK").setOkListener(d -> calls.add("ok " + (d == shown[0]) + " " + dialog[0].isShowing()))
                .setCancelText("Cancel").setCancelListener(d -> calls.add("cancel " + (d == shown[0]) + " " + dialog[0].isShowing()));

        for (int button : new int[]{R.id.bottomDialog_ok, R.id.bottomDialog_cancel}) {
            // Building from the same builder again yields a new dialog, so getLatestDialog is
            // re-read on each pass.
            shown[0] = builder.buildAndShow();
            dialog[0] = ShadowDialog.getLatestDialog();
            assertEquals("Title", ((TextView) dialog[0].findViewById(R.id.bottomDialog_title)).getText().toString());
            assertEquals("Content", ((TextView) dialog[0].findViewById(R.id.bottomDialog_content)).getText().toString());
            View view = dialog[0].findViewById(button);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            idle();
            assertFalse(dialog[0].isShowing());
        }
        // Exactly two entries, in loop order, mean each button called only its own listener. Each
        // "true true" means the listener got the shown BottomDialog and ran before the dismiss.
        assertEquals(Arrays.asList("ok true true", "cancel true true"), calls);
    }
}
