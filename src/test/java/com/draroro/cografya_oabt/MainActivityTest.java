/*
 * Robolectric tests of MainActivity's startup: the button wiring, the database install and the
 * exam-date fetch into the MAIN_DATA preferences. The date tests start a local JDK HttpServer on
 * the port and path of the tarih_url resource, so the activity's own network code talks to it;
 * when no server runs, the connection fails. Each date test joins tarihAl before reading
 * preferences because the fetch runs on its own thread. The stored dates are then checked once
 * more through the countdown screen, using GeriSayimTest's helpers.
 */
package com.draroro.cografya_oabt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PREF = GeriSayimTest.PREF;

    @Test
    public void eachButtonOpensItsScreen() {
        // setup() takes the activity through create, start and resume, so onCreate's wiring is
        // done.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] butonlar = {R.id.btn_k1, R.id.btn_k2, R.id.btn_k3, R.id.btn_k4, R.id.btn_k5, R.id.btn_puanlar, R.id.btn_gerisayim};
        Class<?>[] sayfalar = {S1.class, S2.class, S3.class, S4.class, S5.class, Score.class, GeriSayim.class};
        for (int i = 0; i < butonlar.length; i++) {
            main.findViewById(butonlar[i]).performClick();
            // getNextStartedActivity takes intents off the queue in order, so each click is
            // matched against its own expected class.
            assertEquals(sayfalar[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstStartInstallsTheQuestionDatabase() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (int t = 1; t <= 5; t++) {
            // In each of tb1 to tb5, 50 rows whose unique rowids lie between 1 and 50 means every
            // question number from 1 to 50 is present with no gaps.
            Cursor c = db.rawQuery("select count(*), min(rowid), max(rowid) from tb" + t, null);
            c.moveToFirst();
            assertEquals(50, c.getInt(0));
            assertEquals(1, c.getInt(1));
            assertEquals(50, c.getInt(2));
            c.close();
        }
        db.close();
    }

    @Test
    public void storesTheFetchedExamDatesForTheCountdown() throws Exception {
        // The server is started before the activity is built so the fetch thread finds it
        // listening.
        HttpServer sunucu = tarihSunucusu("{\"result\":[{\"sinavT\":\"6 Ağustos 2028 ÖABT\",\"duyuru\":\"Başvurular Mayısta\","
                + "\"takvim\":\"2028 takvimi\",\"gerisayimT\":\"2028-08-06-09-30\"}]}");
        try {
            Robolectric.buildActivity(MainActivity.class).setup().get().tarihAl.join();
        } finally {
            // Stopped in finally so the port is freed for the other tests even if join throws.
            sunucu.stop(0);
        }
        SharedPreferences prefs = prefs();
        assertEquals("6 Ağustos 2028 ÖABT", prefs.getString(PREF + "TSINAV", null));
        assertEquals("Başvurular Mayısta", prefs.getString(PREF + "TDUYURU", null));
        assertEquals("2028 takvimi", prefs.getString(PREF + "TTAKVİM", null));
        assertEquals("2028-08-06-09-30", prefs.getString(PREF + "TGERİ", null));

        GeriSayim ekran = GeriSayimTest.ac();
        // Once a date is stored, the header uses the fetched sinavT text instead of the
        // sinavtarihi resource.
        assertEquals("6 Ağustos 2028 ÖABT " + ekran.getString(R.string.sinavkalan), GeriSayimTest.metin(ekran, R.id.txt_geriMetin));
        GeriSayimTest.kalanSureyiGosterir(ekran, "2028-08-06-09-30");
    }

    @Test
    public void serverDownOrJsonWithoutResult_storesNothing() throws Exception {
        // First run with no server: the connection fails and nothing is stored.
        Robolectric.buildActivity(MainActivity.class).setup().get().tarihAl.join();
        // Second run: the server answers, but the JSON has no "result" field.
        HttpServer sunucu = tarihSunucusu("{\"tarihler\":[]}");
        try {
            Robolectric.buildActivity(MainActivity.class).setup().get().tarihAl.join();
        } finally {
            sunucu.stop(0);
        }
        assertTrue(prefs().getAll().isEmpty());
        // Shows that this body makes getStringUrl throw JSONException, which MainActivity's catch
        // absorbs before any put.
        assertThrows(JSONException.class, new GetString("{\"tarihler\":[]}")::getStringUrl);

        GeriSayim ekran = GeriSayimTest.ac();
        // With nothing stored, the countdown falls back to its resource defaults.
        assertEquals(ekran.getString(R.string.sinavtarihi) + " " + ekran.getString(R.string.sinavkalan), GeriSayimTest.metin(ekran, R.id.txt_geriMetin));
    }

    /** Serves json at the path and port of the app's tarih_url setting. */
    private static HttpServer tarihSunucusu(String json) throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.tarih_url));
        HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        sunucu.createContext(url.getPath(), istek -> {
            // The response length is counted in UTF-8 bytes rather than characters, because
            // letters such as Ğ take two bytes each.
            byte[] govde = json.getBytes(StandardCharsets.UTF_8);
            istek.sendResponseHeaders(200, govde.length);
            istek.getResponseBody().write(govde);
            // Closing the exchange ends the response so the client's read reaches end of stream.
            istek.close();
        });
        sunucu.start();
        return sunucu;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREF + "MAIN_DATA", Context.MODE_PRIVATE);
    }
}
