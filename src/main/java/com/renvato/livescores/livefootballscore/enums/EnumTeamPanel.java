package com.renvato.livescores.livefootballscore.enums;

/**
 * Resualts is matched by exact name through valueOf, so renaming it breaks such lookups.
 */
public enum EnumTeamPanel {
    Player,
    Fixture,
    Table,
    Stats,
    Transfers,
    Resualts
}
