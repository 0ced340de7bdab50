/*
 * Shows one learning material handed over by the starting intent. Its id, name and link come from
 * string extras and go into three text views, and the button passes the link to another app to
 * open.
 */
package com.mivivia.sisdig;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Detail_materi extends AppCompatActivity {

    String id_materi;
    String nama_materi;
    String link_materi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_materi);
        // The extras are copied into fields once, here, and the click handler reads link_materi
        // from its field when the button is pressed.
        Intent intent = getIntent();
        id_materi = intent.getStringExtra("id_materi");
        nama_materi = intent.getStringExtra("nama_materi");
        link_materi = intent.getStringExtra("link_materi");
        final TextView txtid_materi = (TextView) findViewById(R.id.txtid_materi);
        final TextView txtnama_materi = (TextView) findViewById(R.id.txtnama_materi);
        final TextView txtlink_materi = (TextView) findViewById(R.id.txtlink_materi);
        txtid_materi.setText(id_materi);
        txtnama_materi.setText(nama_materi);
        txtlink_materi.setText(link_materi);

        Button btnLihat = (Button) findViewById(R.id.btnLihat);
        btnLihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //buka link materi di aplikasi lain (browser)
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_materi));
                startActivity(browserIntent);
            }
        });
    }
}
