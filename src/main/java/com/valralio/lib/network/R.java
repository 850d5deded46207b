package com.valralio.lib.network;

public final class R {
    private R() {
    }
}
