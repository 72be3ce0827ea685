/*
 * Runs a fixed 50-question multiple-choice test. Each question's image and correct letter come
 * from table tb2 of a local SQLite file, one row per question, fetched by rowid. After a 5-second
 * loading dialog, a start dialog either clears earlier answers and begins at question 1 or
 * restores saved counters to continue a test. Each answer or skip bumps a counter, saves all
 * counters to SharedPreferences and inserts a row with the picked letter and its outcome into
 * isaretleme2 through DatabaseHelperCevap; kont then decides whether the test is over. After the
 * last question a result dialog offers a review mode that replays the stored rows with colored
 * choices.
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

public class S2 extends Activity {

    /**
     * Helper for the answer database, which holds one row per answered or skipped question; it is
     * separate from db, which only reads the questions.
     */
    private DatabaseHelperCevap VtArac;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    Button buttonA, buttonB, buttonC, buttonD, buttonE;
    ImageView soruView;
    Button ysoru;
    MediaPlayer gecisses;
    //progresbar
    private ProgressDialog pd;
    /**
     * Created in procesBar; onDestroy clears its pending callbacks so the start dialog is not
     * posted after the activity is gone.
     */
    private Handler handler;
    //database değişkenleri
    SQLiteDatabase db;
    String dbName = "CografyaOabtDeneme.db";
    String tbName = "tb2";
    String cvptbName = "isaretleme2";
    /**
     * Row count of isaretleme2, refreshed only by CevapKayitSayisi; CevapKayitSil logs it as the
     * number deleted, so a count must be taken just before deleting.
     */
    int ToplamKayitSayisi;
    /**
     * Position in the test, 1 to 50 while answering; YanlisGoster also uses it as the review
     * position, where reaching 51 means review has passed the last question.
     */
    int sayac = 0;
    /**
     * Rowid of the tb2 question on screen; it is incremented together with sayac, so both hold the
     * same value in the normal flow.
     */
    int soruid = 0;
    int dogrus = 0;
    int yanliss = 0;
    int boss = 0;
    /**
     * Number of questions in a test; kont ends the test when sayac equals it.
     */
    int s1 = 50;
    /**
     * Correct answers needed to pass; at 2 points per correct answer this is a score of 70.
     */
    int s1g = 35;
    //database değişkenleri
    public String cevap;
    public String cevapa, cevapb, cevapc, cevapd, cevape;
    /**
     * Letter picked on a wrong answer; soruDegistir sets it to null, so a skipped question stores
     * null, and review mode reloads it from the answer table.
     */
    String ycevap = "";
    /**
     * Question state that the ysoru button dispatches on: 0 unanswered, 1 answered correctly, 2
     * answered wrongly, 3 reviewing. Values 0 to 2 are also stored as isaretDurum.
     */
    int durum = 0;

    // kaydedilmiş devam durumu
    private int D_Sayac;
    private int D_Soruid;
    private int D_Boss;
    private int D_Dogrus;
    private int D_Yanliss;
    //puan tutulması
    private int LevelVeri;

    /**
     * Editor shared by devamKayit, devamKayitSifirla and PuanKayit; each commits right after
     * putting its values.
     */
    private SharedPreferences.Editor editor;

    /**
     * Keys of the five saved counters in the MAIN_DATA preferences file; each recorded answer
     * overwrites all five.
     */
    private String Sayac_KEY = "com.draroro.cografya_oabt.sharedpreferences.SAYAC2";
    private String Soruid_KEY = "com.draroro.cografya_oabt.sharedpreferences.SORUID2";
    private String Bos_KEY = "com.draroro.cografya_oabt.sharedpreferences.BOS2";
    private String Dogru_KEY = "com.draroro.cografya_oabt.sharedpreferences.DOGRU2";
    private String Yanlis_KEY = "com.draroro.cografya_oabt.sharedpreferences.YANLIS2";

    /**
     * Key of the best score, written by PuanKayit only when a finished test beats it.
     */
    private String Puan_KEY = "com.draroro.cografya_oabt.sharedpreferences.PUAN2";

    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);

        // The answer helper must exist before any click can reach CevapKayit.
        VtArac=new DatabaseHelperCevap(this);


        //reklam
        mAdView= findViewById(R.id.ad_view);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //full reklam
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is only configured here; reklamistek requests it later, and the
        // listener set below shows it once it has loaded.
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));

        // database tanımlama
        db = openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);

        //tanımlamalar
        gecisses = MediaPlayer.create(this, R.raw.gecisses);
        ysoru = findViewById(R.id.btn_ysoru);
        soruView = findViewById(R.id.soruView);
        buttonA = findViewById(R.id.btn_a);
        buttonB = findViewById(R.id.btn_b);
        buttonC = findViewById(R.id.btn_c);
        buttonD = findViewById(R.id.btn_d);
        buttonE = findViewById(R.id.btn_e);

        // The five letters the cevap column is compared against; the click handlers and the cvpBul
        // family test them in order a to e.
        cevapa="a";
        cevapb="b";
        cevapc="c";
        cevapd="d";
        cevape="e";

        // yükleniyor ani
        procesBar();

        // Whenever an interstitial finishes loading it is shown at once, at whatever point the
        // test is.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                TamReklamGoster();
            }
        });

        //devam kayıt sisteminin tanımlanması

        SharedPreferences P_Kayit = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE);
        editor = P_Kayit.edit();

        // The best score and the five saved counters are read once here; D_Sayac later decides
        // which buttons the start dialog offers.
        LevelVeri = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY, 0);
        D_Sayac = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Yanlis_KEY, 0);

        Log.w("devam kayıtları", "sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

        //cevapları pasif yapma
        pasif();

        // soru geçiş buttonu
        ysoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // State 0 means nothing was picked, so the button skips the question; 1 or 2 means
                // the answer is already recorded, so it only moves on; 3 means review mode, where
                // each press shows the next reviewed question.
                if(durum==0){
                    durum=0;
                    pasGec();
                }else if(durum==1){
                    durum=0;
                    soruDegistir();
                }else if(durum==2){
                    durum=0;
                    soruDegistir();
                }else if(durum==3){
                    durum=3;
                    ysoru.setText("İleri");
                    YanlisGoster();
                }
            }
        });

        //şıklar
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                //double basmayış
                pasif();

                // pasif has already disabled all five choices, so a second tap cannot record the
                // same question twice; soruDegistir enables them again. On a wrong pick the letter
                // is kept for the answer table, the correct button is turned green by cvpBul and
                // the picked one red.
                if (cevapa.equals(cevap)) {
                    buttonA.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap="a";
                    buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });

        // Same steps as the A handler with letter b; the C, D and E handlers differ only in their
        // letter and button.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                //double basmayış
                pasif();
                if (cevapb.equals(cevap)) {
                    buttonB.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap="b";
                    buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                //double basmayış
                pasif();

                if (cevapc.equals(cevap)) {
                    buttonC.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap="c";
                    buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                //double basmayış
                pasif();

                if (cevapd.equals(cevap)) {
                    buttonD.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap="d";
                    buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });

        buttonE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                //double basmayış
                pasif();

                if (cevape.equals(cevap)) {
                    buttonE.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                } else {
                    ycevap="e";
                    buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
                    cvpBul();
                    yanlisIse();
                }
            }
        });
    }

    //testi başlat mesaj
    public void girisMesaj(){

        // ysoru was disabled by procesBar during loading; it and the choices are enabled before
        // the dialog, which cannot be cancelled, so one of its buttons must be chosen.
        ysoru.setEnabled(true);
        aktif();
        AlertDialog.Builder Msgkutusu = new AlertDialog.Builder(this);
        Msgkutusu.setMessage("\r\n\n\n HAZIRSANIZ BAŞLAYIN...\n\n\n\n");
        Msgkutusu.setCancelable(false);

        Log.w(" Devam durum","Sayac"+D_Sayac);

        // test başladıysa ve bitmediyse kontrolü
        if(D_Sayac==0||D_Sayac>=s1){
            Msgkutusu.setPositiveButton("BAŞLA", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // New test: saved counters go to zero, every stored answer row is deleted
                    // (counted before for the delete log and after to show 0), and soruDegistir
                    // moves both counters from 0 to 1 to show the first question.
                    devamKayitSifirla();
                    //db--------------------------------------------------------------------------------
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    //------------------------------------------------------------------------------------
                    soruDegistir();

                }
            });
        }else{
            Msgkutusu.setPositiveButton("YENİ TEST", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface MesajKutusu, int id) {
                    devamKayitSifirla();
                    //db--------------------------------------------------------------------------------
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    //------------------------------------------------------------------------------------
                    soruDegistir();
                }
            });

            Msgkutusu.setNegativeButton("DEVAM ET", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // The saved counters refer to the last answered question; soruDegistir then
                    // adds one, so resuming shows the next question. In this branch sayac is below
                    // 50 and durum is 0, so kont neither ends the test nor requests the ad.
                    sayac=D_Sayac;
                    soruid=D_Soruid;
                    boss=D_Boss;
                    dogrus=D_Dogrus;
                    yanliss=D_Yanliss;

                    Log.w("devam içi","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
                    Log.w("devam içi","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);

                    kont();
                    Log.w("devam durum","devam ediliyor");

                    Log.w("devam","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
                    Log.w("devam","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
                    //db--------------------------------------------------------------------------------
                    CevapKayitSayisi();
                    //----------------------------------------------------------------------------------------
                    soruDegistir();
                }
            });
        }
        // Opens MainActivity without finishing this activity.
        Msgkutusu.setNeutralButton("ANASAYFA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Anası sayfayaGit Butonu
                Intent geriMain = new Intent(S2.this,MainActivity.class);
                startActivity(geriMain);
            }
        });

        AlertDialog Msj=Msgkutusu.create();

        Msj.setTitle(getString(R.string.title_activity_k2));
        Msj.setIcon(R.mipmap.ic_launcher);
        Msj.show();
    }

    // geç buttonuna basınca
    public void pasGec(){
        // soruDegistir left durum at 0 and ycevap null, so CevapKayit stores a blank row. kont
        // runs before the counters advance, so the end check sees the question just skipped; after
        // the last question there is none to advance to.
        boss++;
        CevapKayit();
        kont();
        if (sayac < s1) {
            soruDegistir();
        }
    }

    /**
     * The state is set before CevapKayit so the stored isaretDurum is 1, and the ysoru button
     * afterwards only advances. kont then checks the ad threshold and the end of the test.
     */
    public void dogruIse(){
        durum=1;
        dogrus = dogrus + 1;
        CevapKayit();
        gecisses.start();
        kont();
    }

    /**
     * Same as dogruIse with state 2 and the wrong-answer counter; the click handler has already
     * set ycevap before this call.
     */
    public void yanlisIse(){
        durum=2;
        yanliss = yanliss + 1;
        CevapKayit();
        gecisses.start();
        kont();
    }

    //db--------------------------------------------------------------------------------------------------

    public void CevapKayit(){
        /* işaretleme durumları =0  boş
                                 =1  doğru
                                 =2  yanlış   cevapları olarak ayarlandı */
        Log.w("cvp kayıt","başarılı");

        Log.w("cvp kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
        Log.w("cvp kayıt","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);

        // Counters are saved first, with the current question counted as done, so a later DEVAM ET
        // resumes after it. Example: answering question 12 saves sayac 12; resuming sets sayac to
        // 12 and soruDegistir shows 13.
        devamKayit();

        SQLiteDatabase vt = VtArac.getWritableDatabase();
        try {
            ContentValues vtdeger=new ContentValues();
            vtdeger.put("SoruID",soruid);
            vtdeger.put("yCevap",ycevap);
            vtdeger.put("isaretDurum",durum);
            // The row ties the question rowid to the picked letter and state 0, 1 or 2; insert
            // reports SQL errors by returning -1, and the finally block logs in every case.
            vt.insert(cvptbName,null,vtdeger);

        }catch (Exception e){
            return;
        }finally {
            Log.w("db olay","işaret kaydı alındı");
            Log.w("db olay","Soruid="+soruid);
            Log.w("db olay","ycevap"+ycevap);
            Log.w("db olay","durum kodu"+durum);
            Log.w("db olay","tb adı"+cvptbName);
        }

    }

    /**
     * Overwrites the letter and state of the stored row for the current soruid; SQLite matches
     * column names without regard to case, so soruID finds SoruID.
     */
    public void CevapGuncelle(){

        SQLiteDatabase vt = VtArac.getReadableDatabase();
        ContentValues GuncelParametreler= new ContentValues();
        GuncelParametreler.put("yCevap",ycevap);
        GuncelParametreler.put("isaretDurum",durum);

        vt.update(cvptbName,GuncelParametreler, "soruID=" + soruid, null);

    }

    public void CevapKayitGoster(){

        try{
            // soruid follows the review position so the veriCek call after this one loads the same
            // question this row describes.
            soruid=sayac;

            Log.w("kayıt göster","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);


            SQLiteDatabase vt = VtArac.getReadableDatabase();

            Cursor VTYeri = vt.query(cvptbName, new String[]{"SoruID", "yCevap", "isaretDurum"}, "SoruID="+sayac, null, null, null, null,null);
            // The activity takes over closing the cursor.
            startManagingCursor(VTYeri);

            // If several rows match, the last one read wins; if none match, ycevap and durum keep
            // their earlier values.
            while (VTYeri.moveToNext()){

                ycevap=VTYeri.getString(VTYeri.getColumnIndex("yCevap"));
                durum=VTYeri.getInt(VTYeri.getColumnIndex("isaretDurum"));

            }

            // sayac ile soruid eşleşmesini görmek için yazdırıldı.
            Log.w("kayıt göster olay","Soruid="+sayac);
            Log.w("kayıt göster olay","Soruid="+soruid);
            Log.w("kayıt göster olay","ycevap="+ycevap);
            Log.w("kayıt göster olay","durum="+durum);

            CevapKayitSayisi();

        }catch(Exception e) {

            e.printStackTrace();
            Log.w("cvp kayıt göster hata","try catch");
            // On any failure a new instance of this activity is started; the current one is not
            // finished.
            Intent s1=new Intent(this,S2.class);
            startActivity(s1);
            Log.w("cvp kayıt göster hata","tekrar yükleniyor");
        }
    }

    public void CevapKayitSil(){

        Log.w("kayıt sil olay","çağrıldı");
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        // A null where clause deletes every row, so answers from earlier tests are gone before the
        // new test stores any.
        vt.delete(cvptbName,null,null);
        Log.w("kayıt sil olay","Silinen kayıt:"+ToplamKayitSayisi);
        Log.w("db olay kayıt sil","tb adı"+cvptbName);
    }

    public void CevapKayitSayisi(){

        SQLiteDatabase vt = VtArac.getReadableDatabase();

        Cursor VTYeri = vt.rawQuery("select count(*) from " + cvptbName,null);
        startManagingCursor(VTYeri);
        // count(*) always returns exactly one row, so moveToFirst lands on it.
        VTYeri.moveToFirst();

        ToplamKayitSayisi = VTYeri.getInt(0);
        Log.w("db olay kayıt sayısı","kayıt sayisi="+ToplamKayitSayisi);
        Log.w("db olay kayıt sayısı","tb adı"+cvptbName);
        Log.w("db olay kayıt sayısı","tb adı dataisaretleme1");
    }
    //------------------------------------------------------------------------------------------------------------


    // yanlişları göster butonuna basınca
    public void YanlisGoster() {

        // Review advances first: the Cevaplarım handlers set sayac to 0 so the first call shows
        // question 1, and the call after question 50 gets 51 and shows the result dialog again.
        sayac = sayac + 1;

        if (sayac > s1) {

            // Score is dogrus * 2; for example 40 correct shows 80 and passes, while 30 correct
            // shows 60 and fails.
            if(dogrus>=s1g) {

                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçtiniz!\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss).setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S2.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                // Starts a fresh instance and finishes this one; the saved
                                // counters still say 50, so its start dialog offers only BAŞLA.
                                Intent sayfayaGit = new Intent(S2.this, S2.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                            }
                        }).setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Log.w("cvplarım", "yanlış giriş");

                                // Restarts review at question 1 and keeps the state at 3, so later
                                // ysoru presses keep calling YanlisGoster.
                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme","Soruid="+soruid);
                            }
                        });

                AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();

                Log.w("yanlışlar","yanlışlar bitti");

            }else{
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçemediniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss).setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S2.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Intent sayfayaGit = new Intent(S2.this, S2.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                            }
                        }).setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Log.w("cvplarım", "yanlış giriş");

                                sayac = 0;
                                soruid = 0;
                                durum = 3;
                                ysoru.setText("İleri");
                                YanlisGoster();
                                Log.w("Soruları inceleme","Soruid="+soruid);
                            }
                        });

                AlertDialog Msj = msg.create();
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();

                Log.w("yanlışlar","yanlışlar bitti");

            }
        } else {

            // Each reviewed question starts with neutral colors and disabled choices, so review
            // cannot record new answers. The order matters: CevapKayitGoster sets soruid and
            // durum, veriCek then loads that question's correct letter, and only then can secilmis
            // color against both.
            renkSifirla();

            pasif();

            //db---------------------------------------------------------------------------------------
            Log.w("seçimden önce","durum kodu:"+durum);

            CevapKayitGoster();

            veriCek();

            Log.w("veride işaret durumu","durum kodu:"+durum);
            //db ait yeni fonksiyon
            secilmis();
            Log.w("seçimden sonra","durum kodu:"+durum);
            //----------------------------------------------------------------------------------------------

            Log.w("yanlışlar","yeni soru button durum :"+durum);
            Log.w("yanlışlar","sayac :"+sayac);
            Log.w("yanlışlar","soru id :"+soruid);
            Log.w("yanlışlar","yanlis cevap :"+ycevap);
            Log.w("yanlışlar","dogru cevap :"+cevap);
        }
    }

    /**
     * Shows the stored outcome: a skipped question marks its correct choice with the blank style,
     * a correct one shows green, and a wrong one shows green on the correct letter and red on the
     * picked one. Each branch sets durum to 3 so the ysoru button stays in review mode; any other
     * state colors nothing.
     */
    public void secilmis(){

        if(durum==0){
            BosCvpBul();
            durum=3;
            Log.w("secilmis","cevap boş");

        }else if(durum==1){
            cvpBul();
            durum=3;
            Log.w("secilmis","cevap doğru");
        }else if(durum==2){

            cvpBul();
            yanlisCvpBul();
            durum=3;
            Log.w("secilmis","cevap yanlış");
        }

        Log.w("secilmis","renkleri gösterir");
    }

    public void kont() {

        // Reaching the pass threshold asks for a full-screen ad, once: only the correct answer that
        // makes it 35 has durum 1 here. The onAdLoaded listener shows it once it loads.
        if (dogrus==s1g && durum==1){

            reklamistek();
        }

        // sayac equals 50 only once the 50th question has been answered or skipped.
        if (sayac == s1) {
            //puan kaydı ve rekl
            PuanKayit();

            // Another interstitial is requested whenever the test ends, passed or failed.
            reklamistek();

            if (dogrus >= s1g) {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçtiniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss).setCancelable(false)
                        .setPositiveButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                // Going home zeroes the saved counters, so the next start dialog
                                // offers BAŞLA.
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S2.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })

                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Log.w("cvplarım", "yanlış giriş");

                                // Choosing review leaves the saved counters at 50, which also
                                // makes the next start dialog offer only a new test.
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

            } else {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçemediniz !\r\nDoğru sayısı=" + dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss).setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S2.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })

                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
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
                            // Tekrar zeroes the saved counters and starts a new instance of this
                            // activity, finishing the current one.
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                sayac = 0;
                                soruid = 0;
                                durum = 0;
                                Intent sayfayaGit = new Intent(S2.this, S2.class);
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

    public void soruDegistir() {

        // The state and picked letter are cleared before the counters advance, so a question
        // skipped without an answer is stored as state 0 with a null letter.
        durum = 0;
        ycevap= null;
        //ses
        gecisses.start();
        renkSifirla();

        //button aktifleştirme
        aktif();
        // Both counters advance together; from 0 they give question 1, which is rowid 1.
        soruid++;
        sayac++;

        veriCek();
    }

    public void veriCek(){

        try {
            // The question row is found by its rowid, equal to soruid; column 0 must hold the
            // image bytes and the cevap column the correct letter.
            Cursor cursor = db.rawQuery("select * from " + tbName + " where rowid=" + soruid, null);

            // If no row has this rowid the loop body never runs, and the previous image and cevap
            // stay in place.
            while (cursor.moveToNext()) {
                // resim çekme
                byte[] imgs = cursor.getBlob(0);

                // resim çevirme
                Bitmap bmp = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);

                //resim gösterme
                soruView.setImageBitmap(bmp);

                //cevabı al
                cevap = cursor.getString(cursor.getColumnIndex("cevap"));
            }
            cursor.close();

            Log.w("çekilen soru ", "soru id" + soruid);
        }catch (Exception e){

            e.printStackTrace();
            Log.w("veri çek hata", "try catch");
            // Same recovery as CevapKayitGoster: a new instance of the activity is started.
            Intent s1=new Intent(this,S2.class);
            startActivity(s1);
            Log.w("veri çek hata", "tekrar yükleniyor");
        }
    }

    // renkleri sıfırlama metodu
    public void renkSifirla(){

        // Restores the neutral background shared by all five choices.
        buttonA.setBackgroundResource(R.drawable.btn);
        buttonB.setBackgroundResource(R.drawable.btn);
        buttonC.setBackgroundResource(R.drawable.btn);
        buttonD.setBackgroundResource(R.drawable.btn);
        buttonE.setBackgroundResource(R.drawable.btn);
    }

    /**
     * At most one button can match, since the five letters differ; with a null or unmatched cevap
     * nothing turns green.
     */
    public void cvpBul(){

        if(cevapa.equals(cevap))
        {
            buttonA.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapb.equals(cevap))
        {
            buttonB.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapc.equals(cevap))
        {
            buttonC.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapd.equals(cevap))
        {
            buttonD.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevape.equals(cevap))
        {
            buttonE.setBackgroundResource(R.drawable.yesil_btn);
        }

    }

    /**
     * Uses the picked letter instead of the correct one; a null ycevap, as stored for a skip,
     * colors nothing.
     */
    public void yanlisCvpBul(){

        if(cevapa.equals(ycevap))
        {
            buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapb.equals(ycevap))
        {
            buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapc.equals(ycevap))
        {
            buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapd.equals(ycevap))
        {
            buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevape.equals(ycevap))
        {
            buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
        }
    }

    /**
     * Marks the correct choice of a skipped question with the bos_btn style instead of green.
     */
    public void BosCvpBul(){

        if(cevapa.equals(cevap))
        {
            buttonA.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapb.equals(cevap))
        {
            buttonB.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapc.equals(cevap))
        {
            buttonC.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapd.equals(cevap))
        {
            buttonD.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevape.equals(cevap))
        {
            buttonE.setBackgroundResource(R.drawable.bos_btn);
        }
    }

    public void pasif(){

        // Disables all five choices; the click handlers call this first, and review mode keeps
        // them disabled.
        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
        buttonE.setEnabled(false);

        Log.w("button","pasif durumda");

    }

    public void aktif(){

        // Re-enables all five choices, once in girisMesaj and then for every new question in
        // soruDegistir.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
        buttonE.setEnabled(true);

        Log.w("button","aktif durumda");

    }

    /**
     * Called from onAdLoaded; if the ad is not loaded it requests a new one, whose load calls this
     * method again.
     */
    private void TamReklamGoster(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else{
            reklamistek();
        }
    }

    private void reklamistek(){

        // Each call builds a fresh request and loads it into the same InterstitialAd.
        AdRequest adRequestt=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestt);
    }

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
        // handler and pd are created in procesBar during onCreate; clearing the callbacks stops
        // the delayed girisMesaj from running on a destroyed activity, then both databases and the
        // sound player are released.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
        db.close();
        VtArac.close();
        gecisses.release();
        super.onDestroy();
    }

    public void PuanKayit(){
        // Keeps only the best score. Example: with 60 stored, 35 correct gives 70 and replaces it;
        // 28 correct gives 56 and nothing is written.
        if(LevelVeri<dogrus*2){
            editor.putInt(Puan_KEY, dogrus*2);
            editor.commit();
            Log.w("Puan kayıt olay","başarılı");
        }
    }

    public void devamKayit(){

        Log.w("devam","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);

        // All five counters go out in one commit, which writes synchronously; the D_ fields are
        // not updated here and still hold the values loaded in onCreate or by the last reset.
        editor.putInt(Sayac_KEY, sayac);
        editor.putInt(Soruid_KEY, soruid);
        editor.putInt(Bos_KEY, boss);
        editor.putInt(Dogru_KEY, dogrus);
        editor.putInt(Yanlis_KEY, yanliss);

        editor.commit();

        Log.w("Devam kayıt olay","başarılı");

        Log.w("devam kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

    }

    public void devamKayitSifirla(){

        editor.putInt(Sayac_KEY, 0);
        editor.putInt(Soruid_KEY, 0);
        editor.putInt(Bos_KEY, 0);
        editor.putInt(Dogru_KEY, 0);
        editor.putInt(Yanlis_KEY, 0);

        editor.commit();

        // Re-reading the zeroed values brings D_Sayac back to 0, which girisMesaj checks.
        D_Sayac = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Sayac_KEY, 0);
        D_Soruid = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Soruid_KEY, 0);
        D_Boss = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Bos_KEY, 0);
        D_Dogrus = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Dogru_KEY, 0);
        D_Yanliss = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Yanlis_KEY, 0);

        Log.w("Devam kayıt olay","Sıfırlandı");
        Log.w("devam sıfırlama","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

    }

    public void procesBar(){
        // ysoru stays disabled until girisMesaj enables it, so it cannot be pressed before a test
        // is started.
        ysoru.setEnabled(false);
        pd=new ProgressDialog(this);
        pd.setMessage("Yükleniyor ...");
        pd.show();

        // After 5000 ms the loading dialog is dismissed and the start dialog appears.
        handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run() {
                pd.dismiss();
                girisMesaj();
            }
        }, 5000);

    }

}
