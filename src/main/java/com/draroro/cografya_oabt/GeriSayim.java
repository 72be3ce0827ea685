/*
 * Shows a live countdown to a target moment read from shared preferences, along with a randomly
 * chosen motivational quote, a banner ad and a full-screen ad. onCreate wires up the views and
 * ads, loads the stored dates with TarihleriAl and starts a once-a-second Handler loop in
 * countDownStart. It then picks a quote, stores it and reads it back into tvEvent. Each tick
 * parses the target, splits the remaining milliseconds into days, hours, minutes and seconds, and
 * updates the four text fields and circular bars. On some minute boundaries it also requests a
 * full-screen ad, which its load callback shows; once the target has passed, the same loop shows
 * the finished message and hides the timer blocks until onDestroy stops it.
 */
package com.draroro.cografya_oabt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Every field below is shared between onCreate, the tick Runnable and the ad callbacks. The
 * Runnable runs on the main thread because its Handler is created during onCreate.
 */
public class GeriSayim extends AppCompatActivity {


    Button btnTakvim;
    TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond;
    Handler handler;
    Runnable runnable;
    TextView tvEvent;
    TextView txt_gerisayim;

    /**
     * Zero-padded strings for the current remainder; san is also compared with "00" to drive the
     * ad counter.
     */
    String gun;
    String saat;
    String dak;
    String san;

    /**
     * Values passed to the four circular bars. Each is minus one hundred times the unit count,
     * divided by that unit's span (365, 24, 60, 60), so it comes out zero or negative.
     */
    int dayProgress;
    int hourProgress;
    int minuteProgress;
    int Sani;
    /**
     * Copy of Tgerisayim, taken at the start of every tick just before parsing.
     */
    String ZamanAyar;

    /**
     * Boxed holders of the last computed remainder; they stay null until a tick runs before the
     * target.
     */
    Long days;
    Long hours;
    Long minutes;
    Long seconds;

    /**
     * Editor on the MAIN_KEY preferences file. It is created in onCreate before SozuKAYDET writes
     * through it.
     */
    private SharedPreferences.Editor editor;
    SharedPreferences SPreferences;
    SharedPreferences.Editor SPreferencesEditor;

    /**
     * Keys inside the MAIN_KEY file for the strings read by TarihleriAl. The value under
     * Shared_Tgeri is the countdown target and must match the yyyy-MM-dd-HH-mm pattern parsed in
     * the tick.
     */
    private String Shared_Tsin = "com.draroro.cografya_oabt.sharedpreferences.TSINAV";
    private String Shared_Tilk = "com.draroro.cografya_oabt.sharedpreferences.TDUYURU";
    private String Shared_Tson = "com.draroro.cografya_oabt.sharedpreferences.TTAKVİM";
    private String Shared_Tgeri = "com.draroro.cografya_oabt.sharedpreferences.TGERİ";

    /**
     * Key for the last chosen quote, and the name of the preferences file used by every read and
     * write in this class.
     */
    private String MOTIVE_SOZ = "com.draroro.cografya_oabt.sharedpreferences.SOZ";
    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";
    String mot_soz;
    public String SozAl;
    public String Tsinav;
    public String Tduyuru;
    public String Ttakvim;
    public String Tgerisayim;

