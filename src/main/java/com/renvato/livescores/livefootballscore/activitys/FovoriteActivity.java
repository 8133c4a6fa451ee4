/*
 * Fetches the league list once, shows one row per league, and on a tap toggles that league in or
 * out of a stored list. onCreate fills the fields and then starts BackroundWorkerLigler. Its
 * doInBackground reads /leagues off the main thread, and onPostExecute hands the text to
 * VeriIslemeLigler on the main thread. VeriIslemeLigler fills modelLiglerArray and calls
 * LigleriListele, which builds the rows. Every stored-list read or write goes through LigleriAl,
 * LigEkle and LigSil, the hooks a subclass overrides; the fields must be set before the worker
 * starts, because its callbacks use the inflater, the views and ga.
 */
package com.renvato.livescores.livefootballscore.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the leagues of /leagues and lets the user pick favourite leagues: a tap adds or removes
 * the league at once. BlockActivity is the same screen over the blocked leagues. The fixtures and
 * stats pages read the stored lists only when they start, so MainActivity restarts the app when
 * this screen returns RESULT_OK.
 */
public class FovoriteActivity extends AppCompatActivity {
    /**
     * Base URL from the core_server_url resource; the worker appends /leagues to it.
     */
    String coreServerUrl;
    LayoutInflater inflater;
    LinearLayout conLiglerAll;
    ProgressBar frameLoading;
    /**
     * Filled only by VeriIslemeLigler, which appends to it; LigleriListele redraws the whole of it
     * each time.
     */
    ArrayList<ModelLigler> modelLiglerArray;
    /**
     * Store behind the hooks; each read goes back to SharedPreferences, so this class caches no
     * copy of the stored list.
     */
    GenelAdapter ga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fovorite);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coreServerUrl = getResources().getString(R.string.core_server_url);
        ga = new GenelAdapter(this);
        modelLiglerArray = new ArrayList<>();

        conLiglerAll = findViewById(R.id.conLiglerAll);
        frameLoading = findViewById(R.id.frameLoading);

        // Started last, after every field it relies on is set; the result arrives later in
        // onPostExecute.
        new BackroundWorkerLigler().execute();
    }

    // The stored list this screen edits; BlockActivity overrides these three with the blocked leagues.
    List<ModelLigler> LigleriAl() {
        return ga.GetLigFavorite();
    }

    void LigEkle(ModelLigler m) {
        ga.AddLigFavorite(Collections.singletonList(m));
    }

    void LigSil(String league_id) {
        ga.RemoveLigFavorite(league_id);
    }

    /**
     * Reads the stored list anew on every call, so it sees a toggle made just before. It is a
     * linear match on league_id: for example, "7" against stored ["3", "7"] is true at the second
     * entry.
     */
    boolean SeciliMi(String league_id) {
        List<ModelLigler> secili = LigleriAl();
        for (int i = 0; i < secili.size(); i++) {
            if (league_id.equals(secili.get(i).getLeague_id())) {
                return true;
            }
        }
        return false;
    }

    //lagler datası işleme
    void VeriIslemeLigler(String result) {
        try {
            // A failed fetch hands in "", which cannot parse and lands in the outer catch; the
            // list then stays empty and the screen shows no rows.
            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each league has its own try: one that lacks any of these keys is logged and
                // skipped, and the rest still load.
                try {
                    ModelLigler m = new ModelLigler();
                    // get(...).toString() turns a JSON null into the text "null", so these fields
                    // are never Java null for the rows that load.
                    m.setCountry_id(jsonArray.getJSONObject(i).getJSONObject("country").get("code").toString());
                    m.setCountry_name(jsonArray.getJSONObject(i).getJSONObject("country").get("name").toString());
                    m.setCountry_logo(jsonArray.getJSONObject(i).getJSONObject("country").get("flag").toString());
                    m.setLeague_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    m.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    m.setLeague_logo(jsonArray.getJSONObject(i).getJSONObject("league").get("logo").toString());
                    modelLiglerArray.add(m);
                } catch (Exception e) {
                    Log.d("asd", e.toString());
                }
            }
        } catch (Exception e) {
            Log.d("asd", e.toString());
        }
        // Runs after both catches, so the spinner goes away on success and on failure alike.
        frameLoading.setVisibility(View.GONE);
        LigleriListele();
    }

    void LigleriListele() {
        // Cleared first so that a second call redraws the rows instead of adding a duplicate set.
        conLiglerAll.removeAllViews();
        for (int i = 0; i < modelLiglerArray.size(); i++) {
            final ModelLigler m = modelLiglerArray.get(i);
            // Inflated with the container for its layout params but not attached; addView below
            // attaches it.
            final View conl = inflater.inflate(R.layout.item_fixture_all_ligler, conLiglerAll, false);
            ImageView imgLagueLogo = conl.findViewById(R.id.imgLagueLogo);
            // An empty logo URL skips Glide and leaves the image the layout gives the row.
            if (!m.getLeague_logo().isEmpty())
                Glide.with(this).load(m.getLeague_logo()).into(imgLagueLogo);
            TextView txtLagueName = conl.findViewById(R.id.txtLagueName);
            // Shown as "League (Country)".
            txtLagueName.setText(m.getLeague_name() + " (" + m.getCountry_name() + ")");
            // Sets the starting colour from the stored list before any tap.
            SatirDizayn(conl, m.getLeague_id());
            conl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A stored league is removed and any other is added, so from this screen the
                    // list holds each league at most once.
                    if (SeciliMi(m.getLeague_id())) {
                        LigSil(m.getLeague_id());
                    } else {
                        LigEkle(m);
                    }
                    // Recoloured after the store changes, because SatirDizayn asks the store
                    // again.
                    SatirDizayn(conl, m.getLeague_id());
                    // Set on every tap, even when a second tap undoes the first; the activity
                    // returns it when it finishes.
                    setResult(RESULT_OK, new Intent().putExtra("durum", "true"));
                }
            });
            conLiglerAll.addView(conl);
        }
    }

    // A chosen league's row gets the chosen background.
    void SatirDizayn(View conl, String league_id) {
        conl.setBackgroundColor(getResources().getColor(
                SeciliMi(league_id) ? R.color.lig_secili_bg : R.color.lig_satir_bg));
    }

    //Lagler List Çekme
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String conn = coreServerUrl + "/leagues";
            try {
                URL url = new URL(conn);
                URLConnection urlConnection = url.openConnection();
                // Request headers carry MainActivity.apikey and the API host; they must be set
                // before connect, after which they can no longer change.
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                // Ten seconds each for connecting and for reading; a timeout throws and ends in
                // the catch below.
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String satir;
                // readLine strips line breaks; the joined text still parses, since JSON needs none
                // between tokens.
                while ((satir = bufferedReader.readLine()) != null) {
                    stringBuilder.append(satir);
                }
                inputStream.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
                // Any failure, network error or timeout, yields "" rather than null.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so VeriIslemeLigler may touch the views.
            VeriIslemeLigler(s);
        }
    }
}
