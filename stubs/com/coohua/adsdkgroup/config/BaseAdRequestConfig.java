package com.coohua.adsdkgroup.config;

/**
 * Stand-in for the ad SDK's request settings: the stand-in loader reads only the pos id, so the
 * other settings are taken and not kept.
 */
public class BaseAdRequestConfig {
    private int requestPosId;

    public int getRequestPosId() {
        return requestPosId;
    }

    public static class Builder {
        private final BaseAdRequestConfig config = new BaseAdRequestConfig();

        public Builder setRequestPosId(int requestPosId) {
            config.requestPosId = requestPosId;
            return this;
        }

        public Builder setGoldPostion(boolean goldPostion) {
            return this;
        }

        public Builder setAdPage(String adPage) {
            return this;
        }

        public Builder setAdWidth(int adWidth) {
            return this;
        }

        public Builder setAdHeight(int adHeight) {
            return this;
        }

        public Builder setPosition(int position) {
            return this;
        }

        public BaseAdRequestConfig build() {
            return config;
        }
    }
}
