/*
 * Lets the user build a formula, either by typing or with buttons that append A, B, C, D, + and !,
 * and shows the text derived from its solution. onCreate binds the views and wires every button.
 * The calculate button strips spaces and, if any text remains, passes it to IO and reads
 * totalVariables and terms from it. It feeds both to KarnaughMap.buildMap, passes the result of
 * solveKMap to io.displaySolution and shows that text. buildMap must run before solveKMap on the
 * same map. Reset empties both fields, and the Back key closes the activity.
 */
package com.mivivia.sisdig;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Set;

public class K_map extends AppCompatActivity {
    EditText txtFORMULAkmap,txtOut;
    Button btnHITUNGkmap,btnReset,btnA,btnB,btnC,btnD,btnTambah,btnKutip;
    /**
     * Each token field holds the token its button last appended; all start empty and are read only
     * in the same listener that sets them.
     */
    String hurufA="",hurufB="",hurufC="",hurufD="",tb="",kt="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_map);

        txtFORMULAkmap=(EditText)findViewById(R.id.txtFORMULAkmap);
        txtOut=(EditText)findViewById(R.id.txtOut);
        txtOut.setEnabled(false);

        btnA=(Button)findViewById(R.id.btnA);
        btnB=(Button)findViewById(R.id.btnB);
        btnC=(Button)findViewById(R.id.btnC);
        btnD=(Button)findViewById(R.id.btnD);
        btnTambah=(Button) findViewById(R.id.btnTambah);
        btnKutip=(Button) findViewById(R.id.btnKutip);

        btnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each token button appends to the end of the current text, not at the cursor, so
                // a formula such as "AB+!C" is built left to right.
                hurufA="A";
                String formula=txtFORMULAkmap.getText().toString()+hurufA;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hurufB="B";
                String formula=txtFORMULAkmap.getText().toString()+hurufB;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hurufC="C";
                String formula=txtFORMULAkmap.getText().toString()+hurufC;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hurufD="D";
                String formula=txtFORMULAkmap.getText().toString()+hurufD;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tb="+";
                String formula=txtFORMULAkmap.getText().toString()+tb;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnKutip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kt="!";
                String formula=txtFORMULAkmap.getText().toString()+kt;
                txtFORMULAkmap.setText(formula);
            }
        });

        btnHITUNGkmap=(Button)findViewById(R.id.btnHITUNGkmap);
        btnHITUNGkmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only ordinary spaces are stripped, so a formula made of nothing but spaces
                // counts as empty and triggers lengkapi.
                String in = txtFORMULAkmap.getText().toString().replaceAll(" ", "");
                if (in.length() < 1) {
                    lengkapi();
                } else {
                    // A new IO and a new KarnaughMap are made on each press, so nothing carries
                    // over from one calculation to the next.
                    IO io = new IO(in);
                    Set<Character> vars = io.totalVariables;
                    StringBuilder values = io.terms;

                    KarnaughMap kmap = new KarnaughMap();
                    kmap.buildMap(vars, values);

                    String out = io.displaySolution(kmap.solveKMap());
                    txtOut.setText(out);
                }

            }
        });

        btnReset=(Button)findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtFORMULAkmap.setText("");
                txtOut.setText("");
                txtFORMULAkmap.setFocusable(true);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true after finish() consumes the Back key and skips the default handling;
        // other keys go to the superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Uses the support-library AlertDialog; its neutral button has an empty listener, so pressing
     * it only closes the dialog.
     */
    public void lengkapi() {
        new AlertDialog.Builder(this)
                .setTitle("Lengkapi Data")
                .setMessage("Silakan Lengkapi Data dahulu")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }
}
