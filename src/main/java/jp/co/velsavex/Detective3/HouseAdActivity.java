/*
 * Adds no members, so it behaves exactly as BannerAdActivity.
 */
package jp.co.velsavex.Detective3;

public class HouseAdActivity extends BannerAdActivity{
}
