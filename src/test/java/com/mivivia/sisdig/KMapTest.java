/*
 * Drives the K_map screen. The letter, complement and plus buttons append to the formula, the
 * solve button writes the simplified formula to the output, and reset clears both fields. Empty or
 * blank input opens a dialog titled "Lengkapi Data", and Back finishes the activity.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KMapTest {

    private final K_map activity = Robolectric.setupActivity(K_map.class);
    private final TextView formula = (TextView) activity.findViewById(R.id.txtFORMULAkmap);
    private final TextView out = (TextView) activity.findViewById(R.id.txtOut);

    @Test
    public void buttonsBuildFormulaAndSolveSimplifiesIt() {
        // Pressing A, the complement button, B, plus and C in turn yields "A!B+C", so the
        // complement button writes "!" after the last letter.
        for (int button : new int[]{R.id.btnA, R.id.btnKutip, R.id.btnB, R.id.btnTambah, R.id.btnC}) {
            activity.findViewById(button).performClick();
        }
        assertEquals("A!B+C", formula.getText().toString());

        // All four products fix A to 1 and vary B and C, so together they fill half the map and
        // reduce to "A".
        formula.setText("ABC+ABC!+AB!C+AB!C!");
        activity.findViewById(R.id.btnHITUNGkmap).performClick();
        assertEquals("A", out.getText().toString());

        activity.findViewById(R.id.btnReset).performClick();
        assertEquals("", formula.getText().toString() + out.getText());
    }

    @Test
    public void emptyOrSpacesOnlyOpensLengkapi() {
        // A formula made only of spaces is treated like an empty one.
        for (String text : new String[]{"", "   "}) {
            formula.setText(text);
            activity.findViewById(R.id.btnHITUNGkmap).performClick();
            assertEquals("Lengkapi Data", Dialogs.title());
            Dialogs.dismiss();
        }
    }

    @Test
    public void backFinishes() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
