/*
 * Hosts the app's main screen and runs its first-launch setup, ad startup and notification
 * hand-off. On the first launch, onCreate seeds defaults through ga: favourite leagues,
 * notification switches and a random user id. Saving that id also starts KontrolServis and
 * schedules it as a periodic job. Next, onCreate either starts interstitial ads at once, when
 * ga.IntAl returns 1 for "reklamgosterilebilirmi", or first runs BackroundWorker, whose single
 * live-fixtures request decides whether that value and basarilimi get set before ads start. Ad
 * state lives in static fields, and ReklamKontrol and ShowTamekran are static, so they work
 * without an instance of this activity.
 */
package com.renvato.livescores.livefootballscore;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.SSLException;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onResume only when the current intent has "bildirim" equal to "1"; otherwise it keeps
     * its value. FixtureFragment opens that match and sets it back to "".
     */
    public static String bildirimid = "";

    /**
     * Gates the automatic first interstitial in both onAdLoaded callbacks: a freshly loaded ad is
     * shown on its own only while this is true. It becomes true when the stored flag is already 1
     * or when BackroundWorker gets a non-200 response; ReklamKontrol can still show ads while it
     * is false.
     */
    static boolean basarilimi = false;
    public static boolean isFullscreanVideo;


    /**
     * Facebook interstitial, which ShowTamekran tries first; the AdMob one beside it only gets an
     * ad unit and a load after the Facebook load reports an error. FullscreanLooad replaces both
     * objects on every call.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * reklamKontrol counts ReklamKontrol calls and tamEkranReklamSayisi is the spacing between
     * forced show attempts; onCreate resets them to 0 and 12.
     */
    public static int tamEkranReklamSayisi, reklamKontrol;

    GenelAdapter ga;
    int reklamGosterilebilirmi=0;


    public static int ilkAcilisReklam;
    public static boolean bannerYuklendimi;
    /**
     * Becomes true once any interstitial has been shown. While it is false, every ReklamKontrol
     * call and every successful load with basarilimi true tries to show one. Nothing shown resets
     * it, so it stays true until the process ends.
     */
    public static boolean ilkacilisReklamGosterildimi = false;
    public static AdView adView;
    public static String serverUrl;
    private AppBarConfiguration mAppBarConfiguration;
    public static com.google.android.gms.ads.AdView bannerAdmob;
    public static LinearLayout adContainer;

    /**
     * Captured once in onCreate; timeZone is the device default zone at that moment and does not
     * follow later changes.
     */
    public static Calendar cal;
    public static TimeZone timeZone;
    public static String apikey;

    public static String userIdStatic;
    public static Context con;
    private JobScheduler jobScheduler;
    String coreServerUrl;
    public static int ITEMS_PER_AD = 8;
    public static boolean reklam2;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("durum").equals("true")) {
                restart(MainActivity.this);
            }
        }


    }

    /**
     * Starts the launcher's main activity in a new task from the application context, then ends
     * the process with System.exit(0). On the next launch every static field here, ad state
     * included, starts again from its initial value.
     */
    public static void restart(Context context) {

        Intent intent = IntentCompat.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
        System.exit(0);

    }



    /**
     * Without setIntent, onResume's getIntent would keep returning the intent that first created
     * the activity and would miss a newer notification's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        setIntent(intent);
        Log.d("asd","onNewIntent");
    }

    /**
     * Reads the intent after onNewIntent may have replaced it; bildirimid takes the "bildirimid"
     * extra as is, so it becomes null when that extra is absent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Log.d("asd","onResume");
        if (intent != null) {
            String bildirimOpen = intent.getStringExtra("bildirim");
            if (bildirimOpen != null && bildirimOpen.equals("1")) {
                bildirimid = intent.getStringExtra("bildirimid");

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ga = new GenelAdapter(this);
        con = this;
        // apikey must be set before BackroundWorker runs, since its request header reads this
        // static field.
        apikey = getResources().getString(R.string.apikey);
        serverUrl = getResources().getString(R.string.server_url);

        // Must be assigned before the first-launch block, because UserIDSave calls ServisBaslat,
        // which schedules through this scheduler.
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        coreServerUrl = getResources().getString(R.string.core_server_url);

        cal = Calendar.getInstance();
        timeZone = cal.getTimeZone();

        // The block runs while ga.IntAl returns anything other than 1 for "iFavori2".
        // FirstFavoriLigler ends by passing 1 for that key to ga.IntKaydet, the value this check
        // looks for on later launches.
        if (ga.IntAl("iFavori2") != 1) {
            // ilk defa açıldı

            FirstFavoriLigler();
            BildirimAyarlari();
            // A random UUID string is made only on this path, so the user id, and the service
            // start and job scheduling that UserIDSave triggers, come only from the first launch
            // in this file.
            UserIDSave(UUID.randomUUID().toString());

        }
        reklamKontrol = 0;
        tamEkranReklamSayisi = 12;



        // In the shown code, only BackroundWorker saves 1 for this key, after a non-200 response.
        // In that case the probe is skipped and ads start at once with basarilimi true. Any other
        // value runs the probe again, and ads start when it finishes, whatever its result.
        reklamGosterilebilirmi = ga.IntAl("reklamgosterilebilirmi");
        if(reklamGosterilebilirmi==1){
            basarilimi = true;
            ReklamlarStart();
        }else {
            new BackroundWorker().execute();
        }



    }

    /**
     * Seeds seven notification switches as strings. bildirimsound, bildirimgoal, bildirimred and
     * bildirimfinish get "1", while bildirimgenel, bildirimyellow and bildirimhalf get "0". It is
     * called only from the first-launch block, so it does not overwrite later changes.
     */
    void BildirimAyarlari() {
        ga.StaringKaydet("bildirimgenel", "0");
        ga.StaringKaydet("bildirimsound", "1");
        ga.StaringKaydet("bildirimgoal", "1");
        ga.StaringKaydet("bildirimred", "1");
        ga.StaringKaydet("bildirimyellow", "0");
        ga.StaringKaydet("bildirimfinish", "1");
        ga.StaringKaydet("bildirimhalf", "0");
    }

    /**
     * Builds nine ModelLigler entries, each with an id and a name, and passes them to
     * ga.AddLigFavorite before saving 1 for "iFavori2". If AddLigFavorite throws, the flag is not
     * saved and the first-launch block runs again on the next launch.
     */
    void FirstFavoriLigler() {
        List<ModelLigler> ligler = new ArrayList<>();
        ModelLigler lg = new ModelLigler();
        lg.setLeague_id("39");
        lg.setLeague_name("Premier League");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("61");
        lg.setLeague_name("Ligue 1");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("78");
        lg.setLeague_name("Bundesliga");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("135");
        lg.setLeague_name("Serie A");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("88");
        lg.setLeague_name("Eredivisie");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("262");
        lg.setLeague_name("Liga MX");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("140");
        lg.setLeague_name("Primera Division");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("203");
        lg.setLeague_name("Super Lig");
        ligler.add(lg);
        lg = new ModelLigler();
        lg.setLeague_id("253");
        lg.setLeague_name("Major League Soccer");
        ligler.add(lg);
        Log.i("FAVORITE_LEAGUES",ligler.toString());
        ga.AddLigFavorite(ligler);
        ga.IntKaydet("iFavori2", 1);
    }

    /**
     * Keeps the id in userIdStatic for this process and passes it to ga.StaringKaydet under
     * "userID" before starting the background work.
     */
    void UserIDSave(String userID) {
        Log.d("asd-user_id", userID);
        userIdStatic = userID;
        ga.StaringKaydet("userID", userID);
        ServisBaslat();
    }

    /**
     * KontrolServis is both started directly and scheduled as job id 1; scheduling again with the
     * same id replaces the existing job with that id. The job asks for any network, a 60,000 ms
     * period and persistence across reboots.
     */
    void ServisBaslat() {
        startService(new Intent(this, KontrolServis.class));
        ComponentName componentName = new ComponentName(this, KontrolServis.class);
        JobInfo info = new JobInfo.Builder(1, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(60 * 1000)
                .setPersisted(true)
                .build();
        jobScheduler.schedule(info);
    }


    /**
     * The MobileAds completion callback is empty, so FullscreanLooad starts loading without
     * waiting for AdMob initialization to finish.
     */
    void ReklamlarStart() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(this);

        FullscreanLooad();
    }
    /**
     * Replaces both interstitial objects and starts a Facebook load. A Facebook error sets the
     * AdMob ad unit and loads AdMob instead, and closing an AdMob ad calls this method again,
     * which starts over with Facebook.
     */
    void FullscreanLooad() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.reklam_facebook_tamekran));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (!basarilimi) {
                } else {
                    // The first ad to load is shown straight away only when basarilimi is true and
                    // no interstitial has been shown yet; otherwise it waits for ShowTamekran.
                    if (!ilkacilisReklamGosterildimi) {
                        ShowTamekran();
                        ilkacilisReklamGosterildimi = true;
                    }
                }
                Log.d("asd-ads", "facebook reklam yüklendi");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked!
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("asd-ads", "facebook reklam hata");
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.reklam_edmob_tamekran));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (!basarilimi) {
                        } else {
                            if (!ilkacilisReklamGosterildimi) {
                                ShowTamekran();
                                ilkacilisReklamGosterildimi = true;
                            }
                        }
                        Log.d("asd-ads", "admob reklam yüklendi");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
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
                        // Starts a whole new cycle rather than a plain AdMob reload, so Facebook
                        // is tried first again.
                        FullscreanLooad();
                        // Code to be executed when the interstitial ad is closed.
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();

                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Reloads the same Facebook instance after dismissal so that ShowTamekran finds a
            // ready ad on a later call.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
            }
        };


        // The listener is attached through the load config, so this load's results arrive in the
        // callbacks above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Counts calls and tries a show on every tamEkranReklamSayisi-th call, plus on any call while
     * no interstitial has been shown yet. With 12, calls 1 to 11 try only before the first show,
     * call 12 tries because 12 % 12 == 0, then 24, 36 and so on. A try with nothing loaded shows
     * nothing, and the next forced try waits for the next multiple.
     */
    public static void ReklamKontrol() {

        reklamKontrol += 1;
        if (reklamKontrol % tamEkranReklamSayisi == 0) {
            ShowTamekran();
        } else if (!ilkacilisReklamGosterildimi) {
            ShowTamekran();
        }
    }

    /**
     * Prefers a loaded Facebook interstitial and falls back to a loaded AdMob one. When neither is
     * loaded, nothing is shown and ilkacilisReklamGosterildimi keeps its value. Any exception,
     * such as one from fields not yet assigned before FullscreanLooad runs, is logged instead of
     * thrown.
     */
    public static void ShowTamekran() {

        try {
            if (interstitialAd.isAdLoaded() == true) {
                interstitialAd.show();
                ilkacilisReklamGosterildimi = true;
            } else {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    ilkacilisReklamGosterildimi = true;
                }
            }
        } catch (Exception e) {
            Log.d("asd reklam hata", e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    /**
     * Probes the live-fixtures endpoint once off the main thread, using only the response code and
     * never the body. Any code other than 200 sets basarilimi and passes 1 for
     * "reklamgosterilebilirmi" to ga.IntKaydet. An exception, including a timeout after 10,000 ms
     * to connect or read, is only logged and changes neither.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://v3.football.api-sports.io/fixtures?live=all");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestProperty("x-rapidapi-key",apikey);
                httpURLConnection.setRequestProperty("x-rapidapi-host","v3.football.api-sports.io");
                int timeoutde = 10000;
                httpURLConnection.setConnectTimeout(timeoutde);
                httpURLConnection.setReadTimeout(timeoutde);
                Log.i("HTTP_CONNECTION_ACT",httpURLConnection.toString());
                httpURLConnection.connect();
                int sonuc = httpURLConnection.getResponseCode();
                httpURLConnection.disconnect();
                if (sonuc != 200) {
                    basarilimi = true;
                    ga.IntKaydet("reklamgosterilebilirmi",1);
                }

            }catch (SSLException e){
                Log.d("hata",e.toString());
            }catch (Exception e){
                Log.d("hata",e.toString());
            }

            return "https://v3.football.api-sports.io/fixtures?live=all";
        }

        /**
         * Runs on the main thread after doInBackground whatever it got or caught, so ads start
         * after every probe.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            ReklamlarStart();
        }
    }

    /**
     * Pops one fragment back-stack entry when there is any; with an empty stack it asks before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                fragmentManager.popBackStackImmediate();

            } else {
                CliseDialogPanel();
            }
        } else {
            CliseDialogPanel();
        }
    }

    /**
     * Yes finishes this activity; No, or pressing back while the dialog is open, only closes the
     * dialog.
     */
    void CliseDialogPanel() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.app_name);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setMessage("Do you want to exit?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {



                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

}