    String soz1 ="'Amacımız imkansızı mümkün. Mümkünü kolay. Kolayı zarif ve zevkli yapmanın yollarını bulmaktır.'\nDr.Feldenkrais";
    String soz2 ="'Yeteri kadar nedeniniz varsa, her şeyi yapabilirsiniz.'\nJim Rohn";
    String soz3 ="'Hayattan korkmayın çocuklar; iyi ve doğru bir şeyler yaptığınız zaman hayat öyle güzel ki!'\nDostoyevski";
    String soz4 ="'Bazı yıkılışlar daha parlak kalkışların teşvikçisidir.'\nWilliam Shakespeare";
    String soz5 ="'Denize düşenin yağmurdan korkusu olmaz.'\nSadi-i Şirazi";
    String soz6 ="'Hayat bir bisiklete binmek gibidir. Pedalı çevirmeye devam ettiğiniz sürece düşmezsiniz.'\nClaude Pepper";
    String soz7 ="'Ya ümit sizsiniz, ya  ümitsizsiniz. (\"Çaresizseniz, çare sizsiniz!\" şeklinde bir versiyonu yapıldı.')\nBehçet Necatigil";
    String soz8 ="'Umutla yolculuk etmek. Gidilecek yere varmaktan çok daha güzeldir.'\nRobert Louis Stevenson";
    String soz9 ="'Kendi omzuna tırman; başka nasıl yükselebilirsin ki!'\nNietzche";
    String soz10="'Bir işi doğru yapmak. Niçin yanlış yapıldığını açıklamaktan daha az zaman alır.'\nHenry Wodsworth";
    String soz11="' Dualarınıza dikkat edin. Gerçekleşebilirler.'\nEmerson ";
    String soz12=" 'Uğraş. Didin. Düşün. Ara. Bul. Koş. Atla. Bağır. Durmak zamanı geçti çalışmak zamanıdır.'\nTevfik Fikret ";
    String soz13="' Istatistikler ne derse desin. Her durumda başarıya giden bir yol vardır.'\nBemard Segel ";
    String soz14=" Insana olanlar değil. O insanın içinde olanlar önemlidir.\nLouis Mann ";
    String soz15=" 'Üşenme. Erteleme. Vazgeçme.'\nA.Fuat Başgil ";
    String soz16="'Yalnız işsiz olanlar değil. Daha iyisini yapabilecekken yapmayanlar başı boştur.'\nSokrates";
    String soz17=" 'Batan güneş için ağlamayın; yeniden doğduğunda ne yapacağınıza karar verin.'\nDale Camegie  ";
    String soz18="' İsteğiniz uyandığında ayaklarınız hafifler.'\nGeorge Herbert";
    String soz19=" 'Peşlerinden gidecek cesaretiniz varsa; bütün rüyalar gerçek olabilir.'\nWalt Disney  ";
    String soz20="' Büyük işler sanki hiç ölmeyecekmiş gibi çalışmakla başarılabilir.'\nVanvenarues ";
    String soz21="' Yapılırken heyecan duyulmayan işler başarılamaz.'\nEmerson ";
    String soz22="' Ne düşünürsek oyuz. Biz her neysek, düşüncelerimizden doğar. Düşüncelerimizle dünyamızı yaparız.\nBudha ";
    String soz23="' Hiç kimse başarı merdivenlerini elleri cebinde tırmanmamıştır.'\nKeth Moorhead ";
    String soz24="' Daima ara, bugün altın ararken bakır bulursun. Yarın bakır ararken altın.'\nCenap Şahabettin ";
    String soz25=" 'Size yol gösterilebilir fakat yalnız yürümek zorundasınız.'\nSang H. Kim  ";
    String soz26="' Bir miktar eğlence olmadıkça; hiçbir şeyi başaramazsınız.'\nCharles Knight  ";
    String soz27="' Başarısızlık ecel değil. Öğretmen. Yenilgi değil. Gecikme. Çıkmaz sokak, değil virajdır.'\nWilliam Word ";
    String soz28=" 'Bazı yenilgiler başarının taksididir.'\nJacop Rıss";
    String soz29="' Başarısızlık yeniden ve daha zekice başlayabilme fırsatından başka birşey değildir.'\nHenry Ford ";
    String soz30=" 'Güneşin doğduğu her ufukta, umuda  bir yol bulunur.'\nHakkı Bulut ";
    String soz31=" 'Yenilince ümitsizliğe kapılma, her başarısızlıkta bir zafer arzusu yatar.'\nGermain Martin ";
    String soz32=" ' Hayat, insanın cesaretine göre büyür veya küçülür. '\n Anais Nin ";
    String soz33=" ' Yüzüstü yere serilseniz bile, hala ileriye doğru hareket ediyorsunuzdur. '\n Victor Kiam ";
    String soz34=" ' Her nereyi düşlüyorsan, oraya aitsin. '\n Tayfun Topaloğlu ";
    String soz35=" ' İlk önce kendine ne olacağını sor; sonra ne yapmak gerekiyorsa yap. '\n Epiktetos ";
    String soz36=" ' Yüzüne kapatılan kapılar ile kararlılığın, arkandan kapatılan kapılar ile de cesaretin test edilir. '\n Tayfun Topaloğlu ";
    String soz37=" ' İnsanın hayatta güçlü olması önemli değildir, kendini güçlü hissetmesi önemlidir. '\n Into the Wild ";
    String soz38=" ' Daha önce hiç sahip olmadığın bir şeye sahip olmak istiyorsan, daha önce hiç yapmadığın bir şey yapmalısın. '\n N. Peseschkian ";
    String soz39=" ' Savaşçı sevdiği şeyi yarım bırakmaz; savaşçı yaptığı şeyde sevgiyi bulur… '\n Peaceful Warrior ";
    String soz40=" ' Başlamak için mükemmel olmak zorunda değilsin; fakat mükemmel olmak için başlamak zorundasın. '\n Zig Ziglar ";
    String soz41=" ' Hayatınızı ortaya koymazsanız, hayatınızı kazanamazsınız. '\n Friedrich Schiller ";
    String soz42=" ' Hiçbir zaman başınızı eğmeyin. Her zaman dik tutun. Hayatı karşınıza alın ve tam gözünün ortasına bakın. '\n Helen Keller ";
    String soz43=" ' Konu işlerin yürütülmesine gelince, motivasyon her şeydir. '\n Iacocca ";
    String soz44=" ' Kaybedeceğini bile bile neden mücadele ediyorsun dedi. Öleceğini bildiği halde yaşadığını unutmuştu. '\n G. G. Márquez ";
    String soz45=" ' Güneş sana gelmiyorsa, sen güneşe gidersin. '\n Tayfun Topaloğlu ";
    String soz46=" ' Eğer sevdiğin işi yaparsan, hayatın boyunca bir kez bile çalışmış olmazsın. '\n Konfüçyus ";
    String soz47=" ' Kalbinizi çitin üzerinden atın, geri kalanlar onu izleyecektir. '\n Norman Vincent Peale ";
    String soz48=" ' Gidilmeyene giden ol, aradığını bulan ol, canın sıkıldıkça yok ol, bazen, biraz; gez. '\n Piri Reis ";
    String soz49=" ' Motivasyon konusundaki en önemli şey, hedef belirlemektir. Daima bir hedefin olmalıdır. '\n Francie Larrieu Smith ";
    String soz50=" ' İnsan sınırsız bir coşku duyduğu her şeyin üstesinden gelebilir. '\n Charles Schwab ";



