/*
 * Fixed set of statistics panel choices, one constant per selectable view.
 */
package com.renvato.livescores.livefootballscore.enums;

public enum EnumStatsButons {
    Table,
    Results,
    Fixture,
    Goals,
    Teams
}
