package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Feature Delivery's SplitInstallRequest: the modules to install. */
public class SplitInstallRequest {
    private final List<String> moduleNames;

    private SplitInstallRequest(List<String> moduleNames) {
        this.moduleNames = moduleNames;
    }

    public List<String> getModuleNames() {
        return new ArrayList<>(moduleNames);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<String> moduleNames = new ArrayList<>();

        public Builder addModule(String moduleName) {
            moduleNames.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(moduleNames);
        }
    }
}
