/*
 * A one-argument Kotlin function that SplashActivity hands to the remote-config fetch callback; it
 * decides whether the splash screen stops at an upgrade prompt. It reads the served versioncode,
 * resolves the isUpgradeReguired flag from activated values and then from defaults, and stores
 * maxRatingRedirect under setminrating. If an upgrade is required, the served version differs from
 * 98 and the activity allows dialogs, it shows an upgrade dialog. Otherwise the splash flow
 * continues through checkAppUpdate.
 */
package com.pelnelio.scm.module.splash.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import app.config2.PreferenceStore;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Objects;

import org.json.JSONException;

import kotlin.Unit;

import app.util2.RemoteConfigLoader;

public final class VersionUpgradeCheck extends Lambda implements Function1 {
    /**
     * The loader whose config is read and the activity whose flow continues, both captured at
     * construction.
     */
    public final RemoteConfigLoader $loader;
    public final SplashActivity $splashActivity;

    public VersionUpgradeCheck(RemoteConfigLoader remoteConfigLoader, SplashActivity splashActivity) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.$loader = remoteConfigLoader;
        this.$splashActivity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean fetchResult = (Boolean) obj;
        // The served version, compared with the fixed 98 below.
        long versionCode = this.$loader.getLong("versioncode");
        RemoteConfigLoader loader = this.$loader;
        Objects.requireNonNull(loader);
        ConfigGetParameterHandler storage = loader.remoteConfig.getHandler;
        // Looks the flag up in the activated configs; a missing cache, or a missing key that
        // raises JSONException, leaves activatedValue null.
        ConfigContainer activatedValues = ConfigGetParameterHandler.getConfigsFromCache(storage.activatedConfigsCache);
        String defaultValue = null;
        String activatedValue;
        if (activatedValues != null) {
            try {
                activatedValue = activatedValues.configsJson.getString("isUpgradeReguired");
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        // Activated value first, then the default, as a boolean flag
        boolean upgradeRequired;
        resolve: {
            if (activatedValue != null) {
                // An activated value that matches TRUE_REGEX or FALSE_REGEX decides the flag and
                // notifies the handler's listeners with the activated configs. A value that
                // matches neither falls through to the defaults, just like a missing one.
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                    storage.callListeners("isUpgradeReguired", ConfigGetParameterHandler.getConfigsFromCache(storage.activatedConfigsCache));
                    upgradeRequired = true;
                    break resolve;
                }
                if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                    storage.callListeners("isUpgradeReguired", ConfigGetParameterHandler.getConfigsFromCache(storage.activatedConfigsCache));
                    upgradeRequired = false;
                    break resolve;
                }
            }
            ConfigContainer defaultValues = ConfigGetParameterHandler.getConfigsFromCache(storage.defaultConfigsCache);
            if (defaultValues != null) {
                try {
                    defaultValue = defaultValues.configsJson.getString("isUpgradeReguired");
                } catch (JSONException e) {}
            }
            // The default is true only on a TRUE_REGEX match. A non-boolean or missing default is
            // logged as absent and counts as false, so with no value anywhere no dialog appears.
            if (defaultValue != null) {
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    upgradeRequired = true;
                } else {
                    if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist("isUpgradeReguired", "Boolean");
                    }
                    upgradeRequired = false;
                }
            } else {
                ConfigGetParameterHandler.logParameterValueDoesNotExist("isUpgradeReguired", "Boolean");
                upgradeRequired = false;
            }
        }
        long maxRatingRedirect = this.$loader.getLong("maxRatingRedirect");
        Log.e("Utility Splash Activity", "Current APP Version 98");
        Log.e("Utility Splash Activity", "Settled Version " + versionCode);
        Log.e("Utility Splash Activity", "Version Upgrade Required" + upgradeRequired);
        Log.e("Utility Splash Activity", " Rating maxRtingRedirect" + maxRatingRedirect);
        // The rating threshold is stored, then read back with fallback 1 only for the log line.
        PreferenceStore.set("setminrating", maxRatingRedirect);
        Log.e("Utility Splash Activity",
                " get Rating stored  " + ((Number) PreferenceStore.getFallback("setminrating", Long.valueOf(1L))).longValue());
        SplashActivity activity;
        // Three conditions must all hold: the required flag, a served version other than 98, and
        // the activity allowing dialogs. For example versioncode 99 with the flag true shows the
        // dialog, while versioncode 98 continues to checkAppUpdate even with the flag true.
        if (upgradeRequired && versionCode != 98 && (activity = this.$splashActivity).isDialogAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(com.karumi.dexter.R.string.app_name));
            builder.setMessage("A newer version of this app is now available.").setCancelable(true)
                    .setPositiveButton("Update", new UpdateClickListener(activity));
            Dialog dialog = builder.create();
            // setCancelable(false) on the built dialog overrides the builder's
            // setCancelable(true), and outside touches are ignored too, so only the Update button
            // responds. This path never calls checkAppUpdate, so the splash flow waits here.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            SplashActivity splashActivity = this.$splashActivity;
            SplashActivity.Companion companion = SplashActivity.Companion;
            splashActivity.checkAppUpdate();
        }
        return Unit.INSTANCE;
    }
}
