// Stand-in for the Kuaishou open SDK's OpenSdkConfig: launch options for the Kuaishou app, which this stand-in never launches.
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    public static class Builder {
        public Builder setGoToMargetAppNotInstall(boolean value) {
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig();
        }
    }
}
