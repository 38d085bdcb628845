package solnezo.selfie.expert.candy.camera.newcandy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
