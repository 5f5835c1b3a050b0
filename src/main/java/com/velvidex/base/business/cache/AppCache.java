/*
 * Holds one static, mutable Data of ad settings behind Group; its fields start at these defaults
 * and are changed in place, as G5Test does with showInsertAd, so every reader sees a change.
 */
package com.velvidex.base.business.cache;

import com.velvidex.app.BuildConfig;

/**
 * The group's ad settings, read as AppCache.Group.getData(); these are the defaults.
 */
public class AppCache {
    public static final GroupCache Group = new GroupCache();

    public static class GroupCache {
        private final Data data = new Data();

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        /** Seconds after a watched video before the next one may load. */
        public int scanVideoLimit = 10;
        public String limitAdExposureMsg = "今日视频次数已用完，请明天再来";
        public boolean showInsertAd = true;
        public int insertSkipTimes = 2;
        public final AdIds adIds = new AdIds();
    }

    public static class AdIds {
        /**
         * Same build-config value as Pos.SCREEN_ADS.
         */
        public int insert = BuildConfig.AD_POS_INSERT_SCREEN;
    }
}
