/*
 * Fixed set of team panel views, one constant per selectable section.
 */
package com.renvato.livescores.livefootballscore.enums;

public enum EnumTeamPanel {
    Player,
    Fixture,
    Table,
    Stats,
    Transfers,
    Resualts
}
