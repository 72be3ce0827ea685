package com.draroro.cografya_oabt;

import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The app's start here, where Robolectric stands in for the phone: {@code mvn -B test -Dtest=Baslat}
 * starts MainActivity as the launcher does, waits for its date fetch and prints the home screen's
 * buttons and the exam dates it stored. Not one of the tests: {@code mvn -B test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tarihAl.join();
        LinearLayout butonlar = (LinearLayout) main.findViewById(R.id.btn_k1).getParent();
        for (int i = 0; i < butonlar.getChildCount(); i++) {
            System.out.println("[" + ((Button) butonlar.getChildAt(i)).getText() + "]");
        }
        Map<String, ?> tarihler = main.getSharedPreferences(GeriSayimTest.PREF + "MAIN_DATA", 0).getAll();
        System.out.println(tarihler.isEmpty() ? "Tarihler alınamadı: tarih sunucusu yok." : "Tarihler: " + tarihler);
    }
}
