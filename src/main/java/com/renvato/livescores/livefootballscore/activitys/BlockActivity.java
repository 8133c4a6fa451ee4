/*
 * Points the three list hooks of the FovoriteActivity screen at GenelAdapter's blocked-league
 * list, so the fetch, the row colours and the tap toggle all work on blocked leagues without other
 * change.
 */
package com.renvato.livescores.livefootballscore.activitys;

import com.renvato.livescores.livefootballscore.modeller.ModelLigler;

import java.util.Collections;
import java.util.List;

/** The league screen of FovoriteActivity over the blocked leagues, which the fixtures hide. */
public class BlockActivity extends FovoriteActivity {

    @Override
    List<ModelLigler> LigleriAl() {
        return ga.GetBlockLig();
    }

    @Override
    void LigEkle(ModelLigler m) {
        ga.AddBlockLig(Collections.singletonList(m));
    }

    @Override
    void LigSil(String league_id) {
        ga.RemoveBlockLig(league_id);
    }
}
