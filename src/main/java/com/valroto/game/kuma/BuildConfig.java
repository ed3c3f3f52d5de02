package com.valroto.game.kuma;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
