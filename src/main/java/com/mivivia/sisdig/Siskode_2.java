package com.mivivia.sisdig;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.math.BigInteger;

public class Siskode_2 extends AppCompatActivity {

    EditText txtBiner, txtDEScode, txtBCD, txtXS3, txtGRAY;
    Button btnReset, btnHitung;
    /**
     * Field that drove the last edit: 1 binary, 2 decimal, 3 BCD, 4 excess-3, 5 Gray. It stays 0
     * until a field is edited, and then a convert click only disables the button.
     */
    int sumber=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sistem_kode2);

        txtBiner = (EditText) findViewById(R.id.txtBiner);
        txtBiner.setEnabled(true);
        txtDEScode = (EditText) findViewById(R.id.txtDEScode);
        txtDEScode.setEnabled(true);
        txtBCD = (EditText) findViewById(R.id.txtBCD);
        txtBCD.setEnabled(true);
        txtXS3 = (EditText) findViewById(R.id.txtXS3);
        txtXS3.setEnabled(true);
        txtGRAY = (EditText) findViewById(R.id.txtGRAY);

        btnHitung = (Button) findViewById(R.id.btnHitung);
        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that the chosen code cannot read, such as an emptied field, "2" in binary or
                // a number beyond int, throws before the fields are written and converts nothing.
                try {
                    if(sumber==1){
                        hitung1();
                    }else if(sumber==2){
                        hitung2();
                    }else if(sumber==3){
                        hitung3();
                    }else if(sumber==4){
                        hitung4();
                    }else if(sumber==5){
                        hitung5();
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                }

                // This must run after the conversion. The setText calls inside each hitung method
                // fire the other fields' watchers, which reassign sumber and re-enable the button.
                btnHitung.setEnabled(false);
            }
        });

        btnReset = (Button) findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires every watcher too, so sumber ends as 5 from the Gray field. The
                // label keeps its last text because empty text skips the relabel.
                txtBiner.setText("");
                txtDEScode.setText("");
                txtBCD.setText("");
                txtXS3.setText("");
                txtGRAY.setText("");

                btnHitung.setEnabled(true);
            }
        });

        txtBiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text leaves the label unchanged, but sumber and the enabled state are still
                // updated.
                if(charSequence.length() != 0){
                    btnHitung.setText("Convert From Biner");
                }
                sumber=1; btnHitung.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtDEScode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() != 0){
                    btnHitung.setText("Convert From Desimal");
                }
                btnHitung.setEnabled(true); sumber=2;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtBCD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() != 0){
                    btnHitung.setText("Convert From BCD");
                }
                btnHitung.setEnabled(true); sumber=3;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtXS3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() != 0){
                    btnHitung.setText("Convert From XS3");
                }
                btnHitung.setEnabled(true); sumber=4;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtGRAY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() != 0){
                    btnHitung.setText("Convert From Gray");
                }
                btnHitung.setEnabled(true); sumber=5;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    void hitung1(){
        // The text is parsed as base 2, so empty or non-binary text throws NumberFormatException.
        String desimal = String.valueOf(Integer.parseInt(txtBiner.getText().toString(),2));
        txtDEScode.setText(desimal);

        String gray = binarytoGray(Integer.toBinaryString(Integer.parseInt(desimal)));
        txtGRAY.setText(gray);

        Long bcd = Long.parseLong(desimal);
        // Bytes with bit 7 set are negative, so toBinaryString prints them as 32 bits. Removing 24
        // ones leaves their 8 bits: 91 packs to 0x91, printed as 24 ones followed by 10010001.
        String bcd2 = byteArrayToBinaryString(DecimalToBCD(bcd)).replaceAll("111111111111111111111111","");
        Log.d("destobcd1",bcd2);

        if((bcd<80)||(bcd>90)){
            bcd2 = bcd2.replaceFirst("^0000","");
        }
        Log.d("destobcd2",bcd2);

        txtBCD.setText(bcd2);

        String xs3 = destox3(desimal);
        txtXS3.setText(xs3);
    }

    void hitung2(){
        String desimal = txtDEScode.getText().toString();
        txtDEScode.setText(desimal);

        String biner = Integer.toBinaryString(Integer.parseInt(desimal));
        txtBiner.setText(biner);

        String gray = binarytoGray(Integer.toBinaryString(Integer.parseInt(desimal)));
        txtGRAY.setText(gray);

        Long bcd = Long.parseLong(desimal);
        String bcd2 = byteArrayToBinaryString(DecimalToBCD(bcd)).replaceAll("111111111111111111111111","");
        Log.d("destobcd1",bcd2);

        if(bcd==10){
            bcd2 = ""+bcd2;
        }else if(bcd==180){
            bcd2 = "000110000000";
        }else if(bcd==110){
            bcd2 = bcd2.replaceAll("0000","");
            bcd2 = bcd2+"0000";
        }else if(bcd==100){
            bcd2 = bcd2.replaceAll("0000","");
            bcd2 = bcd2+"00000000";
        }else if((bcd>=101)&&(bcd<=109)){
            bcd2 = ""+bcd2;
        }else if(bcd==1000){
            bcd2 = ""+bcd2;
        }else if(bcd>=80){
            bcd2 = ""+bcd2;
        }
        Log.d("destobcd2", bcd2);

         txtBCD.setText(bcd2);

        String xs3 = destox3(desimal);
        txtXS3.setText(xs3);
    }

    /**
     * Excess-3 adds 3 to each decimal digit and writes it as four bits, so "25" gives 0101 1000,
     * that is "01011000". Every character must be a digit or parseInt throws.
     */
    String destox3(String desimal){
        char[] arrChar = desimal.toCharArray();
        int panjang = arrChar.length;
        String hasil="";

        for(int i=0;i<panjang;i++) {
            int angka = Integer.parseInt(String.valueOf(arrChar[i]));
            angka = angka+3;

            String tukar = Integer.toBinaryString(angka);

            if(tukar.length()==1){
                tukar = "000" + tukar;
            } else if(tukar.length()==2){
                tukar = "00" + tukar;
            } else if(tukar.length()==3){
                tukar = "0" + tukar;
            }

            hasil = hasil + tukar;
        }

        return hasil;
    }

    /**
     * Reverse of destox3: each 4-bit group minus 3 gives one digit, so "01000101" gives "12". The
     * length must be a multiple of four or substring throws. Any group below 0011 turns the whole
     * result into "Error".
     */
    String x3todes(String xs3){
        int panjang = xs3.length();
        String hasil = "";
        int cek=0;

        // each excess-3 digit takes four bits
        for(int i=0;i<panjang;i+=4) {
            String angka = xs3.substring(i, i + 4);
            int angkax = Integer.parseInt(angka,2);

            angkax = angkax-3;

            if(angkax<0){
                cek++;
            }
            String tukar = String.valueOf(angkax);

            Log.d("OUTmin", i+"#"+xs3.substring(i, i + 4)+"#ibil0="+Integer.parseInt(angka,2)+"#ibil="+angkax+"#DES="+tukar);

            hasil = hasil + tukar;
        }

        if (cek>0){
            hasil = "Error";
        }

        return hasil;
    }

    void hitung3(){
        String bcdText = txtBCD.getText().toString();
        txtBCD.setText(bcdText);

        // The bits are packed BCD, so their bytes hold the decimal digits: 00100101 gives 25.
        String bcd2 = String.valueOf(BCDToDecimal(new BigInteger(bcdText, 2).toByteArray()));
        txtDEScode.setText(bcd2);

        String biner = Integer.toBinaryString(Integer.parseInt(bcd2));
        txtBiner.setText(biner);

        String gray = binarytoGray(Integer.toBinaryString(Integer.parseInt(bcd2)));
        txtGRAY.setText(gray);

        String xs3 = destox3(bcd2);
        txtXS3.setText(xs3);
    }

    void hitung4(){
        String xs3 = txtXS3.getText().toString();

        // "Error" is checked before any parsing, so parseInt never receives it.
        String desimal = x3todes(xs3);
        if(desimal.equals("Error")){
            txtBiner.setText(desimal);
            txtDEScode.setText(desimal);
            txtGRAY.setText(desimal);
            txtBCD.setText(desimal);
        } else {
            txtDEScode.setText(desimal);

            String biner = Integer.toBinaryString(Integer.parseInt(desimal));
            txtBiner.setText(biner);

            String gray = binarytoGray(Integer.toBinaryString(Integer.parseInt(desimal)));
            txtGRAY.setText(gray);

            Long bcd = Long.parseLong(desimal);
            String bcd2 = byteArrayToBinaryString(DecimalToBCD(bcd)).replaceAll("111111111111111111111111", "");
            Log.d("destobcd1", bcd2);

            if ((bcd < 80) || (bcd > 90)) {
                bcd2 = bcd2.replaceFirst("^0000", "");
            }
            Log.d("destobcd2", bcd2);

            txtBCD.setText(bcd2);
        }
    }

    void hitung5(){
        String gray = txtGRAY.getText().toString();
        txtGRAY.setText(gray);

        String biner = graytoBinary(gray);

        String desimal = String.valueOf(Integer.parseInt(biner,2));
        txtDEScode.setText(desimal);
        txtBiner.setText(biner);

        Long bcd = Long.parseLong(desimal);
        String bcd2 = byteArrayToBinaryString(DecimalToBCD(bcd)).replaceAll("111111111111111111111111","");
        Log.d("destobcd1",bcd2);

        if((bcd<80)||(bcd>90)){
            bcd2 = bcd2.replaceFirst("^0000","");
        }
        Log.d("destobcd2",bcd2);

        txtBCD.setText(bcd2);

        String xs3 = destox3(desimal);
        txtXS3.setText(xs3);
    }

    /**
     * Gray code copies the first bit, and each later bit is the XOR of that bit and the one
     * before, so "1011" gives "1110". Zeros are added on the left to reach 4, 8 or 12 bits, and
     * longer results stay unpadded. The input must be non-empty because charAt(0) is read.
     */
    String binarytoGray(String biner){
        String gray = biner.charAt(0)+"";
        for (int i=1;i<biner.length();i++){
            gray = gray+xor_c(biner.charAt(i-1),biner.charAt(i));
        }

        if(gray.length()==1){
            gray = "000" + gray;
        } else if(gray.length()==2){
            gray = "00" + gray;
        } else if(gray.length()==3){
            gray = "0" + gray;
        } else if(gray.length()==4){
            gray = "" + gray;
        } else if(gray.length()==5){
            gray = "000" + gray;
        } else if(gray.length()==6){
            gray = "00" + gray;
        } else if(gray.length()==7){
            gray = "0" + gray;
        } else if(gray.length()==8){
            gray = "" + gray;
        } else if(gray.length()==9){
            gray = "000" + gray;
        } else if(gray.length()==10){
            gray = "00" + gray;
        } else if(gray.length()==11){
            gray = "0" + gray;
        } else if(gray.length()==12){
            gray = "" + gray;
        }

        return gray;
    }

    /**
     * Reverse of binarytoGray: a 0 repeats the previous binary bit and a 1 flips it, so "1110"
     * gives "1011". Leading zeros from the padding stay zeros and do not change the parsed value.
     */
    String graytoBinary(String gray){
        String biner = gray.charAt(0)+"";
        for (int i=1;i<gray.length();i++){
            if(gray.charAt(i)=='0'){
                biner = biner+biner.charAt(i-1);
            }else{
                biner = biner+flip(biner.charAt(i-1));
            }
        }
        return biner;
    }

    char xor_c(char first, char second){
        return (first == second)? '0' : '1';
    }

    char flip(char c){
        return (c == '0')? '1' : '0';
    }

    /**
     * Packed BCD holds two decimal digits per byte, most significant first, so 1234 gives {0x12,
     * 0x34}. With an odd digit count the first byte holds one digit in its low nibble, so 123
     * gives {0x03, 0x23}. Zero counts as one digit and gives {0x00}.
     */
    public static byte[] DecimalToBCD (long num){
        long temp = num;

        // sayac will hold the number of digits in num
        // 1234 will have four digits
        int sayac = 0;
        // while temp is not 0 increment count
        // and remove the last digit from temp
        // do this until all digits removed
        // using the modulo operation

        // when temp is 0, count will
        // have number of digits in num
        do{
            // increment the count
            sayac++;
            // removes the last digit
            temp/=10;
        }while(temp!=0);

        // if sayac is even, then the number
        // of bcd digits is sayac/2
        // if sayac is odd, there are (sayac+1)/2
        // numbers generated
        int digitNo = ((sayac%2)==0)?(sayac/2):((sayac+1)/2);

        // create the byte array that has bcd digits
        byte[] bcdArray = new byte[digitNo];

        // will hold the extracted digit
        byte digit;

        // sayac holds the number of digits
        for(int i=0;i<sayac;i++){
            // get the last digit from num
            // 1234 % 10 will get 4
            digit = (byte)(num%10);

            // if the digit number is even
            // just place this digit in the array
            // index will be i/2
            if((i%2)==0){

                // do not combine 2 digits in 1 byte
                // place this 1 digit into byte
                bcdArray[i/2] = digit;

                // multiply digit by 2^4 and
                // add the bits
            }else{
                // This moves the digit into the high nibble. For 8 or 9 it sets bit 7, so the byte
                // becomes negative.
                digit = (byte)(digit<<4);
                bcdArray[i/2] |= digit;
            }
            // to get subsequent digits, simply
            // devide the num by 10
            num = num/10;
        }

        // the array of bcd digits is in
        // in reverse order because the last digit
        // should be most significant
        for(int i=0;i<digitNo/2;i++){
            // Digits were stored least significant first, and swapping from both ends reverses
            // that order.
            byte swap = bcdArray[i];
            bcdArray[i] = bcdArray[digitNo-i-1];
            bcdArray[digitNo-i-1] = swap;
        }


        return bcdArray;
    }

    public static long BCDToDecimal(byte[] bcd){
        return Long.parseLong(BCDtoString(bcd));
    }
    /**
     * Each byte yields two characters, so a zero high nibble shows up: {0x03, 0x23} gives "0323",
     * and Long.parseLong later drops that zero.
     */
    public static String BCDtoString(byte[] bytes) {
        final StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bytes.length; i++) {
            String string = BCDtoString(bytes[i]);
            builder.append(string);
        }
        return builder.toString();
    }

    /**
     * Turn one byte into two chars for numeric strings
     * @param b packed BCD byte
     */
    public static String BCDtoString(byte b) {
        /* shift right for the upper 4 bits 0xf0 --> 0x0f, this works as unsigned shift */
        final byte shifted = (byte) ((b & 0xf0) >>> 4);
        /* to get the lower 4 bits */
        final byte zeroed = (byte) (b & 0x0f);

        /* build two digits string */
        return "" + shifted + zeroed;
    }
    /**
     * Bytes 0 to 127 become exactly 8 characters, because "%8s" pads with spaces that are then
     * turned into zeros, so 5 gives "00000101". Negative bytes come out as 32 characters.
     */
    private static String byteArrayToBinaryString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b1 : bytes) {
            sb.append(String.format("%8s", Integer.toBinaryString(b1)).replace(' ', '0'));
        }

        return sb.toString();
    }

}
