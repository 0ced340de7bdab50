/*
 * Converts a decimal int typed into one field to binary, octal and hexadecimal, shown in three
 * disabled fields when the calculate button is pressed. The clear button empties all four fields.
 * Empty input opens a dialog asking for data, and text that does not parse opens a wrong-character
 * dialog quoting it. Negative numbers appear in all three bases as 32-bit two's complement, since
 * toOctal and toHex shift without sign, matching Integer.toBinaryString.
 */
package com.mivivia.sisdig;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class Fragmen_Desimal extends Fragment {

    Button btnHitung;
    EditText txtDEC,txtBIN,txtOCT,txtHEX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result=inflater.inflate(R.layout.sistem_bilangandesimal, container, false);
        txtDEC=(EditText) result.findViewById(R.id.txtDEC);
        txtBIN=(EditText) result.findViewById(R.id.txtBIN);
        txtBIN.setEnabled(false);
        txtOCT=(EditText)result.findViewById(R.id.txtOCT);
        txtOCT.setEnabled(false);
        txtHEX=(EditText) result.findViewById(R.id.txtHEX);
        txtHEX.setEnabled(false);
        btnHitung=(Button)result.findViewById(R.id.btnHitung);

        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nilai = txtDEC.getText().toString();
                if(nilai.length() <1){
                    lengkapi();
                }else{
                    // Integer.parseInt takes an optional sign and decimal digits within int range.
                    // Any other text throws NumberFormatException and gets the wrong-input dialog.
                    try {
                        // Example: "26" gives binary "11010", octal "32" and hexadecimal "1A".
                        // "-1" gives 32 ones, "37777777777" and "FFFFFFFF".
                        int desimal = Integer.parseInt(nilai);
                        //biner
                        String toBiner = Integer.toBinaryString(desimal);
                        txtBIN.setText(toBiner);
                        //octal
                        String oktal = toOctal(desimal);
                        txtOCT.setText(oktal);
                        //hexa decimal
                        String toHex = toHex(desimal);
                        txtHEX.setText(toHex);
                    } catch (NumberFormatException e) {
                        karaktersalah(nilai);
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
                // Only marks the decimal field focusable again; focus itself is not moved.
                txtDEC.setFocusable(true);

            }
        });

        return result;
    }

    public void lengkapi(){
        AlertDialog.Builder builder;
        // Both dialogs here use the support AlertDialog and close on their neutral button without
        // further action.
        builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Lengkapi Data")
                .setMessage("Silakan Lengkapi Data Anda")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void karaktersalah(String msg){
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Salah Input Data")
                .setMessage("Maaf karakter " + msg + " tidak dikenali dalam bilangan Desimal")
                .setNeutralButton("Tutup", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Takes four bits at a time and prepends their digit. 0 gives "0", and values below 0 give
     * their 32-bit two's complement, as the binary field does.
     */
    String toHex(int hex){
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String tmp = "";
        if (hex == 0) return "0";
        while(hex != 0) {
            tmp = digits[hex & 15] + tmp;
            // The unsigned shift fills with zeros, so a negative value reaches 0 after eight
            // steps. A signed shift would stop at -1 and loop forever.
            hex >>>= 4;
        }
        return tmp;
    }

    /**
     * Takes three bits at a time and prepends their digit: 26 gives "32". 0 gives "0", and values
     * below 0 give their 32-bit two's complement, as the binary field does.
     */
    String toOctal(int octal){
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7'};
        String tmp = "";
        if (octal == 0) return "0";
        // -1 takes eleven steps, ten full groups of three bits and a final two, giving
        // "37777777777".
        while(octal != 0) {
            tmp = digits[octal & 7] + tmp;
            octal >>>= 3;
        }
        return tmp;
    }
}
