package com.pelnelio.scm.module.splash.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import ct.l_2;

import dt.j_2;

import listeners.UpdateClickListener;

import app.config2.PreferenceStore;

import remoteconfig.ConfigStorage;
import remoteconfig.ConfigValues;

import java.util.Objects;

import org.json.JSONException;

import rs.i_2;

import app.util2.RemoteConfigLoader;

/**
 * Remote config completion callback. It compares the remote version code with 98 and, when an
 * upgrade is flagged, shows a blocking update dialog. Otherwise it continues to the app update
 * check.
 */
public final class VersionUpgradeCheck extends j_2 implements l_2 {
    public final RemoteConfigLoader $loader;
    public final SplashActivity $splashActivity;

    public VersionUpgradeCheck(RemoteConfigLoader remoteConfigLoader, SplashActivity splashActivity) {
        super(1);
        this.$loader = remoteConfigLoader;
        this.$splashActivity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean fetchResult = (Boolean) obj;
        // Read before the flag below; only this and the flag affect the dialog decision.
        long versionCode = this.$loader.getLong("versioncode");
        RemoteConfigLoader loader = this.$loader;
        Objects.requireNonNull(loader);
        ConfigStorage storage = loader.remoteConfig.configStorage;
        ConfigValues activatedValues = ConfigStorage.getValues(storage.activatedCache);
        String defaultValue = null;
        String activatedValue;
        if (activatedValues != null) {
            try {
                activatedValue = activatedValues.values.getString("isUpgradeReguired");
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        // Activated value first, then the default, as a boolean flag
        boolean upgradeRequired;
        // The activated value wins when it parses as true or false. Otherwise the default is used.
        // A value that is missing or unparsable is logged and treated as false.
        resolve: {
            if (activatedValue != null) {
                if (ConfigStorage.TRUE_PATTERN.matcher(activatedValue).matches()) {
                    storage.notifyListeners("isUpgradeReguired", ConfigStorage.getValues(storage.activatedCache));
                    upgradeRequired = true;
                    break resolve;
                }
                if (ConfigStorage.FALSE_PATTERN.matcher(activatedValue).matches()) {
                    storage.notifyListeners("isUpgradeReguired", ConfigStorage.getValues(storage.activatedCache));
                    upgradeRequired = false;
                    break resolve;
                }
            }
            ConfigValues defaultValues = ConfigStorage.getValues(storage.defaultsCache);
            if (defaultValues != null) {
                try {
                    defaultValue = defaultValues.values.getString("isUpgradeReguired");
                } catch (JSONException e) {}
            }
            if (defaultValue != null) {
                if (ConfigStorage.TRUE_PATTERN.matcher(defaultValue).matches()) {
                    upgradeRequired = true;
                } else {
                    if (!ConfigStorage.FALSE_PATTERN.matcher(defaultValue).matches()) {
                        ConfigStorage.logMissingValue("isUpgradeReguired", "Boolean");
                    }
                    upgradeRequired = false;
                }
            } else {
                ConfigStorage.logMissingValue("isUpgradeReguired", "Boolean");
                upgradeRequired = false;
            }
        }
        long maxRatingRedirect = this.$loader.getLong("maxRatingRedirect");
        Log.e("Utility Splash Activity", "Current APP Version 98");
        Log.e("Utility Splash Activity", "Settled Version " + versionCode);
        Log.e("Utility Splash Activity", "Version Upgrade Required" + upgradeRequired);
        Log.e("Utility Splash Activity", " Rating maxRtingRedirect" + maxRatingRedirect);
        // Stores the rating threshold every time. The getFallback read back defaults to 1 if
        // nothing is stored.
        PreferenceStore.set("setminrating", maxRatingRedirect);
        Log.e("Utility Splash Activity",
                " get Rating stored  " + ((Number) PreferenceStore.getFallback("setminrating", Long.valueOf(1L))).longValue());
        SplashActivity activity;
        // The dialog needs all three: the upgrade flag set, a remote version other than 98, and
        // dialogs allowed on the activity. Otherwise the splash continues.
        if (upgradeRequired && versionCode != 98 && (activity = this.$splashActivity).isDialogAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(com.karumi.dexter.R.string.app_name));
            builder.setMessage("A newer version of this app is now available.").setCancelable(true)
                    .setPositiveButton("Update", new UpdateClickListener(activity));
            Dialog dialog = builder.create();
            // Not cancelable by back or outside touch. Update is the only exit, so the splash flow
            // does not continue from here.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            SplashActivity splashActivity = this.$splashActivity;
            SplashActivity.Companion companion = SplashActivity.Companion;
            splashActivity.checkAppUpdate();
        }
        return i_2.a;
    }
}
