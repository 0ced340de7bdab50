/*
 * Tests Fragmen_2, which converts a number between its binary, decimal, BCD, excess-3 and Gray
 * fields, inside a bare FragmentActivity. The helpers set one field's text and read all five
 * fields joined by spaces. The expected values show that conversion happens on every text change,
 * with no button.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fragmen2Test {

    private static final int BINER = R.id.txtBiner, DESIMAL = R.id.txtDEScode, BCD = R.id.txtBCD,
            XS3 = R.id.txtXS3, GRAY = R.id.txtGRAY;
    private static final int[] FIELDS = {BINER, DESIMAL, BCD, XS3, GRAY};
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final Fragmen_2 fragment = new Fragmen_2();

    /**
     * commitNow attaches the fragment synchronously, so getView is ready before any test runs.
     */
    public Fragmen2Test() {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void eachFieldFillsTheOthers() {
        // Decimal 10 is binary 1010 and BCD 0001 0000. Its Gray code is 1010 XOR 0101 = 1111. The
        // excess-3 field is expected to show "?".
        String all = "1010 10 00010000 ? 1111";
        assertEquals(all, type(DESIMAL, "10"));
        assertEquals(all, type(BINER, "1010"));
        assertEquals(all, type(BCD, "00010000"));
        assertEquals(all, type(GRAY, "1111"));
        // Typing into the excess-3 field is expected to empty the other four fields and to show
        // "?" in that field.
        assertEquals("   ? ", type(XS3, "0101"));
    }

    @Test
    public void typingKeysInOrder() {
        EditText desimal = (EditText) fragment.getView().findViewById(DESIMAL);
        // Inserting keys one at a time at the cursor converts each step, 1 and then 12. The last
        // step wins: 12 is 1100, BCD 0001 0010, and Gray 1100 XOR 0110 = 1010.
        desimal.requestFocus();
        for (String key : new String[] {"1", "2"}) {
            desimal.getText().insert(desimal.getSelectionEnd(), key);
        }
        assertEquals("1100 12 00010010 ? 1010", read());
    }

    @Test
    public void bcdOfHighDigitsAndZero() {
        // Both digits become four-bit groups: 90 is 1001 0000. Zero still gives two zero groups,
        // and BCD 0000 reads back as 0.
        assertEquals("10010000", type(DESIMAL, "90", BCD));
        assertEquals("00000000", type(DESIMAL, "0", BCD));
        assertEquals("0", type(BCD, "0000", DESIMAL));
    }

    @Test
    public void textThatIsNoIntConvertsNothing() {
        // Decimal 5 gives 101, BCD 00000101 and Gray 101 XOR 010 = 111.
        type(DESIMAL, "5");
        // Text that is not an int, such as "-" or a value past the int range, stays in the decimal
        // field and leaves the earlier results from 5 in place.
        assertEquals("101 - 00000101 ? 111", type(DESIMAL, "-"));
        assertEquals("101 99999999999 00000101 ? 111", type(DESIMAL, "99999999999"));
    }

    /** Types into one field, which converts on each change, and reads all five fields. */
    private String type(int field, String text) {
        ((TextView) fragment.getView().findViewById(field)).setText(text);
        return read();
    }

    private String type(int field, String text, int to) {
        type(field, text);
        return ((TextView) fragment.getView().findViewById(to)).getText().toString();
    }

    private String read() {
        String[] texts = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            texts[i] = ((TextView) fragment.getView().findViewById(FIELDS[i])).getText().toString();
        }
        // Empty fields show up as neighbouring spaces in the joined string.
        return String.join(" ", texts);
    }
}
