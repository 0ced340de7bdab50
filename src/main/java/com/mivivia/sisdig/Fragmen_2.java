/*
 * Keeps five code fields in step. Typing into the decimal, binary, BCD or Gray field makes that
 * field's watcher convert the value and rewrite the other fields, while any change in the XS3
 * field clears the other four. Each watcher raises the shared sedangHitung flag before converting
 * and lowers it after, so the setText calls made by one conversion do not start the others. Every
 * conversion passes through a decimal string: binary and Gray are parsed to an int, and BCD is
 * unpacked from bytes to a long. BCD text is produced by DecimalToBCD followed by
 * byteArrayToBinaryString, and each conversion that completes sets the XS3 field to a question
 * mark.
 */
package com.mivivia.sisdig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.math.BigInteger;

public class Fragmen_2 extends Fragment {

    Button btnHitung;
    EditText txtDEScode,txtBiner,txtBCD,txtXS3,txtGRAY;
    /** True while one field's conversion writes the fields, so their watchers do not convert. */
    boolean sedangHitung;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result=inflater.inflate(R.layout.sistem_kode2, container, false);

        txtDEScode=(EditText) result.findViewById(R.id.txtDEScode);
        txtDEScode.setEnabled(true);
        txtBiner=(EditText)result.findViewById(R.id.txtBiner);
        txtBiner.setEnabled(true);
        txtBCD=(EditText) result.findViewById(R.id.txtBCD);
        txtBCD.setEnabled(true);
        txtXS3=(EditText) result.findViewById(R.id.txtXS3);
        txtXS3.setEnabled(true);
        txtGRAY=(EditText) result.findViewById(R.id.txtGRAY);
        btnHitung=(Button)result.findViewById(R.id.btnHitung);

        txtDEScode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips the conversion, so clearing a field leaves the other fields as
                // they were. The flag stops the fields that a conversion writes from converting.
                if (s.length() !=0 && !sedangHitung){
                    sedangHitung = true;
                    try {
                        hitung2();
                    } catch (NumberFormatException e) {
                        // Text that is no int, such as a lone "-", converts nothing.
                    }
                    // Clearing the flag after the catch means a NumberFormatException does not
                    // leave later edits blocked.
                    sedangHitung = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Binary text with any character other than 0 or 1, or a value past 31 bits such as 32
        // ones, makes Integer.parseInt in hitung1 throw, and the change is ignored.
        txtBiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() !=0 && !sedangHitung){
                    sedangHitung = true;
                    try {
                        hitung1();
                    } catch (NumberFormatException e) {
                    }
                    sedangHitung = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // BigInteger rejects text that is not binary. hitung3 throws a second time when the
        // decoded number exceeds int range, and by then the decimal field has already been
        // written.
        txtBCD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() !=0 && !sedangHitung){
                    sedangHitung = true;
                    try {
                        hitung3();
                    } catch (NumberFormatException e) {
                    }
                    sedangHitung = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // hitung4 parses nothing, so this watcher has no try block. It clears the other fields and
        // writes a question mark back into this one, and the raised flag keeps that write from
        // re-entering the watcher.
        txtXS3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() !=0 && !sedangHitung){
                    sedangHitung = true;
                    hitung4();
                    sedangHitung = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // graytoBinary turns every character after the first into 0 or 1, so parsing in hitung5
        // fails only because of the first character or a length past 31 bits, and such a failure
        // is ignored.
        txtGRAY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() !=0 && !sedangHitung){
                    sedangHitung = true;
                    try {
                        hitung5();
                    } catch (NumberFormatException e) {
                    }
                    sedangHitung = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return result;
    }

