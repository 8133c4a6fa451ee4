/*
 * Wraps one private SharedPreferences file, "genel", with string and int accessors and two league
 * lists stored under the keys ligFavorite and blockLig. Each list change reads the whole list
 * through ListeAl, edits it in memory and writes it all back as Gson JSON through ListeKaydet.
 */
package com.renvato.livescores.livefootballscore.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings and league lists, kept in SharedPreferences across restarts. The
 * favourite and blocked leagues are stored as JSON lists, in the order they were added.
 */
public class GenelAdapter {
    SharedPreferences sp;
    Gson gson = new Gson();

    public GenelAdapter(Context context) {
        sp = context.getSharedPreferences("genel", Context.MODE_PRIVATE);
    }

    public void StaringKaydet(String key, String value) {
        // commit writes synchronously before returning.
        sp.edit().putString(key, value).commit();
    }

    /** Never null: "" when nothing is stored. */
    public String StaringAl(String key) {
        return sp.getString(key, "");
    }

    public void IntKaydet(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public int IntAl(String key) {
        // Returns 0 when nothing is stored under key.
        return sp.getInt(key, 0);
    }

    /**
     * Appends without checking for duplicates; FovoriteActivity adds a league only when it is not
     * already stored.
     */
    public void AddLigFavorite(List<ModelLigler> ligler) {
        List<ModelLigler> liste = GetLigFavorite();
        liste.addAll(ligler);
        ListeKaydet("ligFavorite", liste);
    }

    public List<ModelLigler> GetLigFavorite() {
        return ListeAl("ligFavorite");
    }

    public void RemoveLigFavorite(String league_id) {
        ListeKaydet("ligFavorite", ListedenSil(GetLigFavorite(), league_id));
    }

    public List<ModelLigler> GetBlockLig() {
        return ListeAl("blockLig");
    }

    public void AddBlockLig(List<ModelLigler> ligler) {
        List<ModelLigler> liste = GetBlockLig();
        liste.addAll(ligler);
        ListeKaydet("blockLig", liste);
    }

    public void RemoveBlockLig(String league_id) {
        ListeKaydet("blockLig", ListedenSil(GetBlockLig(), league_id));
    }

    /**
     * Removes every entry with this league_id. It walks backwards so that a removal does not shift
     * the next entry past the index: ids [5, 5, 7] minus 5 leave [7], where a forward walk would
     * keep one 5.
     */
    List<ModelLigler> ListedenSil(List<ModelLigler> liste, String league_id) {
        for (int i = liste.size() - 1; i >= 0; i--) {
            if (league_id.equals(liste.get(i).getLeague_id())) {
                liste.remove(i);
            }
        }
        return liste;
    }

    void ListeKaydet(String key, List<ModelLigler> liste) {
        StaringKaydet(key, gson.toJson(liste));
    }

    List<ModelLigler> ListeAl(String key) {
        // When nothing is stored, or the text decodes to null, a new empty list comes back, so
        // callers can always addAll and save.
        List<ModelLigler> liste = gson.fromJson(StaringAl(key), new TypeToken<List<ModelLigler>>() {}.getType());
        return liste == null ? new ArrayList<>() : liste;
    }
}
