/*
 * Turns raw text values, where a missing value arrives as the literal string "null", into display
 * text, and colours a rating label by score band. All methods are static and hold no state; only
 * NullToTire and RatingBG accept a null argument, and the others call methods on it and throw
 * NullPointerException.
 */
package com.renvato.livescores.livefootballscore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvato.livescores.livefootballscore.R;

public class StringIslemleri {

    /**
     * Pads a one-character rating, so "7" becomes "7.0", while "6.8" is returned unchanged.
     */
    public static String RatingDuzenle(String rate) {
        if (rate.equals("null")) {
            return "-";
        } else if(rate.length()==1){
            return rate+".0";
        }else{
            return rate;
        }
    }

    public static void RatingBG(Context context,TextView txt,String rate) {
        // Does nothing for null, empty, "null" or "-", so the label keeps its earlier background
        // and visibility; other non-numeric text makes parseFloat throw.
        if(rate!=null && !rate.isEmpty()&& !rate.equals("null") && !rate.equals("-")) {
            float f = Float.parseFloat(rate);
            // Bands: 5.9 gets player_rating_5, 6.0 gets player_rating_6, 7.5 gets player_rating_7,
            // and 8.0 or more gets player_rating_8.
            if (f < 6.0f) {
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_5));
            } else if (f >= 6.0f && f < 7.0f) {
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_6));
            } else if (f >= 7.0f && f < 8.0f) {
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_7));
            } else if (f >= 8.0f) {
                txt.setBackground(context.getResources().getDrawable(R.drawable.player_rating_8));
            }
            txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Codes other than these five, including lower-case letters, are returned unchanged.
     */
    public static String PozFinder(String poz) {
        if(poz.equals("G"))
            poz = "Goalkeeper";
        if(poz.equals("D"))
            poz = "Defender";
        if(poz.equals("M"))
            poz = "Midfield";
        if(poz.equals("F"))
            poz = "Forward";
        if(poz.equals("A"))
            poz = "Attacker";
        return poz;
    }

    public static String NullToTire(String deger) {
        if(deger!=null){
            if (deger.trim().equals("null")) {
                return "-";
            } else {
                return deger;
            }
        }
        else{
            return "-";
        }
    }

    public static String OynadigiDakika(String games_minutes) {
        if(games_minutes.trim().equals("null")){
            return "-";
        }
        else{
            return games_minutes+"'";
        }
    }

    public static String YuzdeEkle(String tot) {
        if(tot.trim().equals("null")){
            return "-";
        }else {
            return tot+"%";
        }
    }
}
