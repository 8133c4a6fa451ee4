/*
 * Names the event kinds, with substitutions split into home and away.
 */
package com.renvato.livescores.livefootballscore.enums;

public enum EnumEventsTip {
    Goal,
    Cards,
    SubsHome,
    SubsAway
}
