package com.galvilor.ServiceOfHunanGov.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.entity.eventbus.UserLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the broadcast sent after a login (LoginFragment) or a logout (SettingActivity) and
 * tells the screens that subscribe to UserLoginEvent to reload with the current user.
 */
public class LoginReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new UserLoginEvent());
    }
}
