/*
 * Runs a 50-question multiple-choice test in which each question is an image and a correct letter,
 * read by row id from table tb3 of a local database. Each answer or skip is written as a marking
 * row to table isaretleme3 through DatabaseHelperCevap. After a 5-second loading dialog, a start
 * dialog either begins a fresh test, clearing the marking table and saved progress, or resumes
 * from counters that are saved to SharedPreferences after each answer. The fields sayac, soruid,
 * durum, cevap and ycevap are shared by all methods: durum decides what the skip/next button does,
 * and kont ends the test when sayac reaches 50, scoring twice the correct count. A review mode
 * replays the marking rows question by question and colors the correct, wrong or skipped choice,
 * while banner and interstitial ads are loaded around these steps.
 */
package com.draroro.cografya_oabt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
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

public class S3 extends Activity {
    /**
     * Row count of the marking table, refreshed only by CevapKayitSayisi and used only in log
     * output.
     */
    int ToplamKayitSayisi;
    /**
     * Question database, opened in onCreate and closed in onDestroy; veriCek reads table tb3 from
     * it by rowid.
     */
    SQLiteDatabase db;
    Button ysoru, buttonA, buttonB, buttonC, buttonD, buttonE;
    ImageView soruView;
    String dbName = "CografyaOabtDeneme.db", tbName = "tb3", cvptbName = "isaretleme3";
    /**
     * sayac is the 1-based position in the test and soruid the tb3 rowid; soruDegistir raises both
     * together, so during a test they are equal. s1 is the question count at which kont ends the
     * test and s1g the correct count needed to pass, so 35 of 50 correct scores 70 and passes.
     */
    int sayac = 0, soruid = 0, dogrus = 0, yanliss = 0, boss = 0, s1 = 50, s1g = 35;
    /**
     * cevap holds the correct letter of the loaded question as read by veriCek; the five fixed
     * letters are compared against it and against ycevap to choose which button to color.
     */
    public String cevap, cevapa, cevapb, cevapc, cevapd, cevape;
    /**
     * Letter of the wrong choice for the current question; soruDegistir sets it to null, so
     * correct answers and skips are stored with a null letter.
     */
    String ycevap = "";
    MediaPlayer gecisses;
    /**
     * Progress read from preferences in onCreate and again after a reset; DEVAM ET copies these
     * into the live counters. LevelVeri is the stored best score, read once in onCreate.
     */
    private int D_Sayac, D_Soruid, D_Boss, D_Dogrus, D_Yanliss, LevelVeri;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Helper for the marking-table database; every insert, query, count and delete on isaretleme3
     * goes through it, and it is closed in onDestroy.
     */
    private DatabaseHelperCevap VtArac;
    // soru durumu: 0 boş, 1 doğru, 2 yanlış, 3 cevapları inceleme
    int durum = 0;
    private SharedPreferences.Editor editor;                //Değiştirici Nesnesi
    private String Sayac_KEY = "com.draroro.cografya_oabt.sharedpreferences.SAYAC3";          //Sayacın Anaktaki Anarhtar Değeri
    private String Soruid_KEY = "com.draroro.cografya_oabt.sharedpreferences.SORUID3";        //Soruid Anarhtar Değeri
    private String Bos_KEY = "com.draroro.cografya_oabt.sharedpreferences.BOS3";              //Boş Anarhtar Değeri
    private String Dogru_KEY = "com.draroro.cografya_oabt.sharedpreferences.DOGRU3";          //Doğru Anarhtar Değeri
    private String Yanlis_KEY = "com.draroro.cografya_oabt.sharedpreferences.YANLIS3";        //Yanlis Anarhtar Değeri
    private String Puan_KEY = "com.draroro.cografya_oabt.sharedpreferences.PUAN3";            //Puan Anarhtar Değeri
    /**
     * Name of the preferences file that holds all the keys above.
     */
    private String MAIN_KEY =
            "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";//Üsteki Anarhtar Değerlerini Tutan Ana Anahtar
    /**
     * Kept as fields so that onDestroy can cancel the delayed start and dismiss the loading
     * dialog.
     */
    private ProgressDialog pd;
    private Handler handler;

