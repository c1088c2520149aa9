package vn.soltavel;

public final class R {

    private R() {
    }

}
