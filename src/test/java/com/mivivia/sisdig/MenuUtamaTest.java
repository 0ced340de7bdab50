/*
 * Checks the main menu. Each of the four buttons starts its own screen. Back opens a "Konfirmasi"
 * dialog: its negative button closes it and keeps the activity open, while its positive button
 * opens "Menutup Aplikasi", whose neutral button finishes the activity.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuUtamaTest {

    private final Menu_utama menu = Robolectric.setupActivity(Menu_utama.class);

    @Test
    public void buttonsStartTheirScreens() {
        int[] buttons = {R.id.btnSisbil, R.id.btnSiskode, R.id.btnKmap, R.id.btnMatSis};
        Class<?>[] screens = {Tab_Sisbil.class, Siskode_2.class, K_map.class, List_materi.class};
        // buttons and screens are parallel arrays. getNextStartedActivity consumes the intent it
        // returns, so each pass reads only the one its own click started.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        back();
        assertEquals("Konfirmasi", Dialogs.title());
        press(DialogInterface.BUTTON_NEGATIVE);
        // After the negative button, no dialog is showing and the activity keeps running.
        assertNull(Dialogs.latest());
        assertFalse(menu.isFinishing());

        back();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Menutup Aplikasi", Dialogs.title());
        assertFalse(menu.isFinishing());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(menu.isFinishing());
    }

    private void back() {
        // Sends a full key press, down and then up, so the Back handling runs whichever phase it
        // reacts to.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void press(int button) {
        ((AlertDialog) Dialogs.latest()).getButton(button).performClick();
        // Runs posted work so that a dismissal or a newly opened dialog has taken effect before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
