/*
 * Runs one 50-question multiple-choice test. Each question is an image and an answer letter read
 * from a local SQLite table, and five letter buttons take the answer. After a five-second loading
 * dialog, a start dialog offers a new test or, when progress was saved, resuming it. Each answer
 * or skip updates the counters, saves progress to SharedPreferences and adds a row to an answer
 * table. kont shows the score once question s1 is reached. The result dialog can open a review
 * mode (durum 3), where YanlisGoster steps through the stored rows and colours the correct, wrong
 * or skipped option. The methods share state through sayac, soruid, durum, cevap and ycevap.
 */
package com.draroro.cografya_oabt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class S5 extends Activity {

    /**
     * Letter of the correct option for the question on screen, read from the cevap column by
     * veriCek and compared with the button letters below.
     */
    public String cevap;
    /**
     * Fixed option letters a to e set in onCreate; each answer button and each colour helper
     * compares its letter with cevap or ycevap.
     */
    public String cevapa;
    public String cevapb;
    public String cevapc;
    public String cevapd;
    public String cevape;
    /**
     * ysoru is the skip/next button whose action depends on durum; the other five are the answer
     * options.
     */
    Button buttonA, buttonB, buttonC, buttonD, buttonE, ysoru;
    ImageView soruView;
    MediaPlayer gecisses;
    //---------------------------------DataBase-------------------------------------
    SQLiteDatabase db;
    /**
     * Question database opened directly with openOrCreateDatabase; tbName holds the question
     * images and answers, looked up by rowid.
     */
    String dbName = "CografyaOabtDeneme.db";
    String tbName = "tb5";
    /**
     * Answer table reached through VtArac, with one row per recorded answer holding SoruID, yCevap
     * and isaretDurum; it is emptied when a new test starts.
     */
    String cvptbName = "isaretleme5";
    private DatabaseHelperCevap VtArac;
    //-------------------------------Devam ---------------------------------------
    int ToplamKayitSayisi;
    /**
     * Saved progress, read in onCreate and again after devamKayitSifirla; girisMesaj uses D_Sayac
     * to decide whether resuming is offered.
     */
    private int D_Sayac;
    private int D_Soruid;
    private int D_Dogrus;
    private int D_Yanliss;
    private int D_Boss;
    /**
     * Best score saved under Puan_KEY; PuanKayit compares against it so only a higher score
     * replaces it.
     */
    private int LevelVeri;
    //---------------------------------Reklam------------------------------------
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    //---------------------------------Sayaçlar-------------------------------
    int sayac = 0;
    int soruid = 0;
    int dogrus = 0;
    int yanliss = 0;
    int boss = 0;
    /**
     * s1 is the number of questions in a test and s1g the correct answers needed to pass; each
     * correct answer is worth 2 points, so passing means at least 70 of 100.
     */
    int s1 = 50;
    int s1g = 35;
    //----------------------------------butonların durumu--------------------------------------
    String ycevap = "";
    /**
     * Answer state of the current question: 0 unanswered, 1 correct, 2 wrong, 3 reviewing; it is
     * stored as isaretDurum and decides what the ysoru button does.
     */
    int durum = 0;
    private ProgressDialog pd;
    private Handler handler;
    //-------------------------------shared preferences---------------------------------------
    private SharedPreferences.Editor editor;
    /**
     * All these keys live in the single MAIN_KEY preference file; they end in 5, matching tb5 and
     * isaretleme5.
     */
    private String Sayac_KEY = "com.draroro.cografya_oabt.sharedpreferences.SAYAC5";
    private String Soruid_KEY = "com.draroro.cografya_oabt.sharedpreferences.SORUID5";
    private String Bos_KEY = "com.draroro.cografya_oabt.sharedpreferences.BOS5";
    private String Dogru_KEY = "com.draroro.cografya_oabt.sharedpreferences.DOGRU5";
    private String Yanlis_KEY = "com.draroro.cografya_oabt.sharedpreferences.YANLIS5";
    private String Puan_KEY = "com.draroro.cografya_oabt.sharedpreferences.PUAN5";
    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);

        //------------------------------veritabanı bağlanma--------------------------
        VtArac = new DatabaseHelperCevap(this);
        //-----------------------------reklam bağlanma---------------------------------
        mAdView = findViewById(R.id.ad_view);
        // The banner loads at once; the interstitial only gets its ad unit here and is requested
        // later by reklamistek.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));
        //-----------------------------Dbönemli bağlanma------------------------------
        db = openOrCreateDatabase(dbName, MODE_PRIVATE, null);  //mode_private: yani sadece buradan erişilebilir.
        //-----------------------bağlanma-------------------------------------------------
        gecisses = MediaPlayer.create(this, R.raw.gecisses);
        //----------------------ID de bulma-----------------------------------------------
        ysoru = findViewById(R.id.btn_ysoru);
        soruView = findViewById(R.id.soruView);
        buttonA = findViewById(R.id.btn_a);
        buttonB = findViewById(R.id.btn_b);
        buttonC = findViewById(R.id.btn_c);
        buttonD = findViewById(R.id.btn_d);
        buttonE = findViewById(R.id.btn_e);
        cevapa = "a";
        cevapb = "b";
        cevapc = "c";
        cevapd = "d";
        cevape = "e";
        //----------------------process bar sınıfı çağırma---------------------------------------
        procesBar();
        // Whenever an interstitial finishes loading, it is shown straight away through
        // TamReklamGoster.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                TamReklamGoster();

            }
        });

        //***************If***************************AYARLAR**************************IF******************
        //----------------------shared preferences---------------------------------------
        SharedPreferences P_Kayit = getSharedPreferences(
                MAIN_KEY,        //anahtar adi
                MODE_PRIVATE);
        // Keeping the editor in a field lets the save and reset methods write without reopening
        // the preferences.
        editor = P_Kayit.edit();
        // Each saved value defaults to 0 when its key is absent, so a first run looks like a fresh
        // test to girisMesaj.
        LevelVeri = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Puan_KEY, 0);
        D_Sayac = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Yanlis_KEY, 0);
        Log.w("devam kayıtları", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);

        // Answer buttons stay disabled while the loading dialog is up; girisMesaj re-enables them.
        pasif();

        //**************Listener************************soru******************************soru***********************
        ysoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // With no answer yet the button skips the question, and after an answer (1 or 2)
                // it moves to the next one. In review (3) it advances to the next stored question,
                // and durum stays 3 for the next press.
                if (durum == 0) {
                    durum = 0;
                    pasGec();
                } else if (durum == 1) {
                    durum = 0;

                    soruDegistir();
                } else if (durum == 2) {
                    durum = 0;

                    soruDegistir();
                } else if (durum == 3) {
                    durum = 3;
                    ysoru.setText("İleri");
                    YanlisGoster();
                }
            }
        });

        //****************************************cvp secme-**********************************************
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // Disabling first prevents a second answer to the same question before the next
                // one loads.
                pasif();
                // On a match the button turns green. Otherwise the picked letter is stored, its
                // button turns red and cvpBul marks the right option green before the wrong answer
                // is counted and saved.
                if (cevapa.equals(cevap)) {

                    buttonA.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    {
                        // ycevap must be set before yanlisIse, because CevapKayit writes it into
                        // the answer row.
                        ycevap = "a";
                        buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
                        cvpBul();
                        yanlisIse();
                    }
                }

            }
        });

        // Same steps as button A with letter b; the C, D and E listeners below follow the same
        // pattern with their own letters.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevapb.equals(cevap)) {

                    buttonB.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    {
                        ycevap = "b";
                        buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
                        cvpBul();
                        yanlisIse();
                    }
                }
            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevapc.equals(cevap)) {

                    buttonC.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    {
                        ycevap = "c";
                        buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
                        cvpBul();
                        yanlisIse();
                    }
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevapd.equals(cevap)) {

                    buttonD.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    {
                        ycevap = "d";
                        buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
                        cvpBul();
                        yanlisIse();
                    }
                }
            }
        });

        buttonE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevape.equals(cevap)) {

                    buttonE.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    {
                        ycevap = "e";
                        buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
                        cvpBul();
                        yanlisIse();
                    }
                }
            }
        });
    }

    //bekleme ekranı- process bar
    public void procesBar() {
        // ysoru stays disabled until girisMesaj, so the loading period cannot skip questions.
        ysoru.setEnabled(false);
        pd = new ProgressDialog(S5.this);
        pd.setMessage("Yükleniyor ...");
        pd.show();

        handler = new Handler();
        // handler is kept in a field so onDestroy can drop this pending callback if the screen
        // closes within the five seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pd.dismiss();
                girisMesaj();
            }
        }, 5000);   //5000 L = 5 saniye
    }

    //***********************************metod çağırma *************************************

    //girişte gösterilen mesaj
    public void girisMesaj() {
        // Enabling the controls here happens behind the non-cancelable dialog, which must be
        // answered before the test proceeds.
        ysoru.setEnabled(true);
        aktif();
        AlertDialog.Builder Msgkutusu = new AlertDialog.Builder(this);
        Msgkutusu.setMessage("\r\n\n\n HAZIRSANIZ BAŞLAYIN...\n\n\n\n");
        Msgkutusu.setCancelable(false);

//-----------------------------devam edilsin mi? mesaj check et--------------------------
        Log.w(" Devam durum", "Sayac" + D_Sayac);
        // No saved progress (0), or a finished test (sayac reached s1), offers only a fresh start.
        // Anything in between also offers DEVAM ET; e.g. with D_Sayac 12, the test resumes at
        // question 13.
        if (D_Sayac == 0 || D_Sayac >= s1) {

            Msgkutusu.setPositiveButton("BAŞLA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // Starting fresh clears saved progress and deletes every stored answer row.
                    // soruDegistir then raises sayac and soruid from 0 to 1 and loads the first
                    // question.
                    devamKayitSifirla();
                    CevapKayitSayisi();

                    CevapKayitSil();
                    Log.w("db olay", "yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
        } else {
            Msgkutusu.setPositiveButton("YENİ TEST", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    devamKayitSifirla();
                    CevapKayitSayisi();

                    CevapKayitSil();
                    Log.w("db olay", "yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            }).setNegativeButton("DEVAM ET", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // Restores the counters from the saved copies; soruDegistir then advances past
                    // the last recorded question.
                    sayac = D_Sayac;
                    soruid = D_Soruid;
                    boss = D_Boss;
                    dogrus = D_Dogrus;
                    yanliss = D_Yanliss;
                    Log.w("devam içi", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
                    Log.w("devam içi", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
                    kont();

                    Log.w("devam durum", "devam ediliyor");
                    Log.w("devam", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
                    Log.w("devam", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
                    CevapKayitSayisi();


                    soruDegistir();
                }
            });
        }


        // Opens the main screen without finishing this one.
        Msgkutusu.setNeutralButton("ANASAYFA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Anasayfa Page geçiş intent
                Intent geriMain = new Intent(S5.this, MainActivity.class);

                startActivity(geriMain);

            }
        });
        AlertDialog Msj = Msgkutusu.create();
        Msj.setTitle(getString(R.string.title_activity_k5));
        Msj.setIcon(R.mipmap.ic_launcher);
        Msj.show();

    }

    /**
     * Counts the question as empty, stores it, and loads the next one unless it was the last.
     */
    public void pasGec() {
        // ycevap is still null from soruDegistir and durum is 0, so the stored row marks the
        // question as skipped.
        boss = boss + 1;
        CevapKayit();
        kont();
        if (sayac < s1) soruDegistir();
    }

    /**
     * durum is set before CevapKayit so the row stores 1, and before kont so its pass-mark ad
     * check sees a correct answer.
     */
    public void dogruIse() {
        durum = 1;
        dogrus = dogrus + 1;
        CevapKayit();
        gecisses.start();
        kont();
    }

    /**
     * Mirrors dogruIse with durum 2; the caller has already set ycevap to the chosen letter.
     */
    public void yanlisIse() {
        durum = 2;
        yanliss = yanliss + 1;
        CevapKayit();
        gecisses.start();
        kont();

    }

    /**
     * Saves resume progress first, then appends an answer row for soruid. Every call inserts, so
     * an existing row for the same question is not replaced.
     */
    public void CevapKayit() {
        Log.w("cvp kayıt", "başarılı");
        Log.w("cvp kayıt", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
        Log.w("cvp kayıt", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
        devamKayit();
        SQLiteDatabase vt = VtArac.getWritableDatabase();
        try {
            ContentValues vtdeger = new ContentValues();
            vtdeger.put("SoruID", soruid);
            vtdeger.put("yCevap", ycevap);
            vtdeger.put("isaretDurum", durum);
            vt.insert(cvptbName, null, vtdeger);
        } catch (Exception e) {
            // On an exception the row is skipped, but the finally block still logs its values.
            return;
        } finally {
            Log.w("db olay", "işaret kaydı alındı");
            Log.w("db olay", "Soruid=" + soruid);
            Log.w("db olay", "ycevap" + ycevap);
            Log.w("db olay", "durum kodu" + durum);
            Log.w("db olay", "tb adı" + cvptbName);
        }
    }

    /**
     * Rewrites yCevap and isaretDurum of the rows whose soruID equals soruid. SQLite column names
     * ignore case, so this matches the SoruID column written by CevapKayit.
     */
    public void CevapGuncelle() {
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        ContentValues GuncelParametreler = new ContentValues();

        GuncelParametreler.put("yCevap", ycevap);
        GuncelParametreler.put("isaretDurum", durum);

        // Geçerli sorunun cevap kaydını soru kimliğiyle güncelliyor.
        vt.update(cvptbName, GuncelParametreler, "soruID" + "=" + soruid, null);
    }

    /**
     * Review helper: points soruid at sayac and loads the stored answer and state for that
     * question into ycevap and durum.
     */
    public void CevapKayitGoster() {
        try {
            soruid = sayac;
            Log.w("kayıt göster", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
            SQLiteDatabase vt = VtArac.getReadableDatabase();
            Cursor VTYeri = vt.query(cvptbName, new String[]
                            {
                                    "SoruID",
                                    "yCevap",
                                    "isaretDurum",}
                    , "SoruID" + "=" + sayac,
                    null, null, null, null, null);
            startManagingCursor(VTYeri);
            // If several rows share the SoruID, the last one read wins; with no row, ycevap and
            // durum keep their previous values.
            while (VTYeri.moveToNext()) {
                ycevap = VTYeri.getString(VTYeri.getColumnIndex("yCevap"));
                durum = VTYeri.getInt(VTYeri.getColumnIndex("isaretDurum"));

            }
            Log.w("kayıt göster olay", "Soruid=" + sayac);
            Log.w("kayıt göster olay", "Soruid=" + soruid);
            Log.w("kayıt göster olay", "ycevap=" + ycevap);
            Log.w("kayıt göster olay", "durum=" + durum);
            CevapKayitSayisi();
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("cvp kayıt göster hata", "try catch");
            Intent s1 = new Intent(S5.this, S5.class);
            startActivity(s1);
            Log.w("cvp kayıt göster hata", "tekrar yükleniyor");
        }


    }

    /**
     * A null where clause removes every row, which clears the answers of the previous test.
     */
    public void CevapKayitSil() {
        Log.w("kayıt sil olay", "çağrıldı");
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        vt.delete(cvptbName, null, null);
        Log.w("kayıt sil olay", "Silinen kayıt:" + ToplamKayitSayisi);
        Log.w("db olay kayıt sil", "tb adı" + cvptbName);
    }

    //Toplam kayıt sayısını bul
    public void CevapKayitSayisi() {
        //Toplam kayıt sayısı--------------------------------------------------------
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        // count(*) always returns exactly one row, so moveToFirst followed by getInt(0) reads the
        // total.
        Cursor VTYeri = vt.rawQuery("select count(*) from " + cvptbName, null);
        startManagingCursor(VTYeri);
        VTYeri.moveToFirst();
        ToplamKayitSayisi = VTYeri.getInt(0);
        Log.w("db olay kayıt sayısı", "kayıt sayisi=" + ToplamKayitSayisi);
        Log.w("db olay kayıt sayısı", "tb adı" + cvptbName);
        Log.w("db olay kayıt sayısı", "tb adı dataisaretleme1");
        //----------------------------------------------------------------------------

    }

    /**
     * Review step: advances sayac, then shows that question with its recorded outcome coloured.
     * Once sayac passes s1 (the 51st press) the result dialog is shown again instead.
     */
    public void YanlisGoster() {
        sayac++;
        if (sayac > s1) {
            // Score is dogrus times 2; e.g. 36 correct shows 72 and passes, while 34 shows 68 and
            // fails.
            if (dogrus >= s1g) {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + (dogrus * 2) + "" + "\r\nTesti Geçtiniz!" + "\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S5.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();

                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                // Yeni Test finishes this screen after starting a fresh one, while
                                // Anasayfa leaves it in place.
                                Intent sayfayaGit = new Intent(S5.this, S5.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();

                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Log.w("cvplarım", "yanlış giriş");
                                // Restarts the review from the first question: YanlisGoster raises
                                // sayac from 0 to 1.
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });
                AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
                Log.w("yanlışlar", "yanlışlar bitti");
            } else {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + (dogrus * 2) + "" + "\r\nTesti Geçemediniz !" + "\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S5.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();

                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S5.this, S5.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();

                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Log.w("cvplarım", "yanlış giriş");
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });
                AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
                Log.w("yanlışlar", "yanlışlar bitti");
            }
        } else {
            // Buttons are reset and disabled so review cannot record new answers. CevapKayitGoster
            // must run before veriCek and secilmis, since secilmis reads the durum and ycevap it
            // loads and the cevap that veriCek loads.
            renkSifirla();
            pasif();

            Log.w("seçimden önce", "durum kodu:" + durum);
            CevapKayitGoster();
            veriCek();
            Log.w("veride işaret durumu", "durum kodu:" + durum);
            secilmis();
            Log.w("seçimden sonra", "durum kodu:" + durum);
            Log.w("yanlışlar", "yeni soru button durum :" + durum);
            Log.w("yanlışlar", "sayac :" + sayac);
            Log.w("yanlışlar", "soru id :" + soruid);
            Log.w("yanlışlar", "yanlis cevap :" + ycevap);
            Log.w("yanlışlar", "dogru cevap :" + cevap);

        }

    }

    /**
     * Colours the reviewed question from its stored state. Skipped marks the correct option with
     * bos_btn, correct marks it green, and wrong also turns the chosen letter red. durum then
     * becomes 3 so ysoru keeps stepping through review. If durum is already 3 on entry, no option
     * is coloured.
     */
    public void secilmis() {

        if (durum == 0) {
            BosCvpBul();
            durum = 3;
            Log.w("secilmis", "cevap boş");
        } else if (durum == 1) {
            cvpBul();
            durum = 3;
            Log.w("secilmis", "cevap doğru");
        } else if (durum == 2) {
            cvpBul();
            yanlisCvpBul();
            durum = 3;
            Log.w("secilmis", "cevap yanlış");
        }
        Log.w("secilmis", "renkleri gösterir");

    }

    public void kont() {
        // Reaching 35 correct, the pass mark s1g, requests an interstitial once (durum is 1 only
        // for that correct answer), and the listener in onCreate shows it once loaded.
        if (dogrus == s1g && durum == 1) reklamistek();
        // sayac equals s1 right after the last question is answered or skipped, so this block runs
        // once at the end of each test.
        if (sayac == s1) {
            // The best score is saved and an interstitial requested before the dialog appears.
            // devamKayit has already stored sayac as s1, so the next launch offers only a fresh
            // start.
            PuanKayit();
            reklamistek();
            if (dogrus >= s1g) {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + (dogrus * 2) + "" + "\r\nTesti Geçtiniz !" + "\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setPositiveButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                // Anasayfa also resets saved progress, so the next visit starts
                                // with a zero counter.
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S5.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });
                AlertDialog Msj = msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
            } else

            {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + (dogrus * 2) + "" + "\r\nTesti Geçemediniz !" + "\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S5.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();

                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        })
                        .setPositiveButton("Tekrar", new DialogInterface.OnClickListener() {
                            // Tekrar resets saved progress, starts a new instance and finishes
                            // this one.
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S5.this, S5.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                devamKayitSifirla();
                                finish();
                            }
                        });

                AlertDialog Msj = msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
            }

        }
    }

    // sonraki soru cevaplar-------------------------------------------------------------------------------------------------
    public void soruDegistir() {
        // State and colours are reset and the buttons re-enabled before soruid and sayac advance.
        // veriCek then loads row soruid; e.g. from 7, both become 8 and row 8 is shown.
        durum = 0;
        ycevap = null;
        gecisses.start();
        renkSifirla();
        aktif();
        soruid++;
        sayac++;
        veriCek();
    }


    //Database den çekme
    public void veriCek() {
        try {
            // soruid is used directly as rowid, so question n of the test is row n of tbName.
            Cursor c = db.rawQuery("select * from " + tbName + " where rowid=" + soruid, null);
            // Column 0 must be the image blob; with no matching row, the previous image and cevap
            // remain on screen.
            while (c.moveToNext()) {
                //for getting image from database
                byte[] imgs = c.getBlob(0); //resmi veri tabanından al
                Bitmap bmp = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
                soruView.setImageBitmap(bmp); //set image to imageview
                cevap = c.getString(c.getColumnIndex("cevap")); //cevap sütunu alındı ve soru sütununda gösterilen soru id ye göre değer atandı
            }
            c.close();
            Log.w("çekilen soru ", "soru id" + soruid);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("veri çek hata", "try catch");
            Intent s1 = new Intent(S5.this, S5.class);
            startActivity(s1);
            Log.w("veri çek hata", "tekrar yükleniyor");
        }
    }


    //soru yeniledikten sonra renkleri sıfırlanıyor
    public void renkSifirla() {
        buttonA.setBackgroundResource(R.drawable.btn);
        buttonB.setBackgroundResource(R.drawable.btn);
        buttonC.setBackgroundResource(R.drawable.btn);
        buttonD.setBackgroundResource(R.drawable.btn);
        buttonE.setBackgroundResource(R.drawable.btn);
    }

    //Doğru cevabı bulma

    public void cvpBul() {
        // Marks the correct option green; if cevap matches no letter, nothing changes.
        if (cevapa.equals(cevap)) {
            buttonA.setBackgroundResource(R.drawable.yesil_btn);
        } else if (cevapb.equals(cevap)) {
            buttonB.setBackgroundResource(R.drawable.yesil_btn);
        } else if (cevapc.equals(cevap)) {
            buttonC.setBackgroundResource(R.drawable.yesil_btn);
        } else if (cevapd.equals(cevap)) {
            buttonD.setBackgroundResource(R.drawable.yesil_btn);
        } else if (cevape.equals(cevap)) {
            buttonE.setBackgroundResource(R.drawable.yesil_btn);
        }
    }

    //yanlış cevabı bulma

    public void yanlisCvpBul() {
        // ycevap may be null for skipped or correct answers; equals then returns false and no
        // button turns red.
        if (cevapa.equals(ycevap)) {
            buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
        } else if (cevapb.equals(ycevap)) {
            buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
        } else if (cevapc.equals(ycevap)) {
            buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
        } else if (cevapd.equals(ycevap)) {
            buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
        } else if (cevape.equals(ycevap)) {
            buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
        }

    }

    /**
     * Same match as cvpBul but with bos_btn, marking the right answer of a skipped question.
     */
    public void BosCvpBul() {
        if (cevapa.equals(cevap)) {
            buttonA.setBackgroundResource(R.drawable.bos_btn);
        } else if (cevapb.equals(cevap)) {
            buttonB.setBackgroundResource(R.drawable.bos_btn);
        } else if (cevapc.equals(cevap)) {
            buttonC.setBackgroundResource(R.drawable.bos_btn);
        } else if (cevapd.equals(cevap)) {
            buttonD.setBackgroundResource(R.drawable.bos_btn);
        } else if (cevape.equals(cevap)) {
            buttonE.setBackgroundResource(R.drawable.bos_btn);
        }
    }

    /**
     * Used both while loading and right after a choice, so no answer can be given twice.
     */
    public void pasif() {

        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
        buttonE.setEnabled(false);
        Log.w("button", "pasif durumda");
    }

    public void aktif() {

        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
        buttonE.setEnabled(true);
        Log.w("button", "aktif durumda");
    }

    //----------------------------Tam ekran reklam ----------------------------------------------------------------
    private void TamReklamGoster() {
        // If called before the ad is ready, it requests another load, and the listener calls back
        // here once that load succeeds.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamistek();
        }

    }

    private void reklamistek() {
        AdRequest adRequestt = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequestt);
    }

    //----------------------------------------reklam--------------------------------------------

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Dropping the pending loading callback stops girisMesaj from running on a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
        // Closes both the question database and the answer-table helper, then frees the sound
        // player.
        db.close();
        VtArac.close();
        gecisses.release();
        super.onDestroy();
    }

    //-------------------------------------------------puan kaydetme-------------------------------

    public void PuanKayit() {
        // Only a better score is stored; e.g. with 60 saved, 38 correct (76) replaces it and 30
        // correct (60) does not. LevelVeri itself is not updated here, so it keeps the value read
        // in onCreate.
        if ((LevelVeri < (dogrus * 2))) {
            editor.putInt(Puan_KEY, (dogrus * 2));
            editor.commit();
            Log.w("Puan kayıt olay", "başarılı");
        }
    }

    //Cevaplar devamı için sayac, soruid ve sonuçları kaydet ----------------------- DEVAMLI KAYIT ------------------------------
    public void devamKayit() {
        // Called on every recorded answer so an interrupted test can resume. The D_ fields are not
        // refreshed here, so the last log line shows the values read earlier.
        Log.w("devam", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
        editor.putInt(Sayac_KEY, sayac);
        editor.putInt(Soruid_KEY, soruid);
        editor.putInt(Bos_KEY, boss);
        editor.putInt(Dogru_KEY, dogrus);
        editor.putInt(Yanlis_KEY, yanliss);
        editor.commit();

        Log.w("Devam kayıt olay", "başarılı");
        Log.w("devam kayıt", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
    }

    public void devamKayitSifirla() {
        // Zeroes the saved progress, then rereads it so the D_ fields match the stored zeros.
        editor.putInt(Sayac_KEY, 0);
        editor.putInt(Soruid_KEY, 0);
        editor.putInt(Bos_KEY, 0);
        editor.putInt(Dogru_KEY, 0);
        editor.putInt(Yanlis_KEY, 0);
        editor.commit();

        D_Sayac = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = getSharedPreferences(
                MAIN_KEY,
                MODE_PRIVATE).getInt(Yanlis_KEY, 0);

        Log.w("Devam kayıt olay", "Sıfırlandı");
        Log.w("devam sıfırlama", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
    }


}
