package jp.co.velsavex.Detective3;

public final class BuildConfig {

	public final static boolean DEBUG   = false;
}
