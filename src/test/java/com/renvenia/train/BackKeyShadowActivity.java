package com.renvenia.train;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host fix, registered in robolectric.properties: Robolectric's ShadowActivity ends an activity on
 * the back key without calling its finish(); Android calls finish(), which LoginActivity overrides
 * to hand back islogin=false.
 */
@Implements(Activity.class)
public class BackKeyShadowActivity extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finish();
    }
}
