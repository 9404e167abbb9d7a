/*
 * One shared Platform keeps the notifiers; each setter must run before the Sdk, User or Payment
 * call that reports to it, or that call finds a null notifier.
 */
package com.bjaoyouxiaomi;

import com.bjaoyouxiaomi.notifier.ExitNotifier;
import com.bjaoyouxiaomi.notifier.InitNotifier;
import com.bjaoyouxiaomi.notifier.LoginNotifier;
import com.bjaoyouxiaomi.notifier.LogoutNotifier;
import com.bjaoyouxiaomi.notifier.PayNotifier;
import com.bjaoyouxiaomi.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the channel SDK's platform settings: it keeps the notifiers that Sdk, User and
 * Payment report to. showExitDialog is false unless a test sets it.
 */
public class Platform {
	private static final Platform instance = new Platform();
	public boolean showExitDialog;
	public boolean landScape;
	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	SwitchAccountNotifier switchAccountNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;

	public static Platform getInstance() {
		return instance;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	public void setIsLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}
}
