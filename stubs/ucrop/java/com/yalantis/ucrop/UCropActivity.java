// Stand-in for uCrop's UCropActivity (only its gesture constants), written from this project's callers.
package com.yalantis.ucrop;

import android.app.Activity;

public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = SCALE | ROTATE;
}
