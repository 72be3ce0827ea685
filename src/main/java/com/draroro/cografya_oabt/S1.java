/*
 * Runs a multiple-choice test in which each question is an image read from table tb1 by rowid and
 * answered with five letter buttons, a to e, and each outcome is stored as a row in a separate
 * marks table through VtArac. After a five-second loading dialog, girisMesaj offers a fresh run
 * or, when a partly finished run was saved, a resume. From there soruDegistir advances sayac and
 * soruid together and veriCek loads the matching question. Each answer or skip updates the
 * counters, saves them to SharedPreferences through devamKayit and inserts a mark, and kont shows
 * the result dialog once sayac reaches s1. Review mode (durum 3) walks the questions again with
 * YanlisGoster, rebuilding the button colours from the stored marks.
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

public class S1 extends Activity {
    //değişken oluştur
    private DatabaseHelperCevap VtArac;
    /**
     * Opened with openOrCreateDatabase in onCreate; it is queried only in veriCek and closed in
     * onDestroy.
     */
    String dbName="CografyaOabtDeneme.db";
    String tbName="tb1";
    /**
     * The marks table is written, read and cleared through VtArac, not through db. Each row keys a
     * question by SoruID and holds the chosen letter and the durum code.
     */
    String cvptbName="isaretleme1";
    SQLiteDatabase db;
    MediaPlayer gecisses;
    ImageView soruView;
    Button ysoru,buttonA,buttonB,buttonC,buttonD,buttonE;
    /**
     * sayac and soruid are raised together in soruDegistir, so during a test they hold the same
     * question number, and soruid doubles as the tb1 rowid. During review, CevapKayitGoster sets
     * soruid to sayac.
     */
    int sayac=0,soruid=0,dogrus=0,yanliss=0,boss=0;
    /**
     * s1 is the number of questions in a run and s1g the count of correct answers needed to pass.
     * The score shown is dogrus*2, so 35 correct gives 70 and all 50 give 100.
     */
    int s1 =50,s1g=35;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * cevap holds the correct letter read from tb1 for the current question. cevapa to cevape are
     * fixed to the lowercase letters a to e in onCreate and are compared with it by exact
     * String.equals, so the cevap column must hold one of those letters for any button to match.
     */
    public String cevap,cevapa,cevapb,cevapc,cevapd,cevape;
    /**
     * Set only by a wrong choice. soruDegistir resets it to null, so skips and right answers store
     * null in the marks table.
     */
    String ycevap="";
    /**
     * durum has four states: 0 means not yet answered or skipped, 1 answered right, 2 answered
     * wrong and 3 review. The next-button listener branches on it. ToplamKayitSayisi caches the
     * last row count from CevapKayitSayisi.
     */
    int durum=0,ToplamKayitSayisi;
    /**
     * Resume values are read from SharedPreferences in onCreate and copied into the live counters
     * only if the user chooses to resume. devamKayit does not refresh them; only devamKayitSifirla
     * re-reads them.
     */
    private int D_Sayac,D_Soruid,D_Dogrus,D_Yanliss,D_Boss,LevelVeri;
    /**
     * One editor is shared by PuanKayit, devamKayit and devamKayitSifirla, and each write ends
     * with commit, which stores synchronously.
     */
    private SharedPreferences.Editor editor;
    /**
     * Both are created in procesBar, which onCreate always runs, and are used again in onDestroy.
     */
    private ProgressDialog pd;
    private Handler handler;
    private String Sayac_KEY = "com.draroro.cografya_oabt.sharedpreferences.SAYAC1";
    private String Soruid_KEY = "com.draroro.cografya_oabt.sharedpreferences.SORUID1";
    private String Bos_KEY= "com.draroro.cografya_oabt.sharedpreferences.BOS1";
    private String Dogru_KEY = "com.draroro.cografya_oabt.sharedpreferences.DOGRU1";
    private String Yanlis_KEY = "com.draroro.cografya_oabt.sharedpreferences.YANLIS1";
    private String Puan_KEY = "com.draroro.cografya_oabt.sharedpreferences.PUAN1";
    /**
     * All progress keys and the best score live in the one preferences file named by MAIN_KEY.
     */
    private String MAIN_KEY="com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";
    /**
     * Sets up views, ads, the question database, the marks helper and the transition sound, then
     * starts procesBar. The answer buttons are disabled by pasif and ysoru inside procesBar, so no
     * click reaches the test logic before girisMesaj enables them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru);
        // kod bağla
        VtArac= new DatabaseHelperCevap(this);
        //reklam ayarları
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is only created here. reklamistek loads it later, and the listener
        // below shows it as soon as a load completes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));
        //veritabanı bağlantısı
        db=openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
        //ses için.
        gecisses = MediaPlayer.create(S1.this, R.raw.gecisses);
        //değişkenleri tanımla
        ysoru = findViewById(R.id.btn_ysoru);
        soruView=findViewById(R.id.soruView);
        buttonA=findViewById(R.id.btn_a);
        buttonB=findViewById(R.id.btn_b);
        buttonC=findViewById(R.id.btn_c);
        buttonD=findViewById(R.id.btn_d);
        buttonE=findViewById(R.id.btn_e);
        //cevapları tanımla
        cevapa="a";
        cevapb="b";
        cevapc="c";
        cevapd="d";
        cevape="e";
        // The resume values below are read after this call, but the delayed runnable cannot run
        // until onCreate returns on this thread, so girisMesaj always sees them set.
        procesBar();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                TamReklamGoster();
            }
        });
    //öğrenme sistemi için kod bağla
        SharedPreferences P_Kayit = this.getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE);
        editor = P_Kayit.edit();

        //puan getir
        LevelVeri = getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Puan_KEY, 0);

        //devam için getir
        D_Sayac=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Sayac_KEY,0);

        D_Soruid=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Soruid_KEY,0);
        D_Boss=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Bos_KEY,0);
        D_Dogrus=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Dogru_KEY,0);
        D_Yanliss=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Yanlis_KEY,0);
        Log.w("devam kayıtları","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

    //ilk durumu ayarla
    pasif();
        //olaylar
        //ileriButonu olayları
        ysoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // On 0 nothing was chosen, so the press counts as a skip. On 1 or 2 the mark is
                // already stored and the press only loads the next question. On 3 it steps review
                // forward one question.
                if (durum==0) {
                    durum=0;
                    pasGec();
                }else if (durum==1){
                    durum=0;
                    soruDegistir();
                }else if (durum==2){
                    durum=0;
                    soruDegistir();
                }else if (durum==3){
                    durum=3;
                    ysoru.setText("İleri");
                    YanlisGoster();
                }
            }
        });
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // Disabling the buttons first accepts only one choice per question; aktif in
                // soruDegistir enables them again. Listeners B to E follow the same flow with
                // their own letter.
                pasif();
                if(cevapa.equals(cevap)){
                    buttonA.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();
                }else {
                    // The wrong letter is recorded before yanlisIse so the mark keeps it, and
                    // cvpBul paints the correct button green beside the red one.
                    ycevap="a";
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
                if(cevapb.equals(cevap)){
                    buttonB.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();

                }else {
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
                if(cevapc.equals(cevap)){
                    buttonC.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();

                }else {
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

                if(cevapd.equals(cevap)){
                    buttonD.setBackgroundResource(R.drawable.yesil_btn);
                    dogruIse();

                }else {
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
     * Runs once, from procesBar's delayed runnable. Resume is offered only when the saved sayac is
     * non-zero and below s1. For example, 12 is saved after question 12; a saved 50 means the run
     * reached the end check in kont, so only a fresh start is offered.
     */
    public void girisMesaj(){
        ysoru.setEnabled(true);
        aktif();
        AlertDialog.Builder Msgkutusu = new AlertDialog.Builder(S1.this);
        Msgkutusu.setMessage("\r\n\n\n HAZIRSANIZ BAŞLAYIN...\n\n\n\n");
        Msgkutusu.setCancelable(false);
        Log.w(" Devam durum","Sayac"+D_Sayac);
        if (D_Sayac != 0 && D_Sayac<s1){
            Msgkutusu.setPositiveButton("YENİ TEST", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface MesajKutusu,int id){
                    // A fresh run clears saved progress and deletes every mark row.
                    // CevapKayitSayisi runs before CevapKayitSil so the delete log reports the
                    // removed count, and runs again afterwards to log the emptied table.
                    devamKayitSifirla();
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            })
            .setNegativeButton("DEVAM ET", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface MesajKutusu, int id) {
                    // The saved counters become the live ones, and soruDegistir then increments
                    // sayac, so a run saved at 12 continues with question 13. kont cannot reach
                    // its end check here because D_Sayac is below s1.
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
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
        }else {

            Msgkutusu.setPositiveButton("BAŞLA", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface MesajKutusu,int id){
                    devamKayitSifirla();
                    CevapKayitSayisi();
                    CevapKayitSil();
                    Log.w("db olay","yeni test başlatılıyor");
                    CevapKayitSayisi();
                    soruDegistir();
                }
            });
        }

        // Opens MainActivity without clearing saved progress, so a later start can still offer
        // resume.
        Msgkutusu.setNeutralButton("ANASAYFA", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int id){
                Intent geriMain = new Intent(S1.this, MainActivity.class);
                startActivity(geriMain);
            }
        });

        AlertDialog Msj = Msgkutusu.create();
        Msj.setTitle(getString(R.string.title_activity_k1));
        Msj.setIcon(R.mipmap.ic_launcher);
        Msj.show();

    }

    /**
     * A skip stores durum 0 with the ycevap left by soruDegistir. kont runs before soruDegistir,
     * so the end-of-test check sees the number of the question just skipped. A skip of the last
     * question ends the test there, with no question to move on to.
     */
    public void pasGec(){
        boss++;
        CevapKayit();
       kont();
        if (sayac<s1){
            soruDegistir();
        }
    }
    /**
     * durum is set before CevapKayit because the inserted mark copies it. The question stays on
     * screen until the next button moves on from state 1.
     */
    public void dogruIse(){
       durum=1;
        dogrus++;
        CevapKayit();
        gecisses.start();
        kont();
    }
    /**
     * Same order as dogruIse, with durum 2. The listener has already set ycevap, so the stored
     * mark keeps the wrong letter.
     */
    public void yanlisIse(){
        durum=2;
        yanliss++;
        CevapKayit();
        gecisses.start();

        kont();
    }
    /**
     * Saves resume progress first, then inserts one mark row for soruid. Rows are only inserted,
     * never replaced. An exception here is caught and the finally block still logs, while the
     * preferences written by devamKayit stay saved.
     */
    public void CevapKayit() {
        Log.w("cvp kayıt","başarılı");
        Log.w("cvp kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
        Log.w("cvp kayıt","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
        devamKayit();
        SQLiteDatabase vt = VtArac.getWritableDatabase();
        try{
            ContentValues vtdeger = new ContentValues();
            vtdeger.put("SoruID",soruid);
            vtdeger.put("yCevap", ycevap);
            vtdeger.put("isaretDurum", durum);
            vt.insert(cvptbName, null, vtdeger);
            }
        catch (Exception e){
            return;
        }
    finally {
            Log.w("db olay","işaret kaydı alındı");
            Log.w("db olay","Soruid="+soruid);
            Log.w("db olay","ycevap"+ycevap);
            Log.w("db olay","durum kodu"+durum);
            Log.w("db olay","tb adı"+cvptbName);
    }
    }
    /**
     * Rewrites the letter and durum on every mark row whose SoruID equals soruid. SQLite matches
     * column names case-insensitively, so soruID refers to the column CevapKayit writes.
     */
    public void CevapGuncelle() {
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        ContentValues GuncelParametreler = new ContentValues();
        GuncelParametreler.put("yCevap", ycevap);
        GuncelParametreler.put("isaretDurum", durum);
        vt.update(cvptbName, GuncelParametreler, "soruID=" + soruid, null);
    }
    /**
     * Used in review. It sets soruid to sayac so that veriCek then loads the same question, and
     * copies yCevap and durum from that question's mark rows. With several rows the last one read
     * wins. With none, ycevap and durum keep their earlier values, such as durum 3, which secilmis
     * leaves uncoloured. Any exception starts a new S1 instance.
     */
    public void CevapKayitGoster() {
        try{
            soruid=sayac;
            Log.w("kayıt göster","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        Cursor VTYeri = vt.query(cvptbName, new String[]{"SoruID", "yCevap", "isaretDurum"}, "SoruID=" + sayac, null, null, null, null, null);
        startManagingCursor(VTYeri);
        while (VTYeri.moveToNext()) {
            ycevap = VTYeri.getString(VTYeri.getColumnIndex("yCevap"));
            durum = VTYeri.getInt(VTYeri.getColumnIndex("isaretDurum"));
        }
            Log.w("kayıt göster olay","Soruid="+sayac);
            Log.w("kayıt göster olay","Soruid="+soruid);
            Log.w("kayıt göster olay","ycevap="+ycevap);
            Log.w("kayıt göster olay","durum="+durum);
            CevapKayitSayisi();
    }catch (Exception e){
            e.printStackTrace();
            Log.w("cvp kayıt göster hata","try catch");
            Intent s1 = new Intent(S1.this,S1.class);
            startActivity(s1);
            Log.w("cvp kayıt göster hata","tekrar yükleniyor");
        }
    }
    /**
     * Deletes every row of the marks table. The count in the log is whatever the preceding
     * CevapKayitSayisi stored.
     */
    public void CevapKayitSil() {
        Log.w("kayıt sil olay","çağrıldı");
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        vt.delete(cvptbName, null, null);
        Log.w("kayıt sil olay", "Silinen kayıt:" + ToplamKayitSayisi);
        Log.w("db olay kayıt sil","tb adı"+cvptbName);
    }
    /**
     * count(*) always returns one row, so moveToFirst succeeds even on an empty table and
     * ToplamKayitSayisi becomes 0.
     */
    public void CevapKayitSayisi() {
        SQLiteDatabase vt = VtArac.getReadableDatabase();
        Cursor VTYeri = vt.rawQuery("select count(*)"
                + " from " + cvptbName, null);
        startManagingCursor(VTYeri);
        VTYeri.moveToFirst();
        ToplamKayitSayisi = VTYeri.getInt(0);
        Log.w("db olay kayıt sayısı", "kayıt sayisi="+ToplamKayitSayisi);
        Log.w("db olay kayıt sayısı","tb adı"+cvptbName);
        Log.w("db olay kayıt sayısı","tb adı dataisaretleme1");
    }

    //testi bitirdiğinde
    public void YanlisGoster(){
        // Steps review forward. The Cevaplarım buttons set sayac to 0, so this increment starts
        // review at question 1, and each later next-press in state 3 moves one further. Once sayac
        // passes s1 (51 when s1 is 50), the result dialog is shown again.
        sayac++;
        if (sayac>s1){
        if (dogrus>=s1g){
            AlertDialog.Builder msg = new AlertDialog.Builder(S1.this);
            // Review never changes dogrus, yanliss or boss, so this result matches the one kont
            // showed.
            msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçtiniz!\r\nDoğru sayısı="+dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)
                    .setCancelable(false)
                    .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {
                            Intent sayfayaGit=new Intent(S1.this,MainActivity.class);
                            startActivity(sayfayaGit);
                            gecisses.start();
                        }
                    })
                    .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {

                                Intent sayfayaGit=new Intent(S1.this,S1.class);
                                startActivity(sayfayaGit);
                                gecisses.start();
                                finish();
                        }
                    })
                    .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {
                            Log.w("cvplarım", "yanlış giriş");
                            sayac=0;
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
        }else{
            AlertDialog.Builder msg = new AlertDialog.Builder(S1.this);
            msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçemediniz !\r\nDoğru sayısı="+dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)
                    .setCancelable(false)
                    .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {
                            Intent sayfayaGit=new Intent(S1.this,MainActivity.class);
                            startActivity(sayfayaGit);
                            gecisses.start();
                        }
                    })
                    .setPositiveButton("Yeni Test", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {
                            Intent sayfayaGit=new Intent(S1.this,S1.class);
                            startActivity(sayfayaGit);
                            gecisses.start();
                            finish();
                        }
                    })
                    .setNeutralButton("Cevaplarım", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface MesajKutusu, int id) {
                            Log.w("cvplarım", "yanlış giriş");
                            sayac=0;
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
        }else {
            // Order matters. CevapKayitGoster sets soruid and the stored mark, veriCek needs that
            // soruid to load the image and cevap, and secilmis needs both cevap and durum to
            // colour the buttons. The buttons stay disabled so review adds no marks.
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
     * Colours the reviewed question from its stored durum. A skip marks the correct button with
     * bos_btn, a right answer shows it green, and a wrong one shows it green with ycevap red. Each
     * handled case sets durum 3 so the next press continues review; any other value leaves the
     * buttons plain and durum unchanged.
     */
    public void secilmis(){
        if (durum==0){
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
    //sonuç metodu
    public void kont(){
        // The ad is requested once, by the answer that brings the correct count to s1g (durum 1 is
        // set by dogruIse only). The ad is shown from onAdLoaded.
        if(dogrus == s1g && durum == 1){
            reklamistek();
        }
       // sayac equals s1 only after an action on the last question. The best score is saved and an
       // ad requested before the result dialog appears.
       if (sayac==s1) {
           PuanKayit();
           reklamistek();
           // Passing needs at least s1g correct answers: 35 correct scores 70 and passes, 34
           // scores 68 and fails.
           if (dogrus>=s1g){
                AlertDialog.Builder msg = new AlertDialog.Builder(S1.this);
                msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçtiniz !\r\nDoğru sayısı="+dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)
                        .setCancelable(false)
                        .setPositiveButton("Anasayfa", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface MesajKutusu, int id) {
                                // Counters are zeroed and saved progress cleared on leaving, so
                                // the next start finds no saved run.
                                sayac=0;
                                soruid=0;
                                durum=0;
                                Intent sayfayaGit=new Intent(S1.this,MainActivity.class);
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
                                // Review starts from sayac 0 because YanlisGoster increments
                                // before loading, and durum 3 makes the next button continue
                                // review.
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
           }else {
               AlertDialog.Builder msg = new AlertDialog.Builder(S1.this);
               msg.setMessage("\r\nPuanınız="+dogrus*2+"\r\nTesti Geçemediniz !\r\nDoğru sayısı="+dogrus+"\r\nYanlış sayısı="+yanliss+"\r\nBoş sayısı="+boss)
                       .setCancelable(false)
                       .setNegativeButton("Anasayfa", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface MesajKutusu, int id) {
                               sayac=0;
                               soruid=0;
                               durum=0;
                               Intent sayfayaGit=new Intent(S1.this,MainActivity.class);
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
                           @Override
                           public void onClick(DialogInterface MesajKutusu, int id) {
                               sayac=0;
                               soruid=0;
                               durum=0;
                               Intent sayfayaGit=new Intent(S1.this,S1.class);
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
    //soru çekici metod ve tekrarlama
    public void soruDegistir(){

        // Resets per-question state and advances both counters before veriCek, so from 0 the first
        // call loads rowid 1.
        durum=0;
        ycevap=null;
        gecisses.start();
        renkSifirla();
        aktif();
        soruid++; sayac++;

        veriCek();
        }
    /**
     * Loads the row whose rowid equals soruid. Column 0 is decoded as the question image and the
     * cevap column gives the correct letter. If no row matches, the loop never runs and the
     * previous image and cevap stay. Any exception is logged and a new S1 instance started.
     */
    public void veriCek(){
        try{
            Cursor c = db.rawQuery("select * from " + tbName+" where rowid=" + soruid,null);
            while (c.moveToNext()) {
                byte[] imgs = c.getBlob(0);
                Bitmap bmp = BitmapFactory.decodeByteArray(imgs, 0, imgs.length);
                soruView.setImageBitmap(bmp);
                cevap = c.getString(c.getColumnIndex("cevap"));
            }
            c.close();
            Log.w("çekilen soru ","soru id"+soruid);
        }catch (Exception e){
            e.printStackTrace();
            Log.w("veri çek hata","try catch");
            Intent s1 = new Intent(S1.this,S1.class);
            startActivity(s1);
            Log.w("veri çek hata","tekrar yükleniyor");
        }
    }
    /**
     * Returns all five buttons to the neutral drawable before a new or reviewed question is
     * coloured.
     */
    public void renkSifirla(){
        buttonA.setBackgroundResource(R.drawable.btn);
        buttonB.setBackgroundResource(R.drawable.btn);
        buttonC.setBackgroundResource(R.drawable.btn);
        buttonD.setBackgroundResource(R.drawable.btn);
        buttonE.setBackgroundResource(R.drawable.btn);
    }
    /**
     * The five letters differ, so at most one button turns green, and a null or unmatched cevap
     * paints none.
     */
    public void cvpBul(){
        if (cevapa.equals(cevap)){
            buttonA.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapb.equals(cevap)){
            buttonB.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapc.equals(cevap)){
            buttonC.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevapd.equals(cevap)){
            buttonD.setBackgroundResource(R.drawable.yesil_btn);
        }else if(cevape.equals(cevap)){
            buttonE.setBackgroundResource(R.drawable.yesil_btn);
        }
    }
    /**
     * Used only by review for durum 2; during a live test each listener paints its own wrong
     * button.
     */
    public void yanlisCvpBul(){
        if (cevapa.equals(ycevap)){
            buttonA.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapb.equals(ycevap)){
            buttonB.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapc.equals(ycevap)){
            buttonC.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevapd.equals(ycevap)){
            buttonD.setBackgroundResource(R.drawable.kirmizi_btn);
        }else if(cevape.equals(ycevap)){
            buttonE.setBackgroundResource(R.drawable.kirmizi_btn);
        }
    }
    /**
     * Marks the correct button with bos_btn for a skipped question during review.
     */
    public void BosCvpBul(){
        if (cevapa.equals(cevap)){
            buttonA.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapb.equals(cevap)){
            buttonB.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapc.equals(cevap)){
            buttonC.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevapd.equals(cevap)){
            buttonD.setBackgroundResource(R.drawable.bos_btn);
        }else if(cevape.equals(cevap)){
            buttonE.setBackgroundResource(R.drawable.bos_btn);
        }
    }

    /**
     * Affects only the five answer buttons; ysoru keeps its state.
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
    /**
     * Reached from onAdLoaded. If the ad is not ready it requests again, and a later load calls
     * back here.
     */
    private void TamReklamGoster() { // Tam Ekran
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else {
            reklamistek();
        }
    }

    /**
     * Each call starts a fresh load. Because the listener shows the ad on load, every request also
     * leads to a display.
     */
    private void reklamistek() {
        AdRequest adRequestt = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestt);
    }
    /**
     * Pauses and resumes the banner along with the activity.
     */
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

    /**
     * Cancels the pending girisMesaj post so it cannot run after destroy, dismisses the loading
     * dialog, closes both database handles and releases the sound.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
        db.close();
        VtArac.close();
        gecisses.release();
        super.onDestroy();
    }

    /**
     * Keeps the highest score. With LevelVeri 60 and 35 correct, 70 is stored; with 30 correct, 60
     * is not greater, so nothing is written.
     */
    public void PuanKayit(){
        if(LevelVeri<(dogrus*2)) {
            this.editor.putInt(Puan_KEY, dogrus*2);
            this.editor.commit();
            Log.w("Puan kayıt olay","başarılı");
        }
    }
    /**
     * Runs before each mark insert, so the saved sayac is the last question acted on. The D_
     * values it logs are the ones read at start or reset, not these.
     */
    public void devamKayit(){
        Log.w("devam","sayac:"+sayac+"boş:"+boss+"doğru:"+dogrus+"yanlış:"+yanliss);
        this.editor.putInt(Sayac_KEY,sayac);
        this.editor.putInt(Soruid_KEY,soruid);
        this.editor.putInt(Bos_KEY,boss);
        this.editor.putInt(Dogru_KEY,dogrus);
        this.editor.putInt(Yanlis_KEY,yanliss);
        this.editor.commit();
        Log.w("Devam kayıt olay","başarılı");
        Log.w("devam kayıt","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);

    }
    /**
     * Writes zeros for the five progress keys, then re-reads them so the D_ fields are all 0 and
     * match the file.
     */
    public void devamKayitSifirla(){
        this.editor.putInt(Sayac_KEY,0);
        this.editor.putInt(Soruid_KEY,0);
        this.editor.putInt(Bos_KEY,0);
        this.editor.putInt(Dogru_KEY,0);
        this.editor.putInt(Yanlis_KEY,0);
        this.editor.commit();

        D_Sayac=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Sayac_KEY,0);
        D_Soruid=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Soruid_KEY,0);
        D_Boss=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Bos_KEY,0);
        D_Dogrus=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Dogru_KEY,0);
        D_Yanliss=getSharedPreferences(MAIN_KEY,Context.MODE_PRIVATE).getInt(Yanlis_KEY,0);

        Log.w("Devam kayıt olay","Sıfırlandı");
        Log.w("devam sıfırlama","sayac:"+D_Sayac+"boş:"+D_Boss+"doğru:"+D_Dogrus+"yanlış:"+D_Yanliss);
    }
    /**
     * Blocks the next button and shows a loading dialog for 5000 ms. The Handler belongs to the
     * main thread, so girisMesaj runs there.
     */
    public void procesBar(){
        ysoru.setEnabled(false);
        pd = new ProgressDialog(this);
        pd.setMessage("Yükleniyor ...");
        pd.show();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pd.dismiss();
                girisMesaj();
            }
        },5000);
    }
}
