package pro.tagen.sansad_parliamentofindia;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
