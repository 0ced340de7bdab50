/*
 * Tests Siskode_2, where conversion runs only when Hitung is pressed. Each helper resets the
 * screen, types into one field, presses Hitung and reads all five fields joined by spaces. The
 * cases cover each source field, zero groups in BCD, excess-3 digits, and input that cannot be
 * read.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Siskode2Test {

    private static final int BINER = R.id.txtBiner, DESIMAL = R.id.txtDEScode, BCD = R.id.txtBCD,
            XS3 = R.id.txtXS3, GRAY = R.id.txtGRAY;
    private static final int[] FIELDS = {BINER, DESIMAL, BCD, XS3, GRAY};
    private final Siskode_2 activity = Robolectric.setupActivity(Siskode_2.class);

    @Test
    public void convertsFromEachField() {
        // 25 is binary 11001 and BCD 0010 0101. Excess-3 adds 3 to each digit: 5 = 0101 and 8 =
        // 1000. Gray is 11001 XOR 01100 = 10101, shown in eight bits.
        String all = "11001 25 00100101 01011000 00010101";
        assertEquals(all, convert(BINER, "11001"));
        assertEquals(all, convert(DESIMAL, "25"));
        assertEquals(all, convert(BCD, "00100101"));
        assertEquals(all, convert(XS3, "01011000"));
        // When the source is the Gray field, the binary field is expected in eight bits, 00011001,
        // rather than as 11001.
        assertEquals("00011001 25 00100101 01011000 00010101", convert(GRAY, "00010101"));

        activity.findViewById(R.id.btnReset).performClick();
        // Reset empties all five fields.
        assertEquals("    ", read());
    }

    @Test
    public void bcdGroupsAreDecimalDigits() {
        // Each four-bit group is one digit: 0001, 0010 and 0011 give 1, 2 and 3.
        assertEquals("123", convert(BCD, "000100100011", DESIMAL));
    }

    @Test
    public void onlyLeadingZeroGroupLeavesBcd() {
        // Zero groups inside or at the end stay in the BCD. Binary 1100100 is 100 and 10110100 is
        // 180. Excess-3 0100 1011 0011 is 1, 8, 0. Gray 1010110 decodes to binary 1100100, which
        // is 100.
        assertEquals("00010000", convert(BINER, "1010", BCD));
        assertEquals("000100000000", convert(BINER, "1100100", BCD));
        assertEquals("000110000000", convert(BINER, "10110100", BCD));
        assertEquals("000110000000", convert(XS3, "010010110011", BCD));
        assertEquals("000100000000", convert(GRAY, "1010110", BCD));
    }

    @Test
    public void excess3CodesDigitsSevenToNine() {
        // 7 + 3 = 10 gives 1010. For 37, 6 = 0110 and 10 = 1010. For 180, 4 = 0100, 11 = 1011 and
        // 3 = 0011.
        assertEquals("1010", convert(DESIMAL, "7", XS3));
        assertEquals("01101010", convert(DESIMAL, "37", XS3));
        assertEquals("010010110011", convert(DESIMAL, "180", XS3));
    }

    @Test
    public void zeroHasZeroBcd() {
        // Zero keeps two zero groups in BCD, and "0000" reads back as decimal 0.
        assertEquals("00000000", convert(DESIMAL, "0", BCD));
        assertEquals("0", convert(BCD, "0000", DESIMAL));
    }

    @Test
    public void excess3GroupBelowThreeIsError() {
        // The first group, 0000, is below 3 and so is no excess-3 digit; every other field shows
        // Error.
        assertEquals("Error Error Error 00000101 Error", convert(XS3, "00000101"));
    }

    @Test
    public void unreadableTextConvertsNothing() {
        activity.findViewById(R.id.btnReset).performClick();
        // Pressing Hitung with every field empty changes nothing.
        activity.findViewById(R.id.btnHitung).performClick();
        assertEquals("    ", read());
        // A digit 2 in the binary field, or a decimal value past the int range, leaves the other
        // fields empty and keeps the typed text.
        assertEquals("2    ", convert(BINER, "2"));
        assertEquals(" 99999999999   ", convert(DESIMAL, "99999999999"));
    }

    /** Resets, types into one field, presses Convert and reads all five fields. */
    private String convert(int from, String text) {
        // Resetting first makes the typed field the only one with text when Hitung is pressed.
        activity.findViewById(R.id.btnReset).performClick();
        ((TextView) activity.findViewById(from)).setText(text);
        activity.findViewById(R.id.btnHitung).performClick();
        return read();
    }

    private String convert(int from, String text, int to) {
        convert(from, text);
        return ((TextView) activity.findViewById(to)).getText().toString();
    }

    private String read() {
        String[] texts = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            texts[i] = ((TextView) activity.findViewById(FIELDS[i])).getText().toString();
        }
        return String.join(" ", texts);
    }
}
