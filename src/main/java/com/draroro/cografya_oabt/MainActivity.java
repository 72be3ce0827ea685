/*
 * Runs the home screen's startup in three steps. First, on the main thread, it copies the question
 * database out of the assets unless a copy is already installed. Next it starts the tarihAl
 * thread, which downloads the exam-date JSON and writes four strings into the MAIN_KEY preferences
 * file. Last it wires seven buttons to the screens they open. The database copy and the download
 * both go through the same kopyala loop, and both log a failure and carry on instead of stopping
 * startup.
 */
package com.draroro.cografya_oabt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Home screen: installs the question database on first start, refreshes the exam dates from the
 * date server and opens the five tests, the score screen and the countdown.
 */
public class MainActivity extends AppCompatActivity {

    // GeriSayim reads the exam dates from these keys of the MAIN_KEY file.
    private String Shared_Tsin = "com.draroro.cografya_oabt.sharedpreferences.TSINAV";
    private String Shared_Tilk = "com.draroro.cografya_oabt.sharedpreferences.TDUYURU";
    private String Shared_Tson = "com.draroro.cografya_oabt.sharedpreferences.TTAKVİM";
    private String Shared_Tgeri = "com.draroro.cografya_oabt.sharedpreferences.TGERİ";
    /**
     * Name of the preferences file that holds the four keys above.
     */
    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";

    /**
     * Kept as a package-visible field so a caller can join it and know the fetch has finished and
     * its values are committed; the activity itself never waits on it.
     */
    Thread tarihAl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before the buttons are wired, so by the time a button can open another screen the
        // database file is already in place or the copy has failed.
        veritabaniKur();

        // The network request goes on its own thread because Android rejects network I/O on the
        // main thread.
        tarihAl = new Thread(new Runnable() {
            @Override
            public void run() {
                TarihleriGuncelle();
            }
        });
        tarihAl.start();

        sayfaBagla(R.id.btn_k1, S1.class);
        sayfaBagla(R.id.btn_k2, S2.class);
        sayfaBagla(R.id.btn_k3, S3.class);
        sayfaBagla(R.id.btn_k4, S4.class);
        sayfaBagla(R.id.btn_k5, S5.class);
        sayfaBagla(R.id.btn_puanlar, Score.class);
        sayfaBagla(R.id.btn_gerisayim, GeriSayim.class);
    }

    /**
     * Each click starts a fresh instance of the given class; sayfa is final so the anonymous
     * listener can capture it.
     */
    private void sayfaBagla(int butonId, final Class<?> sayfa) {
        findViewById(butonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                startActivity(new Intent(MainActivity.this, sayfa));
            }
        });
    }

    /**
     * Copies the question database from the assets on first start; S1..S5 open it by name.
     */
    public void veritabaniKur() {
        File dbDosya = getDatabasePath(DatabaseHelper.DBNAME);
        if (!dbDosya.exists()) {
            // On a first start the databases directory may not exist yet, and FileOutputStream
            // cannot create missing parent directories.
            dbDosya.getParentFile().mkdirs();
            try (InputStream girdi = getAssets().open(DatabaseHelper.DBNAME);
                 OutputStream cikti = new FileOutputStream(dbDosya)) {
                kopyala(girdi, cikti);
            } catch (IOException e) {
                Log.e("veritabanı", "kopyalanamadı", e);
                // Deletes the partial file so exists() is false again and the next start retries
                // the copy; the return skips opening a broken file.
                dbDosya.delete();
                return;
            }
        }
        // Reached both after a fresh copy and on every later start when the file already existed.
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.openDatabase();
        dbHelper.closeDatabase();
    }

    /**
     * Fetches the dates JSON and stores the first element's values for GeriSayim. On any error the
     * stored values stay.
     */
    public void TarihleriGuncelle() {
        try {
            HttpURLConnection baglanti = (HttpURLConnection) new URL(getString(R.string.tarih_url)).openConnection();
            // Both limits are 10 s: the connect timeout bounds the connection and the read timeout
            // bounds each wait for data.
            baglanti.setConnectTimeout(10000);
            baglanti.setReadTimeout(10000);
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            try (InputStream girdi = baglanti.getInputStream()) {
                kopyala(girdi, json);
            } finally {
                // Disconnects in finally, so the connection is released even when reading throws.
                baglanti.disconnect();
            }

            // Decodes the bytes as UTF-8 so Turkish letters in the dates survive; getStringUrl
            // then parses them and fills GetString's static arrays, which the next lines read.
            GetString tarihler = new GetString(json.toString("UTF-8"));
            tarihler.getStringUrl();

            SharedPreferences.Editor editor = getSharedPreferences(MAIN_KEY, MODE_PRIVATE).edit();
            editor.putString(Shared_Tsin, GetString.sinavT[0]);
            editor.putString(Shared_Tilk, GetString.duyuru[0]);
            editor.putString(Shared_Tson, GetString.takvim[0]);
            editor.putString(Shared_Tgeri, GetString.geriSayT[0]);
            // commit writes synchronously on this thread, so once the thread ends the values are
            // already stored for GeriSayim.
            editor.commit();
            Log.w("tarihler", "güncellendi: " + GetString.sinavT[0]);
        } catch (Exception e) {
            Log.e("tarihler", "alınamadı", e);
        }
    }

    /**
     * Each pass reads up to 8192 bytes and writes exactly the count read, stopping when read
     * returns -1 at end of stream; both streams are left open for the caller's try-with-resources
     * to close.
     */
    private static void kopyala(InputStream girdi, OutputStream cikti) throws IOException {
        byte[] tampon = new byte[8192];
        int okunan;
        while ((okunan = girdi.read(tampon)) > 0) {
            cikti.write(tampon, 0, okunan);
        }
    }
}
