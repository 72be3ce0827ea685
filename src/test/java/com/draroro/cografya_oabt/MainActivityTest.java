package com.draroro.cografya_oabt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] butonlar = {R.id.btn_k1, R.id.btn_k2, R.id.btn_k3, R.id.btn_k4, R.id.btn_k5, R.id.btn_puanlar, R.id.btn_gerisayim};
        Class<?>[] sayfalar = {S1.class, S2.class, S3.class, S4.class, S5.class, Score.class, GeriSayim.class};
        for (int i = 0; i < butonlar.length; i++) {
            main.findViewById(butonlar[i]).performClick();
            assertEquals(sayfalar[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstStartInstallsTheQuestionDatabase() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (int t = 1; t <= 5; t++) {
            Cursor c = db.rawQuery("select count(*), min(rowid), max(rowid) from tb" + t, null);
            c.moveToFirst();
            assertEquals(50, c.getInt(0));
            assertEquals(1, c.getInt(1));
            assertEquals(50, c.getInt(2));
            c.close();
        }
        db.close();
    }
}
