package com.renvato.livescores.livefootballscore.fragments;

import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.renvato.livescores.livefootballscore.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

// Background workers that fetch fixture, standings, head-to-head and top scorer data
// over HTTP and hand the response back to the fragment. On failure the request URL
// is passed on instead of the response body.
public class MatchDetailFragment extends Fragment {

    /**
     * These fields are read on the background thread when a worker runs, so they must be set
     * before any worker is executed.
     */
    String strMatchId;
    String strTeamHomeId;
    String strTeamAwayId;
    String strLagueId;
    String strMatchSeason;
    String strMatchStatus;

    String coreServerUrl;
    boolean isLive;
    /**
     * Loads the single fixture named by strMatchId and hands it to MatchArraydanObjeyeCevir.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String link;
            if (!strMatchStatus.equals("1H") && !strMatchStatus.equals("HT") && !strMatchStatus.equals("2H") && !strMatchStatus.equals("ET"))
                strMatchStatus.equals("P");

            // The timezone ID is sent so that the returned fixture times match the device's zone.
            link = coreServerUrl + "/fixtures/?id=" +
                    strMatchId + "&timezone=" + MainActivity.timeZone.getID();
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                // Request headers must be set before connect(); URLConnection rejects them once
                // connected.
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                // Connect and read each allow 10000 ms, so a stalled request can take about 20 s
                // before the URL is returned.
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                Log.d("HTTP_CONNECTION_DTL", link);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so the body comes back as one joined string.
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            // Reached only after an exception, so onPostExecute gets the request URL rather than a
            // response body.
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the handler can touch the fragment's
            // views.
            MatchArraydanObjeyeCevir(result);
        }
    }
    /**
     * Loads the league table for strLagueId and strMatchSeason and hands it to VeriIslemeStanding.
     */
    public class BWorkerStanding extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/standings?league="+strLagueId+"&season="+strMatchSeason;
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeStanding(result);
        }
    }
    /**
     * Loads past meetings of the two teams and hands them to VeriIslemeH2H.
     */
    public class BWorkerH2H extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // The h2h value joins the two team IDs with a hyphen, for example home 33 and away 34
            // give "33-34".
            String link = coreServerUrl + "/fixtures/headtohead?h2h=" + strTeamHomeId + "-" + strTeamAwayId + "&timezone=" + MainActivity.timeZone.getID();
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeH2H(result);

        }
    }
    /**
     * Loads the league's top scorers for the season and hands them to VeriIslemeGoals.
     */
    public class BWorkerGoals extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/players/topscorers?league=" + strLagueId + "&season=" + strMatchSeason ;
            Log.i("GOALS", link);
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeGoals(result);
        }
    }

}
