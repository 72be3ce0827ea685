/*
 * Robolectric tests of Score. The screen reads the five keys PUAN1 to PUAN5 from MAIN_DATA and
 * shows each score under its test's title. Its reset button asks in a dialog before zeroing them
 * all. Scores are committed straight into preferences before the screen is built, so it reads them
 * on create.
 */
package com.draroro.cografya_oabt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    private static final String PREF = "com.draroro.cografya_oabt.sharedpreferences.";
    /**
     * ADLAR, BASLIKLAR and PUANLAR are parallel: index i belongs to PUAN(i+1).
     */
    private static final int[] ADLAR = {R.id.sinav1, R.id.sinav2, R.id.sinav3, R.id.sinav4, R.id.sinav5};
    private static final int[] BASLIKLAR = {R.string.title_activity_k1, R.string.title_activity_k2,
            R.string.title_activity_k3, R.string.title_activity_k4, R.string.title_activity_k5};
    private static final int[] PUANLAR = {R.id.sinav1puan, R.id.sinav2puan, R.id.sinav3puan, R.id.sinav4puan, R.id.sinav5puan};

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(PREF + "MAIN_DATA", Context.MODE_PRIVATE);

    @Test
    public void showsEachTestsBestScoreUnderItsTitle() {
        // the file and key that S3's PuanKayit writes
        prefs.edit().putInt(PREF + "PUAN3", 80).commit();
        ActivityController<Score> kontrol = Robolectric.buildActivity(Score.class).setup();
        Score score = kontrol.get();
        for (int i = 0; i < 5; i++) {
            assertEquals(score.getString(BASLIKLAR[i]), metin(score, ADLAR[i]));
            // Index 2 is PUAN3, the only key seeded; the keys never written must show 0.
            assertEquals(i == 2 ? "80" : "0", metin(score, PUANLAR[i]));
        }
        // the banner and interstitial calls of the whole lifecycle run against the ads stand-in
        kontrol.pause().stop().destroy();
    }

    @Test
    public void resetAsksFirst_evetZeroesAll_hayirKeepsThem() {
        for (int i = 1; i <= 5; i++) {
            // Seeds distinct values 62, 64, 66, 68 and 70, so a swapped or partly reset key would
            // be noticed.
            prefs.edit().putInt(PREF + "PUAN" + i, 60 + 2 * i).commit();
        }
        Score score = Robolectric.buildActivity(Score.class).setup().get();

        sifirla(score, AlertDialog.BUTTON_NEGATIVE); // Hayır
        for (int i = 1; i <= 5; i++) {
            assertEquals(60 + 2 * i, prefs.getInt(PREF + "PUAN" + i, -1));
        }
        // Answering Hayır must also leave the screen where it is.
        assertNull(shadowOf(score).getNextStartedActivity());

        sifirla(score, AlertDialog.BUTTON_POSITIVE); // Evet
        for (int i = 1; i <= 5; i++) {
            // Expects 0 rather than the -1 default, which proves each key was written rather than
            // removed.
            assertEquals(0, prefs.getInt(PREF + "PUAN" + i, -1));
        }
        // After the reset, Score restarts itself so the zeros are shown.
        assertEquals(Score.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }

    private static void sifirla(Score score, int buton) {
        score.findViewById(R.id.btn_sifirla).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(buton).performClick();
        // An AlertDialog button reaches its listener through a posted message, so the looper is
        // idled to let it run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String metin(Score score, int id) {
        return ((TextView) score.findViewById(id)).getText().toString();
    }
}
