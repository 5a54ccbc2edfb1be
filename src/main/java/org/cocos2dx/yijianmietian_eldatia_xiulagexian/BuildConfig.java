package org.cocos2dx.yijianmietian_eldatia_xiulagexian;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
