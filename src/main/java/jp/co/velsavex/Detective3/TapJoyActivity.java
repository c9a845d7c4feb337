/*
 * Adds no members, so it behaves exactly as AstaActivity.
 */
package jp.co.velsavex.Detective3;

public class TapJoyActivity extends AstaActivity{
}
