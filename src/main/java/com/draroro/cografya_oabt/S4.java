/*
 * Runs one fixed-length multiple-choice test. Each question is an image plus a correct letter,
 * read by rowid from a local question table. Each response is stored twice: as a row in an answer
 * table, and as running counters in shared preferences, so an interrupted test can be resumed.
 * After a five-second loading dialog, an entry dialog starts a new test or continues the saved
 * one, and soruDegistir advances sayac and soruid together before veriCek loads the question.
 * Answers and skips all pass through CevapKayit and then kont, which ends the test at question 50.
 * A review mode (durum 3) walks the stored answers again through YanlisGoster, colouring the
 * correct, wrong and blank choices.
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

public class S4 extends Activity {


    /**
     * Question database, opened directly with openOrCreateDatabase; it holds tbName, whose rows
     * are read by rowid in veriCek.
     */
    String dbName = "CografyaOabtDeneme.db";
    String tbName = "tb4";
    /**
     * Answer-mark table, reached through VtArac rather than db; each row holds SoruID, yCevap and
     * isaretDurum for one response.
     */
    String cvptbName = "isaretleme4";
    SQLiteDatabase db;
    /**
     * Correct letter of the question on screen, loaded by veriCek from the "cevap" column; it is
     * compared with cevapa to cevape to find the right button.
     */
    public String cevap;
    public String cevapa;
    public String cevapb;
    public String cevapc;
    public String cevapd;
    public String cevape;
    ImageView soruView;
    Button ysoru;
    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;
    Button buttonE;
    private DatabaseHelperCevap VtArac;
    /**
     * Filled by CevapKayitSayisi with the row count of cvptbName; in this class it only feeds log
     * lines.
     */
    int ToplamKayitSayisi;

    private SharedPreferences.Editor editor;
    private ProgressDialog pd;
    private Handler handler;
    /**
     * Number of the current question, 1-based once a test starts; soruDegistir and YanlisGoster
     * increment it, and kont ends the test when it equals s1.
     */
    int sayac = 0;
    /**
     * Rowid of the question shown; soruDegistir raises it together with sayac, and
     * CevapKayitGoster sets it equal to sayac during review.
     */
    int soruid = 0;
    int dogrus = 0;
    int yanliss = 0;
    int boss = 0;
    /**
     * Questions per test. The score is dogrus*2, so 50 correct answers give 100.
     */
    int s1 = 50;
    /**
     * Correct answers needed to pass: 35 correct gives a score of 70, and 34 gives 68, which
     * fails.
     */
    int s1g = 35;
    /**
     * Letter of the wrong choice. soruDegistir resets it to null, so a correct answer or a skip is
     * stored with a null yCevap.
     */
    String ycevap = "";
    int durum = 0; //0 boş, 1 doğru, 2 yanlış, 3 cevapları inceleme

    /**
     * Progress read back from preferences; devamKayitSifirla refreshes these, but devamKayit does
     * not, so after an answer they can lag the live counters.
     */
    private int D_Sayac, D_Soruid, D_Boss, D_Dogrus, D_Yanliss;
    private int LevelVeri;

    /**
     * All keys live in the single preferences file named by MAIN_KEY; the trailing 4 keeps them
     * apart from keys that use a different suffix.
     */
    private String Sayac_KEY = "com.draroro.cografya_oabt.sharedpreferences.SAYAC4";
    private String Soruid_KEY = "com.draroro.cografya_oabt.sharedpreferences.SORUID4";
    private String Bos_KEY = "com.draroro.cografya_oabt.sharedpreferences.BOS4";
    private String Dogru_KEY = "com.draroro.cografya_oabt.sharedpreferences.DOGRU4";
    private String Yanlis_KEY = "com.draroro.cografya_oabt.sharedpreferences.YANLIS4";
    private String Puan_KEY = "com.draroro.cografya_oabt.sharedpreferences.PUAN4";
    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";

    MediaPlayer gecisses;

    AdView mAdView;

    InterstitialAd mInterstitialAd;


    /**
     * Wires views, ads, the database and listeners. The test itself starts only after procesBar's
     * delayed call to girisMesaj.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);

        /**DATABASE ULAŞIM ARAÇLARI**/
        VtArac = new DatabaseHelperCevap(this);

        // Admob
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequestt = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestt);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));

        // Kept open for the activity's life and closed in onDestroy.
        db = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);


        //ses başlatma
        gecisses = MediaPlayer.create(this, R.raw.gecisses);

        //butonları tanımlama
        ysoru= findViewById(R.id.btn_ysoru);
        soruView = findViewById(R.id.soruView);
        buttonA = findViewById(R.id.btn_a);
        buttonB = findViewById(R.id.btn_b);
        buttonC = findViewById(R.id.btn_c);
        buttonD = findViewById(R.id.btn_d);
        buttonE = findViewById(R.id.btn_e);

        // Fixed letters matched against the stored cevap; they must agree with the letters used in
        // the question table.
        cevapa="a";
        cevapb="b";
        cevapc="c";
        cevapd="d";
        cevape="e";
        // Must come after ysoru is found, because procesBar disables it immediately.
        procesBar();


        // Ads are only requested here; this listener shows each interstitial as soon as a later
        // request finishes loading.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                TamReklamGoster();
            }});

        //Puan kaydetme
        SharedPreferences P_Kayit = getSharedPreferences(MAIN_KEY,MODE_PRIVATE);
        editor = P_Kayit.edit();
        // Best score stored so far, read once at creation; PuanKayit compares against this value,
        // not a fresh read.
        LevelVeri = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Puan_KEY,0);

        /** devam etmek için kayıt okuma **/
        D_Sayac = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Sayac_KEY,0);
        D_Soruid = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Soruid_KEY,0);
        D_Boss = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Bos_KEY,0);
        D_Dogrus = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Dogru_KEY,0);
        D_Yanliss = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Yanlis_KEY,0);
        Log.w("devam kayıtları","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

        // Answer buttons stay disabled until girisMesaj enables them, so no answer can be given
        // during loading.
        pasif();
        
        // ysoru acts on durum: with 0 it skips the question, with 1 or 2 it moves to the next
        // question, and with 3 it advances the review.
        ysoru.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View V) {
                // No answer yet, so the tap counts as a skip.
                if (durum==0){
                    durum=0;
                    pasGec();
                }
                else if (durum==1)
                {
                    durum=0;
                    soruDegistir();
                }
                else if(durum==2){
                    durum=0;
                    soruDegistir();
                }

                else if(durum==3){
                    durum=3;
                    ysoru.setText("İleri");
                    YanlisGoster();
                }
            }
        });

        buttonA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View V) {

                // Disabling first blocks a second answer to the same question; soruDegistir
                // re-enables the buttons.
                pasif();

                // For example, cevap "c" with a tap on A goes to the else branch: A turns red,
                // cvpBul turns C green, and the answer is counted as wrong.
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

    /**
     * Shows the entry dialog once loading ends. With no saved progress (sayac 0) or a finished
     * test (sayac at least 50), only a fresh start is offered. Otherwise the user can choose a new
     * test or continue; for example, a saved sayac of 12 resumes at question 13.
     */
    public void girisMesaj()
    {
        // Buttons are enabled before the dialog appears; the non-cancelable dialog blocks taps
        // until a choice is made.
        ysoru.setEnabled(true);
        aktif();

        AlertDialog.Builder Msgkutusu=new AlertDialog.Builder(this);

        Msgkutusu.setMessage("\r\n\n\n HAZIRSANIZ BAŞLAYIN...\n\n\n\n");
        Msgkutusu.setCancelable(false);

        Log.w(" Devam durum", "Sayac"+D_Sayac);

        if((D_Sayac==0)||(D_Sayac>=s1)){
            Msgkutusu.setPositiveButton("BAŞLA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // A fresh start clears both stores, the saved counters and every answer row,
                    // before the first question loads, so old answers cannot show up in review.
                    devamKayitSifirla();
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
        }
        else{

            Msgkutusu.setPositiveButton("YENİ TEST", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    devamKayitSifirla();
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });

            Msgkutusu.setNegativeButton("DEVAM ET", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // The live counters are restored from preferences. Because sayac and soruid
                    // hold the last recorded question, the soruDegistir below moves one past it.
                    sayac=D_Sayac;
                    soruid=D_Soruid;
                    boss=D_Boss;
                    dogrus=D_Dogrus;
                    yanliss=D_Yanliss;

                    Log.w("devam içi","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
                    Log.w("devam içi","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
                    // durum is still 0 here and the saved sayac is below s1, so kont neither
                    // requests an ad nor ends the test.
                    kont();
                    Log.w("devam durum","devam ediliyor");
                    Log.w("devam","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
                    Log.w("devam","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
                    CevapKayitSayisi();
                    soruDegistir();

                }
            });
        }

        // Opens the main screen without finishing this activity.
        Msgkutusu.setNeutralButton("ANASAYFA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent geriMain = new Intent(S4.this,MainActivity.class);
                startActivity(geriMain);
            }
        });


        AlertDialog Msj=Msgkutusu.create();
        Msj.setTitle(getString(R.string.title_activity_k4));
        Msj.setIcon(R.mipmap.ic_launcher);
        Msj.show();
    }
    /**
     * A skip counts as blank and is stored with durum 0. The next question loads at once, without
     * waiting for ysoru; a skip of the last question leaves the test at its end.
     */
    public void pasGec() {
        // A skip is counted as blank, and durum stays 0, so the stored row marks it blank.
        boss++;
        CevapKayit();
        kont();

        if(sayac<s1){
            soruDegistir();
        }

    }
    /**
     * Records a correct answer (durum 1) and lets kont check for the pass-count ad and the end of
     * the test. The user then taps ysoru to go on.
     */
    public void dogruIse()
    {
        durum=1;
        dogrus++;
        CevapKayit();
        gecisses.start();
        kont();
    }
    /**
     * Records a wrong answer (durum 2); ycevap has already been set by the button handler, so the
     * row keeps the letter chosen.
     */
    public void yanlisIse(){
        durum=2;
        yanliss++;
        CevapKayit();
        gecisses.start();
        kont();
    }

    /**
     * Saves progress to preferences first, then inserts one answer row, so an interruption keeps
     * both the counters and the per-question mark. The row uses the current soruid, ycevap and
     * durum, so durum must already be set.
     */
    public void CevapKayit() {

        Log.w("cvp kayıt","başarılı");
        Log.w("cvp kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
        Log.w("cvp kayıt","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
        // devamKayit runs before the insert, so the counters are saved even if the insert throws.
        devamKayit();
        SQLiteDatabase vt= VtArac.getWritableDatabase();

        try{
            ContentValues vtdeger=new ContentValues();
            vtdeger.put("SoruID", soruid);
            vtdeger.put("yCevap", ycevap);
            vtdeger.put("isaretDurum", durum);
            vt.insert(cvptbName, null, vtdeger);
        }
        catch (Exception e){
            // A failed insert is dropped silently; the finally block still logs it as recorded.
            return;
        }
        finally
        {
            Log.w("db olay","işaret kaydı alındı");
            Log.w("db olay","Soruid="+soruid);
            Log.w("db olay","ycevap"+ycevap);
            Log.w("db olay","durum kodu"+durum);
            Log.w("db olay","tb adı"+cvptbName);
        }

    }

    /**
     * Overwrites the mark of every row whose SoruID equals soruid with the current ycevap and
     * durum.
     */
    public void CevapGuncelle(){
        SQLiteDatabase vt= VtArac.getReadableDatabase();
        ContentValues GuncelParametreler = new ContentValues();
        GuncelParametreler.put("yCevap",ycevap);
        GuncelParametreler.put("isaretDurum",durum);

        vt.update(cvptbName,GuncelParametreler,"soruID="+soruid,null);
    }
    /**
     * Loads the stored mark for question sayac into ycevap and durum, and sets soruid to match so
     * that veriCek loads the same question. If several rows share the SoruID, the last row read
     * wins. If no row matches, ycevap and durum keep their previous values.
     */
    public void CevapKayitGoster() {

        try
        {
            soruid=sayac;
            Log.w("kayıt göster","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

            SQLiteDatabase vt= VtArac.getReadableDatabase();
            // The filter is built by concatenating an int, so no quoting is needed.
            Cursor VTYeri =vt.query(cvptbName,new String[] {"SoruID","yCevap","isaretDurum"},"SoruID="+sayac,null,null,null,null,null);

            // The activity takes over closing this cursor.
            startManagingCursor(VTYeri); //veri tabanını kontrol altına alma

            while(VTYeri.moveToNext())
            {
                ycevap=VTYeri.getString(VTYeri.getColumnIndex("yCevap"));
                durum=VTYeri.getInt(VTYeri.getColumnIndex("isaretDurum"));


            }
            Log.w("kayıt göster olay","Soruid="+sayac);
            Log.w("kayıt göster olay","Soruid="+soruid);
            Log.w("kayıt göster olay","ycevap="+ycevap);
            Log.w("kayıt göster olay","durum="+durum);
            CevapKayitSayisi();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.w("cvp kayıt göster hata", "try catch");
            // On any error the activity starts a fresh copy of itself.
            Intent s1 = new Intent(this,S4.class);
            startActivity(s1);
            Log.w("cvp kayıt göster hata", "tekrar yükleniyor");
        }

    }
    public void CevapKayitSil() {

        Log.w("kayıt sil olay","çağrıldı");
        SQLiteDatabase vt= VtArac.getReadableDatabase();
        // A null where-clause deletes every row in the answer table.
        vt.delete(cvptbName, null, null);
        Log.w("kayıt sil olay","Silinen kayıt:"+ToplamKayitSayisi);
        Log.w("db olay kayıt sil","tb adı"+cvptbName);
    }
    public void CevapKayitSayisi(){
        SQLiteDatabase vt= VtArac.getReadableDatabase();
        // count(*) always returns exactly one row, so moveToFirst and getInt(0) are enough.
        Cursor VTYeri=vt.rawQuery("select count(*) from "+ cvptbName,null);
        startManagingCursor(VTYeri);
        VTYeri.moveToFirst();
        ToplamKayitSayisi = VTYeri.getInt(0);
        Log.w("db olay kayıt sayısı","kayıt sayisi="+ToplamKayitSayisi);
        Log.w("db olay kayıt sayısı","tb adı"+cvptbName);
        Log.w("db olay kayıt sayısı","tb adı dataisaretleme1");
    }

    /**
     * Advances the review by one question. Past question 50 it shows the summary again; otherwise
     * it resets the colours, loads the stored mark and the question, then lets secilmis paint the
     * result. Entered from a Cevaplarım button with sayac reset to 0, the first call shows
     * question 1.
     */
    public void YanlisGoster(){
        sayac++;

        // The review ends on the call after question 50, when sayac reaches 51.
        if(sayac>s1){

            if(dogrus>=s1g)
            {
                /**TEST GEÇME DURUMU**/

                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçtiniz!\r\nDoğru sayısı=" +
                        dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)

                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S4.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                // Yeni Test starts a new copy of this screen and finishes this
                                // one. The saved counters are not cleared here, so the new entry
                                // dialog decides from the stored sayac.
                                Intent sayfayaGit = new Intent(S4.this, S4.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Log.w("cvplarım", "yanlış giriş");
                                // Restarts the review from the first question; YanlisGoster raises
                                // sayac to 1 before loading.
                                sayac = 0;
                                soruid = 0;
                                durum=3;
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

            else
            {
                AlertDialog.Builder msg = new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız=" + dogrus * 2 + "\r\nTesti Geçemediniz !\r\nDoğru sayısı=" +
                        dogrus + "\r\nYanlış sayısı=" + yanliss + "\r\nBoş sayısı=" + boss)

                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S4.this, MainActivity.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                            }
                        })
                        .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit = new Intent(S4.this, S4.class);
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
                                durum=3;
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

        }
        else
        {
            renkSifirla();
            // During review the answer buttons stay disabled, so only ysoru navigates.
            pasif();

            Log.w("seçimden önce", "durum kodu:" + durum);
            // Order matters: CevapKayitGoster sets soruid before veriCek uses it, and veriCek sets
            // cevap before secilmis paints with it.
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
     * Paints the stored result on the buttons. Blank (0) marks the correct choice with bos_btn.
     * Correct (1) shows it green. Wrong (2) shows it green and the chosen letter red. All three
     * paths set durum to 3 so the next ysoru tap keeps reviewing. Any other durum paints nothing.
     */
    public void secilmis()
    {
        if(durum==0)
        {
            BosCvpBul();
            durum=3;
            Log.w("secilmis","cevap boş");
        }
        else if(durum==1)
        {
            cvpBul();
            durum=3;
            Log.w("secilmis","cevap doğru");
        }
        else if(durum==2)
        {
            cvpBul();
            yanlisCvpBul();
            durum=3;
            Log.w("secilmis","cevap yanlış");
        }

        Log.w("secilmis","renkleri gösterir");

    }

    /**
     * Runs after each recorded response. When sayac equals s1 it saves the best score, requests an
     * ad and shows the result dialog. For example, 36 correct, 10 wrong and 4 blank gives a score
     * of 72 and a pass.
     */
    public void kont(){

        // An ad is requested once, on the correct answer that brings dogrus to 35, not after the
        // wrong or skipped answers that follow (durum 2 or 0).
        if(dogrus==s1g && durum==1)
        {
            reklamistek(); //tam ekran reklam isteği
        }

        // Equality, not at-least: this runs only when the 50th question is recorded.
        if(sayac==s1){

            // The best score is saved before the dialog so it is kept whichever button is chosen.
            PuanKayit();
            reklamistek();
            if(dogrus>=s1g)
            {
                /**TEST GEÇME DURUMU**/

                AlertDialog.Builder msg =new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçtiniz !\r\nDoğru sayısı="+
                        dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)

                        .setCancelable(false)
                        .setPositiveButton("Anasayfa",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                // Leaving after a finished test clears the saved counters, so the
                                // next entry starts fresh.
                                sayac=0;
                                soruid=0;
                                durum=0;
                                Intent sayfayaGit = new Intent(S4.this,MainActivity.class);
                                startActivity(sayfayaGit);
                                devamKayitSifirla();
                                gecisses.start();
                            }
                        })
                        .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                Log.w("cvplarım","yanlış giriş");
                                sayac=0;
                                soruid=0;
                                durum=3;
                                ysoru.setText("İleri");

                                YanlisGoster();
                                Log.w("Soruları inceleme","Soruid="+soruid );
                            }
                        });
                AlertDialog Msj=msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();

            }
            else
            {
                AlertDialog.Builder msg =new AlertDialog.Builder(this);
                msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçemediniz !\r\nDoğru sayısı="+
                        dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)

                        .setCancelable(false)
                        .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                sayac = 0;
                                soruid = 0;
                                durum=0;

                                Intent sayfayaGit = new Intent(S4.this, MainActivity.class);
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
                                durum=3;
                                ysoru.setText("İleri");

                                YanlisGoster();
                                Log.w("Soruları inceleme", "Soruid=" + soruid);
                            }
                        })
                        .setPositiveButton("Tekrar",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                sayac=0;
                                soruid=0;
                                durum=0;
                                // Tekrar clears the saved counters, restarts this screen and
                                // finishes this one.
                                Intent sayfayaGit = new Intent(S4.this,S4.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                devamKayitSifirla();
                                finish();
                            }
                        });


                AlertDialog Msj=msg.create();
                Msj.setTitle("Test Bitti !!!");
                Msj.setIcon(R.mipmap.ic_launcher);
                Msj.show();
            }

        }

    }
    /**
     * Moves to the next question: clears the previous mark, resets colours, re-enables the
     * answers, then advances both counters before veriCek loads row soruid. From sayac 0 it shows
     * question 1.
     */
    public void soruDegistir(){


        // durum 0 means a ysoru tap on the new question is treated as a skip until an answer is
        // given.
        durum=0;
        ycevap=null;

        gecisses.start();

        renkSifirla();
        aktif();
        soruid++;
        sayac++;
        veriCek();
    }

    public void veriCek(){

        try
        {
            // Column 0 holds the question image bytes and "cevap" its correct letter. A rowid with
            // no row leaves the previous image and cevap in place.
            Cursor c = db.rawQuery("select * from " + tbName + " where rowid=" + soruid,null);
            while (c.moveToNext())
            {
                byte[] imgs = c.getBlob(0);
                // decodeByteArray returns null for undecodable bytes, and setImageBitmap(null)
                // then clears the image.
                Bitmap bmp = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
                soruView.setImageBitmap(bmp);
                cevap = c.getString(c.getColumnIndex("cevap"));
            }
            c.close();
            Log.w("çekilen soru ", "soru id"+soruid);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.w("veri çek hata", "try catch");
            // Any failure restarts the activity, as in CevapKayitGoster.
            Intent s1 = new Intent(this,S4.class);
            startActivity(s1);
            Log.w("veri çek hata", "tekrar yükleniyor");
        }

    }

    public void renkSifirla(){
        buttonA.setBackgroundResource(R.drawable.btn);
        buttonB.setBackgroundResource(R.drawable.btn);
        buttonC.setBackgroundResource(R.drawable.btn);
        buttonD.setBackgroundResource(R.drawable.btn);
        buttonE.setBackgroundResource(R.drawable.btn);
    }

    /**
     * Turns the correct choice green. The letters are checked in order A to E and stop at the
     * first match; a cevap outside a to e, or null, paints nothing.
     */
    public void cvpBul(){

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
    /**
     * Turns the chosen wrong letter red; with a null ycevap, as stored for correct answers and
     * skips, nothing is painted.
     */
    public void yanlisCvpBul(){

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
     * Like cvpBul but uses bos_btn, marking the correct choice of a question left blank.
     */
    public void BosCvpBul(){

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
    public  void pasif(){
        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);
        buttonD.setEnabled(false);
        buttonE.setEnabled(false);

        Log.w("button","pasif durumda");
    }
    public void aktif(){
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
        buttonE.setEnabled(true);

        Log.w("button","aktif durumda");
    }

    // Admob reklam ile ilgili metodlar
    private void TamReklamGoster() {

        // Shows the interstitial if it has loaded; otherwise it requests another.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamistek();
        }
    }
    /**
     * Each call builds a new request; a successful load reaches onAdLoaded and shows the ad.
     */
    private void reklamistek(){

        AdRequest adRequestt = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestt);
    }

     /*Android yaşam döngüsü yöntemlerinde reklamı yönetme.*/
    @Override
    public void onPause() {
        // The banner is paused and resumed alongside the activity.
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
        // Removes the pending procesBar callback, so girisMesaj cannot open a dialog on a
        // destroyed activity; the dialog, database, helper and sound are then released.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
        db.close();
        VtArac.close();
        gecisses.release();
        super.onDestroy();
    }

    /**Puan Kaydetme**/
    public void PuanKayit(){

        // Only a higher score replaces the stored one. For example, a stored 70 and 38 correct
        // gives 76, which is saved; 34 correct gives 68, which is skipped.
        if (LevelVeri<dogrus*2) {
            editor.putInt(Puan_KEY, dogrus*2);
            editor.commit();
            Log.w("Puan kayıt olay","başarılı");}
    }

    // devam kayıt
    public void devamKayit(){
        Log.w("devam","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);

        //verileri kaydetme
        editor.putInt(Sayac_KEY, sayac);
        // All five counters go into one commit, so a resume sees them together.
        editor.putInt(Soruid_KEY,soruid);
        editor.putInt(Bos_KEY, boss);
        editor.putInt(Dogru_KEY, dogrus);
        editor.putInt(Yanlis_KEY, yanliss);

        // commit writes synchronously, so the progress is on disk before the answer row is
        // inserted.
        editor.commit();
        Log.w("Devam kayıt olay","başarılı");
        Log.w("devam kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

    }

    // devamı sıfırlama
    public void devamKayitSifirla(){

        //sıfırlama
        editor.putInt(Sayac_KEY, 0);
        // After zeroing, the D_ fields are reread so that girisMesaj and a later DEVAM ET see the
        // cleared values.
        editor.putInt(Soruid_KEY,0);
        editor.putInt(Bos_KEY, 0);
        editor.putInt(Dogru_KEY, 0);
        editor.putInt(Yanlis_KEY, 0);

        editor.commit();
        // verileri çekme
        D_Sayac = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Sayac_KEY,0);
        D_Soruid = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Soruid_KEY,0);
        D_Boss = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Bos_KEY,0);
        D_Dogrus = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Dogru_KEY,0);
        D_Yanliss = this.getSharedPreferences(MAIN_KEY,MODE_PRIVATE).getInt(Yanlis_KEY,0);
        Log.w("Devam kayıt olay","Sıfırlandı");
        Log.w("devam sıfırlama","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
    }

    // progess bar
    public void procesBar(){
        // ysoru stays disabled until girisMesaj enables it.
        ysoru.setEnabled(false);
        pd = new ProgressDialog(S4.this);
        pd.setMessage("Yükleniyor ...");
        pd.show();
        // After 5000 ms the progress dialog is dismissed and the entry dialog opens. ysoru stays
        // disabled until then.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is dismissed before the entry dialog is built.
                pd.dismiss();
                girisMesaj();
            }
        },5000);
    }
}
