// Stand-in for the Konect SDK's callback (not served by any registry).
package com.unicon_ltd.konect.sdk;

public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String type, String title);
}