    /**
     * Quote pool indexed by SozuKAYDET. Its length of 50 must stay at least maxSoz, or nextInt can
     * return an index past the end and throw.
     */
    String[] sozlerDizi= {soz1,soz2,soz3,soz4,soz5,soz6,soz7,soz8,soz9,soz10,soz11,soz12,soz13,soz14,soz15,soz16,soz17,soz18
            ,soz19,soz20,soz21,soz22,soz23,soz24,soz25,soz26,soz27,soz28,soz29,soz30,soz31,soz32,soz33,soz34,soz35,soz36,soz37,soz38,soz39,soz40,soz41,soz42,soz43,soz44,soz45,soz46,soz47,soz48,soz49,soz50};
    /**
     * Exclusive upper bound for the random quote index.
     */
    int maxSoz=50;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Counts ticks whose seconds field is "00". It starts at 0, so the first such tick reaches 1
     * and requests an ad. It is then reset to -2, so the next request comes on the third following
     * "00" tick (-1, 0, 1).
     */
    int say;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerisayim);


        SharedPreferences Soz_Kayit = getSharedPreferences(MAIN_KEY, MODE_PRIVATE);
        editor = Soz_Kayit.edit();

        // The banner is requested once here; onPause, onResume and onDestroy forward the lifecycle
        // to it.
        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.tamrekID1));
        // Showing is driven by the load callback: reklamistek starts a load from the tick loop,
        // and onAdLoaded then calls TamReklamGoster. No load starts here, so nothing appears
        // before the first qualifying tick.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.w("reklam", "göster");
                TamReklamGoster();
            }

        });


        // These lookups must come before SozuKAYDET, because its SozuAl call writes into tvEvent.
        txtTimerDay= findViewById(R.id.txtTimerDay);
        txtTimerHour= findViewById(R.id.txtTimerHour);
        txtTimerMinute= findViewById(R.id.txtTimerMinute);
        txtTimerSecond= findViewById(R.id.txtTimerSecond);
        tvEvent = findViewById(R.id.tvmotiveSoz);
        txt_gerisayim= findViewById(R.id.txt_geriMetin);

        // Dates are read before the loop starts. The first tick runs one second later and parses
        // Tgerisayim.
        TarihleriAl();
        countDownStart();
        SozuKAYDET();

        // Reads back the quote that SozuKAYDET has just committed.
        SozuAl();

        // Tsinav is shown as stored text, not parsed, in front of the remaining-time label.
        txt_gerisayim.setText(Tsinav + " " + getString(R.string.sinavkalan));

    }


    public void countDownStart()
    {

        // The Handler binds to the looper of the thread calling this method, which is the main
        // thread when called from onCreate, so the Runnable may touch views.
        handler =new Handler();
        runnable = new Runnable()
        {
            @Override
            public void run() {
                // Rescheduling comes first so the loop keeps running even when parsing or a view
                // update throws into the catch below. Each next run is posted about 1000 ms after
                // the current one starts, so ticks can drift and a displayed second can be skipped
                // or repeated.
                handler.postDelayed(this,1000);
                try
                {
                    //Tarih değişkeni

                    Log.w("geri sayim-1", "zamanayar ilk"+ZamanAyar);
                    Log.w("geri sayim-2", "Tgerisayim"+Tgerisayim);
                    ZamanAyar=Tgerisayim;
                    Log.w("geri sayim-3", "zamanayarson"+ZamanAyar);
                    // The pattern is year-month-day-hour-minute separated by hyphens, read in the
                    // device's default time zone. A stored value in any other shape makes parse
                    // throw, and the tick ends in the catch with nothing updated.
                    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd-HH-mm");

                    Date futureDate= dateFormat.parse(ZamanAyar);
                    Date currentDate= new Date();
                    // Equal times still take this branch and show all zeros; only a strictly later
                    // current time switches to the finished state.
                    if(!currentDate.after(futureDate))
                    {
                        // Whole units are peeled off from largest to smallest. A remainder of
                        // 90,061,000 ms gives 1 day, leaving 3,661,000, then 1 hour, leaving
                        // 61,000, then 1 minute and 1 second.
                        long diff=futureDate.getTime()- currentDate.getTime();
                        days=diff / (24*60*60*1000);
                        diff-=days*(24*60*60*1000);
                        hours=diff / (60*60*1000);
                        diff-=hours*(60*60*1000);
                        minutes=diff / (60*1000);
                        diff-=minutes*(60*1000);
                        seconds=diff / 1000;


                        // %02d pads to two digits but does not cut longer values, so 120 days is
                        // displayed as 120.
                        gun=String.format("%02d",days);
                        // The long is turned into an int through its decimal string. Integer
                        // division truncates toward zero, so 5 days gives -500/365 = -1 and 73
                        // days gives -7300/365 = -20.
                        long d=-days*100;
                        dayProgress= Integer.parseInt(String.valueOf(d/365));
                        saat=String.format("%02d",hours);
                        long h=-hours*100;
                        // For 6 hours this gives -600/24 = -25.
                        hourProgress= Integer.parseInt(String.valueOf(h/24));
                        dak=String.format("%02d",minutes);
                        long dk=-minutes*100;
                        minuteProgress= Integer.parseInt(String.valueOf(dk/60));
                        san=String.format("%02d",seconds);
                        long sn= -seconds*100;
                        // Seconds also use 60 as their span, so 30 seconds gives -3000/60 = -50.
                        Sani= Integer.parseInt(String.valueOf(sn/60));


                        txtTimerDay.setText(" "+gun);
                        txtTimerHour.setText(" "+saat);
                        txtTimerMinute.setText(" "+dak);
                        txtTimerSecond.setText(" "+san);

                        // This matches on a tick whose remaining seconds are below one, which
                        // happens about once a minute while ticks land on every second.
                        if(san.equals("00")){
                            say++;
                            Log.w("reklam", "sayaç:"+say);
                            if (say ==1)
                            {
                                reklamistek();
                                Log.w("reklam", "çağrıldı");
                                say =-2;
                            }

                        }
                        // The four bars are looked up and restyled on every tick before their
                        // progress is set; only the progress value changes between ticks.
                        CircularProgressBar circularProgressBar = findViewById(R.id.yourCircularProgressbar);
                        circularProgressBar.setColor(ContextCompat.getColor(GeriSayim.this, R.color.progressBarColor));
                        circularProgressBar.setBackgroundColor(ContextCompat.getColor(GeriSayim.this, R.color.backgroundProgressBarColor));
                        circularProgressBar.setProgressBarWidth(getResources().getDimension(R.dimen.progressBarWidth));
                        circularProgressBar.setBackgroundProgressBarWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));
                        // Animation lengths differ per bar: 5000 for days and hours, 2500 for
                        // minutes and 1 for seconds, so the seconds bar effectively jumps on each
                        // tick.
                        int animationDuration = 5000;
                        circularProgressBar.setProgressWithAnimation(dayProgress, animationDuration);

                        CircularProgressBar circularProgressBar1 = findViewById(R.id.yourCircularProgressbar1);
                        circularProgressBar1.setColor(ContextCompat.getColor(GeriSayim.this, R.color.progressBarColor1));
                        circularProgressBar1.setBackgroundColor(ContextCompat.getColor(GeriSayim.this, R.color.backgroundProgressBarColor1));
                        circularProgressBar1.setProgressBarWidth(getResources().getDimension(R.dimen.progressBarWidth));
                        circularProgressBar1.setBackgroundProgressBarWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));

                        circularProgressBar1.setProgressWithAnimation(hourProgress, animationDuration);

                        CircularProgressBar circularProgressBar2 = findViewById(R.id.yourCircularProgressbar2);
                        circularProgressBar2.setColor(ContextCompat.getColor(GeriSayim.this, R.color.progressBarColor2));
                        circularProgressBar2.setBackgroundColor(ContextCompat.getColor(GeriSayim.this, R.color.backgroundProgressBarColor2));
                        circularProgressBar2.setProgressBarWidth(getResources().getDimension(R.dimen.progressBarWidth));
                        circularProgressBar2.setBackgroundProgressBarWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));

                        int animationDuration2 = 2500;
                        circularProgressBar2.setProgressWithAnimation(minuteProgress, animationDuration2);

                        CircularProgressBar circularProgressBar3 = findViewById(R.id.yourCircularProgressbar3);
                        circularProgressBar3.setColor(ContextCompat.getColor(GeriSayim.this, R.color.progressBarColor3));
                        circularProgressBar3.setBackgroundColor(ContextCompat.getColor(GeriSayim.this, R.color.backgroundProgressBarColor3));
                        circularProgressBar3.setProgressBarWidth(getResources().getDimension(R.dimen.progressBarWidth));
                        circularProgressBar3.setBackgroundProgressBarWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));

                        int animationDuration3 = 1;
                        circularProgressBar3.setProgressWithAnimation(Sani, animationDuration3);





                    }
                    else
                    {
                        // After the target time the quote view is reused for the finished message
                        // and the four timer blocks are hidden. The handler keeps ticking and
                        // lands here every second until the screen is destroyed.
                        tvEvent.setVisibility(View.VISIBLE);
                        tvEvent.setText("Süre Bitti");
                        textViewGone();


                    }
                }
                catch (Exception e)
                {
                    // Any failure in the tick, including a parse error, is only printed; the loop
                    // has already been rescheduled above.
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable,1000);
    }


    /**
     * Picks an index in 0..maxSoz-1, commits the quote synchronously under MOTIVE_SOZ, then calls
     * SozuAl so tvEvent shows it. It needs editor and tvEvent to be set, which onCreate does
     * first.
     */
    public  void SozuKAYDET()
    {
        Random r=new Random();
        int sozNumarasi=r.nextInt(maxSoz);
        mot_soz=sozlerDizi[sozNumarasi];
        editor.putString(MOTIVE_SOZ, mot_soz);

        editor.commit();

        SozuAl();
    }

    public  void SozuAl()
    {
        SharedPreferences sozAl= getSharedPreferences(MAIN_KEY, MODE_PRIVATE);
        // The fallback is used only when MOTIVE_SOZ has never been written; its text is the same
        // as soz31.
        SozAl = sozAl.getString(MOTIVE_SOZ, " 'Yenilince ümitsizliğe kapılma, her başarısızlıkta bir zafer arzusu yatar.'\nGermain Martin ");
        tvEvent.setText(SozAl);
    }


    /**
     * Reads the four date strings from the MAIN_KEY file, each falling back to a string resource
     * when its key is absent. The countdown target therefore comes from R.string.gerisayimtarihi
     * until Shared_Tgeri is written.
     */
    public void TarihleriAl()
    {
        Log.w("Tarih al" , "fonksiyonu");

        Tsinav = getSharedPreferences(MAIN_KEY, MODE_PRIVATE).getString(Shared_Tsin, getString(R.string.sinavtarihi));

        Tduyuru = getSharedPreferences(MAIN_KEY, MODE_PRIVATE).getString(Shared_Tilk, getString(R.string.duyuru));

        Ttakvim = getSharedPreferences(MAIN_KEY, MODE_PRIVATE).getString(Shared_Tson, getString(R.string.takvim));

        Tgerisayim = getSharedPreferences(MAIN_KEY, MODE_PRIVATE).getString(Shared_Tgeri, getString(R.string.gerisayimtarihi));
        Log.w("Tarih al" , "="+Tsinav);
    }


    /**
     * The views are looked up on each call. The finished branch calls this every second after the
     * target, so later calls set GONE again with no further visible change.
     */
    public void textViewGone() {

        View ll1= findViewById(R.id.LinearLayout10);
        ll1.setVisibility(View.GONE);
        View ll2= findViewById(R.id.LinearLayout11);
        ll2.setVisibility(View.GONE);
        View ll3= findViewById(R.id.LinearLayout12);
        ll3.setVisibility(View.GONE);
        View ll4= findViewById(R.id.LinearLayout13);
        ll4.setVisibility(View.GONE);



    }







    //********* Reklam Fonksiyonu **********//
    private void TamReklamGoster() {

        // Reached from onAdLoaded, where a load has just finished. In the other branch, a new load
        // is requested and show is called straight after the request.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamistek();
            mInterstitialAd.show();
        }


    }

    private void reklamistek() {
        // Each call builds a fresh request; the result arrives later through the listener set in
        // onCreate.
        AdRequest adRequestt = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestt);
    }

    @Override
    public void onPause() {
        // These null checks guard the banner, which is assigned in onCreate before any of these
        // callbacks run.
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
        // Removing the pending post ends the self-rescheduling loop, which would otherwise keep
        // updating this activity's views after it is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }





}
