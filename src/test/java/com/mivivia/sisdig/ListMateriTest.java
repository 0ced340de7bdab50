/*
 * Follows the materials screens. List_materi shows four rows; clicking the second row shows a
 * toast and starts Detail_materi. That detail screen shows the record's id, name and link, and its
 * button opens the link with ACTION_VIEW. A second test checks that XMLParser.getValue returns ""
 * for a field the record lacks.
 */
package com.mivivia.sisdig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.sisdig.driver.XMLParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class ListMateriTest {

    @Test
    public void listThenDetailThenLink() {
        List_materi list = Robolectric.setupActivity(List_materi.class);
        ListView rows = (ListView) list.findViewById(R.id.listlkp);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("Sistem Bilangan",
                ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());

        // Clicks position 1 with id 1, which is the second row, "Sistem Kode".
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals("Sistem Kode telah dipilih....", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Detail_materi.class.getName(), started.getComponent().getClassName());

        // The detail screen is started with the exact intent the list produced, so whatever the
        // list put into it reaches Detail_materi.
        Detail_materi detail = Robolectric.buildActivity(Detail_materi.class, started).setup().get();
        String link = "https://en.wikipedia.org/wiki/Binary-coded_decimal";
        assertEquals("2 Sistem Kode " + link, text(detail, R.id.txtid_materi) + " "
                + text(detail, R.id.txtnama_materi) + " " + text(detail, R.id.txtlink_materi));

        detail.findViewById(R.id.btnLihat).performClick();
        // The button's intent is the next one started by the detail screen; its data must be the
        // shown link parsed as a Uri.
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(link), browser.getData());
    }

    @Test
    public void missingElementGivesEmptyText() {
        XMLParser parser = new XMLParser();
        // Parses a single record that has only id_materi and takes that record as the element to
        // read.
        Element record = (Element) parser.getDomElement(
                "<materi><record><id_materi>7</id_materi></record></materi>")
                .getElementsByTagName("record").item(0);
        assertEquals("7", parser.getValue(record, "id_materi"));
        // An element that is absent yields an empty string rather than an exception.
        assertEquals("", parser.getValue(record, "link_materi"));
    }

    private static String text(Detail_materi detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
