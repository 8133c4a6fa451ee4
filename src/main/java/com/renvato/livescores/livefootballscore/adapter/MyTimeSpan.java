/*
 * Holds the one int passed to its constructor, in time.
 */
package com.renvato.livescores.livefootballscore.adapter;

/**
 * Built from a match's start time in Unix seconds; nothing reads it.
 */
public class MyTimeSpan {
    int time;

    public MyTimeSpan(int time) {
        this.time = time;
    }
}