    /**
     * Example: "1011" parses to 11, whose binary "1011" gives Gray "1110" and whose digits 1 and 1
     * give BCD "00010001". The decimal string is parsed again for each later step.
     */
    void hitung1 (){
        String nilai = txtBiner.getText().toString();

        String desimal = Integer.toString(Integer.parseInt(nilai, 2));
        txtDEScode.setText(desimal);

        //GC
        String binerKe_koreksi_gc = Integer.toBinaryString(Integer.parseInt(desimal));
        String gray = binarytoGray(binerKe_koreksi_gc);
        txtGRAY.setText(gray);

        //BCD
        byte[] bcd = DecimalToBCD(Long.parseLong(desimal));
        String bcdBiner = byteArrayToBinaryString(bcd);
        txtBCD.setText(bcdBiner);

        //XS3
        String xs3 = "?";
        txtXS3.setText(xs3);
    }

    /**
     * Example: "5" gives binary "101", Gray "111" and BCD "00000101". Negative input parses as
     * well, and Integer.toBinaryString then gives its 32-bit two's complement.
     */
    void hitung2 () {
        String desimal = txtDEScode.getText().toString();

        //konversi BINER
        String hasili = Integer.toBinaryString(Integer.parseInt(desimal));
        txtBiner.setText(hasili);

        //GC
        String binerKe_koreksi_gc = Integer.toBinaryString(Integer.parseInt(desimal));
        String gray = binarytoGray(binerKe_koreksi_gc);
        txtGRAY.setText(gray);

        //BCD
        byte[] bcd = DecimalToBCD(Long.parseLong(desimal));
        String bcdBiner = byteArrayToBinaryString(bcd);
        txtBCD.setText(bcdBiner);

        //XS3
        String xs3 = "?";
        txtXS3.setText(xs3);
    }

    /**
     * The BCD bits are packed into bytes, whose nibbles are the decimal digits. For example,
     * "00010000" gives byte 0x10, which reads back as 10.
     */
    void hitung3 () {

        String bcdInput = txtBCD.getText().toString();

        // toByteArray adds a leading zero byte when the top bit is set, so "10010000" becomes 0x00
        // 0x90. That reads as "0090" and parses to 90.
        byte[] bcd = new BigInteger(bcdInput, 2).toByteArray();
        long decc = BCDToDecimal(bcd);
        String decimal = String.valueOf(decc);
        // The decimal field is written before the int parse below, so a decoded number beyond int
        // range still shows there before the exception stops the other fields.
        txtDEScode.setText(decimal);

        //konversi BINER
        String hasili = Integer.toBinaryString(Integer.parseInt(decimal));
        txtBiner.setText(hasili);

        //GC
        String binerKe_koreksi_gc = Integer.toBinaryString(Integer.parseInt(decimal));
        String gray = binarytoGray(binerKe_koreksi_gc);
        txtGRAY.setText(gray);

        //XS3
        String xs3 = "?";
        txtXS3.setText(xs3);
    }

    /**
     * Only empties the four other fields and puts a question mark in the XS3 field. With the flag
     * raised, none of these writes starts a conversion.
     */
    void hitung4 (){
        txtBCD.setText("");
        txtDEScode.setText("");
        txtBiner.setText("");
        txtGRAY.setText("");
        String xs3 = "?";
        txtXS3.setText(xs3);
    }

    /**
     * Example: Gray "0110" decodes to binary "0100", which is 4. The decimal field gets "4", the
     * binary field keeps the leading zero as "0100", and BCD is "00000100".
     */
    void hitung5 (){
        String nilai = txtGRAY.getText().toString();

        //koreksi gray
        String biner = graytoBinary(nilai);
        String desimal = Integer.toString(Integer.parseInt(biner,2));
        txtDEScode.setText(desimal);

        //biner
        txtBiner.setText(biner);

        //bcd
        byte[] bcd = DecimalToBCD(Long.parseLong(desimal));
        String bcdBiner = byteArrayToBinaryString(bcd);
        txtBCD.setText(bcdBiner);

        //xs3
        String xs3 = "?";
        txtXS3.setText(xs3);
    }

    //JADI BINER KE GRAY
    String binarytoGray(String s) {

        //MSB dari GC sama dengan MSB dari biner
        String rslt = "" + s.charAt(0);

        //bit GC berikutnya = XOR bit biner sebelumnya dengan bit biner sekarang
        for (int i = 1; i < s.length(); i++)
            rslt += xor_c(s.charAt(i - 1), s.charAt(i));

        // For "1011" the result built above is "1" followed by 1 xor 0, 0 xor 1 and 1 xor 1, that
        // is "1110". An empty string would fail at charAt(0).
        return rslt;
    }

