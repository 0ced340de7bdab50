/*
 * Converts a hexadecimal number typed into txtHEX into its binary, decimal and octal forms when
 * the calculate button is pressed, and empties all four fields when the clear button is pressed.
 * onCreateView inflates the layout, disables the three output fields so only the hex field takes
 * input, and wires both listeners. The calculate listener rejects empty text through lengkapi. It
 * rejects any letter G to Z, or any text Integer.parseInt refuses, through karaktersalah. Only
 * then does it fill the outputs, using toOctal for the octal field. Both listeners use the fields
 * that onCreateView sets, so they depend on it having run first.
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

public class Fragmen_Hex extends Fragment {
    /**
     * txtHEX is the only input; the other three fields are disabled below and are written only by
     * the calculate listener.
     */
    EditText txtBIN, txtDEC, txtOCT, txtHEX;
    Button btnHitung;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sistem_bilanganhex, container, false);

        txtHEX = view.findViewById(R.id.txtHEX);

        txtDEC = view.findViewById(R.id.txtDEC);
        txtDEC.setEnabled(false);

        txtBIN = view.findViewById(R.id.txtBIN);
        txtBIN.setEnabled(false);

        txtOCT = view.findViewById(R.id.txtOCT);
        txtOCT.setEnabled(false);

        btnHitung = view.findViewById(R.id.btnHitung);
        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check and the letter scan both run on the upper-cased copy, so a
                // lowercase g is rejected just like G.
                String input = txtHEX.getText().toString();
                String upper = input.toUpperCase();
                if (upper.length() < 1) {
                    lengkapi();
                } else {
                    // letters after F are not hexadecimal digits
                    if (upper.indexOf("G") >= 0) {
                        // Only the first letter found in this chain matters, and the dialog shows
                        // the whole upper-cased text rather than that letter; for example "1G2"
                        // shows "1G2".
                        karaktersalah(upper);
                    } else if (upper.indexOf("H") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("I") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("J") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("K") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("L") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("M") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("N") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("O") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("P") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("Q") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("R") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("S") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("T") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("U") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("V") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("W") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("X") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("Y") >= 0) {
                        karaktersalah(upper);
                    } else if (upper.indexOf("Z") >= 0) {
                        karaktersalah(upper);
                    } else {
                        try {
                            // This parses the original text, not upper, which works because
                            // radix-16 parsing accepts both cases. For example, "ff" gives 255,
                            // binary 11111111 and octal 377. Values beyond int range, such as
                            // 80000000, make parseInt throw NumberFormatException, as do spaces
                            // and punctuation.
                            int value = Integer.parseInt(input, 16);
                            String binary = Integer.toBinaryString(value);
                            txtBIN.setText(binary);

                            txtDEC.setText(String.valueOf(value));

                            String octal = toOctal(value);
                            txtOCT.setText(octal);
                        } catch (NumberFormatException e) {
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
                // Clearing also empties the input, and setFocusable(true) keeps the hex field able
                // to take focus for the next entry.
                txtDEC.setText("");
                txtBIN.setText("");
                txtOCT.setText("");
                txtHEX.setText("");
                txtHEX.setFocusable(true);
            }
        });

        return (view);
    }
    /**
     * Each remainder is prepended, so the digits come out most significant first. For example, 83
     * gives 3, then 2, then 1, producing "123". 0 gives "0", and n < 0 gives the 32-bit two's
     * complement, as the binary field does.
     */
    String toOctal(int n)
    {
        char temp[] = {'0','1','2','3','4','5','6','7'};
        String ans = "";
        if (n == 0) return "0";
        while(n != 0)
        {
            // n & 7 takes the low three bits and the unsigned shift moves in zeros, so a negative
            // n reaches 0 after at most 11 steps.
            ans = temp[n & 7] + ans;
            n >>>= 3;
        }

        return ans;
    }

    // reads the decimal digits of n as base-16 digits
    int convertHEXToDecimal(int n)
    {
        int dec = 0, k = 0;
        while(n != 0)
        {
            // Math.pow returns a double and the compound += casts the sum back to int; for example
            // 17 gives 7*1 + 1*16 = 23.
            dec += (n%10)*(Math.pow(16,k++));
            n /= 10;
        }

        return dec;
    }

    /**
     * Shows a dialog asking the user to complete the data; the neutral button's listener does
     * nothing, so pressing it only closes the dialog.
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
    /**
     * Shows an error dialog that names the given text as unrecognised in hexadecimal; its neutral
     * button closes it the same way as lengkapi's dialog.
     */
    public void karaktersalah(String c) {
        new AlertDialog.Builder(getContext())
                .setTitle("Salah Input Data")
                .setMessage("Maaf karakter "+ c +" tidak dikenali dalam bilangan Heksadesimal")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }
    /**
     * Builds uppercase hex digits from the lowest up by repeated division; the loop runs only
     * while n > 0, so 0 and negative values give an empty string, and 255 gives "FF".
     */
    String toHex(int n)
    {
        char temp[] = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        String ans = "";
        while(n > 0)
        {
            ans = temp[n%16] + ans;
            n /= 16;
        }

        return ans;
    }
}
