/*
 * Binds each map in the list to a list_row view, showing only the value stored under
 * List_materi.KEY_nama_materi.
 */
package com.mivivia.sisdig.driver;

import android.app.Activity;
import android.widget.SimpleAdapter;

import com.mivivia.sisdig.List_materi;
import com.mivivia.sisdig.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the materials list, each showing its record's nama_materi.
 */
public class listdatamateri extends SimpleAdapter {

    public listdatamateri(Activity activity, ArrayList<HashMap<String, String>> data) {
        // The two arrays are parallel: the key at index 0 fills the view with the id at index 0.
        super(activity, data, R.layout.list_row,
                new String[]{List_materi.KEY_nama_materi}, new int[]{R.id.nama_materi});
    }
}
