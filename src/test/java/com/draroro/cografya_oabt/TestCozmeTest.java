/*
 * Parameterized Robolectric tests, run once for each pair of number k and activity class from S1
 * to S5. setUp builds MainActivity so the question database is installed, then loads each
 * question's correct answer letter from table tb<k> into cevaplar, indexed by rowid. The tests
 * drive the screen only through its buttons. baslat opens a fresh screen and presses an intro
 * dialog button, and coz answers questions by following a plan string of d, y and b characters.
 * Afterwards the tests check the result dialog's text, the MAIN_DATA keys PUAN<k> and SAYAC<k>,
 * and the answer marks in table isaretleme<k>, read through DatabaseHelperCevap.
 */
package com.draroro.cografya_oabt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

/** Jobs 3 to 5 for each of the five tests: take, resume and review. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TestCozmeTest {
    private static final String PREF = "com.draroro.cografya_oabt.sharedpreferences.";
    /**
     * Answer buttons in letter order, so index 0 is a and index 4 is e.
     */
    private static final int[] SIKLAR = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e};
    private static final char DOGRU = 'd', YANLIS = 'y', BOS = 'b';

    @ParameterizedRobolectricTestRunner.Parameters(name = "S{0}")
    public static Collection<Object[]> testler() {
        return Arrays.asList(new Object[][]{{1, S1.class}, {2, S2.class}, {3, S3.class}, {4, S4.class}, {5, S5.class}});
    }

    private final int k;
    private final Class<? extends Activity> sinif;
    /**
     * Size 51 so a question number from 1 to 50 indexes its answer directly; slot 0 stays unused.
     */
    private final String[] cevaplar = new String[51];
    private Activity test;

    public TestCozmeTest(int k, Class<? extends Activity> sinif) {
        this.k = k;
        this.sinif = sinif;
    }

    @Before
    public void setUp() {
        // Gives every media source a 500 ms length and no preparation delay, because Robolectric's
        // MediaPlayer needs media info for any source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select rowid, cevap from tb" + k, null);
        while (c.moveToNext()) {
            cevaplar[c.getInt(0)] = c.getString(1);
        }
        c.close();
        db.close();
    }

    @Test
    public void takeTest_scoresPassesAt35AndKeepsTheBestScore() {
        // Seeds a lower best score so the test can see 70 replace it.
        prefs().edit().putInt(PREF + "PUAN" + k, 60).commit();

        // 35 right, 10 wrong, 5 skipped: 70 points, exactly the pass mark
        AlertDialog sonuc = coz(baslat("BAŞLA"), 1, plan(35, 10, 5));
        String mesaj = mesaj(sonuc);
        // 35 right answers give 70, so a right answer is worth 2 points and a wrong one takes
        // nothing off.
        assertTrue(mesaj, mesaj.contains("Puanınız=70") && mesaj.contains("Testi Geçtiniz"));
        assertTrue(mesaj, mesaj.contains("Doğru sayısı=35") && mesaj.contains("Yanlış sayısı=10") && mesaj.contains("Boş sayısı=5"));
        assertEquals(70, prefs().getInt(PREF + "PUAN" + k, 0));
        // Only this test's own PUAN key may be written.
        for (int diger = 1; diger <= 5; diger++) {
            if (diger != k) {
                assertFalse(prefs().contains(PREF + "PUAN" + diger));
            }
        }

        // 34 right: failed, and the lower score leaves the best one
        sonuc = coz(baslat("BAŞLA"), 1, plan(34, 16, 0));
        mesaj = mesaj(sonuc);
        // 34 right gives 68, one step below the pass mark.
        assertTrue(mesaj, mesaj.contains("Puanınız=68") && mesaj.contains("Testi Geçemediniz"));
        assertEquals(70, prefs().getInt(PREF + "PUAN" + k, 0));

        tikla(sonuc, AlertDialog.BUTTON_POSITIVE); // Tekrar: the new screen replaces this one
        assertEquals(sinif.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        assertTrue(test.isFinishing());
    }

    @Test
    public void reaching35Correct_requestsTheFullScreenAdOnce() throws Exception {
        baslat("BAŞLA");
        final int[] istek = {0};
        // Replaces the private mInterstitialAd field by reflection with a subclass that counts
        // loadAd calls; the field name must match the activity's.
        Field reklam = sinif.getDeclaredField("mInterstitialAd");
        reklam.setAccessible(true);
        reklam.set(test, new InterstitialAd(test) {
            @Override
            public void loadAd(AdRequest request) {
                istek[0]++;
            }
        });
        // up to question 49, before the end of the test asks for one more
        coz(test, 1, plan(35, 0, 0) + plan(0, 10, 0) + plan(0, 0, 4));
        // Exactly one request over 49 answers, even though the right answers stop at 35.
        assertEquals(1, istek[0]);
    }

    @Test
    public void leavingWhileLoading_noIntroDialogAfterwards() {
        ActivityController<? extends Activity> kontrol = Robolectric.buildActivity(sinif).setup();
        // Two seconds in, the screen is still loading; destroying it then must stop the intro
        // dialog it would have shown later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kontrol.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leaveAndComeBack_devamEtResumesAndYeniTestClears() {
        // 40 right, 6 wrong and 4 skipped, spread over all 50 questions.
        String plan = plan(40, 6, 4);
        coz(baslat("BAŞLA"), 1, plan.substring(0, 10));
        // After leaving at question 10, the screen has saved its position in SAYAC<k>.
        assertEquals(10, prefs().getInt(PREF + "SAYAC" + k, 0));

        // DEVAM ET continues from question 11 with the remaining 40 plan characters.
        AlertDialog sonuc = coz(baslat("DEVAM ET"), 11, plan.substring(10));
        String mesaj = mesaj(sonuc);
        // 40 right answers times 2 points gives 80.
        assertTrue(mesaj, mesaj.contains("Puanınız=80") && mesaj.contains("Doğru sayısı=40")
                && mesaj.contains("Yanlış sayısı=6") && mesaj.contains("Boş sayısı=4"));
        // 50 marks are stored, one per question, skipped ones included.
        assertEquals(50, isaretSayisi());

        coz(baslat("BAŞLA"), 1, plan.substring(0, 3));
        baslat("YENİ TEST");
        assertEquals(0, isaretSayisi());
        // Expects 0 rather than the -1 default, so YENİ TEST wrote the counter back to 0 rather
        // than removing it.
        assertEquals(0, prefs().getInt(PREF + "SAYAC" + k, -1));
    }

    @Test
    public void cevaplarim_showsEachStoredMarkThenTheEndDialog() {
        String plan = plan(35, 10, 5);
        AlertDialog sonuc = coz(baslat("BAŞLA"), 1, plan);
        tikla(sonuc, AlertDialog.BUTTON_NEUTRAL); // Cevaplarım
        Button ileri = test.findViewById(R.id.btn_ysoru);
        assertEquals("İleri", ileri.getText().toString());
        for (int soru = 1; soru <= 50; soru++) {
            int dogru = cevapBtn(soru);
            char isaret = plan.charAt(soru - 1);
            // The correct button is green unless the question was skipped, in which case it shows
            // bos_btn.
            assertEquals("soru " + soru, isaret == BOS ? R.drawable.bos_btn : R.drawable.yesil_btn, renk(dogru));
            for (int b = 0; b < 5; b++) {
                if (b != dogru) {
                    // Only the wrongly chosen button is red; all the other buttons keep the plain
                    // background.
                    int yanlisRenk = isaret == YANLIS && b == yanlisBtn(soru) ? R.drawable.kirmizi_btn : R.drawable.btn;
                    assertEquals("soru " + soru + " şık " + b, yanlisRenk, renk(b));
                }
            }
            // Clicking past question 50 brings up the end dialog checked below.
            ileri.performClick();
        }
        AlertDialog son = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(son.isShowing());
        assertTrue(mesaj(son), mesaj(son).contains("Puanınız=70"));
        tikla(son, AlertDialog.BUTTON_POSITIVE); // Yeni Test
        assertEquals(sinif.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        assertTrue(test.isFinishing());
    }

    /** d right, y wrong, b skipped, in that order of counts, spread over the 50 questions. */
    private static String plan(int dogru, int yanlis, int bos) {
        // Takes one of each kind per round while any are left, so plan(3, 2, 1) gives "dybdyd",
        // and the wrong and skipped answers mix in among the right ones.
        StringBuilder s = new StringBuilder();
        while (dogru + yanlis + bos > 0) {
            if (dogru > 0) { s.append(DOGRU); dogru--; }
            if (yanlis > 0) { s.append(YANLIS); yanlis--; }
            if (bos > 0) { s.append(BOS); bos--; }
        }
        return s.toString();
    }

    /** Starts the test screen anew, waits out its loading and presses the intro button. */
    private Activity baslat(String buton) {
        if (test != null) {
            // The earlier screen is finished so only one instance of the class is live at a time.
            test.finish();
        }
        test = Robolectric.buildActivity(sinif).setup().get();
        // Five seconds of looper time lets the loading finish and the intro dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog giris = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wanted label can sit on either the positive or the negative button, so only a
        // visible button with matching text is pressed.
        for (int b : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Button btn = giris.getButton(b);
            if (btn.getVisibility() == View.VISIBLE && buton.equals(btn.getText().toString())) {
                tikla(giris, b);
                return test;
            }
        }
        throw new AssertionError("no intro button " + buton);
    }

    /** Answers questions from the given one on, following the plan; returns the latest dialog. */
    private AlertDialog coz(Activity test, int ilk, String plan) {
        Button ileri = test.findViewById(R.id.btn_ysoru);
        for (int i = 0; i < plan.length(); i++) {
            int soru = ilk + i;
            char isaret = plan.charAt(i);
            // A skipped question is left by pressing next without choosing.
            if (isaret == BOS) {
                ileri.performClick();
                continue;
            }
            // A wrong pick is the button after the correct one, wrapping from e back to a.
            int secilen = isaret == DOGRU ? cevapBtn(soru) : yanlisBtn(soru);
            test.findViewById(SIKLAR[secilen]).performClick();
            // Choosing any answer must turn the correct button green straight away.
            assertEquals("soru " + soru, R.drawable.yesil_btn, renk(cevapBtn(soru)));
            if (isaret == YANLIS) {
                assertEquals("soru " + soru, R.drawable.kirmizi_btn, renk(secilen));
            }
            // At question 50 next is not pressed; the result dialog is expected without it.
            if (soru < 50) {
                ileri.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must not have started a new instance of itself while answering.
        assertNull("the screen restarted itself", shadowOf(test).getNextStartedActivity());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tikla(AlertDialog dialog, int buton) {
        dialog.getButton(buton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int cevapBtn(int soru) {
        // Turns the stored letter into a button index; a letter outside a to e would give -1.
        return "abcde".indexOf(cevaplar[soru]);
    }

    private int yanlisBtn(int soru) {
        // For example, a correct answer of e (index 4) makes the wrong pick (4 + 1) % 5 = 0, which
        // is a.
        return (cevapBtn(soru) + 1) % 5;
    }

    private int renk(int sik) {
        // Reads the drawable resource id the button's background was created from, which
        // distinguishes the green, red, plain and skipped styles.
        return shadowOf(test.findViewById(SIKLAR[sik]).getBackground()).getCreatedFromResId();
    }

    private static String mesaj(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREF + "MAIN_DATA", Context.MODE_PRIVATE);
    }

    private int isaretSayisi() {
        Cursor c = new DatabaseHelperCevap(test).getReadableDatabase().rawQuery("select count(*) from isaretleme" + k, null);
        c.moveToFirst();
        int sayi = c.getInt(0);
        c.close();
        return sayi;
    }
}
