/*
 * Loads a list of materials from a raw XML resource, shows one row per record element in a
 * ListView, and opens Detail_materi for the row that is tapped. onCreate reads the resource into a
 * string, has XMLParser build a document from it, and reads the id, name and link values of each
 * record. It replaces any empty value with "-". Each record's values go into parallel arrays and
 * into a map list for the listdatamateri adapter, in the same order, so a tapped position indexes
 * the arrays directly.
 */
package com.mivivia.sisdig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mivivia.sisdig.driver.XMLParser;
import com.mivivia.sisdig.driver.listdatamateri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class List_materi extends Activity {

    /**
     * These are the tag and child names looked up in the XML; the three public keys also serve as
     * the Intent extra names.
     */
    static final String KEY_record = "record";
    public static final String KEY_id_materi = "id_materi";
    public static final String KEY_nama_materi = "nama_materi";
    public static final String KEY_link_materi = "link_materi";

    ListView list;
    listdatamateri adapter;
    String[] arr_id_materi;
    String[] arr_nama_materi;
    String[] arr_link_materi;
    int jumlah;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.daftarlist);

        ArrayList<HashMap<String, String>> xml_materi =
                new ArrayList<HashMap<String, String>>();

        XMLParser parser = new XMLParser();
        String xml = null;
        try
        {
            InputStream iss = this.getResources().openRawResource(R.raw.xml_materi);
            // The buffer is sized by available(), and any exception while reading is swallowed,
            // which leaves xml null.
            byte[] buffer = new byte[iss.available()];
            iss.read(buffer);
            iss.close();
            xml = new String(buffer);
        }
        catch (Exception io) { }

        Document doc = parser.getDomElement(xml);
        NodeList nl = doc.getElementsByTagName(KEY_record);

        jumlah = nl.getLength();

        arr_id_materi = new String[jumlah];
        arr_nama_materi = new String[jumlah];
        arr_link_materi = new String[jumlah];

        for(int i = 0; i < jumlah; i++)
        {
            HashMap<String, String> map = new HashMap<String, String>();
            Element e = (Element) nl.item(i);

            String t1 = parser.getValue(e, KEY_id_materi);
            // Empty values are replaced with "-" before they are stored in both the arrays and the
            // map.
            if(t1.length()<1)t1="-";
            arr_id_materi[i]=t1;

            String t2 = parser.getValue(e, KEY_nama_materi);
            if(t2.length()<1)t2="-";
            arr_nama_materi[i]=t2;

            String t3 = parser.getValue(e, KEY_link_materi);
            if(t3.length()<1)t3="-";
            arr_link_materi[i]=t3;

            map.put(KEY_id_materi,t1);
            map.put(KEY_nama_materi, t2);
            map.put(KEY_link_materi, t3);

            xml_materi.add(map);
        }

        list=(ListView)findViewById(R.id.listlkp);
        adapter=new listdatamateri(this, xml_materi);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent in = new Intent(List_materi.this, Detail_materi.class);
                // position indexes the arrays directly; this works because the adapter's list was
                // filled in the same loop order.
                in.putExtra(KEY_id_materi, arr_id_materi[position]);
                in.putExtra(KEY_nama_materi, arr_nama_materi[position]);
                in.putExtra(KEY_link_materi, arr_link_materi[position]);
                startActivity(in);
                Toast.makeText(List_materi.this, arr_nama_materi[position] +
                        " telah dipilih....", Toast.LENGTH_LONG).show();
            }
        });

    }
}
