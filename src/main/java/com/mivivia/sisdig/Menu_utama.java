/*
 * Main menu screen with four buttons, each opening a separate screen on top of this one. The back
 * key is caught so that leaving takes two dialogs: a yes/no confirmation, then a farewell notice
 * whose button finishes the activity.
 */
package com.mivivia.sisdig;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Menu_utama extends AppCompatActivity {

    Button btnSisbil, btnSiskode, btnKmap, btnMatSis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views
        // to return.
        setContentView(R.layout.menu_utama);

        btnSisbil = (Button) findViewById(R.id.btnSisbil);
        btnSisbil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu_utama.this, Tab_Sisbil.class);
                startActivity(intent);
            }
        });

        btnSiskode = (Button) findViewById(R.id.btnSiskode);
        btnSiskode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu_utama.this, Siskode_2.class);
                startActivity(intent);
            }
        });

        btnKmap = (Button) findViewById(R.id.btnKmap);
        btnKmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu_utama.this, K_map.class);
                startActivity(intent);
            }
        });

        btnMatSis = (Button) findViewById(R.id.btnMatSis);
        btnMatSis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu_utama.this, List_materi.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default finish never runs and only the
            // dialogs can close the screen. Every other key goes to the superclass.
            case KeyEvent.KEYCODE_BACK:
                keluarYN();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void keluar() {
        // finish() runs only when Tutup is tapped. Dismissing this dialog any other way, such as
        // with the back key, leaves the activity open.
        new AlertDialog.Builder(this)
                .setTitle("Menutup Aplikasi")
                .setMessage("Terimakasih... Anda Telah Menggunakan Aplikasi Ini")

                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Builds a new confirmation dialog on each back press. OK does not finish directly but chains
     * to keluar for the second dialog.
     */
    public void keluarYN() {
        AlertDialog.Builder exitdialog = new AlertDialog.Builder(this);
        exitdialog.setTitle("Konfirmasi");
        exitdialog.setMessage("Apakah benar ingin keluar?");
        exitdialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        keluar();
                    }
                });

        exitdialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Returns with nothing done, since the dialog closes itself after any
                        // button click, so No just leaves the menu showing.
                        return;
                    }
                });
        exitdialog.show();
    }
}
