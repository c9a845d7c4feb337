/*
 * Drives Detective3 through a whole lifecycle in Robolectric: setup creates, starts and resumes
 * it, then it is paused, stopped and destroyed. Nothing is asserted, so the test passes unless a
 * step throws.
 */
package jp.co.velsavex.Detective3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start: creates, starts and resumes Detective3, then pauses and destroys it.
 * Run by the README's start command; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start(){
		Robolectric.buildActivity(Detective3.class).setup().pause().stop().destroy();
	}
}
