/*
 * Finds the dialog now showing under Robolectric, reads its title or dismisses it. Every method
 * goes through latest, which first runs pending main-looper work so that a dialog posted by a
 * click has appeared.
 */
package com.mivivia.sisdig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Reads the dialog on screen, whether the code built it with the framework's or v7's builder. */
final class Dialogs {

    static Dialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was already dismissed counts as no dialog, so callers get null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String title() {
        Dialog dialog = latest();
        if (dialog == null) {
            return null;
        }
        // Any dialog that is not a framework AlertDialog is read as a v7 dialog through its
        // alertTitle view; the cast fails for any other kind of dialog.
        if (dialog instanceof android.app.AlertDialog) {
            return shadowOf((android.app.AlertDialog) dialog).getTitle().toString();
        }
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString();
    }

    static void dismiss() {
        Dialog dialog = latest();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
