/*
 * Robolectric tests of the countdown screen GeriSayim. Each test pauses the choreographer, builds
 * the screen and advances the main looper by one second so the first tick has run, then reads the
 * screen's TextViews. The tests cover three cases: with no stored dates the screen falls back to
 * string resources, a past target date hides the four counter rows and shows "Süre Bitti", and
 * destroying the screen stops later ticks. ac, kalanSureyiGosterir and metin are also used by
 * MainActivityTest.
 */
package com.draroro.cografya_oabt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GeriSayimTest {
    /**
     * Prefix shared by the preferences file name (PREF + "MAIN_DATA") and the keys inside it, such
     * as PREF + "TGERİ".
     */
    static final String PREF = "com.draroro.cografya_oabt.sharedpreferences.";

    @Test
    public void countsDownToTheStoredExamTimeWithAQuote() throws Exception {
        GeriSayim ekran = ac();
        // Nothing is stored in this test, so the header must be the sinavtarihi resource plus a
        // space plus sinavkalan.
        assertEquals(ekran.getString(R.string.sinavtarihi) + " " + ekran.getString(R.string.sinavkalan), metin(ekran, R.id.txt_geriMetin));
        assertTrue(metin(ekran, R.id.tvmotiveSoz), metin(ekran, R.id.tvmotiveSoz).contains("\n"));
        // With no stored target, the countdown runs toward the gerisayimtarihi resource.
        kalanSureyiGosterir(ekran, ekran.getString(R.string.gerisayimtarihi));
    }

    @Test
    public void saysSureBittiOnceTheTimeHasPassed() {
        // The value is committed before the screen is built so it is read on create; its
        // yyyy-MM-dd-HH-mm format matches what the date fetch stores.
        RuntimeEnvironment.getApplication().getSharedPreferences(PREF + "MAIN_DATA", Context.MODE_PRIVATE)
                .edit().putString(PREF + "TGERİ", "2020-01-01-10-00").commit();
        GeriSayim ekran = ac();
        assertEquals("Süre Bitti", metin(ekran, R.id.tvmotiveSoz));
        // The four rows holding the counters must be GONE, not just emptied.
        for (int id : new int[]{R.id.LinearLayout10, R.id.LinearLayout11, R.id.LinearLayout12, R.id.LinearLayout13}) {
            assertEquals(View.GONE, ekran.findViewById(id).getVisibility());
        }
    }

    @Test
    public void leavingTheScreenStopsTheCountdown() {
        ShadowChoreographer.setPaused(true);
        ActivityController<GeriSayim> kontrol = Robolectric.buildActivity(GeriSayim.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        kontrol.pause().stop().destroy();
        ((TextView) kontrol.get().findViewById(R.id.txtTimerSecond)).setText("-");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("-", metin(kontrol.get(), R.id.txtTimerSecond));
    }

    /** Opens the countdown and lets its first one-second tick run. */
    static GeriSayim ac() {
        ShadowChoreographer.setPaused(true);
        GeriSayim ekran = Robolectric.buildActivity(GeriSayim.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ekran;
    }

    /** The days, hours, minutes and seconds shown add up to the time left to hedef (yyyy-MM-dd-HH-mm). */
    static void kalanSureyiGosterir(Activity ekran, String hedef) throws Exception {
        // Seconds left until the target in the default time zone; integer division drops the
        // fraction.
        long kalan = (new SimpleDateFormat("yyyy-MM-dd-HH-mm").parse(hedef).getTime() - System.currentTimeMillis()) / 1000;
        // Converts the shown fields back to seconds: for example, 2 days 3 h 4 min 5 s gives
        // 2*86400 + 3*3600 + 4*60 + 5 = 183845.
        long gosterilen = sayi(ekran, R.id.txtTimerDay) * 86400 + sayi(ekran, R.id.txtTimerHour) * 3600
                + sayi(ekran, R.id.txtTimerMinute) * 60 + sayi(ekran, R.id.txtTimerSecond);
        // Allows up to 3 s of drift between when the screen computed its value and now.
        assertTrue(gosterilen + " s shown, " + kalan + " s left", Math.abs(gosterilen - kalan) <= 3);
        // Also checks the fields are normalised, so 90 seconds would not pass as a seconds value.
        assertTrue(sayi(ekran, R.id.txtTimerHour) < 24 && sayi(ekran, R.id.txtTimerMinute) < 60 && sayi(ekran, R.id.txtTimerSecond) < 60);
    }

    private static long sayi(Activity ekran, int id) {
        // Trimmed because parseLong rejects surrounding spaces.
        return Long.parseLong(metin(ekran, id).trim());
    }

    static String metin(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }
}