    /**
     * Compares characters, not bit values, so any two unequal characters give '1'.
     */
    char xor_c(char first, char second) {
        return first == second ? '0' : '1';
    }

    //JADI GRAY KE BINER
    String graytoBinary(String s) {
        // Each binary bit is the previous binary bit, kept on a Gray '0' and flipped on any other
        // character, and the input must not be empty. Example: "1110" grows as "1", "10", "101",
        // "1011".
        String rslt = "" + s.charAt(0);


        for (int i = 1; i < s.length(); i++)
            if (s.charAt(i) == '0')
                rslt += rslt.charAt(i - 1);
            else
                rslt += flip(rslt.charAt(i - 1));
        return rslt;

    }

    /**
     * Any character other than '0' becomes '0'.
     */
    char flip(char c) {
        return (c == '0') ? '1' : '0';
    }

    //JADI DESIMAL KE BCD

    public static byte[] DecimalToBCD(long langSrc) {
        // Counts decimal digits. 0 counts as one digit, so it yields one zero byte.
        int i = 1;
        for (long lang1 = langSrc / 10; lang1 != 0; lang1 /= 10) {
            i++;
        }
        // t is the byte count, half the digit count rounded up: 3 digits need 2 bytes, 4 digits
        // need 2.
        int t = 0;
        if (i % 2 == 0) {
            t = i / 2;
        } else {
            t = (i + 1) / 2;
        }
        byte[] bcd = new byte[t];
        //dua digit desimal per byte, digit ganjil di nibble atas
        for (int k = 0; k < i; k++) {
            byte digit = (byte) (langSrc % 10);
            // Digits come least significant first. On even k the digit fills the low nibble of a
            // fresh byte, and on odd k its shifted copy is ORed with that byte. For 123, bcd[0]
            // gets 3 and then 0x23, and bcd[1] gets 0x01.
            byte tmp = (byte) (digit << 4);

            if (k % 2 == 0) {
                bcd[k / 2] = digit;
            } else {
                tmp |= bcd[k / 2];
                bcd[k / 2] = tmp;
            }
            langSrc /= 10;
        }


        //balik urutan byte
        for (i = 0; i < t / 2; i++) {
            byte swap = bcd[i];
            bcd[i] = bcd[t - i - 1];
            bcd[t - i - 1] = swap;
        }
        return bcd;
    }

    public static long BCDToDecimal(byte[] bcd) {
        // Each byte gives two decimal characters, high nibble first, and Long.valueOf drops
        // leading zeros. A string past long range throws NumberFormatException.
        return Long.valueOf(BCDtoString(bcd));
    }

    public static String BCDtoString(byte bcd) {
        StringBuffer sb = new StringBuffer();
        byte high = (byte) (bcd & 0xf0);
        // high >>>= 4 widens the byte to a sign-extended int, so 0x90 shifts to 0xF9 (-7). The
        // mask on the next line keeps only the digit 9.
        high >>>= 4;
        high = (byte) (high & 0x0f);
        byte low = (byte) (bcd & 0x0f);
        sb.append(high);
        sb.append(low);

        return sb.toString();
    }

    public static String BCDtoString(byte[] bcd) {
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i < bcd.length; i++) {
            sbf.append(BCDtoString(bcd[i]));
        }

        return sbf.toString();
    }

    private static String byteArrayToBinaryString(byte[] bytes){
        StringBuffer sb = new StringBuffer();
        for (byte b2 : bytes) {
            // Masking with 0xFF stops a byte with its top bit set from turning into 32 binary
            // digits. The padding then makes each byte exactly eight digits: 0x01 becomes
            // "00000001".
            String bStr = Integer.toBinaryString(b2 & 0xFF);
            bStr = String.format("%8s", bStr).replace(' ', '0');
            sb.append(bStr);
        }
        return sb.toString();
    }
}
