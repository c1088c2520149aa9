package vn.soltavel.app.ui.main.streaming.heartview;

/**
 * How far a flying heart grows: it starts at {@code from} times its size and ends at {@code to}.
 */
public final class ScaleFactor {
    private final float from;
    private final float to;

    public ScaleFactor(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public float getFrom() {
        return from;
    }

    public float getTo() {
        return to;
    }
}
