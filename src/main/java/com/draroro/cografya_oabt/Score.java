/*
 * Shows the saved scores of five exams, each beside its title, and lets the user set them all back
 * to zero after confirming in a dialog. onCreate loads a banner ad and an interstitial ad, reads
 * each score from the MAIN_KEY preferences file and writes it into its text view. The editor made
 * in onCreate is shared with PuanSifirla, which zeroes the five keys, commits them and reopens
 * this screen. A Handler makes one more interstitial attempt a minute later, and onDestroy clears
 * it.
 */
package com.draroro.cografya_oabt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Score extends AppCompatActivity {
	// PREFERENCES VERİ ÇAĞIRMA //
	private   SharedPreferences.Editor editor;
	/**
	 * Scores are read from and reset in the MAIN_KEY preferences file under the keys that S1..S5
	 * write.
	 */
	private   String Puan_KEY1 = "com.draroro.cografya_oabt.sharedpreferences.PUAN1";
    private   String Puan_KEY2 = "com.draroro.cografya_oabt.sharedpreferences.PUAN2";
    private   String Puan_KEY3 = "com.draroro.cografya_oabt.sharedpreferences.PUAN3";
    private   String Puan_KEY4 = "com.draroro.cografya_oabt.sharedpreferences.PUAN4";
    private   String Puan_KEY5 = "com.draroro.cografya_oabt.sharedpreferences.PUAN5";
    
    /**
     * Name of the private preferences file; reading and resetting the scores both open this same
     * file, so both must use this name.
     */
    private String MAIN_KEY = "com.draroro.cografya_oabt.sharedpreferences.MAIN_DATA";
    
    private int LevelVeri1,LevelVeri2,LevelVeri3,LevelVeri4,LevelVeri5,LevelVeri6,LevelVeri7,LevelVeri8,LevelVeri9,LevelVeri10,LevelVeri11,LevelVeri12,LevelVeri13,LevelVeri14,LevelVeri15;
    
    /**
     * Each sinN view shows an exam title and the matching sinNp view shows that exam's score,
     * paired by the same number.
     */
    TextView sin1,sin2,sin3,sin4,sin5,sin6,sin7,sin8,sin9,sin10,sin11,sin12,sin13,sin14,sin15,sin16,sin17,sin18,sin19,sin20,
             sin1p,sin2p,sin3p,sin4p,sin5p,sin6p,sin7p,sin8p,sin9p,sin10p,sin11p,sin12p,sin13p,sin14p,sin15p;
    
	Button sifirla;
	Handler h;
	// REKLAMLAR
			AdView mAdView;
			InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);	
		SharedPreferences P_Kayit = getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE);
		// Kept as a field so PuanSifirla can write through it, so PuanSifirla relies on onCreate
		// having run first.
		editor = P_Kayit.edit(); //PUAN KAYIT EDİCİ NESNE ÇAĞIRMA
		
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Intersitial Ayarları
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.tamrekID2));
			// The load starts first, then an immediate show attempt, then a second attempt is
			// scheduled 60 s later.
			reklamistek();
			TamReklamGoster();
			RekSaniye();
			sin1 = findViewById(R.id.sinav1);
			sin2 = findViewById(R.id.sinav2);
			sin3 = findViewById(R.id.sinav3);
			sin4 = findViewById(R.id.sinav4);
			sin5 = findViewById(R.id.sinav5);
			
			sin1p = findViewById(R.id.sinav1puan);
			sin2p = findViewById(R.id.sinav2puan);
			sin3p = findViewById(R.id.sinav3puan);
			sin4p = findViewById(R.id.sinav4puan);
			sin5p = findViewById(R.id.sinav5puan);
				
				
				//Sınav adları ve puanları yazılıyor..
			sin1.setText(getString(R.string.title_activity_k1));
			sin2.setText(getString(R.string.title_activity_k2));
			sin3.setText(getString(R.string.title_activity_k3));
			sin4.setText(getString(R.string.title_activity_k4));
			sin5.setText(getString(R.string.title_activity_k5));
			
			
	// A missing key falls back to 0, so an exam with no saved score shows "0".
	LevelVeri1=getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY1, 0);
	LevelVeri2=getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY2, 0);
	LevelVeri3=getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY3, 0);
	LevelVeri4=getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY4, 0);
	LevelVeri5=getSharedPreferences(MAIN_KEY, Context.MODE_PRIVATE).getInt(Puan_KEY5, 0);

	
	sin1p.setText(String.valueOf(LevelVeri1));
	sin2p.setText(String.valueOf(LevelVeri2));
	sin3p.setText(String.valueOf(LevelVeri3));
	sin4p.setText(String.valueOf(LevelVeri4));
	sin5p.setText(String.valueOf(LevelVeri5));
	

	sifirla = findViewById(R.id.btn_sifirla);
	sifirla.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View V) {
		    AlertDialog.Builder Msgkutusu = new AlertDialog.Builder(Score.this);
			Msgkutusu.setMessage("Puanlar\u0131 s\u0131f\u0131rlamak istedi\u011finize emin misiniz?");
			// Back press and outside taps don't close the dialog, so the user has to choose one of
			// the two buttons.
			Msgkutusu.setCancelable(false);
			
			// Closes the dialog and changes nothing.
			Msgkutusu.setNegativeButton("Hay\u0131r", new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface MesajKutusu, int id) {
			  
			  }
			});
			
			Msgkutusu.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
			   @Override
			   public void onClick(DialogInterface MesajKutusu, int id) {
				   PuanSifirla();
			   }
			});

			AlertDialog Msj = Msgkutusu.create();
			Msj.setTitle("Dikkat !");
			Msj.setIcon(R.mipmap.ic_launcher);		
			Msj.show();
		}
	});	// END OF ONCLİCKLİSTENER

	} //END OF ONCREATE

	public void PuanSifirla() {
		editor.putInt(Puan_KEY1,0);
		editor.putInt(Puan_KEY2,0);
		editor.putInt(Puan_KEY3,0);
		editor.putInt(Puan_KEY4,0);
		editor.putInt(Puan_KEY5,0);
		
		// commit writes the zeros synchronously, so they are stored before the new Score below
		// reads them.
		editor.commit();
		// Opens a fresh Score to redraw the zeroed scores in place of this one.
		Intent sayfayaGit=new Intent(Score.this, Score.class);
		startActivity(sayfayaGit);
		// finish removes this screen, so only the fresh copy showing zeros stays on the back
		// stack.
		finish();
		Log.w("Puanlar  S\u0131f\u0131rland\u0131", "ba\u015far\u0131l\u0131");	
	}
	private void TamReklamGoster() {
		// Show the ad if it's ready. Otherwise reload the ad and try to show it.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			reklamistek();
			mInterstitialAd.show();
		}
		}

	/**
	 * Each call builds a new AdRequest and starts loading it into the shared interstitial, which
	 * TamReklamGoster then checks with isLoaded.
	 */
	private void reklamistek() {
		AdRequest adRequestt = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestt);
		}
			
	/**
	 * Runs TamReklamGoster once, 60000 ms (60 s) after the call, on the thread that created the
	 * Handler, here the UI thread from onCreate. onDestroy cancels it when the screen closes first.
	 */
	public void RekSaniye(){
        h=new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
            	TamReklamGoster(); 
            }
        }, 60000);
        }
	@Override
	public void onPause() {
		if (mAdView != null) {
			// The banner is paused before super.onPause and resumed after super.onResume, pairing
			// the two calls around the screen being hidden.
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
		// Passing null removes every pending callback and message on h, so the delayed ad attempt
		// can't run after the screen is gone.
		h.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
