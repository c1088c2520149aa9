package vn.soltavel.app;

public final class Constants {
    /**
     * Trailing host labels of the app's own web pages; links to other hosts open in the browser.
     */
    public static final String[] ACCEPTED_DOMAIN_PART = {"service", "example"};

    private Constants() {
    }
}
