/*
 * Inflates the shared sistem_kode layout with the decimal field left editable and the BCD, XS3 and
 * Gray fields disabled. The calculate button is looked up but given no listener, so no conversion
 * runs in this fragment.
 */
package com.mivivia.sisdig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class Fragmen_DEScode extends Fragment {

    Button btnHitung;
    EditText txtDEScode,txtBCD,txtXS3,txtGRAY;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result=inflater.inflate(R.layout.sistem_kode, container, false);

        txtBCD=(EditText) result.findViewById(R.id.txtBCD);
        txtBCD.setEnabled(false);
        txtXS3=(EditText) result.findViewById(R.id.txtXS3);
        txtXS3.setEnabled(false);
        txtGRAY=(EditText) result.findViewById(R.id.txtGRAY);
        txtGRAY.setEnabled(false);
        txtDEScode=(EditText)result.findViewById(R.id.txtDEScode);
        btnHitung=(Button)result.findViewById(R.id.btnHitung);

        return result;
    }
}
