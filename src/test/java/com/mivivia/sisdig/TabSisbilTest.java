/*
 * Tests the four converter tabs of Tab_Sisbil. Each check selects a page, types into that page's
 * own input field, presses its Hitung button, and reads the four result fields of the same
 * fragment. Empty input is expected to open "Lengkapi Data", and unreadable input "Salah Input
 * Data".
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabSisbilTest {

    /**
     * Input field ids in page order, so FIELDS[tab] is the field that page reads from.
     */
    private static final int[] FIELDS = {R.id.txtBIN, R.id.txtDEC, R.id.txtOCT, R.id.txtHEX};
    private final Tab_Sisbil activity = Robolectric.setupActivity(Tab_Sisbil.class);
    private final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

    @Test
    public void binaryTab() {
        assertEquals("Biner", pager.getAdapter().getPageTitle(0));
        assertEquals("1010 10 12 A", hitung(0, R.id.txtBIN, "1010"));
        assertEquals("11111111 255 377 FF", hitung(0, R.id.txtBIN, "11111111"));
        // Twenty ones is 2^20 - 1 = 1048575, octal 3777777 and hex FFFFF.
        assertEquals("11111111111111111111 1048575 3777777 FFFFF",
                hitung(0, R.id.txtBIN, "11111111111111111111"));
    }

    @Test
    public void decimalTab() {
        assertEquals("Desimal", pager.getAdapter().getPageTitle(1));
        assertEquals("11111111 255 377 FF", hitung(1, R.id.txtDEC, "255"));
        assertEquals("11010 26 32 1A", hitung(1, R.id.txtDEC, "26"));
    }

    @Test
    public void octalTab() {
        assertEquals("Oktal", pager.getAdapter().getPageTitle(2));
        assertEquals("1111 15 17 F", hitung(2, R.id.txtOCT, "17"));
        // Octal 17777777777 is 2^31 - 1, the largest int, 7FFFFFFF.
        assertEquals("1111111111111111111111111111111 2147483647 17777777777 7FFFFFFF",
                hitung(2, R.id.txtOCT, "17777777777"));
    }

    @Test
    public void hexTab() {
        assertEquals("Heksadesimal", pager.getAdapter().getPageTitle(3));
        assertEquals("11010 26 32 1A", hitung(3, R.id.txtHEX, "1A"));
        // Lowercase input stays as typed in its own field, while the other fields are computed
        // from it.
        assertEquals("11111111 255 377 ff", hitung(3, R.id.txtHEX, "ff"));
    }

    @Test
    public void zeroGivesZeroEverywhere() {
        for (int tab = 0; tab < 4; tab++) {
            assertEquals("0 0 0 0", hitung(tab, FIELDS[tab], "0"));
        }
    }

    @Test
    public void emptyAndWrongCharactersOpenDialogs() {
        for (int tab = 0; tab < 4; tab++) {
            hitung(tab, FIELDS[tab], "");
            assertEquals("Lengkapi Data", Dialogs.title());
            Dialogs.dismiss();
        }
        // The wrong inputs for each page are: for binary, digits above 1 and a point; for decimal,
        // a lone minus sign and a value past the int range; for octal, 8, 9, a letter and a minus
        // sign; for hex, letters beyond F, a space, and 80000000, which is 2^31.
        String[][] wrong = {{"102", "13", "4", "1.1"}, {"-", "99999999999"},
                {"18", "19", "1A", "-"}, {"1G", "Z", "1 A", "80000000"}};
        for (int tab = 0; tab < 4; tab++) {
            for (String text : wrong[tab]) {
                hitung(tab, FIELDS[tab], text);
                // The input text serves as the assertion message, so a failure names the input
                // that went wrong.
                assertEquals(text, "Salah Input Data", Dialogs.title());
                Dialogs.dismiss();
            }
        }
    }

    @Test
    public void clearEmptiesAllFields() {
        hitung(3, R.id.txtHEX, "1A");
        // Clear is pressed on the same page that was just filled.
        tab(3).findViewById(R.id.btnClear).performClick();
        assertEquals("   ", read(tab(3)));
    }

    /** Opens the tab, types into its input field, presses Hitung and reads all four fields. */
    private String hitung(int position, int input, String text) {
        View tab = tab(position);
        ((TextView) tab.findViewById(input)).setText(text);
        tab.findViewById(R.id.btnHitung).performClick();
        return read(tab);
    }

    /** The binary, decimal, octal and hexadecimal fields, in that order. */
    private String read(View tab) {
        String[] texts = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            texts[i] = ((TextView) tab.findViewById(FIELDS[i])).getText().toString();
        }
        return String.join(" ", texts);
    }

    private View tab(int position) {
        // Selecting the page and running the looper lets the pager create that page's fragment.
        // instantiateItem then returns the fragment already held for that position instead of
        // building a new one.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView();
    }
}