    /**
     * Wires views, ads and both databases, starts the loading delay, reads saved progress and
     * installs the click handlers; the answer buttons start disabled and stay so until girisMesaj
     * enables them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);
        //veri tabanı bağlantısı
        VtArac = new DatabaseHelperCevap(this);
        // The banner is requested immediately, while the interstitial only receives its ad unit
        // here and is requested later by reklamistek.
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(S3.this);
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));
        // MODE_PRIVATE opens the question database file in the app's private storage, creating the
        // file if it does not exist.
        db = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // One short sound, reused for each question change and each answer; it is released in
        // onDestroy.
        gecisses = MediaPlayer.create(this, R.raw.gecisses);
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
        procesBar();
        // Any interstitial that finishes loading is shown at once through TamReklamGoster.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                TamReklamGoster();
            }
        });
//---------------------------------------------------------------------------
        //Devam parametreleri
        SharedPreferences P_Kayit = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE);
        editor = P_Kayit.edit();
        // Every key defaults to 0 on first run, which girisMesaj treats as no test in progress.
        LevelVeri = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY, 0);
        D_Sayac = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Yanlis_KEY, 0);
        Log.w("devam kayıtları", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
//--------------------------------------------------------------------------
        pasif();
        ysoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // durum 0 means the question is unanswered, so the button skips it; after an
                // answer (1 or 2) it loads the next question; in review (3) it steps to the next
                // stored marking.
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
        // All five answer handlers follow one pattern: they disable the buttons so only one choice
        // counts, then compare their own letter with cevap. A wrong choice stores its letter in
        // ycevap before yanlisIse records it, and cvpBul also colors the correct button green.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevapa.equals(cevap)) {
                    buttonA.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap = "a";
                    buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();

                }
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                pasif();
                if (cevapb.equals(cevap)) {
                    buttonB.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap = "b";
                    buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();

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
                    ycevap = "c";
                    buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();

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
                    ycevap = "d";
                    buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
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
                    ycevap = "e";
                    buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });
    }

    //---------------------------------------------------------------------------
    public void girisMesaj() {
        ysoru.setEnabled(true);
        aktif();
        final AlertDialog.Builder Msgkutusu = new AlertDialog.Builder(this);
        Msgkutusu.setMessage("\r\n\n\n HAZIRSANIZ BAŞLAYIN...\n\n\n\n");
        Msgkutusu.setCancelable(false);
        Log.w(" Devam durum", "Sayac" + D_Sayac);

        // With no saved position, or a saved position at or past the end (devamKayit stores 50
        // just before kont closes the test), only a fresh start is offered; a saved sayac of 17,
        // for example, offers both YENİ TEST and DEVAM ET.
        if (D_Sayac == 0 || D_Sayac >= s1) {
            Msgkutusu.setPositiveButton("BAŞLA", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // A fresh start zeroes saved progress and deletes every marking row; the
                    // counts taken before and after the delete are only logged. soruDegistir then
                    // loads rowid 1.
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
                public void onClick(DialogInterface MesajKutusu, int id) {
                    devamKayitSifirla();
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay", "yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
            Msgkutusu.setNegativeButton("DEVAM ET", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // Restores the counters of the last recorded question, and soruDegistir then
                    // advances both to the next one, so a saved 17 resumes at question 18.
                    sayac = D_Sayac;
                    soruid = D_Soruid;
                    boss = D_Boss;
                    dogrus = D_Dogrus;
                    yanliss = D_Yanliss;
                    Log.w("devam içi", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
                    Log.w("devam içi", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
                    // sayac is below 50 and durum is 0 here, so kont neither ends the test nor
                    // requests the ad.
                    kont();
                    Log.w("devam durum", "devam ediliyor");

                    Log.w("devam", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
                    Log.w("devam", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
        }
        Msgkutusu.setNeutralButton("ANASAYFA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Opens the main screen without finishing this activity.
                Intent geriMain = new Intent(S3.this, MainActivity.class);
                startActivity(geriMain);
            }
        });
        final AlertDialog Msj = Msgkutusu.create();
        Msj.setTitle(getString(R.string.title_activity_k3));
        Msj.setIcon(R.mipmap.ic_launcher);
        Msj.show();
    }

    //---------------------------------------------------------------------------
    //pas geçme fonk
    public void pasGec() {
        // A skip stores durum 0 with the null ycevap left by soruDegistir. kont runs before the
        // next question is loaded, which the last question does not have.
        boss++;
        CevapKayit();
        kont();
        // When the skip was on question 50, kont has already shown the end dialog, so no new
        // question is loaded.
        if (sayac < s1) {
            soruDegistir();
        }
    }

    //---------------------------------------------------------------------------
    //doğru cevapta
    public void dogruIse() {
        // Unlike a skip, this does not load the next question; the screen stays on this question
        // with durum 1 until the skip/next button is pressed.
        durum = 1;
        dogrus++;
        CevapKayit();
        gecisses.start();
        kont();
    }

    //---------------------------------------------------------------------------
    //yanlış cevapta
    public void yanlisIse() {
        // Follows the same order as dogruIse: the counter is raised before CevapKayit, so the
        // saved progress already includes this answer.
        durum = 2;
        yanliss++;
        CevapKayit();
        gecisses.start();
        kont();
    }

    //---------------------------------------------------------------------------
    //cevap kayıtlarını database'e aktaran fonk
    public void CevapKayit() {
        // Saves progress to preferences first and then inserts one marking row; if the insert
        // fails it is dropped silently, but the progress has already been saved.
        Log.w("cvp kayıt", "başarılı");
        Log.w("cvp kayıt", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
        Log.w("cvp kayıt", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
        devamKayit();
        // veri tabanına yazmak için özelleştirilmiş sınıf ve yapı
        SQLiteDatabase vt = VtArac.getWritableDatabase();
        try {
            // Row layout that CevapKayitGoster reads back: question id, wrong letter (null unless
            // the answer was wrong), and durum code 0, 1 or 2.
            ContentValues vtdeger = new ContentValues();
            vtdeger.put("SoruID", soruid);
            vtdeger.put("yCevap", ycevap);
            vtdeger.put("isaretDurum", durum);
            vt.insert(cvptbName, null, vtdeger);
        } catch (Exception e) {
            //Hata varsa kayıt atlanır
        } finally {
            // The finally block only logs, so it runs whether or not the insert threw.
            Log.w("db olay", "işaret kaydı alındı");
            Log.w("db olay", "Soruid=" + soruid);
            Log.w("db olay", "ycevap" + ycevap);
            Log.w("db olay", "durum kodu" + durum);
            Log.w("db olay", "tb adı" + cvptbName);
        }
    }

    //---------------------------------------------------------------------------
    //cevapları güncelleyen fonk
    public void CevapGuncelle() {
        // Overwrites the letter and durum of every marking row whose id equals the current soruid,
        // using the live field values; no row is added when none matches.
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        // Güncel Parametreler Tutan Sınıf Ataması // veri yazan
        ContentValues GuncelParametreler = new ContentValues();
        GuncelParametreler.put("yCevap", ycevap);
        GuncelParametreler.put("isaretDurum", durum);
        //veri güncelleme
        vt.update(cvptbName, GuncelParametreler, "soruID=" + soruid, null);
    }

    //---------------------------------------------------------------------------
    //cevap kayıtlarını gösteren fonk
    public void CevapKayitGoster() {
        try {
            // In review, the question id is taken from the review position sayac.
            soruid = sayac;
            Log.w("kayıt göster", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
            SQLiteDatabase vt = VtArac.getReadableDatabase();
            //           Tabloadı       ,           Kolonlar       , where = Verilerden neleri filtreleyek
            Cursor VTYeri = vt.query(cvptbName, new String[]{"SoruID", "yCevap", "isaretDurum"}, "SoruID=" + sayac, null, null, null, null, null);
            // startManagingCursor ties the cursor to the activity lifecycle, which is why it is
            // not closed here.
            startManagingCursor(VTYeri);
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
            //hata verirse aktivitiyi tekrar yükler
            e.printStackTrace();
            Log.w("cvp kayıt göster hata", "try catch");

            // On any failure, a new instance of this activity is started; this one is not
            // finished.
            Intent s1 = new Intent(this, S3.class);
            startActivity(s1);
            Log.w("cvp kayıt göster hata", "tekrar yükleniyor");
        }
    }

    //---------------------------------------------------------------------------
    //cevap kayıtlarını silen fonk
    public void CevapKayitSil() {
        Log.w("kayıt sil olay", "çağrıldı");
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        // A null where clause deletes every row of the marking table.
        vt.delete(cvptbName, null, null);
        // ToplamKayitSayisi still holds the count from the last CevapKayitSayisi call, that is,
        // the count before this delete.
        Log.w("kayıt sil olay", "Silinen kayıt:" + ToplamKayitSayisi);

        Log.w("db olay kayıt sil", "tb adı" + cvptbName);
    }

    //---------------------------------------------------------------------------
    //cevap kayıt sayımı yapan fonk
    public void CevapKayitSayisi() {
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        // count(*) always returns exactly one row, so moveToFirst and column 0 give the total,
        // which is 0 for an empty table.
        Cursor VTYeri = vt.rawQuery("select count(*) from " + cvptbName, null);
        startManagingCursor(VTYeri);
        VTYeri.moveToFirst();
        ToplamKayitSayisi = VTYeri.getInt(0);
        Log.w("db olay kayıt sayısı", "kayıt sayisi=" + ToplamKayitSayisi);
        Log.w("db olay kayıt sayısı", "tb adı" + cvptbName);
        Log.w("db olay kayıt sayısı", "tb adı dataisaretleme1");
    }

    //---------------------------------------------------------------------------
    //yanlışları gösteren fonk
    public void YanlisGoster() {
        // Each call moves the review one question forward; the Cevaplarım handlers set sayac to 0
        // first, so the first call shows question 1.
        sayac++;
        // Up to question 50, the stored marking is shown with the answer buttons disabled.
        // CevapKayitGoster must run before veriCek because it sets soruid, which veriCek uses as
        // the rowid.
        if (sayac <= s1) {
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
        } else {
            // After question 50, the result is shown again with the same pass rule as kont: 35
            // correct gives 70 points and passes, while 34 gives 68 and fails.
            if (dogrus >= s1g) {
                final AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçtiniz!\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                final Intent sayfayaGit = new Intent(S3.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                // Yeni Test starts a fresh instance of this activity and finishes
                                // the current one.
                                final Intent sayfayaGit = new Intent(S3.this, S3.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                // Cevaplarım restarts the review from the first question; durum 3
                                // keeps the skip/next button in review mode.
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });
                final AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
                Log.w("yanlışlar", "yanlışlar bitti");
            } else {
                final AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçemediniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                final Intent sayfayaGit = new Intent(S3.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                final Intent sayfayaGit = new Intent(S3.this, S3.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });

                final AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
                Log.w("yanlışlar", "yanlışlar bitti");
            }
        }
    }

    //---------------------------------------------------------------------------
    //Son seçilen şıkları gösteren fonk
    public void secilmis() {
        // Colors the buttons from the stored durum and then sets durum to 3, so the next press of
        // the skip/next button continues the review. If durum is already 3, meaning no marking row
        // was found, no button is colored.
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

    //---------------------------------------------------------------------------
    //test sonunu kontrol eden fonk
    public void kont() {
        // The correct answer that makes 35, equal to the pass mark s1g, starts an interstitial
        // request; later wrong or skipped answers have durum 2 or 0. Its listener shows the ad as
        // soon as it loads.
        if (dogrus == s1g && durum == 1) {
            reklamistek();
        }
        // The test ends exactly when question 50 has been answered or skipped; the best score is
        // saved and an interstitial is requested before the result dialog appears.
        if (sayac == s1) {
            PuanKayit();
            reklamistek();
            // For example, 36 correct gives 72 points and the pass dialog, which has no retry
            // button, while 30 correct gives 60 and the fail dialog with Tekrar.
            if (dogrus >= s1g) {
                final AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçtiniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setPositiveButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                // Anasayfa clears the in-memory counters and the saved progress,
                                // so the next start offers only BAŞLA; the marking rows stay until
                                // that start deletes them.
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                final Intent sayfayaGit = new Intent(S3.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        });
                final AlertDialog Msj = msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
            } else {
                final AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçemediniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)
                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                final Intent sayfayaGit = new Intent(S3.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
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
                            public void onClick(final DialogInterface MesajKutusu, final int id) {
                                // Tekrar resets saved progress and starts a fresh instance of this
                                // activity, then finishes this one.
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                final Intent sayfayaGit = new Intent(S3.this, S3.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                devamKayitSifirla();
                                finish();
                            }
                        });
                final AlertDialog Msj = msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
            }
        }
    }

    //---------------------------------------------------------------------------
// yeni soru geçen data
    public void soruDegistir() {
        // Resets the per-question state before moving on: durum 0 makes the next button act as
        // skip, and the null ycevap is what a correct answer or a skip will store.
        durum = 0;
        ycevap = null;
        gecisses.start();
        renkSifirla();
        aktif();
        // Both counters rise together, and veriCek then loads the row with the new soruid; going
        // from 17, for example, loads question 18 from rowid 18.
        soruid++;
        sayac++;
        veriCek();
    }

    //---------------------------------------------------------------------------
    //soru fotoğrafını ve doğru cevabı çeken fonk
    public void veriCek() {
        try {
            // The question number is used directly as the tb3 rowid, and column 0 of the row is
            // read as the image bytes.
            final Cursor c = db.rawQuery("select * from " + tbName + " where rowid=" + soruid, null);
            // If no row matches, the previous image and cevap stay in place.
            while (c.moveToNext()) {
                final byte[] imgs = c.getBlob(0);
                final Bitmap bmp = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
                soruView.setImageBitmap(bmp);
                cevap = c.getString(c.getColumnIndex("cevap"));
            }
            c.close();
            Log.w("çekilen soru ", "soru id" + soruid);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("veri çek hata", "try catch");

            // On failure, a new instance of this activity is started.
            Intent s1 = new Intent(this, S3.class);
            startActivity(s1);
            Log.w("veri çek hata", "tekrar yükleniyor");
        }
    }

    //---------------------------------------------------------------------------
//button renkleri sıfırlayan fonk
    public void renkSifirla() {
        // Restores the default background on all five buttons, clearing any green, red or skipped
        // color left from the previous question.
        buttonA.setBackgroundResource(R.drawable.btn);
        buttonB.setBackgroundResource(R.drawable.btn);
        buttonC.setBackgroundResource(R.drawable.btn);
        buttonD.setBackgroundResource(R.drawable.btn);
        buttonE.setBackgroundResource(R.drawable.btn);
    }

    //---------------------------------------------------------------------------
//yanlış cevabı gösteren fonk
    public void yanlisCvpBul() {

        // Colors red the button that matches the stored wrong letter; with a null letter nothing
        // matches, because equals returns false for null.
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

    //---------------------------------------------------------------------------
//doğru cevabı gösteren fonk
    public void cvpBul() {
        // Colors green the button of the correct letter; if cevap is null or matches none of the
        // five letters, no button changes.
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

    //---------------------------------------------------------------------------
//pas geçildiğinde doğru cevabı boş rengiyle gösteren fonk
    public void BosCvpBul() {
        // Uses the same mapping as cvpBul but with the skipped-answer background, so a skipped
        // question still shows where the answer was.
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

    //---------------------------------------------------------------------------
//button pasifleşme fonk
    public void pasif() {
        // Disables only the five answer buttons; the skip/next button stays usable so the user can
        // move on.
        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
        buttonE.setEnabled(false);
        Log.w("button", "pasif durumda");
    }

    //---------------------------------------------------------------------------
//button aktifleşme fonk
    public void aktif() {
        // Counterpart of pasif, called for each new question and when the start dialog appears.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
        buttonE.setEnabled(true);
        Log.w("button", "aktif durumda");
    }

    //---------------------------------------------------------------------------
    // tam ekran reklam yüklüyse gösterir, değilse yeniden ister
    private void TamReklamGoster() {
        // Called from onAdLoaded, so isLoaded is normally true; otherwise a new request is made,
        // and its load calls back here again.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamistek();
        }
    }

    //---------------------------------------------------------------------------
    private void reklamistek() // full reklam için istek yapan method
    {
        // Each call builds a fresh request; the listener set in onCreate shows the ad once it
        // loads.
        AdRequest adRequestt = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestt);
    }

// --------------------------------------------------------------------------
/*  * Method run when the application is no longer active. This method pauses
  * the banner ad. */

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    //---------------------------------------------------------------------------
/** Method run when the application becomes active again. This method resumes
 * the banner ad. */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    //---------------------------------------------------------------------------
    /** Method run before the application closes. This METHOD destroys the ads
     * so that any more processing cannot be done. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Removes the pending delayed start so girisMesaj does not run after destruction; this
        // line and the dismiss rely on procesBar having set handler and pd during onCreate.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
        // Closes the question database, the marking helper and the sound player, all of which were
        // created in onCreate.
        db.close();
        VtArac.close();
        gecisses.release();
        super.onDestroy();
    }

    // devam fonksiyonları**********************


    public void PuanKayit() {
        // Keeps only the best score: with 60 stored, 32 correct gives 64 and replaces it, while 29
        // correct gives 58 and leaves 60. LevelVeri is not refreshed here, so a later call in the
        // same activity compares against the value read in onCreate.
        if (LevelVeri < dogrus * 2) {
            editor.putInt(Puan_KEY, (dogrus * 2) );
            editor.commit();    //Verinin Paramea Hafızaya Alınması metodu
            Log.w("Puan kayıt olay", "başarılı");
        }
    }
    /**
     * Writes the five live counters under the keys that onCreate reads back; commit writes
     * synchronously before returning. The D_ values in the last log are the ones loaded at start,
     * not the ones just written.
     */
    public void devamKayit() {
        Log.w("devam", "sayac:" + sayac + "boş:" + boss + "doğru:" + dogrus + "yanlış:" + yanliss);
        editor.putInt(Sayac_KEY, sayac);                    //Sayac değeri kaydetme komutu
        editor.putInt(Soruid_KEY, soruid);                  //soruid değeri kaydetme komutu
        editor.putInt(Bos_KEY, boss);                        //Boş değeri kaydetme komutu
        editor.putInt(Dogru_KEY, dogrus);                  //doğru değeri kaydetme komutu
        editor.putInt(Yanlis_KEY, yanliss);                //yanlış değeri kaydetme komutu
        editor.commit();    //Verinin Paramea Hafızaya Alınması metodu
        Log.w("Devam kayıt olay", "başarılı");
        Log.w("devam kayıt", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
    }

    /**
     * Zeroes the five progress keys but not the best score, then reloads the D_ fields so they
     * match storage; a later girisMesaj therefore sees D_Sayac 0.
     */
    public void devamKayitSifirla() {
        editor.putInt(Sayac_KEY, 0);                            //Sayac değeri kaydetme komutu
        editor.putInt(Soruid_KEY, 0);                            //soruid değeri kaydetme komutu
        editor.putInt(Bos_KEY, 0);                                //Boş değeri kaydetme komutu
        editor.putInt(Dogru_KEY, 0);                              //doğru değeri kaydetme komutu
        editor.putInt(Yanlis_KEY, 0);                            //yanlış değeri kaydetme komutu
        editor.commit();    //Verinin Paramea Hafızaya Alınması metodu
        D_Sayac = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Yanlis_KEY, 0);
        Log.w("Devam kayıt olay", "Sıfırlandı");
        Log.w("devam sıfırlama", "sayac:" + D_Sayac + "boş:" + D_Boss + "doğru:" + D_Dogrus + "yanlış:" + D_Yanliss);
    }

    /**
     * Disables the skip/next button so nothing can be pressed before girisMesaj runs; the answer
     * buttons are disabled separately in onCreate.
     */
    public void procesBar() {
        ysoru.setEnabled(false);
        pd = new ProgressDialog(this);
        pd.setMessage("Yükleniyor ...");
        pd.show();
        // After 5000 ms the loading dialog is dismissed and the start dialog is shown. girisMesaj
        // re-enables the buttons that were disabled here and in onCreate.
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pd.dismiss();
                girisMesaj();
            }
        }, 5000);

    }
}
