/*
 * Fixed set of match detail views, one constant per selectable tab.
 */
package com.renvato.livescores.livefootballscore.enums;

public enum EnumMatchDetailButons {
    Events,
    Stats,
    Lineup,
    H2H,
    Standing,
    Goals,
    Odds,
}
