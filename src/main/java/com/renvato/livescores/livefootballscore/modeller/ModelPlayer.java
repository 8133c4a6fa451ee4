package com.renvato.livescores.livefootballscore.modeller;

/**
 * A squad player. The team screen only names it as a list's element type.
 */
public class ModelPlayer {
}
