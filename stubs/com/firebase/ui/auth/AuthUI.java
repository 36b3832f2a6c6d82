// Stand-in for FirebaseUI Auth (not served): builds the Intent of the stand-in sign-in screen
// (KickoffActivity), which signs in a local user by the phone number typed.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static AuthUI instance;

    private AuthUI() {
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class IdpConfig {
        final String defaultCountryIso;

        IdpConfig(String defaultCountryIso) {
            this.defaultCountryIso = defaultCountryIso;
        }

        public static final class PhoneBuilder {
            private String defaultCountryIso;

            public PhoneBuilder setDefaultCountryIso(String iso) {
                defaultCountryIso = iso;
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig(defaultCountryIso);
            }
        }
    }

    public final class SignInIntentBuilder {
        private int theme;
        private final List<IdpConfig> providers = new ArrayList<>();

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public Intent build() {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Intent intent = new Intent(context, KickoffActivity.class);
            intent.putExtra(KickoffActivity.EXTRA_THEME, theme);
            for (IdpConfig config : providers) {
                if (config.defaultCountryIso != null) intent.putExtra(KickoffActivity.EXTRA_COUNTRY_ISO, config.defaultCountryIso);
            }
            return intent;
        }
    }
}
