package com.renvato.livescores.livefootballscore;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shows a Facebook banner first and an AdMob banner as fallback, in the views of the screen that
 * created this instance.
 */
public class Reklam {

    public static boolean bannerYuklendimi;
    public AdView adView;
    public com.google.android.gms.ads.AdView bannerAdmob;
    public LinearLayout adContainer;
    Context context;

    public Reklam(Context context, com.google.android.gms.ads.AdView bannerAdmob, LinearLayout adContainer) {
        this.context = context;
        this.bannerAdmob = bannerAdmob;
        this.adContainer = adContainer;

    }

    public void ReklamlarStart() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Both views stay hidden until a load succeeds; the listeners below make them visible.
        bannerAdmob.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        AudienceNetworkAds.initialize(context);
        // Banner reklam için oluşturuyoruz
        adView = new AdView(context, context.getResources().getString(R.string.reklam_facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Banner reklamı bir layout a araya ekliyoruz.
        adContainer.addView(adView);
        // Must come after adView is created and added, because BannerlariYukle sets its listener
        // and loads it.
        BannerlariYukle();

    }

    void BannerlariYukle() {
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                AdRequest adRequest = new AdRequest.Builder().build();
                // This listener is set again on every Facebook error. Its onAdLoaded makes both
                // the AdMob view and the container visible.
                bannerAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        bannerYuklendimi = true;
                        bannerAdmob.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });
                bannerAdmob.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerYuklendimi = true;
                // Only the container is made visible here, so bannerAdmob stays GONE next to the
                // Facebook banner.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        adView.setAdListener(adListener);

        adView.loadAd();

    }


}
