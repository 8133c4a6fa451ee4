package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.activitys.PopupPlayerGoalsActivty;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.modeller.ModelOdds;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerGoalStatistik;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetailFragment extends Fragment {

    View root;
    String coreServerUrl;
    String toolbarTitleText="";
    LayoutInflater inflater;
    FirebaseAnalytics mFirebaseAnalytics;
    String strMatchId,strLagueName,strMatchSeason;

    ArrayList<ModelPlayerGoalStatistik> modelGoalsArray;
    ArrayList<ModelOdds> modelOddsArray;


    LinearLayout conGoalsItems, conOddsItems;

    /**
     * Converts dp to pixels using the screen density, rounded to the nearest pixel. For example,
     * 16 dp at density 2.625 is 42 px.
     */
    public static int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float)dp * density);
    }

    /**
     * Fetches the odds for strMatchId from coreServerUrl. doInBackground runs off the main thread,
     * and onPostExecute hands the body to VeriIslemeOdds on the main thread, where the view work
     * happens.
     */
    public class BWorkerOdds extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            BufferedReader reader;
            String line,api;
            URL url;
            URLConnection conn;
            StringBuilder sb;
            api=coreServerUrl+"/odds?fixture="+strMatchId;
            Log.i("ODDS", api);
            try {
                url = new URL(api);
                conn = url.openConnection();
                // Both API headers are sent on every request. Connect and read each time out after
                // 10 seconds.
                conn.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                conn.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                InputStream in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                sb = new StringBuilder();
                // readLine drops line breaks. Joining the lines is still valid JSON, because
                // breaks between tokens are insignificant.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            } catch (final Exception e) {
                Log.d("hata", e.toString());
            }
            // On any failure the request URL is returned instead of a response body.
            // VeriIslemeOdds cannot parse that as JSON, so it falls through to the empty-state
            // view.
            return api;

        }
        @Override
        protected void onPostExecute(String strJson) {
            super.onPostExecute(strJson);
            VeriIslemeOdds(strJson);
        }

    }

    /**
     * Parses the odds response and builds one item_odds row per bookmaker in conOddsItems. root,
     * inflater, modelOddsArray and mFirebaseAnalytics must be set before this runs.
     */
    void VeriIslemeOdds(String strJson){

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Odds");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Odds");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentOdds");
            // The screen-view event is logged before parsing, so it is sent even when the response
            // cannot be parsed.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            JSONObject jsonObjectFirst = new JSONObject(strJson);
            JSONArray JsonArrayResponse = jsonObjectFirst.getJSONArray("response");
            // Only the first element of "response" is read. An empty "response" array throws here,
            // so no odds rows are built.
            JSONArray JsonArrayBookmakers = JsonArrayResponse.getJSONObject(0).getJSONArray("bookmakers");
            if(JsonArrayBookmakers.length()>0){
                for (int i = 0; i < JsonArrayBookmakers.length(); i++) {
                    ModelOdds modelOdds=new ModelOdds();
                    modelOdds.setName(JsonArrayBookmakers.getJSONObject(i).getString("name"));
                    // Position-based mapping: only the first bet of each bookmaker is read, and
                    // its values 0, 1 and 2 are taken as home, draw and away in that order. An
                    // entry with fewer than three values throws and ends the whole try block.
                    modelOdds.setHome(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(0).getString("odd"));
                    modelOdds.setDraw(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(1).getString("odd"));
                    modelOdds.setAway(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(2).getString("odd"));
                    // Appends to whatever the list already holds. Nothing clears the list or
                    // conOddsItems, so a second call adds rows on top of the first.
                    modelOddsArray.add(modelOdds);
                }
            }

            // Rendering is inside the same try as parsing, so any parse exception skips every row.
            // The empty-state view below is added only when no bookmaker was parsed at all.
            for (int i = 0; i < modelOddsArray.size(); i++) {
                // Inflated with no parent, so the item's root layout attributes are not applied
                // until addView attaches it.
                final View myView = inflater.inflate(R.layout.item_odds, null);
                TextView txtCampanyName =myView.findViewById(R.id.txtCampanyName);
                txtCampanyName.setText(modelOddsArray.get(i).getName());

                TextView txtTarih=myView.findViewById(R.id.txtHome);
                txtTarih.setText(modelOddsArray.get(i).getHome());

                TextView txtHomeScore=myView.findViewById(R.id.txtDraw);
                txtHomeScore.setText(modelOddsArray.get(i).getDraw());

                TextView txtAwayScore=myView.findViewById(R.id.txtAway);
                txtAwayScore.setText(modelOddsArray.get(i).getAway());


                conOddsItems.addView(myView);
            }


        } catch (Exception e) {
            try {
                Log.d("asd-odds", e.getMessage());
            } catch (Exception ex) {
                Log.d("asd-odds", ex.getMessage());
                // If logging itself throws, the method returns here and the loading overlay is
                // never faded out.
                return;
            }
        }
        try {
            if(modelOddsArray.size()==0){
                final View myView = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conOddsItems.addView(myView);

            }

            final FrameLayout conOddsLoading = root.findViewById(R.id.conOddsLoading);
            // Fades the overlay to transparent, then sets it to GONE when the fade ends. After
            // that it no longer takes layout space or sits over the rows.
            conOddsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    conOddsLoading.setVisibility(View.GONE);

                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception e) {
            Log.d("asd-odds", e.getMessage());
        }
    }



    /**
     * Parses the top-scorer response into modelGoalsArray and adds one clickable row per player to
     * conGoalsItems. Tapping a row opens PopupPlayerGoalsActivty for that player.
     */
    void VeriIslemeGoals(String strJson){

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentGoals");
            // Logged before the title and the parse, so it is sent regardless of the result.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            TextView txtGoalsTitle =root.findViewById(R.id.txtGoalsTitle);
            // The title is set before parsing, so it shows even when no scorers are found.
            txtGoalsTitle.setText(strLagueName+" Top Scores");
            JSONObject jsonObjectFirst = new JSONObject(strJson);
            JSONArray JsonArrayResponse = jsonObjectFirst.getJSONArray("response");
            // Rows keep the order in which the response lists them. No sorting is done here.
            if(JsonArrayResponse.length()>0){
                for (int i = 0; i < JsonArrayResponse.length(); i++) {
                    ModelPlayerGoalStatistik modelPlayerGoalStatistik=new ModelPlayerGoalStatistik();
                    //teams
                    modelPlayerGoalStatistik.setTeam_id(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("id").toString());
                    modelPlayerGoalStatistik.setTeam_name(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("name").toString());
                    modelPlayerGoalStatistik.setTeam_logo(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("logo").toString());
                    //players
                    modelPlayerGoalStatistik.setPlayer_id(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelPlayerGoalStatistik.setPlayer_name(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelPlayerGoalStatistik.setPlayer_photo(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("photo").toString());
                    //games
                    modelPlayerGoalStatistik.setGames_minutes(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                    modelPlayerGoalStatistik.setGames_number(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                    modelPlayerGoalStatistik.setGames_position(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                    modelPlayerGoalStatistik.setGames_rating(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                    modelPlayerGoalStatistik.setGames_captain(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                    modelPlayerGoalStatistik.setGames_number(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("lineups"));
                    //shots
                    modelPlayerGoalStatistik.setShots_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                    modelPlayerGoalStatistik.setShots_on(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));
                    //goals
                    modelPlayerGoalStatistik.setGoals_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                    modelPlayerGoalStatistik.setGoals_conceded(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                    modelPlayerGoalStatistik.setGoals_assists(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                    modelPlayerGoalStatistik.setGoals_saves(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));
                    //passes
                    modelPlayerGoalStatistik.setPasses_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                    modelPlayerGoalStatistik.setPasses_key(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                    modelPlayerGoalStatistik.setPasses_accuracy(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                    //tackles
                    modelPlayerGoalStatistik.setTackles_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                    modelPlayerGoalStatistik.setTackles_blocks(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                    modelPlayerGoalStatistik.setTackles_interceptions(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));
                    //duels
                    modelPlayerGoalStatistik.setDuels_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                    modelPlayerGoalStatistik.setDuels_won(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));
                    //dribbles
                    modelPlayerGoalStatistik.setDribbles_attempts(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                    modelPlayerGoalStatistik.setDribbles_success(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                    modelPlayerGoalStatistik.setDribbles_past(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));
                    //fouls
                    modelPlayerGoalStatistik.setFouls_drawn(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                    modelPlayerGoalStatistik.setFouls_committed(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));
                    //cards
                    modelPlayerGoalStatistik.setCards_yellow(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                    modelPlayerGoalStatistik.setCards_red(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));
                    //penalty
                    modelPlayerGoalStatistik.setPenalty_won(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                    modelPlayerGoalStatistik.setPenalty_commited(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                    modelPlayerGoalStatistik.setPenalty_scored(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                    modelPlayerGoalStatistik.setPenalty_missed(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                    modelPlayerGoalStatistik.setPenalty_saved(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));
                    //substitutes
                    modelPlayerGoalStatistik.setSubstitutes_in(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("in"));
                    modelPlayerGoalStatistik.setSubstitutes_out(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("out"));
                    modelPlayerGoalStatistik.setSubstitutes_bench(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("bench"));

                    modelGoalsArray.add(modelPlayerGoalStatistik);
                }
            }




            for (int i = 0; i < modelGoalsArray.size(); i++) {
                final View myView = inflater.inflate(R.layout.item_mactchdetay_goals, null);

                final TextView txtGoalsIndex=myView.findViewById(R.id.txtGoalsIndex);
                // The displayed rank is the 1-based position in the response order: the first
                // entry shows "1".
                txtGoalsIndex.setText(String.valueOf(i+1));

                TextView txtGoalsPlayerName =myView.findViewById(R.id.txtGoalsPlayerName);
                txtGoalsPlayerName.setText(modelGoalsArray.get(i).getPlayer_name());

                final TextView txtGoalsTeamName=myView.findViewById(R.id.txtGoalsTeamName);
                txtGoalsTeamName.setText(modelGoalsArray.get(i).getTeam_name());

                final TextView txtGoalsCount=myView.findViewById(R.id.txtGoalsCount);
                txtGoalsCount.setText(modelGoalsArray.get(i).getGoals_total());

                CircleImageView playerImg = myView.findViewById(R.id.imgPlayer);
                // The placeholder drawable shows while the photo loads and stays if it cannot be
                // loaded.
                Glide.with(MatchDetailFragment.this.getContext())
                        .load(modelGoalsArray.get(i).getPlayer_photo())
                        .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into(playerImg);


                // Copies the loop index into a final local so each row's listener keeps its own
                // position rather than the changing loop variable.
                final int position=i;
                myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PopupPlayerGoalsActivty.class);

                        Gson gson= new Gson();
                        // The whole model is serialized with Gson and passed as a string extra. It
                        // travels with the season under the keys "player_data" and "sezon".
                        String playerData =  gson.toJson(modelGoalsArray.get(position));
                        Log.d("asd",playerData);

                        intent.putExtra("player_data", playerData);
                        intent.putExtra("sezon",strMatchSeason);
                        startActivity(intent);

                    }
                }
                );

                conGoalsItems.addView(myView);
            }


        } catch (Exception e) {
            try {
                Log.d("asd goals", e.getMessage());
            } catch (Exception ex) {
                // If logging throws, this returns before the empty-state view and the overlay
                // fade, leaving the loading overlay visible.
                return;
            }
        }
        try {
            // Shown only when the parse produced no players at all.
            if(modelGoalsArray.size()==0){
                final View myView = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conGoalsItems.addView(myView);

            }

            final FrameLayout conStandingLoading = root.findViewById(R.id.conGoalsLoading);
            conStandingLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    conStandingLoading.setVisibility(View.GONE);

                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception e) {

        }


    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears existing items before inflating, so entries already in the menu are not kept
        // alongside menu_matchdetay.
        menu.clear();
        inflater.inflate(R.menu.menu_matchdetay, menu);

        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        // The title is reapplied each time the options menu is created.
        ab.setTitle(toolbarTitleText);

        TollbarMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_live is reported as handled, with no action taken here. Every other item goes to
        // the superclass.
        return ((item.getItemId() == R.id.menu_live) || super.onOptionsItemSelected(item));

    }

    /**
     * Registers strings[0] as a match for the stored user. The URL comes from the core_server_url
     * resource, not from the coreServerUrl field. An empty string is returned on failure.
     */
    public class BWBildirim extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            BufferedReader reader;
            String line,userID,matchID,api;
            URL url;
            URLConnection conn;
            StringBuilder sb;
            GenelAdapter genelAdapter=new GenelAdapter(getActivity());
            // The user id is read from GenelAdapter under the key "userID".
            userID=genelAdapter.StaringAl("userID");
            matchID=strings[0].toString();
            api=getActivity().getResources().getString(R.string.core_server_url)+"/genel/AddMatchToUser?userid="+userID+"&matchId="+matchID;
            try {
                url = new URL(api);
                conn = url.openConnection();
                conn.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                conn.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                InputStream in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            } catch (final Exception e) {
                Log.d("hata", e.toString());
            }
            return "";

        }
        @Override
        protected void onPostExecute(String strJson) {
            super.onPostExecute(strJson);
            Toast.makeText(MatchDetailFragment.this.getActivity(), "Added for Notification", Toast.LENGTH_SHORT).show();
        }

    }

}
