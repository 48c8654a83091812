// Stand-in for the QQ connect SDK (sign-in service, not rebuilt): the SDK's helper screen, never started here.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
