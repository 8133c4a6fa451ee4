package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelEventsModernizered;
import com.renvato.livescores.livefootballscore.modeller.ModelH2H;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailFragment extends Fragment {

    /**
     * Neither method clears these lists. A second call appends to them and renders the earlier
     * entries again, and both lists must exist before either method runs.
     */
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    ArrayList<ModelH2H> modelH2HArray;

    LinearLayout conEventsItem,conEventsAll;
    FrameLayout conEvents;
    LinearLayout conH2H;
    LayoutInflater inflater;

    /**
     * The ids are compared as strings with the stringified team id of each event. If they are
     * null, no event is placed on either side.
     */
    String strTeamHomeName, strTeamAwayName, strTeamHomeId, strTeamAwayId;


    View root;

    FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Parses a head-to-head response whose fixtures sit under "response" and adds one row per
     * fixture to conH2H. Any exception is swallowed. A JSONException still lets the loading
     * overlay fade, but any other exception skips the fade and leaves the overlay showing.
     */
    void VeriIslemeH2H(String response){

        try {
            try {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "H2H");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment H2H");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentH2H");
                // This logs a screen view every time the method is called.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                TextView txtH2H=(TextView)root.findViewById(R.id.txtH2HTitle);
                txtH2H.setText(strTeamHomeName+" VS "+strTeamAwayName);
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("response");
                String match_id;
                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelH2H modelH2H = new ModelH2H();

                    // get() throws on a missing key. That jumps to the JSONException catch, so
                    // nothing parsed so far is rendered.
                    match_id = jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString();
                    modelH2H.setMatch_id(match_id);
                    modelH2H.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelH2H.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelH2H.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelH2H.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());
                    modelH2H.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelH2H.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // parse() reads only as much text as the pattern needs, so any trailing
                        // offset is ignored and the time is read in the device time zone. For
                        // example, "2021-03-14T15:30:00+00:00" gives the date "2021-03-14" and the
                        // time "03:30".
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String strDate = jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString();
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdfDate.parse(strDate));
                        SimpleDateFormat sdfDate2 = new SimpleDateFormat("yyyy-MM-dd");
                        strDate = sdfDate2.format(c.getTime());
                        modelH2H.setMatch_date(strDate);

                        // "hh" is the 12-hour clock and there is no AM/PM marker, so 15:30 and
                        // 03:30 both come out as "03:30".
                        SimpleDateFormat sdfDate1 = new SimpleDateFormat("hh:mm");
                        String saat = sdfDate1.format(c.getTime());
                        modelH2H.setMatch_time(saat);
                    }
                    catch (Exception ex){
                        // When parsing fails, the raw date string is kept as the date and the
                        // match time is left unset.
                        modelH2H.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd",ex.getMessage());
                    }
                    modelH2HArray.add(modelH2H);
                }
                // Rendering runs only after every fixture has parsed. Each row has its own try, so
                // one bad fixture does not stop the rest.
                for (int i = 0; i < modelH2HArray.size(); i++) {
                    try {
                        // With a null parent, the layout_ attributes on the item's root element
                        // are dropped.
                        final View row_teams = inflater.inflate(R.layout.item_mactchdetay_h2h, null);

                        TextView txtH2HHome = row_teams.findViewById(R.id.txtH2HTeamHome);
                        txtH2HHome.setText(modelH2HArray.get(i).getMatch_hometeam_name());
                        TextView txtH2HAway = row_teams.findViewById(R.id.txtH2HTeamAway);
                        txtH2HAway.setText(modelH2HArray.get(i).getMatch_awayteam_name());

                        TextView txtH2HTarih = row_teams.findViewById(R.id.txtH2HTarih);
                        txtH2HTarih.setText(modelH2HArray.get(i).getMatch_date());

                        TextView txtH2HScore = row_teams.findViewById(R.id.txtH2HScore);
                        txtH2HScore.setText(modelH2HArray.get(i).getMatch_hometeam_score()+" : "+modelH2HArray.get(i).getMatch_awayteam_score());

                        if (!modelH2HArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView imgTeamHome = row_teams.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelH2HArray.get(i).getTeam_home_badge()).into(imgTeamHome);
                        }
                        if (!modelH2HArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView imgTeamAway = row_teams.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelH2HArray.get(i).getTeam_away_badge()).into(imgTeamAway);
                        }

                        // A score that does not parse, such as the "null" that org.json gives for
                        // an unplayed fixture, throws here before addView at 138. The catch below
                        // swallows it, so that fixture gets no row at all. Moving addView above
                        // this point would show it instead.
                        int score_home = Integer.parseInt(modelH2HArray.get(i).getMatch_hometeam_score());
                        int score_away = Integer.parseInt(modelH2HArray.get(i).getMatch_awayteam_score());

                        // Highlight the winning team's name
                        if(score_home>score_away)
                            txtH2HHome.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
                        else if(score_home<score_away)
                            txtH2HAway.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));



                        // The id is copied into a final local because the listener runs later,
                        // when i no longer points at this row.
                        final String finalMatchId = modelH2HArray.get(i).getMatch_id();
                        row_teams.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                ClickFixtureItem(finalMatchId);
                            }
                        });


                        conH2H.addView(row_teams);

                        if(modelH2HArray.size()==0){
                            final View row_teams_h2h = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                            conH2H.addView(row_teams_h2h);
                        }

                    }
                    catch (Exception ex){
                        if(modelH2HArray.size()==0){
                            final View row_teams = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                            conH2H.addView(row_teams);
                        }
                    }
                }
            }
            catch (JSONException ex){
                Log.d("asd hata",ex.getMessage());
                ex.printStackTrace();
                // The placeholder is shown only if parsing failed before any fixture was stored.
                if(modelH2HArray.size()==0){
                    final View row_teams = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conH2H.addView(row_teams);
                }
            }
            final FrameLayout conH2HAnaLoading = (FrameLayout) root.findViewById(R.id.conH2HAnaLoading);
            conH2HAnaLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Setting GONE after the fade stops the see-through overlay from keeping its
                    // space and catching touches.
                    conH2HAnaLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        catch (Exception ex){
        }
    }

    /**
     * Opens a new MatchDetailFragment for the tapped fixture in place of the current one. The
     * current fragment goes on the back stack, so Back returns to it.
     */
    void ClickFixtureItem(String MatchId){

        MainActivity.ReklamKontrol();

        Bundle bundle = new Bundle();
        // The new instance gets the fixture id under the key "MatchId".
        bundle.putString("MatchId", MatchId);
        Log.d("asd",MatchId);
        Fragment defaultFragment = new MatchDetailFragment();
        defaultFragment.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, defaultFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // This runs the replace right away instead of at the next main-thread pass.
        manager.executePendingTransactions();
    }
    /**
     * Builds the event timeline from the "events" array. Home-team events go in the left column
     * and away-team events in the right, and rows are added in array order.
     */
    void VeriIsleEvents(String response){
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Events");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Events");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentEvents");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


            JSONObject jsonObject = new JSONObject(response);
            // This response keeps its list under "events", not "response" as in the head-to-head
            // data.
            JSONArray jsonArray = jsonObject.getJSONArray("events");
            for (int i = 0; i < jsonArray.length(); i++) {
                ModelEventsModernizered modelEventsModernizered = new ModelEventsModernizered();
                modelEventsModernizered.setTime_elapsed(jsonArray.getJSONObject(i).getJSONObject("time").get("elapsed").toString());
                modelEventsModernizered.setTime_extra(jsonArray.getJSONObject(i).getJSONObject("time").get("extra").toString());

                modelEventsModernizered.setTeam_id(jsonArray.getJSONObject(i).getJSONObject("team").get("id").toString());
                modelEventsModernizered.setTeam_name(jsonArray.getJSONObject(i).getJSONObject("team").get("name").toString());
                modelEventsModernizered.setTeam_logo(jsonArray.getJSONObject(i).getJSONObject("team").get("logo").toString());

                modelEventsModernizered.setPlayer_id(jsonArray.getJSONObject(i).getJSONObject("player").get("id").toString());
                modelEventsModernizered.setPlayer_name(StringIslemleri.NullToTire(jsonArray.getJSONObject(i).getJSONObject("player").get("name").toString()));

                modelEventsModernizered.setAssist_id(jsonArray.getJSONObject(i).getJSONObject("assist").get("id").toString());
                modelEventsModernizered.setAssist_name(jsonArray.getJSONObject(i).getJSONObject("assist").get("name").toString());

                modelEventsModernizered.setType(jsonArray.getJSONObject(i).get("type").toString());
                modelEventsModernizered.setDetail(jsonArray.getJSONObject(i).get("detail").toString());
                modelEventsModernizered.setComments(jsonArray.getJSONObject(i).get("comments").toString());

                modelEventsModernizeredArray.add(modelEventsModernizered);
            }
            for (int i = 0; i < modelEventsModernizeredArray.size(); i++) {
                final View row_teams = inflater.inflate(R.layout.item_events_continer, null);
                TextView txtEventsTime = row_teams.findViewById(R.id.txtEventsTime);

                String sTime = modelEventsModernizeredArray.get(i).getTime_elapsed();
                String sTimeEkstra=modelEventsModernizeredArray.get(i).getTime_extra();
                // A JSON null comes back from get().toString() as the text "null", so that text
                // means there is no added time. For example, elapsed 90 with extra 3 shows as "90"
                // over "+3".
                if(!sTimeEkstra.trim().equals("null")){
                    sTime= sTime + "\n" + "+" + modelEventsModernizeredArray.get(i).getTime_extra();
                }

                txtEventsTime.setText(sTime);

                FrameLayout frameLeftContinerPanel=(FrameLayout)row_teams.findViewById(R.id.frameLeftContinerPanel);
                LinearLayout frameLeftContiner=(LinearLayout)row_teams.findViewById(R.id.frameLeftContiner);

                FrameLayout frameRightContinerPanel=(FrameLayout)row_teams.findViewById(R.id.frameRightContinerPanel);
                LinearLayout frameRightContiner=(LinearLayout)row_teams.findViewById(R.id.frameRightContiner);


                String sType=modelEventsModernizeredArray.get(i).getType();

                if (sType.equals("Goal")){
                    // Team ids are matched as strings against strTeamHomeId and strTeamAwayId.
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);
                        View child = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEvent=child.findViewById(R.id.txtEvent);
                        txtEvent.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEvent=child.findViewById(R.id.imgEvent);
                        String Detail=modelEventsModernizeredArray.get(i).getDetail();
                        //Detail = "Penalty" ? "Normal Goal" ? "Own goal" ? "Missed Penalty"

                        if(Detail.equals("Penalty"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                        else if(Detail.equals("Own goal"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                        else if(Detail.equals("Normal Goal"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                        else if(Detail.equals("Missed Penalty"))
                            ;

                        frameLeftContiner.addView(child);
                        // An assist id of "null" means the goal had no assist, and no second row
                        // is added.
                        if(!modelEventsModernizeredArray.get(i).getAssist_id().trim().equals("null")){
                            View child_assit = inflater.inflate(R.layout.item_events_event_left, null);
                            TextView txtEventAssit=child_assit.findViewById(R.id.txtEvent);
                            txtEventAssit.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                            ImageView imgEventAssit=child_assit.findViewById(R.id.imgEvent);
                            imgEventAssit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));
                            frameLeftContiner.addView(child_assit);
                        }
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);
                        View Rightchild = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRight=Rightchild.findViewById(R.id.txtEvent);
                        txtEventRight.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRight=Rightchild.findViewById(R.id.imgEvent);
                        String DetailRight=modelEventsModernizeredArray.get(i).getDetail();
                        //Detail = "Penalty" ? "Normal Goal" ? "Own goal" ? "Missed Penalty"
                        if(DetailRight.equals("Penalty"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                        else if(DetailRight.equals("Own goal"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                        else if(DetailRight.equals("Normal Goal"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                        else if(DetailRight.equals("Missed Penalty"))
                            ;

                        frameRightContiner.addView(Rightchild);
                        if(!modelEventsModernizeredArray.get(i).getAssist_id().trim().equals("null")){
                            View child_assit = inflater.inflate(R.layout.item_events_event_right, null);
                            TextView txtEventAssit=child_assit.findViewById(R.id.txtEvent);
                            txtEventAssit.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                            ImageView imgEventAssit=child_assit.findViewById(R.id.imgEvent);
                            imgEventAssit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));
                            frameRightContiner.addView(child_assit);
                        }

                    }
                }
                else if(sType.equals("Card")){
                    String DetailRight=modelEventsModernizeredArray.get(i).getDetail();
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);
                        View child = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEvent=child.findViewById(R.id.txtEvent);
                        txtEvent.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEvent=child.findViewById(R.id.imgEvent);

                        // Matching uses contains() and "Yellow" is tested first, so any detail
                        // holding that word gets the yellow icon. A detail with neither word keeps
                        // the layout's default image.
                        if(DetailRight.contains("Yellow"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                        else if(DetailRight.contains("Red"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                        frameLeftContiner.addView(child);
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);
                        View Rightchild = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRight=Rightchild.findViewById(R.id.txtEvent);
                        txtEventRight.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRight=Rightchild.findViewById(R.id.imgEvent);

                        if(DetailRight.contains("Yellow"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                        else if(DetailRight.contains("Red"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));

                        frameRightContiner.addView(Rightchild);
                    }
                }
                else if(sType.equals("subst")){
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);

                        View child_in = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEventIn=child_in.findViewById(R.id.txtEvent);
                        txtEventIn.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventIn=child_in.findViewById(R.id.imgEvent);
                        imgEventIn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));
                        frameLeftContiner.addView(child_in);

                        View child_out = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEventOut=child_out.findViewById(R.id.txtEvent);
                        txtEventOut.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                        ImageView imgEventOut=child_out.findViewById(R.id.imgEvent);
                        imgEventOut.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));
                        frameLeftContiner.addView(child_out);
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);

                        View child_right_in = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRightIn=child_right_in.findViewById(R.id.txtEvent);
                        txtEventRightIn.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRightIn=child_right_in.findViewById(R.id.imgEvent);
                        imgEventRightIn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));
                        frameRightContiner.addView(child_right_in);

                        View child_right_out = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRighttOut=child_right_out.findViewById(R.id.txtEvent);
                        txtEventRighttOut.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                        ImageView imgEventRightOut=child_right_out.findViewById(R.id.imgEvent);
                        imgEventRightOut.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                        frameRightContiner.addView(child_right_out);

                    }
                }
                // Every event adds a row, even one whose type is not Goal, Card or subst, or whose
                // team id matches neither side. Such a row shows only the time.
                conEventsItem.addView(row_teams);
            }
            // With no events, the whole events block is hidden and the not-found view goes into
            // conEvents. A parse failure never reaches this point, so it shows no placeholder.
            if(modelEventsModernizeredArray.size()==0){
                conEventsAll.setVisibility(View.GONE);
                final View dataBulunamadi = inflater.inflate(R.layout.data_bulunamadi, null);
                conEvents.addView(dataBulunamadi);
            }
        }
        catch (JSONException ex){
            Log.d("asd hata",ex.toString());
            ex.printStackTrace();
        }
        catch (Exception ex){
            Log.d("asd hata",ex.toString());
            ex.printStackTrace();
        }
        // This try is separate from the one above, so the loading overlay fades whether parsing
        // succeeded or threw.
        try {
            final FrameLayout conEventsLoading = (FrameLayout) root.findViewById(R.id.conEventsLoading);
            conEventsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    conEventsLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        catch (Exception ex){
        }
    }

}
