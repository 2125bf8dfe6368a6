/*
 * Two-column damage calculator screen: the six image buttons each open SecondActivity with an "id"
 * extra, and onActivityResult copies the returned doubles into one of two independent sets of
 * fields, numbered 1 and 2. Each set combines a base damage, three per-group multipliers and two
 * armor fractions into eight rows labelled A to H. udamage and ushots fill set 1's percentage and
 * hits-needed columns, and edamage and eshots do the same for set 2. Any returned value triggers a
 * recompute of its whole set, so the columns always reflect the latest picks. An interstitial ad
 * is preloaded in onCreate, shown before two of the six launches, and reloaded each time it
 * closes.
 */
package com.renmera.pubgmobiledamagecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Created and loaded once in onCreate; the listener below reloads it after each close, so
     * isLoaded() is only true when a fresh ad is ready.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Each numbered group of eight labels is one column of rows A to H: Text19 to Text25 plus
     * Text2 for set 1 percentages, Text36 to Text42 plus Text4 for set 1 hit counts, Text11 to
     * Text17 plus Text1 for set 2 percentages, and Text28 to Text34 plus Text3 for set 2 hit
     * counts.
     */
    TextView Text1,Text2,Text3,Text4,Text11,Text12,Text13,Text14,Text15,Text16,Text17,Text19,Text20,Text21,Text22,Text23,Text24,Text25,Text28,Text29,Text30,Text31,Text32,Text33,Text34,Text36,Text37,Text38,Text39,Text40,Text41,Text42;
    ImageView Button1,Button2,Button3,Button4,Button5,Button6;
    /**
     * One Intent is reused for every launch, so the "id" extra is overwritten on each click, while
     * "max", once added, stays on every later launch.
     */
    Intent myintent;
    /**
     * Fields start at 0 and are only filled by onActivityResult; until an armor button returns,
     * its fraction stays 0 and damage is unreduced.
     */
    double armorAb1, armorAb2, armorCde1, armorCde2, baseDamage1, baseDamage2, abDamage1, cdeDamage1, fghDamage1,abDamage2, cdeDamage2, fghDamage2;
    /**
     * Row multipliers applied to base damage. A and B pair with abDamage and armorAb, C to E with
     * cdeDamage and armorCde, and F to H with fghDamage alone, with no armor term.
     */
    final double A = 1.0, B = 0.75, C = 1.1, D = 1.0, E = 0.95, F = 0.6, G = 0.5, H = 0.3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion callback is empty, so nothing waits on initialization; the ad load below
        // is issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close keeps one ad ready for the next Button1 or Button4 press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        myintent = new Intent(MainActivity.this, SecondActivity.class);
        Button1 = findViewById(R.id.button1);
        Button2 = findViewById(R.id.button2);
        Button3 = findViewById(R.id.button3);
        Button4 = findViewById(R.id.button4);
        Button5 = findViewById(R.id.button5);
        Button6 = findViewById(R.id.button6);

        Text11 = findViewById(R.id.textView11);
        Text12 = findViewById(R.id.textView12);
        Text13 = findViewById(R.id.textView13);
        Text14 = findViewById(R.id.textView14);
        Text15 = findViewById(R.id.textView15);
        Text16 = findViewById(R.id.textView16);
        Text17 = findViewById(R.id.textView17);
        Text1 = findViewById(R.id.textVie1);

        Text19 = findViewById(R.id.textView19);
        Text20 = findViewById(R.id.textView20);
        Text21 = findViewById(R.id.textView21);
        Text22 = findViewById(R.id.textView22);
        Text23 = findViewById(R.id.textView23);
        Text24 = findViewById(R.id.textView24);
        Text25 = findViewById(R.id.textView25);
        Text2 = findViewById(R.id.textVie2);

        Text28 = findViewById(R.id.textView28);
        Text29 = findViewById(R.id.textView29);
        Text30 = findViewById(R.id.textView30);
        Text31 = findViewById(R.id.textView31);
        Text32 = findViewById(R.id.textView32);
        Text33 = findViewById(R.id.textView33);
        Text34 = findViewById(R.id.textView34);
        Text3 = findViewById(R.id.textVie3);

        Text36 = findViewById(R.id.textView36);
        Text37 = findViewById(R.id.textView37);
        Text38 = findViewById(R.id.textView38);
        Text39 = findViewById(R.id.textView39);
        Text40 = findViewById(R.id.textView40);
        Text41 = findViewById(R.id.textView41);
        Text42 = findViewById(R.id.textView42);
        Text4 = findViewById(R.id.textVie4);

            // Use larger text and buttons on big or tall screens
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics includes system bars, so the size reflects the whole physical panel
            // rather than the app window.
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            // An int divided by a float dpi gives inches per axis. For example, 1080 x 2340 px at
            // 400 dpi gives 2.7 by 5.85 inches, and the diagonal below is about 6.44.
            float screenInchesx = w / dm.xdpi;
            float screenInchesy = h / dm.ydpi;
            double screenInches = Math.sqrt((screenInchesx * screenInchesx) + (screenInchesy * screenInchesy));
            // Height over width in pixels; 2340 / 1080 is about 2.17.
            double aspectRatio = (float) h / w;
            // The enlargement applies at a 6.2-inch diagonal or more, or from 6.0 inches when the
            // screen is at least 1.9 tall per unit of width. A 6.1-inch panel with ratio 2.0
            // passes only through the second clause.
            if ((screenInches >= 6.2 ) || ((aspectRatio >= 1.9) && (screenInches >= 6.0)) ) {
                textsize();
                maxheight();
                // Added only on large screens; SecondActivity receives no "max" extra otherwise.
                myintent.putExtra("max", 120);
            }

            Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myintent.putExtra("id", 1);
                // The ad, when ready, is shown before the activity starts, so the ad is drawn over
                // the launch; Button4 does the same and the other four buttons never show it.
                if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
                // The request code matches the id, but onActivityResult switches on the result
                // code, not this value.
                startActivityForResult(myintent, 1);
            }
        });

        Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myintent.putExtra("id", 2);
                startActivityForResult(myintent, 2);
            }
        });

        Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myintent.putExtra("id", 3);
                startActivityForResult(myintent, 3);
            }
        });

        Button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
                myintent.putExtra("id", 4);
                startActivityForResult(myintent, 4);


            }
        });

        Button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myintent.putExtra("id", 5);
                startActivityForResult(myintent, 5);
            }
        });

        Button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myintent.putExtra("id", 6);
                startActivityForResult(myintent, 6);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by the result code the launched activity sets.
        // Activity.RESULT_CANCELED (0) and RESULT_OK (-1) match no case, so a plain back press
        // changes nothing and data is not read.
        switch (resultCode) {
            case 1: {
                // With no "image" extra the resource id falls back to 0.
                Button1.setImageResource(data.getIntExtra("image", 0));
                baseDamage1 = data.getDoubleExtra("base", 0);
                abDamage1 = data.getDoubleExtra("AB", 0);
                cdeDamage1 = data.getDoubleExtra("CDE", 0);
                fghDamage1 = data.getDoubleExtra("FGH", 0);
                udamage();
                ushots();
                // Only this case reveals set 1's labels, so results from buttons 5 and 6 recompute
                // text that stays hidden until button 1 has returned.
                uvisibility();
                break;
            }
            case 2: {
                Button2.setImageResource(data.getIntExtra("image", 0));
                // The armor picks return their value under the same "base" key, which here is
                // stored as an armor fraction.
                armorAb2 = data.getDoubleExtra("base", 0);
                edamage();
                eshots();
                break;
            }
            case 3: {
                Button3.setImageResource(data.getIntExtra("image", 0));
                armorCde2 = data.getDoubleExtra("base", 0);
                edamage();
                eshots();
                break;
            }
            case 4: {
                Button4.setImageResource(data.getIntExtra("image", 0));
                baseDamage2 = data.getDoubleExtra("base", 0);
                abDamage2 = data.getDoubleExtra("AB", 0);
                cdeDamage2 = data.getDoubleExtra("CDE", 0);
                fghDamage2 = data.getDoubleExtra("FGH", 0);
                edamage();
                eshots();
                // Only this case reveals set 2's labels, mirroring case 1 for set 1.
                evisibility();
                break;
            }
            case 5: {
                Button5.setImageResource(data.getIntExtra("image", 0));
                armorAb1 = data.getDoubleExtra("base", 0);
                udamage();
                ushots();
                break;
            }
            case 6: {
                Button6.setImageResource(data.getIntExtra("image", 0));
                armorCde1 = data.getDoubleExtra("base", 0);
                udamage();
                ushots();
                break;
            }
        }
    }
        /**
         * Applies 16 sp to all 32 result labels; it is called only from the large-screen check in
         * onCreate.
         */
        private void textsize(){
        Text19.setTextSize(16);
        Text20.setTextSize(16);
        Text21.setTextSize(16);
        Text22.setTextSize(16);
        Text23.setTextSize(16);
        Text24.setTextSize(16);
        Text25.setTextSize(16);
        Text2.setTextSize(16);

        Text11.setTextSize(16);
        Text12.setTextSize(16);
        Text13.setTextSize(16);
        Text14.setTextSize(16);
        Text15.setTextSize(16);
        Text16.setTextSize(16);
        Text17.setTextSize(16);
        Text1.setTextSize(16);

        Text28.setTextSize(16);
        Text29.setTextSize(16);
        Text30.setTextSize(16);
        Text31.setTextSize(16);
        Text32.setTextSize(16);
        Text33.setTextSize(16);
        Text34.setTextSize(16);
        Text3.setTextSize(16);

        Text36.setTextSize(16);
        Text37.setTextSize(16);
        Text38.setTextSize(16);
        Text39.setTextSize(16);
        Text40.setTextSize(16);
        Text41.setTextSize(16);
        Text42.setTextSize(16);
        Text4.setTextSize(16);
    }
    /**
     * Limits each of the six image buttons to 125 pixels high, also only on large screens.
     */
    private void maxheight() {
        Button1.setMaxHeight(125);
        Button2.setMaxHeight(125);
        Button3.setMaxHeight(125);
        Button4.setMaxHeight(125);
        Button5.setMaxHeight(125);
        Button6.setMaxHeight(125);
    }
    /**
     * Each armored row is base times row multiplier times group damage, minus that product times
     * the armor fraction, which is product times (1 - armor). The cast truncates toward zero.
     */
    private void udamage() {
        // Example: base 49, abDamage1 1.0, armorAb1 0.3 gives 49 - 14.7 = 34.3, shown as "A:
        // 34%"; with B's 0.75 it gives 25.725, shown as 25%.
        Text19.setText("A:  " + (int)(baseDamage1 * A * abDamage1 - baseDamage1 * A * abDamage1 * armorAb1 ) + "%");
        Text20.setText("B:  " + (int)(baseDamage1 * B * abDamage1 - baseDamage1 * B * abDamage1 * armorAb1) + "%");
        Text21.setText("C:  " + (int)(baseDamage1 * C * cdeDamage1 - baseDamage1 * C * cdeDamage1 * armorCde1) + "%");
        Text22.setText("D:  " + (int)(baseDamage1 * D * cdeDamage1 - baseDamage1 * D * cdeDamage1 * armorCde1) + "%");
        Text23.setText("E:  " + (int)(baseDamage1 * E * cdeDamage1 - baseDamage1 * E * cdeDamage1 * armorCde1) + "%");
        // F, G and H ignore armor entirely; base 49, fghDamage1 1.0 gives 29.4 for F, shown as
        // 29%.
        Text24.setText("F:  " + (int)(baseDamage1 * F * fghDamage1) + "%");
        Text25.setText("G:  " + (int)(baseDamage1 * G * fghDamage1) + "%");
        Text2.setText("H:  " + (int)(baseDamage1 * H * fghDamage1) + "%");
    }
    /**
     * Same formula as udamage, applied to set 2's base, group damages and armor fractions.
     */
    private void edamage() {
        Text11.setText("A:  " + (int)(baseDamage2 * A * abDamage2 - baseDamage2 * A * abDamage2 * armorAb2) + "%");
        Text12.setText("B:  " + (int)(baseDamage2 * B * abDamage2 - baseDamage2 * B * abDamage2 * armorAb2) + "%");
        Text13.setText("C:  " + (int)(baseDamage2 * C * cdeDamage2 - baseDamage2 * C * cdeDamage2 * armorCde2) + "%");
        Text14.setText("D:  " + (int)(baseDamage2 * D * cdeDamage2 - baseDamage2 * D * cdeDamage2 * armorCde2) + "%");
        Text15.setText("E:  " + (int)(baseDamage2 * E * cdeDamage2 - baseDamage2 * E * cdeDamage2 * armorCde2) + "%");
        Text16.setText("F:  " + (int)(baseDamage2 * F * fghDamage2) + "%");
        Text17.setText("G:  " + (int)(baseDamage2 * G * fghDamage2) + "%");
        Text1.setText("H:  " + (int)(baseDamage2 * H * fghDamage2) + "%");
    }
    /**
     * Hits needed to deal 100 use the unrounded damage, so they can differ from 100 divided by the
     * truncated percentage.
     */
    private void eshots() {
        // Math.ceil rounds any remainder up: 100 / 34.3 is about 2.92, giving 3. A zero damage,
        // from a zero base or an armor of 1, divides to Infinity, and the int cast shows
        // 2147483647.
        Text28.setText("A:  " + (int)Math.ceil(100 / (baseDamage2 * A * abDamage2 - baseDamage2 * A * abDamage2 * armorAb2)));
        Text29.setText("B:  " + (int)Math.ceil(100 / (baseDamage2 * B * abDamage2 - baseDamage2 * B * abDamage2 * armorAb2)));
        Text30.setText("C:  " + (int)Math.ceil(100 / (baseDamage2 * C * cdeDamage2 - baseDamage2 * C * cdeDamage2 * armorCde2)));
        Text31.setText("D:  " + (int)Math.ceil(100 / (baseDamage2 * D * cdeDamage2 - baseDamage2 * D * cdeDamage2 * armorCde2)));
        Text32.setText("E:  " + (int)Math.ceil(100 / (baseDamage2 * E * cdeDamage2 - baseDamage2 * E * cdeDamage2 * armorCde2)));
        Text33.setText("F:  " + (int)Math.ceil(100 / (baseDamage2 * F * fghDamage2)));
        Text34.setText("G:  " + (int)Math.ceil(100 / (baseDamage2 * G * fghDamage2)));
        Text3.setText("H:  " + (int)Math.ceil(100 / (baseDamage2 * H * fghDamage2)));
    }

    /**
     * Set 1 counterpart of eshots, fed by the same expressions udamage prints.
     */
    private void ushots() {
        Text36.setText("A:  " + (int)Math.ceil(100 / (baseDamage1 * A * abDamage1 - baseDamage1 * A * abDamage1 * armorAb1)));
        Text37.setText("B:  " + (int)Math.ceil(100 / (baseDamage1 * B * abDamage1 - baseDamage1 * B * abDamage1 * armorAb1)));
        Text38.setText("C:  " + (int)Math.ceil(100 / (baseDamage1 * C * cdeDamage1 - baseDamage1 * C * cdeDamage1 * armorCde1)));
        Text39.setText("D:  " + (int)Math.ceil(100 / (baseDamage1 * D * cdeDamage1 - baseDamage1 * D * cdeDamage1 * armorCde1)));
        Text40.setText("E:  " + (int)Math.ceil(100 / (baseDamage1 * E * cdeDamage1 - baseDamage1 * E * cdeDamage1 * armorCde1)));
        Text41.setText("F:  " + (int)Math.ceil(100 / (baseDamage1 * F * fghDamage1)));
        Text42.setText("G:  " + (int)Math.ceil(100 / (baseDamage1 * G * fghDamage1)));
        Text4.setText("H:  " + (int)Math.ceil(100 / (baseDamage1 * H * fghDamage1)));
    }

    /**
     * Reveals both of set 2's columns at once; nothing here hides them again.
     */
    private void evisibility() {
        Text11.setVisibility(View.VISIBLE);
        Text12.setVisibility(View.VISIBLE);
        Text13.setVisibility(View.VISIBLE);
        Text14.setVisibility(View.VISIBLE);
        Text15.setVisibility(View.VISIBLE);
        Text16.setVisibility(View.VISIBLE);
        Text17.setVisibility(View.VISIBLE);
        Text1.setVisibility(View.VISIBLE);
        Text28.setVisibility(View.VISIBLE);
        Text29.setVisibility(View.VISIBLE);
        Text30.setVisibility(View.VISIBLE);
        Text31.setVisibility(View.VISIBLE);
        Text32.setVisibility(View.VISIBLE);
        Text33.setVisibility(View.VISIBLE);
        Text34.setVisibility(View.VISIBLE);
        Text3.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals both of set 1's columns at once, called only after button 1's result arrives.
     */
    private void uvisibility() {
        Text19.setVisibility(View.VISIBLE);
        Text20.setVisibility(View.VISIBLE);
        Text21.setVisibility(View.VISIBLE);
        Text22.setVisibility(View.VISIBLE);
        Text23.setVisibility(View.VISIBLE);
        Text24.setVisibility(View.VISIBLE);
        Text25.setVisibility(View.VISIBLE);
        Text2.setVisibility(View.VISIBLE);
        Text36.setVisibility(View.VISIBLE);
        Text37.setVisibility(View.VISIBLE);
        Text38.setVisibility(View.VISIBLE);
        Text39.setVisibility(View.VISIBLE);
        Text40.setVisibility(View.VISIBLE);
        Text41.setVisibility(View.VISIBLE);
        Text42.setVisibility(View.VISIBLE);
        Text4.setVisibility(View.VISIBLE);
    }

}
