package vn.soltavel.streamer2;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int beauty_fragment = 2131820544;
        public static final int beauty_skin_tone = 2131820545;
        public static final int skin_tone = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886139;

        private string() {
        }
    }
}
