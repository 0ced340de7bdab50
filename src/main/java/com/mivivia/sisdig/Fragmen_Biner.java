/*
 * Converts a binary number typed into one field to decimal, octal and hexadecimal, shown in three
 * disabled fields when the calculate button is pressed. The clear button empties all four fields.
 * Empty input opens a dialog asking for data. Input that contains a 2 or 3, or that the parser
 * rejects, opens a wrong-character dialog quoting the upper-cased text. Octal comes from
 * Integer.toOctalString and hexadecimal from toHex.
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

public class Fragmen_Biner extends Fragment{

    Button btnHitung;
    EditText txtDEC,txtBIN,txtOCT,txtHEX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result=inflater.inflate(R.layout.sistem_bilanganbiner, container, false);

        txtBIN=(EditText) result.findViewById(R.id.txtBIN);
        txtDEC=(EditText) result.findViewById(R.id.txtDEC);
        txtDEC.setEnabled(false);
        txtOCT=(EditText)result.findViewById(R.id.txtOCT);
        txtOCT.setEnabled(false);
        txtHEX=(EditText) result.findViewById(R.id.txtHEX);
        txtHEX.setEnabled(false);
        btnHitung=(Button)result.findViewById(R.id.btnHitung);

        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nilai = txtBIN.getText().toString();
                // The upper-cased copy serves only the digit checks and the dialog text; parsing
                // uses the text as typed.
                String nilai2 = nilai.toUpperCase();

                if(nilai.length() <1){
                    lengkapi();
                }
                else if (nilai2.indexOf("2") >=0) {
                    karaktersalah(nilai2);
                }
                else if (nilai2.indexOf("3") >=0) {
                    karaktersalah(nilai2);
                }
                else{
                    try {
                        //decimal
                        int desimal = Integer.parseInt(nilai, 2);
                        String desimalStr = Integer.toString(desimal);
                        txtDEC.setText(desimalStr);

                        //octal
                        String oktalStr = Integer.toOctalString(desimal);
                        txtOCT.setText(oktalStr);

                        //konversi hexa
                        String heksa = toHex(desimal);
                        txtHEX.setText(heksa);
                    } catch (NumberFormatException e) {
                        // digits 4 to 9, letters, symbols or more than 31 bits
                        karaktersalah(nilai2);
                    }
                }
            }
        });
        Button btnClear = (Button) result.findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                txtDEC.setText("");
                txtBIN.setText("");
                txtOCT.setText("");
                txtHEX.setText("");
                // Besides emptying the fields, this marks the binary field focusable; it does not
                // move focus there.
                txtBIN.setFocusable(true);

            }
        });
        return result;
    }

    public void karaktersalah(String msg){
        AlertDialog.Builder builder;
        // The neutral button's listener is empty, so pressing it only closes the dialog.
        builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Salah Input Data")
                .setMessage("Maaf karakter " + msg + " tidak dikenali dalam bilangan Biner")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void lengkapi(){
        android.support.v7.app.AlertDialog.Builder builder;
        builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle("Lengkapi Data")
                .setMessage("Silakan Lengkapi Data Anda")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Repeatedly divides by 16 and prepends each remainder: 26 gives "1A". 0 gives "0", and
     * values below 0 give no digits.
     */
    String toHex(int hex){
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String tmp = "";
        if (hex == 0) return "0";
        while (hex > 0) {
            tmp = digits[hex % 16] + tmp;
            hex /= 16;
        }
        return tmp;
    }


    //n berisi digit biner yang dibaca sebagai angka desimal
    int toOctal(long n) {
        // Example: 11010 is read digit by digit from the right as bits weighted 1, 2, 4, 8 and 16,
        // giving 26. Then 26 becomes octal digits 3 and 2, packed as the int 32. Zero returns 0.
        int res = 0;
        int base = 1;
        int power = 0;
        int bit = 0;
        int decimal = 0;

        //biner ke desimal
        while (n != 0) {
            bit = (int) (n % 10);
            // Math.pow returns a double, and the compound assignment casts the sum back to int.
            decimal += bit * Math.pow(2, power++);
            n /= 10;
        }
        //desimal ke digit oktal
        while (decimal != 0) {
            res = res + (decimal % 8) * base;
            decimal = decimal / 8;
            base = base * 10;
        }
        return res;
    }

}
