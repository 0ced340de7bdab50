/*
 * Converts an octal number typed into txtOCT into binary, decimal and hexadecimal forms when the
 * calculate button is pressed, and empties all four fields when the clear button is pressed.
 * onCreateView inflates the layout, disables the three output fields and wires both listeners to
 * the fields it binds. The calculate listener rejects empty text through lengkapi. It rejects text
 * containing 8 or 9, or any text Integer.parseInt cannot read in base 8, through karaktersalah.
 * Otherwise it writes the outputs, using toHex for the hex field.
 */
package com.mivivia.sisdig;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class Fragmen_Oktal extends Fragment {
    /**
     * txtOCT is the only input; the other fields are disabled below and are written only by the
     * calculate listener.
     */
    EditText txtBIN, txtDEC, txtOCT, txtHEX;
    Button btnHitung;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sistem_bilanganoktal, container, false);

        txtOCT = view.findViewById(R.id.txtOCT);
        txtDEC = view.findViewById(R.id.txtDEC);
        txtDEC.setEnabled(false);

        txtBIN = view.findViewById(R.id.txtBIN);
        txtBIN.setEnabled(false);

        txtHEX = view.findViewById(R.id.txtHEX);
        txtHEX.setEnabled(false);

        btnHitung = view.findViewById(R.id.btnHitung);
        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = txtOCT.getText().toString();
                String upper = input.toUpperCase();
                // Emptiness is tested on the raw text. upper differs from input only in its
                // letters, and it is the text the error dialog shows.
                if (input.length() < 1) {
                    lengkapi();
                } else {
                    // The digits 8 and 9 are rejected here. Any other text that is no octal int,
                    // such as a letter, a point or a lone "-", makes parseInt throw and gets the
                    // same dialog.
                    if (upper.indexOf("8") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("9") >= 0) {
                        karaktersalah(upper);
                    } else {
                        try {
                            // The text is read in base 8. For example, "017" gives 15.
                            int value = Integer.parseInt(input, 8);

                            // parseInt also accepts a leading sign, so "-17" gives -15, and its
                            // binary is shown as the 32-bit two's complement.
                            String binary = Integer.toBinaryString(value);
                            txtBIN.setText(binary);

                            txtDEC.setText(String.valueOf(value));

                            // For example, 15 gives "F", and 0 gives "0".
                            String hex = toHex(value);
                            txtHEX.setText(hex);
                        } catch (NumberFormatException e) {
                            // Also reached when the value exceeds int range, such as 40000000000
                            // (2 to the 32nd). The exception comes before any output is written,
                            // so earlier results stay.
                            karaktersalah(upper);
                        }
                    }
                }
            }
        });

        Button btnClear = view.findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDEC.setText("");
                txtBIN.setText("");
                txtOCT.setText("");
                txtHEX.setText("");
                txtOCT.setFocusable(true);
            }
        });

        return (view);
    }
    public void karaktersalah(String c) {
        new AlertDialog.Builder(getContext())
                .setTitle("Salah Input Data")
                .setMessage("Maaf karakter "+ c +" tidak dikenali dalam bilangan Oktal")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }
    // reads the decimal digits of n as base-8 digits
    int convertOctalToDecimal(int n)
    {
        int ans = 0, k = 0;
        while(n!=0)
        {
            // Math.pow gives a double that += casts back to int; for example 17 gives 7*1 + 1*8 =
            // 15.
            ans += (n%10)*(Math.pow(8,k++));
            n /= 10;
        }
        return ans;
    }
    /**
     * Shows the fill-in-the-data dialog; its neutral button has an empty listener, so pressing it
     * only closes the dialog.
     */
    public void lengkapi() {
        new AlertDialog.Builder(getContext())
                .setTitle("Lengkapi Data")
                .setMessage("Silakan Lengkapi Data Anda")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    String toHex(int n)
    {
        char temp[] = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        String ans = "";
        if (n == 0) return "0";
        // Below 0 this gives the 32-bit two's complement, as the binary field does.
        while(n != 0)
        {
            // n & 15 takes the low four bits and >>>= shifts in zeros, so at most eight digits
            // come out; for example 255 gives F then F, producing "FF".
            ans = temp[n & 15] + ans;
            n >>>= 4;
        }

        return ans;
    }

    String toOctal(int n)
    {
        char temp[] = {'0','1','2','3','4','5','6','7'};
        String ans = "";
        // Only positive n enter the loop, so 0 and negative values give an empty string; 15 gives
        // 7 then 1, producing "17".
        while(n > 0)
        {
            ans = temp[n%8] + ans;
            n /= 8;
        }

        return ans;
    }
}
