package com.nornefen;

public final class R {
    private R() {}
}
