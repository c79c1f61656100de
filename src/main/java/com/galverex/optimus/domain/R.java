package com.galverex.optimus.domain;

/**
 * Wrapper for app string resources
 */
public final class R {

    private R() {}

    public static final class string{
        public static final int app_name = 2131689501;

        private string() {}
    }

}
