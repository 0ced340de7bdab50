/*
 * Inflates the code-conversion layout and binds its four text fields and the calculate button. It
 * disables the BCD, Gray and txtDEScode fields, so only txtXS3 accepts typing. The inflated view
 * is returned for the fragment to show.
 */
package com.mivivia.sisdig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class Fragmen_XS3 extends Fragment {
    EditText txtBCD, txtXS3, txtDEScode, txtGRAY;
    Button btnHitung;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sistem_kode, container, false);

        txtBCD = view.findViewById(R.id.txtBCD);
        txtBCD.setEnabled(false);

        txtXS3 = view.findViewById(R.id.txtXS3);

        txtGRAY = view.findViewById(R.id.txtGRAY);
        txtGRAY.setEnabled(false);

        txtDEScode = view.findViewById(R.id.txtDEScode);
        txtDEScode.setEnabled(false);

        btnHitung = view.findViewById(R.id.btnHitung);

        return (view);
    }
}
